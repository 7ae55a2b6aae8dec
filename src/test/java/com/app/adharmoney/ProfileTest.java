/*
 * Checks the dashboard's settings screen for RT1001 against the shared server store. It covers the
 * profile card, profile edit, mobile number, password and PIN changes, location PIN code,
 * certificate download, lock switches, and the share and policy links. Each test goes through
 * settings(), which starts from the launcher, logs in and keeps the Dashboard controller in a
 * field so a test can pause and resume it. Results are read from the screen, from the store's user
 * record and OTP map, and from prefs. fetch() reads back what the server serves at a URL the app
 * handed out.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.Spinner;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.fragment.settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.Store;

public class ProfileTest extends AppTestBase {
    /**
     * Set by each settings() call; the profile-edit test uses it to pause and resume the
     * dashboard.
     */
    private ActivityController<Dashboard> controller;

    /** Starts the launcher, logs RT1001 in and opens the footer's settings. */
    private Dashboard settings() {
        // The launcher is built and settled first, so login runs along the app's own start path.
        // The activity returned by typeLogin has started the Dashboard intent, and the Dashboard
        // is built here from that intent.
        Robolectric.buildActivity(Lockscreen.class).setup();
        settle();
        Intent next = nextStarted(typeLogin("RT1001", "retail@123"));
        controller = Robolectric.buildActivity(Dashboard.class, next).setup();
        settle();
        click(controller.get(), R.id.setting);
        return controller.get();
    }

    private static Store.User rt1001() {
        return server.store.user("RT1001");
    }

    /** What the server answers at the URL: content type, then the body. */
    private static String[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            // ISO-8859-1 maps every byte to one char, so the bytes of a binary PDF survive intact
            // and the body can be checked with startsWith and contains.
            return new String[]{c.getContentType(), new String(in.readAllBytes(), StandardCharsets.ISO_8859_1)};
        }
    }

    @Test
    public void profileCardShowsTheLoggedInUser() {
        Dashboard d = settings();
        assertEquals("Ravi Kumar", text(d, R.id.name));
        assertEquals("Ravi Telecom", text(d, R.id.outletname));
        assertEquals("retailer@adharmoney.local", text(d, R.id.oname));
        assertEquals("+91 9876500001", text(d, R.id.mob));
        assertEquals("Retailer", text(d, R.id.usertype));
    }

    @Test
    public void editProfileLoadsTheFormRefusesAnEmptyNameAndSaves() {
        Dashboard d = settings();
        click(d, R.id.edit);
        Edit_profile e = follow(d, Edit_profile.class);
        assertEquals("Kumar", text(e, R.id.lname));
        assertEquals("New Delhi", ((Spinner) e.findViewById(R.id.city)).getSelectedItem().toString());

        // An emptied name field must be refused, with the error shown on edit_name.
        type(e, R.id.amountRangeTv, "");
        click(e, R.id.submit);
        assertEquals("Enter the name", text(e, R.id.edit_name));

        type(e, R.id.amountRangeTv, "Ravi Shankar");
        ((Spinner) e.findViewById(R.id.state)).setSelection(1);
        settle();
        ((Spinner) e.findViewById(R.id.city)).setSelection(1);
        settle();
        type(e, R.id.pin, "226001");
        click(e, R.id.submit);
        assertEquals("Profile updated", toast());
        assertTrue(e.isFinishing());
        assertEquals("Lucknow", rt1001().city);
        assertEquals("Ravi Shankar", prefs().getString("name", null));
        // The card's name is checked only after a pause and resume of the dashboard, the point at
        // which it must show the name saved in prefs.
        controller.pause().resume();
        assertEquals("Ravi Shankar", text(d, R.id.name));
    }

    @Test
    public void changeMobileNumberNeedsBothOtps() {
        Dashboard d = settings();
        click(d, R.id.updateno);
        settings.AlertDialog2.mob_et.setText("9876500099");
        settings.AlertDialog2.apply.performClick();
        settle();
        settings.AlertDialog2.oldotp.setText(server.store.otps.get("oldMobile:9876500001"));
        // A wrong new OTP alongside the right old one must leave the stored mobile unchanged. Only
        // both OTPs, taken from the store's map keyed by kind and number, change the number in the
        // store, in prefs and on the card.
        settings.AlertDialog2.newotp.setText("000000");
        settings.AlertDialog2.apply2.performClick();
        settle();
        assertEquals("9876500001", rt1001().mobile);

        settings.AlertDialog2.newotp.setText(server.store.otps.get("newMobile:9876500099"));
        settings.AlertDialog2.apply2.performClick();
        settle();
        assertEquals("9876500099", prefs().getString("mob", null));
        assertEquals("+91 9876500099", text(d, R.id.mob));
        assertEquals("9876500099", rt1001().mobile);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        Dashboard d = settings();
        click(d, R.id.password);
        type(d, R.id.oldp, "retail@123");
        type(d, R.id.newp, "fresh@456");
        type(d, R.id.cnfmp, "fresh@456");
        click(d, R.id.save);
        assertEquals("Password changed", snackbar(d));

        // typeLogin is checked twice: the new password leads on to Dashboard, while the old one
        // stays on the login screen with a snackbar.
        assertEquals(Dashboard.class.getName(), nextStarted(typeLogin("RT1001", "fresh@456")).getComponent().getClassName());
        assertEquals("Invalid user id or password", snackbar(typeLogin("RT1001", "retail@123")));
    }

    @Test
    public void changePinNeedsTheOldPin() {
        Dashboard d = settings();
        click(d, R.id.pin);
        type(d, R.id.oldp, "9999");
        type(d, R.id.newp, "2468");
        type(d, R.id.cnfmp, "2468");
        click(d, R.id.save);
        // The wrong old PIN leaves 1234 in place. The second save retypes only the old PIN and
        // reuses the new and confirm values typed earlier.
        assertEquals("Old PIN is wrong", snackbar(d));
        assertEquals("1234", rt1001().pin);

        type(d, R.id.oldp, "1234");
        click(d, R.id.save);
        assertEquals("PIN changed", snackbar(d));
        assertEquals("2468", rt1001().pin);
    }

    @Test
    public void forgotPinResetsItByOtp() {
        Dashboard d = settings();
        click(d, R.id.pin);
        click(d, R.id.f_pin);
        // The OTP must be requested through otp_tv before it can be read from the store under
        // pin:RT1001, so this order matters.
        click(d, R.id.otp_tv);
        assertEquals("OTP sent to your registered mobile number", snackbar(d));
        type(d, R.id.newp, "8642");
        type(d, R.id.cnfmp, "8642");
        type(d, R.id.otp, server.store.otps.get("pin:RT1001"));
        click(d, R.id.save);
        assertEquals("PIN changed", snackbar(d));
        assertEquals("8642", rt1001().pin);
    }

    @Test
    public void locationPinShowsThePinCodeOfTheFix() throws Exception {
        Dashboard d = settings();
        click(d, R.id.pinll);
        // the fused location callback: it fills the fields and asks for the PIN
        settings.LATITUDE = "28.6304";
        settings.LONGITUDE = "77.2177";
        // getPin is private, so reflection calls it on the fragment in R.id.frame, using the fix
        // set above; settle then lets the server's answer fill pin_tv with 110001.
        java.lang.reflect.Method getPin = settings.class.getDeclaredMethod("getPin");
        getPin.setAccessible(true);
        getPin.invoke(d.getSupportFragmentManager().findFragmentById(R.id.frame));
        settle();
        assertEquals("110001", text(d, R.id.pin_tv));
    }

    @Test
    public void locationPinCanBeTappedAgainAfterThePermissionWasRefused() {
        Dashboard d = settings();
        shadowOf(app()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        click(d, R.id.pinll);
        // With permissions refused, the tap must show the refresh control and hide the loader, so
        // the row can be tapped again.
        assertEquals(View.VISIBLE, d.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.loader).getVisibility());
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // performClick is followed by the visibility checks with no settle in between, so the
        // loader and refresh states are seen while the request is still pending; the closing
        // settle drains it.
        d.findViewById(R.id.pinll).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.loader).getVisibility());
        settle();
    }

    @Test
    public void bcCertificateIsDownloadedFromTheServer() throws Exception {
        Dashboard d = settings();
        click(d, R.id.download_certificate);
        ShadowDownloadManager dm = shadowOf(d.getSystemService(DownloadManager.class));
        // Exactly one download must be queued; its URI is then fetched to check the content type
        // and the BC id inside the PDF.
        assertEquals(1, dm.getRequestCount());
        String url = shadowOf(dm.getRequest(0)).getUri().toString();
        String[] pdf = fetch(url);
        assertTrue(pdf[0].startsWith("application/pdf"));
        assertTrue(pdf[1].startsWith("%PDF") && pdf[1].contains("BC1001"));
    }

    @Test
    public void deviceSwitchesSharePolicyLinks() throws Exception {
        ((ShadowFingerprintManager) Shadow.extract(app().getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        // Fingerprint hardware is reported before settings() builds the screen, so the screen sees
        // it when the fingerlock switch is used.
        Dashboard d = settings();
        click(d, R.id.fingerlock);
        assertEquals("yes", prefs().getString("isLocked", null));
        click(d, R.id.speakermiclock);
        assertEquals("no", prefs().getString("isLocked1", null));

        click(d, R.id.share);
        // Share starts a chooser. The text to share sits in the intent wrapped under EXTRA_INTENT,
        // and it must end with a fixed referrer parameter.
        Intent share = nextStarted(d).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=UlQxMDAx"));

        click(d, R.id.refund);
        Intent page = nextStarted(d);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The refund link is a VIEW intent, and its page is fetched to check its heading.
        assertTrue(fetch(page.getDataString())[1].contains("<h1>Refund policy</h1>"));

        // With the keyguard reported secure, a freshly built launcher must ask the system to
        // confirm the device credential.
        shadowOf(app().getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        Lockscreen l = Robolectric.buildActivity(Lockscreen.class).setup().get();
        settle();
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", nextStarted(l).getAction());
    }
}
