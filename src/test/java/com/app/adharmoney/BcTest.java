/*
 * Drives BC registration through the four-page step form and through the instant OTP form, and
 * drives the BC authentication screen. All three screens are built directly with Robolectric, and
 * results are checked against the server's store. stepForm() marks the agent as not onboarded and
 * sets the static location before building the step form. next() presses one page's Next, and
 * registers() walks the four pages in order, submits, and checks the BC id and the onboarded flag.
 * The other two tests set the statics, extras and preferences those screens read before building
 * them.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.AepsMainActivity;
import com.app.adharmoney.Activity.AepsNR_Verify;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Activity.bcform_instant;
import com.app.adharmoney.Activity.stepform;
import com.app.adharmoney.fragment.form1;
import com.app.adharmoney.fragment.form2;
import com.app.adharmoney.fragment.form3;
import com.app.adharmoney.fragment.form4;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/** BC registration (step form and instant) and the BC's authentication screen; nothing in the app opens them. */
public class BcTest extends AppTestBase {
    /** Next on the step form's page of that form. */
    private static void next(stepform s, Class<? extends Fragment> form) {
        // The step form holds a tab fragment in R.id.frame, and its child fragments are the pages.
        // The Next button of the page of the given class is clicked; if no page matches, nothing
        // is clicked.
        Fragment tabs = s.getSupportFragmentManager().findFragmentById(R.id.frame);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (form.isInstance(f)) f.getView().findViewById(R.id.next).performClick();
        }
        settle();
    }

    /** Opens the step form from the AePS hub for an agent not yet onboarded. */
    private static stepform stepForm() {
        // onboarded is cleared so that the hub offers registration. The coordinates are placed in
        // Dashboard's static fields before the form is built.
        AepsTest.agent().onboarded = false;
        activity_aeps hub = AepsTest.hub();
        Dashboard.LATITUDE = "28.6331";
        Dashboard.LONGITUDE = "77.2197";
        click(hub, R.id.new_transaction);
        // The step form is built directly after the hub click, not followed from an intent.
        stepform s = Robolectric.buildActivity(stepform.class).setup().get();
        settle();
        return s;
    }

    /** Goes through the four steps, submits, and checks the BC is registered. */
    private static void registers(stepform s) {
        next(s, form1.class);
        next(s, form2.class);
        next(s, form3.class);
        next(s, form4.class);
        click(s, R.id.submit);
        // The first BC id the server issues in this setup is BC1001.
        assertEquals("BC registration done. Your BC id is BC1001", toast());
        assertTrue(AepsTest.agent().onboarded);
    }

    @Test
    public void stepFormRegistersTheBcWithTheDetailsTheServerHolds() {
        stepform s = stepForm();
        // form1 is prefilled with the name the server holds, read through its static field.
        assertEquals("Ravi Kumar", form1.fname.getText().toString());
        registers(s);
    }

    @Test
    public void stepFormTakesAnEmailWithCapitalsDigitsAHyphenAndTwoDots() {
        // An email with capitals, digits, a hyphen and two dots must be prefilled exactly as
        // stored and must pass all four steps.
        server.store.user("RT1001").email = "Ravi.K@Mail-1.Co.in";
        stepform s = stepForm();
        assertEquals("Ravi.K@Mail-1.Co.in", form1.mail.getText().toString());
        registers(s);
    }

    @Test
    public void instantRegistrationTakesTheOtpSentToTheMobile() {
        // The agent entry and the BC id are cleared so that RT1001 starts unregistered.
        server.store.aeps.agents.remove("RT1001");
        server.store.user("RT1001").bcId = "";
        login("RT1001", "retail@123");
        Intent open = new Intent(app(), bcform_instant.class).putExtra("name", "Ravi Kumar").putExtra("mobile", "9876500001")
                .putExtra("pan", "ABCPK1234F").putExtra("pin", "110001");
        bcform_instant b = Robolectric.buildActivity(bcform_instant.class, open).setup().get();
        click(b, R.id.getotp);
        assertEquals("OTP sent to 9876500001", snackbar(b));
        // A wrong OTP is tried first and refused; then the OTP the server stored under bc:RT1001
        // is entered.
        type(b, R.id.otp, "000000");
        click(b, R.id.next);
        assertEquals("Invalid OTP", snackbar(b));
        type(b, R.id.otp, server.store.otps.get("bc:RT1001"));
        click(b, R.id.next);
        String bcId = server.store.user("RT1001").bcId;
        assertEquals("BC registration done. Your BC id is " + bcId, snackbar(b));
        assertTrue(bcId.startsWith("BC") && server.store.aeps.agents.get("RT1001").onboarded);
    }

    @Test
    public void bcAuthenticationScreenVerifiesTheBcsOwnFinger() {
        login("RT1001", "retail@123");
        // The chosen biometric device name is stored in preferences before the screen is built on
        // its own.
        prefs().edit().putString("devicename", "Morpho").commit();
        // as the AePS screen's location callback and IsUserOnboard left them
        AepsMainActivity.LATITUDE = "28.6331";
        AepsMainActivity.LONGITUDE = "77.2197";
        activity_aeps.ekyc = "Yes";
        // The from_ extra is AMTWTD. After capture, the screen starts AepsMainActivity and
        // finishes, and the agent's AEPS two-factor date becomes today in yyyy-MM-dd form.
        AepsNR_Verify v = Robolectric.buildActivity(AepsNR_Verify.class, new Intent(app(), AepsNR_Verify.class).putExtra("from_", "AMTWTD")).setup().get();
        type(v, R.id.AadharNumberEditText, "234567890124");
        type(v, R.id.mobile, "9876500001");
        click(v, R.id.btn_proceed);
        AepsTest.capture(v);
        assertEquals(AepsMainActivity.class.getName(), nextStarted(v).getComponent().getClassName());
        assertTrue(v.isFinishing());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), AepsTest.agent().twofa.get("AEPS"));
    }
}
