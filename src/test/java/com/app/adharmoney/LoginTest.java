/*
 * Covers getting into the app: password log-in and what it stores in preferences, server and local
 * refusals, log-in that needs an OTP, resetting a forgotten password, and registration through
 * mobile and email OTPs that ends in a new retailer account. Codes are read from server.store.otps
 * by keys such as "login:<userId>". They are typed into Pinview boxes or plain text fields.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Email_verification;
import com.app.adharmoney.Activity.Forgot_password;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Activity.Mobile_verification;
import com.app.adharmoney.Activity.Signup;
import com.app.adharmoney.Classes.Constants;
import com.goodiebag.pinview.Pinview;

import org.junit.Test;

import server.Store;

public class LoginTest extends AppTestBase {
    /**
     * Fills a Pinview one character per child, which requires its first otp.length() children to
     * be EditText boxes in order.
     */
    static void enterPin(Pinview pinview, String otp) {
        for (int i = 0; i < otp.length(); i++) {
            ((EditText) pinview.getChildAt(i)).setText(String.valueOf(otp.charAt(i)));
        }
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensDashboard() {
        Dashboard d = login("RT1001", "retail@123");
        // Log-in writes "true" under the key "false", which is the flag HomeTest checks after
        // logout. It also stores the session key and the AEPS balance.
        assertEquals("true", prefs().getString("false", null));
        assertEquals(server.store.user("RT1001").authoKey, prefs().getString("authoKey", null));
        assertEquals("2000.00", prefs().getString(Constants.aepsBalance, null));
        assertNotNull(d);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyIdIsRefused() {
        Login l = typeLogin("RT1001", "nope");
        // A wrong password starts no activity and shows the server's message. An empty id is
        // refused with a message of its own.
        assertNull(nextStarted(l));
        assertEquals("Invalid user id or password", snackbar(l));
        l = typeLogin("", "retail@123");
        assertEquals("Enter User Id", snackbar(l));
    }

    @Test
    public void loginWithTheOtpTheServerAsksFor() {
        Login l = typeLogin("RT1002", "retail@456");
        // RT1002's log-in is answered with an OTP request. The Pinview and apply button of that
        // dialog are static fields on Login.AlertDialog.
        enterPin(Login.AlertDialog.otpView, server.store.otps.get("login:RT1002"));
        Login.AlertDialog.apply.performClick();
        settle();
        assertEquals(Dashboard.class.getName(), nextStarted(l).getComponent().getClassName());
        assertEquals("RT1002", prefs().getString("userId", null));
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        // The policy is marked accepted before Login starts, as in the registration test below.
        prefs().edit().putString("policyAccept", "Yes").commit();
        Login l = org.robolectric.Robolectric.buildActivity(Login.class).setup().get();
        click(l, R.id.forget);
        Forgot_password f = follow(l, Forgot_password.class);
        // The account is looked up by email, while its code is stored under the user id.
        type(f, R.id.uid, "retailer@adharmoney.local");
        click(f, R.id.submit);
        type(f, R.id.otp, server.store.otps.get("forgot:RT1001"));
        type(f, R.id.newpass, "fresh@789");
        click(f, R.id.reset);
        assertEquals("fresh@789", server.store.user("RT1001").password);
        login("RT1001", "fresh@789");
    }

    @Test
    public void registerThroughMobileAndEmailOtps() {
        prefs().edit().putString("policyAccept", "Yes").commit();
        Login l = org.robolectric.Robolectric.buildActivity(Login.class).setup().get();
        click(l, R.id.joinus);
        Mobile_verification m = follow(l, Mobile_verification.class);
        type(m, R.id.mobile, "9811122233");
        click(m, R.id.otp);
        enterPin(Mobile_verification.otpView, server.store.otps.get("mobile:9811122233"));
        click(m, R.id.verify);
        Email_verification e = follow(m, Email_verification.class);
        type(e, R.id.mail, "newshop@adharmoney.local");
        click(e, R.id.otp);
        enterPin(Email_verification.otpView, server.store.otps.get("email:newshop@adharmoney.local"));
        click(e, R.id.verify);
        Signup s = follow(e, Signup.class);
        type(s, R.id.amountRangeTv, "Kiran Rao");
        type(s, R.id.outlet, "Kiran Mobiles");
        type(s, R.id.pin, "110003");
        click(s, R.id.next);
        assertEquals(Login.class.getName(), nextStarted(s).getComponent().getClassName());
        // The new account is found in the store by the verified mobile. Its user id and password
        // are the ones the server assigned.
        Store.User u = server.store.user("9811122233");
        assertEquals("Retailer", u.userType);
        login(u.userId, u.password);
    }

    @Test
    public void aShortEmailAddressGetsItsCode() {
        Email_verification e = org.robolectric.Robolectric.buildActivity(Email_verification.class).setup().get();
        // An address of only 8 characters still gets a code stored.
        type(e, R.id.mail, "ab@cd.in");
        click(e, R.id.otp);
        assertNotNull(server.store.otps.get("email:ab@cd.in"));
    }
}
