package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/**
 * Payout (the user's bank accounts, verification, payout from the AePS balance, UPI payout),
 * add money (the company's accounts and gateways, orders for a UPI app, UpiGateway, Razorpay and
 * CCAvenue, crediting the main wallet when a payment is confirmed) and AePS to main wallet.
 */
public class WalletApi {
    private static final Gson GSON = new Gson();
    private static final String IFSC = "^[A-Z]{4}0[A-Z0-9]{6}$";

    public static class Account {
        public String accountName, bankName, accountNumber, accountType, bankBranchName, ifscCode;
    }

    public static class Charge {
        public String mode, charge, isFixed;
    }

    /** An add-money order: Pending until its gateway confirms it (Success) or refuses it. */
    public static class Order {
        public String id, userId, gateway, status;
        public double amount, charge;
    }

    /** This area's state, seeded from data.json's "wallet". */
    public static class Data {
        /** Each user's payout accounts. */
        public Map<String, List<Account>> accounts = new HashMap<>();
        /** The banks' and UPI's answer to a verification: account number or UPI id to holder's name. */
        public Map<String, String> holders = new HashMap<>();
        public double verifyCharge;
        /** Payout charge by transfer type (IMPS, NEFT, UPI). */
        public Map<String, Double> payoutCharges = new HashMap<>();
        /** Add-money charges by gateway name. */
        public List<Charge> chargeDetails = new ArrayList<>();
        /** The gateways (on/off) and the company's bank accounts with their QR, as CompanyAccountDetails answers them. */
        public List<JsonObject> pgDetails = new ArrayList<>();
        public List<JsonObject> accountDetais = new ArrayList<>();
        public String upiId, upiGatewayKey, ccAccessCode;
        public List<Order> orders = new ArrayList<>();
    }

