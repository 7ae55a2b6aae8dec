/*
 * Exercises bill payments end to end under Robolectric against the in-process server. It covers
 * the BBPS biller list with its fetch-and-pay screen; the dynamic bill pages for electricity,
 * water, FASTag, loan and landline; PAN registration with coupon purchase; and the insurance web
 * page. openElectricity() goes from Dashboard's BBPS tile to the electricity biller list. pageOf()
 * starts Dynamic_operator with a type, taps its first operator and builds the Mobile_Recharge page
 * that tap asks for. submitField() fills the page's first generated field and submits, and
 * enterPin() confirms the PIN dialog. Every balance is checked against RT1001's main wallet, which
 * starts at 5000.
 */
package com.app.adharmoney;

import static com.app.adharmoney.RechargeTest.lastTxn;
import static com.app.adharmoney.RechargeTest.later;
import static com.app.adharmoney.RechargeTest.tapInDialog;
import static com.app.adharmoney.RechargeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.AllBillPayment_B_Conect;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Dynamicoperator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator_new;
import com.app.adharmoney.Activity.Pan_card;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Activity.WebView_aeps;
import com.app.adharmoney.fragment.electricity_dynamic_page;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** BBPS billers, fetch and pay; the dynamic bill pages; PAN registration and coupons; insurance. */
public class BillTest extends AppTestBase {

