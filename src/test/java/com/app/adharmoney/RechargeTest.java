/*
 * Drives the prepaid recharge screen under Robolectric: the dashboard tile, the number lookup,
 * amount and PIN, the confirmation dialog and the receipt. Afterwards it checks balances and
 * transactions in the in-memory server store. The static helpers here are shared with ReportTest,
 * which reuses typeFocused, later and tapInDialog to make a recharge of its own. Each test logs in
 * afresh through openTile. Steps follow the screen's order: the number comes first so the operator
 * and circle are filled, then amount and PIN, then a pause past the debounce before the submit
 * tap.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Activity.offers;
import com.app.adharmoney.fragment.prepaid_;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Store;

/** Prepaid recharge and its helpers: operator check, manual operator and circle, plans, R-offers. */
public class RechargeTest extends AppTestBase {

    /** Logs in, taps the Dashboard tile and returns the Mobile_Recharge it opens. */
    static Mobile_Recharge openTile(int tile) {
        // Every test uses the retailer account RT1001, whose main balance the refusal test expects
        // to stay at 5000.
        Dashboard d = login("RT1001", "retail@123");
        click(d, tile);
        return follow(d, Mobile_Recharge.class);
    }

    /** Types into the focused field, as a user does (the number fields act on focus). */
    static void typeFocused(Activity a, int id, String value) {
        a.findViewById(id).requestFocus();
        type(a, id, value);
        settle();
    }

    /** Lays out the list and taps the view with the id in the row at the position. */
    static void tapRow(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        // RecyclerView binds no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for an unbound position. This exact 1080
        // by 4000 pass binds the rows these tests tap before the lookup.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The id may name the row's own root view, in which case the row itself is clicked rather
        // than a child found inside it.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        settle();
    }

    /**
     * The newest dialog in these tests is the recharge confirmation that the submit tap opens.
     */
    static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /**
     * Reads a label from the newest dialog; an id that is not a TextView fails the cast.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Lets the form's tap debounce pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * An empty transaction list makes this get(-1) throw IndexOutOfBoundsException.
     */
    static Store.Txn lastTxn() {
        return server.store.transactions.get(server.store.transactions.size() - 1);
    }

