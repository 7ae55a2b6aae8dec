/*
 * Keeps a separate cached Retrofit instance for AePS calls, built on first use against the URL
 * returned by the native getAepsurl method, with a lenient Gson converter so that slightly
 * malformed JSON can still be parsed.
 */
package com.app.adharmoney.Network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public  class RetrofitClientInstanceAeps {
    private static Retrofit retrofit;

    static {
        System.loadLibrary("indiamulti");
    }
// AePS base URL is supplied by the native library
public static native String getAepsurl();

public static Retrofit getRetrofitInstanceforAeps()
{
    // All three timeouts are 180 s; clients built on later calls go unused because the cached
    // instance keeps the first one.
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .build();

    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    if (retrofit == null){
        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(RetrofitClientInstanceAeps.getAepsurl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
    return retrofit;
}
}
