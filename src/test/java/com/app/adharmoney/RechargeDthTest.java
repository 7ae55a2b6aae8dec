/*
 * Exercises flows that end on Mobile_Recharge or Google_play and then a Thankyou_recharge screen:
 * postpaid bill fetch and pay, DTH top-up, plans and customer info, DTH service and connection
 * bookings, and Google Play. Helpers shared with RechargeTest and BillTest open tiles and tap list
 * rows and dialog buttons. dthPage() reaches the Tata Play DTH page for customer 1234567890. Each
 * flow is checked against the store: RT1001's main balance (which these tests take as 5000 at the
 * start), the last transaction, and the bill or customer record. Two tests hold the store's lock
 * around a tap, so the reply comes after the screen is destroyed or recreated.
 */
package com.app.adharmoney;

import static com.app.adharmoney.BillTest.pageOf;
import static com.app.adharmoney.RechargeTest.dialogText;
import static com.app.adharmoney.RechargeTest.lastTxn;
import static com.app.adharmoney.RechargeTest.openTile;
import static com.app.adharmoney.RechargeTest.tapInDialog;
import static com.app.adharmoney.RechargeTest.tapRow;
import static com.app.adharmoney.RechargeTest.typeFocused;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.adharmoney.Activity.AadharScanner;
import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Google_play;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.fragment.dth_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Postpaid bills, DTH recharge, plans and customer info, DTH services and connections, Google Play. */
public class RechargeDthTest extends AppTestBase {

