/*
 * Drives the money-transfer screens end to end under Robolectric, then checks both what the
 * screens show and what the server's store holds afterwards. Each test starts from the money tile
 * of a logged-in retailer. The store's seeded sender, DMT wallet and OTP map are the state the
 * assertions count from. OTPs are read straight out of server.store.otps under keys such as
 * "sender:<mobile>" and "dmt:<mobile>".
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.app.adharmoney.Activity.Add_beneficiary;
import com.app.adharmoney.Activity.Beneficiary_list;
import com.app.adharmoney.Activity.Remitter_number;
import com.app.adharmoney.Activity.Remitter_reg;
import com.app.adharmoney.Activity.Select_bankdmt;
import com.app.adharmoney.Activity.Thankyou_moneyTransfer;
import com.app.adharmoney.Classes.Constants;

import org.junit.Test;

import server.DmtApi;
import server.Store;

/** Money transfer: finding and registering senders, their beneficiaries, sending money. */
public class DmtTest extends DmtTestBase {
    /**
     * Searches the store's senders one by one by mobile. It returns null when none matches, so a
     * test that then reads a field fails with a NullPointerException rather than an assertion.
     */
    private static DmtApi.Sender sender(String mobile) {
        for (DmtApi.Sender x : server.store.dmt.senders) {
            if (x.mobile.equals(mobile)) return x;
        }
        return null;
    }

    @Test
    public void findASenderOpensTheListWhenRegisteredAndRegistrationWhenNot() {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        findSender(rn, SENDER);
        // The same Remitter_number screen is reused after it opened the list. A number the server
        // does not know sends the search to registration instead.
        type(rn, R.id.mob, "9812300002");
        click(rn, R.id.login);
        follow(rn, Remitter_reg.class);
    }

