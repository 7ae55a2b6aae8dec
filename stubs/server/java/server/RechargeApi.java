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

/** Recharges: prepaid, postpaid, DTH, Google Play; DTH services and new connections. */
public class RechargeApi {
    /** This area's state, seeded from data.json's "recharge". */
    public static class Data {
        /** Operators as the app lists them: operatorId, operatorName, operatorType, operatorIcon, isSpecial, selectOperator, status. */
        public JsonArray operators = new JsonArray();
        /** Circles: stateId, stateName, selectState. */
        public JsonArray circles = new JsonArray();
        /** Number series: prefix, operator (a selectOperator code), circle (a selectState code). */
        public JsonArray series = new JsonArray();
        /** Prepaid plans by operatorId and stateId ("" for every circle). */
        public JsonArray plans = new JsonArray();
        public JsonArray dthPlans = new JsonArray();
        /** R-offers by operatorId and number ("" for every number). */
        public JsonArray roffers = new JsonArray();
        /** Billers of the bill-payment operator list, by operatorType (e.g. DTHService, DTHConnection); the list adds the bill area's. */
        public JsonArray billers = new JsonArray();
        public List<DthCustomer> dthCustomers = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        /** Reference ids of fetched postpaid bills: reference id to number. */
        public Map<String, String> references = new HashMap<>();
    }

    public static class DthCustomer {
        public String operatorId, customerId, customerName, status, nextRechargeDate, planname;
        public double balance, monthlyRecharge;
    }

    public static class Bill {
        public String operatorId, number, customername, billNumber, billDate, duedate;
        public double dueamount;
    }

