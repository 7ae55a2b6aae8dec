/* Replacement for the app's native library libindiamulti.so, for the JVM (Robolectric) only.
   One JNI function per `native` method of the app. Each returns a setting: the Java system
   property named below, else the environment variable, else a default on this machine. The
   original library's hidden values are not decoded or written here: every default is of this
   project's own making and points at the server replacement in stubs/server.
   JNI names: Java_<package with _>_<Class>_<method>, a '_' inside a name is written '_1'. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_BASE "http://127.0.0.1:8580/mobile/"

/* System.getProperty(prop), else getenv(var), else NULL; the result is copied into buf. */
static const char *setting(JNIEnv *env, const char *prop, const char *var, char *buf, size_t len) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, prop));
    if (value != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(buf, len, "%s", s);
        (*env)->ReleaseStringUTFChars(env, value, s);
        if (*buf) return buf;
    }
    const char *v = getenv(var);
    if (v && *v) {
        snprintf(buf, len, "%s", v);
        return buf;
    }
    return NULL;
}

static jstring base(JNIEnv *env, const char *suffix) {
    char buf[1024], out[2048];
    const char *b = setting(env, "indiamulti.baseurl", "INDIAMULTI_BASEURL", buf, sizeof buf);
    snprintf(out, sizeof out, "%s%s", b ? b : DEFAULT_BASE, suffix);
    return (*env)->NewStringUTF(env, out);
}

/* the setting, else the general base followed by suffix */
static jstring or_base(JNIEnv *env, const char *prop, const char *var, const char *suffix) {
    char buf[1024];
    const char *v = setting(env, prop, var, buf, sizeof buf);
    return v ? (*env)->NewStringUTF(env, v) : base(env, suffix);
}

static jstring or_default(JNIEnv *env, const char *prop, const char *var, const char *dflt) {
    char buf[1024];
    const char *v = setting(env, prop, var, buf, sizeof buf);
    return (*env)->NewStringUTF(env, v ? v : dflt);
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Network_RetrofitClientInstance_getBaseurl(JNIEnv *env, jclass c) {
    return base(env, "");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Network_RetrofitClientInstanceAeps_getAepsurl(JNIEnv *env, jclass c) {
    return or_base(env, "indiamulti.aepsurl", "INDIAMULTI_AEPSURL", "aepsapi/");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Login_getBaseurl(JNIEnv *env, jclass c) {
    return base(env, "");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Login_getLogin(JNIEnv *env, jclass c) {
    return or_base(env, "indiamulti.login", "INDIAMULTI_LOGIN", "Login");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Login_getLoginotp(JNIEnv *env, jclass c) {
    return or_base(env, "indiamulti.loginotp", "INDIAMULTI_LOGINOTP", "LoginOtp");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_fragment_settings_getBaseurl(JNIEnv *env, jclass c) {
    return base(env, "");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_WebViewActivity_getBaseurl(JNIEnv *env, jobject self) {
    return base(env, "");
}

/* Addmoney: the AES password and the hex digits, each Base64 as Addmoney decodes them
   ("local-aes-secret" and "0123456789abcdef" by default) */
JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Addmoney_getdata(JNIEnv *env, jobject self) {
    return or_default(env, "indiamulti.data", "INDIAMULTI_DATA", "bG9jYWwtYWVzLXNlY3JldA==");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Addmoney_getdata2(JNIEnv *env, jobject self) {
    return or_default(env, "indiamulti.data2", "INDIAMULTI_DATA2", "MDEyMzQ1Njc4OWFiY2RlZg==");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Addmoney_getkey_1id(JNIEnv *env, jobject self) {
    return or_default(env, "indiamulti.keyid", "INDIAMULTI_KEY_ID", "local_key_id");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Addmoney_getAddmoney(JNIEnv *env, jobject self) {
    return or_default(env, "indiamulti.addmoney", "INDIAMULTI_ADDMONEY", "UpiAddMoney?data=");
}

JNIEXPORT jstring JNICALL Java_com_app_adharmoney_Activity_Addmoney_getAddmoneyurl(JNIEnv *env, jobject self) {
    return base(env, "");
}
