/*
 * Registers every AePS, mATM and BC route on the Server and keeps their state in the store's aeps
 * data, alongside the users, wallets and transactions of Store. A retailer must pass the steps in
 * order: onboarding (UserOnboarding and its Onboarding page, or a BC registration), Aadhaar
 * validation, then e-KYC through sendOtp, verifyOtp and Ekyc, all three tied by the same
 * primaryKeyId. After e-KYC, each banking call also needs that day's Twofa for its service. An
 * mATM call only records a Pending transaction, which matmStatus later settles. AepsHistory and
 * AepsLedgerReport both read the store's transactions through the paging helper.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/**
 * AePS, mATM, CMS and BC onboarding: each retailer's BC state (onboarded, Aadhaar validated,
 * e-KYC, the day's two-factor authentication by service), the AePS banks, and the customers' bank
 * accounts by Aadhaar number. Withdrawal and Aadhaar Pay move money from the customer's account to
 * the retailer's AePS balance, deposit the other way; an AePS transaction keeps the bank under
 * name, the RRN under liveId and the customer's mobile under remark.
 */
public class AepsApi {
    /**
     * Serialises banks, the first settlement account and mini statement entries field by field, so
     * their field names become the JSON keys.
     */
    private static final Gson GSON = new Gson();
    /**
     * Returned by every route that needs an onboarded agent, until onboard() sets the flag.
     */
    private static final String PENDING = "BC onboarding is pending: complete it from the KYC tile";
    /**
     * The services AepsHistory lists; an operatorType of "All" takes all three.
     */
    private static final List<String> HISTORY = Arrays.asList("AePS", "mATM", "Payout");

    /** A retailer as a business correspondent (BC). */
    public static class Agent {
        /**
         * onboarded is set by onboard(), aadhaarValidated by ValidateAadhaarOtp, and eKyc by Ekyc.
         * otpVerified is true only between verifyOtp and the next sendOtp or successful Ekyc.
         */
        public boolean onboarded, aadhaarValidated, eKyc, otpVerified;
        /**
         * These start empty rather than null, so equals and isEmpty calls on them are safe.
         * merchantPin stays empty until onboard() picks one.
         */
        public String aadhaarNumber = "", panNumber = "", alternateMobile = "", companyPan = "", merchantPin = "";
        /**
         * Only read by IsUserOnboard; a fresh Agent reports "0.0" for both.
         */
        public double latitude, longitude;
        /** The day (yyyy-MM-dd) of the last two-factor authentication, by service: AEPS, AP, CD. */
        public Map<String, String> twofa = new HashMap<>();
        /** The Aadhaar validation and e-KYC under way, and the onboarding page's key. */
        public String requestId, primaryKeyId, onboardKey;
    }

    public static class Bank {
        /**
         * iinno is matched against the request's iinNo. Only an isDepositBank of "1" allows cash
         * deposits.
         */
        public String bankName, iinno, isDepositBank;
    }

    /** A customer's account at the bank of the IIN, found by Aadhaar number. */
    public static class Customer {
        /**
         * Must equal the chosen bank's iinno, or bank() finds no account.
         */
        public String iin;
        /**
         * bank() subtracts withdrawals and Aadhaar Pay, refusing any larger than this, and adds
         * deposits.
         */
        public double balance;
        /**
         * Grows by one entry per money-moving bank call; a Mini Statement shows the last ten.
         */
        public List<Entry> statement = new ArrayList<>();
    }

    /** A mini statement line as the app shows it. */
    public static class Entry {
        /**
         * date is dd/MM/yyyy, txnType is Dr or Cr, and narration is the transaction type followed
         * by the RRN.
         */
        public String date, txnType, amount, narration;
    }

    /** This area's state, seeded from data.json's "aeps". */
    public static class Data {
        /**
         * agents are keyed by the user's id, customers by Aadhaar number.
         */
        public Map<String, Agent> agents = new HashMap<>();
        public List<Bank> banks = new ArrayList<>();
        public Map<String, Customer> customers = new HashMap<>();
        /**
         * Sent to the app with each mATM start.
         */
        public String superMerchantId;
    }

