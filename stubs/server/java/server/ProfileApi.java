package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/** Profile, security and support. */
public class ProfileApi {
    /** This area's state, seeded from data.json's "profile". */
    public static class Data {
        /** What the profile holds beyond Store.User, by user id. */
        public Map<String, Details> details = new HashMap<>();
        /** Post offices with their place: LocationPin answers the nearest within reach. */
        public List<Area> areas = new ArrayList<>();
        /** The public pages (terms, policies) by route: title and text. */
        public Map<String, String[]> pages = new HashMap<>();
        public List<Ticket> disputes = new ArrayList<>();
        public List<Ticket> callMe = new ArrayList<>();
    }

    public static class Details {
        public String lname = "", gstin = "", gender = "";
        public JsonObject bank, shop;
    }

    public static class Area {
        public String pincode;
        public double latitude, longitude;
    }

    /** A complaint on a transaction or a call-me request. */
    public static class Ticket {
        public String userId, transactionId, message, status = "Pending", adminRemark = "";
        public long addDate;
    }

    static final double REACH_KM = 50;

    static void register(Server s) {
        Store st = s.store;
        s.secured("ProfileDetails", r -> {
            Store.User u = r.user;
            Details x = details(st.profile, u);
            JsonObject p = new JsonObject();
            p.addProperty("name", u.name);
            p.addProperty("lname", x.lname);
            p.addProperty("outletName", u.outletName);
            p.addProperty("email", u.email);
            p.addProperty("mobileNumber", u.mobile);
            p.addProperty("gstin", x.gstin);
            p.addProperty("address", u.address);
            p.addProperty("pincode", u.pincode);
            p.addProperty("stateId", find(st.states, "stateName", u.state, "stateId"));
            p.addProperty("cityId", find(st.cities, "cityName", u.city, "cityId"));
            p.addProperty("gender", x.gender);
            JsonArray bank = new JsonArray(), shop = new JsonArray();
            if (x.bank != null) bank.add(x.bank);
            if (x.shop != null) shop.add(x.shop);
            p.add("bankAccount", bank);
            p.add("shop", shop);
            JsonObject a = balance(r);
            a.add("profile", p);
            return a;
        });
        s.secured("UpdateProfile", r -> {
            Store.User u = r.user;
            if (r.str("name").isEmpty() || r.str("outletName").isEmpty()) return fail("Enter the name and the outlet name");
            if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Enter a valid email id");
            if (!r.str("pincode").matches("[1-9][0-9]{5}")) return fail("Enter a valid pincode");
            String state = find(st.states, "stateId", r.str("stateId"), "stateName");
            String city = null;
            for (JsonElement e : st.cities) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("cityId").getAsString().equals(r.str("cityId")) && c.get("stateId").getAsString().equals(r.str("stateId"))) {
                    city = c.get("cityName").getAsString();
                }
            }
            if (state == null || city == null) return fail("Select the state and the city");
            u.name = r.str("name");
            u.outletName = r.str("outletName");
            u.email = r.str("email");
            u.address = r.str("address");
            u.pincode = r.str("pincode");
            u.state = state;
            u.city = city;
            Details x = details(st.profile, u);
            x.lname = r.str("lname");
            x.gstin = r.str("gstin");
            x.gender = r.str("gender");
            JsonObject record = new JsonObject();
            record.addProperty("name", u.name);
            record.addProperty("outletName", u.outletName);
            record.addProperty("email", u.email);
            record.addProperty("address", u.address);
            JsonObject a = balance(r, "Profile updated");
            a.add("record", record);
            return a;
        });
        s.secured("UpdateMobileOtp", r -> {
            String mobile = r.str("mobileNumber");
            if (!mobile.matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
            if (st.user(mobile) != null) return fail("Mobile number already registered");
            st.newOtp("oldMobile", r.user.mobile);
            st.newOtp("newMobile", mobile);
            JsonObject a = balance(r, "OTP sent to both mobile numbers");
            a.addProperty("oldMobile", r.user.mobile);
            a.addProperty("newMobile", mobile);
            return a;
        });
        s.secured("UpdateMobileNumber", r -> {
            String mobile = r.str("mobileNumber");
            if (st.user(mobile) != null) return fail("Mobile number already registered");
            if (!st.checkOtp("oldMobile", r.user.mobile, r.str("oldMobileOtp"))
                    || !st.checkOtp("newMobile", mobile, r.str("newMobileOtp"))) return fail("Invalid OTP");
            st.useOtp("oldMobile", r.user.mobile, r.str("oldMobileOtp"));
            st.useOtp("newMobile", mobile, r.str("newMobileOtp"));
            r.user.mobile = mobile;
            JsonObject a = balance(r, "Mobile number updated");
            a.addProperty("mobileNumber", mobile);
            return a;
        });
        s.secured("UpdatePassword", r -> {
            if (!r.user.password.equals(r.str("password"))) return fail("Old password is wrong");
            if (r.str("newPassword").length() < 6) return fail("The new password needs at least 6 characters");
            r.user.password = r.str("newPassword");
            return balance(r, "Password changed");
        });
        s.secured("UpdatePin", r -> {
            if (!r.user.pin.equals(r.str("password"))) return fail("Old PIN is wrong");
            return setPin(r, r.str("newPassword"));
        });
        s.secured("UpdatePinOtp", r -> {
            st.newOtp("pin", r.user.userId);
            return success("OTP sent to your registered mobile number");
        });
        s.secured("UpdatePinByOtp", r -> {
            if (!r.str("transferPin").matches("[0-9]{4}")) return fail("The PIN must be 4 digits");
            if (!st.useOtp("pin", r.user.userId, r.str("otp"))) return fail("Invalid OTP");
            return setPin(r, r.str("transferPin"));
        });
        s.secured("LocationPin", r -> {
            double lat = r.num("latitude"), lon = r.num("longitude");
            Area best = null;
            double bestKm = REACH_KM;
            for (Area a : st.profile.areas) {
                double km = km(lat, lon, a.latitude, a.longitude);
                if (km <= bestKm) {
                    best = a;
                    bestKm = km;
                }
            }
            if (best == null) return fail("No PIN code found for your location");
            JsonObject a = success("");
            a.addProperty("pin", best.pincode);
            return a;
        });
        s.secured("DownloadCertificate", r -> {
            if (r.user.bcId == null || r.user.bcId.isEmpty()) return fail("No BC certificate is issued to your id");
            JsonObject a = success("");
            a.addProperty("url", r.base + "BCCertificate?bcId=" + r.user.bcId);
            return a;
        });
        s.open("BCCertificate", r -> {
            for (Store.User u : st.users) {
                if (!u.bcId.isEmpty() && u.bcId.equals(r.query.get("bcId"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("$pdf", pdf("Certificate of Business Correspondent", u.name + ", " + u.outletName,
                            "BC id " + u.bcId + ", " + u.address + ", " + u.city + " " + u.pincode, st.company.companyName));
                    return a;
                }
            }
            return fail("No such certificate");
        });
        for (String route : st.profile.pages.keySet()) {
            s.open(route, r -> {
                String[] page = st.profile.pages.get(route);
                JsonObject a = new JsonObject();
                a.addProperty("$html", "<html><head><title>" + page[0] + "</title></head><body><h1>"
                        + page[0] + "</h1><p>" + page[1].replace("{company}", st.company.companyName)
                        + "</p></body></html>");
                return a;
            });
        }
        s.secured("AddDispute", r -> {
            Store.Txn t = null;
            for (Store.Txn x : st.transactions) {
                if (x.id.equals(r.str("transactionId")) && x.userId.equals(r.user.userId)) t = x;
            }
            if (t == null) return fail("Transaction not found");
            if (r.str("message").isEmpty()) return fail("Enter a message");
            for (Ticket q : st.profile.disputes) {
                if (q.transactionId.equals(t.id)) return fail("A complaint is already raised on this transaction");
            }
            st.profile.disputes.add(ticket(r, r.str("message"), t.id));
            return balance(r, "Your complaint is registered");
        });
        s.secured("DisputeList", r -> {
            JsonArray records = new JsonArray();
            for (Ticket q : page(st.profile.disputes, r)) {
                Store.Txn t = null;
                for (Store.Txn x : st.transactions) {
                    if (x.id.equals(q.transactionId)) t = x;
                }
                JsonObject o = new JsonObject();
                o.addProperty("transactionNumber", q.transactionId);
                o.addProperty("operatorName", t == null ? "" : t.operator);
                o.addProperty("outletName", r.user.outletName);
                o.addProperty("mobileNumber", t == null ? "" : t.number);
                o.addProperty("transactionAmount", t == null ? "" : money(t.amount));
                o.addProperty("liveId", t == null ? "" : t.liveId);
                o.addProperty("Message", q.message);
                o.addProperty("requestStatus", q.status);
                o.addProperty("adminRemark", q.adminRemark);
                o.addProperty("addDate", String.valueOf(q.addDate));
                records.add(o);
            }
            JsonObject a = balance(r);
            a.add("record", records);
            return a;
        });
        s.secured("AddCallMeRequest", r -> {
            if (r.str("requestMessage").isEmpty()) return fail("Enter a message");
            st.profile.callMe.add(ticket(r, r.str("requestMessage"), null));
            return balance(r, "We will call you back soon");
        });
        s.secured("CallMeRequest", r -> {
            JsonArray records = new JsonArray();
            for (Ticket q : page(st.profile.callMe, r)) {
                JsonObject o = new JsonObject();
                o.addProperty("requestMessage", q.message);
                o.addProperty("adminRemark", q.adminRemark);
                o.addProperty("status", q.status);
                o.addProperty("addDate", String.valueOf(q.addDate));
                records.add(o);
            }
            JsonObject a = balance(r);
            a.add("record", records);
            return a;
        });
        s.secured("UpdateBankAccount", r -> {
            if (r.str("accountName").isEmpty() || r.str("bankName").isEmpty() || r.str("bankBranchName").isEmpty()) {
                return fail("Enter all the details");
            }
            if (!r.str("accountNumber").matches("[0-9]{9,18}")) return fail("Enter a valid account number");
            if (!r.str("ifscCode").matches("[A-Z]{4}0[A-Z0-9]{6}")) return fail("Enter a valid IFSC");
            details(st.profile, r.user).bank = form(r);
            return balance(r, "Bank account updated");
        });
        s.secured("UpdateShopDetails", r -> {
            if (r.str("shopAddress").isEmpty() || r.str("shopCity").isEmpty() || r.str("shopDistrict").isEmpty()) {
                return fail("Enter all the details");
            }
            if (!r.str("shopPincode").matches("[1-9][0-9]{5}")) return fail("Enter a valid pincode");
            if (find(st.states, "stateId", r.str("shopState"), "stateName") == null) return fail("Select the state");
            details(st.profile, r.user).shop = form(r);
            return balance(r, "Shop details updated");
        });
    }

    private static JsonObject balance(Server.Request r) {
        return balance(r, "");
    }

    private static JsonObject balance(Server.Request r, String message) {
        JsonObject a = success(message);
        a.addProperty("currentBalance", money(r.user.main));
        return a;
    }

    private static JsonObject setPin(Server.Request r, String pin) {
        if (!pin.matches("[0-9]{4}")) return fail("The PIN must be 4 digits");
        r.user.pin = pin;
        return balance(r, "PIN changed");
    }

    /** The request's fields without the session's. */
    private static JsonObject form(Server.Request r) {
        JsonObject o = r.app.deepCopy();
        o.remove("userId");
        o.remove("tokenNumber");
        return o;
    }

    private static Details details(Data d, Store.User u) {
        return d.details.computeIfAbsent(u.userId, k -> new Details());
    }

    private static Ticket ticket(Server.Request r, String message, String transactionId) {
        Ticket q = new Ticket();
        q.userId = r.user.userId;
        q.message = message;
        q.transactionId = transactionId;
        q.addDate = System.currentTimeMillis() / 1000;
        return q;
    }

    /** The caller's requests, newest first, one page of the index asked for. */
    private static List<Ticket> page(List<Ticket> all, Server.Request r) {
        List<Ticket> mine = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).userId.equals(r.user.userId)) mine.add(all.get(i));
        }
        return r.page(mine);
    }

    /** In the list of objects, the value under key "out" of the one whose "in" is value. */
    private static String find(JsonArray list, String in, String value, String out) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(in).getAsString().equals(value)) return o.get(out).getAsString();
        }
        return null;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** A one-page PDF with a title and lines of text. */
    static String pdf(String title, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 20 Tf 60 760 Td (").append(title).append(") Tj /F1 12 Tf");
        for (String line : lines) text.append(" 0 -30 Td (").append(line.replaceAll("[()\\\\]", "")).append(") Tj");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        return out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