    @Test
    public void prepaidRechargeFindsOperatorDebitsBalanceAndShowsReceipt() {
        Mobile_Recharge m = openTile(R.id.prepaid);
        typeFocused(m, R.id.mobile, "9876512345");
        assertEquals("Airtel", text(m, R.id.operator));
        assertEquals("Delhi NCR", text(m, R.id.statetv));
        // The first submit has no amount, so it only shows the field error; the pause below lets
        // the second submit through the debounce.
        click(m, R.id.login);
        assertEquals("Enter Amount", text(m, R.id.edit_amt));
        type(m, R.id.amt, "299");
        type(m, R.id.pin, "1234");
        later();
        click(m, R.id.login);
        assertEquals("9876512345", dialogText(R.id.mobile_number1));
        tapInDialog(R.id.proceedpay);
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        Store.Txn txn = lastTxn();
        // The 5000 starting balance minus the 299 recharge leaves 4701.
        assertEquals(4701, server.store.user("RT1001").main, 0.001);
        assertEquals("Prepaid Airtel Success", txn.service + " " + txn.operator + " " + txn.status);
        assertEquals("Transaction Success", text(t, R.id.status_txt));
        assertEquals(R.drawable.success, shadowOf(((ImageView) t.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals("₹ 299.00", text(t, R.id.rqamt));
        assertEquals("Mobile Number: 9876512345", text(t, R.id.number));
        assertEquals("Operator ID: " + txn.liveId, text(t, R.id.opid));
        assertEquals("Transaction ID: " + txn.id, text(t, R.id.tid));
        // Short month name, two-digit day, then time with an AM/PM marker and no year.
        assertTrue(text(t, R.id.date).matches("\\w{3} \\d\\d, \\d\\d:\\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void wrongPinAndTooLowBalanceAreRefused() {
        Mobile_Recharge m = openTile(R.id.prepaid);
        // Five digits fail the length check; the number is typed without focus, since only the
        // validation message is checked here.
        type(m, R.id.mobile, "98765");
        click(m, R.id.login);
        assertEquals("Enter valid mobile number", text(m, R.id.edit_mobile));
        later();
        typeFocused(m, R.id.mobile, "9876512345");
        type(m, R.id.amt, "299");
        type(m, R.id.pin, "9999");
        click(m, R.id.login);
        tapInDialog(R.id.proceedpay);
        assertEquals("Invalid transfer PIN", snackbar(m));
        // 5001 is one more than the 5000 balance, so this attempt passes the PIN and is refused on
        // balance.
        type(m, R.id.amt, "5001");
        type(m, R.id.pin, "1234");
        later();
        click(m, R.id.login);
        tapInDialog(R.id.proceedpay);
        assertEquals("Insufficient balance", snackbar(m));
        // Neither refusal moves money or adds a transaction row.
        assertEquals(5000, server.store.user("RT1001").main, 0.001);
        assertTrue(server.store.transactions.isEmpty());
    }

    @Test
    public void operatorAndCircleChosenByHand() {
        Mobile_Recharge m = openTile(R.id.prepaid);
        click(m, R.id.oprl);
        Operator o = follow(m, Operator.class);
        assertEquals(5, ((RecyclerView) o.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Position 1 is the second of the five operators; choosing it opens the circle list in
        // Browse_plan, where the second row is tapped.
        tapRow(o, R.id.recyclerView, 1, R.id.ll);
        Browse_plan circles = follow(o, Browse_plan.class);
        tapRow(circles, R.id.rv, 1, R.id.state_code);
        assertTrue(circles.isFinishing());
        assertEquals("Jio", text(m, R.id.operator));
        assertEquals("Mumbai", text(m, R.id.statetv));
        // The hand choices land in Mobile_Recharge's static oid and sid, both 2 for the second
        // rows.
        assertEquals("2 2", Mobile_Recharge.oid + " " + Mobile_Recharge.sid);
    }

    @Test
    public void browsingPlansFillsTheAmount() {
        Mobile_Recharge m = openTile(R.id.prepaid);
        typeFocused(m, R.id.mobile, "9876512345");
        click(m, R.id.plan);
        Browse_plan b = follow(m, Browse_plan.class);
        // The plan screen adds its category tabs as six children of the ll container, the first
        // labelled Unlimited; the list holds three plans.
        assertEquals("Unlimited", ((TextView) ((android.view.ViewGroup) b.findViewById(R.id.ll)).getChildAt(0)).getText().toString());
        assertEquals(6, ((android.view.ViewGroup) b.findViewById(R.id.ll)).getChildCount());
        assertEquals(3, ((RecyclerView) b.findViewById(R.id.rv)).getAdapter().getItemCount());
        tapRow(b, R.id.rv, 1, R.id.amount);
        // Tapping the second plan's amount writes 719 into the prepaid fragment's static amt field
        // and closes the plan screen.
        assertEquals("719", prepaid_.amt.getText().toString());
        assertTrue(b.isFinishing());
    }

    @Test
    public void rOffersFillTheAmount() {
        Mobile_Recharge m = openTile(R.id.prepaid);
        typeFocused(m, R.id.mobile, "9876512345");
        click(m, R.id.offer);
        offers o = follow(m, offers.class);
        assertEquals(2, ((RecyclerView) o.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Tapping the first of the two offers copies 179 into the amount field and closes the
        // offers screen.
        tapRow(o, R.id.rv, 0, R.id.amount);
        assertEquals("179", text(m, R.id.amt));
        assertTrue(o.isFinishing());
    }

    @Test
    public void aDownOperatorTappedInThePickerKeepsTheOperatorFound() {
        Mobile_Recharge m = openTile(R.id.prepaid);
        typeFocused(m, R.id.mobile, "9876512345");
        assertEquals("Airtel", text(m, R.id.operator));
        click(m, R.id.oprl);
        Operator o = follow(m, Operator.class);
        // Position 4 is the last of the five operators; the picker answers it with a snackbar and
        // stays open until back is tapped.
        tapRow(o, R.id.recyclerView, 4, R.id.ll);
        assertEquals("Currently this operator is down.", snackbar(o));
        click(o, R.id.back);
        type(m, R.id.amt, "299");
        type(m, R.id.pin, "1234");
        later();
        click(m, R.id.login);
        tapInDialog(R.id.proceedpay);
        // The recharge still goes to the operator found by the number lookup, not the one tapped
        // in the picker.
        assertEquals("Prepaid Airtel Success", lastTxn().service + " " + lastTxn().operator + " " + lastTxn().status);
    }
}
