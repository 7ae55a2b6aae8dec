/*
 * Robolectric tests of the distributor's slab screens, reached from the Dashboard's settings and
 * margin tiles after logging DT1001 in. slabs() opens the list, margins() opens the first slab's
 * dialog and one of its margin tiles, and save() edits one margin row and returns the snackbar
 * text. margin() reads the stored value back from server.store by slab id, margin kind and row.
 * That way each test checks both what the screen says and what the server kept. The list, row and
 * dialog helpers come from BackOfficeTest.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.app.adharmoney.Activity.Dashboard;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.BackOfficeApi;

import static com.app.adharmoney.BackOfficeTest.*;

/** Slabs and their margin tables, from settings' margin tile. */
public class BackOfficeSlabTest extends AppTestBase {
    /** Logs DT1001 in and opens its slab list. */
    static Dashboard slabs() {
        Dashboard d = login("DT1001", "dist@123");
        click(d, R.id.setting);
        click(d, R.id.margin);
        return d;
    }

    /** Opens the slab's dialog, taps one of its tiles and returns the margin rows' screen. */
    static Dashboard margins(int tile) {
        // Row 0 is slab S3, whose margins the margin tests read back.
        Dashboard d = slabs();
        slabRow(d, 0);
        tap(ShadowDialog.getLatestDialog(), tile);
        return d;
    }

    static void slabRow(Dashboard d, int position) {
        row(d, position).findViewById(R.id.rl).performClick();
        settle();
    }

    static BackOfficeApi.Margin margin(String slab, String kind, int row) {
        for (BackOfficeApi.Slab s : server.store.backOffice.slabs) {
            // Returns the first slab with that id, or null when none matches.
            if (s.slabId.equals(slab)) return s.margins.get(kind).get(row);
        }
        return null;
    }

    /** Types an amount into a margin row and taps its save. */
    static String save(Dashboard d, int position, String amount) {
        View row = row(d, position);
        put(row, R.id.et, amount);
        row.findViewById(R.id.save).performClick();
        // The snackbar carries the server's answer, an update or a refusal.
        return snackbar(d);
    }

    @Test
    public void slabsAreListedAddedEditedAndSwitchedOff() {
        Dashboard d = slabs();
        assertEquals(2, list(d).getAdapter().getItemCount());
        click(d, R.id.fab);
        Dialog add = ShadowDialog.getLatestDialog();
        put(add.getWindow().getDecorView(), R.id.amountRangeTv, "Retailer Bronze");
        put(add.getWindow().getDecorView(), R.id.desc, "Trial");
        tap(add, R.id.transferBtn);
        assertEquals(3, list(d).getAdapter().getItemCount());
        slabRow(d, 2);
        Dialog edit = tap(ShadowDialog.getLatestDialog(), R.id.edit);
        put(edit.getWindow().getDecorView(), R.id.amountRangeTv, "Retailer Copper");
        tap(edit, R.id.transferBtn);
        // The added slab is list row 2 but store entry 4, as the store holds more slabs than this
        // list shows.
        BackOfficeApi.Slab s = server.store.backOffice.slabs.get(4);
        assertEquals("DT1001 Retailer Copper Trial", s.owner + " " + s.slabName + " " + s.slabDetails);
        assertEquals("Retailer Copper", read(row(d, 2), R.id.amountRangeTv));
        slabRow(d, 2);
        // The switch turns the slab off, and its row then reads Cancel.
        tap(ShadowDialog.getLatestDialog(), R.id.simpleSwitch);
        assertFalse(s.active);
        assertEquals("Cancel", read(row(d, 2), R.id.status));
    }

    @Test
    public void rechargeMarginsShowWhatIReceiveAndSaveAnAmount() {
        Dashboard d = margins(R.id.recharge_m);
        assertEquals(4, list(d).getAdapter().getItemCount());
        assertEquals("Received: 3 | Commission | Percent", read(row(d, 0), R.id.rcvcom));
        // 2.8 is within the 3 received, so it is saved.
        assertEquals("Airtel margin updated", save(d, 0, "2.8"));
        assertEquals(2.8, margin("S3", "recharge", 0).amount, 0.001);
    }

    @Test
    public void aCommissionAboveWhatIReceiveIsRefused() {
        Dashboard d = margins(R.id.recharge_m);
        // 3.5 is above the 3 received, so it is refused and the stored 2.5 stays.
        assertEquals("Commission can't be more than yours: 3", save(d, 0, "3.5"));
        assertEquals(2.5, margin("S3", "recharge", 0).amount, 0.001);
    }

    @Test
    public void dmtAndAepsMarginsByRange() {
        Dashboard d = margins(R.id.dmt_m);
        assertEquals("₹ 100 - 1000", read(row(d, 0), R.id.amountRangeTv));
        assertEquals("Money Transfer margin updated", save(d, 0, "10"));
        assertEquals(10, margin("S3", "dmt", 0).amount, 0.001);
        // Back returns to the slab list so another margin tile can be opened.
        d.onBackPressed();
        settle();
        slabRow(d, 0);
        tap(ShadowDialog.getLatestDialog(), R.id.aeps_margin);
        assertEquals("Cash Withdrawal", read(row(d, 1), R.id.nameTv));
        save(d, 1, "8");
        assertEquals(8, margin("S3", "aeps", 1).amount, 0.001);
    }

    @Test
    public void denominationMarginsAreSaved() {
        Dashboard d = margins(R.id.denom);
        assertEquals("Jio [₹ 239-299 ]", read(row(d, 1), R.id.amountRangeTv));
        save(d, 1, "3");
        assertEquals(3, margin("S3", "denom", 1).amount, 0.001);
    }

    @Test
    public void payoutMarginsAreSaved() {
        Dashboard d = margins(R.id.settlement);
        assertEquals("₹ 100-25000", read(row(d, 0), R.id.amountRangeTv));
        save(d, 0, "6");
        assertEquals(6, margin("S3", "payout", 0).amount, 0.001);
    }

    @Test
    public void dmtValidationMarginsShowTheSlabWithNoRows() {
        Dashboard d = margins(R.id.dmt_validation);
        assertEquals("Retailer Gold", read(frame(d), R.id.head));
        // Validation margins have no rows: the head shows the slab name and no adapter is set.
        assertNull(list(d).getAdapter());
    }
}
