/*
 * Hands out one Retrofit instance, built on the first call and then cached in a static field,
 * whose base URL comes from the native getBaseurl method in the indiamulti library loaded when the
 * class initialises; bodies are converted with Gson.
 */
package com.app.adharmoney.Network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public  class RetrofitClientInstance {
    private static Retrofit retrofit;
    static {
        System.loadLibrary("indiamulti");
    }
    // Base URL is supplied by the native library
    public static native String getBaseurl();

public static Retrofit getRetrofitInstance()
{
    // A new client is built on every call, but only the first one, with 40 s connect, 20 s write
    // and 30 s read timeouts, ends up in the cached instance.
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    if (retrofit == null){
        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(RetrofitClientInstance.getBaseurl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    return retrofit;
}
}
