package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.Server.fail;
import static server.Server.success;
import static server.Store.money;

/**
 * Reports, all read from the transactions the other areas record: the transaction, recharge and
 * ledger lists, the day book, today's summaries, profit and margin rates (from the caller's slab),
 * top performers; fund requests (with auto-credit) and fund transfers made and received.
 */
public class ReportApi {
    private static final String FUND = "Fund Transfer";

    /** This area's state, seeded from data.json's "report". */
    public static class Data {
        /** The services a type word of the screens stands for; a word not here stands for the service of that name. */
        public Map<String, List<String>> groups = new HashMap<>();
        /** Services that only the ledger and the fund lists show, not the transaction history. */
        public List<String> walletServices = new ArrayList<>();
        /** Payment modes of a fund request: modeId, paymentMode. */
        public JsonArray paymentModes = new JsonArray();
        public List<FundRequest> requests = new ArrayList<>();
        /** The liveIds of the fund transfers that auto-credit made. */
        public List<String> autoCredits = new ArrayList<>();
    }

    /** A request for funds to the requester's parent ("" for the company): Pending, Approved or Rejected. */
    public static class FundRequest {
        public String id, userId, to, modeId, bankId, recordId, referenceId, remark, status, liveId;
        public double amount;
        public long addDate, approveDate;
    }

