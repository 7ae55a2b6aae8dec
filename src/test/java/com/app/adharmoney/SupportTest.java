/*
 * Robolectric tests of the support, complaint, call-me and edit-profile screens that Dashboard
 * opens, run against the seeded local test server in server.store. Each test goes through start(),
 * which runs the launcher so the general data lands in prefs and then logs RT1001 in. It then
 * clicks view ids to move between fragments in R.id.frame and checks either the views or what the
 * server stored. list() forces a RecyclerView to lay out so its rows exist as children, and page()
 * finds one tab's view among editprofie's child fragments.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.Adapter.transaction_history_adapter;
import com.app.adharmoney.Dto.Response.transaction_historyres_dto;
import com.app.adharmoney.fragment.bank_account;
import com.app.adharmoney.fragment.editprofie;
import com.app.adharmoney.fragment.frag_call_me_request;
import com.app.adharmoney.fragment.shop;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.Store;

public class SupportTest extends AppTestBase {
    /** Starts the launcher (it loads the support contacts and states) and logs RT1001 in. */
    private static Dashboard start() {
        // The launcher has to run before login: the support numbers and mails checked later come
        // from the general data it saves.
        Robolectric.buildActivity(Lockscreen.class).setup();
        settle();
        return login("RT1001", "retail@123");
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // A RecyclerView creates row views only during layout, so measuring it exactly at 1000 by
        // 4000 px and laying it out makes every row that fits a child; getChildAt(0) is then the
        // first row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static String text(View v, int id) {
        // Throws NullPointerException if the id is not found under v and ClassCastException if the
        // view is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void supportPageListsCompanyAccountsWithQrAndSocialLinks() {
        Dashboard d = start();
        click(d, R.id.support);
        click(d, R.id.imgll);
        RecyclerView rv = list(d.findViewById(R.id.frame));
        // The server's company accounts give two rows; the test expects the first to carry IFSC
        // SBIN0000691 and a QR button, and the second to hide its QR button.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("SBIN0000691", text(rv.getChildAt(0), R.id.ifsc));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.openQR).getVisibility());
        rv.getChildAt(0).findViewById(R.id.openQR).performClick();
        // The QR button opens a dialog, which becomes ShadowDialog's latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(d, R.id.fb_btn);
        // The Facebook button starts a view intent whose data is the page link, read here from the
        // next started intent.
        assertEquals("https://www.facebook.com/adharmoney.local", nextStarted(d).getDataString());
    }

    @Test
    public void supportPageClosesItsLoaderWhenTheServerFails() {
        Dashboard d = start();
        // the company account list then fails on the server, which answers with an error status
        server.store.wallet = null;
        click(d, R.id.support);
        // The latest dialog is the loader the page opened for its request; the test expects the
        // error answer to have dismissed it rather than leaving it showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void contactUsShowsTheGeneralNumbersAndMails() {
        Dashboard d = start();
        click(d, R.id.support);
        click(d, R.id.call);
        // no2 shows a number from the general data saved during start().
        assertEquals("0120-4000000", text(d, R.id.no2));
        click(d, R.id.call1);
        Intent dial = nextStarted(d);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());

        // Popping the contact page off the back stack brings the support page back, so the mail
        // button is found by the next click.
        d.getSupportFragmentManager().popBackStackImmediate();
        click(d, R.id.mail);
        assertEquals("sales@adharmoney.local", text(d, R.id.mailid2));
        click(d, R.id.mail1);
        assertEquals("mailto:support@adharmoney.local", nextStarted(d).getDataString());
    }

    @Test
    public void disputeOnAHistoryRowShowsInComplaints() {
        Store.User u = server.store.user("RT1001");
        // The recharge is recorded before start(), so the server already holds it, and its id and
        // time can be put into the row built below.
        Store.Txn t = server.store.record(u, "main", true, "Recharge", "Airtel", "9876543210", 199, 0, "Success");
        Dashboard d = start();
        // a row of the history list, as the history fragment binds it
        transaction_historyres_dto.Record row = new Gson().fromJson("{\"transactionId\":\"" + t.id + "\",\"transactionNumber\":\"" + t.id
                + "\",\"transactionTime\":\"" + t.time / 1000 + "\",\"operatorName\":\"Airtel\",\"operatorType\":\"Prepaid\","
                + "\"accountNumber\":\"9876543210\",\"transactionAmount\":\"199.00\",\"status\":\"Success\"}", transaction_historyres_dto.Record.class);
        // The history list is built by hand with the app's adapter instead of opening the history
        // screen. Its id is rv because list() looks the list up with findViewById on the list
        // itself, which matches the view's own id.
        RecyclerView history = new RecyclerView(d);
        history.setId(R.id.rv);
        history.setLayoutManager(new LinearLayoutManager(d));
        history.setAdapter(new transaction_history_adapter(d, Collections.singletonList(row)));
        // Tapping the row opens the details dialog, its dispute button opens a second dialog, and
        // send posts the message; settle() lets that request reach the server before the store is
        // checked.
        list(history).getChildAt(0).findViewById(R.id.rl).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.dispute).performClick();
        Dialog dispute = ShadowDialog.getLatestDialog();
        ((EditText) dispute.findViewById(R.id.msg)).setText("Recharge not received");
        dispute.findViewById(R.id.send).performClick();
        settle();
        assertEquals(1, server.store.profile.disputes.size());

        click(d, R.id.report);
        click(d, R.id.complain);
        RecyclerView rv = list(d.findViewById(R.id.frame));
        // The complaints page shows the new dispute as its first row with the transaction id, the
        // typed message and the status Pending.
        assertEquals("Trans ID : " + t.id, text(rv.getChildAt(0), R.id.tid));
        assertEquals("Recharge not received", text(rv.getChildAt(0), R.id.msg));
        assertEquals("Pending", text(rv.getChildAt(0), R.id.status));
    }

    @Test
    public void callMeRequestIsAddedToTheList() {
        Dashboard d = start();
        d.load_fragment(new frag_call_me_request());
        settle();
        // The server starts with one call-me request for this user.
        assertEquals(1, list(d.findViewById(R.id.frame)).getAdapter().getItemCount());
        click(d, R.id.fab);
        // The fab's dialog keeps its message box and apply button in static fields of
        // AlertDialog2, which the test fills and clicks directly.
        frag_call_me_request.AlertDialog2.msg.setText("Call me about DMT limits");
        frag_call_me_request.AlertDialog2.apply.performClick();
        settle();
        RecyclerView rv = list(d.findViewById(R.id.frame));
        assertEquals(2, rv.getAdapter().getItemCount());
        // The list is read again after the save: it grows from 1 to 2 rows, and the new request
        // comes first.
        assertEquals("Call me about DMT limits", text(rv.getChildAt(0), R.id.msg));
    }

    /** The view of the tab set's page that the fragment class shows. */
    private static View page(Dashboard d, Class<?> tab) {
        // This assumes the fragment in R.id.frame is editprofie, and it throws ClassCastException
        // if it is not. It returns null when the tab's fragment has not been created yet, so the
        // tests move the view pager to a tab with setCurrentItem before calling page().
        editprofie tabs = (editprofie) d.getSupportFragmentManager().findFragmentById(R.id.frame);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * page must be a tab view that page() actually found; a null page or a missing id throws
     * NullPointerException.
     */
    private static void type(View page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    @Test
    public void shopAddressAndBankAccountAreSaved() {
        Dashboard d = start();
        d.load_fragment(new editprofie());
        settle();
        editprofie.viewPager.setCurrentItem(1);
        settle();
        View shop = page(d, shop.class);
        type(shop, R.id.city, "Noida");
        type(shop, R.id.district, "Gautam Buddh Nagar");
        type(shop, R.id.addr, "B-12 Sector 18");
        type(shop, R.id.pin, "201301");
        ((Spinner) shop.findViewById(R.id.state)).setSelection(1);
        shop.findViewById(R.id.submit).performClick();
        settle();
        // The shop tab reports its save with a toast, while the bank tab below uses a snackbar.
        assertEquals("Shop details updated", toast());
        assertEquals("2", server.store.profile.details.get("RT1001").shop.get("shopState").getAsString());

        // The pager is moved to tab 2 only after the shop save is checked, and the bank page is
        // looked up only after the move.
        editprofie.viewPager.setCurrentItem(2);
        settle();
        View bank = page(d, bank_account.class);
        type(bank, R.id.amountRangeTv, "Ravi Kumar");
        type(bank, R.id.bname, "State Bank of India");
        type(bank, R.id.acc, "12345678901");
        type(bank, R.id.bankBranchName, "Sector 18 Noida");
        type(bank, R.id.ifsc, "SBIN0001234");
        bank.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("Bank account updated", snackbar(d));
        assertEquals("12345678901", server.store.profile.details.get("RT1001").bank.get("accountNumber").getAsString());

        // opened again, the bank tab shows what was saved
        d.load_fragment(new editprofie());
        settle();
        editprofie.viewPager.setCurrentItem(2);
        settle();
        assertEquals("SBIN0001234", ((EditText) page(d, bank_account.class).findViewById(R.id.ifsc)).getText().toString());
    }

    @Test
    public void profileTabLoadsTheProfileAndSavesIt() {
        Dashboard d = start();
        d.load_fragment(new editprofie());
        settle();
        View profile = page(d, com.app.adharmoney.fragment.profile.class);
        assertEquals("Ravi Kumar", ((EditText) profile.findViewById(R.id.amountRangeTv)).getText().toString());
        // The city spinner is filled from the states and cities the launcher saved, then set to
        // the profile's city.
        assertEquals("New Delhi", ((Spinner) profile.findViewById(R.id.city)).getSelectedItem().toString());
        // The loader shown while the profile loads must be dismissed once the profile has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(profile, R.id.amountRangeTv, "Ravi Shankar");
        type(profile, R.id.pan, "ABCDE1234F");
        type(profile, R.id.aadhar, "234567890123");
        profile.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("Ravi Shankar", server.store.user("RT1001").name);
        // The test never sets gender, yet it expects the store to hold Male after the save, which
        // is the value the loaded profile form sends back.
        assertEquals("Male", server.store.profile.details.get("RT1001").gender);
    }
}