    /** Dashboard's BBPS tile and the electricity category's biller list. */
    private static Operator_new openElectricity() {
        // Each step follows the activity that the previous click started.
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.bbps);
        AllBillPayment_B_Conect all = follow(d, AllBillPayment_B_Conect.class);
        click(all, R.id.electricity);
        return follow(all, Operator_new.class);
    }

    /** Dynamic_operator for the type as its code expects, its first operator, and that type's page with its controller. */
    static ActivityController<Mobile_Recharge> pageOf(String type) {
        // The from_ extra names the bill type. Electricity, Water, FASTag, LoanRepayment and
        // Landline are the values used here.
        login("RT1001", "retail@123");
        Dynamic_operator d = Robolectric.buildActivity(Dynamic_operator.class,
                new Intent(app(), Dynamic_operator.class).putExtra("from_", type)).setup().get();
        settle();
        // Taps the first operator row. The intent it starts must be for Mobile_Recharge, and the
        // controller is returned so that a test can recreate the page.
        tapRow(d, R.id.recyclerView, 0, R.id.recyclerview);
        Intent next = nextStarted(d);
        assertEquals(Mobile_Recharge.class.getName(), next.getComponent().getClassName());
        ActivityController<Mobile_Recharge> c = Robolectric.buildActivity(Mobile_Recharge.class, next).setup();
        settle();
        return c;
    }

    private static Mobile_Recharge openPage(String type) {
        return pageOf(type).get();
    }

    /** Types into the page's first generated field and submits it. */
    private static void submitField(Mobile_Recharge m, String value) {
        // dyn_ll holds the fields generated from the operator's parameters, each a
        // TextInputLayout; child 0 is the main account or number field.
        ViewGroup fields = m.findViewById(R.id.dyn_ll);
        ((TextInputLayout) fields.getChildAt(0)).getEditText().setText(value);
        click(m, R.id.login);
    }

    /**
     * The PIN dialog reuses amount_edt for the PIN.
     */
    private static void enterPin(String pin) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.amount_edt)).setText(pin);
        tapInDialog(R.id.transferBtn);
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    @Test
    public void bbpsBillersArePagedAndSearched() {
        Operator_new o = openElectricity();
        // The first page holds 10 billers. The list is measured at 1080 by 300 and scrolled far
        // down so that its end is reached and the next page loads, bringing the count to 12.
        assertEquals(10, count(o));
        RecyclerView rv = o.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 10000);
        settle();
        assertEquals(12, count(o));
        // Typing a biller's short name filters the list to two matches and relabels the heading.
        type(o, R.id.number, "bses");
        later();
        settle();
        assertEquals(2, count(o));
        assertEquals("Search result", text(o, R.id.text_all));
    }

    @Test
    public void bbpsBillIsFetchedAndPaidWithThePin() {
        Operator_new o = openElectricity();
        tapRow(o, R.id.rv, 0, R.id.rl);
        Dynamicoperator d = follow(o, Dynamicoperator.class);
        assertEquals("BSES Rajdhani Power Limited", text(d, R.id.operator));
        // Fetching with an empty CA number is refused with a prompt naming the field. Once the
        // number is set, the fetch fills bill_info with the bill the server holds.
        click(d, R.id.fetch);
        assertEquals("Enter CA Number", snackbar(d));
        ((EditText) ((ViewGroup) d.findViewById(R.id.params_ll)).getChildAt(0)).setText("100234567");
        later();
        click(d, R.id.fetch);
        assertEquals("Customer Name: Amit Verma\nBill Amount: ₹ 1245.50\nBill Date: 2026-11-20\nDue Date: 2026-12-10\nBill Number: BRPL2611045",
                text(d, R.id.bill_info));
        click(d, R.id.pay);
        // The wrong PIN 9999 is refused. Paying again with 1234 takes 1245.50 from 5000, leaving
        // 3754.5, and the bill's outstanding amount becomes 0.
        enterPin("9999");
        assertEquals("Invalid transfer PIN", snackbar(d));
        later();
        click(d, R.id.pay);
        enterPin("1234");
        Thankyou_recharge t = follow(d, Thankyou_recharge.class);
        assertEquals("Electricity Bill Payment ₹ 1245.50", text(t, R.id.title) + " " + text(t, R.id.rqamt));
        assertEquals(3754.5, server.store.user("RT1001").main, 0.001);
        assertEquals("Electricity Amit Verma", lastTxn().service + " " + lastTxn().name);
        assertEquals(0, server.store.bill.bills.get(0).amount, 0.001);
    }

    @Test
    public void dynamicBillPageFetchesAndPays() {
        Mobile_Recharge m = openPage("Electricity");
        // Op_list is the static operator list the page was chosen from; electricity has 12
        // operators.
        assertEquals(12, Dynamic_operator.Op_list.size());
        assertEquals("Electricity Bill", text(m, R.id.head));
        submitField(m, "100234567");
        // The fetch puts the customer name in amountRangeTv and the bill amount in amt.
        assertEquals("Amit Verma 1245.50", text(m, R.id.amountRangeTv) + " " + text(m, R.id.amt));
        click(m, R.id.pay);
        enterPin("1234");
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        assertEquals("Account Number: 100234567", text(t, R.id.number));
        assertEquals(3754.5, server.store.user("RT1001").main, 0.001);
        assertEquals(0, server.store.bill.bills.get(0).amount, 0.001);
    }

    @Test
    public void searchingBillersOfflineBeforeAnyListCameLeavesTheGridEmpty() {
        login("RT1001", "retail@123");
        // as in a new process, whose first list never came
        Dynamic_operator.model = null;
        // With no active network as well, no operator list can load. The search has nothing to
        // filter, and the grid keeps no adapter.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dynamic_operator d = Robolectric.buildActivity(Dynamic_operator.class,
                new Intent(app(), Dynamic_operator.class).putExtra("from_", "Electricity")).setup().get();
        type(d, R.id.search_et, "pow");
        assertNull(((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void aOneFieldBillFetchSendsNoSecondValueLeftFromTheOperatorBefore() {
        login("RT1001", "retail@123");
        Dynamic_operator d = Robolectric.buildActivity(Dynamic_operator.class,
                new Intent(app(), Dynamic_operator.class).putExtra("from_", "Electricity")).setup().get();
        settle();
        // Operator 4 has an extra field at child 2, filled with 4637 before submitting, so its
        // fetch sends a second value.
        tapRow(d, R.id.recyclerView, 4, R.id.recyclerview);
        Mobile_Recharge m = follow(d, Mobile_Recharge.class);
        ((TextInputLayout) ((ViewGroup) m.findViewById(R.id.dyn_ll)).getChildAt(2)).getEditText().setText("4637");
        submitField(m, "170012345678");
        assertEquals("Sachin Patil 2310.00", text(m, R.id.amountRangeTv) + " " + text(m, R.id.amt));
        // Back on the same Dynamic_operator, operator 0 has only one field. The static option2 on
        // electricity_dynamic_page must be empty after that fetch, so the earlier value is not
        // carried over.
        tapRow(d, R.id.recyclerView, 0, R.id.recyclerview);
        Mobile_Recharge n = follow(d, Mobile_Recharge.class);
        submitField(n, "100234567");
        assertEquals("Amit Verma 1245.50", text(n, R.id.amountRangeTv) + " " + text(n, R.id.amt));
        assertEquals("", electricity_dynamic_page.option2);
    }

    @Test
    public void waterBillIsPaidWithoutAFetch() {
        Mobile_Recharge m = openPage("Water");
        assertEquals("Water Bill", text(m, R.id.head));
        // Water has no fetch step: 412 is typed as the amount, and 5000 less 412 leaves 4588.
        submitField(m, "2345678901");
        type(m, R.id.amt, "412");
        click(m, R.id.pay);
        enterPin("1234");
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        assertEquals("Mobile Number: 2345678901", text(t, R.id.number));
        assertEquals(4588, server.store.user("RT1001").main, 0.001);
        assertEquals("Water Delhi Jal Board Harish Chand", lastTxn().service + " " + lastTxn().operator + " " + lastTxn().name);
    }

    @Test
    public void fastagIsPaidAManualAmountWithinTheBalance() {
        Mobile_Recharge m = openPage("FASTag");
        // The fetch shows the owner name, plus the tag's balance of 300.00 in bal inside the
        // frame. The amount is typed into amt2 by hand.
        submitField(m, "UP16BT4321");
        View page = m.findViewById(R.id.frame);
        assertEquals("Farhan Ali ₹ 300.00", text(m, R.id.amountRangeTv) + " " + ((TextView) page.findViewById(R.id.bal)).getText());
        // 9000 is more than the 5000 in main and is refused. 750 then goes through and leaves
        // 4250.
        type(m, R.id.amt2, "9000");
        click(m, R.id.pay);
        enterPin("1234");
        assertEquals("Insufficient balance", snackbar(m));
        type(m, R.id.amt2, "750");
        later();
        click(m, R.id.pay);
        enterPin("1234");
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        assertEquals("FASTag Bill Payment ₹ 750.00", text(t, R.id.title) + " " + text(t, R.id.rqamt));
        assertEquals(4250, server.store.user("RT1001").main, 0.001);
    }

    @Test
    public void loanRepaymentIsFetchedAndPaid() {
        Mobile_Recharge m = openPage("LoanRepayment");
        // The fetched 4200 is paid without typing an amount, leaving 800.
        submitField(m, "P4007654321");
        click(m, R.id.pay);
        enterPin("1234");
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        assertEquals("Loan Repayment Bill Payment ₹ 4200.00", text(t, R.id.title) + " " + text(t, R.id.rqamt));
        assertEquals(800, server.store.user("RT1001").main, 0.001);
    }

    @Test
    public void aLandlineBillPaidAsTheScreenTurnsIsTakenWithoutACrash() {
        // The controller is kept so that the page can be recreated in the middle of the payment.
        ActivityController<Mobile_Recharge> c = pageOf("Landline");
        submitField(c.get(), "01198765432");
        click(c.get(), R.id.pay);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.amount_edt)).setText("1234");
        // the server answers only once the screen is built again
        synchronized (server.store) {
            // The click and the recreate both run inside a block synchronized on server.store, so
            // any other code that locks the store waits until both are done.
            ShadowDialog.getLatestDialog().findViewById(R.id.transferBtn).performClick();
            c.recreate();
        }
        settle();
        // 4530 is 5000 less one landline payment of 470, so the payment was taken exactly once.
        assertEquals(4530, server.store.user("RT1001").main, 0.001);
    }

    @Test
    public void panRegistrationThenCouponsWithThePinOff() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.pan);
        Pan_card p = follow(d, Pan_card.class);
        // The registration fee of 107 is shown on the pay button.
        assertEquals("Pay ₹ 107", text(p, R.id.login));
        later();
        ((Spinner) p.findViewById(R.id.st)).setSelection(1, false);
        later();
        settle();
        // Position 1 of the state spinner loads that state's districts, and the first district is
        // selected.
        assertEquals("Gautam Buddh Nagar", ((Spinner) p.findViewById(R.id.dist)).getSelectedItem().toString());
        type(p, R.id.amountRangeTv, "Ravi Kumar");
        type(p, R.id.pan, "ABCPK1234L");
        type(p, R.id.aadhar, "234567890123");
        type(p, R.id.address, "12 Market Road");
        type(p, R.id.pincode, "201301");
        click(p, R.id.login);
        // Registration returns to Dashboard, and the server records the PSA id PSART1001 for
        // RT1001.
        assertEquals(Dashboard.class.getName(), nextStarted(p).getComponent().getClassName());
        assertEquals("PSART1001", server.store.bill.pan.psaIds.get("RT1001"));

        // With the transfer PIN off, a new Pan_card for the now-registered user hides the PIN row.
        // The coupon at position 3 costs 321 and is bought with no PIN.
        server.store.user("RT1001").transferPin = false;
        Pan_card c = Robolectric.buildActivity(Pan_card.class).setup().get();
        settle();
        assertEquals(View.GONE, c.findViewById(R.id.pinrl).getVisibility());
        later();
        ((Spinner) c.findViewById(R.id.coupons)).setSelection(3, false);
        later();
        assertEquals("321", text(c, R.id.amt));
        click(c, R.id.login);
        Thankyou_recharge t = follow(c, Thankyou_recharge.class);
        assertEquals("₹ 321.00", text(t, R.id.rqamt));
        assertEquals(5000 - 107 - 321, server.store.user("RT1001").main, 0.001);
    }

    @Test
    public void insuranceOpensThePartnerPage() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.insurance_new);
        // The web view loads the local server's insurance path, with the agent id as the query.
        WebView_aeps w = follow(d, WebView_aeps.class);
        assertEquals("http://127.0.0.1:" + server.port() + "/mobile/affiliate/insurance?agent=RT1001",
                shadowOf((WebView) w.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void couponCountBackToTheHintBuysNothing() {
        login("RT1001", "retail@123");
        // RT1001 is made a registered PSA directly in the store, so the screen opens on coupons.
        server.store.bill.pan.psaIds.put("RT1001", "PSART1001");
        server.store.user("RT1001").transferPin = false;
        Pan_card c = Robolectric.buildActivity(Pan_card.class).setup().get();
        settle();
        later();
        Spinner coupons = c.findViewById(R.id.coupons);
        coupons.setSelection(3, false);
        later();
        assertEquals("321", text(c, R.id.amt));
        // Moving back to position 0, the hint, leaves nothing to buy. The tap shows Select coupon
        // on edit_coupon, and main stays at 5000.
        coupons.setSelection(0, false);
        later();
        click(c, R.id.login);
        assertEquals("Select coupon", text(c, R.id.edit_coupon));
        assertEquals(5000, server.store.user("RT1001").main, 0.001);
    }
}
