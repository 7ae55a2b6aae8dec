/*
 * Describes one options element that the Simple XML framework reads or writes, with every value
 * kept as an attribute string. Only format and pidVer are required, so parsing fails if either
 * attribute is missing. All the other attributes may be absent, and they then stay null.
 */
package com.app.adharmoney.Model;

import org.simpleframework.xml.Attribute;

public class PidOption {

    @Attribute(required = false)
    private String fCount;
    @Attribute(required = false)
    private String fType;
    @Attribute(required = false)
    private String iCount;
    @Attribute(required = false)
    private String iType;
    @Attribute(required = false)
    private String pCount;
    @Attribute(required = false)
    private String pType;
    /**
     * With required = true, Simple XML throws during deserialization when this attribute is
     * absent.
     */
    @Attribute(required = true)
    private String format;
    @Attribute(required = true)
    private String pidVer;
    @Attribute(required = false)
    private String timeout;


    @Attribute(required = false)
    private String otp;
    @Attribute(required = false)
    private String wadh;
    @Attribute(required = false)
    private String env;
    @Attribute(required = false)
    private String posh;

    /**
     * This empty constructor lets Simple XML create the object before filling its fields by
     * reflection.
     */
    public PidOption(){

    }

    /**
     * Arguments are assigned in declaration order. A null optional value is left out of the XML
     * when serialized.
     */
    public PidOption(String fCount, String fType, String iCount, String iType, String pCount, String pType, String format, String pidVer, String timeout, String otp, String wadh, String env, String posh) {
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.iType = iType;
        this.pCount = pCount;
        this.pType = pType;
        this.format = format;
        this.pidVer = pidVer;
        this.timeout = timeout;
        this.otp = otp;
        this.wadh = wadh;
        this.env = env;
        this.posh = posh;
    }


    /**
     * There are no setters, so values change only through a constructor or through parsing.
     */
    public String getfCount() {
        return fCount;
    }

    public String getfType() {
        return fType;
    }

    public String getiCount() {
        return iCount;
    }

    public String getiType() {
        return iType;
    }

    public String getpCount() {
        return pCount;
    }

    public String getpType() {
        return pType;
    }

    public String getFormat() {
        return format;
    }

    public String getPidVer() {
        return pidVer;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getOtp() {
        return otp;
    }

    public String getWadh() {
        return wadh;
    }

    public String getEnv() {
        return env;
    }

    public String getPosh() {
        return posh;
    }
}
