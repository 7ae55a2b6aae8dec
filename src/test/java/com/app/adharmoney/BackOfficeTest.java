/*
 * Drives Dashboard's child-user back office through its UI under Robolectric and checks each
 * outcome against the in-process server's store. Each test logs in as a distributor or master
 * distributor and opens the child list with members(). It reaches a child's dialog with open() and
 * the dialogs behind it with tap(); both settle and return the newest dialog. Rows are read from a
 * RecyclerView that list() lays out by hand, and snackbars raised inside a dialog are read with
 * dialogSnackbar(). The balance numbers rest on DT1001 starting with 50000 in main and RT1001 with
 * 5000, which the refused-transfer test confirms.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Adapter.child_list_Adap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Child users: the list, adding, editing, funds, auto-credit, status, password, reports. */
public class BackOfficeTest extends AppTestBase {
    /** Logs in and opens the child list from the home tile. */
    static Dashboard members(String userId, String password) {
        Dashboard d = login(userId, password);
        click(d, R.id.adduser);
        return d;
    }

    /** The view of the fragment in Dashboard's frame. */
    static View frame(Dashboard d) {
        // The add and edit forms are fragments placed in R.id.frame rather than activities, so
        // their fields are found through this view.
        return d.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    static RecyclerView list(Dashboard d) {
        RecyclerView rv = frame(d).findViewById(R.id.rv);
        // Robolectric does not lay the list out by itself, so it is measured at an exact 1080 by
        // 4000 pixels and then laid out. Without this, findViewHolderForAdapterPosition finds no
        // holder; the 4000 height leaves room for every row these tests read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** A row's view, laid out. */
    static View row(Dashboard d, int position) {
        return list(d).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the child's row: its dialog opens. */
    static Dialog open(Dashboard d, String userId) {
        // Walks the adapter's static history to find the child's position. The loop has no bound,
        // so the userId must be among the rows shown.
        int i = 0;
        while (!child_list_Adap.history.get(i).getUserId().equals(userId)) i++;
        row(d, i).findViewById(R.id.rl).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * After the click, the latest dialog is returned, so a button that opens a further dialog,
     * such as fund transfer or password confirm, hands back that new dialog.
     */
    static Dialog tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    static void put(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String read(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        settle();
    }

    /** The text of the newest snackbar in a dialog. */
    static String dialogSnackbar(Dialog dialog) {
        // Settles first so that a snackbar raised by the last click is in place. It looks inside
        // the dialog's own window and returns null when no snackbar text is there.
        settle();
        View v = dialog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @Test
    public void membersAreListedAndSearchedByMobileOrName() {
        Dashboard d = members("DT1001", "dist@123");
        // DT1001 has three children, and the first row is checked by its outlet name.
        assertEquals(3, list(d).getAdapter().getItemCount());
        assertEquals("Amit Mobile", read(row(d, 0), R.id.oname));
        click(d, R.id.mobile_ll);
        Dialog search = ShadowDialog.getLatestDialog();
        // The search dialog reuses amount_edt for the query. A lower-case fragment of the name
        // still matches, so the search ignores case.
        put(search.getWindow().getDecorView(), R.id.amount_edt, "sita");
        tap(search, R.id.transferBtn);
        assertEquals(1, list(d).getAdapter().getItemCount());
        assertEquals("Sita Store", read(row(d, 0), R.id.oname));
    }

    @Test
    public void closingTheSearchChipListsAllMembersAgain() {
        Dashboard d = members("DT1001", "dist@123");
        click(d, R.id.mobile_ll);
        Dialog search = ShadowDialog.getLatestDialog();
        put(search.getWindow().getDecorView(), R.id.amount_edt, "sita");
        tap(search, R.id.transferBtn);
        assertEquals(1, list(d).getAdapter().getItemCount());
        // close2 is the chip of the active search; closing it brings back all three rows.
        click(d, R.id.close2);
        assertEquals(3, list(d).getAdapter().getItemCount());
    }

    @Test
    public void aMasterDistributorAddsADistributorWhoCanLogIn() {
        Dashboard d = members("MD1001", "master@123");
        click(d, R.id.fab);
        View f = frame(d);
        // amountRangeTv takes the person's name and oname the outlet name.
        put(f, R.id.amountRangeTv, "Nisha Rao");
        put(f, R.id.oname, "Rao Traders");
        put(f, R.id.mob, "9876500099");
        put(f, R.id.email, "nisha@adharmoney.local");
        put(f, R.id.addr, "9 Mall Road");
        put(f, R.id.pin, "226010");
        // Position 1 of typeuser is the Distributor type, as the userType assertion checks.
        select(f, R.id.typeuser, 1);
        click(d, R.id.add);
        // store.user() is given the mobile number here and a user id elsewhere.
        Store.User u = server.store.user("9876500099");
        assertEquals("Distributor", u.userType);
        assertEquals("MD1001", u.parentId);
        assertEquals("S2", server.store.backOffice.members.get(u.userId).slabId);
        // The new member is listed first, at row 0. Logging in with the password the server
        // generated proves the account works.
        assertEquals("Rao Traders", read(row(d, 0), R.id.oname));
        login(u.userId, u.password);
    }

    @Test
    public void editingAChildSavesItsProfile() {
        Dashboard d = members("DT1001", "dist@123");
        // Edit fills the member form in the frame with RT1001's data. Only the name and address
        // change, so slab S3 must survive the save unchanged.
        tap(open(d, "RT1001"), R.id.edit);
        View f = frame(d);
        put(f, R.id.amountRangeTv, "Ravi K");
        put(f, R.id.addr, "14 Market Road");
        click(d, R.id.btn);
        Store.User u = server.store.user("RT1001");
        assertEquals("Ravi K", u.name);
        assertEquals("14 Market Road", u.address);
        assertEquals("S3", server.store.backOffice.members.get("RT1001").slabId);
        // RT1001 sits at position 2 of the list, and that entry carries the new name as well.
        assertEquals("Ravi K", child_list_Adap.history.get(2).getName());
    }

    @Test
    public void creditingAChildMovesMainBalancesAndRecordsBothSides() {
        Dashboard d = members("DT1001", "dist@123");
        // transfer opens the fund dialog on top of the member dialog; amt and rem are its amount
        // and remark.
        Dialog fund = tap(open(d, "RT1001"), R.id.transfer);
        put(fund.getWindow().getDecorView(), R.id.amt, "1000");
        put(fund.getWindow().getDecorView(), R.id.rem, "float");
        tap(fund, R.id.transferBtn);
        // 1000 moves from the giver to the child: DT1001 goes from 50000 to 49000 and RT1001 from
        // 5000 to 6000. Two transactions are written, the giver's debit first and the child's
        // credit second.
        assertEquals(49000, server.store.user("DT1001").main, 0.001);
        assertEquals(6000, server.store.user("RT1001").main, 0.001);
        Store.Txn out = server.store.transactions.get(0), in = server.store.transactions.get(1);
        assertEquals("Fund Transfer Debit DT1001", out.service + " " + out.crdr + " " + out.userId);
        assertEquals("Fund Transfer Credit RT1001", in.service + " " + in.crdr + " " + in.userId);
        // The child's row at position 2 shows the new balance with two decimals.
        assertEquals("Balance: ₹6000.00", read(row(d, 2), R.id.blnc));
    }

    @Test
    public void aTransferOfMoreThanTheGiverHoldsIsRefused() {
        Dashboard d = members("DT1001", "dist@123");
        Dialog fund = tap(open(d, "RT1001"), R.id.transfer);
        // 60000 is more than DT1001's 50000, so the credit is refused.
        put(fund.getWindow().getDecorView(), R.id.amt, "60000");
        tap(fund, R.id.transferBtn);
        assertEquals("Insufficient balance", dialogSnackbar(fund));
        // Two seconds pass on the main looper before the debit attempt, so the next snackbar read
        // is the one the debit raises.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // debit switches the dialog to taking money back from the child. 5001 is one more than
        // RT1001's 5000, so this is refused as well.
        tap(fund, R.id.debit);
        put(fund.getWindow().getDecorView(), R.id.amt, "5001");
        tap(fund, R.id.transferBtn);
        assertEquals("RT1001 has too low a balance", dialogSnackbar(fund));
        // Neither refused attempt changed a balance or wrote a transaction.
        assertEquals(50000, server.store.user("DT1001").main, 0.001);
        assertEquals(5000, server.store.user("RT1001").main, 0.001);
        assertEquals(0, server.store.transactions.size());
    }

    @Test
    public void theAutoCreditLimitIsSaved() {
        Dashboard d = members("DT1001", "dist@123");
        Dialog member = open(d, "RT1001");
        // On the member dialog, amt holds the auto-credit limit and the type spinner holds the
        // mode; position 0 is Active.
        put(member.getWindow().getDecorView(), R.id.amt, "2500");
        select(member.getWindow().getDecorView(), R.id.type, 0);
        tap(member, R.id.save);
        assertEquals("Active", server.store.backOffice.members.get("RT1001").autoCredit);
        assertEquals(2500, server.store.backOffice.members.get("RT1001").autoCreditLimit, 0.001);
        assertEquals("₹2500", read(row(d, 2), R.id.amt_ac));
    }

    @Test
    public void aDeactivatedChildCannotLogIn() {
        Dashboard d = members("DT1001", "dist@123");
        // Toggling the switch deactivates the child. Its row then reads Cancelled, and its login
        // is refused with the deactivation message.
        tap(open(d, "RT1001"), R.id.simpleSwitch);
        assertFalse(server.store.user("RT1001").active);
        assertEquals("Cancelled", read(row(d, 2), R.id.status));
        assertEquals("Your account is deactivated", snackbar(typeLogin("RT1001", "retail@123")));
    }

    @Test
    public void aRegeneratedPasswordLetsTheChildLogIn() {
        Dashboard d = members("DT1001", "dist@123");
        // password opens a confirm dialog, and yes regenerates the password. The new one is read
        // from the store; it must differ from the old one and must work for login.
        tap(tap(open(d, "RT1001"), R.id.password), R.id.yes);
        String password = server.store.user("RT1001").password;
        assertNotEquals("retail@123", password);
        login("RT1001", password);
    }

    @Test
    public void aChildsRechargeReportAndLedgerList() {
        Store.User u = server.store.user("RT1001");
        // One main-wallet prepaid entry and one DMT-wallet entry are recorded before the list
        // opens. Out of these two, the recharge report and the ledger report each count one row.
        server.store.record(u, "main", true, "Prepaid", "Airtel", "9876512345", 199, 0, "Success");
        server.store.record(u, "dmt", true, "DMT", "SBI", "1234567890", 1000, 10, "Success");
        Dashboard d = members("DT1001", "dist@123");
        Dialog member = open(d, "RT1001");
        tap(member, R.id.recrep);
        assertEquals(1, child_list_Adap.AlertDialog4.rv.getAdapter().getItemCount());
        tap(member, R.id.led_rep);
        assertEquals(1, child_list_Adap.AlertDialog5.rv.getAdapter().getItemCount());
    }

    @Test
    public void aRetailerSeesNoMemberTilesAndNoSlabs() {
        // A retailer has no children. The member tile, the report screen's child section and the
        // add button are hidden, and the slab setting answers with a snackbar.
        Dashboard d = login("RT1001", "retail@123");
        assertEquals(View.GONE, d.findViewById(R.id.adduser).getVisibility());
        click(d, R.id.report);
        assertEquals(View.GONE, d.findViewById(R.id.childll).getVisibility());
        click(d, R.id.setting);
        click(d, R.id.margin);
        assertEquals("Slabs are for distributors", snackbar(d));
        assertEquals(View.GONE, d.findViewById(R.id.fab).getVisibility());
    }
}
