/*
 * Checks the dashboard around a logged-in retailer: balances, news and the name reloaded from the
 * server store, a session key the server no longer accepts, the pending activation charge, guest
 * mode, logout, the notification list and a push notification. Several tests change a value in
 * server.store, resume or rebuild a screen, and call settle so the reload's callbacks run before
 * the assertions.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Activity.Notification;
import com.app.adharmoney.Firebase.FirebaseBackgroundService;
import com.app.adharmoney.fragment.dashboard_frag;
import com.app.adharmoney.fragment.settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTestBase {
    @Test
    public void homeShowsBalancesAndNewsFromTheServer() {
        Dashboard d = login("RT1001", "retail@123");
        assertEquals("₹ 5000.00", text(d, R.id.balance));
        assertEquals("₹ 2000.00", text(d, R.id.aepsbal));
        assertTrue(text(d, R.id.msg).startsWith("Welcome to Adhar Money"));
        server.store.news = "Branch closed on Friday";
        // The fragment's onResume is called by hand to make it reload from the server; the
        // activity itself is not restarted.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof dashboard_frag) f.onResume();
        settle();
        assertEquals("Branch closed on Friday", text(d, R.id.msg));
    }

    @Test
    public void theHomeShowsTheNameTheServerReportsOnRefresh() {
        Dashboard d = login("RT1001", "retail@123");
        server.store.user("RT1001").name = "Ravi Shankar";
        for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof dashboard_frag) f.onResume();
        settle();
        assertEquals("Ravi Shankar", text(d, R.id.amountRangeTv));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheUserToLogin() {
        login("RT1001", "retail@123");
        // Changing the stored authoKey means the key kept on the device is unknown to the server.
        // A freshly built Dashboard is then sent to Login.
        server.store.user("RT1001").authoKey = "expired";
        ActivityController<Dashboard> c = Robolectric.buildActivity(Dashboard.class).setup();
        settle();
        assertEquals(Login.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        // The logged-in flag is stored under the key "false", and LoginTest reads "true" there
        // after log-in. "false" here means the session was cleared.
        assertEquals("false", prefs().getString("false", null));
    }

    @Test
    public void thePendingActivationChargeIsPaid() {
        login("RT1003", "retail@789");
        // RT1003 has an activation charge pending. The dashboard's dialog is answered through its
        // static yes button.
        dashboard_frag.AlertDialog.yes.performClick();
        settle();
        // 500 − 117 = 383 is left on the main wallet, and the last transaction records the same
        // 383 as its closing balance.
        assertEquals(500 - 117, server.store.user("RT1003").main, 0.001);
        assertTrue(server.store.user("RT1003").paid);
        assertEquals(383, RechargeTest.lastTxn().closingBalance, 0.001);
    }

    @Test
    public void guestBrowsesTheDemoHomeAndItsTilesLeadToLogin() {
        // With appwithoutLogin set to "on", the launcher opens the dashboard without a session,
        // but a service tile still leads to Login.
        server.store.company.appwithoutLogin = "on";
        Lockscreen l = Robolectric.buildActivity(Lockscreen.class).setup().get();
        settle();
        Dashboard d = follow(l, Dashboard.class);
        assertTrue(text(d, R.id.msg).startsWith("Welcome to Adhar Money"));
        click(d, R.id.aeps);
        assertEquals(Login.class.getName(), nextStarted(d).getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToLogin() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.setting);
        click(d, R.id.logout);
        // Logout asks for confirmation, and its yes button is a static field on
        // settings.AlertDialog.
        settings.AlertDialog.yes.performClick();
        settle();
        assertEquals("false", prefs().getString("false", null));
        assertEquals(Login.class.getName(), nextStarted(d).getComponent().getClassName());
    }

    @Test
    public void theBellListsTheNotifications() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.bell);
        Notification n = follow(d, Notification.class);
        RecyclerView rv = n.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        RecyclerView.Adapter a = rv.getAdapter();
        // The adapter is bound by hand for position 0, so the row's date text can be read without
        // laying out the list.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
        a.bindViewHolder(h, 0);
        assertTrue(((TextView) h.itemView.findViewById(R.id.date)).getText().toString().startsWith("01-December-2026"));
    }

    @Test
    public void aPushPostsANotificationThatOpensTheLauncherWithNoti() throws Exception {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("title", "Offer");
        push.putExtra("body", "Recharge now");
        push.putExtra("image", "");
        // The receiver is called directly with a message intent that carries title, body and image
        // extras.
        new FirebaseBackgroundService().onReceive(app(), push);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted off the calling thread, so this polls up to 200 times at
        // 10 ms each, about 2 s, until one appears.
        for (int i = 0; i < 200 && shadowOf(nm).size() == 0; i++) Thread.sleep(10);
        android.app.Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Offer", shadowOf(posted).getContentTitle().toString());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Lockscreen.class.getName(), open.getComponent().getClassName());
        // logged in: the launcher passes noti on to Dashboard, which opens the notifications
        login("RT1001", "retail@123");
        // The launcher is built with the notification's own saved intent. The Dashboard it opens
        // then goes on to start Notification.
        Lockscreen l = Robolectric.buildActivity(Lockscreen.class, open).setup().get();
        settle();
        Dashboard d = follow(l, Dashboard.class);
        assertEquals(Notification.class.getName(), nextStarted(d).getComponent().getClassName());
    }
}