    /** Dashboard's DTH tile, its first operator (Tata Play), and the DTH page it opens, with its controller. */
    private static ActivityController<Mobile_Recharge> dthPage() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.dth);
        Operator o = follow(d, Operator.class);
        tapRow(o, R.id.recyclerView, 0, R.id.ll);
        // Operator only starts the page, so the page is built here from that started intent. It is
        // kept as a controller so tests can pause, stop, destroy or recreate it.
        ActivityController<Mobile_Recharge> c = Robolectric.buildActivity(Mobile_Recharge.class, nextStarted(o)).setup();
        settle();
        // The tests below refer to 1234567890 as the DTH customer for the info and top-up checks.
        typeFocused(c.get(), R.id.mobile, "1234567890");
        return c;
    }

    private static Mobile_Recharge openDth() {
        return dthPage().get();
    }

    @Test
    public void postpaidBillIsFetchedAndPaid() {
        Mobile_Recharge m = openTile(R.id.postpaid);
        typeFocused(m, R.id.mobile, "9876512345");
        assertEquals("Airtel Postpaid", text(m, R.id.operator));
        click(m, R.id.bill);
        assertEquals("Rohit Sharma ATB2026110045 ₹ 648.60", dialogText(R.id.amountRangeTv) + " "
                + dialogText(R.id.BillNumber) + " " + dialogText(R.id.Dueamount));
        tapInDialog(R.id.send);
        // The ₹ 648.60 due appears in the amount field as 649, and 649 is what gets paid: 5000 −
        // 649 = 4351 on the main balance, and the stored bill's due drops to 0.
        assertEquals("649", text(m, R.id.amt));
        type(m, R.id.pin, "1234");
        click(m, R.id.login);
        tapInDialog(R.id.proceedpay);
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        assertEquals("₹ 649.00", text(t, R.id.rqamt));
        assertEquals(4351, server.store.user("RT1001").main, 0.001);
        assertEquals("Postpaid Rohit Sharma", lastTxn().service + " " + lastTxn().name);
        assertEquals(0, server.store.recharge.bills.get(0).dueamount, 0.001);
    }

    @Test
    public void dthRechargeTopsUpTheCustomer() {
        Mobile_Recharge m = openDth();
        assertEquals("Tata Play", text(m, R.id.operator));
        type(m, R.id.amt, "350");
        type(m, R.id.pin, "1234");
        click(m, R.id.login);
        tapInDialog(R.id.proceedpay);
        Thankyou_recharge t = follow(m, Thankyou_recharge.class);
        assertEquals("Mobile Number: 1234567890", text(t, R.id.number));
        assertEquals(4650, server.store.user("RT1001").main, 0.001);
        assertEquals("DTH Tata Play", lastTxn().service + " " + lastTxn().operator);
        // The customer's balance grows by the top-up, 120.50 (the figure customer info shows) +
        // 350 = 470.5, while main falls to 5000 − 350 = 4650.
        assertEquals(470.5, server.store.recharge.dthCustomers.get(0).balance, 0.001);
    }

    @Test
    public void dthPlansFillTheAmount() {
        Mobile_Recharge m = openDth();
        click(m, R.id.plan);
        Browse_plan b = follow(m, Browse_plan.class);
        // The plan page lists four children. Tapping the amount on row 1 writes 520 into the dth_
        // fragment's static amt field.
        assertEquals(4, ((android.view.ViewGroup) b.findViewById(R.id.ll)).getChildCount());
        tapRow(b, R.id.rv, 1, R.id.amount);
        assertEquals("520", dth_.amt.getText().toString());
    }

    @Test
    public void dthCustomerInfoShowsTheAccount() {
        Mobile_Recharge m = openDth();
        click(m, R.id.offer);
        assertEquals("Suresh Yadav ₹ 120.50 Active Hindi Basic HD", dialogText(R.id.amountRangeTv) + " "
                + dialogText(R.id.bal) + " " + dialogText(R.id.status) + " " + dialogText(R.id.plan));
    }

    @Test
    public void dthInfoRefusedAfterTheScreenIsLeftIsTakenWithoutACrash() {
        ActivityController<Mobile_Recharge> c = dthPage();
        // A different number replaces 1234567890, so the info request finds no customer. The test
        // has no assertion and passes if settle runs without an exception.
        type(c.get(), R.id.mobile, "1111111111");
        // the server answers, with no customer for this number, only once the screen is gone
        synchronized (server.store) {
            c.get().findViewById(R.id.offer).performClick();
            c.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void dthServiceAndNewConnectionAreBooked() {
        login("RT1001", "retail@123");
        // Each row holds the from_ extra, a label, and the fee that the page prefills and debits.
        // The balance is tracked across both rounds: 5000 − 199 = 4801, then 4801 − 1499 = 3302.
        String[][] cases = {{"DTHService", "service", "199"}, {"DTHConnection", "connection", "1499"}};
        double balance = 5000;
        for (String[] c : cases) {
            Dynamic_operator d = Robolectric.buildActivity(Dynamic_operator.class,
                    new Intent(app(), Dynamic_operator.class).putExtra("from_", c[0])).setup().get();
            settle();
            tapRow(d, R.id.recyclerView, 0, R.id.recyclerview);
            Mobile_Recharge m = follow(d, Mobile_Recharge.class);
            assertEquals(c[2], text(m, R.id.amt));
            click(m, R.id.scan);
            AadharScanner s = follow(m, AadharScanner.class);
            // The scanner's own started intent is answered with an XML scan result. The page
            // builds the address from house, loc, vtc and pc joined with commas, and the name goes
            // into the transaction.
            shadowOf(s).receiveResult(nextStarted(s), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                    "<PrintLetterBarcodeData name=\"Neha Gupta\" house=\"21\" loc=\"Sector 5\" vtc=\"Noida\" pc=\"201301\"/>"));
            assertEquals("21, Sector 5, Noida, 201301", text(m, R.id.address));
            type(m, R.id.mobile, "9811122233");
            type(m, R.id.pin, "1234");
            click(m, R.id.login);
            Thankyou_recharge t = follow(m, Thankyou_recharge.class);
            balance -= Double.parseDouble(c[2]);
            assertEquals("Debited: ₹ " + c[2] + ".00", text(t, R.id.crdr));
            assertEquals(balance, server.store.user("RT1001").main, 0.001);
            Store.Txn txn = lastTxn();
            assertEquals(c[0] + " Neha Gupta", txn.service + " " + txn.name);
        }
    }

    @Test
    public void aDthServiceBookedAsTheScreenTurnsIsTakenWithoutACrash() {
        // pageOf, taken from BillTest, opens the DTHService page as a controller; the form is then
        // filled by typing rather than by scanning.
        ActivityController<Mobile_Recharge> c = pageOf("DTHService");
        Mobile_Recharge m = c.get();
        type(m, R.id.amountRangeTv, "Neha Gupta");
        type(m, R.id.address, "21, Sector 5, Noida");
        type(m, R.id.mobile, "9811122233");
        type(m, R.id.pin, "1234");
        // the server answers only once the screen is built again
        synchronized (server.store) {
            m.findViewById(R.id.login).performClick();
            // The recreate happens inside the lock, so the booking reply lands on a rebuilt
            // screen. A main balance of 4801 = 5000 − 199 shows the fee was taken only once.
            c.recreate();
        }
        settle();
        assertEquals(4801, server.store.user("RT1001").main, 0.001);
    }

    @Test
    public void googlePlayRecharge() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.googleplay);
        Google_play g = follow(d, Google_play.class);
        type(g, R.id.mobile, "9876512345");
        type(g, R.id.amt, "500");
        type(g, R.id.pin, "1234");
        click(g, R.id.pay);
        Thankyou_recharge t = follow(g, Thankyou_recharge.class);
        assertEquals("₹ 500.00", text(t, R.id.rqamt));
        assertEquals(4500, server.store.user("RT1001").main, 0.001);
        // The last transaction must carry GooglePlay as its service and Google Play as its
        // operator, and main must fall to 5000 − 500 = 4500.
        assertEquals("GooglePlay Google Play", lastTxn().service + " " + lastTxn().operator);
    }
}