    static void register(Server s) {
        Store st = s.store;
        s.secured("TransactionHistory", r -> {
            List<String> types = r.str("operatorType").equals("All") ? null : services(st, r.str("operatorType"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Txn t : mine(st, r)) {
                if (st.report.walletServices.contains(t.service) || types != null && !contains(types, t.service)
                        || !t.number.contains(r.str("mobileNumber")) || !status(r, t)) continue;
                JsonObject o = row(st, t);
                o.addProperty("serviceId", "Shopping".equals(t.service) && t.number.matches("[0-9]+") ? t.number : "0");
                o.addProperty("operatorType", t.service);
                rows.add(o);
            }
            return list(r, rows);
        });
        s.secured("RechargeReport", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Txn t : mine(st, r)) {
                if (contains(services(st, "Recharge"), t.service) && t.number.contains(r.str("mobileNumber")) && status(r, t)) {
                    rows.add(row(st, t));
                }
            }
            return list(r, rows);
        });
        s.secured("LadgerReport", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Txn t : mine(st, r)) {
                if (!"main".equals(t.wallet)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("transactionNumber", t.id);
                o.addProperty("transactionTime", String.valueOf(t.time / 1000));
                o.addProperty("transactionType", t.crdr);
                o.addProperty("outletName", empty(t.operator) || empty(t.number) ? "null" : t.operator + ":" + t.number);
                o.addProperty("transactionAmount", money(t.amount + ("Debit".equals(t.crdr) ? t.charge : -t.charge)));
                o.addProperty("userBalance", money(t.closingBalance));
                o.addProperty("status", word(t.status));
                o.addProperty("remark", t.remark);
                rows.add(o);
            }
            return list(r, rows);
        });
        // The main wallet's day: bought (from the parent, added, moved in), reverted to it (from a
        // member, refunds), spent on services with their charges and margins, given to members,
        // taken back by the parent.
        s.secured("DayBook", r -> {
            long from = r.str("fromDate").isEmpty() ? today() : Server.day(r.str("fromDate")), to = from + 86400000L;
            Store.User u = r.user;
            double opening = u.main, closing = u.main;
            double purchase = 0, revertd = 0, debit = 0, commission = 0, surcharge = 0, transfer = 0, revert = 0;
            for (Store.Txn t : st.transactions) {
                if (!t.userId.equals(u.userId) || !"main".equals(t.wallet) || t.time < from) continue;
                double moved = t.closingBalance - t.openingBalance;
                opening -= moved;
                if (t.time >= to) {
                    closing -= moved;
                    continue;
                }
                Store.User other = FUND.equals(t.service) ? st.user(t.name) : null;
                boolean child = other != null && u.userId.equals(other.parentId);
                if (moved > 0 && (child || !FUND.equals(t.service) && !"Add Money".equals(t.service) && !"Wallet Transfer".equals(t.service))) {
                    revertd += moved;
                } else if (moved > 0) {
                    purchase += moved;
                } else if (FUND.equals(t.service)) {
                    if (child) transfer -= moved;
                    else revert -= moved;
                } else if (moved < 0) {
                    debit += t.amount;
                    surcharge += t.charge;
                    if ("Success".equals(t.status)) commission += Math.max(0, margin(st, u, t, kind(t.service)));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("opening", money(opening));
            o.addProperty("purchase", money(purchase));
            o.addProperty("revertd", money(revertd));
            o.addProperty("debit", money(debit));
            o.addProperty("commission", money(commission));
            o.addProperty("surcharge", money(surcharge));
            o.addProperty("transfer", money(transfer));
            o.addProperty("revert", money(revert));
            o.addProperty("closing", money(closing));
            JsonArray record = new JsonArray();
            record.add(o);
            JsonObject a = balance(success(""), r);
            a.add("record", record);
            return a;
        });
        s.secured("TodaySummary", r -> {
            JsonObject a = success("");
            a.add("aeps", summary(st, r, "AePS", "aeps", "commissionAmount"));
            a.add("matm", summary(st, r, "mATM", "aeps", "commissionAmount"));
            a.add("payout", summary(st, r, "Payout", "payout", "surchargeAmount"));
            return a;
        });
        s.secured("TodayPrepaidSummary", r -> {
            JsonObject a = success("");
            for (Map.Entry<String, JsonElement> e : summary(st, r, "Prepaid", "recharge", "commissionAmount").entrySet()) {
                a.add(e.getKey(), e.getValue());
            }
            return a;
        });
        s.secured("ProfitReport", r -> {
            String type = r.str("reportType"), kind = kind(type);
            long[] span = r.span();
            Map<String, Double> byOperator = new java.util.LinkedHashMap<>();
            double profit = 0, downline = 0;
            for (Store.Txn t : st.transactions) {
                Store.User u = st.user(t.userId);
                boolean own = t.userId.equals(r.user.userId), child = r.user.userId.equals(u.parentId);
                if (!own && !child || t.time < span[0] || t.time >= span[1] || !"Success".equals(t.status)
                        || !contains(services(st, type), t.service)) continue;
                double mine = margin(st, r.user, t, kind);
                if (own) {
                    profit += mine;
                    byOperator.merge(t.operator, mine, Double::sum);
                } else {
                    downline += mine - margin(st, u, t, kind);
                }
            }
            JsonArray record = new JsonArray();
            for (Map.Entry<String, Double> e : byOperator.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("operatorName", e.getKey());
                o.addProperty("operatorCommission", money(e.getValue()));
                record.add(o);
            }
            JsonObject a = balance(success(""), r);
            a.addProperty("profit", money(profit));
            a.addProperty("downlineProfit", money(downline));
            a.add("record", record);
            return a;
        });
        s.secured("MarginRate", r -> {
            BackOfficeApi.Slab slab = BackOfficeApi.slab(st, BackOfficeApi.member(st, r.user).slabId);
            JsonArray record = new JsonArray(), dmt = new JsonArray(), aeps = new JsonArray(), denom = new JsonArray(), payout = new JsonArray();
            for (BackOfficeApi.Margin m : BackOfficeApi.table(st, slab, "recharge")) {
                JsonObject o = rate(m);
                o.addProperty("operatorType", operatorType(st, m.operatorName));
                record.add(o);
            }
            for (BackOfficeApi.Margin m : BackOfficeApi.table(st, slab, "dmt")) dmt.add(range(rate(m), m));
            for (BackOfficeApi.Margin m : BackOfficeApi.table(st, slab, "aeps")) aeps.add(range(rate(m), m));
            for (BackOfficeApi.Margin m : BackOfficeApi.table(st, slab, "denom")) {
                JsonObject o = rate(m);
                o.addProperty("denFromAmount", money(m.from));
                o.addProperty("denToAmount", money(m.to));
                denom.add(o);
            }
            for (BackOfficeApi.Margin m : BackOfficeApi.table(st, slab, "payout")) {
                JsonObject o = rate(m);
                o.addProperty("operatorId", m.operatorId);
                o.addProperty("settSwitchId", m.id);
                o.addProperty("transactionMode", m.operatorName);
                o.addProperty("fromAmount", money(m.from));
                o.addProperty("toAmount", money(m.to));
                payout.add(o);
            }
            JsonObject a = balance(success(""), r);
            a.add("record", record);
            a.add("dmtRecord", dmt);
            a.add("aepsRecord", aeps);
            a.add("denomRecord", denom);
            a.add("payoutRecord", payout);
            return a;
        });
        s.secured("TopPerformers", r -> {
            long from = r.str("date").isEmpty() ? today() : Server.day(r.str("date")), to = from + 86400000L;
            List<String> types = services(st, r.str("walletType"));
            List<Store.User> children = BackOfficeApi.children(st, r.user);
            Map<String, Double> sums = new HashMap<>();
            for (Store.Txn t : st.transactions) {
                Store.User u = st.user(t.userId);
                if (children.contains(u) && t.time >= from && t.time < to && "Success".equals(t.status) && contains(types, t.service)) {
                    sums.merge(u.userId, t.amount, Double::sum);
                }
            }
            List<String> ids = new ArrayList<>(sums.keySet());
            ids.sort((x, y) -> Double.compare(sums.get(y), sums.get(x)));
            JsonArray record = new JsonArray();
            for (String id : ids) {
                Store.User u = st.user(id);
                JsonObject o = new JsonObject();
                o.addProperty("outletName", u.outletName);
                o.addProperty("mobileNumber", u.mobile);
                o.addProperty("userType", u.userType);
                o.addProperty("transactionAmount", money(sums.get(id)));
                record.add(o);
            }
            JsonObject a = success(ids.isEmpty() ? "No transactions by your members on this date" : "");
            a.add("record", record);
            return a;
        });
        s.secured("FundOrderHistory", r -> {
            String status = "Accepted".equals(r.str("status")) ? "Approved" : r.str("status");
            List<JsonObject> rows = new ArrayList<>();
            for (FundRequest q : requests(st, r, status, true)) {
                Store.User to = st.user(q.to);
                JsonObject o = new JsonObject();
                o.addProperty("requestId", q.id);
                o.addProperty("requestTo", to == null ? st.company.companyName : to.outletName);
                o.addProperty("amount", money(q.amount));
                o.addProperty("referenceId", q.referenceId);
                o.addProperty("status", q.status);
                o.addProperty("addDate", String.valueOf(q.addDate));
                o.addProperty("approveDate", String.valueOf(q.approveDate == 0 ? q.addDate : q.approveDate));
                rows.add(o);
            }
            JsonObject a = list(r, rows);
            a.add("paymentMode", st.report.paymentModes);
            JsonArray banks = new JsonArray(), accounts = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject acc : st.wallet.accountDetais) {
                String name = acc.get("bankName").getAsString();
                if (!names.contains(name)) {
                    names.add(name);
                    JsonObject b = new JsonObject();
                    b.addProperty("bankId", String.valueOf(names.size()));
                    b.addProperty("bankName", name);
                    banks.add(b);
                }
                JsonObject n = new JsonObject();
                n.addProperty("recordId", String.valueOf(accounts.size() + 1));
                n.addProperty("bankId", String.valueOf(names.indexOf(name) + 1));
                n.addProperty("accountNumber", acc.get("accountNumber").getAsString());
                accounts.add(n);
            }
            a.add("banks", banks);
            a.add("accountNumbers", accounts);
            return a;
        });
        s.secured("AddFundRequest", r -> {
            double amount = r.num("amount");
            if (amount <= 0) return fail("Enter a valid amount");
            if (r.str("referenceId").trim().isEmpty()) return fail("Enter the reference number");
            int record = (int) r.num("recordId");
            if (record < 1 || record > st.wallet.accountDetais.size()) return fail("Select a valid account");
            boolean mode = false;
            for (JsonElement e : st.report.paymentModes) mode |= e.getAsJsonObject().get("modeId").getAsString().equals(r.str("modeId"));
            if (!mode) return fail("Select a valid payment mode");
            FundRequest q = new FundRequest();
            q.id = "FR" + (1001 + st.report.requests.size());
            q.userId = r.user.userId;
            q.to = r.user.parentId == null ? "" : r.user.parentId;
            q.modeId = r.str("modeId");
            q.bankId = r.str("bankId");
            q.recordId = r.str("recordId");
            q.referenceId = r.str("referenceId").trim();
            q.remark = r.str("remark");
            q.amount = amount;
            q.status = "Pending";
            q.addDate = System.currentTimeMillis() / 1000;
            st.report.requests.add(q);
            Store.User parent = st.user(q.to);
            BackOfficeApi.Member m = BackOfficeApi.member(st, r.user);
            if (parent == null || !"Active".equals(m.autoCredit) || amount > m.autoCreditLimit) {
                return success("Fund request " + q.id + " sent");
            }
            Store.Txn out = pending(st, parent, r.user, true, amount, q.remark), in = pending(st, r.user, parent, false, amount, q.remark);
            out.liveId = in.liveId = q.liveId = out.id;
            st.report.autoCredits.add(out.id);
            return success("Fund request " + q.id + " sent; auto credit waits for " + parent.outletName + " to confirm");
        });
        s.secured("FundOrderReceivedHistory", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (FundRequest q : requests(st, r, r.str("status"), false)) {
                Store.User from = st.user(q.userId);
                if (!from.mobile.contains(r.str("mobileNumber"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("requestId", q.id);
                o.addProperty("outletName", from.outletName);
                o.addProperty("mobileNumber", from.mobile);
                o.addProperty("amount", money(q.amount));
                o.addProperty("referenceId", q.referenceId);
                // the deposit slip's address: the row always loads it, and no upload is made here
                o.addProperty("imgUrl", r.base + "img/slip/" + q.id + ".png");
                o.addProperty("status", "Rejected".equals(q.status) ? "Failed" : q.status);
                o.addProperty("addDate", String.valueOf(q.addDate));
                rows.add(o);
            }
            return list(r, rows);
        });
        s.secured("FundTransferHistory", r -> funds(st, r, "Debit"));
        s.secured("FundReceiveHistory", r -> funds(st, r, "Credit"));
        s.secured("FundTransferHistory/updateStatus", r -> {
            if (r.str("transactionId").startsWith("DF")) return DmtApi.confirm(st, r);
            Store.Txn out = null, in = null;
            for (Store.Txn t : st.transactions) {
                if (t.id.equals(r.str("transactionId")) && t.userId.equals(r.user.userId)) out = t;
            }
            if (out == null || !FUND.equals(out.service) || !"Debit".equals(out.crdr)) return fail("Transaction not found");
            if (!"Pending".equals(out.status)) return fail("This credit is already confirmed");
            for (Store.Txn t : st.transactions) {
                if (t != out && out.liveId != null && out.liveId.equals(t.liveId)) in = t;
            }
            if (in == null) return fail("Transaction not found");
            if (Store.balance(r.user, out.wallet) < out.amount) return fail("Insufficient balance");
            Store.User child = st.user(in.userId);
            confirm(st, out, r.user);
            confirm(st, in, child);
            for (FundRequest q : st.report.requests) {
                if (out.liveId.equals(q.liveId)) {
                    q.status = "Approved";
                    q.approveDate = System.currentTimeMillis() / 1000;
                }
            }
            JsonObject a = success(money(out.amount) + " credited to " + child.userId);
            a.addProperty("autoCredit", "Credited");
            return a;
        });
        s.secured("other/DthRefresh", r -> {
            Store.Txn t = null;
            for (Store.Txn x : mine(st, r)) {
                if (x.id.equals(r.str("transactionId"))) t = x;
            }
            if (t == null) return fail("Transaction not found");
            if (!"DTH".equals(t.service) || !"Success".equals(t.status)) return fail("Only a successful DTH recharge can be refreshed");
            for (RechargeApi.DthCustomer c : st.recharge.dthCustomers) {
                if (c.customerId.equals(t.number) && t.operator.equals(operatorName(st, c.operatorId)) && c.balance > 0) {
                    c.status = "Active";
                }
            }
            return success("Refresh signal sent to " + t.operator + " box " + t.number);
        });
    }

    private static JsonObject balance(JsonObject a, Server.Request r) {
        a.addProperty("currentBalance", money(r.user.main));
        return a;
    }

    /** The page the request's index asks for, as a Success with the record list. */
    private static JsonObject list(Server.Request r, List<JsonObject> rows) {
        JsonArray record = new JsonArray();
        for (JsonObject row : r.page(rows)) record.add(row);
        JsonObject a = balance(success(""), r);
        a.add("record", record);
        return a;
    }

    /** The caller's transactions in the request's date range, newest first. */
    private static List<Store.Txn> mine(Store st, Server.Request r) throws ParseException {
        long[] span = r.span();
        List<Store.Txn> found = new ArrayList<>();
        for (Store.Txn t : st.transactions) {
            if (t.userId.equals(r.user.userId) && t.time >= span[0] && t.time < span[1]) found.add(0, t);
        }
        found.sort((x, y) -> Long.compare(y.time, x.time));
        return found;
    }

    /** A payment as the history lists show it. */
    private static JsonObject row(Store st, Store.Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", t.id);
        o.addProperty("transactionNumber", t.id);
        o.addProperty("transactionTime", String.valueOf(t.time / 1000));
        o.addProperty("operatorName", t.operator);
        o.addProperty("operatorIcon", icon(st, t.operator));
        o.addProperty("accountNumber", t.number);
        o.addProperty("transactionAmount", money(t.amount));
        o.addProperty("liveId", t.liveId);
        o.addProperty("status", word(t.status));
        return o;
    }

    /** Failure and Failed are one status; the rows say Failed. */
    private static String word(String status) {
        return "Failure".equals(status) ? "Failed" : status;
    }

    private static boolean status(Server.Request r, Store.Txn t) {
        return r.str("status").isEmpty() || word(r.str("status")).equals(word(t.status));
    }

    private static List<String> services(Store st, String type) {
        return st.report.groups.getOrDefault(type, Collections.singletonList(type));
    }

    private static boolean contains(List<String> services, String service) {
        for (String x : services) if (x.equalsIgnoreCase(service)) return true;
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The start of today, in milliseconds. */
    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The margin table a profit report type or a service reads. */
    private static String kind(String type) {
        switch (type) {
            case "Denomination":
                return "denom";
            case "DMT":
                return "dmt";
            case "AePS":
            case "mATM":
                return "aeps";
            case "Payout":
                return "payout";
            default:
                return "recharge";
        }
    }

    /**
     * What the user earns on the payment by its slab's table of the kind: a commission is plus, a
     * surcharge minus; 0 when no row fits. A row fits by operator name (DMT and AePS rows by
     * amount alone) and, where it has one, by amount range.
     */
    static double margin(Store st, Store.User u, Store.Txn t, String kind) {
        boolean byAmount = "dmt".equals(kind) || "aeps".equals(kind);
        for (BackOfficeApi.Margin m : BackOfficeApi.table(st, BackOfficeApi.slab(st, BackOfficeApi.member(st, u).slabId), kind)) {
            if ((m.to <= 0 || t.amount >= m.from && t.amount <= m.to) && (byAmount || m.operatorName.equalsIgnoreCase(t.operator))) {
                double v = "1".equals(m.amountType) ? t.amount * m.amount / 100 : m.amount;
                return "2".equals(m.commissionType) ? -v : v;
            }
        }
        return 0;
    }

    /** Today's or the day's payments of the services: the caller's and its members' amounts and margins. */
    private static JsonObject summary(Store st, Server.Request r, String type, String kind, String marginKey) throws ParseException {
        long from = r.str("date").isEmpty() ? today() : Server.day(r.str("date")), to = from + 86400000L;
        double amount = 0, margin = 0, cAmount = 0, cMargin = 0;
        for (Store.Txn t : st.transactions) {
            Store.User u = st.user(t.userId);
            if (t.time < from || t.time >= to || !"Success".equals(t.status) || !contains(services(st, type), t.service)) continue;
            double m = "payout".equals(kind) ? t.charge : margin(st, u, t, kind);
            if (u == r.user) {
                amount += t.amount;
                margin += m;
            } else if (r.user.userId.equals(u.parentId)) {
                cAmount += t.amount;
                cMargin += m;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("transactionAmount", money(amount));
        o.addProperty(marginKey, money(margin));
        o.addProperty("cTransactionAmount", money(cAmount));
        o.addProperty("cCommissionAmount", money(cMargin));
        return o;
    }

    private static JsonObject rate(BackOfficeApi.Margin m) {
        JsonObject o = new JsonObject();
        o.addProperty("operatorName", m.operatorName);
        o.addProperty("commissionType", m.commissionType);
        o.addProperty("amountType", m.amountType);
        o.addProperty("commissionAmount", money(m.amount));
        return o;
    }

    private static JsonObject range(JsonObject o, BackOfficeApi.Margin m) {
        o.addProperty("amountRange", money(m.from) + " - " + money(m.to));
        return o;
    }

    /** The operator's entry in the recharge operators or billers, or null. */
    private static JsonObject operator(Store st, String key, String value) {
        for (JsonArray list : Arrays.asList(st.recharge.operators, st.recharge.billers)) {
            for (JsonElement e : list) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String icon(Store st, String operatorName) {
        JsonObject op = operator(st, "operatorName", operatorName);
        return op == null || !op.has("operatorIcon") ? null : op.get("operatorIcon").getAsString();
    }

    private static String operatorType(Store st, String operatorName) {
        JsonObject op = operator(st, "operatorName", operatorName);
        return op == null ? "" : op.get("operatorType").getAsString();
    }

    private static String operatorName(Store st, String operatorId) {
        JsonObject op = operator(st, "operatorId", operatorId);
        return op == null ? "" : op.get("operatorName").getAsString();
    }

    /** The requests the caller made (mine) or received, with the request's date range and status, newest first. */
    private static List<FundRequest> requests(Store st, Server.Request r, String status, boolean mine) throws ParseException {
        long[] span = r.span();
        List<FundRequest> found = new ArrayList<>();
        for (FundRequest q : st.report.requests) {
            if ((mine ? q.userId : q.to).equals(r.user.userId) && q.addDate * 1000 >= span[0] && q.addDate * 1000 < span[1]
                    && (status.isEmpty() || status.equals(q.status))) found.add(0, q);
        }
        return found;
    }

    /** A side of an auto-credit that moves no money until the giver confirms it. */
    private static Store.Txn pending(Store st, Store.User u, Store.User other, boolean debit, double amount, String remark) {
        Store.Txn t = st.record(u, "main", debit, FUND, other.outletName, other.mobile, 0, 0, "Pending");
        t.amount = amount;
        t.name = other.userId;
        t.remark = remark;
        return t;
    }

    /** Moves a pending side's money now: a new record in its place, with its id, liveId, name and remark. */
    private static void confirm(Store st, Store.Txn p, Store.User u) {
        Store.Txn t = st.record(u, p.wallet, "Debit".equals(p.crdr), p.service, p.operator, p.number, p.amount, p.charge, "Success");
        t.id = p.id;
        t.liveId = p.liveId;
        t.name = p.name;
        t.remark = p.remark;
        st.transactions.remove(p);
    }

    /** The caller's main-wallet fund transfers made (Debit) or received (Credit), newest first, paged. */
    private static JsonObject funds(Store st, Server.Request r, String crdr) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = st.transactions.size() - 1; i >= 0; i--) {
            Store.Txn t = st.transactions.get(i);
            if (!t.userId.equals(r.user.userId) || !FUND.equals(t.service) || !crdr.equals(t.crdr) || !"main".equals(t.wallet)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("transactionId", t.id);
            o.addProperty("transactionNumber", t.id);
            o.addProperty("transactionTime", String.valueOf(t.time / 1000));
            o.addProperty("outletName", t.operator);
            o.addProperty("mobileNumber", t.number);
            o.addProperty("transactionAmount", money(t.amount));
            o.addProperty("userBalance", money(t.closingBalance));
            o.addProperty("remark", t.remark);
            if (st.report.autoCredits.contains(t.liveId)) o.addProperty("autoCredit", "Pending".equals(t.status) ? "Pending Credit" : "Credited");
            rows.add(o);
        }
        return list(r, rows);
    }
}
