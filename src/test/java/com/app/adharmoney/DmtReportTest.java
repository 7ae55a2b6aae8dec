/*
 * Covers the money-transfer screens reached from the DMT home screen, against the in-process
 * server. These are express accounts; the transfer receipt with its PDF share and print; the
 * history with its filters, receipt download and refund; the DMT ledger; and DMT fund transfers
 * between a distributor and a retailer. transferred() sends 1000 from SENDER to the first
 * beneficiary with PIN 1234, so later screens have an entry to show. RT1001's DMT wallet starts at
 * 3000: the ledger's 1990 after a 1010 debit and the refund back to 3000 both show it.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.adharmoney.Activity.Add_bank_express_Activity;
import com.app.adharmoney.Activity.Beneficiary_list;
import com.app.adharmoney.Activity.DMT_transactionHistory;
import com.app.adharmoney.Activity.Dmt_express_list;
import com.app.adharmoney.Activity.Remitter_number;
import com.app.adharmoney.Activity.Select_bankdmt;
import com.app.adharmoney.Activity.Thankyou_moneyTransfer;
import com.app.adharmoney.Activity.dmt_fundRcvd;
import com.app.adharmoney.Activity.dmt_fundTransfer;
import com.app.adharmoney.Activity.dmt_ledger;
import com.mazenrashed.printooth.ui.ScanningActivity;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Store;

/** Money transfer: express accounts, the receipt, history and refund, ledger, DMT funds. */
public class DmtReportTest extends DmtTestBase {
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the money screen, sends ₹ 1000 of the sender's to Rakesh Lal; returns the sender's list. */
    private static Beneficiary_list transferred(Remitter_number rn) {
        // The first beneficiary is the one whose name and account the receipt test checks.
        Beneficiary_list list = findSender(rn, SENDER);
        send(list, 0, "1000", "1234");
        return list;
    }

    @Test
    public void addAnExpressAccount() {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        click(rn, R.id.dmt_exp);
        Dmt_express_list accounts = follow(rn, Dmt_express_list.class);
        // One express account exists at the start. The bank list offers three banks, and the one
        // at row 2 is chosen.
        assertEquals(1, rows(accounts));
        click(accounts, R.id.add);
        Add_bank_express_Activity add = follow(accounts, Add_bank_express_Activity.class);
        click(add, R.id.bank);
        Select_bankdmt banks = follow(add, Select_bankdmt.class);
        assertEquals(3, list(banks, R.id.recyclerView).getAdapter().getItemCount());
        tap(row(list(banks, R.id.recyclerView), 2).findViewById(android.R.id.text1));
        type(add, R.id.amountRangeTv, "Ravi Kumar");
        type(add, R.id.acc, "000401234567");
        type(add, R.id.ifsc, "ICIC0000004");
        click(add, R.id.submit);
        // Saving returns to the account list, which now holds two, and the new account is the
        // second entry in the store.
        assertEquals(2, rows(follow(add, Dmt_express_list.class)));
        assertEquals("000401234567", server.store.dmt.express.get(1).account);
    }

    @Test
    public void sendToAnExpressAccount() {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        click(rn, R.id.dmt_exp);
        Dmt_express_list accounts = follow(rn, Dmt_express_list.class);
        tap(row(accounts, 0));
        // The row opens a dialog for the amount and PIN. 2000 plus a 20 charge is the 2020 total,
        // taken from the 3000 DMT wallet and leaving 980.
        type(dialog(), R.id.amt, "2000");
        type(dialog(), R.id.pin, "1234");
        tap(dialog().findViewById(R.id.submit));
        Thankyou_moneyTransfer done = follow(accounts, Thankyou_moneyTransfer.class);
        assertEquals("Transaction Success", text(done, R.id.status_txt));
        assertEquals("₹ 2020.00", text(done, R.id.totamt));
        assertEquals(980, server.store.user("RT1001").dmt, 0);
    }