    /**
     * Every route here but Onboarding is registered with secured and works on r.user. Onboarding
     * uses open and finds its agent by the key in the query.
     */
    static void register(Server s) {
        Store st = s.store;
        // openPage names the first unmet step: onboarding fails with PENDING, then Aadhaar
        // validation, then address and email, then a settlement account, else TransactionStart.
        // For example, an agent that is validated but has no email gets EditProfile.
        s.secured("aepsapi/IsUserOnboard", r -> {
            Store.User u = r.user;
            Agent ag = st.aeps.agents.get(u.userId);
            List<WalletApi.Account> accounts = st.wallet.accounts.getOrDefault(u.userId, Collections.emptyList());
            JsonObject a;
            if (ag == null || !ag.onboarded) a = fail(PENDING);
            else if (!ag.aadhaarValidated) a = page("AadhaarValidate", "Validate your Aadhaar number");
            else if (u.address.isEmpty() || u.email.isEmpty()) a = page("EditProfile", "Complete your profile");
            else if (accounts.isEmpty()) a = page("AddAccount", "Add the bank account for your settlements");
            else a = page("TransactionStart", "Start a transaction");
            // Refused or not, the details go along: they fill the BC registration forms.
            if (ag == null) ag = new Agent();
            // When the agent was missing, the fresh Agent made just above supplies empty details,
            // zero coordinates and eKyc "No".
            a.addProperty("latitude", String.valueOf(ag.latitude));
            a.addProperty("longitude", String.valueOf(ag.longitude));
            a.addProperty("currentBalance", money(u.main));
            a.addProperty("eKyc", ag.eKyc ? "Yes" : "No");
            JsonObject d = new JsonObject();
            d.addProperty("name", u.name);
            d.addProperty("mobileNumber", u.mobile);
            d.addProperty("alternateMobile", ag.alternateMobile);
            d.addProperty("aadharNumber", ag.aadhaarNumber);
            d.addProperty("panNumber", ag.panNumber);
            d.addProperty("bcId", u.bcId);
            d.addProperty("address", u.address);
            d.addProperty("cityName", u.city);
            d.addProperty("stateName", u.state);
            d.addProperty("pincode", u.pincode);
            d.addProperty("outletName", u.outletName);
            d.addProperty("companyPan", ag.companyPan);
            // These image fields are always sent empty.
            d.addProperty("shopImage", "");
            d.addProperty("cancelCheck", "");
            d.addProperty("aadharCard", "");
            a.add("userDetail", d);
            // Only the first settlement account is sent, or an empty object when there is none.
            a.add("accountDetail", accounts.isEmpty() ? new JsonObject() : GSON.toJsonTree(accounts.get(0)));
            return a;
        });
        // The Aadhaar number of the BC profile, else the one sent for KYC (ShopApi), checked by an OTP.
        s.secured("other/ValidateAadhaar", r -> {
            Agent ag = st.aeps.agents.get(r.user.userId);
            ShopApi.Doc kyc = st.shop.kyc.getOrDefault(r.user.userId, new HashMap<>()).get("aadhaar");
            // A KYC document counts unless its status is "Rejected"; with neither source, number
            // stays null.
            String number = ag != null && !ag.aadhaarNumber.isEmpty() ? ag.aadhaarNumber
                    : kyc != null && !"Rejected".equals(kyc.status) ? kyc.sent.get("aadhaarNumber").getAsString() : null;
            if (number == null) return fail("No Aadhaar number on your BC profile or KYC");
            // "AV" plus the first eight characters of a random UUID; the OTP is stored under this
            // id.
            String requestId = "AV" + UUID.randomUUID().toString().substring(0, 8);
            // When the number came only from KYC there is no agent to hold the id, so the OTP
            // later updates only the KYC document.
            if (ag != null) ag.requestId = requestId;
            st.newOtp("aadhaar", requestId);
            // For a 12-digit number, substring(8) shows the last four digits.
            JsonObject a = success("OTP sent to the mobile number linked with Aadhaar XXXX XXXX " + number.substring(8));
            a.addProperty("requestId", requestId);
            return a;
        });
        s.secured("other/ValidateAadhaarOtp", r -> {
            if (!st.useOtp("aadhaar", r.str("requestId"), r.str("otp"))) return fail("Invalid OTP");
            Agent ag = st.aeps.agents.get(r.user.userId);
            // Only the agent's latest requestId validates it; a correct OTP for an older request
            // still marks the KYC document.
            if (ag != null && r.str("requestId").equals(ag.requestId)) ag.aadhaarValidated = true;
            ShopApi.Doc kyc = st.shop.kyc.getOrDefault(r.user.userId, new HashMap<>()).get("aadhaar");
            if (kyc != null) {
                kyc.sent.addProperty("otpVerified", true);
                kyc.message = "Aadhaar verified by OTP, under review";
            }
            return success("Aadhaar number validated");
        });
        s.secured("aepsapi/UserOnboarding", r -> {
            // Each call makes a new key, so a link from an earlier call no longer matches and
            // shows "This link has expired".
            Agent ag = st.aeps.agents.computeIfAbsent(r.user.userId, k -> new Agent());
            ag.onboardKey = UUID.randomUUID().toString();
            JsonObject a = success(ag.onboarded ? "You are onboarded" : "Complete your onboarding");
            a.addProperty("onboardUrl", r.base + "aepsapi/Onboarding?key=" + ag.onboardKey);
            return a;
        });
        // The onboarding page UserOnboarding links to: the BC's Aadhaar and PAN complete it.
        s.open("aepsapi/Onboarding", r -> {
            // Agents whose onboardKey is still null never match, and neither does a request with
            // no key at all.
            String key = r.query.getOrDefault("key", "");
            for (Map.Entry<String, Agent> e : st.aeps.agents.entrySet()) {
                Agent ag = e.getValue();
                if (!key.equals(ag.onboardKey)) continue;
                Store.User u = st.user(e.getKey());
                String aadhaar = r.query.getOrDefault("aadhaar", ""), pan = r.query.getOrDefault("pan", "");
                String note = "";
                // Onboarding is tried only when the form was sent (an aadhaar parameter is
                // present). It needs a 12-digit Aadhaar number starting 2 to 9 and a PAN such as
                // ABCDE1234F: five capitals, four digits, one capital.
                if (!ag.onboarded && r.query.containsKey("aadhaar")) {
                    if (!aadhaar.matches("[2-9][0-9]{11}") || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                        note = "<p>Enter a valid Aadhaar number and PAN</p>";
                    } else {
                        ag.aadhaarNumber = aadhaar;
                        ag.panNumber = pan;
                        onboard(st, u, ag);
                    }
                }
                // The key goes back in a hidden field, so a resubmitted form reaches the same
                // agent.
                return html(ag.onboarded ? "<p>Onboarding complete. BC id " + u.bcId + "</p>"
                        : note + "<form action=\"Onboarding\"><input type=\"hidden\" name=\"key\" value=\"" + key
                        + "\">Aadhaar <input name=\"aadhaar\"> PAN <input name=\"pan\"><button>Complete onboarding</button></form>");
            }
            return html("<p>This link has expired</p>");
        });
        // The OTP is filed under the user's id, not under the mobile number it is reported as sent
        // to.
        s.secured("aeps/InstantRegisterOtp", r -> {
            Agent ag = st.aeps.agents.get(r.user.userId);
            if (ag != null && ag.onboarded) return fail("You are already registered as a BC");
            if (!r.str("mobileNumber").matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
            st.newOtp("bc", r.user.userId);
            return success("OTP sent to " + r.str("mobileNumber"));
        });
        s.secured("aeps/InstantBcRegistration", r -> {
            // The agent is created even when the OTP check below fails.
            Agent ag = st.aeps.agents.computeIfAbsent(r.user.userId, k -> new Agent());
            if (ag.onboarded) return fail("You are already registered as a BC");
            if (!st.useOtp("bc", r.user.userId, r.str("otp"))) return fail("Invalid OTP");
            onboard(st, r.user, ag);
            return success("BC registration done. Your BC id is " + r.user.bcId);
        });
        // Registration here needs no OTP. The name, address and pincode are only checked (a
        // pincode is six digits, not starting with 0); only the PAN and phone2 are kept.
        s.secured("aeps/BcRegistration", r -> {
            Agent ag = st.aeps.agents.computeIfAbsent(r.user.userId, k -> new Agent());
            if (ag.onboarded) return fail("You are already registered as a BC");
            if (r.str("bc_f_name").trim().isEmpty() || r.str("bc_address").trim().isEmpty()) return fail("Enter the name and the address");
            if (!r.str("phone1").matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
            if (!r.str("bc_pan").matches("[A-Z]{5}[0-9]{4}[A-Z]")) return fail("Enter a valid PAN");
            if (!r.str("bc_pincode").matches("[1-9][0-9]{5}")) return fail("Enter a valid pincode");
            ag.panNumber = r.str("bc_pan");
            ag.alternateMobile = r.str("phone2");
            onboard(st, r.user, ag);
            return success("BC registration done. Your BC id is " + r.user.bcId);
        });
        s.secured("aepsapi/sendOtp", r -> {
            Agent ag = st.aeps.agents.get(r.user.userId);
            if (ag == null || !ag.onboarded) return fail(PENDING);
            if (ag.eKyc) return fail("Your e-KYC is already done");
            // A new primaryKeyId and a cleared otpVerified mean that verifying an older OTP cannot
            // carry over into this e-KYC.
            ag.primaryKeyId = UUID.randomUUID().toString().substring(0, 8);
            ag.otpVerified = false;
            st.newOtp("ekyc", r.user.userId);
            return ekyc(success("OTP sent to your registered mobile number"), r.user, ag);
        });
        s.secured("aepsapi/verifyOtp", r -> {
            Agent ag = st.aeps.agents.get(r.user.userId);
            // The key must be the one from the latest sendOtp, and the OTP check runs only after
            // that.
            if (ag == null || ag.primaryKeyId == null || !ag.primaryKeyId.equals(r.str("primaryKeyId"))) return fail("Request a new OTP");
            if (!st.useOtp("ekyc", r.user.userId, r.str("otp"))) return fail("Invalid OTP");
            ag.otpVerified = true;
            return ekyc(success("OTP verified, now capture the fingerprint"), r.user, ag);
        });
        s.secured("aepsapi/Ekyc", r -> {
            Agent ag = st.aeps.agents.get(r.user.userId);
            // otpVerified is only true after verifyOtp, which required a primaryKeyId, so the
            // equals call here always has one.
            if (ag == null || !ag.otpVerified || !ag.primaryKeyId.equals(r.str("primaryKeyId"))) return fail("Verify the OTP first");
            if (!captured(r)) return fail("Fingerprint not captured, try again");
            ag.eKyc = true;
            // Cleared so that a further Ekyc would need a new OTP.
            ag.otpVerified = false;
            return ekyc(success("e-KYC done"), r.user, ag);
        });
        s.secured("aepsapi/Twofa", r -> {
            Agent ag = st.aeps.agents.get(r.user.userId);
            if (ag == null || !ag.onboarded) return fail(PENDING);
            // Must equal the stored number exactly; an agent onboarded through a BC registration
            // keeps an empty aadhaarNumber.
            if (!ag.aadhaarNumber.equals(r.str("aadhaarNumber"))) return fail("Use the BC's own Aadhaar number");
            if (!captured(r)) return fail("Fingerprint not captured, try again");
            String service = r.str("serviceType");
            // Only AP and CD get their own day; any other serviceType, empty included, stamps
            // AEPS. For example, "BE" renews the AEPS day.
            ag.twofa.put("AP".equals(service) || "CD".equals(service) ? service : "AEPS", today());
            JsonObject a = success("Authentication done for today");
            a.addProperty("responseCode", "00");
            return a;
        });
        s.secured("aepsapi/BankList", r -> {
            JsonObject a = success("");
            a.add("record", GSON.toJsonTree(st.aeps.banks));
            return a;
        });
        // The sign given to bank() decides the direction: -1 withdraws from the customer, 1
        // deposits, 0 only reads.
        s.secured("aepsapi/BalanceInquiry", r -> bank(st, r, "AEPS", "Balance Enquiry", 0));
        s.secured("aepsapi/MiniStatement", r -> bank(st, r, "AEPS", "Mini Statement", 0));
        s.secured("aepsapi/CashWithdrawal", r -> bank(st, r, "AEPS", "Cash Withdrawal", -1));
        s.secured("aepsapi/AadhaarPay", r -> bank(st, r, "AP", "Aadhaar Pay", -1));
        s.secured("aepsapi/CashDeposit", r -> bank(st, r, "CD", "Cash Deposit", 1));
        s.secured("matm/BalanceInquiry", r -> matm(st, r, "Balance Enquiry", 0));
        // The amount comes from the request for a withdrawal and is 0 for a Balance Enquiry.
        s.secured("matm/CashWithdrawal", r -> matm(st, r, "Cash Withdrawal", r.num("amount")));
        // Both status routes settle through the same matmStatus.
        s.secured("matm/BalanceInquiry/updateStatus", r -> matmStatus(st, r));
        s.secured("matm/CashWithdrawalStatusUpdate", r -> matmStatus(st, r));
        s.secured("aeps/AepsHistory", r -> {
            String type = r.str("operatorType"), status = r.str("status"), number = r.str("mobileNumber");
            JsonArray records = new JsonArray();
            // number matches t.number (the Aadhaar number for AePS, the mobile for mATM) or
            // t.remark (the customer's mobile for AePS).
            for (Store.Txn t : page(st, r, t -> HISTORY.contains(t.service) && ("All".equals(type) || type.equals(t.service))
                    && (status.isEmpty() || status.equals(t.status)) && (number.isEmpty() || number.equals(t.number) || number.equals(t.remark)))) {
                boolean aeps = "AePS".equals(t.service), matm = "mATM".equals(t.service);
                JsonObject o = new JsonObject();
                o.addProperty("transactionNumber", t.id);
                o.addProperty("transactionId", t.liveId == null ? "" : t.liveId);
                // Transaction times are in milliseconds, while the app gets seconds.
                o.addProperty("addDate", String.valueOf(t.time / 1000));
                o.addProperty("operatorName", t.operator);
                o.addProperty("operatorType", t.service);
                o.addProperty("accountNumber", t.number);
                o.addProperty("accountBalance", money(t.closingBalance));
                o.addProperty("transactionAmount", money(t.amount));
                o.addProperty("transactionStatus", t.status);
                o.addProperty("endCustMobile", aeps ? t.remark : matm ? t.number : "");
                o.addProperty("aadhaarNumber", aeps ? t.number : "");
                o.addProperty("bankName", aeps || matm ? str(t.name) : "");
                o.addProperty("rrn", str(t.liveId));
                records.add(o);
            }
            JsonObject a = success("AePS, mATM and payout transactions");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("records", records);
            return a;
        });
        // The AePS balance's movements: enquiries and pending mATM transactions move nothing.
        s.secured("aeps/AepsLedgerReport", r -> {
            JsonArray records = new JsonArray();
            for (Store.Txn t : page(st, r, t -> "aeps".equals(t.wallet) && t.openingBalance != t.closingBalance)) {
                JsonObject o = new JsonObject();
                o.addProperty("addDate", String.valueOf(t.time / 1000));
                o.addProperty("transactionType", t.crdr);
                o.addProperty("transactionAmount", money(t.amount));
                o.addProperty("transactionNumber", t.id);
                o.addProperty("userBalance", money(t.closingBalance));
                o.addProperty("responseMessage", t.service + " " + t.operator);
                // The charge is reported as surcharge; commission is always zero.
                o.addProperty("surchargeAmount", money(t.charge));
                o.addProperty("commissionAmount", money(0));
                o.addProperty("transactionStatus", t.status);
                records.add(o);
            }
            JsonObject a = success("");
            a.add("records", records);
            return a;
        });
    }

    private static JsonObject page(String openPage, String message) {
        JsonObject a = success(message);
        a.addProperty("openPage", openPage);
        return a;
    }

    /** Onboarded: a BC id and an mATM merchant PIN when the retailer has none yet. */
    private static void onboard(Store st, Store.User u, Agent ag) {
        ag.onboarded = true;
        // An existing BC id is kept; otherwise it is "BC" followed by the user id.
        if (u.bcId == null || u.bcId.isEmpty()) u.bcId = "BC" + u.userId;
        // A random PIN from 0000 to 9999, zero-padded so that 42 becomes "0042". It is kept if the
        // agent is onboarded again.
        if (ag.merchantPin.isEmpty()) ag.merchantPin = String.format("%04d", (int) (Math.random() * 10000));
    }

    private static JsonObject ekyc(JsonObject a, Store.User u, Agent ag) {
        CoreApi.balances(a, u);
        a.addProperty("primaryKeyId", ag.primaryKeyId);
        // Derived from primaryKeyId, so it changes with each sendOtp.
        a.addProperty("encodeFPTxnId", "FP" + ag.primaryKeyId);
        return a;
    }

    /** True when the RD service's PID data (as JSON) says the capture worked and holds the data. */
    private static boolean captured(Server.Request r) {
        try {
            // Expects {"PidData":{"Resp":{"errCode":"0"},"Data":...}}. Bad JSON, a missing member
            // or a wrong type throws a RuntimeException, which gives false.
            JsonObject pid = new JsonParser().parse(r.str("deviceResponse")).getAsJsonObject().getAsJsonObject("PidData");
            return "0".equals(pid.getAsJsonObject("Resp").get("errCode").getAsString()) && pid.has("Data");
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * A banking call on the customer's account at the chosen bank: sign -1 takes the amount out of
     * it (the retailer's AePS balance gets it), 1 puts it in (from the AePS balance), 0 reads.
     * The day's two-factor authentication for the service comes first (FP069 asks for it).
     */
    private static JsonObject bank(Store st, Server.Request r, String service, String type, int sign) {
        Store.User u = r.user;
        Agent ag = st.aeps.agents.get(u.userId);
        if (ag == null || !ag.onboarded) return fail(PENDING);
        if (!ag.eKyc) return fail("Complete your e-KYC first");
        // A service never authenticated gives null, which never equals today. Because the day
        // string is compared, a Twofa from an earlier day also falls here.
        if (!today().equals(ag.twofa.get(service))) {
            // This comes back as a success carrying responseCode FP069 and status Failed, not as a
            // fail.
            JsonObject a = success("Verify your own fingerprint first: the daily authentication is due");
            a.addProperty("responseCode", "FP069");
            a.addProperty("status", "Failed");
            return a;
        }
        if (!captured(r)) return fail("Fingerprint not captured, try again");
        Bank b = null;
        for (Bank x : st.aeps.banks) {
            // If two banks share an IIN, the last one in the list is used.
            if (x.iinno.equals(r.str("iinNo"))) b = x;
        }
        if (b == null) return fail("Select the customer's bank");
        Customer c = st.aeps.customers.get(r.str("aadhaarNumber"));
        if (c == null || !c.iin.equals(b.iinno)) return fail("No account with this Aadhaar number at " + b.bankName);
        // A read ignores any amount sent and records 0.
        double amount = sign == 0 ? 0 : r.num("amount");
        if (sign != 0 && amount <= 0) return fail("Enter a valid amount");
        if (sign > 0 && !"1".equals(b.isDepositBank)) return fail(b.bankName + " takes no cash deposit through AePS");
        if (sign > 0 && u.aeps < amount) return fail("Insufficient AePS balance");
        if (sign < 0 && c.balance < amount) return fail("Insufficient funds in the customer's account");
        // Both are made before the money moves, so the statement entry and the response share the
        // same RRN and time.
        String rrn = rrn(), now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        if (sign != 0) {
            // For example, balance 5000 with a withdrawal of 1200 (sign -1) leaves 3800; a deposit
            // of 1200 would leave 6200.
            c.balance += sign * amount;
            Entry e = new Entry();
            // The first ten characters of the timestamp are the dd/MM/yyyy date.
            e.date = now.substring(0, 10);
            e.txnType = sign < 0 ? "Dr" : "Cr";
            e.amount = money(amount);
            e.narration = type + " " + rrn;
            c.statement.add(e);
        }
        // The third argument is true only for a deposit (sign 1).
        Store.Txn t = st.record(u, "aeps", sign > 0, "AePS", type, r.str("aadhaarNumber"), amount, 0, "Success");
        t.name = b.bankName;
        t.liveId = rrn;
        t.remark = r.str("mobileNumber");
        JsonObject a = success(type + " successful");
        a.addProperty("responseCode", "00");
        a.addProperty("status", "Success");
        a.addProperty("transactionId", t.id);
        JsonObject d = new JsonObject();
        d.addProperty("transactionType", type);
        // Only a money-moving call sends an amount; every call sends the resulting balance.
        if (sign != 0) d.addProperty("transactionAmount", money(amount));
        d.addProperty("balanceAmount", money(c.balance));
        d.addProperty("bankRRN", rrn);
        d.addProperty("dateTime", now);
        if (type.equals("Mini Statement")) {
            // The sublist is copied before reversing, so the stored statement keeps its order.
            // With 13 entries, indexes 3 to 12 are shown newest first; with fewer than ten, all
            // are shown.
            List<Entry> last = new ArrayList<>(c.statement.subList(Math.max(0, c.statement.size() - 10), c.statement.size()));
            Collections.reverse(last);
            d.add("miniStatementList", GSON.toJsonTree(last));
        }
        a.add("data", d);
        return a;
    }

    /** An mATM transaction waits (Pending) for the card device; its amount moves when it succeeds. */
    private static JsonObject matm(Store st, Server.Request r, String type, double amount) {
        Store.User u = r.user;
        Agent ag = st.aeps.agents.get(u.userId);
        if (ag == null || !ag.onboarded) return fail(PENDING);
        if (!r.str("mobileNumber").matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
        if (type.equals("Cash Withdrawal") && amount <= 0) return fail("Enter a valid amount");
        // Recorded with a zero amount. The requested amount is stored on the transaction
        // afterwards and reaches the AePS balance only through matmStatus on Success.
        Store.Txn t = st.record(u, "aeps", false, "mATM", type, r.str("mobileNumber"), 0, 0, "Pending");
        t.amount = amount;
        JsonObject a = CoreApi.balances(success(type + " started"), u);
        a.addProperty("bcId", u.bcId);
        a.addProperty("merchantPin", ag.merchantPin);
        a.addProperty("superMerchantId", st.aeps.superMerchantId);
        // The store's id without its first three characters, prefixed with "MT".
        a.addProperty("transactionId", "MT" + t.id.substring(3));
        a.addProperty("transactionNumber", t.id);
        return a;
    }

    /** The card device's outcome of a pending mATM transaction: Success credits a withdrawal. */
    private static JsonObject matmStatus(Store st, Server.Request r) {
        Store.Txn t = null;
        for (Store.Txn x : st.transactions) {
            // Only the caller's own mATM transaction matches; if ids repeat, the last one wins.
            if (x.id.equals(r.str("transactionNumber")) && x.userId.equals(r.user.userId) && "mATM".equals(x.service)) t = x;
        }
        String status = r.str("status");
        if (t == null) return fail("Transaction not found");
        // A transaction settles once; a second update is refused.
        if (!"Pending".equals(t.status)) return fail("This transaction is already " + t.status);
        if (!"Success".equals(status) && !"Failed".equals(status)) return fail("Unknown status");
        if ("Success".equals(status)) {
            // A Balance Enquiry has amount 0, so its Success changes only the status, the closing
            // balance and the RRN. A Failed update moves nothing.
            r.user.aeps += t.amount;
            t.closingBalance = r.user.aeps;
            t.liveId = rrn();
        }
        t.status = status;
        String bank = r.str("bankName");
        // The literal string "null", like an empty name, leaves the stored bank name unchanged.
        if (!bank.isEmpty() && !"null".equals(bank)) t.name = bank;
        return success("Status updated");
    }

    /** The user's transactions that match, newest first, the page asked for within the dates asked for. */
    private static List<Store.Txn> page(Store st, Server.Request r, Predicate<Store.Txn> match) throws ParseException {
        // The span runs from its start (included) to its end (excluded), in milliseconds.
        long[] span = r.span();
        long from = span[0], to = span[1];
        List<Store.Txn> found = new ArrayList<>();
        for (Store.Txn t : st.transactions) {
            // Putting each match at the front reverses the store's order before r.page cuts out
            // the requested page.
            if (t.userId.equals(r.user.userId) && t.time >= from && t.time < to && match.test(t)) found.add(0, t);
        }
        return r.page(found);
    }

    private static String today() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // yyyy-MM-dd string is what the twofa map stores.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private static String rrn() {
        // Always 12 digits: from 100000000000 up to 999999999998, since Math.random() stays below
        // 1.
        return String.valueOf(100000000000L + (long) (Math.random() * 899999999999L));
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject html(String body) {
        JsonObject a = new JsonObject();
        // The whole page travels as a single "$html" property.
        a.addProperty("$html", "<html><body>" + body + "</body></html>");
        return a;
    }
}
