/*
 * Robolectric tests of the Payout screen, opened from Dashboard for RT1001, against the local test
 * server. The user's saved accounts live in server.store.wallet.accounts, and every payout and
 * verification charge is taken from the user's AePS balance, which starts at 2000. The tests
 * delete and add an account (verifying it for a charge), pay out by IMPS from a row's dialog, pay
 * out to a verified UPI id, and check that a wrong PIN or a too-large amount leaves the balance as
 * it was. tapRow() clicks a button on the first account row and settles.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.AddBankDetail;
import com.app.adharmoney.Activity.Payout;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Activity.Thnakyou_upi_payout;
import com.app.adharmoney.Adapter.BanklistAdapter2;

import org.junit.Test;

import java.util.List;

import server.Store;
import server.WalletApi;

/** Payout: the user's bank accounts, payout to one of them, UPI payout; all from the AePS balance. */
public class WalletPayoutTest extends AppTestBase {
    private static Payout open() {
        com.app.adharmoney.Activity.Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.payout);
        // follow returns the Payout activity that the Dashboard click started.
        return follow(d, Payout.class);
    }

    private static Store.User user() {
        return server.store.user("RT1001");
    }

    private static void tapRow(Payout p, int button) {
        RecyclerView list = p.findViewById(R.id.recyclerview);
        // Position 0 is the user's one seeded account; the view holder is null if the list has not
        // laid that row out yet.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        settle();
    }

    @Test
    public void accountsAreDeletedVerifiedForAChargeAndAdded() {
        Payout p = open();
        tapRow(p, R.id.delBtn);
        BanklistAdapter2.AlertDialog.yes.performClick();
        assertEquals("Bank account deleted", snackbar(p));
        // saved is the store's own list for RT1001, so it is read again after the new account is
        // added and then holds that account.
        List<WalletApi.Account> saved = server.store.wallet.accounts.get("RT1001");
        assertTrue(saved.isEmpty());

        click(p, R.id.submit);
        AddBankDetail a = follow(p, AddBankDetail.class);
        type(a, R.id.bname, "State Bank of India");
        type(a, R.id.acc, "30200098765432");
        type(a, R.id.bankBranchName, "Sector 18");
        // "SBIN000691" has 10 characters; the test expects it to be refused and the 11-character
        // "SBIN0000691" to be accepted.
        type(a, R.id.ifsc, "SBIN000691");
        click(a, R.id.verify);
        assertEquals("Enter the valid ifsc code", text(a, R.id.ifscT));
        type(a, R.id.ifsc, "SBIN0000691");
        click(a, R.id.verify);
        assertEquals("SUNITA SHARMA", text(a, R.id.amountRangeTv));
        // The account-name check costs 3: 2000 - 3 = 1997.
        assertEquals(1997, user().aeps, 0.001);
        click(a, R.id.submit);
        assertTrue(a.isFinishing());
        assertEquals("30200098765432", saved.get(0).accountNumber);
        assertEquals(((Spinner) a.findViewById(R.id.typeacc)).getSelectedItem().toString(), saved.get(0).accountType);
    }

    @Test
    public void impsPayoutDebitsTheAepsBalance() {
        Payout p = open();
        tapRow(p, R.id.impsBtn);
        // The amount box starts at the whole AePS balance, 2000.00.
        assertEquals("2000.00", Payout.AlertPaymentDialog.amount_edt.getText().toString());
        Payout.AlertPaymentDialog.amount_edt.setText("500");
        Payout.AlertPaymentDialog.pin.setText("1234");
        Payout.AlertPaymentDialog.transferBtn.performClick();
        settle();
        Thankyou_recharge t = follow(p, Thankyou_recharge.class);
        assertEquals("Payout", text(t, R.id.title));
        assertEquals("Transaction Success", text(t, R.id.status_txt));
        // A payout of 500 leaves 1495 instead of 1500, so the test expects a charge of 5 on it:
        // 2000 - 500 - 5 = 1495.
        assertEquals("Balance: ₹ 1495.00", text(t, R.id.bal));
        assertEquals(1495, user().aeps, 0.001);
    }

    @Test
    public void upiPayoutVerifiesTheIdAndPays() {
        Payout p = open();
        click(p, R.id.tab_upi);
        type(p, R.id.upi, "sharmastore@okaxis");
        click(p, R.id.verify_ll);
        assertEquals("SHARMA GENERAL STORE", text(p, R.id.name));
        type(p, R.id.amt, "200");
        type(p, R.id.pin, "1234");
        click(p, R.id.pay);
        Thnakyou_upi_payout t = follow(p, Thnakyou_upi_payout.class);
        assertEquals("Success", text(t, R.id.status));
        assertEquals("SHARMA GENERAL STORE", text(t, R.id.name));
        // 2000 - 200 - 4 = 1796, so the UPI payout of 200 carries a charge of 4.
        assertEquals(1796, user().aeps, 0.001);
    }

    @Test
    public void payoutRefusesAWrongPinAndTooLowABalance() {
        Payout p = open();
        tapRow(p, R.id.ntesBtn);
        Payout.AlertPaymentDialog.pin.setText("9999");
        Payout.AlertPaymentDialog.transferBtn.performClick();
        assertEquals("Invalid transfer PIN", snackbar(p));
        // The second try keeps the prefilled amount of 2000.00 with the right PIN, and the test
        // expects the server to refuse it for lack of AePS balance.
        tapRow(p, R.id.ntesBtn);
        Payout.AlertPaymentDialog.pin.setText("1234");
        Payout.AlertPaymentDialog.transferBtn.performClick();
        assertEquals("Insufficient AePS balance", snackbar(p));
        // Neither refused payout takes anything from the balance.
        assertEquals(2000, user().aeps, 0.001);
    }
}
