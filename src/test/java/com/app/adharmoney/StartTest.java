/*
 * Robolectric tests of the launcher screen, Lockscreen, run against the local test server that
 * AppTestBase provides. Each test builds the activity, lets its work finish with settle(), and
 * then checks SharedPreferences and the next activity it started. With no login, the launcher
 * stores the general data and moves on to Login. With a logged-in user, the flag isLocked set to
 * "yes" and a secure device, it first asks for the device credential and only goes to Dashboard
 * after that returns RESULT_OK.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.app.adharmoney.Activity.Dashboard;

import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Classes.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {
    @Test
    public void launcherLoadsGeneralDataAndOpensLogin() {
        ActivityController<Lockscreen> c = Robolectric.buildActivity(Lockscreen.class).setup();
        // Prefs are read only after settle(), so the general data the launcher fetches has been
        // stored by then.
        settle();
        assertEquals("9000000001", prefs().getString("mob1", null));
        assertTrue(prefs().getString(Constants.obj_statecity, "").contains("New Delhi"));
        Intent next = nextStarted(c.get());
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserPassesTheDeviceLockToDashboard() {
        login("RT1001", "retail@123");
        prefs().edit().putString("isLocked", "yes").commit();
        KeyguardManager km = (KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE);
        // The shadow keyguard is made secure before Lockscreen is built, so the check the activity
        // makes at start sees a secure device.
        shadowOf(km).setIsDeviceSecure(true);
        Lockscreen l = Robolectric.buildActivity(Lockscreen.class).setup().get();
        settle();
        Intent lock = nextStarted(l);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, lock.getAction());
        // receiveResult finds the request that started the credential intent and delivers
        // RESULT_OK to the activity's onActivityResult, as if the user had unlocked the device.
        shadowOf(l).receiveResult(lock, Activity.RESULT_OK, null);
        assertEquals(Dashboard.class.getName(), nextStarted(l).getComponent().getClassName());
    }
}
