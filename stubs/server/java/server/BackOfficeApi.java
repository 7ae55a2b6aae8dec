/*
 * Serves a distributor's back office from the in-memory Store: each secured route reads the caller
 * from the request and only touches its children (users whose parentId is the caller's userId) and
 * slabs whose owner is the caller. Per-user slab and auto-credit settings sit in Member records,
 * created on first lookup with the current time in seconds as addDate. A fund transfer writes two
 * Store.record entries, a debit on the payer and a credit on the payee, linked through liveId. A
 * slab's margin table is copied from its owner's own slab when first read. An update is refused
 * when a commission exceeds, or a surcharge falls below, the caller's own row of the same type.
 * Most replies add the caller's main balance as currentBalance.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/**
 * The back office of distributors: child users (the users whose parentId is the caller), fund
 * transfers to and from them, slabs and their margin tables.
 */
public class BackOfficeApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The services a child's recharge report lists. */
    private static final List<String> RECHARGES = Arrays.asList("Prepaid", "Postpaid", "DTH", "GooglePlay");

    /** This area's state, seeded from data.json's "backOffice". */
    public static class Data {
        /** "Channel": the parent picks each child's slab. */
        public String slabType = "Channel";
        public List<Slab> slabs = new ArrayList<>();
        /** Per user: the slab it gets its margins from (one of its parent's slabs), auto-credit, date added. */
        public Map<String, Member> members = new HashMap<>();
    }

    public static class Member {
        public String slabId = "", autoCredit = "Deactive";
        public double autoCreditLimit;
        public long addDate;
    }

    /** A slab of its owner (owner "" is the company's). */
    public static class Slab {
        public String slabId, owner, slabName, slabDetails;
        public boolean active = true;
        /**
         * Margin tables by kind: recharge (per operator), dmt and aeps (by amount range), denom,
         * payout. A table the slab lacks is copied from its owner's own slab when first read.
         */
        public Map<String, List<Margin>> margins = new HashMap<>();
    }

    /** One row: commissionType 1 commission / 2 surcharge, amountType 1 percent / 2 fixed. */
    public static class Margin {
        /** The row's key where operatorId is not enough: denomId, settSwitchId. */
        public String id, operatorId, operatorName, commissionType, amountType;
        public double amount, from, to;

        String key() {
            return id != null ? id : operatorId;
        }
    }

    static void register(Server s) {
        Store st = s.store;
        s.secured("ChildList", r -> {
            String q = r.str("mobileNumber").toLowerCase();
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : children(st, r.user)) {
                if (u.mobile.contains(q) || u.name.toLowerCase().contains(q)) found.add(u);
            }
            found.sort((a, b) -> Long.compare(member(st, b).addDate, member(st, a).addDate));
            JsonArray users = new JsonArray();
            for (Store.User u : r.page(found)) {
                Member m = member(st, u);
                Slab slab = slab(st, m.slabId);
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.userId);
                o.addProperty("userType", u.userType);
                o.addProperty("name", u.name);
                o.addProperty("outletName", u.outletName);
                o.addProperty("mobileNumber", u.mobile);
                o.addProperty("email", u.email);
                o.addProperty("address", u.address);
                o.addProperty("pincode", u.pincode);
                o.addProperty("slabId", m.slabId);
                o.addProperty("slabName", slab == null ? "" : slab.slabName);
                o.addProperty("currentBalance", money(u.main));
                o.addProperty("aeps", money(u.aeps));
                o.addProperty("isActive", u.active ? "on" : "off");
                o.addProperty("autoCredit", m.autoCredit);
                o.addProperty("autoCreditLimit", money(m.autoCreditLimit));
                o.addProperty("totalChild", String.valueOf(children(st, u).size()));
                o.addProperty("addDate", String.valueOf(m.addDate));
                users.add(o);
            }
            JsonArray slabs = new JsonArray();
            for (Slab slab : st.backOffice.slabs) {
                if (slab.owner.equals(r.user.userId) && slab.active) {
                    JsonObject o = new JsonObject();
                    o.addProperty("slabId", slab.slabId);
                    o.addProperty("slabName", slab.slabName);
                    slabs.add(o);
                }
            }
            JsonObject a = balance(success(""), r);
            a.addProperty("slabType", st.backOffice.slabType);
            a.add("slabList", slabs);
            a.add("userList", users);
            return a;
        });
        s.secured("AddUser", r -> {
            String type = r.str("userType"), mobile = r.str("mobileNumber");
            if (!st.childTypes.getOrDefault(r.user.userType, new ArrayList<>()).contains(type)) {
                return fail("You can't add a " + type);
            }
            if (!mobile.matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
            if (st.user(mobile) != null) return fail("Mobile number already registered");
            if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Enter a valid email id");
            Slab slab = mySlab(st, r);
            if (slab == null || !slab.active) return fail("Select a valid slab");
            Store.User u = new Store.User();
            u.userType = type;
            u.userId = ("Master Distributor".equals(type) ? "MD" : "Distributor".equals(type) ? "DT" : "RT") + (1001 + st.users.size());
            u.password = password();
            u.pin = String.format("%04d", RANDOM.nextInt(10000));
            u.name = r.str("name");
            u.outletName = r.str("outletName");
            u.mobile = mobile;
            u.email = r.str("email");
            u.address = r.str("address");
            u.pincode = r.str("pincode");
            u.state = u.city = u.bcId = "";
            u.parentId = r.user.userId;
            st.users.add(u);
            member(st, u).slabId = slab.slabId;
            // In this stub the SMS is only printed to standard output, so the generated user id,
            // password and PIN appear in the server log and nothing is sent to the mobile number.
            System.out.println("[sms] to " + mobile + ": user id " + u.userId + ", password " + u.password + ", PIN " + u.pin);
            return balance(success(type + " " + u.userId + " added. The password is sent to " + mobile), r);
        });
        s.secured("UpdateChildProfile", r -> {
            Store.User c = child(st, r);
            if (c == null) return fail("Not your member");
            Slab slab = mySlab(st, r);
            if (slab == null) return fail("Select a valid slab");
            c.name = r.str("name");
            c.outletName = r.str("outletName");
            c.email = r.str("email");
            c.pincode = r.str("pincode");
            c.address = r.str("address");
            member(st, c).slabId = slab.slabId;
            return balance(success("Profile of " + c.userId + " updated"), r);
        });
        s.secured("FundTransfer", r -> {
            Store.User c = child(st, r);
            if (c == null) return fail("Not your member");
            double amount = r.num("amount");
            if (amount <= 0) return fail("Enter a valid amount");
            boolean credit = "Credit".equals(r.str("transactionType"));
            Store.User from = credit ? r.user : c, to = credit ? c : r.user;
            if (from.main < amount) return fail(credit ? "Insufficient balance" : c.userId + " has too low a balance");
            Store.Txn out = transfer(st, from, to, true, amount, r.str("remark"));
            transfer(st, to, from, false, amount, r.str("remark")).liveId = out.id;
            out.liveId = out.id;
            return balance(success(money(amount) + (credit ? " credited to " : " debited from ") + c.userId), r);
        });
        s.secured("FundTransferHistory/updateLimit", r -> {
            Store.User c = child(st, r);
            if (c == null) return fail("Not your member");
            String auto = r.str("autoCredit");
            if (!auto.equals("Active") && !auto.equals("Deactive")) return fail("Select auto credit");
            if (r.num("autoCreditLimit") < 0) return fail("Enter a valid amount");
            Member m = member(st, c);
            m.autoCredit = auto;
            m.autoCreditLimit = r.num("autoCreditLimit");
            return success("Auto credit limit of " + c.userId + " updated");
        });
        s.secured("UpdateUserStatus", r -> {
            Store.User c = child(st, r);
            if (c == null) return fail("Not your member");
            c.active = !c.active;
            if (!c.active) c.authoKey = null;
            JsonObject a = balance(success(c.userId + (c.active ? " activated" : " deactivated")), r);
            a.addProperty("isActive", c.active ? "on" : "off");
            return a;
        });
        s.secured("GenerateUserPassword", r -> {
            Store.User c = child(st, r);
            if (c == null) return fail("Not your member");
            c.password = password();
            c.authoKey = null;
            // As with new users, the regenerated password is only printed to standard output here
            // and no SMS is sent.
            System.out.println("[sms] to " + c.mobile + ": your new password is " + c.password);
            return balance(success("New password sent to " + c.mobile), r);
        });
        s.secured("ChildRechargeReport", r -> report(st, r, true));
        s.secured("ChildLadgerReport", r -> report(st, r, false));
        s.secured("SlabList", r -> {
            if (st.childTypes.getOrDefault(r.user.userType, new ArrayList<>()).isEmpty()) {
                JsonObject a = fail("Slabs are for distributors");
                a.addProperty("setting", "off");
                return a;
            }
            List<Slab> mine = new ArrayList<>();
            for (Slab slab : st.backOffice.slabs) if (slab.owner.equals(r.user.userId)) mine.add(slab);
            JsonArray list = new JsonArray();
            for (Slab slab : r.page(mine)) {
                JsonObject o = new JsonObject();
                o.addProperty("slabId", slab.slabId);
                o.addProperty("slabName", slab.slabName);
                o.addProperty("slabDetails", slab.slabDetails);
                o.addProperty("isActive", slab.active ? "on" : "off");
                list.add(o);
            }
            JsonObject a = balance(success(""), r);
            a.addProperty("setting", "on");
            a.add("userList", list);
            return a;
        });
        s.secured("AddSlab", r -> {
            String name = r.str("slabName").trim();
            if (name.isEmpty()) return fail("Enter slab name");
            for (Slab slab : st.backOffice.slabs) {
                if (slab.owner.equals(r.user.userId) && slab.slabName.equalsIgnoreCase(name)) return fail("Slab " + name + " exists");
            }
            Slab slab = new Slab();
            slab.slabId = "S" + (st.backOffice.slabs.size() + 1);
            slab.owner = r.user.userId;
            slab.slabName = name;
            slab.slabDetails = r.str("slabDetails");
            st.backOffice.slabs.add(slab);
            return balance(success("Slab " + name + " added"), r);
        });
        s.secured("UpdateSlab", r -> {
            Slab slab = mySlab(st, r);
            if (slab == null) return fail("Select a valid slab");
            if (r.str("slabName").trim().isEmpty()) return fail("Enter slab name");
            slab.slabName = r.str("slabName").trim();
            slab.slabDetails = r.str("slabDetails");
            return balance(success("Slab updated"), r);
        });
        s.secured("UpdateSlabStatus", r -> {
            Slab slab = mySlab(st, r);
            if (slab == null) return fail("Select a valid slab");
            slab.active = !slab.active;
            JsonObject a = balance(success("Slab " + slab.slabName + (slab.active ? " activated" : " deactivated")), r);
            a.addProperty("isActive", slab.active ? "on" : "off");
            return a;
        });
        s.secured("SlabMarginList", r -> margins(st, r, "recharge", "userList"));
        s.secured("DmtSlabMarginList", r -> margins(st, r, "dmt", "userList"));
        s.secured("AepsSlabMarginList", r -> margins(st, r, "aeps", "userList"));
        s.secured("DenomMarginList", r -> margins(st, r, "denom", "dMarginList"));
        s.secured("PayoutMarginList", r -> margins(st, r, "payout", "slabList"));
        s.secured("UpdateSlabMargin", r -> update(st, r, "recharge", "operatorId"));
        s.secured("UpdateDmtSlabMargin", r -> update(st, r, "dmt", "operatorId"));
        s.secured("UpdateAepsSlabMargin", r -> update(st, r, "aeps", "operatorId"));
        s.secured("UpdateDenominationMargin", r -> update(st, r, "denom", "rangeId"));
        s.secured("UpdatePayoutMargin", r -> update(st, r, "payout", "settSwitchId"));
    }

    private static JsonObject balance(JsonObject a, Server.Request r) {
        a.addProperty("currentBalance", money(r.user.main));
        return a;
    }

    static List<Store.User> children(Store st, Store.User parent) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users) if (parent.userId.equals(u.parentId)) list.add(u);
        return list;
    }

    /** The caller's child named by childId, or null. */
    private static Store.User child(Store st, Server.Request r) {
        Store.User c = st.user(r.str("childId"));
        return c != null && r.user.userId.equals(c.parentId) ? c : null;
    }

    static Member member(Store st, Store.User u) {
        return st.backOffice.members.computeIfAbsent(u.userId, k -> {
            Member m = new Member();
            m.addDate = System.currentTimeMillis() / 1000;
            return m;
        });
    }

    static Slab slab(Store st, String slabId) {
        for (Slab slab : st.backOffice.slabs) if (slab.slabId.equals(slabId)) return slab;
        return null;
    }

    /** The caller's own slab named by slabId, or null. */
    private static Slab mySlab(Store st, Server.Request r) {
        Slab slab = slab(st, r.str("slabId"));
        return slab != null && slab.owner.equals(r.user.userId) ? slab : null;
    }

    /** The slab's table of the kind; one it lacks is copied from its owner's own slab. */
    static List<Margin> table(Store st, Slab slab, String kind) {
        if (slab == null) return new ArrayList<>();
        if (!slab.margins.containsKey(kind)) {
            Store.User owner = st.user(slab.owner);
            List<Margin> copy = new ArrayList<>();
            for (Margin m : owner == null ? new ArrayList<Margin>() : table(st, slab(st, member(st, owner).slabId), kind)) {
                Margin c = new Margin();
                c.id = m.id;
                c.operatorId = m.operatorId;
                c.operatorName = m.operatorName;
                c.commissionType = m.commissionType;
                c.amountType = m.amountType;
                c.amount = m.amount;
                c.from = m.from;
                c.to = m.to;
                copy.add(c);
            }
            slab.margins.put(kind, copy);
        }
        return slab.margins.get(kind);
    }

    private static Margin row(List<Margin> table, String key) {
        for (Margin m : table) if (m.key().equals(key)) return m;
        return null;
    }

    /** The margins of one of the caller's slabs, each with what the caller receives from its own slab. */
    private static JsonObject margins(Store st, Server.Request r, String kind, String listKey) {
        Slab slab = mySlab(st, r);
        if (slab == null) return fail("Select a valid slab");
        List<Margin> own = table(st, slab(st, member(st, r.user).slabId), kind);
        JsonArray list = new JsonArray();
        for (Margin m : table(st, slab, kind)) {
            JsonObject o = new JsonObject();
            o.addProperty("operatorId", m.operatorId);
            o.addProperty("operatorName", m.operatorName);
            if (m.to > 0) {
                o.addProperty("denomId", m.id);
                o.addProperty("settSwitchId", m.id);
                o.addProperty("amountRange", amount(m.from) + " - " + amount(m.to));
                o.addProperty("denFromAmount", amount(m.from));
                o.addProperty("denToAmount", amount(m.to));
                o.addProperty("fromAmount", amount(m.from));
                o.addProperty("toAmount", amount(m.to));
            }
            o.addProperty("commissionType", m.commissionType);
            o.addProperty("amountType", m.amountType);
            o.addProperty("commissionAmount", amount(m.amount));
            Margin got = row(own, m.key());
            if (got != null) {
                o.addProperty("receivedCommissionType", got.commissionType);
                o.addProperty("receivedAmountType", got.amountType);
                o.addProperty("receivedCommissionAmount", amount(got.amount));
            }
            list.add(o);
        }
        JsonObject a = balance(success(""), r);
        a.add(listKey, list);
        return a;
    }

    /**
     * Sets one row's amount (and its types when sent). A commission may not exceed, and a
     * surcharge may not fall below, what the caller receives for the same row.
     */
    private static JsonObject update(Store st, Server.Request r, String kind, String keyField) {
        Slab slab = mySlab(st, r);
        if (slab == null) return fail("Select a valid slab");
        Margin m = row(table(st, slab, kind), r.str(keyField));
        if (m == null) return fail("No such margin row");
        double amount = r.num("amount");
        if (amount < 0 || r.str("amount").isEmpty()) return fail("Enter a valid amount");
        String type = r.str("commissionType").isEmpty() ? m.commissionType : r.str("commissionType");
        Margin got = row(table(st, slab(st, member(st, r.user).slabId), kind), m.key());
        if (got != null && type.equals(got.commissionType)) {
            if ("1".equals(type) && amount > got.amount) return fail("Commission can't be more than yours: " + amount(got.amount));
            if ("2".equals(type) && amount < got.amount) return fail("Surcharge can't be less than yours: " + amount(got.amount));
        }
        m.commissionType = type;
        if (!r.str("amountType").isEmpty()) m.amountType = r.str("amountType");
        m.amount = amount;
        return balance(success((m.operatorName == null ? "" : m.operatorName + " ") + "margin updated"), r);
    }

    /** One side of a fund transfer, as both the reports and the ledger read it. */
    private static Store.Txn transfer(Store st, Store.User u, Store.User other, boolean debit, double amount, String remark) {
        Store.Txn t = st.record(u, "main", debit, "Fund Transfer", other.outletName, other.mobile, amount, 0, "Success");
        t.name = other.userId;
        t.remark = remark;
        return t;
    }

    /** A child's recharges (with mobile and status filters) or its main-wallet ledger, newest first, paged. */
    private static JsonObject report(Store st, Server.Request r, boolean recharges) throws ParseException {
        Store.User c = child(st, r);
        if (c == null) return fail("Not your member");
        long[] span = r.span();
        long from = span[0], to = span[1];
        List<Store.Txn> found = new ArrayList<>();
        for (Store.Txn t : st.transactions) {
            if (!t.userId.equals(c.userId) || t.time < from || t.time >= to) continue;
            if (recharges ? RECHARGES.contains(t.service) && t.number.contains(r.str("mobileNumber"))
                    && (r.str("status").isEmpty() || r.str("status").equals(t.status)) : "main".equals(t.wallet)) {
                found.add(0, t);
            }
        }
        JsonArray list = new JsonArray();
        for (Store.Txn t : r.page(found)) {
            JsonObject o = new JsonObject();
            o.addProperty("transactionId", t.id);
            o.addProperty("transactionNumber", t.id);
            o.addProperty("operatorName", t.operator);
            o.addProperty("accountNumber", t.number);
            o.addProperty("outletName", "Fund Transfer".equals(t.service) ? t.operator + ":" + t.number : "null");
            o.addProperty("transactionType", t.crdr);
            o.addProperty("transactionAmount", money(t.amount));
            o.addProperty("userBalance", money(t.closingBalance));
            o.addProperty("status", t.status);
            o.addProperty("liveId", t.liveId);
            o.addProperty("transactionTime", String.valueOf(t.time / 1000));
            list.add(o);
        }
        JsonObject a = balance(success(""), r);
        a.add("record", list);
        return a;
    }

    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String password() {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }
}
