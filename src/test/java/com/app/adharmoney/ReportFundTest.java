/*
 * Checks the fund screens of the reports footer against the in-memory server store. It covers
 * sending a fund request to the parent account, listing and filtering requests received,
 * confirming a credit that waits, and listing funds received. Tests seed the store directly or go
 * through the UI, open the footer with ReportTest.reports, and read rows with ReportTest's row and
 * read, which lay the list out first. Balances are read back from the store to show which steps
 * move money and which do not.
 */
package com.app.adharmoney;

import static com.app.adharmoney.ReportTest.frame;
import static com.app.adharmoney.ReportTest.list;
import static com.app.adharmoney.ReportTest.read;
import static com.app.adharmoney.ReportTest.reports;
import static com.app.adharmoney.ReportTest.row;
import static com.app.adharmoney.ReportTest.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.app.adharmoney.Activity.Dashboard;

import org.junit.Test;

import server.ReportApi;
import server.Store;

/** The reports' fund tiles: requests made and received, transfers made (auto-credit) and received. */
public class ReportFundTest extends AppTestBase {
    @Test
    public void aFundRequestIsSentAndListedAndAutoCreditWaits() {
        Dashboard d = reports("DT1001", "dist@123");
        click(d, R.id.payment);
        click(d, R.id.fab);
        // The fab opens the request form in the dashboard's frame, and its three fields are filled
        // directly before submit.
        View f = frame(d);
        ((EditText) f.findViewById(R.id.amount)).setText("5000");
        ((EditText) f.findViewById(R.id.reference)).setText("UTR778899");
        ((EditText) f.findViewById(R.id.remark)).setText("stock");
        click(d, R.id.submit);
        ReportApi.FundRequest q = server.store.report.requests.get(0);
        // The request is addressed to MD1001, the distributor's parent in the store data, and
        // stays Pending.
        assertEquals("DT1001 MD1001 5000.0 Pending", q.userId + " " + q.to + " " + q.amount + " " + q.status);
        View r = row(frame(d), R.id.rv, 0);
        assertEquals("Gupta Enterprises ₹ 5000.00 Pending", read(r, R.id.ref_to) + " " + read(r, R.id.amt) + " " + read(r, R.id.status));
        Store.Txn out = server.store.transactions.get(0);
        // Submitting also records a pending debit for the parent that carries the request's live
        // id.
        assertEquals("MD1001 Debit Pending " + q.liveId, out.userId + " " + out.crdr + " " + out.status + " " + out.liveId);
        // The distributor's 50000 main balance is unchanged, so a request alone moves no money.
        assertEquals(50000, server.store.user("DT1001").main, 0.001);
    }

    @Test
    public void receivedFundRequestsAreListedByStatus() {
        addRequest("FR1001", "Approved");
        addRequest("FR1002", "Pending");
        Dashboard d = reports("MD1001", "master@123");
        click(d, R.id.rcv_paymnt);
        View f = frame(d);
        // Both seeded requests show until the status menu is narrowed to Pending, which leaves
        // FR1002 alone.
        assertEquals(2, list(f, R.id.rv).getAdapter().getItemCount());
        click(d, R.id.status_ll);
        tap(R.id.pending);
        assertEquals(1, list(f, R.id.rv).getAdapter().getItemCount());
        View r = row(f, R.id.rv, 0);
        assertEquals("Verma Distributors ₹ 3000.00 Pending", read(r, R.id.oname) + " " + read(r, R.id.amt) + " " + read(r, R.id.status));
    }

    private static void addRequest(String id, String status) {
        ReportApi.FundRequest q = new ReportApi.FundRequest();
        q.id = id;
        q.userId = "DT1001";
        q.to = "MD1001";
        q.amount = 3000;
        q.referenceId = "UTR" + id;
        q.status = status;
        // addDate is kept in seconds, while transaction times here are in milliseconds.
        q.addDate = System.currentTimeMillis() / 1000;
        server.store.report.requests.add(q);
    }

    /** MD1001's transfers after an auto-credit of 5000 to DT1001 that waits for confirmation (as AddFundRequest leaves it), its row's dialog confirmed. */
    static Dashboard confirmAutoCredit() {
        Store st = server.store;
        // Both legs are recorded at zero and given 5000 only afterwards, so recording moves
        // neither balance; money moves only when the credit is confirmed.
        Store.Txn out = st.record(st.user("MD1001"), "main", true, "Fund Transfer", "Verma Distributors", "9876500002", 0, 0, "Pending");
        Store.Txn in = st.record(st.user("DT1001"), "main", false, "Fund Transfer", "Gupta Enterprises", "9876500003", 0, 0, "Pending");
        out.amount = in.amount = 5000;
        // Both legs share the debit's id as live id, and autoCredits holds that same id to mark
        // the credit as waiting.
        out.liveId = in.liveId = out.id;
        st.report.autoCredits.add(out.id);
        Dashboard d = reports("MD1001", "master@123");
        click(d, R.id.transfer);
        assertEquals("Pending Credit", read(row(frame(d), R.id.rv, 0), R.id.autocredit));
        // Opening the first row's detail and answering yes in its dialog confirms the waiting
        // credit.
        row(frame(d), R.id.rv, 0).findViewById(R.id.rl).performClick();
        settle();
        tap(R.id.yes);
        return d;
    }

    @Test
    public void aPendingAutoCreditIsConfirmedAndTheChildBalanceGrows() {
        Store st = server.store;
        View f = frame(confirmAutoCredit());
        // The child goes from 50000 to 55000, and the giver ends at 195000 once the 5000 leaves.
        assertEquals(55000, st.user("DT1001").main, 0.001);
        assertEquals(195000, st.user("MD1001").main, 0.001);
        assertEquals("Credited", read(row(f, R.id.rv, 0), R.id.autocredit));
    }

    @Test
    public void aConfirmationNeedsTheGiversBalance() {
        // 4000 is below the 5000 to be credited, so confirmation is refused and the row keeps its
        // pending label.
        server.store.user("MD1001").main = 4000;
        Dashboard d = confirmAutoCredit();
        assertEquals("Insufficient balance", snackbar(d));
        assertEquals(50000, server.store.user("DT1001").main, 0.001);
        assertEquals("Pending Credit", read(row(frame(d), R.id.rv, 0), R.id.autocredit));
    }

    @Test
    public void fundsReceivedListTheGiver() {
        Store st = server.store;
        st.record(st.user("MD1001"), "main", true, "Fund Transfer", "Verma Distributors", "9876500002", 2500, 0, "Success");
        // The remark is set on the credit leg only, the one the receiver's list shows.
        st.record(st.user("DT1001"), "main", false, "Fund Transfer", "Gupta Enterprises", "9876500003", 2500, 0, "Success").remark = "float";
        Dashboard d = reports("DT1001", "dist@123");
        click(d, R.id.fund_rcv);
        View r = row(frame(d), R.id.rv, 0);
        // The balance column reads 50000 plus the 2500 received, which gives 52500.
        assertEquals("Gupta Enterprises ₹ 2500.00 ₹ 52500.00 float", read(r, R.id.oname) + " " + read(r, R.id.amt) + " " + read(r, R.id.bal) + " " + read(r, R.id.remark));
        // Received rows hide the auto-credit label that the giver's transfer list uses.
        assertEquals(View.GONE, r.findViewById(R.id.autocredit).getVisibility());
    }
}
