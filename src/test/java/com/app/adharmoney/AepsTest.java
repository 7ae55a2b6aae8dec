/*
 * Robolectric tests drive the AePS screens end to end against the in-process server, checking both
 * the views and server.store. Helpers build the usual path: hub() logs RT1001 in and opens the
 * hub, and main() stores a device and opens the transaction screen. verify() answers the daily
 * authentication, fill() and proceed() enter the customer and bank and answer the finger capture,
 * and withdraw() chains them into a 1000 withdrawal. The static hub field is shared state set by
 * hub() and reused by the history and ledger tests. The balance assertions start from an AePS
 * balance of 2000 and a customer balance of 15000.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.AepsMainActivity;
import com.app.adharmoney.Activity.AepsMiniStatement;
import com.app.adharmoney.Activity.Aeps_balance_receipt;
import com.app.adharmoney.Activity.Banking_receipt;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Payout;
import com.app.adharmoney.Activity.SelectBank;
import com.app.adharmoney.Activity.Verify_otp_aeps;
import com.app.adharmoney.Activity.WebView_aeps;
import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Activity.aeps_history;
import com.app.adharmoney.Activity.aeps_ledger;
import com.app.adharmoney.Classes.Constants;
import com.mazenrashed.printooth.ui.ScanningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import server.AepsApi;
import server.Store;

/** AePS: the hub, onboarding steps, e-KYC, the daily authentication, the five services, receipts and reports. */
public class AepsTest extends AppTestBase {
    /**
     * Aadhaar numbers of two customers in the store: the first starts at 15000, and the second
     * cannot cover a 1000 withdrawal.
     */
    static final String SUNITA = "345678901238", MOHAN = "456789012341";
    /** What an RD service app returns for a good capture. */
    static final String PID = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" qScore=\"72\"/>"
            + "<DeviceInfo dpId=\"IDEMIA.SMART\" rdsId=\"IDEMIA.L1.001\" rdsVer=\"1.0.4\" mi=\"MSO1300E3\"/>"
            + "<Skey ci=\"20250929\">c2Vzc2lvbiBrZXk=</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlkIGJsb2NrIGRhdGE=</Data></PidData>";
    /**
     * Set on each call to hub(); the history and ledger tests click on it after withdraw(), so it
     * must be set before those clicks.
     */
    static activity_aeps hub;

    /**
     * Tests write to this record, as hubShowsTheAepsBalance does with aeps, to choose what the
     * server reports next.
     */
    static Store.User user() {
        return server.store.user("RT1001");
    }

    /**
     * Its flags (eKyc, onboarded, aadhaarValidated) decide which branch a new transaction takes;
     * tests clear one before opening the hub.
     */
    static AepsApi.Agent agent() {
        return server.store.aeps.agents.get("RT1001");
    }