    static void register(Server s) {
        Store st = s.store;
        s.secured("AccountDetails", r -> {
            JsonObject a = success("");
            a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
            a.add("userAccount", GSON.toJsonTree(accounts(st, r.user)));
            return a;
        });
        s.secured("VerifyBankAccount", r -> {
            String number = r.str("accountNumber");
            if (!r.str("ifscCode").matches(IFSC)) return fail("Enter a valid IFSC code");
            String holder = st.wallet.holders.get(number);
            if (holder == null) return fail("Account not found at the bank");
            if (r.user.aeps < st.wallet.verifyCharge) return fail("Insufficient AePS balance for the verification charge");
            Store.Txn t = st.record(r.user, "aeps", true, "Account Verification", r.str("bankName"), number,
                    0, st.wallet.verifyCharge, "Success");
            t.name = holder;
            JsonObject a = success("Account verified");
            a.addProperty("accountName", holder);
            a.addProperty("aepsBalance", money(r.user.aeps));
            return a;
        });
        s.secured("AddBankAccount", r -> {
            Account acc = GSON.fromJson(r.app, Account.class);
            if (acc.accountName == null || acc.accountName.trim().isEmpty() || acc.accountNumber == null
                    || acc.accountNumber.trim().isEmpty() || acc.bankName == null || acc.bankName.trim().isEmpty()) {
                return fail("Enter all the details");
            }
            if (acc.ifscCode == null || !acc.ifscCode.matches(IFSC)) return fail("Enter a valid IFSC code");
            List<Account> list = accounts(st, r.user);
            if (find(list, acc.accountNumber) != null) return fail("This account is already added");
            list.add(acc);
            JsonObject a = success("Bank account added");
            a.addProperty("currentBalance", money(r.user.main));
            return a;
        });
        s.secured("AddBankAccount/deleteAccount", r -> {
            List<Account> list = accounts(st, r.user);
            Account acc = find(list, r.str("accountNumber"));
            if (acc == null) return fail("Account not found");
            list.remove(acc);
            JsonObject a = success("Bank account deleted");
            a.addProperty("currentBalance", money(r.user.main));
            return a;
        });
        s.secured("aeps/Payout", r -> {
            Account acc = find(accounts(st, r.user), r.str("accountNumber"));
            String type = r.str("transferType");
            if (acc == null) return fail("Account not found");
            if (!st.wallet.payoutCharges.containsKey(type)) return fail("Select IMPS or NEFT");
            JsonObject refused = checkPay(r, st.wallet.payoutCharges.get(type));
            if (refused != null) return refused;
            Store.Txn t = pay(st, r, type, acc.accountNumber, acc.accountName);
            JsonObject a = CoreApi.balances(success("Payout of Rs " + money(t.amount) + " to " + acc.accountName + " is successful"), r.user);
            a.addProperty("liveId", t.liveId);
            a.addProperty("transactionNumber", t.id);
            a.addProperty("rechargeStatus", t.status);
            a.addProperty("time", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(t.time)));
            return a;
        });
        s.secured("aeps/VerifyUpi", r -> {
            String name = st.wallet.holders.get(r.str("upiId"));
            if (name == null || !r.str("upiId").contains("@")) return fail("Invalid UPI id");
            JsonObject a = success("UPI id verified");
            a.addProperty("name", name);
            return a;
        });
        s.secured("aeps/UpiPayout", r -> {
            String upiId = r.str("upiId");
            String name = st.wallet.holders.get(upiId);
            if (name == null || !upiId.contains("@")) return fail("Invalid UPI id");
            JsonObject refused = checkPay(r, st.wallet.payoutCharges.get("UPI"));
            if (refused != null) return refused;
            Store.Txn t = pay(st, r, "UPI", upiId, name);
            t.remark = r.str("remarks");
            JsonObject a = CoreApi.balances(success("Rs " + money(t.amount) + " sent to " + upiId), r.user);
            a.addProperty("time", String.valueOf(t.time / 1000));
            a.addProperty("rechargeStatus", t.status);
            a.addProperty("transactionNumber", t.id);
            a.addProperty("liveId", t.liveId);
            return a;
        });
        s.secured("aeps/WalletTransfer", r -> {
            double amount = r.num("amount");
            if (amount <= 0) return fail("Enter a valid amount");
            if (r.user.aeps < amount) return fail("Insufficient AePS balance");
            st.record(r.user, "aeps", true, "Wallet Transfer", "AePS to Main", r.user.userId, amount, 0, "Success");
            st.record(r.user, "main", false, "Wallet Transfer", "AePS to Main", r.user.userId, amount, 0, "Success");
            JsonObject a = success("Rs " + money(amount) + " moved to your main wallet");
            a.addProperty("currentBalance", money(r.user.main));
            return a;
        });
        s.secured("CompanyAccountDetails", r -> {
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("chargeDetails", GSON.toJsonTree(st.wallet.chargeDetails));
            a.add("pgDetails", GSON.toJsonTree(st.wallet.pgDetails));
            a.add("accountDetais", GSON.toJsonTree(st.wallet.accountDetais));
            return a;
        });
        s.secured("UpiTokenRequest", r -> {
            Order o = order(st, r, "UPI");
            if (o == null) return fail("Enter a valid amount");
            JsonObject a = success("Order created");
            a.addProperty("OrderId", o.id);
            a.addProperty("TransactionAmount", money(o.amount));
            a.addProperty("TransactionCharge", money(o.charge));
            a.addProperty("TotalAmount", money(o.amount + o.charge));
            a.addProperty("UpiId", st.wallet.upiId);
            return a;
        });
        // Addmoney's getresupi: the UPI app's answer, AES-encrypted with libindiamulti's settings.
        s.open("UpiAddMoney", r -> {
            Map<String, String> q;
            try {
                q = params(decrypt(r.query.getOrDefault("data", "")));
            } catch (Exception e) {
                return fail("Invalid request");
            }
            Store.User u = st.authenticate(r.authentication, q.getOrDefault("userId", ""), q.getOrDefault("tokenNumber", ""));
            if (u == null) return fail(Server.INVALID);
            Order o = find(st, q.get("tokenId"), "UPI");
            if (o == null || !o.userId.equals(u.userId)) return fail("Order not found");
            if (!o.status.equals("Pending")) return fail("This order is already " + o.status);
            if (!"SUCCESS".equalsIgnoreCase(q.getOrDefault("Status", q.get("status")))) {
                o.status = "Failure";
                return fail("Payment not received");
            }
            Store.Txn t = credit(st, o, q.getOrDefault("ApprovalRefNo", q.get("txnId")));
            JsonObject a = success("Rs " + money(o.amount) + " added to your wallet");
            a.addProperty("currentBalance", money(u.main));
            a.addProperty("transactionNumber", t.id);
            a.addProperty("paymentStatus", o.status);
            a.addProperty("requestAmount", money(o.amount));
            a.addProperty("transactionCharge", money(o.charge));
            a.addProperty("totalAmount", money(o.amount + o.charge));
            a.addProperty("date", String.valueOf(t.time / 1000));
            return a;
        });
        s.secured("pg/UpiGatewayTokenRequest", r -> {
            Order o = order(st, r, "UpiGateway");
            if (o == null) return fail("Enter a valid amount");
            JsonObject a = success("Order created");
            a.addProperty("payment_url", base(s) + "pg/UpiGatewayPage?orderId=" + o.id);
            a.addProperty("key", st.wallet.upiGatewayKey);
            a.addProperty("outletName", r.user.outletName);
            a.addProperty("email", r.user.email);
            a.addProperty("mobileNumber", r.user.mobile);
            return a;
        });
        // UpiGateway's payment page (a payment host, played here): pay by a UPI app, then back to the app.
        s.open("pg/UpiGatewayPage", r -> {
            Order o = find(st, r.query.get("orderId"), "UpiGateway");
            if (o == null) return html("<p>Unknown order</p>");
            String total = money(o.amount + o.charge);
            return html("<p>Order " + o.id + ": Rs " + total + "</p><a href=\"upi://pay?pa=" + st.wallet.upiId
                    + "&tr=" + o.id + "&am=" + total + "&cu=INR\">Pay by UPI app</a> <a href=\"" + base(s) + "\">Back to the app</a>");
        });
        s.secured("pg/RazorpayPgTokenRequest", r -> {
            Order o = order(st, r, "Razorpay");
            if (o == null) return fail("Enter a valid amount");
            JsonObject a = success("Order created");
            a.addProperty("key", "order_" + o.id);
            a.addProperty("totalAmount", Math.round(o.amount + o.charge));
            a.addProperty("orderId", Integer.parseInt(o.id));
            a.addProperty("outletName", r.user.outletName);
            return a;
        });
        s.secured("pg/CcavenueToken", r -> {
            Order o = order(st, r, "CCAvenue");
            if (o == null) return fail("Enter a valid amount");
            JsonObject a = success("Order created");
            a.addProperty("orderId", o.id);
            // enc_val here is only the Base64 of the plain order_id, amount and currency fields.
            // CCAvenue's real request is encrypted with AES under the merchant's working key, so
            // the stub's value never passes through that encryption.
            a.addProperty("enc_val", Base64.getEncoder().encodeToString(("order_id=" + o.id + "&amount="
                    + money(o.amount + o.charge) + "&currency=INR").getBytes(StandardCharsets.UTF_8)));
            a.addProperty("access_code", st.wallet.ccAccessCode);
            a.addProperty("redirect_url", base(s) + "pg/Response");
            a.addProperty("cancel_url", base(s) + "pg/Response");
            return a;
        });
        // Where a gateway (CCAvenue, UpiGateway) sends an order's result: Success credits the wallet.
        s.open("pg/Response", r -> {
            // The order id, order_status and tracking_id are read as plain query parameters.
            // CCAvenue sends its result encrypted in an encResp field, which the merchant must
            // decrypt first.
            Order o = find(st, r.query.get("order_id"), null);
            if (o == null) return html("<p>Unknown order</p>");
            String status = r.query.getOrDefault("order_status", "");
            if (o.status.equals("Pending")) {
                if (status.equalsIgnoreCase("Success")) credit(st, o, r.query.get("tracking_id"));
                else o.status = status.equalsIgnoreCase("Aborted") ? "Aborted" : "Failure";
            }
            return html("<p>Order " + o.id + ": " + o.status + "</p>");
        });
    }

    private static List<Account> accounts(Store st, Store.User u) {
        return st.wallet.accounts.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    private static Account find(List<Account> list, String number) {
        for (Account a : list) {
            if (a.accountNumber.equals(number)) return a;
        }
        return null;
    }

    /** The refusal of a payout from the AePS balance (amount, PIN, balance), or null. */
    private static JsonObject checkPay(Server.Request r, double charge) {
        double amount = r.num("amount");
        if (amount <= 0) return fail("Enter a valid amount");
        if (r.user.transferPin && !r.user.pin.equals(r.str("transferPin"))) return fail("Invalid transfer PIN");
        if (r.user.aeps < amount + charge) return fail("Insufficient AePS balance");
        return null;
    }

    private static Store.Txn pay(Store st, Server.Request r, String type, String number, String name) {
        double charge = st.wallet.payoutCharges.get(type);
        Store.Txn t = st.record(r.user, "aeps", true, "Payout", type, number, r.num("amount"), charge, "Success");
        t.name = name;
        t.liveId = String.valueOf(100000000000L + (long) (Math.random() * 899999999999L));
        return t;
    }

    /** A new Pending order for the amount asked, with the gateway's charge, or null for no amount. */
    private static Order order(Store st, Server.Request r, String gateway) {
        double amount = r.num("amount");
        if (amount <= 0) return null;
        Order o = new Order();
        o.id = String.valueOf(1001 + st.wallet.orders.size());
        o.userId = r.user.userId;
        o.gateway = gateway;
        o.status = "Pending";
        o.amount = amount;
        for (Charge c : st.wallet.chargeDetails) {
            if (c.mode.equals(gateway)) {
                double v = Double.parseDouble(c.charge);
                o.charge = Math.round(("on".equals(c.isFixed) ? v : amount * v / 100) * 100) / 100.0;
            }
        }
        st.wallet.orders.add(o);
        return o;
    }

    private static Order find(Store st, String id, String gateway) {
        for (Order o : st.wallet.orders) {
            if (o.id.equals(id) && (gateway == null || o.gateway.equals(gateway))) return o;
        }
        return null;
    }

    /** The order is paid: its amount goes into the main wallet (the charge was paid on top). */
    private static Store.Txn credit(Store st, Order o, String ref) {
        o.status = "Success";
        Store.Txn t = st.record(st.user(o.userId), "main", false, "Add Money", o.gateway, o.id, o.amount, 0, "Success");
        t.liveId = ref;
        t.remark = "Paid Rs " + money(o.amount + o.charge) + " (charge Rs " + money(o.charge) + ")";
        return t;
    }

    private static String base(Server s) {
        return "http://127.0.0.1:" + s.port() + "/mobile/";
    }

    private static JsonObject html(String body) {
        JsonObject a = new JsonObject();
        a.addProperty("$html", "<html><body>" + body + "</body></html>");
        return a;
    }

    /** libindiamulti's setting (system property, else environment variable, else its default). */
    private static String setting(String property, String variable, String dflt) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getenv(variable);
        return v == null || v.isEmpty() ? dflt : v;
    }

    /**
     * The inverse of Addmoney's request: Base64 (sent in the URL: '+' arrives as ' ') of the IV in
     * hex, written with libindiamulti's hex digits, followed by the Base64 AES-256-CBC cipher text
     * whose key is the SHA-256 of libindiamulti's password.
     */
    static String decrypt(String data) throws Exception {
        Base64.Decoder b64 = Base64.getMimeDecoder();
        String password = new String(b64.decode(setting("indiamulti.data", "INDIAMULTI_DATA", "bG6cMOuwMNRgXCLdG9PexP==")), StandardCharsets.UTF_8);
        String digits = new String(b64.decode(setting("indiamulti.data2", "INDIAMULTI_DATA2", "MDEyMzQ1Njc4OWFiY2RlZg==")), StandardCharsets.UTF_8);
        String text = new String(b64.decode(data.replace(' ', '+')), StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        for (int i = 0; i < 16; i++) {
            iv[i] = (byte) (digits.indexOf(text.charAt(2 * i)) << 4 | digits.indexOf(text.charAt(2 * i + 1)));
        }
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(b64.decode(text.substring(32))), StandardCharsets.UTF_8);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> m = new HashMap<>();
        for (String part : query.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) m.put(part.substring(0, i), part.substring(i + 1));
        }
        return m;
    }
}
