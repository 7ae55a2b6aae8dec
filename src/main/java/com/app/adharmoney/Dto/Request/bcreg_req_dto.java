/*
 * Builds a large registration body of 28 string fields nested under "MOBILE_APPLICATION", which
 * Gson serializes using each field's @SerializedName key. A caller either passes every value
 * positionally to the 28-argument constructor, or creates the inner object empty and sets only the
 * fields it has. It then wraps the inner object in the outer class before serialization. Most JSON
 * keys are snake_case with a bc_ prefix, while the Java fields are camelCase, so the annotations
 * alone decide the wire names. No value is validated, trimmed or converted here.
 */
package com.app.adharmoney.Dto.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bcreg_req_dto {

    @SerializedName("MOBILE_APPLICATION")
    @Expose
    private bcreg_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION;

    public bcreg_req_dto(bcreg_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    public bcreg_req_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mOBILEAPPLICATION;
    }

    public void setMOBILEAPPLICATION(bcreg_req_dto.MOBILEAPPLICATION mOBILEAPPLICATION) {
        this.mOBILEAPPLICATION = mOBILEAPPLICATION;
    }

    /**
     * Gson reads the fields, not the accessors, so the JSON contents depend only on what was
     * assigned, whichever construction path was used.
     */
    public static class MOBILEAPPLICATION {
        /**
         * The constructor takes 28 Strings in a fixed order matching the field declarations, so
         * the compiler cannot catch a misplaced argument. For example, passing the phone2 value in
         * the sixth position sends it under "phone1". When adding a field, extend the parameter
         * list and the field list together and check every call site.
         */
        public MOBILEAPPLICATION(String userId, String bcFName, String bcMName, String bcLName, String emailid, String phone1, String phone2, String bcDob, String bcState, String bcDistrict, String bcAddress, String bcBlock, String bcCity, String bcLandmark, String bcLoc, String bcMohhalla, String bcPan, String bcPincode, String shopname, String kyc1, String kyc2, String kyc3, String kyc4, String shopType, String qualification, String population, String locationType, String tokenNumber) {
            this.userId = userId;
            this.bcFName = bcFName;
            this.bcMName = bcMName;
            this.bcLName = bcLName;
            this.emailid = emailid;
            this.phone1 = phone1;
            this.phone2 = phone2;
            this.bcDob = bcDob;
            this.bcState = bcState;
            this.bcDistrict = bcDistrict;
            this.bcAddress = bcAddress;
            this.bcBlock = bcBlock;
            this.bcCity = bcCity;
            this.bcLandmark = bcLandmark;
            this.bcLoc = bcLoc;
            this.bcMohhalla = bcMohhalla;
            this.bcPan = bcPan;
            this.bcPincode = bcPincode;
            this.shopname = shopname;
            this.kyc1 = kyc1;
            this.kyc2 = kyc2;
            this.kyc3 = kyc3;
            this.kyc4 = kyc4;
            this.shopType = shopType;
            this.qualification = qualification;
            this.population = population;
            this.locationType = locationType;
            this.tokenNumber = tokenNumber;
        }

        /**
         * Allows a partial fill through setters. Fields never set stay null, and default Gson
         * omits them, so the server receives only the keys that were set.
         */
        public MOBILEAPPLICATION() {
        }

        /**
         * Like the other request bodies here, this one carries userId and, at the end, tokenNumber
         * alongside its own fields.
         */
        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The JSON key "bc_f_name" differs from the Java name bcFName. Renaming the field keeps
         * the wire key, but editing the annotation changes what the server receives.
         */
        @SerializedName("bc_f_name")
        @Expose
        private String bcFName;

        @SerializedName("bc_m_name")
        @Expose
        private String bcMName;

        @SerializedName("bc_l_name")
        @Expose
        private String bcLName;

        /**
         * The key matches the field name, but the annotation still pins it, so a later rename of
         * the field will not alter the JSON.
         */
        @SerializedName("emailid")
        @Expose
        private String emailid;
        /**
         * Phone numbers are held as text, so prefixes such as "+" and leading zeros are sent
         * exactly as typed.
         */
        @SerializedName("phone1")
        @Expose
        private String phone1;
        @SerializedName("phone2")
        @Expose
        private String phone2;

        /**
         * No date format is imposed here; whatever text the caller sets is sent unchanged under
         * "bc_dob".
         */
        @SerializedName("bc_dob")
        @Expose
        private String bcDob;

        /**
         * The address is split over separate keys (bc_state, bc_district, bc_address, bc_block,
         * bc_city, bc_landmark, bc_loc, bc_mohhalla); each is set and sent independently, with
         * none derived from another.
         */
        @SerializedName("bc_state")
        @Expose
        private String bcState;

        @SerializedName("bc_district")
        @Expose
        private String bcDistrict;

        @SerializedName("bc_address")
        @Expose
        private String bcAddress;

        @SerializedName("bc_block")
        @Expose
        private String bcBlock;

        @SerializedName("bc_city")
        @Expose
        private String bcCity;

        @SerializedName("bc_landmark")
        @Expose
        private String bcLandmark;

        @SerializedName("bc_loc")
        @Expose
        private String bcLoc;

        @SerializedName("bc_mohhalla")
        @Expose
        private String bcMohhalla;

        /**
         * Sent as given, with no case change or length check applied here.
         */
        @SerializedName("bc_pan")
        @Expose
        private String bcPan;

        /**
         * Kept as a String, so a code such as "012345" keeps its leading zero instead of becoming
         * the number 12345.
         */
        @SerializedName("bc_pincode")
        @Expose
        private String bcPincode;

        @SerializedName("shopname")
        @Expose
        private String shopname;

        /**
         * The four kyc values go out as four separate keys, kyc1 to kyc4, not as a JSON array, so
         * each must be set individually.
         */
        @SerializedName("kyc1")
        @Expose
        private String kyc1;

        @SerializedName("kyc2")
        @Expose
        private String kyc2;

        @SerializedName("kyc3")
        @Expose
        private String kyc3;

        @SerializedName("kyc4")
        @Expose
        private String kyc4;

        /**
         * This key and the ones that follow (shopType, qualification, population, locationType)
         * are camelCase without the bc_ prefix, so the naming style differs within one body and
         * each key has to be copied exactly as annotated.
         */
        @SerializedName("shopType")
        @Expose
        private String shopType;

        @SerializedName("qualification")
        @Expose
        private String qualification;

        /**
         * Even a numeric value travels as a JSON string, for example "5000" rather than 5000,
         * because the field is a String.
         */
        @SerializedName("population")
        @Expose
        private String population;

        @SerializedName("locationType")
        @Expose
        private String locationType;

        @SerializedName("tokenNumber")
        @Expose
        private String tokenNumber;



        /**
         * The getters and setters below only read and write the matching fields; changing them has
         * no effect on the serialized JSON, which comes from the fields and their annotations.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBcFName() {
            return bcFName;
        }

        public void setBcFName(String bcFName) {
            this.bcFName = bcFName;
        }

        public String getBcMName() {
            return bcMName;
        }

        public void setBcMName(String bcMName) {
            this.bcMName = bcMName;
        }

        public String getBcLName() {
            return bcLName;
        }

        public void setBcLName(String bcLName) {
            this.bcLName = bcLName;
        }

        public String getEmailid() {
            return emailid;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public String getBcDob() {
            return bcDob;
        }

        public void setBcDob(String bcDob) {
            this.bcDob = bcDob;
        }

        public String getBcState() {
            return bcState;
        }

        public void setBcState(String bcState) {
            this.bcState = bcState;
        }

        public String getBcDistrict() {
            return bcDistrict;
        }

        public void setBcDistrict(String bcDistrict) {
            this.bcDistrict = bcDistrict;
        }

        public String getBcAddress() {
            return bcAddress;
        }

        public void setBcAddress(String bcAddress) {
            this.bcAddress = bcAddress;
        }

        public String getBcBlock() {
            return bcBlock;
        }

        public void setBcBlock(String bcBlock) {
            this.bcBlock = bcBlock;
        }

        public String getBcCity() {
            return bcCity;
        }

        public void setBcCity(String bcCity) {
            this.bcCity = bcCity;
        }

        public String getBcLandmark() {
            return bcLandmark;
        }

        public void setBcLandmark(String bcLandmark) {
            this.bcLandmark = bcLandmark;
        }

        public String getBcLoc() {
            return bcLoc;
        }

        public void setBcLoc(String bcLoc) {
            this.bcLoc = bcLoc;
        }

        public String getBcMohhalla() {
            return bcMohhalla;
        }

        public void setBcMohhalla(String bcMohhalla) {
            this.bcMohhalla = bcMohhalla;
        }

        public String getBcPan() {
            return bcPan;
        }

        public void setBcPan(String bcPan) {
            this.bcPan = bcPan;
        }

        public String getBcPincode() {
            return bcPincode;
        }

        public void setBcPincode(String bcPincode) {
            this.bcPincode = bcPincode;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getKyc1() {
            return kyc1;
        }

        public void setKyc1(String kyc1) {
            this.kyc1 = kyc1;
        }

        public String getKyc2() {
            return kyc2;
        }

        public void setKyc2(String kyc2) {
            this.kyc2 = kyc2;
        }

        public String getKyc3() {
            return kyc3;
        }

        public void setKyc3(String kyc3) {
            this.kyc3 = kyc3;
        }

        public String getKyc4() {
            return kyc4;
        }

        public void setKyc4(String kyc4) {
            this.kyc4 = kyc4;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public String getPopulation() {
            return population;
        }

        public void setPopulation(String population) {
            this.population = population;
        }

        public String getLocationType() {
            return locationType;
        }

        public void setLocationType(String locationType) {
            this.locationType = locationType;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public void setTokenNumber(String tokenNumber) {
            this.tokenNumber = tokenNumber;
        }

    }


}