    @Test
    public void registerASenderWithEkycAndOtp() {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        type(rn, R.id.mob, "9812300002");
        click(rn, R.id.login);
        Remitter_reg reg = follow(rn, Remitter_reg.class);
        assertEquals("9812300002", text(reg, R.id.mob));
        type(reg, R.id.fname, "Kamla Devi");
        type(reg, R.id.pin, "345678901234");
        // Installing a package under Constants.mantraApp puts an RD service app on the device,
        // which lets the device spinner offer a choice. Item 0 of the spinner's dialog list is
        // then that app.
        PackageInfo rd = new PackageInfo();
        rd.packageName = Constants.mantraApp;
        shadowOf(app().getPackageManager()).installPackage(rd);
        click(reg, R.id.device_spinner);
        ListView devices = dialog().findViewById(R.id.list);
        devices.performItemClick(null, 0, 0);
        assertEquals("Mantra", text(reg, R.id.deviceName));
        click(reg, R.id.submit);
        // the RD service app captures a finger and returns its PID block
        Intent capture = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        String pid = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" qScore=\"78\"/>"
                + "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" mi=\"MFS100\"/><Skey ci=\"20291231\">c2Vzc2lvbg==</Skey>"
                + "<Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlk</Data></PidData>";
        // The capture is answered with a PID XML whose Resp has errCode 0, as a successful capture
        // would return, under the extra PID_DATA.
        shadowOf(reg).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid));
        settle();
        Dialog otp = dialog();
        // The OTP dialog is filled from the code the server stored for the new sender's mobile.
        type(otp, R.id.otp, server.store.otps.get("sender:9812300002"));
        tap(otp.findViewById(R.id.transferBtn));
        assertTrue(reg.isFinishing());
        // A newly registered sender starts with the whole 25000 limit left. The delta of 0 makes
        // the double comparison exact.
        assertEquals(25000, sender("9812300002").remainingLimit, 0);
        // Searching the same number again now finds the sender, so the next screen is the list
        // rather than registration.
        click(rn, R.id.login);
        assertEquals(Beneficiary_list.class.getName(), nextStarted(rn).getComponent().getClassName());
    }

    @Test
    public void listShowsTheSendersLimitsAndSearchFiltersIt() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        // amountRangeTv holds the sender's name on this screen. The two limits come back in
        // different formats: 25000.00 for the total and 20000.0 for what is left.
        assertEquals("Mohan Lal", text(list, R.id.amountRangeTv));
        assertEquals("25000.00", text(list, R.id.tlimit));
        assertEquals("20000.0", text(list, R.id.ulimit));
        assertEquals(2, rows(list));
        // "sun" matches only the second seeded beneficiary. settle runs what the text change
        // queued before the rows are counted.
        type(list, R.id.search_et, "sun");
        settle();
        assertEquals(1, rows(list));
        assertEquals("Sunita Devi", ((android.widget.TextView) row(list, 0).findViewById(R.id.amountRangeTv)).getText().toString());
    }

    @Test
    public void addABeneficiaryWithBankAndIfsc() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        click(list, R.id.add);
        Add_beneficiary add = follow(list, Add_beneficiary.class);
        click(add, R.id.bank);
        Select_bankdmt banks = follow(add, Select_bankdmt.class);
        // Row 4 of the bank list is picked, and tapping its text1 view returns that bank to
        // Add_beneficiary. get_ifsc then fills the IFSC for the bank.
        tap(row(list(banks, R.id.recyclerView), 4).findViewById(android.R.id.text1));
        assertEquals("Axis Bank", text(add, R.id.bank));
        click(add, R.id.get_ifsc);
        assertEquals("UTIB0000007", text(add, R.id.ifsc));
        type(add, R.id.amountRangeTv, "Vijay Lal");
        type(add, R.id.acc, "917010012345678");
        type(add, R.id.mob, "9812300013");
        // Submitting finishes the old list and starts a fresh Beneficiary_list from
        // Add_beneficiary. The new list has three rows, because the new beneficiary is appended
        // after the two seeded ones, at index 2.
        click(add, R.id.submit);
        assertTrue(list.isFinishing());
        Beneficiary_list again = follow(add, Beneficiary_list.class);
        assertEquals(3, rows(again));
        assertEquals("917010012345678", sender(SENDER).beneficiaries.get(2).account);
    }

    @Test
    public void verifyingABeneficiaryChargesTheDmtWallet() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        // Row 1 is the unverified seeded beneficiary, so its verify button is visible.
        View sunita = row(list, 1);
        assertEquals(View.VISIBLE, sunita.findViewById(R.id.verify).getVisibility());
        tap(sunita.findViewById(R.id.verify));
        tap(dialog().findViewById(R.id.yes));
        type(dialog(), R.id.otp, server.store.otps.get("dmt:" + SENDER));
        tap(dialog().findViewById(R.id.transferBtn));
        // Both this 2997 and the send test's 1990 count down from a DMT wallet of 3000: 3 is taken
        // here for verifying, and 1000 plus a 10 charge is taken there.
        assertEquals(2997, server.store.user("RT1001").dmt, 0);
        // The row is fetched again so the check reads it as it is bound now. verify is GONE once
        // the beneficiary is verified.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.verify).getVisibility());
    }

    @Test
    public void deleteABeneficiary() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        // Deleting needs the confirmation dialog's yes. After that, both the adapter and the
        // store's beneficiary list drop to one entry.
        tap(row(list, 1).findViewById(R.id.delete));
        tap(dialog().findViewById(R.id.yes));
        assertEquals(1, rows(list));
        assertEquals(1, sender(SENDER).beneficiaries.size());
    }

    @Test
    public void sendMoneyDebitsTheDmtWalletAndTheSendersLimit() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        // 6000 is refused on the device with a toast before any OTP. send therefore returns while
        // the transfer dialog is still the latest dialog.
        send(list, 0, "6000", "1234");
        assertEquals("Enter amount less than 5000", toast());
        send(list, 0, "1000", "1234");
        Thankyou_moneyTransfer done = follow(list, Thankyou_moneyTransfer.class);
        assertEquals("Transaction Success", text(done, R.id.status_txt));
        assertEquals("₹ 1000.00", text(done, R.id.amt));
        assertEquals("₹ 10.00", text(done, R.id.charge));
        // The only stored transaction is this transfer, and its id is the one the receipt shows.
        Store.Txn t = server.store.transactions.get(0);
        assertEquals(t.id, text(done, R.id.tid));
        assertEquals("DMT", t.service);
        assertEquals(1990, server.store.user("RT1001").dmt, 0);
        // The sender's limit drops from 20000 left to 20000 − 1000 = 19000.
        assertEquals(19000, sender(SENDER).remainingLimit, 0);
    }

    @Test
    public void aTransferIsRefusedForAWrongPinTheSendersLimitOrTooLowABalance() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        // Each refusal leaves the list showing a snackbar. The limit is then cut to 500, so 1000
        // exceeds it. Next the wallet is cut to 400, so 500 is within the limit but above the
        // balance.
        send(list, 0, "1000", "9999");
        assertEquals("Invalid transfer PIN", snackbar(list));
        sender(SENDER).remainingLimit = 500;
        send(list, 0, "1000", "1234");
        assertEquals("Sender's remaining limit is ₹ 500.00", snackbar(list));
        server.store.user("RT1001").dmt = 400;
        send(list, 0, "500", "1234");
        assertEquals("Insufficient DMT balance", snackbar(list));
        // None of the three refused attempts stored a transaction.
        assertTrue(server.store.transactions.isEmpty());
    }

    @Test
    public void anEmptyAmountIsAskedForInsteadOfCrashing() {
        Beneficiary_list list = findSender(moneyTile("RT1001", "retail@123"), SENDER);
        // An empty amount keeps the transfer dialog open with a prompt in amountT. send then
        // returns at that point without an OTP.
        send(list, 0, "", "1234");
        assertEquals("Enter the amount", ((android.widget.TextView) dialog().findViewById(R.id.amountT)).getText().toString());
        assertTrue(server.store.transactions.isEmpty());
    }
}
