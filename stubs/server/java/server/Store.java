package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server's state, in memory, seeded from data.json (system property server.data names another file). */
public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public String userId, password, pin, mobile, email, name, outletName, userType, parentId, address;
        public String state, city, pincode, bcId;
        public double main, dmt, aeps;
        public boolean loginOtp, active = true, paid = true, transferPin = true;
        public double activationAmount, activationCharge;
        public String authoKey, tokenNumber;
    }

    /** A payment or a movement of money, with the wallet's balance before and after. */
    public static class Txn {
        public String id, userId, service, operator, number, name, status, liveId, wallet, crdr, remark;
        public double amount, charge, openingBalance, closingBalance;
        public long time;
    }

    public static class Company {
        public String companyName, phoneNumber, custSupportMobile, custSupportEmail, salesPersonEmail, popup, appwithoutLogin;
        public String facebookUrl, instagramUrl, twitterUrl, youtubeUrl;
        public double activationAmount, activationCharge;
    }

    public static class Notification {
        public String title, body;
        /** Seconds since 1970, as the app's list reads them. */
        public long date;
    }

    public List<User> users = new ArrayList<>();
    public Company company = new Company();
    public String news;
    public List<String> banners = new ArrayList<>();
    public JsonArray states = new JsonArray();
    public JsonArray cities = new JsonArray();
    public JsonArray ads = new JsonArray();
    public List<Notification> notifications = new ArrayList<>();
    /** Referrer user types: which types each type may sign up under it. */
    public Map<String, List<String>> childTypes = new HashMap<>();

    /** Every payment, by any user and service; the reports read them. */
    public List<Txn> transactions = new ArrayList<>();

    /** Each area's own state. */
    public ProfileApi.Data profile = new ProfileApi.Data();
    public RechargeApi.Data recharge = new RechargeApi.Data();
    public BillApi.Data bill = new BillApi.Data();
    public DmtApi.Data dmt = new DmtApi.Data();
    public WalletApi.Data wallet = new WalletApi.Data();
    public AepsApi.Data aeps = new AepsApi.Data();
    public ReportApi.Data report = new ReportApi.Data();
    public BackOfficeApi.Data backOffice = new BackOfficeApi.Data();
    public ShopApi.Data shop = new ShopApi.Data();

    /** OTPs waiting to be used, by purpose and target. */
    public transient Map<String, String> otps = new HashMap<>();

    public static Store load() throws IOException {
        String path = System.getProperty("server.data", "stubs/server/data.json");
        Store s = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Store.class);
        s.otps = new HashMap<>();
        return s;
    }

    /** Puts every field back to the data file's state (tests start each case from it). */
    public synchronized void reset() throws IOException {
        Store fresh = load();
        try {
            for (java.lang.reflect.Field f : Store.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) f.set(this, f.get(fresh));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public User user(String idOrMobile) {
        for (User u : users) {
            if (u.userId.equalsIgnoreCase(idOrMobile) || u.mobile.equals(idOrMobile)) return u;
        }
        return null;
    }

    /** The user whose authoKey and tokenNumber match, or null. */
    public User authenticate(String authoKey, String userId, String tokenNumber) {
        for (User u : users) {
            if (u.authoKey != null && u.authoKey.equals(authoKey) && u.tokenNumber.equals(tokenNumber)
                    && (userId.isEmpty() || u.userId.equalsIgnoreCase(userId))) {
                return u;
            }
        }
        return null;
    }

    public void issueSession(User u) {
        u.authoKey = UUID.randomUUID().toString();
        u.tokenNumber = String.valueOf(100000000 + RANDOM.nextInt(900000000));
    }

    /** Makes an OTP for the purpose and target and sends it by "SMS": the server's log. */
    public String newOtp(String purpose, String target) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        otps.put(purpose + ":" + target, otp);
        System.out.println("[sms] " + purpose + " OTP for " + target + ": " + otp);
        return otp;
    }

    /** True when the OTP is the one waiting for the purpose and target; it stays for a later use. */
    public boolean checkOtp(String purpose, String target, String otp) {
        return otp != null && !otp.isEmpty() && otp.equals(otps.get(purpose + ":" + target));
    }

    /** True when the OTP is the one waiting for the purpose and target; it is used up then. */
    public boolean useOtp(String purpose, String target, String otp) {
        String key = purpose + ":" + target;
        if (otp != null && !otp.isEmpty() && otp.equals(otps.get(key))) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    /** The balance of one of the user's wallets: "main", "dmt" or "aeps". */
    public static double balance(User u, String wallet) {
        return "dmt".equals(wallet) ? u.dmt : "aeps".equals(wallet) ? u.aeps : u.main;
    }

    private static void setBalance(User u, String wallet, double value) {
        if ("dmt".equals(wallet)) u.dmt = value;
        else if ("aeps".equals(wallet)) u.aeps = value;
        else u.main = value;
    }

    /**
     * Moves money in or out of a wallet (debit: amount plus charge out) and records it.
     * The caller checks the balance first.
     */
    public Txn record(User u, String wallet, boolean debit, String service, String operator, String number,
                      double amount, double charge, String status) {
        Txn t = new Txn();
        t.id = "TXN" + (System.currentTimeMillis() % 100000000L) + String.format("%03d", transactions.size() % 1000);
        t.userId = u.userId;
        t.wallet = wallet;
        t.crdr = debit ? "Debit" : "Credit";
        t.service = service;
        t.operator = operator;
        t.number = number;
        t.amount = amount;
        t.charge = charge;
        t.status = status;
        t.time = System.currentTimeMillis();
        t.openingBalance = balance(u, wallet);
        t.closingBalance = t.openingBalance + (debit ? -(amount + charge) : amount - charge);
        setBalance(u, wallet, t.closingBalance);
        transactions.add(t);
        return t;
    }

    /** The banners as the app keeps them: the text of a JSON array of {"imgUrl": ...}. */
    public String bannerJson() {
        JsonArray array = new JsonArray();
        for (String b : banners) {
            JsonObject o = new JsonObject();
            o.addProperty("imgUrl", b);
            array.add(o);
        }
        return array.toString();
    }

    public static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }
}