    @Test
    public void receiptShowsTheTransferSharesAPdfAndFindsNoPrinter() throws Exception {
        Beneficiary_list list = transferred(moneyTile("RT1001", "retail@123"));
        Thankyou_moneyTransfer done = follow(list, Thankyou_moneyTransfer.class);
        Store.Txn t = server.store.transactions.get(0);
        assertEquals("Rakesh Lal", text(done, R.id.amountRangeTv));
        assertEquals("30012345678", text(done, R.id.acc));
        // The live id shown must be the one the store gave the transaction.
        assertEquals(t.liveId, text(done, R.id.lid));
        assertEquals("IMPS", text(done, R.id.mode));
        click(done, R.id.share);
        Intent share = null;
        // The share intent can arrive after the click returns. The loop therefore sleeps 20 ms and
        // idles the main looper up to 250 times, about five seconds, and leaves share null if
        // nothing came.
        for (int i = 0; i < 250 && share == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            share = nextStarted(done);
        }
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent pdf = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", pdf.getType());
        Uri stream = pdf.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is read from the app's cache under the URI's last path segment. It is decoded as
        // ISO-8859-1 so that each byte maps to one character and the header and trailer compare as
        // written.
        String written = new String(Files.readAllBytes(new File(done.getCacheDir(), stream.getLastPathSegment()).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(written.startsWith("%PDF-1.4") && written.endsWith("%%EOF\n"));
        click(done, R.id.print);
        // Print opens the printer scanning screen, which reports that no printer is found.
        follow(done, ScanningActivity.class);
        assertEquals("No printer found", toast());
    }

    @Test
    public void historyFiltersGivesTheReceiptAndRefundsAfterTheSendersOtp() throws Exception {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        transferred(rn);
        Store.Txn t = server.store.transactions.get(0);
        click(rn, R.id.history);
        DMT_transactionHistory history = follow(rn, DMT_transactionHistory.class);
        assertEquals(1, rows(history));
        click(history, R.id.status_ll);
        // Filtering on failed finds nothing while the only transfer succeeded. close3 clears that
        // filter, and the mobile filter on SENDER finds the transfer.
        tap(dialog().findViewById(R.id.fail));
        assertEquals("No transaction found", snackbar(history));
        click(history, R.id.close3);
        click(history, R.id.mob_ll);
        type(dialog(), R.id.amount_edt, SENDER);
        tap(dialog().findViewById(R.id.transferBtn));
        assertEquals(1, rows(history));
        assertEquals("Money Transfer", rowText(row(history, 0), R.id.operator));
        // the receipt is downloaded from the address the server gives
        tap(row(history, 0));
        Dialog details = dialog();
        tap(details.findViewById(R.id.print));
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The URI of the first download request is opened over HTTP. It must return a PDF that
        // names the beneficiary and account.
        Uri receipt = shadowOf(shadowOf(downloads).getRequest(0)).getUri();
        try (InputStream in = new URL(receipt.toString()).openStream()) {
            String pdf = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(pdf.startsWith("%PDF") && pdf.contains("Rakesh Lal, 30012345678"));
        }
        // refund: an OTP to the sender, then the DMT wallet and the sender's limit get it back
        tap(details.findViewById(R.id.refund));
        Dialog otp = dialog();
        tap(otp.findViewById(R.id.send));
        type(otp, R.id.otp, server.store.otps.get("refund:" + SENDER));
        tap(otp.findViewById(R.id.transferBtn));
        // 1010 is the 1000 sent plus its 10 charge. Returned to the wallet, it restores 3000, the
        // transaction turns Failed, and the sender's remaining limit is back at 20000.
        assertEquals("₹ 1010.00 refunded to your DMT wallet", toast());
        assertEquals(3000, server.store.user("RT1001").dmt, 0);
        assertEquals("Failed", t.status);
        assertEquals(20000, server.store.dmt.senders.get(0).remainingLimit, 0);
    }

    @Test
    public void ledgerListsTheDmtWalletsEntries() {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        transferred(rn);
        click(rn, R.id.ledger);
        dmt_ledger ledger = follow(rn, dmt_ledger.class);
        assertEquals(1, rows(ledger));
        // The ledger entry is the 1010 debit, which leaves 1990 of the 3000.
        assertEquals("- ₹ 1010.00", rowText(row(ledger, 0), R.id.amt));
        assertEquals("₹ 1990.00", rowText(row(ledger, 0), R.id.bal));
        assertEquals("Rakesh Lal", rowText(row(ledger, 0), R.id.oname));
    }

    @Test
    public void fundTransferredConfirmsAPendingCreditForTheReceiver() {
        // As DT1001, the sent list shows two fund transfers. The first stays pending until yes
        // confirms it.
        Remitter_number rn = moneyTile("DT1001", "dist@123");
        click(rn, R.id.transfer);
        dmt_fundTransfer sent = follow(rn, dmt_fundTransfer.class);
        assertEquals(2, rows(sent));
        assertEquals("Pending Credit", rowText(row(sent, 0), R.id.autocredit));
        tap(row(sent, 0));
        tap(dialog().findViewById(R.id.yes));
        assertEquals("Credited", rowText(row(sent, 0), R.id.autocredit));
        // RT1001's DMT wallet goes from 3000 to 4500, so the confirmed credit was 1500. It is
        // recorded as a Fund Transfer transaction.
        assertEquals(4500, server.store.user("RT1001").dmt, 0);
        assertEquals("Fund Transfer", server.store.transactions.get(0).service);
    }

    @Test
    public void fundReceivedListsWhoSentDmtFunds() {
        Remitter_number rn = moneyTile("RT1001", "retail@123");
        click(rn, R.id.fund_rcv);
        dmt_fundRcvd received = follow(rn, dmt_fundRcvd.class);
        assertEquals(2, rows(received));
        // Row 1 is the 2000 sent by the parent distributor.
        assertEquals("Verma Distributors", rowText(row(received, 1), R.id.oname));
        assertEquals("₹ 2000.00", rowText(row(received, 1), R.id.amt));
    }
}
