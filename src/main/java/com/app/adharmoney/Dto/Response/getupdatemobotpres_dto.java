/*
 * Holds the parsed reply to a mobile-number change, carrying under MOBILE_APPLICATION a status, a
 * message, the old and new numbers and a Float balance. Each of the two classes declares only a
 * constructor taking every one of its fields, so code building one by hand supplies all values at
 * once, while parsing fills the annotated fields by key.
 */
package com.app.adharmoney.Dto.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getupdatemobotpres_dto {

@SerializedName("MOBILE_APPLICATION")
@Expose
private MOBILEAPPLICATION mOBILEAPPLICATION;

public MOBILEAPPLICATION getMOBILEAPPLICATION() {
return mOBILEAPPLICATION;
}

public void setMOBILEAPPLICATION(MOBILEAPPLICATION mOBILEAPPLICATION) {
this.mOBILEAPPLICATION = mOBILEAPPLICATION;
}

/**
 * Takes the body object as is; passing null yields a reply whose getMOBILEAPPLICATION() returns
 * null.
 */
public getupdatemobotpres_dto(MOBILEAPPLICATION mOBILEAPPLICATION) {
this.mOBILEAPPLICATION = mOBILEAPPLICATION;
}

public class MOBILEAPPLICATION {

@SerializedName("response")
@Expose
private String response;
@SerializedName("Message")
@Expose
private String message;
@SerializedName("oldMobile")
@Expose
private String oldMobile;
@SerializedName("newMobile")
@Expose
private String newMobile;
/**
 * This is a Float rather than a String, so a non-numeric value fails the parse.
 */
@SerializedName("currentBalance")
@Expose
private Float currentBalance;

public MOBILEAPPLICATION(String response, String message, String oldMobile, String newMobile, Float currentBalance) {
this.response = response;
this.message = message;
this.oldMobile = oldMobile;
this.newMobile = newMobile;
this.currentBalance = currentBalance;
}

public String getResponse() {
return response;
}

public void setResponse(String response) {
this.response = response;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public String getOldMobile() {
return oldMobile;
}

public void setOldMobile(String oldMobile) {
this.oldMobile = oldMobile;
}

public String getNewMobile() {
return newMobile;
}

public void setNewMobile(String newMobile) {
this.newMobile = newMobile;
}

public Float getCurrentBalance() {
return currentBalance;
}

public void setCurrentBalance(Float currentBalance) {
this.currentBalance = currentBalance;
}

}

}