    static void register(Server s) {
        Store st = s.store;
        s.secured("GetMobileRechargeOperator", r -> operators(st, r.user));
        s.secured("other/OperatorCheck", r -> {
            String number = r.str("mobileNumber");
            JsonObject match = null;
            for (JsonElement e : st.recharge.series) {
                JsonObject o = e.getAsJsonObject();
                if (number.startsWith(str(o, "prefix")) && (match == null || str(o, "prefix").length() > str(match, "prefix").length())) match = o;
            }
            JsonObject a = operators(st, r.user);
            a.addProperty("selectOperator", match == null ? "0" : str(match, "operator"));
            a.addProperty("selectState", match == null ? "0" : str(match, "circle"));
            return a;
        });
        s.secured("other/GetPlan", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : st.recharge.plans) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "operatorId").equals(r.str("operatorId")) && (str(o, "stateId").isEmpty() || str(o, "stateId").equals(r.str("stateId")))) {
                    result.add(pick(o, "rechargeAmount", "rechargeTalktime", "rechargeValidity", "rechargeShortDescription", "rechargeDescription"));
                }
            }
            if (result.size() == 0) return fail("No plans found for this operator and circle");
            JsonObject a = success("");
            a.add("result", result);
            return a;
        });
        s.secured("other/DthPlan", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : st.recharge.dthPlans) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "operatorId").equals(r.str("operatorId"))) {
                    result.add(pick(o, "recharge_value", "rechargeTalktime", "rechargeValidity", "rechargeShortDescription", "rechargeDescription"));
                }
            }
            if (result.size() == 0) return fail("No plans found for this operator");
            JsonObject a = success("");
            a.add("result", result);
            return a;
        });
        s.secured("other/GetRoffer", r -> {
            JsonObject op = operator(st, r.str("operatorId"));
            JsonArray records = new JsonArray();
            for (JsonElement e : st.recharge.roffers) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "operatorId").equals(r.str("operatorId")) && (str(o, "number").isEmpty() || str(o, "number").equals(r.str("mobileNumber")))) {
                    records.add(pick(o, "rs", "desc"));
                }
            }
            if (op == null || records.size() == 0) return fail("No offers for this number");
            JsonObject a = success("");
            a.addProperty("operator", str(op, "operatorName"));
            a.addProperty("tel", r.str("mobileNumber"));
            a.add("records", records);
            return a;
        });
        s.secured("other/DthCustomerInfo", r -> {
            DthCustomer c = customer(st, r.str("operatorId"), r.str("mobileNumber"));
            if (c == null) return fail("No customer with this number for the operator");
            JsonObject o = new JsonObject();
            o.addProperty("customerName", c.customerName);
            o.addProperty("balance", money(c.balance));
            o.addProperty("monthlyRecharge", money(c.monthlyRecharge));
            o.addProperty("status", c.status);
            o.addProperty("nextRechargeDate", c.nextRechargeDate);
            o.addProperty("planname", c.planname);
            JsonArray record = new JsonArray();
            record.add(o);
            JsonObject a = success("");
            a.add("record", record);
            return a;
        });
        s.secured("MobileRecharge", r -> {
            JsonObject op = operator(st, r.str("operatorId"));
            if (op == null) return fail("Select a valid operator");
            String type = str(op, "operatorType");
            String number = r.str("accountNumber");
            if ("DTH".equals(type) ? !number.matches("[0-9]{5,18}") : !number.matches("[6-9][0-9]{9}")) {
                return fail("Enter a valid number");
            }
            JsonObject refused = refuse(r, op, r.num("amount"));
            if (refused != null) return refused;
            Store.Txn t = pay(st, r.user, type, op, number, r.num("amount"));
            DthCustomer c = "DTH".equals(type) ? customer(st, str(op, "operatorId"), number) : null;
            if (c != null) {
                c.balance += t.amount;
                t.name = c.customerName;
            }
            return receipt(r.user, t, "Recharge successful");
        });
        s.secured("billpayment/PostpaidBillFetch", r -> {
            Bill b = bill(st, r.str("operatorId"), r.str("option1"));
            if (b == null) return fail("No bill found for this number");
            if (b.dueamount <= 0) return fail("No bill is due for this number");
            String ref = "REF" + Long.toString(System.nanoTime() % 1000000000L);
            st.recharge.references.put(ref, b.number);
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.addProperty("customername", b.customername);
            a.addProperty("billNumber", b.billNumber);
            a.addProperty("billDate", b.billDate);
            a.addProperty("duedate", b.duedate);
            a.addProperty("dueamount", money(b.dueamount));
            a.addProperty("referenceId", ref);
            a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
            return a;
        });
        s.secured("billpayment/PostpaidBillPay", r -> {
            JsonObject op = operator(st, r.str("operatorId"));
            if (op == null || !"Postpaid".equals(str(op, "operatorType"))) return fail("Select a valid operator");
            String number = r.str("option1");
            if (!number.matches("[6-9][0-9]{9}")) return fail("Enter a valid number");
            JsonObject refused = refuse(r, op, r.num("amount"));
            if (refused != null) return refused;
            Store.Txn t = pay(st, r.user, "Postpaid", op, number, r.num("amount"));
            Bill b = bill(st, str(op, "operatorId"), number);
            if (b != null && number.equals(st.recharge.references.remove(r.str("referenceId")))) {
                b.dueamount = Math.max(0, b.dueamount - t.amount);
                t.name = b.customername;
            }
            return receipt(r.user, t, "Bill paid");
        });
        s.secured("billpayment/GetBillPaymentOperator", r -> {
            String search = r.str("search").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            JsonArray billers = new JsonArray();
            billers.addAll(st.recharge.billers);
            billers.addAll(st.bill.billers);
            for (JsonElement e : billers) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "operatorType").equals(r.str("serviceTypeName")) && str(o, "operatorName").toLowerCase().contains(search)) found.add(o);
            }
            JsonArray record = new JsonArray();
            for (JsonObject o : r.page(found)) record.add(o);
            JsonObject a = success("");
            a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("record", record);
            return a;
        });
        s.secured("connection/DTHConnection", r -> {
            JsonObject op = null;
            for (JsonElement e : st.recharge.billers) {
                if (str(e.getAsJsonObject(), "operatorId").equals(r.str("operatorId"))) op = e.getAsJsonObject();
            }
            if (op == null) return fail("Select a valid operator");
            if (r.str("name").isEmpty() || r.str("address").isEmpty()) return fail("Enter the name and address");
            if (!r.str("mobileNumber").matches("[6-9][0-9]{9}")) return fail("Enter a valid mobile number");
            double amount = Double.parseDouble(str(op, "serviceAmount"));
            if (r.num("amount") != amount) return fail("The amount for this service is " + money(amount));
            JsonObject refused = refuse(r, op, amount);
            if (refused != null) return refused;
            Store.Txn t = pay(st, r.user, str(op, "operatorType"), op, r.str("mobileNumber"), amount);
            t.name = r.str("name");
            t.remark = str(op, "operatorName") + " for " + t.name + ", " + r.str("address");
            return receipt(r.user, t, "Request booked");
        });
    }

    /** The operator list with the caller's balance and PIN setting. */
    private static JsonObject operators(Store st, Store.User u) {
        JsonObject a = success("");
        a.addProperty("currentBalance", money(u.main));
        a.addProperty("isTransferPin", u.transferPin ? "on" : "off");
        a.add("record", st.recharge.operators);
        a.add("stateList", st.recharge.circles);
        return a;
    }

    /** A Fail reply when the operator is down, the amount, PIN or balance is wrong; else null. */
    private static JsonObject refuse(Server.Request r, JsonObject op, double amount) {
        if ("DOWN".equals(str(op, "status"))) return fail("Currently this operator is down.");
        if (amount <= 0) return fail("Enter a valid amount");
        if (r.user.transferPin && !r.user.pin.equals(r.str("transferPin"))) return fail("Invalid transfer PIN");
        if (r.user.main < amount) return fail("Insufficient balance");
        return null;
    }

    /** Debits the main wallet and records the payment with the operator's reference as live id. */
    private static Store.Txn pay(Store st, Store.User u, String service, JsonObject op, String number, double amount) {
        Store.Txn t = st.record(u, "main", true, service, str(op, "operatorName"), number, amount, 0, "Success");
        t.liveId = str(op, "selectOperator") + (System.nanoTime() % 10000000000L);
        t.name = "";
        t.remark = service + " " + number;
        return t;
    }

    /** The reply of a payment: balance, ids and amounts of its transaction. */
    static JsonObject receipt(Store.User u, Store.Txn t, String message) {
        JsonObject a = success(message);
        a.addProperty("currentBalance", money(u.main));
        a.addProperty("liveId", t.liveId);
        a.addProperty("transactionNumber", t.id);
        a.addProperty("transactionId", t.id);
        a.addProperty("crDrAmount", money(t.amount + t.charge));
        a.addProperty("rechargeStatus", t.status);
        a.addProperty("accountNumber", t.number);
        a.addProperty("transactionAmount", money(t.amount));
        return a;
    }

    private static JsonObject operator(Store st, String id) {
        for (JsonElement e : st.recharge.operators) {
            if (str(e.getAsJsonObject(), "operatorId").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static DthCustomer customer(Store st, String operatorId, String customerId) {
        for (DthCustomer c : st.recharge.dthCustomers) {
            if (c.operatorId.equals(operatorId) && c.customerId.equals(customerId)) return c;
        }
        return null;
    }

    private static Bill bill(Store st, String operatorId, String number) {
        for (Bill b : st.recharge.bills) {
            if (b.operatorId.equals(operatorId) && b.number.equals(number)) return b;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject a = new JsonObject();
        for (String k : keys) a.add(k, o.get(k));
        return a;
    }
}
