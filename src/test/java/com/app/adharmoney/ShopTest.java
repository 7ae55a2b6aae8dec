package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Cart;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Product_detail;
import com.app.adharmoney.Activity.Product_list;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/**
 * Drives the shop screens: a home category's product list, the product detail with a chosen size
 * and colour, and the cart. The cart test changes the address and places an order paid from the
 * main balance. Results are checked in the in-memory store's carts and balances. category builds
 * Product_list straight from the intent extras a home tile sends, so most tests skip the home
 * screen. One test routes plain HTTP through the test server with JVM proxy properties, and
 * noProxy clears them after every test.
 */
public class ShopTest extends AppTestBase {
    @After
    public void noProxy() {
        // System properties outlive a test in the same JVM, so clearing them keeps the proxy from
        // reaching later tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Lays the list out and gives the row at the position. */
    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // The measure and layout pass binds rows so the holder lookup does not return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Product_list as a category tile on the home screen opens it. */
    static Product_list category(String id, String name) {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Product_list.class, new Intent().putExtra("subcat_name", name).putExtra("subcat_id", id)).setup().get();
    }

    @Test
    public void aHomeCategoryListsItsProducts() {
        Dashboard d = login("RT1001", "retail@123");
        NestedScrollView sv = d.findViewById(R.id.sv);
        // The category list lies below the ad block, so the view is scrolled and settled before
        // its rows are read.
        sv.scrollTo(0, d.findViewById(R.id.rl_Ad).getTop());
        settle();
        assertEquals("Fashion", text(row(d, R.id.vertical_list, 1), R.id.heading));
        // The tile is found by tag "21", the same category id that category() passes in other
        // tests.
        d.getWindow().getDecorView().findViewWithTag("21").performClick();
        Product_list list = follow(d, Product_list.class);
        assertEquals("T-shirts", text(list, R.id.amountRangeTv));
        View product = row(list, R.id.pro_list, 0);
        assertEquals("Cotton T-shirt", text(product, R.id.proname));
        assertEquals("₹479.2", text(product, R.id.dprice));
    }

    @Test
    public void aProductIsAddedToTheCartInTheSizeAndColourChosen() {
        login("RT1001", "retail@123");
        Product_list list = category("21", "T-shirts");
        settle();
        row(list, R.id.pro_list, 0).findViewById(R.id.ll).performClick();
        Product_detail p = follow(list, Product_detail.class);
        assertEquals("(20% OFF)", text(p, R.id.dtype));
        // Choosing the second size and second colour rows stores M and Navy on the cart item.
        row(p, R.id.size_rv, 1).findViewById(R.id.ll).performClick();
        row(p, R.id.color_rv, 1).findViewById(R.id.ll).performClick();
        row(p, R.id.size_rv, 1);
        row(p, R.id.color_rv, 1);
        click(p, R.id.add);
        assertEquals("Cotton T-shirt added to your cart", snackbar(p));
        assertEquals("M", server.store.shop.carts.get("RT1001").get(0).size);
        assertEquals("Navy", server.store.shop.carts.get("RT1001").get(0).color);
    }

    @Test
    public void theCartGoesToANewAddressAndIsPaidFromTheMainBalance() {
        // Points the JVM's plain-HTTP proxy at the test server on loopback for this test only.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        login("DT1001", "dist@123");
        Product_list list = category("12", "Power banks");
        settle();
        click(list, R.id.cart);
        Cart cart = follow(list, Cart.class);
        assertEquals("₹ 1049.00", text(cart, R.id.total));
        row(cart, R.id.cart_list, 0).findViewById(R.id.plus).performClick();
        settle();
        // The plus tap raises the quantity, and the total goes from 1049 to 2048.
        assertEquals("₹ 2048.00", text(cart, R.id.total));
        click(cart, R.id.change);
        // The address dialog exposes static fields; entering the PIN code fills the city before
        // apply builds the address line.
        Cart.AlertDialog2.house.setText("7");
        Cart.AlertDialog2.pin.setText("110001");
        settle();
        assertEquals("Central Delhi, Delhi", Cart.AlertDialog2.city.getText().toString());
        Cart.AlertDialog2.apply.performClick();
        settle();
        assertEquals("7, Ring Road, New Delhi, 110001", text(cart, R.id.addr_));
        click(cart, R.id.order);
        Dashboard d = follow(cart, Dashboard.class);
        // The order is paid from the main balance: 50000 − 2048 leaves 47952, and the cart is
        // emptied.
        assertEquals("₹ 47952.00", text(d, R.id.balance));
        assertTrue(server.store.shop.carts.get("DT1001").isEmpty());
        click(d, R.id.history);
        ReportTest.row(ReportTest.frame(d), R.id.rv_history, 0).findViewById(R.id.rl).performClick();
        settle();
        // The new history row's detail dialog lists the ordered item with the paid total.
        View item = ReportTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cart_list, 0);
        assertEquals("Power bank 10000 mAh ₹ 2048.00", text(item, R.id.amountRangeTv) + " " + text(item, R.id.price));
    }

    @Test
    public void anOrderBeyondTheMainBalanceIsRefused() {
        login("DT1001", "dist@123");
        // The balance is lowered to 1000, below the 1049 cart total, after login.
        server.store.user("DT1001").main = 1000;
        Product_list list = category("12", "Power banks");
        settle();
        click(list, R.id.cart);
        Cart cart = follow(list, Cart.class);
        click(cart, R.id.order);
        assertEquals("Insufficient balance", snackbar(cart));
        assertEquals(1000, server.store.user("DT1001").main, 0.001);
        // A refused order leaves both the balance and the single cart item in place.
        assertEquals(1, server.store.shop.carts.get("DT1001").size());
    }
}
