package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/** The start: general data, log-in, balance and home, sign-up, forgotten password, notifications. */
public class CoreApi {
    static final int PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Server s) {
        Store st = s.store;
        s.open("GeneralApi", r -> {
            JsonObject a = success("");
            Store.Company c = st.company;
            a.add("state", st.states);
            a.add("city", st.cities);
            a.addProperty("companyName", c.companyName);
            a.addProperty("phoneNumber", c.phoneNumber);
            a.addProperty("custSupportMobile", c.custSupportMobile);
            a.addProperty("custSupportEmail", c.custSupportEmail);
            a.addProperty("salesPersonEmail", c.salesPersonEmail);
            a.addProperty("popup", c.popup);
            a.addProperty("appwithoutLogin", c.appwithoutLogin);
            return a;
        });
        s.open("GetBannerAndNews", r -> {
            JsonObject a = success("");
            a.addProperty("news", st.news);
            a.addProperty("banner", st.bannerJson());
            return a;
        });
        s.open("AdList", r -> {
            JsonObject a = success("");
            a.add("records", st.ads);
            return a;
        });
        s.open("Login", r -> {
            Store.User u = st.user(r.str("userName"));
            if (u == null || !u.password.equals(r.str("password"))) return fail("Invalid user id or password");
            if (!u.active) return fail("Your account is deactivated");
            if (u.loginOtp) {
                st.newOtp("login", u.userId);
                JsonObject a = fail("OTP sent to your registered mobile number");
                a.addProperty("isOtp", "Yes");
                a.addProperty("userId", u.userId);
                return a;
            }
            return session(st, u);
        });
        s.open("LoginOtp", r -> {
            Store.User u = st.user(r.str("userId"));
            if (u == null || !u.password.equals(r.str("password"))) return fail("Invalid user id or password");
            if (!st.useOtp("login", u.userId, r.str("otp"))) return fail("Invalid OTP");
            return session(st, u);
        });
        s.secured("GetBalance", r -> {
            Store.User u = r.user;
            JsonObject a = balances(success(""), u);
            a.addProperty("name", u.name);
            a.addProperty("outletName", u.outletName);
            a.addProperty("news", st.news);
            a.addProperty("banner", st.bannerJson());
            a.addProperty("bcId", u.bcId);
            a.addProperty("isTransferPin", u.transferPin ? "on" : "off");
            a.addProperty("isPaid", u.paid ? "Yes" : "No");
            a.addProperty("activationAmount", money(u.activationAmount));
            a.addProperty("transactionAmount", money(u.activationCharge));
            a.addProperty("totalAmount", money(u.activationAmount + u.activationCharge));
            a.addProperty("rentalType", "One Time");
            a.addProperty("facebookUrl", st.company.facebookUrl);
            a.addProperty("instagramUrl", st.company.instagramUrl);
            a.addProperty("twitterUrl", st.company.twitterUrl);
            a.addProperty("youtubeUrl", st.company.youtubeUrl);
            return a;
        });
        s.secured("PayAccountCharge", r -> {
            Store.User u = r.user;
            if (u.paid) return fail("Your ID is already active");
            double total = u.activationAmount + u.activationCharge;
            if (u.main < total) return fail("Insufficient balance");
            st.record(u, "main", true, "Activation", "ID activation", u.mobile, u.activationAmount, u.activationCharge, "Success");
            u.paid = true;
            JsonObject a = success("Your ID is activated");
            a.addProperty("currentBalance", money(u.main));
            return a;
        });
        s.secured("NotificationList", r -> {
            JsonArray records = new JsonArray();
            for (Store.Notification n : r.page(st.notifications)) {
                JsonObject o = new JsonObject();
                o.addProperty("notificationText", n.title + "\n" + n.body);
                o.addProperty("imageUrl", "");
                o.addProperty("addDate", n.date);
                records.add(o);
            }
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("record", records);
            return a;
        });
        s.open("GetMobileOtp", r -> {
            String mobile = r.str("mobileNumber");
            if (!mobile.matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
            if (st.user(mobile) != null) return fail("Mobile number already registered");
            st.newOtp("mobile", mobile);
            return success("OTP sent to " + mobile);
        });
        s.open("VerifyMobileOtp", r -> st.checkOtp("mobile", r.str("mobileNumber"), r.str("otp"))
                ? success("Mobile number verified") : fail("Invalid OTP"));
        s.open("GetEmailOtp", r -> {
            String email = r.str("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Enter a valid email id");
            st.newOtp("email", email);
            return success("OTP sent to " + email);
        });
        s.open("VerifyEmailOtp", r -> st.checkOtp("email", r.str("email"), r.str("otp"))
                ? success("Email verified") : fail("Invalid OTP"));
        s.open("GetChildTypes", r -> {
            Store.User referrer = st.user(referrer(r.str("referalId")));
            java.util.List<String> allowed = referrer == null ? st.childTypes.get("")
                    : st.childTypes.getOrDefault(referrer.userType, java.util.Collections.emptyList());
            JsonObject a = success("");
            a.addProperty("retailer", allowed.contains("Retailer") ? "TRUE" : "FALSE");
            a.addProperty("distributor", allowed.contains("Distributor") ? "TRUE" : "FALSE");
            a.addProperty("masterDistributor", allowed.contains("Master Distributor") ? "TRUE" : "FALSE");
            return a;
        });
        s.open("SignupUser", r -> {
            String mobile = r.str("mobileNumber"), email = r.str("email");
            if (r.str("name").isEmpty() || r.str("userType").isEmpty()) return fail("Enter all the details");
            if (st.user(mobile) != null) return fail("Mobile number already registered");
            if (!st.useOtp("mobile", mobile, r.str("mobileOtp"))) return fail("Mobile number is not verified");
            if (!st.useOtp("email", email, r.str("emailOtp"))) return fail("Email is not verified");
            Store.User parent = st.user(referrer(r.str("referalId")));
            Store.User u = new Store.User();
            u.userType = r.str("userType");
            u.userId = prefix(u.userType) + (1001 + st.users.size());
            u.password = newPassword();
            u.pin = String.format("%04d", RANDOM.nextInt(10000));
            u.name = r.str("name");
            u.outletName = r.str("outletName");
            u.mobile = mobile;
            u.email = email;
            u.pincode = r.str("pincode");
            u.parentId = parent == null ? "" : parent.userId;
            u.address = "";
            u.paid = false;
            u.activationAmount = st.company.activationAmount;
            u.activationCharge = st.company.activationCharge;
            st.users.add(u);
            System.out.println("[sms] to " + mobile + ": user id " + u.userId + ", password " + u.password + ", PIN " + u.pin);
            return success("Registered. Your user id and password are sent to " + mobile);
        });
        s.open("ForgotPassword", r -> {
            Store.User u = byEmailOrId(st, r.str("emailId"));
            if (u == null) return fail("No user with this email id");
            st.newOtp("forgot", u.userId);
            return success("OTP sent to your registered mobile number");
        });
        s.open("ForgotPasswordOtp", r -> {
            Store.User u = byEmailOrId(st, r.str("emailId"));
            if (u == null) return fail("No user with this email id");
            if (r.str("password").isEmpty()) return fail("Enter the new password");
            if (!st.useOtp("forgot", u.userId, r.str("otp"))) return fail("Invalid OTP");
            u.password = r.str("password");
            u.authoKey = null;
            return success("Password changed");
        });
    }

    static JsonObject balances(JsonObject a, Store.User u) {
        a.addProperty("currentBalance", money(u.main));
        a.addProperty("dmtBalance", money(u.dmt));
        a.addProperty("aepsBalance", money(u.aeps));
        return a;
    }

    private static JsonObject session(Store st, Store.User u) {
        st.issueSession(u);
        JsonObject a = balances(success("Login successful"), u);
        a.addProperty("isOtp", "No");
        a.addProperty("userId", u.userId);
        a.addProperty("authoKey", u.authoKey);
        a.addProperty("tokenNumber", u.tokenNumber);
        a.addProperty("userType", u.userType);
        a.addProperty("parentId", u.parentId);
        a.addProperty("name", u.name);
        a.addProperty("outletName", u.outletName);
        a.addProperty("mobileNumber", u.mobile);
        a.addProperty("email", u.email);
        a.addProperty("address", u.address);
        a.addProperty("news", st.news);
        a.addProperty("banner", st.bannerJson());
        return a;
    }

    private static Store.User byEmailOrId(Store st, String key) {
        for (Store.User u : st.users) {
            if (key.equalsIgnoreCase(u.email)) return u;
        }
        return st.user(key);
    }

    /** The referrer's user id from the install referrer: plain, or Base64 as the share link sends it. */
    private static String referrer(String referalId) {
        String id = referalId.replaceFirst("^.*referrer=", "");
        try {
            String decoded = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
            if (decoded.matches("[A-Za-z0-9]+")) return decoded;
        } catch (IllegalArgumentException e) {
            // not Base64: the id as it is
        }
        return id;
    }

    private static String prefix(String userType) {
        switch (userType) {
            case "Master Distributor":
                return "MD";
            case "Distributor":
                return "DT";
            default:
                return "RT";
        }
    }

    private static String newPassword() {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }
}
