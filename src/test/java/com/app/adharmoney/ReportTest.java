/*
 * Exercises the footer's history and the reports' tiles against the in-memory server store. Rows
 * are made either through a real prepaid recharge (loginAndRecharge) or seeded with seed, whose
 * day offset moves a row back in time so lists can be ordered and filtered by date. The static
 * helpers lay lists out before reading rows, drive the newest dialog, and pick dates in the
 * platform date picker. ReportFundTest and ShopTest reuse several of them. Assertions read text
 * straight from views, so each expected string pins both the value and its format.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.MarginRate;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Profit_report;
import com.app.adharmoney.Activity.Summary;
import com.app.adharmoney.Activity.Top_performer;
import com.app.adharmoney.fragment.frag_summary;
import com.app.adharmoney.fragment.historytab;
import com.app.adharmoney.fragment.profit_dth;
import com.app.adharmoney.fragment.margin_postpaid;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.BackOfficeApi;
import server.Store;

/** The footer's history and the reports' tiles. */
public class ReportTest extends AppTestBase {
    /**
     * Milliseconds in one day; days * DAY is computed as a long, so large offsets do not overflow
     * int.
     */
    static final long DAY = 86400000L;

    /** Logs RT1001 in and recharges 9876512345 (Airtel) with 299 from the prepaid tile; the Dashboard stays open. */
    static Dashboard loginAndRecharge() {
        // Uses RechargeTest's focus typing, debounce wait and dialog tap in that order, leaving
        // one successful 299 prepaid transaction in the store.
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.prepaid);
        Mobile_Recharge m = follow(d, Mobile_Recharge.class);
        RechargeTest.typeFocused(m, R.id.mobile, "9876512345");
        type(m, R.id.amt, "299");
        type(m, R.id.pin, "1234");
        RechargeTest.later();
        click(m, R.id.login);
        RechargeTest.tapInDialog(R.id.proceedpay);
        return d;
    }

    /** A payment recorded as its area records it, a day or more back when days > 0. */
    static Store.Txn seed(String userId, String service, String operator, String number, double amount, String status, int days) {
        // Recorded as a debit of the main wallet with zero commission; the live id "OP" plus the
        // number is what detail dialogs show.
        Store.Txn t = server.store.record(server.store.user(userId), "main", true, service, operator, number, amount, 0, status);
        t.liveId = "OP" + number;
        // With days 0 the row keeps the time it was recorded at; each extra day moves it one DAY
        // earlier.
        t.time -= days * DAY;
        return t;
    }

    static View frame(Dashboard d) {
        return BackOfficeTest.frame(d);
    }

    /** The list with the id in the root, laid out. */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Without this measure and layout pass no view holders are bound, and row would get null
        // back.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static View row(View root, int list, int position) {
        // A position outside the bound rows returns a null holder and throws here.
        return list(root, list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String read(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view with the id in the newest dialog and returns the newest dialog after. */
    static Dialog tap(int id) {
        // Returning the newest dialog after the tap hands back any dialog the tap opened, such as
        // the dispute form.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets text directly, with no focus change or key events.
     */
    static void put(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Picks the day in the open date picker. */
    static void pickDate(long millis) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Uses the default time zone. updateDate takes a 0-based month, as Calendar.MONTH gives,
        // so the fields pass through unchanged; the positive button then commits the pick.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Picks the day as both ends of the date-range dialog and applies it. */
    static void range(Dialog dialog, long millis) {
        // Both ends take the same day, which makes a one-day range.
        for (int id : new int[]{R.id.from, R.id.todate}) {
            dialog.findViewById(id).performClick();
            settle();
            pickDate(millis);
        }
        dialog.findViewById(R.id.transferBtn).performClick();
        settle();
    }

    /** Logs in and opens the footer's reports. */
    static Dashboard reports(String userId, String password) {
        Dashboard d = login(userId, password);
        click(d, R.id.report);
        return d;
    }

    @Test
    public void transactionHistoryListsFiltersAndTakesADispute() {
        // The postpaid row, seeded after the recharge, is listed first because the list puts the
        // newest row on top.
        Dashboard d = loginAndRecharge();
        Store.Txn recharge = server.store.transactions.get(0);
        seed("RT1001", "Postpaid", "Jio Postpaid", "9876598765", 450, "Success", 0);
        click(d, R.id.history);
        View f = frame(d);
        assertEquals(2, list(f, R.id.rv_history).getAdapter().getItemCount());
        assertEquals("Jio Postpaid", read(row(f, R.id.rv_history, 0), R.id.operator));
        // Narrowing the type menu to prepaid and applying it with transferBtn leaves only the
        // recharge.
        click(d, R.id.type_ll);
        tap(R.id.prepaid);
        tap(R.id.transferBtn);
        assertEquals(1, list(f, R.id.rv_history).getAdapter().getItemCount());
        View r = row(f, R.id.rv_history, 0);
        assertEquals("9876512345 Success", read(r, R.id.mob) + " " + read(r, R.id.status));
        r.findViewById(R.id.rl).performClick();
        settle();
        assertEquals(recharge.liveId, read(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lid));
        // The dispute tap returns the dispute dialog; sending it stores a dispute against the
        // recharge's id.
        Dialog dispute = tap(R.id.dispute);
        put(dispute, R.id.msg, "Not received by the customer");
        tap(R.id.send);
        assertEquals(recharge.id, server.store.profile.disputes.get(0).transactionId);
    }

    @Test
    public void aFailedRowOpenedAfterASuccessfulTransferOffersNoDisputeOrRefund() {
        // The failed recharge is seeded a day back, so it sorts below the transfer seeded now: row
        // 0 is the transfer and row 1 the failed recharge.
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 199, "Failed", 1);
        seed("RT1001", "DMT", "Money Transfer", "30200098765432", 2000, "Success", 0);
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.history);
        row(frame(d), R.id.rv_history, 0).findViewById(R.id.rl).performClick();
        settle();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, details.findViewById(R.id.refund).getVisibility());
        tap(R.id.back);
        row(frame(d), R.id.rv_history, 1).findViewById(R.id.rl).performClick();
        settle();
        assertEquals(View.GONE, details.findViewById(R.id.dispute).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.refund).getVisibility());
    }

    @Test
    public void aDthRowRefreshesItsBoxAndSharesItsReceipt() throws Exception {
        // Setting the first DTH customer to Deactive gives the refresh button a status to change.
        tataPlayCustomer().status = "Deactive";
        seed("RT1001", "DTH", "Tata Play", "1234567890", 350, "Success", 0);
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.history);
        row(frame(d), R.id.rv_history, 0).findViewById(R.id.rl).performClick();
        settle();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.refresh).getVisibility());
        tap(R.id.refresh);
        assertEquals("Active", tataPlayCustomer().status);
        // Sharing the receipt starts a chooser intent from the dashboard.
        tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(d).getAction());
    }

    private static server.RechargeApi.DthCustomer tataPlayCustomer() {
        return server.store.recharge.dthCustomers.get(0);
    }

    @Test
    public void rechargeHistoryFiltersByStatusAndTakesADispute() {
        seed("RT1001", "DTH", "Tata Play", "1234567890", 350, "Failed", 2);
        Store.Txn airtel = seed("RT1001", "Prepaid", "Airtel", "9876512345", 199, "Success", 1);
        seed("RT1001", "Payout", "IMPS", "50100012345678", 500, "Success", 0);
        Dashboard d = login("RT1001", "retail@123");
        // The history tab fragment is loaded straight into the dashboard and lists two of the
        // three seeded rows, leaving out the payout.
        d.load_fragment(new historytab());
        settle();
        View f = frame(d);
        assertEquals(2, list(f, R.id.rv).getAdapter().getItemCount());
        // Row 0 is the prepaid seeded one day back, newer than the DTH row two days back.
        row(f, R.id.rv, 0).findViewById(R.id.rl).performClick();
        settle();
        Dialog dispute = tap(R.id.dispute);
        put(dispute, R.id.msg, "Recharge not received");
        tap(R.id.send);
        assertEquals(airtel.id, server.store.profile.disputes.get(0).transactionId);
        click(d, R.id.status_ll);
        // Narrowing the status menu to failed leaves only the DTH row.
        tap(R.id.fail);
        assertEquals(1, list(f, R.id.rv).getAdapter().getItemCount());
        assertEquals("Tata Play Failed", read(row(f, R.id.rv, 0), R.id.operator) + " " + read(row(f, R.id.rv, 0), R.id.status));
    }

    @Test
    public void ledgerListsTheMainWalletByDate() {
        Store.Txn in = server.store.record(server.store.user("RT1001"), "main", false, "Fund Transfer", "Verma Distributors", "9876500002", 1000, 0, "Success");
        // This credit of 1000 is moved three days back, away from today's debit.
        in.time -= 3 * DAY;
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 199, "Success", 0);
        Dashboard d = reports("RT1001", "retail@123");
        click(d, R.id.ledger);
        View f = frame(d);
        View r = row(f, R.id.rv, 0);
        // Row 0 is today's debit, shown with a minus sign; its balance is 5000 + 1000 − 199 =
        // 5801.
        assertEquals("Airtel 9876512345 - ₹ 199.00 ₹ 5801.00", read(r, R.id.oname) + " " + read(r, R.id.mob) + " " + read(r, R.id.amt) + " " + read(r, R.id.bal));
        click(d, R.id.date_ll);
        // A one-day range three days back keeps only the credit, shown with a plus sign.
        range(ShadowDialog.getLatestDialog(), System.currentTimeMillis() - 3 * DAY);
        assertEquals(1, list(f, R.id.rv).getAdapter().getItemCount());
        assertEquals("Verma Distributors + ₹ 1000.00", read(row(f, R.id.rv, 0), R.id.oname) + " " + read(row(f, R.id.rv, 0), R.id.amt));
    }

    @Test
    public void dayBookSumsTheDay() {
        Store.Txn in = server.store.record(server.store.user("RT1001"), "main", false, "Fund Transfer", "Verma Distributors", "9876500002", 1000, 0, "Success");
        in.name = "DT1001";
        in.time -= DAY;
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 200, "Success", 0);
        Dashboard d = reports("RT1001", "retail@123");
        click(d, R.id.daybook);
        View f = frame(d);
        // Today's opening is 5000 plus yesterday's 1000, giving 6000; the 200 debit leaves a
        // closing of 5800, with the commission of 5 shown on its own.
        assertEquals("₹ 6000.00 ₹ 200.00 ₹ 5.00 ₹ 5800.00", read(f, R.id.opening) + " " + read(f, R.id.debit) + " " + read(f, R.id.commission) + " " + read(f, R.id.closing));
        click(d, R.id.date_ll);
        // Picking yesterday gives an opening of 5000, the 1000 credit as purchase, and a closing
        // of 6000.
        pickDate(System.currentTimeMillis() - DAY);
        assertEquals("₹ 5000.00 ₹ 1000.00 ₹ 6000.00", read(f, R.id.opening) + " " + read(f, R.id.purchase) + " " + read(f, R.id.closing));
    }

    @Test
    public void summaryShowsBankingThenPrepaid() {
        // A payout of 1000 from the aeps wallet with a charge of 5, shown in the banking section.
        server.store.record(server.store.user("RT1001"), "aeps", true, "Payout", "IMPS", "50100012345678", 1000, 5, "Success");
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 200, "Success", 0);
        Dashboard d = reports("RT1001", "retail@123");
        click(d, R.id.summary);
        Summary s = follow(d, Summary.class);
        assertEquals("Transaction: ₹ 1000.00 Surcharge: ₹ 5.00", text(s, R.id.transaction_payout) + " " + text(s, R.id.commission_payout));
        // The banking section shows first; switching the type to recharge and searching reveals
        // the prepaid section.
        click(s, R.id.type_ll);
        tap(R.id.recharge);
        tap(R.id.transferBtn);
        click(s, R.id.search_ll);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_pre).getVisibility());
        assertEquals("Transaction: ₹ 200.00 Commission: ₹ 5.00", text(s, R.id.transaction_rech) + " " + text(s, R.id.commission_rech));
    }

    @Test
    public void summarySectionsLoadWhenOpened() {
        server.store.record(server.store.user("RT1001"), "aeps", true, "Payout", "IMPS", "50100012345678", 1000, 5, "Success");
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 200, "Success", 0);
        Dashboard d = login("RT1001", "retail@123");
        frag_summary f = new frag_summary();
        d.load_fragment(f);
        settle();
        // Tapping each section loads its figures on demand, and the loader is no longer showing
        // once the prepaid figures arrive.
        click(d, R.id.rlpre);
        assertEquals("Transaction: ₹ 200.00 Commission: ₹ 5.00", text(d, R.id.transaction_rech) + " " + text(d, R.id.commission_rech));
        assertFalse(f.loader.isShowing());
        click(d, R.id.rlbank);
        assertEquals("Transaction: ₹ 1000.00 Surcharge: ₹ 5.00", text(d, R.id.transaction_payout) + " " + text(d, R.id.commission_payout));
    }

    @Test
    public void profitReportShowsOwnAndDownlineMargins() {
        // For the distributor, RT1001's 1000 recharge is downline business and its own 100
        // recharge is its own.
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 1000, "Success", 0);
        seed("DT1001", "Prepaid", "Airtel", "9876500002", 100, "Success", 0);
        Dashboard d = reports("DT1001", "dist@123");
        click(d, R.id.profit);
        Profit_report p = follow(d, Profit_report.class);
        assertEquals("₹ 3.00 ₹ 5.00", text(p, R.id.percent_my) + " " + text(p, R.id.percent_down));
        View r = row(p.getWindow().getDecorView(), R.id.rv, 0);
        assertEquals("Airtel ₹ 3.00", read(r, R.id.amountRangeTv) + " " + read(r, R.id.comm));
        click(p, R.id.fab);
        // A one-day range a day back holds neither recharge, so both figures drop to 0.00.
        range(ShadowDialog.getLatestDialog(), System.currentTimeMillis() - DAY);
        assertEquals("₹ 0.00 ₹ 0.00", text(p, R.id.percent_my) + " " + text(p, R.id.percent_down));
    }

    @Test
    public void dthProfitDialogShowsTheYearOfALateDecemberStartDate() {
        Dashboard d = reports("DT1001", "dist@123");
        click(d, R.id.profit);
        // Page 2 of the pager holds profit_dth; its fab is found among the child fragments of the
        // fragment in frmlayout.
        Profit_report p = follow(d, Profit_report.class);
        ((ViewPager) p.findViewById(R.id.pager)).setCurrentItem(2);
        settle();
        for (Fragment f : p.getSupportFragmentManager().findFragmentById(R.id.frmlayout).getChildFragmentManager().getFragments()) {
            if (f instanceof profit_dth) f.getView().findViewById(R.id.fab).performClick();
        }
        settle();
        Dialog dates = ShadowDialog.getLatestDialog();
        // A day in the last week of December is where a week-based year and the calendar year can
        // differ, so the from field must show the picked day's calendar year.
        tap(R.id.from);
        Calendar day = Calendar.getInstance();
        day.set(2025, Calendar.DECEMBER, 29);
        pickDate(day.getTimeInMillis());
        assertEquals("29-Dec-2025", read(dates.getWindow().getDecorView(), R.id.fromdd));
    }

    @Test
    public void marginRateShowsTheSlabByService() {
        BackOfficeApi.Margin postpaid = new BackOfficeApi.Margin();
        postpaid.operatorId = "11";
        postpaid.operatorName = "Airtel Postpaid";
        postpaid.commissionType = "1";
        postpaid.amountType = "1";
        postpaid.amount = 1.5;
        for (BackOfficeApi.Slab slab : server.store.backOffice.slabs) {
            // The extra postpaid margin is added under the recharge key of the slab that RT1001's
            // member record points to.
            if (slab.slabId.equals(server.store.backOffice.members.get("RT1001").slabId)) slab.margins.get("recharge").add(postpaid);
        }
        Dashboard d = reports("RT1001", "retail@123");
        click(d, R.id.margin);
        MarginRate m = follow(d, MarginRate.class);
        View root = m.getWindow().getDecorView();
        assertEquals(3, list(root, R.id.rv).getAdapter().getItemCount());
        View r = row(root, R.id.rv, 0);
        // The recharge page lists three rows; its first row shows the rate, the percent sign and
        // the commission type.
        assertEquals("Airtel 2.50 % Commission", read(r, R.id.operator) + " " + read(r, R.id.margin) + " " + read(r, R.id.type));
        // the pager built the Postpaid page before the reply too
        assertEquals(1, margin_postpaid.rv.getAdapter().getItemCount());
    }

    @Test
    public void topPerformersRankMembersAndANewSearchShowsOnlyItsRows() {
        // RT1003's recharge is a day back, RT1002 also has a DMT row of 2000, and RT1001 and
        // RT1002 recharge today.
        seed("RT1003", "Prepaid", "Airtel", "9876512345", 100, "Success", 1);
        server.store.record(server.store.user("RT1002"), "dmt", true, "DMT", "Money Transfer", "30200098765432", 2000, 10, "Success");
        seed("RT1001", "Prepaid", "Airtel", "9876512345", 299, "Success", 0);
        seed("RT1002", "Prepaid", "Jio", "9876598765", 499, "Success", 0);
        Dashboard d = reports("DT1001", "dist@123");
        click(d, R.id.performer);
        Top_performer t = follow(d, Top_performer.class);
        View root = t.getWindow().getDecorView();
        // The default view lists only the single DMT row.
        assertEquals(1, list(root, R.id.rv).getAdapter().getItemCount());
        assertEquals("Sita Store ₹ 2000.00", read(row(root, R.id.rv, 0), R.id.oname) + " " + read(row(root, R.id.rv, 0), R.id.amt));
        click(t, R.id.type_ll);
        tap(R.id.recharge);
        tap(R.id.transferBtn);
        click(t, R.id.search_ll);
        // The recharge search lists two rows even though three members have recharge rows.
        assertEquals(2, list(root, R.id.rv).getAdapter().getItemCount());
        assertEquals("Sita Store Ravi Telecom", read(row(root, R.id.rv, 0), R.id.oname) + " " + read(row(root, R.id.rv, 1), R.id.oname));
    }

    @Test
    public void invoicesListAsTheScreenStands() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.setting);
        click(d, R.id.invoice);
        // The invoice list shows eight rows for a freshly logged-in retailer.
        assertEquals(8, list(frame(d), R.id.rv).getAdapter().getItemCount());
    }
}
