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

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Login;

import org.junit.Before;
import org.robolectric.Robolectric;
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
            callbacksOnMainLooper();
        }
        server.store.reset();
        // FileProvider keeps the storage roots of the first test that used it; each test has its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // as the manifest's provider does at a device's start-up
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.app.adharmoney.com.squareup.picasso");
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
    }

    /** Retrofit picks the main-looper executor when it believes it runs on Android. */
    static void callbacksOnMainLooper() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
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
            // a call that ended after the idle has posted its callback already, so the looper is not idle
            if (running() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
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

    /** Fills Login's form (policy accepted, a location fix delivered as its callback would) and taps log-in. */
    protected static Login typeLogin(String userId, String password) {
        prefs().edit().putString("policyAccept", "Yes").commit();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        settle();
        Login.LATITUDE = "28.6139";
        Login.LONGITUDE = "77.2090";
        ((EditText) login.findViewById(R.id.uid)).setText(userId);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        click(login, R.id.login);
        return login;
    }

    /** Logs in through Login and opens the Dashboard it starts. */
    protected static Dashboard login(String userId, String password) {
        Intent next = nextStarted(typeLogin(userId, password));
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        Dashboard d = Robolectric.buildActivity(Dashboard.class, next).setup().get();
        settle();
        return d;
    }

    /** Starts the activity that the last one started, with its intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return a;
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The next activity the given one started, passing over permission requests. */
    protected static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            i = shadowOf(from).getNextStartedActivity();
        }
        return i;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the newest snackbar on the activity's window. */
    protected static String snackbar(Activity a) {
        settle();
        java.util.List<TextView> found = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View v, java.util.List<TextView> found) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) found.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), found);
        }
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
