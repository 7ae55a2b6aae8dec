/*
 * Maps a JSON reply holding state and city lists together with company and support contact
 * details, a "popup" value and an "appwithoutLogin" string. Gson fills the nested
 * MOBILE_APPLICATION payload, turning each "state" element into a State and each "city" element
 * into a City. The two lists are linked only by equal stateId strings on a City and its State.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class statecity_dto {
    @SerializedName("MOBILE_APPLICATION")
    private MOBILE_APPLICATION MOBILE_APPLICATION;

    public void setMOBILE_APPLICATION(MOBILE_APPLICATION MOBILE_APPLICATION) {
        this.MOBILE_APPLICATION = MOBILE_APPLICATION;
    }

    public MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public class MOBILE_APPLICATION {
        @SerializedName("response")
        private String response;

        @SerializedName("Message")
        private String Message;

        /**
         * Null when the key is absent, and an empty list when the JSON array is empty, so callers
         * handle both cases.
         */
        @SerializedName("state")
        private List<State> state;

        @SerializedName("city")
        private List<City> city;

        /**
         * companyName has only a getter in this class, so its value comes only from parsing.
         */
        @SerializedName("companyName")
        private String companyName;

        @SerializedName("phoneNumber")
        private String phoneNumber;

        @SerializedName("custSupportMobile")
        private String custSupportMobile;

        @SerializedName("custSupportEmail")
        private String custSupportEmail;

        @SerializedName("salesPersonEmail")
        private String salesPersonEmail;

        /**
         * The JSON key is "popup", while the field and getter are called image. A search for the
         * key name finds only this annotation.
         */
        @SerializedName("popup")
        private String image;

        /**
         * Kept as raw text with no boolean conversion, so callers compare the string themselves.
         */
        @SerializedName("appwithoutLogin")
        private String appwithoutLogin;

        public String getCompanyName() {
            return companyName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCustSupportMobile() {
            return custSupportMobile;
        }

        public void setCustSupportMobile(String custSupportMobile) {
            this.custSupportMobile = custSupportMobile;
        }

        public String getCustSupportEmail() {
            return custSupportEmail;
        }

        public void setCustSupportEmail(String custSupportEmail) {
            this.custSupportEmail = custSupportEmail;
        }

        public String getSalesPersonEmail() {
            return salesPersonEmail;
        }

        public void setSalesPersonEmail(String salesPersonEmail) {
            this.salesPersonEmail = salesPersonEmail;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getResponse() {
            return response;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getMessage() {
            return Message;
        }

        public void setState(List<State> state) {
            this.state = state;
        }

        public List<State> getState() {
            return state;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }

        public List<City> getCity() {
            return city;
        }

        public String getImage() {
            return image;
        }

        public String getAppwithoutLogin() {
            return appwithoutLogin;
        }

        public void setAppwithoutLogin(String appwithoutLogin) {
            this.appwithoutLogin = appwithoutLogin;
        }
    }

    public class City {
        /**
         * IDs are strings, so matching uses equals: "07" and "7" count as different ids.
         */
        @SerializedName("cityId")
        private String cityId;

        @SerializedName("stateId")
        private String stateId;

        @SerializedName("cityName")
        private String cityName;

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setStateId(String stateid) {
            this.stateId = stateid;
        }

        public String getStateId() {
            return stateId;
        }

        public void setCityName(String cityname) {
            this.cityName = cityname;
        }

        public String getCityName() {
            return cityName;
        }
    }

    /**
     * A City belongs to the State whose stateId string equals the City's own stateId.
     */
    public class State {
        @SerializedName("stateId")
        private String stateId;

        @SerializedName("stateName")
        private String stateName;

        public void setStateId(String stateid) {
            this.stateId = stateid;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateName(String statename) {
            this.stateName = statename;
        }

        public String getStateName() {
            return stateName;
        }
    }
}
