/*
 * Robolectric tests of adding money to RT1001's main wallet, which starts at 5000, through each
 * gateway the Addmoney screen offers, plus the company QR and a move from AePS to the main wallet.
 * addmoney() opens the screen with the preset amount of 500, and pay() also picks a gateway and
 * taps Add money. Each test then plays the outside party's part: it returns a UPI app result,
 * fetches the test server's gateway URLs over HTTP with get(), or drives the WebView's client by
 * hand. Each test then checks the next screen and the main balance in the store.
 */
package com.app.adharmoney;

import static com.app.adharmoney.RechargeTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Addmoney;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.PaymentStatusActivity;
import com.app.adharmoney.Activity.PaymentgatewayFirst;
import com.app.adharmoney.Activity.QRCode;
import com.app.adharmoney.Activity.Thankyou_page;
import com.app.adharmoney.Activity.Thankyou_razorpay;
import com.app.adharmoney.Activity.WebViewActivity;
import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Adapter.upi_adapter;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Add money (the screen, a UPI app, UpiGateway, Razorpay, CCAvenue), the company's QR, AePS to main wallet. */
public class WalletTest extends AppTestBase {
    /** Opens Addmoney from the Dashboard's ₹ 500 tile. */
    private static Addmoney addmoney() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.add1);
        return follow(d, Addmoney.class);
    }

    /** Opens Addmoney, picks the gateway and taps Add money. */
    private static Addmoney pay(int gateway) {
        Addmoney a = addmoney();
        // A gateway has to be picked before Add money; without one the screen only shows a
        // snackbar, as the last test checks.
        click(a, gateway);
        click(a, R.id.addmoney);
        return a;
    }

    private static double main() {
        return server.store.user("RT1001").main;
    }

    private static String base() {
        // The local test server listens on the loopback address, and the gateway pages and return
        // URLs below are built on this base.
        return "http://127.0.0.1:" + server.port() + "/mobile/";
    }

    /** What a gateway's page fetches from the server. */
    private static String get(String url) throws Exception {
        // A real HTTP request to the test server, which can change server state (the gateway's
        // Response call credits the wallet); try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void addMoneyShowsTheAmountChargesAndGatewaysThatAreOn() {
        Addmoney a = addmoney();
        assertEquals("500", text(a, R.id.amt));
        assertEquals(View.VISIBLE, a.findViewById(R.id.upi).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cc).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.paytm).getVisibility());
        RecyclerView charges = a.findViewById(R.id.rv_charges);
        // Four charge rows are laid out, and the second row shows 0.5%.
        assertEquals(4, charges.getChildCount());
        assertEquals("0.5%", ((TextView) charges.getChildAt(1).findViewById(R.id.charges)).getText().toString());
    }

    @Test
    public void upiAppPaymentCreditsTheMainWallet() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "in.bank.upi";
        app.activityInfo.name = "in.bank.upi.Pay";
        app.activityInfo.nonLocalizedLabel = "Bank UPI";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "in.bank.upi";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);
        Addmoney a = pay(R.id.upi);
        // The app list is the RecyclerView held in a static field of Addmoney.AlertDialog.
        RecyclerView apps = Addmoney.AlertDialog.rv;
        apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        settle();
        // The confirmation shows ₹ 500.00, with no charge added for a UPI app.
        assertEquals("₹ 500.00", upi_adapter.AlertDialog.totamt.getText().toString());
        upi_adapter.AlertDialog.yes.performClick();
        Intent upi = nextStarted(a);
        assertEquals("in.bank.upi.Pay", upi.getComponent().getClassName());
        assertEquals("adharmoney@sbi", upi.getData().getQueryParameter("pa"));
        // the UPI app pays and answers as UPI apps do
        shadowOf(a).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response",
                "txnId=AXI0001&responseCode=00&Status=SUCCESS&txnRef=" + upi.getData().getQueryParameter("tr")));
        settle();
        Thankyou_page t = follow(a, Thankyou_page.class);
        assertEquals("Transaction Success", text(t, R.id.status_txt));
        // 5000 + 500 = 5500 once the server accepts the UPI response.
        assertEquals(5500, main(), 0.001);
    }

    @Test
    public void upiGatewayPageIsShownAndItsReturnOpensDashboard() throws Exception {
        WebViewActivity w = follow(pay(R.id.upigateway), WebViewActivity.class);
        WebView web = w.findViewById(R.id.web);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(base() + "pg/UpiGatewayPage?orderId=1002", page);
        // 502.50 is 500 plus 2.50, which is 0.5% of 500.
        assertEquals(true, get(page).contains("Rs 502.50"));
        // the gateway confirms the payment to the server, then its page returns to the app
        get(base() + "pg/Response?order_id=1002&order_status=Success");
        // The page's return is simulated by handing the server's base URL to the WebView client,
        // which then starts Dashboard.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base());
        assertEquals(Dashboard.class.getName(), nextStarted(w).getComponent().getClassName());
        // The main wallet gains the 500 ordered, not the 502.50 paid.
        assertEquals(5500, main(), 0.001);
    }

    @Test
    public void razorpayCheckoutThatDoesNotPayShowsTheFailure() {
        Thankyou_razorpay t = follow(pay(R.id.razorpay), Thankyou_razorpay.class);
        assertEquals("Transaction Failure", text(t, R.id.status_txt));
        // The failure page shows a total of ₹ 509, and the order stays Pending with the main
        // wallet unchanged at 5000.
        assertEquals("₹ 509", text(t, R.id.tot));
        assertEquals("Pending", server.store.wallet.orders.get(1).status);
        assertEquals(5000, main(), 0.001);
    }

    @Test
    public void ccavenueResultPageLeadsToPaymentStatus() throws Exception {
        PaymentgatewayFirst p = follow(pay(R.id.cc), PaymentgatewayFirst.class);
        Intent in = p.getIntent();
        String redirect = in.getStringExtra("redirect_url");
        // CCAvenue takes the payment and sends the result to redirect_url, which the WebView shows
        String html = get(redirect + "?order_id=" + in.getStringExtra("order_id") + "&order_status=Success");
        WebView web = p.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
        // onPageFinished makes the activity evaluate JavaScript on the page, and the test answers
        // that callback with the fetched HTML as if the script had returned the page's content.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(html);
        PaymentStatusActivity s = follow(p, PaymentStatusActivity.class);
        assertEquals("Transaction Successful!", text(s, R.id.textView1));
        assertEquals(5500, main(), 0.001);
    }

    @Test
    public void qrCodeShowsTheCompanyQr() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.scanll);
        QRCode q = follow(d, QRCode.class);
        // The screen shows no snackbar, so loading the QR did not fail.
        assertNull(snackbar(q));
        ImageView img = q.findViewById(R.id.img);
        // Picasso shows ic_picture, fetches the QR on its own threads and hands it over after its batch delay
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(img.getDrawable()).getCreatedFromResId() != 0 && System.currentTimeMillis() < end) later();
        assertEquals("the server's QR picture, not a resource", 0, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aepsWalletMovesToTheMainWallet() {
        Dashboard d = login("RT1001", "retail@123");
        click(d, R.id.aeps);
        activity_aeps a = follow(d, activity_aeps.class);
        click(a, R.id.wallet);
        activity_aeps.AlertDialog_transfer.mob_et.setText("700");
        activity_aeps.AlertDialog_transfer.apply.performClick();
        settle();
        assertEquals("Rs 700.00 moved to your main wallet", toast());
        // 5000 + 700 = 5700 in the main wallet, and the AePS balance drops from 2000 to 1300.
        assertEquals(5700, main(), 0.001);
        assertEquals(1300, server.store.user("RT1001").aeps, 0.001);
    }

    @Test
    public void addMoneyWithoutAMethodAsksForOne() {
        Addmoney a = addmoney();
        click(a, R.id.addmoney);
        assertEquals("Select Payment Method First", snackbar(a));
    }
}