    /**
     * The tile click only records the started intent; follow builds the hub from it.
     */
    static activity_aeps hub() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.aeps);
        return hub = follow(d, activity_aeps.class);
    }

    static AepsMainActivity main() {
        return main("Morpho L1");
    }

    /** New transaction from the hub with a fix as Play services' callback leaves it; the device chosen before. */
    static AepsMainActivity main(String device) {
        // Stored before hub() so the transaction screen finds the device chosen; the
        // daily-authentication test skips this and picks the device from a list.
        prefs().edit().putString("devicename", device).commit();
        hub();
        // Set after login and before the tap; the screen copies them, as
        // newTransactionValidatesTheAadhaarThenOpensTheAepsScreen checks through
        // AepsMainActivity.LATITUDE.
        Dashboard.LATITUDE = "28.6331";
        Dashboard.LONGITUDE = "77.2197";
        click(hub, R.id.new_transaction);
        return follow(hub, AepsMainActivity.class);
    }

    /** The RD service app (a fingerprint or the face one) answers the capture the activity asked for. */
    static void capture(Activity a) {
        // A capture request must be pending; the loop below passes over other started-for-result
        // intents until an action under the RD service prefix turns up.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        while (!request.getAction().startsWith("in.gov.uidai.rdservice")) request = shadowOf(a).getNextStartedActivityForResult().intent;
        // The face app's result is read from the response extra and the fingerprint apps' from
        // PID_DATA, so the key follows the action.
        String key = request.getAction().contains("face") ? "response" : "PID_DATA";
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(key, PID));
        // Lets the server call made with the capture finish and its callback run before the caller
        // asserts.
        settle();
    }

    /** The daily authentication prompt accepted with the BC's finger. */
    static void verify(AepsMainActivity m) {
        // The daily authentication dialog must already be showing; its static OK button is tapped
        // directly.
        AepsMainActivity.AlertDialog.ok.performClick();
        capture(m);
    }

    /** Aadhaar, mobile, the bank picked in SelectBank, and the amount; then Proceed and the customer's finger. */
    static void proceed(AepsMainActivity m, String aadhaar, String bank, String amount) {
        fill(m, aadhaar, bank, amount);
        capture(m);
    }

    /** Aadhaar, mobile, the bank picked in SelectBank, and the amount; then Proceed. */
    static void fill(AepsMainActivity m, String aadhaar, String bank, String amount) {
        type(m, R.id.AadharNumberEditText, aadhaar);
        type(m, R.id.mobile, "9812345678");
        click(m, R.id.BankLayout);
        // SelectBank is built here from the intent the tap started, so it runs with what the
        // transaction screen sent.
        Intent request = shadowOf(m).getNextStartedActivityForResult().intent;
        SelectBank s = Robolectric.buildActivity(SelectBank.class, request).setup().get();
        settle();
        RecyclerView list = s.findViewById(R.id.recyclerView);
        // Every row whose text equals the bank is clicked; with no match, no row is clicked and
        // whatever result SelectBank holds goes back.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(android.R.id.text1);
            if (bank.equals(((android.widget.TextView) row).getText().toString())) row.performClick();
        }
        // Hands SelectBank's result back as onActivityResult would, so the bank is on the form
        // before the amount and Proceed.
        shadowOf(m).receiveResult(request, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        type(m, R.id.edit_amount, amount);
        click(m, R.id.btn_proceed);
    }

    /**
     * From 2000 and 15000, the AePS balance becomes 3000 and the customer's 14000; it also leaves
     * hub set for the history and ledger tests.
     */
    static Aeps_balance_receipt withdraw() {
        AepsMainActivity m = main();
        verify(m);
        proceed(m, SUNITA, "State Bank of India", "1000");
        return follow(m, Aeps_balance_receipt.class);
    }

    static Store.Txn last() {
        // The newest transaction; with none recorded the index is -1 and get throws.
        return server.store.transactions.get(server.store.transactions.size() - 1);
    }

    @Test
    public void hubShowsTheAepsBalance() {
        Dashboard d = login("RT1001", "retail@123");
        // Set after login but before the tile, so the hub reads 2345.5 and shows it with two
        // decimals.
        user().aeps = 2345.5;
        click(d, R.id.aeps);
        assertEquals("₹ 2345.50", text(follow(d, activity_aeps.class), R.id.bal));
    }

    @Test
    public void newTransactionValidatesTheAadhaarThenOpensTheAepsScreen() {
        // With the flag cleared, the tap sends an OTP instead of opening the screen.
        agent().aadhaarValidated = false;
        hub();
        Dashboard.LATITUDE = "28.6331";
        Dashboard.LONGITUDE = "77.2197";
        click(hub, R.id.new_transaction);
        assertEquals("OTP sent to the mobile number linked with Aadhaar XXXX XXXX 0124", toast());
        // Reads the first OTP key the store holds; the dialog's static fields take the code in.
        String key = server.store.otps.keySet().iterator().next();
        activity_aeps.AlertDialog_otp.otp.setText(server.store.otps.get(key));
        activity_aeps.AlertDialog_otp.apply.performClick();
        settle();
        assertEquals("Aadhaar number validated", toast());
        // Once validated, the same tap opens the transaction screen and leaves the Aadhaar in the
        // hub's static field.
        click(hub, R.id.new_transaction);
        follow(hub, AepsMainActivity.class);
        assertEquals("28.6331", AepsMainActivity.LATITUDE);
        assertEquals("234567890124", activity_aeps.aadhaarnumber);
    }

    @Test
    public void newTransactionSendsAnUnfinishedBcToWhatIsMissing() {
        agent().onboarded = false;
        hub();
        Dashboard.LATITUDE = "28.6331";
        Dashboard.LONGITUDE = "77.2197";
        click(hub, R.id.new_transaction);
        assertEquals("BC onboarding is pending: complete it from the KYC tile", snackbar(hub));
        agent().onboarded = true;
        // Onboarding done but the BC's wallet accounts emptied: the next tap starts Payout
        // instead.
        server.store.wallet.accounts.get("RT1001").clear();
        click(hub, R.id.new_transaction);
        assertEquals(Payout.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void ekycTakesTheOtpThenTheFingerprint() {
        // Without e-KYC, the transaction screen goes straight on to Verify_otp_aeps.
        agent().eKyc = false;
        AepsMainActivity m = main();
        Verify_otp_aeps v = follow(m, Verify_otp_aeps.class);
        assertEquals("Morpho L1", text(v, R.id.deviceName));
        // The server keeps the e-KYC OTP under ekyc: plus the user id.
        type(v, R.id.amount_edt, server.store.otps.get("ekyc:RT1001"));
        click(v, R.id.transferBtn);
        // The fingerprint after the OTP completes e-KYC on the server and in the hub's static
        // ekyc, and the OTP screen closes.
        capture(v);
        assertTrue(agent().eKyc);
        assertEquals("Yes", activity_aeps.ekyc);
        assertTrue(v.isFinishing());
    }

    @Test
    public void dailyAuthenticationIsAskedOnceADay() {
        // Installs a package named Constants.morphoMPH so the package manager reports that RD app.
        PackageInfo rd = new PackageInfo();
        rd.packageName = Constants.morphoMPH;
        shadowOf(app().getPackageManager()).installPackage(rd);
        hub();
        Dashboard.LATITUDE = "28.6331";
        Dashboard.LONGITUDE = "77.2197";
        click(hub, R.id.new_transaction);
        AepsMainActivity m = follow(hub, AepsMainActivity.class);
        // No device was stored, so the screen opens its device list; entry 7 is the one whose name
        // main() stores by default.
        AepsMainActivity.AlertDeviceList.listview.performItemClick(null, 7, 0);
        assertEquals("Morpho L1", text(m, R.id.deviceName));
        verify(m);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("Authentication done for today", AepsMainActivity.AlertDialogVerify.verifytext.getText().toString());
        // Success is kept in the aeps and date preferences and the agent's AEPS entry on the
        // server, and the static alert goes back to 0.
        assertEquals("Yes", prefs().getString("aeps", null));
        assertEquals(today, prefs().getString("date", null));
        assertEquals(today, agent().twofa.get("AEPS"));
        assertEquals(0, AepsMainActivity.alert);
    }

    @Test
    public void cashWithdrawalMovesTheCustomersMoneyToTheAepsBalance() {
        AepsMainActivity m = main();
        verify(m);
        // This number differs from a valid one only in the last digit, and the form flags it as
        // soon as it is typed.
        type(m, R.id.AadharNumberEditText, "345678901239");
        assertEquals(View.VISIBLE, m.findViewById(R.id.errorAdharNumber).getVisibility());
        proceed(m, SUNITA, "State Bank of India", "1000");
        Aeps_balance_receipt r = follow(m, Aeps_balance_receipt.class);
        assertEquals("Success", text(r, R.id.status));
        assertEquals("1000.00", text(r, R.id.TXNAMTTextView));
        // A withdrawal of 1000 leaves the customer's 15000 at 14000 on the receipt, while the AePS
        // balance goes from 2000 to 3000.
        assertEquals("14000.00", text(r, R.id.tv_bal));
        // The RRN shown is the liveId of the transaction the server just stored.
        assertEquals(last().liveId, text(r, R.id.RRNTextView));
        assertEquals(3000, user().aeps, 0.001);
        assertEquals(14000, server.store.aeps.customers.get(SUNITA).balance, 0.001);
    }

    @Test
    public void balanceEnquiryReadsTheCustomersBalance() {
        AepsMainActivity m = main();
        verify(m);
        // The balance enquiry mode takes no amount, so an empty one is passed.
        click(m, R.id.checkBal);
        proceed(m, SUNITA, "State Bank of India", "");
        Aeps_balance_receipt r = follow(m, Aeps_balance_receipt.class);
        assertEquals("15000.00", text(r, R.id.tv_bal));
        assertEquals("Balance Enquiry", text(r, R.id.transactionTypeTextView));
        // An enquiry receipt has no amount row, and the AePS balance stays at 2000.
        assertEquals(View.GONE, r.findViewById(R.id.transaction_amtll).getVisibility());
        assertEquals(text(r, R.id.RRNTextView), last().liveId);
        assertEquals(2000, user().aeps, 0.001);
    }

    @Test
    public void miniStatementListsTheCustomersLastEntries() {
        AepsMainActivity m = main();
        verify(m);
        click(m, R.id.miniStatement);
        proceed(m, SUNITA, "State Bank of India", "");
        AepsMiniStatement s = follow(m, AepsMiniStatement.class);
        assertEquals("₹ 15000.00", text(s, R.id.tv_bal));
        // Only the last four Aadhaar digits are shown.
        assertEquals("XXXX-XXXX-1238", text(s, R.id.tv_custAadharNo));
        RecyclerView rows = s.findViewById(R.id.rv);
        // The store holds two statement entries for this customer, the first a 1500 debit.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("1500.00 Dr", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("Mini Statement", last().operator);
    }

    @Test
    public void aadhaarPayByFaceTakesItsOwnAuthenticationAndCreditsTheAepsBalance() {
        // With face capture chosen, capture() answers through the face app's response extra.
        AepsMainActivity m = main("Face Authentication");
        verify(m);
        // The cash_deposit tile leads to Aadhaar Pay and asks for its own authentication, hence
        // the second verify.
        click(m, R.id.cash_deposit);
        verify(m);
        proceed(m, SUNITA, "State Bank of India", "450");
        Aeps_balance_receipt r = follow(m, Aeps_balance_receipt.class);
        assertEquals("Aadhaar Pay", text(r, R.id.transactionTypeTextView));
        // An Aadhaar Pay of 450 moves money like a withdrawal: AePS 2000 to 2450, customer 15000
        // to 14550.
        assertEquals(2450, user().aeps, 0.001);
        assertEquals(14550, server.store.aeps.customers.get(SUNITA).balance, 0.001);
    }

    @Test
    public void cashDepositDebitsTheAepsBalance() {
        AepsMainActivity m = main();
        verify(m);
        click(m, R.id.deposit_btn);
        verify(m);
        proceed(m, SUNITA, "State Bank of India", "500");
        Aeps_balance_receipt r = follow(m, Aeps_balance_receipt.class);
        // A deposit of 500 runs the other way: customer 15000 to 15500, AePS 2000 to 1500,
        // recorded as a Debit.
        assertEquals("15500.00", text(r, R.id.tv_bal));
        assertEquals(1500, user().aeps, 0.001);
        assertEquals("Debit", last().crdr);
    }

    @Test
    public void servicesRefuseTooLowABalanceOnEitherSide() {
        AepsMainActivity m = main();
        verify(m);
        // The second customer cannot cover 1000, so the server refuses it.
        proceed(m, MOHAN, "Bank of Baroda", "1000");
        assertEquals("Insufficient funds in the customer's account", snackbar(m));
        click(m, R.id.deposit_btn);
        verify(m);
        // A deposit of 2500 exceeds the AePS 2000, and the unchanged balance shows nothing was
        // taken.
        proceed(m, SUNITA, "State Bank of India", "2500");
        assertEquals("Insufficient AePS balance", snackbar(m));
        assertEquals(2000, user().aeps, 0.001);
    }

    @Test
    public void receiptSharesAPdfAndFindsNoPrinter() throws Exception {
        Aeps_balance_receipt r = withdraw();
        // Drains the earlier intents so the next one found is the share.
        while (nextStarted(r) != null) {
            // the capture and bank screens started before
        }
        click(r, R.id.share);
        Intent share = null;
        // The share intent is not there after one settle, so this polls up to 250 times at 20 ms,
        // about five seconds, idling the main looper each round.
        for (int i = 0; i < 250 && share == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            share = nextStarted(r);
        }
        // The started intent is a chooser; the intent it wraps in EXTRA_INTENT carries the PDF
        // type.
        assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        click(r, R.id.print);
        follow(r, ScanningActivity.class);
        assertEquals("No printer found", toast());
    }

    @Test
    public void historyListsTheWithdrawalAndOpensItsReceipt() {
        withdraw();
        // hub still holds the screen withdraw() went through.
        click(hub, R.id.history);
        aeps_history h = follow(hub, aeps_history.class);
        RecyclerView rows = h.findViewById(R.id.rv);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cash Withdrawal", ((android.widget.TextView) row.findViewById(R.id.operator)).getText().toString());
        row.findViewById(R.id.rl).performClick();
        // The row's dialog has a static view button that starts the receipt; that start is read
        // from the application rather than the activity.
        com.app.adharmoney.Adapter.aepstransaction_history_adapter.AlertDialog.cview.performClick();
        Intent i = shadowOf(app()).getNextStartedActivity();
        Banking_receipt b = Robolectric.buildActivity(Banking_receipt.class, i).setup().get();
        assertEquals("State Bank of India", text(b, R.id.tv_bankname));
        assertEquals(last().liveId, text(b, R.id.RRNTextView));
        assertEquals(SUNITA, text(b, R.id.adhaarNo));
        // Applying the filter with matm ticked empties the list.
        aeps_history.AlertDialog2.matm.performClick();
        aeps_history.AlertDialog2.apply.performClick();
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void ledgerShowsTheCreditWithTheBalanceAfter() {
        withdraw();
        click(hub, R.id.ledger);
        aeps_ledger l = follow(hub, aeps_ledger.class);
        View row = ((RecyclerView) l.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView;
        // The credit of 1000 and the AePS balance after it, 2000 plus 1000.
        assertEquals("+ ₹ 1000.00", ((android.widget.TextView) row.findViewById(R.id.amt)).getText().toString());
        assertEquals("₹ 3000.00", ((android.widget.TextView) row.findViewById(R.id.bal)).getText().toString());
    }

    @Test
    public void kycTileOpensTheOnboardingPage() throws Exception {
        // Without an agent record, the KYC tile leads to the onboarding page.
        server.store.aeps.agents.remove("RT1001");
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.kyc);
        WebView_aeps w = follow(d, WebView_aeps.class);
        String url = shadowOf((android.webkit.WebView) w.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(page(url).contains("Complete onboarding"));
        // Adding the Aadhaar and PAN as query parameters completes onboarding, and the agent is
        // then marked onboarded.
        assertTrue(page(url + "&aadhaar=234567890124&pan=ABCPK1234F").contains("Onboarding complete. BC id BC1001"));
        assertTrue(agent().onboarded);
    }

    /** The page as the WebView's browser gets it. */
    static String page(String url) throws Exception {
        // The \A delimiter makes the whole stream a single token; an empty reply makes next throw,
        // and the try block closes the stream either way.
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void cashDepositAsksForTheAmount() {
        AepsMainActivity m = main();
        verify(m);
        click(m, R.id.deposit_btn);
        verify(m);
        // With an empty amount, Proceed stops on the form, so no capture is answered and the
        // balance stays 2000.
        fill(m, SUNITA, "State Bank of India", "");
        assertEquals("Enter amount", text(m, R.id.aeps_amount));
        assertEquals(2000, user().aeps, 0.001);
    }
}
