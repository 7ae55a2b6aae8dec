package com.app.adharmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import server.Server;

/**
 * Starts the server replacement once on a free port, points libindiamulti's settings at it,
 * resets its state before each test, and lets Retrofit post its callbacks to the main looper
 * as it does on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Server server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("indiamulti.baseurl", "http://127.0.0.1:" + server.port() + "/mobile/");
            // Retrofit picks the main-looper executor when it believes it runs on Android.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                new retrofit2.Retrofit.Builder();
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
        server.store.reset();
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until no server call is in flight and nothing is left to run. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (running() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (running() == 0) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("server calls still running");
    }

    private static int running() {
        return ((OkHttpClient) RetrofitClientInstance.getRetrofitInstance().callFactory()).dispatcher().runningCallsCount()
                + ((OkHttpClient) RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().callFactory()).dispatcher().runningCallsCount();
    }

    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        settle();
    }
}
