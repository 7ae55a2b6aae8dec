/*
 * Drives the micro-ATM and CMS flows from a logged-in dashboard. Helpers open the mATM transaction
 * screen with location fields already set, find the SDK screen an activity started for its result,
 * and read the newest server transaction. Each test builds that SDK screen from the captured
 * request and hands its result back through receiveResult. It then checks the receipt, snackbar,
 * log or server record. The shared server store is read after each step, so assertions see the
 * transaction state the app's calls left.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.MAtm.Activity_mATM;
import com.app.adharmoney.Activity.MAtm.MAtm_receipt;
import com.app.adharmoney.Activity.MAtm.M_Atm;
import com.app.adharmoney.Activity.cms_page;
import com.app.adharmoney.fragment.dashboard_frag;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.tapits.ubercms_bc_sdk.LoginScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.Store;

/** mATM through the card device's stand-in, and CMS through the tapits SDK's stand-in. */
public class MatmTest extends AppTestBase {
    /** mATM from the dashboard tile, with the fixes Play services' callbacks leave, and the customer's mobile. */
    private static M_Atm matm() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.microatm);
        Activity_mATM a = follow(d, Activity_mATM.class);
        // The static location fields are set by hand between the steps, as a location callback
        // would, so both screens hold a fix before a transaction starts; M_Atm gets its own pair
        // once it is open.
        Dashboard.LATITUDE = "28.6331";
        Dashboard.LONGITUDE = "77.2197";
        click(a, R.id.new_transaction);
        M_Atm m = follow(a, M_Atm.class);
        M_Atm.LATITUDE = "28.6331";
        M_Atm.LONGITUDE = "77.2197";
        type(m, R.id.mobile, "9812345678");
        return m;
    }

    /** The SDK screen the activity started for its result. */
    private static Intent sdk(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        // Each getNextStartedActivityForResult call consumes one start, so earlier for-result
        // starts aimed at other classes are passed over until one targets the given screen; if
        // none does, the call yields null and reading its intent throws.
        while (i.getComponent() == null || !i.getComponent().getClassName().equals(screen.getName())) {
            i = shadowOf(a).getNextStartedActivityForResult().intent;
        }
        return i;
    }

    private static Store.Txn last() {
        // Reads the newest transaction in the shared store; with no transactions, get(-1) throws.
        return server.store.transactions.get(server.store.transactions.size() - 1);
    }

    @Test
    public void balanceEnquiryGoesToTheCardDeviceAndShowsItsAnswer() {
        M_Atm m = matm();
        click(m, R.id.checkBal);
        click(m, R.id.btn_proceed);
        Intent request = sdk(m, MicroAtmLoginScreen.class);
        assertEquals("BC1001", request.getStringExtra("MERCHANT_USERID"));
        // Checks the merchant id and the TYPE extra that choosing checkBal puts on the request.
        assertEquals(4, request.getIntExtra("TYPE", 0));
        Activity device = Robolectric.buildActivity(MicroAtmLoginScreen.class, request).setup().get();
        // The device screen is built from the very request and set up, and its result code and
        // data are fed back to M_Atm as if it had finished; this is what moves the app on to the
        // receipt.
        shadowOf(m).receiveResult(request, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        MAtm_receipt r = follow(m, MAtm_receipt.class);
        assertEquals("Failed", text(r, R.id.status));
        assertEquals("No mATM device connected", text(r, R.id.RemarksTextView));
        // The receipt's id and the operator are matched against the server's stored record, so the
        // receipt must reflect the server transaction and not only the SDK answer.
        assertEquals(last().id, text(r, R.id.tv_transactionId));
        assertEquals("Balance Enquiry", last().operator);
    }

    @Test
    public void cancelledWithdrawalIsReportedFailed() {
        M_Atm m = matm();
        type(m, R.id.edit_amount, "1500");
        click(m, R.id.btn_proceed);
        Intent request = sdk(m, MicroAtmLoginScreen.class);
        // Before any result arrives, the server already holds the withdrawal as Pending; a cancel
        // with null data must turn it to Failed, keep the 1500 amount, and leave the AEPS balance
        // at 2000.
        assertEquals("Pending", last().status);
        shadowOf(m).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("Transaction Cancelled", snackbar(m));
        assertEquals("Failed", last().status);
        assertEquals(1500, last().amount, 0.001);
        assertEquals(2000, server.store.user("RT1001").aeps, 0.001);
    }

    @Test
    public void cmsHandsTheBcToTheSdkAndTakesItsAnswer() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.cms);
        assertTrue(ShadowDialog.getLatestDialog() instanceof dashboard_frag.AlertDialog_cms);
        dashboard_frag.AlertDialog_cms.biller.performClick();
        // the location callback then opens the CMS page with the BC id and the fix
        Intent open = new Intent(d, cms_page.class).putExtra("bcid", prefs().getString("bcId", null))
                .putExtra("mob", dashboard_frag.mob).putExtra("latitude", "28.6331").putExtra("longitude", "77.2197");
        // On setup the page starts the SDK login screen itself; its request must carry the BC id
        // from prefs as MERCHANT_ID and RT1001's mobile.
        cms_page c = Robolectric.buildActivity(cms_page.class, open).setup().get();
        Intent request = sdk(c, LoginScreen.class);
        assertEquals("BC1001", request.getStringExtra("MERCHANT_ID"));
        assertEquals("9876500001", request.getStringExtra("MOBILE_NUMBER"));
        Activity sdk = Robolectric.buildActivity(LoginScreen.class, request).setup().get();
        shadowOf(c).receiveResult(request, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        // The SDK's answer shows up only as a log line under tag kok---, so the log is what is
        // checked.
        assertTrue(ShadowLog.getLogsForTag("kok---").stream().anyMatch(l -> l.msg.equals("MESSAGE: CMS service unavailable")));
    }
}
