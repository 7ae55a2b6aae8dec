package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/**
 * Money transfer (DMT): senders with their limits and beneficiaries, transfers from the DMT wallet,
 * refunds, express accounts, the DMT history and ledger, and DMT funds moved between users.
 */
public class DmtApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String MOBILE = "[6-9][0-9]{9}";

    public static class Sender {
        public String id, name, mobile, aadhaar;
        public double totalLimit, remainingLimit;
        public List<Beneficiary> beneficiaries = new ArrayList<>();
    }

    public static class Beneficiary {
        public String id, name, mobile, account, bankId, ifsc;
        public boolean verified;
    }

    /** A bank for DMT; express marks the banks that take express transfers. ifsc: its branch for GetIfscCode. */
    public static class Bank {
        public String bankId, bankName, ifsc;
        public boolean express;
    }

    /** A user's own account for express transfers. */
    public static class Account {
        public String id, userId, name, account, ifsc, bankId;
    }

    /** Charges: a flat one for verifying an account, percent (at least minimum) on a transfer. */
    public static class Charges {
        public double verification, percent, minimum;
    }

    /** Which sender a transfer was made for (the history's mobile filter, the refund's OTP). */
    public static class Transfer {
        public String txnId, senderMobile;
    }

    /** DMT funds one user moved to another; a pending credit reaches the receiver once the sender confirms it. */
    public static class Fund {
        public String id, from, to, remark;
        public double amount, fromBalance, toBalance;
        public long time;
        public boolean pending;
    }

    /** This area's state, seeded from data.json's "dmt". */
    public static class Data {
        public double senderLimit;
        public Charges charges = new Charges();
        public List<Bank> banks = new ArrayList<>();
        public List<Sender> senders = new ArrayList<>();
        public List<Account> express = new ArrayList<>();
        public List<Fund> funds = new ArrayList<>();
        public List<Transfer> transfers = new ArrayList<>();
        /** Senders whose eKYC is done and who wait for the OTP, by request id. */
        public Map<String, Sender> kyc = new HashMap<>();
        public int seq = 1000;
    }

    static void register(Server s) {
        Store st = s.store;
        s.secured("dmt/GetSenderInfo", r -> {
            String mobile = r.str("senderMobile");
            if (!mobile.matches(MOBILE)) return fail("Enter a valid mobile number");
            Sender x = sender(st, mobile);
            JsonObject a = success(x == null ? "Sender is not registered" : "Sender found");
            a.addProperty("isRegister", x == null ? "No" : "Yes");
            a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
            a.addProperty("commissionAmount", money(st.dmt.charges.verification));
            if (x == null) return a;
            JsonObject d = new JsonObject();
            d.addProperty("senderId", x.id);
            d.addProperty("senderName", x.name);
            d.addProperty("senderMobile", x.mobile);
            d.addProperty("senderTotalLimit", money(x.totalLimit));
            d.addProperty("senderRemainingLimit", money(x.remainingLimit));
            a.add("senderDetails", d);
            JsonArray list = new JsonArray();
            for (Beneficiary b : x.beneficiaries) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("name", b.name);
                o.addProperty("mobile", b.mobile);
                o.addProperty("account", b.account);
                o.addProperty("bank", bank(st, b.bankId).bankName);
                o.addProperty("ifsc", b.ifsc);
                o.addProperty("isVerified", b.verified ? "1" : "0");
                list.add(o);
            }
            a.add("beneficiaryList", list);
            return a;
        });
        s.secured("dmt/SenderEkyc", r -> {
            String mobile = r.str("senderMobile"), name = r.str("senderName").trim();
            if (!mobile.matches(MOBILE)) return fail("Enter a valid mobile number");
            if (name.isEmpty()) return fail("Enter the sender's name");
            if (!r.str("aadhaarNumber").matches("[2-9][0-9]{11}")) return fail("Enter a valid Aadhaar number");
            if (sender(st, mobile) != null) return fail("Sender is already registered");
            if (!captured(r.str("pidData"))) return fail("Biometric capture failed, try again");
            Sender x = new Sender();
            x.name = name;
            x.mobile = mobile;
            x.aadhaar = r.str("aadhaarNumber");
            String id = "KYC" + next(st);
            st.dmt.kyc.put(id, x);
            JsonObject a = success("eKYC done for " + name);
            a.addProperty("RequestID", id);
            return a;
        });
        s.secured("dmt/GetSenderOtp", r -> {
            Sender x = st.dmt.kyc.get(r.str("KYCRequestId"));
            if (x == null || !x.mobile.equals(r.str("senderMobile"))) return fail("Complete the sender's eKYC first");
            st.newOtp("sender", x.mobile);
            JsonObject a = success("OTP sent to " + x.mobile);
            a.addProperty("OTPRequestId", "OTP" + next(st));
            return a;
        });
        s.secured("dmt/SenderRegistration", r -> {
            Sender x = st.dmt.kyc.get(r.str("KYCRequestId"));
            if (x == null || !x.mobile.equals(r.str("senderMobile"))) return fail("Complete the sender's eKYC first");
            if (!st.useOtp("sender", x.mobile, r.str("otp"))) return fail("Invalid OTP");
            st.dmt.kyc.remove(r.str("KYCRequestId"));
            x.id = "S" + next(st);
            x.totalLimit = x.remainingLimit = st.dmt.senderLimit;
            st.dmt.senders.add(x);
            return success("Sender " + x.name + " registered");
        });
        s.secured("dmt/GetDmtBank", r -> banks(st, false));
        s.secured("dmt/GetExpressDmtBank", r -> banks(st, true));
        s.secured("dmt/GetIfscCode", r -> {
            Bank b = bank(st, r.str("bankId"));
            if (b == null) return fail("Select the bank");
            JsonObject a = success("");
            a.addProperty("ifsc", b.ifsc);
            return a;
        });
        s.secured("dmt/BeneficiaryRegistration", r -> {
            Sender x = sender(st, r.str("senderMobile"));
            if (x == null) return fail("Sender is not registered");
            String account = r.str("beneficiaryAccountNo").trim(), ifsc = r.str("beneficiaryIfsc").trim().toUpperCase(Locale.ROOT);
            String refused = account(st, r.str("beneficiaryName"), account, ifsc, r.str("bankId"), false);
            if (refused != null) return fail(refused);
            if (!r.str("beneficiaryMobile").matches(MOBILE)) return fail("Enter a valid mobile number");
            for (Beneficiary b : x.beneficiaries) {
                if (b.account.equals(account) && b.ifsc.equals(ifsc)) return fail("Beneficiary is already added");
            }
            Beneficiary b = new Beneficiary();
            b.id = "B" + next(st);
            b.name = r.str("beneficiaryName").trim();
            b.mobile = r.str("beneficiaryMobile");
            b.account = account;
            b.bankId = r.str("bankId");
            b.ifsc = ifsc;
            x.beneficiaries.add(b);
            return success("Beneficiary " + b.name + " added");
        });
        s.secured("dmt/GetOtp", r -> {
            Sender x = sender(st, r.str("senderMobile"));
            if (x == null) return fail("Sender is not registered");
            st.newOtp("dmt", x.mobile);
            JsonObject a = success("OTP sent to " + x.mobile);
            a.addProperty("OTPRequestId", "OTP" + next(st));
            return a;
        });
        s.secured("dmt/VerifyBeneficiary", r -> {
            Sender x = sender(st, r.str("senderMobile"));
            Beneficiary b = beneficiary(x, r.str("beneficiaryId"));
            if (b == null) return fail("Beneficiary not found");
            if (b.verified) return fail("Account is already verified");
            double charge = st.dmt.charges.verification;
            if (r.user.dmt < charge) return fail("Insufficient DMT balance");
            if (!st.useOtp("dmt", x.mobile, r.str("otp"))) return fail("Invalid OTP");
            Store.Txn t = st.record(r.user, "dmt", true, "DMT", "Account Verification", b.account, charge, 0, "Success");
            t.name = b.name;
            t.liveId = rrn();
            t.remark = "Account verified";
            b.verified = true;
            JsonObject a = success("Account of " + b.name + " verified");
            a.addProperty("Beneficiary", b.name);
            a.addProperty("currentBalance", r.user.main);
            return a;
        });
        s.secured("dmt/DeleteBeneficiary", r -> {
            Sender x = sender(st, r.str("senderMobile"));
            Beneficiary b = beneficiary(x, r.str("beneficiaryId"));
            if (b == null) return fail("Beneficiary not found");
            x.beneficiaries.remove(b);
            return success("Beneficiary " + b.name + " deleted");
        });
        s.secured("dmt/PaymentTransfer", r -> {
            Sender x = sender(st, r.str("senderMobile"));
            Beneficiary b = beneficiary(x, r.str("beneficiaryId"));
            if (b == null) return fail("Beneficiary not found");
            double amount = r.num("amount");
            if (amount > 5000) return fail("A transfer can be at most ₹ 5000");
            String refused = payable(st, r, amount);
            if (refused != null) return fail(refused);
            if (amount > x.remainingLimit) return fail("Sender's remaining limit is ₹ " + money(x.remainingLimit));
            if (!st.useOtp("dmt", x.mobile, r.str("otp"))) return fail("Invalid OTP");
            Store.Txn t = pay(st, r, "Money Transfer", b.name, b.account, b.bankId, amount);
            x.remainingLimit -= amount;
            Transfer link = new Transfer();
            link.txnId = t.id;
            link.senderMobile = x.mobile;
            st.dmt.transfers.add(link);
            return receipt(t, r);
        });
        s.secured("dmt/ExpressBankAccountList", r -> {
            List<Account> mine = new ArrayList<>();
            for (Account e : st.dmt.express) {
                if (e.userId.equals(r.user.userId)) mine.add(e);
            }
            JsonArray list = new JsonArray();
            for (Account e : r.page(mine)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.id);
                o.addProperty("name", e.name);
                o.addProperty("account", e.account);
                o.addProperty("ifsc", e.ifsc);
                o.addProperty("bankId", e.bankId);
                list.add(o);
            }
            JsonObject a = success("");
            a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
            a.add("beneficiaryList", list);
            return a;
        });
        s.secured("dmt/VerifyExpressBankAccount", r -> {
            String account = r.str("beneficiaryAccountNo").trim(), ifsc = r.str("beneficiaryIfsc").trim().toUpperCase(Locale.ROOT);
            String refused = account(st, r.str("beneficiaryName"), account, ifsc, r.str("bankId"), true);
            if (refused != null) return fail(refused);
            for (Account e : st.dmt.express) {
                if (e.userId.equals(r.user.userId) && e.account.equals(account)) return fail("Account is already added");
            }
            Account e = new Account();
            e.id = "E" + next(st);
            e.userId = r.user.userId;
            e.name = r.str("beneficiaryName").trim();
            e.account = account;
            e.ifsc = ifsc;
            e.bankId = r.str("bankId");
            st.dmt.express.add(e);
            return success("Account of " + e.name + " verified and added");
        });
        s.secured("dmt/expressPaymentTransfer", r -> {
            Account e = null;
            for (Account o : st.dmt.express) {
                if (o.id.equals(r.str("dmtAccountId")) && o.userId.equals(r.user.userId)) e = o;
            }
            if (e == null) return fail("Account not found");
            double amount = r.num("amount");
            String refused = payable(st, r, amount);
            if (refused != null) return fail(refused);
            return receipt(pay(st, r, "Express Transfer", e.name, e.account, e.bankId, amount), r);
        });
        s.secured("dmt/DmtTransactionHistory", r -> {
            long[] span = r.span();
            long from = span[0], to = span[1];
            String status = r.str("status"), key = r.str("mobileNumber");
            List<Store.Txn> found = new ArrayList<>();
            for (Store.Txn t : st.transactions) {
                if (!t.userId.equals(r.user.userId) || !"DMT".equals(t.service) || t.time < from || t.time >= to) continue;
                if (!status.isEmpty() && !status.equals(t.status)) continue;
                Transfer link = transfer(st, t.id);
                if (!key.isEmpty() && !key.equals(t.number) && (link == null || !key.equals(link.senderMobile))) continue;
                found.add(0, t);
            }
            if (found.isEmpty() && r.num("index") == 0) return fail("No transaction found");
            JsonArray list = new JsonArray();
            for (Store.Txn t : r.page(found)) {
                JsonObject o = new JsonObject();
                o.addProperty("transactionId", t.id);
                o.addProperty("transactionNumber", t.id);
                o.addProperty("transactionTime", String.valueOf(t.time / 1000));
                o.addProperty("serviceId", "0");
                o.addProperty("operatorName", t.operator);
                o.addProperty("operatorType", "DMT");
                o.addProperty("accountNumber", t.number);
                o.addProperty("transactionAmount", money(t.amount));
                o.addProperty("liveId", t.liveId);
                o.addProperty("status", t.status);
                list.add(o);
            }
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("record", list);
            return a;
        });
        s.secured("dmt/DmtTransactionHistory/downloadreceipt", r -> {
            Store.Txn t = txn(st, r);
            if (t == null) return fail("Transaction not found");
            JsonObject a = success("");
            a.addProperty("url", "http://127.0.0.1:" + s.port() + "/mobile/dmt/receipt?transactionId=" + t.id);
            return a;
        });
        s.open("dmt/receipt", r -> {
            Store.Txn t = null;
            for (Store.Txn o : st.transactions) {
                if (o.id.equals(r.query.get("transactionId")) && "DMT".equals(o.service)) t = o;
            }
            if (t == null) return fail("Transaction not found");
            JsonObject a = new JsonObject();
            a.addProperty("$pdf", ProfileApi.pdf(t.operator + " receipt", "Transaction " + t.id, "To " + t.name + ", " + t.number,
                    "Amount Rs. " + money(t.amount) + ", charge Rs. " + money(t.charge), "Bank reference " + t.liveId, "Status " + t.status));
            return a;
        });
        s.secured("dmt/RefundPayment", r -> {
            Store.Txn t = txn(st, r);
            Transfer link = t == null ? null : transfer(st, t.id);
            if (link == null || !"Success".equals(t.status)) return fail("This transaction can't be refunded");
            st.newOtp("refund", link.senderMobile);
            JsonObject a = success("OTP sent to the sender's mobile " + link.senderMobile);
            a.addProperty("currentBalance", money(r.user.main));
            return a;
        });
        s.secured("dmt/RefundPayment/verifyOtp", r -> {
            Store.Txn t = txn(st, r);
            Transfer link = t == null ? null : transfer(st, t.id);
            if (link == null || !"Success".equals(t.status)) return fail("This transaction can't be refunded");
            if (!st.useOtp("refund", link.senderMobile, r.str("otp"))) return fail("Invalid OTP");
            t.status = "Failed";
            t.remark = "Refunded";
            Store.Txn c = st.record(r.user, "dmt", false, "DMT", "Refund", t.number, t.amount + t.charge, 0, "Refund");
            c.name = t.name;
            c.liveId = t.id;
            c.remark = "Refund of " + t.id;
            Sender x = sender(st, link.senderMobile);
            if (x != null) x.remainingLimit += t.amount;
            JsonObject a = success("₹ " + money(c.amount) + " refunded to your DMT wallet");
            a.addProperty("currentBalance", money(r.user.main));
            return a;
        });
        s.secured("dmt/DmtLadgerReport", r -> {
            long[] span = r.span();
            long from = span[0], to = span[1];
            List<Store.Txn> found = new ArrayList<>();
            for (Store.Txn t : st.transactions) {
                if (t.userId.equals(r.user.userId) && "dmt".equals(t.wallet) && t.time >= from && t.time < to) found.add(0, t);
            }
            if (found.isEmpty() && r.num("index") == 0) return fail("No entry found");
            JsonArray list = new JsonArray();
            for (Store.Txn t : r.page(found)) {
                JsonObject o = new JsonObject();
                o.addProperty("transactionNumber", t.id);
                o.addProperty("transactionTime", String.valueOf(t.time / 1000));
                o.addProperty("transactionType", t.crdr);
                o.addProperty("outletName", t.name == null ? "null" : t.name + ":" + t.number);
                o.addProperty("transactionAmount", money(Math.abs(t.closingBalance - t.openingBalance)));
                o.addProperty("userBalance", money(t.closingBalance));
                o.addProperty("status", t.status);
                o.addProperty("remark", t.remark == null ? t.operator : t.remark);
                list.add(o);
            }
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("record", list);
            return a;
        });
        s.secured("dmt/DmtFundTransferHistory", r -> funds(st, r, true));
        s.secured("dmt/DmtFundReceiveHistory", r -> funds(st, r, false));
    }

    /**
     * Confirms a pending DMT fund credit that the caller sent: the receiver's DMT balance grows by it.
     * ReportApi's FundTransferHistory/updateStatus hands the DMT fund ids, "DF...", to this.
     */
    static JsonObject confirm(Store st, Server.Request r) {
        Fund f = null;
        for (Fund o : st.dmt.funds) {
            if (o.id.equals(r.str("transactionId"))) f = o;
        }
        if (f == null || !f.from.equals(r.user.userId)) return fail("Transaction not found");
        if (!f.pending) return fail("This amount is already credited");
        Store.User to = st.user(f.to);
        Store.Txn t = st.record(to, "dmt", false, "Fund Transfer", "DMT Fund", r.user.mobile, f.amount, 0, "Success");
        t.name = r.user.outletName;
        t.liveId = f.id;
        t.remark = f.remark;
        f.pending = false;
        f.toBalance = to.dmt;
        JsonObject a = success("₹ " + money(f.amount) + " credited to " + to.outletName);
        a.addProperty("autoCredit", "Credited");
        return a;
    }

    private static JsonObject funds(Store st, Server.Request r, boolean sent) {
        List<Fund> found = new ArrayList<>();
        for (Fund f : st.dmt.funds) {
            if ((sent ? f.from : f.to).equals(r.user.userId)) found.add(0, f);
        }
        if (found.isEmpty() && r.num("index") == 0) return fail("No fund " + (sent ? "transfer" : "received") + " found");
        JsonArray list = new JsonArray();
        for (Fund f : r.page(found)) {
            Store.User other = st.user(sent ? f.to : f.from);
            JsonObject o = new JsonObject();
            o.addProperty("transactionId", f.id);
            o.addProperty("transactionNumber", f.id);
            o.addProperty("transactionTime", String.valueOf(f.time));
            o.addProperty("outletName", other.outletName);
            o.addProperty("mobileNumber", other.mobile);
            o.addProperty("transactionAmount", money(f.amount));
            o.addProperty("userBalance", money(sent ? f.fromBalance : f.toBalance));
            o.addProperty("remark", f.remark);
            o.addProperty("autoCredit", f.pending ? "Pending Credit" : "Credited");
            list.add(o);
        }
        JsonObject a = success("");
        a.addProperty("currentBalance", money(r.user.main));
        a.add("record", list);
        return a;
    }

    private static JsonObject banks(Store st, boolean express) {
        JsonArray list = new JsonArray();
        for (Bank b : st.dmt.banks) {
            if (express && !b.express) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bankId", b.bankId);
            o.addProperty("bankName", b.bankName);
            list.add(o);
        }
        JsonObject a = success("");
        a.add("bankList", list);
        return a;
    }

    /** Why an account can't be added, or null. */
    private static String account(Store st, String name, String account, String ifsc, String bankId, boolean express) {
        Bank b = bank(st, bankId);
        if (b == null || (express && !b.express)) return "Select the bank";
        if (name.trim().isEmpty()) return "Enter the account holder's name";
        if (!account.matches("[0-9]{9,18}")) return "Enter a valid account number";
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") || !ifsc.startsWith(b.ifsc.substring(0, 4))) return "IFSC is not of " + b.bankName;
        return null;
    }

    /** Why the caller can't pay the amount (mode, PIN, DMT balance), or null. */
    private static String payable(Store st, Server.Request r, double amount) {
        if (amount <= 0) return "Enter a valid amount";
        if (!r.str("paymentMode").matches("IMPS|NEFT")) return "Select the transfer mode";
        if (r.user.transferPin && !r.user.pin.equals(r.str("transferPin"))) return "Invalid transfer PIN";
        if (r.user.dmt < amount + charge(st, amount)) return "Insufficient DMT balance";
        return null;
    }

    private static Store.Txn pay(Store st, Server.Request r, String operator, String name, String account, String bankId, double amount) {
        Store.Txn t = st.record(r.user, "dmt", true, "DMT", operator, account, amount, charge(st, amount), "Success");
        t.name = name;
        t.liveId = rrn();
        t.remark = r.str("paymentMode") + " to " + bank(st, bankId).bankName;
        return t;
    }

    private static JsonObject receipt(Store.Txn t, Server.Request r) {
        JsonObject a = success("₹ " + money(t.amount) + " sent to " + t.name);
        a.addProperty("currentBalance", money(r.user.main));
        a.addProperty("transactionNumber", t.id);
        a.addProperty("transactionStatus", t.status);
        a.addProperty("liveId", t.liveId);
        a.addProperty("mode", r.str("paymentMode"));
        a.addProperty("transactionAmount", money(t.amount));
        a.addProperty("transactionCharge", money(t.charge));
        a.addProperty("totalAmount", money(t.amount + t.charge));
        a.addProperty("time", String.valueOf(t.time / 1000));
        return a;
    }

    static double charge(Store st, double amount) {
        return Math.round(Math.max(st.dmt.charges.minimum, amount * st.dmt.charges.percent / 100) * 100) / 100.0;
    }

    /** True when the Base64 text is an RD service's PID block whose capture succeeded. */
    private static boolean captured(String pid) {
        try {
            String xml = new String(Base64.getDecoder().decode(pid), StandardCharsets.UTF_8);
            return xml.contains("<PidData") && xml.matches("(?s).*<Resp[^>]*errCode=\"0\".*") && xml.contains("<Data");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Sender sender(Store st, String mobile) {
        for (Sender x : st.dmt.senders) {
            if (x.mobile.equals(mobile)) return x;
        }
        return null;
    }

    private static Beneficiary beneficiary(Sender x, String id) {
        if (x != null) {
            for (Beneficiary b : x.beneficiaries) {
                if (b.id.equals(id)) return b;
            }
        }
        return null;
    }

    private static Bank bank(Store st, String id) {
        for (Bank b : st.dmt.banks) {
            if (b.bankId.equals(id)) return b;
        }
        return null;
    }

    private static Transfer transfer(Store st, String txnId) {
        for (Transfer t : st.dmt.transfers) {
            if (t.txnId.equals(txnId)) return t;
        }
        return null;
    }

    /** The caller's DMT transaction named by the request's transactionId. */
    private static Store.Txn txn(Store st, Server.Request r) {
        for (Store.Txn t : st.transactions) {
            if (t.id.equals(r.str("transactionId")) && t.userId.equals(r.user.userId) && "DMT".equals(t.service)) return t;
        }
        return null;
    }

    private static String next(Store st) {
        return String.valueOf(++st.dmt.seq);
    }

    /** A bank reference number (RRN). */
    private static String rrn() {
        return String.format("%012d", Math.floorMod(RANDOM.nextLong(), 1000000000000L));
    }
}
