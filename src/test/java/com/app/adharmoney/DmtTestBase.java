package com.app.adharmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Beneficiary_list;
import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Remitter_number;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the money-transfer tests share: the money tile, the sender's list, its rows and dialogs, a transfer. */
public abstract class DmtTestBase extends AppTestBase {
    /** The seeded sender: limit 25000, 20000 left; Rakesh Lal (verified), Sunita Devi (not verified). */
    static final String SENDER = "9812300001";

    /** Logs in and taps the money tile. */
    static Remitter_number moneyTile(String userId, String password) {
        Dashboard d = login(userId, password);
        click(d, R.id.money);
        return follow(d, Remitter_number.class);
    }

    /** Types the sender's number and opens the list the search leads to. */
    static Beneficiary_list findSender(Remitter_number rn, String mobile) {
        type(rn, R.id.mob, mobile);
        click(rn, R.id.login);
        return follow(rn, Beneficiary_list.class);
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static int rows(Activity a) {
        return list(a, R.id.rv).getAdapter().getItemCount();
    }

    static View row(Activity a, int position) {
        return row(list(a, R.id.rv), position);
    }

    /** The row's view, with the list laid out tall enough to hold every row. */
    static View row(RecyclerView rv, int position) {
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(width, View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * From the sender's list: taps the row, types amount and PIN, submits (after the submit button's
     * 1.5 s guard), and types the OTP the sender got.
     */
    static void send(Beneficiary_list list, int position, String amount, String pin) {
        tap(row(list, position));
        Dialog transfer = dialog();
        type(transfer, R.id.amt, amount);
        type(transfer, R.id.pin, pin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(transfer.findViewById(R.id.submit));
        if (dialog() == transfer) return;
        type(dialog(), R.id.otp, server.store.otps.get("dmt:" + SENDER));
        tap(dialog().findViewById(R.id.transferBtn));
    }
}
