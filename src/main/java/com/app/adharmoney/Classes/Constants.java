/*
 * Holds fixed strings used across screens: SharedPreferences keys, regular expressions for form
 * input, and package names of the RD-service apps. Keys are matched exactly, so a change here must
 * match the data already stored under the old key.
 */
package com.app.adharmoney.Classes;

/**
 * Preference keys shared by the screens, validation patterns, and the package names of the
 * biometric RD-service apps that the capture screens call.
 */
public class Constants {
    // preference keys (file "Mypreference")
    public static final String aepsBalance = "aepsBalance";
    /**
     * Differs from bcId only in case; the two are separate preference entries.
     */
    public static final String BCID = "BCID";
    public static final String bcId = "bcId";
    public static final String companyName = "companyName";
    public static final String obj_statecity = "obj_statecity";
    public static final String imgUrl = "imgUrl";
    public static final String noti_count = "noti_count";
    public static final String primaryKeyId = "primaryKeyId";
    public static final String encodeFPTxnId = "encodeFPTxnId";
    public static final String business_card = "business_card";
    public static final String fburl = "fburl";
    public static final String instaurl = "instaurl";
    public static final String twitterurl = "twitterurl";
    public static final String youtubeurl = "youtubeurl";

    // validation
    public static final String ifscRegex = "^[A-Z]{4}0[A-Z0-9]{6}$";
    public static final String emailRegex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    /**
     * Twelve digits whose first is 2 to 9: 234567890123 passes, and 123456789012 fails on its
     * first digit.
     */
    public static final String aadhaarRegex = "^[2-9][0-9]{11}$";

    // RD-service apps of the biometric devices
    public static final String mantraApp = "com.mantra.rdservice";
    /**
     * A vendor can appear more than once under different package names, and each value must match
     * its app's package name exactly.
     */
    public static final String mantra110App = "com.mantra.mfs110.rdservice";
    public static final String mis = "com.mantra.mis100v2.rdservice";
    public static final String morphoApp = "com.scl.rdservice";
    public static final String morphoMPH = "com.idemia.l1rdservice";
    public static final String startekApp = "com.acpl.registersdk";
    public static final String startekl = "com.acpl.registersdk_l1";
    public static final String evoluteApp = "com.evolute.rdservice";
    public static final String evolutel1 = "com.evolute.l1rdservice";
    public static final String aratekApp = "co.aratek.asix_gms.rdservice";
    public static final String secugenApp = "com.secugen.rdservice";
    public static final String tatvikApp = "com.tatvik.bio.tmf20";
    public static final String precisionApp = "com.precision.pb510.rdservice";
    public static final String nextApp = "com.nextbiometrics.onetouchrdservice";
    public static final String faceApp = "in.gov.uidai.facerd";
}
