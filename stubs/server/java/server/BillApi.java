/*
 * Serves bill payments from the store's "bill" data. The BBPS and dynamic-page fetch routes look
 * up an unpaid Bill for the customer number and store a fresh reference id mapped to
 * "operatorId:number". The BBPS pay route requires that reference only when the biller's fetch
 * requirement is MANDATORY. Every pay route runs through pay, which checks channel limits,
 * transfer PIN and balance, debits main through Store.record, lowers the bill (not below zero) and
 * drops the reference. PAN routes keep one PSA id per user, and coupons need that id first. State
 * and district lists and an affiliate insurance page complete the routes.
 */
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

/** Bill payments: BBPS, the dynamic bill pages, PAN, insurance. */
public class BillApi {
    /** This area's state, seeded from data.json's "bill". */
    public static class Data {
        /**
         * Billers of the bill-payment operator list, by operatorType: a BBPS category (biller_params with
         * its input params, fetch requirement and payment channels) and/or a dynamic page's type (operator_params).
         */
        public JsonArray billers = new JsonArray();
        /** The bill due per biller and customer number (the first input param). */
        public List<Bill> bills = new ArrayList<>();
        /** Fetched bills waiting for payment: reference id to "operatorId:number". */
        public Map<String, String> references = new HashMap<>();
        public Pan pan = new Pan();
        /** Districts by stateId (the states are the store's). */
        public JsonArray districts = new JsonArray();
    }

    public static class Bill {
        public String operatorId, number, customerName, billNumber, billDate, dueDate;
        public double amount;
    }

    /** UTI PAN: the PSA registration and the coupon, and the PSA id of each registered user. */
    public static class Pan {
        public String operatorId, couponOperatorId;
        public double serviceAmount, couponAmount;
        public Map<String, String> psaIds = new HashMap<>();
    }

    /** The dynamic pages' fetch and pay routes and the operatorType each serves. */
    private static final String[][] PAGES = {
            {"BillFetch", "ElectricityBillPay", "Electricity"}, {"GasBillFetch", "GasBillPay", "GAS"},
            {null, "BillPayment", "Water"}, {"FastagBillFetch", "FastagPay", "FASTag"},
            {"InsuranceBillFetch", "Insurance", "Insurance"}, {"LoanRepaymentBillFetch", "LoanRepayment", "LoanRepayment"},
            {"LandlineBillFetch", "LandlineBillPay", "Landline"}};

    static void register(Server s) {
        Store st = s.store;
        s.secured("billpayment/BbpsBillFetch", r -> {
            JsonObject op = biller(st, r.str("operatorId"), null);
            if (op == null || !op.has("biller_params")) return fail("Select a valid biller");
            List<String> values = new ArrayList<>();
            for (JsonElement e : r.app.getAsJsonArray("inputParamsArray")) values.add(str(e.getAsJsonObject(), "paramValue"));
            JsonArray params = op.getAsJsonObject("biller_params").getAsJsonObject("biller_input_params").getAsJsonArray("param_info");
            for (int i = 0; i < params.size(); i++) {
                JsonObject p = params.get(i).getAsJsonObject();
                String v = i < values.size() ? values.get(i) : "";
                if (v.isEmpty() && !p.get("is_optional").getAsBoolean()) return fail("Enter the " + str(p, "param_name"));
                if (!v.isEmpty() && !v.matches(str(p, "reg_ex"))) return fail("Enter a valid " + str(p, "param_name"));
            }
            Bill b = due(st, op, values.get(0));
            if (b == null) return fail(str(op, "operatorName") + " has no bill due for " + values.get(0));
            JsonObject bill = new JsonObject();
            bill.addProperty("customerName", b.customerName);
            bill.addProperty("billAmount", money(b.amount));
            bill.addProperty("billDate", b.billDate);
            bill.addProperty("dueDate", b.dueDate);
            bill.addProperty("billNumber", b.billNumber);
            JsonObject info = new JsonObject();
            info.addProperty("infoName", str(params.get(0).getAsJsonObject(), "param_name"));
            info.addProperty("infoValue", b.number);
            JsonArray infos = new JsonArray();
            infos.add(info);
            JsonObject a = success("");
            a.addProperty("referenceId", reference(st, b));
            a.add("billerResponse", bill);
            a.add("info", infos);
            return a;
        });
        s.secured("billpayment/BbpsBillPayment", r -> {
            JsonObject op = biller(st, r.str("operatorId"), null);
            if (op == null || !op.has("biller_params")) return fail("Select a valid biller");
            String number = r.str("accountNumber");
            if ("MANDATORY".equals(str(op.getAsJsonObject("biller_params"), "biller_fetch_requiremet"))
                    && !(str(op, "operatorId") + ":" + number).equals(st.bill.references.get(r.str("referenceId")))) {
                return fail("Fetch the bill before paying");
            }
            return pay(st, r, op, number);
        });
        for (String[] page : PAGES) {
            if (page[0] != null) s.secured("billpayment/" + page[0], r -> {
                JsonObject op = biller(st, r.str("operatorId"), page[2]);
                if (op == null) return fail("Select a valid operator");
                JsonObject refused = required(r, op);
                if (refused != null) return refused;
                Bill b = due(st, op, r.str("option1"));
                if (b == null) return fail(str(op, "operatorName") + " has no bill due for " + r.str("option1"));
                JsonObject a = success("");
                a.addProperty("currentBalance", money(r.user.main));
                a.addProperty("customername", b.customerName);
                a.addProperty("billNumber", b.billNumber);
                a.addProperty("billDate", b.billDate);
                a.addProperty("duedate", b.dueDate);
                a.addProperty("dueamount", money(b.amount));
                a.addProperty("referenceId", reference(st, b));
                a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
                return a;
            });
            s.secured("billpayment/" + page[1], r -> {
                JsonObject op = biller(st, r.str("operatorId"), page[2]);
                if (op == null) return fail("Select a valid operator");
                JsonObject refused = required(r, op);
                return refused != null ? refused : pay(st, r, op, r.str("option1"));
            });
        }
        s.secured("billpayment/PanIdDetail", r -> {
            Pan p = st.bill.pan;
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.addProperty("registrationForm", p.psaIds.containsKey(r.user.userId) ? "No" : "Yes");
            a.addProperty("isTransferPin", r.user.transferPin ? "on" : "off");
            a.addProperty("couponOperatorId", p.couponOperatorId);
            a.addProperty("couponAmount", String.valueOf((int) p.couponAmount));
            a.addProperty("operatorId", p.operatorId);
            a.addProperty("serviceAmount", String.valueOf((int) p.serviceAmount));
            return a;
        });
        s.secured("billpayment/PanActivation", r -> {
            Pan p = st.bill.pan;
            Store.User u = r.user;
            if (!p.operatorId.equals(r.str("operatorId"))) return fail("Select a valid service");
            if (p.psaIds.containsKey(u.userId)) return fail("You are already registered as a PSA");
            if (r.str("name").trim().isEmpty() || r.str("address").trim().isEmpty()) return fail("Enter the name and address");
            if (!r.str("panNumber").matches("[A-Z]{5}[0-9]{4}[A-Z]")) return fail("Enter a valid PAN number");
            if (!r.str("aadhaarNumber").matches("[2-9][0-9]{11}")) return fail("Enter a valid Aadhaar number");
            if (!r.str("pincode").matches("[1-9][0-9]{5}")) return fail("Enter a valid pincode");
            if (district(st, r.str("stateId"), r.str("districtId")) == null) return fail("Select the state and district");
            if (u.main < p.serviceAmount) return fail("Insufficient balance");
            String psaId = "PSA" + u.userId;
            Store.Txn t = st.record(u, "main", true, "PAN", "UTI PSA Registration", r.str("panNumber"), p.serviceAmount, 0, "Success");
            t.liveId = psaId;
            t.name = r.str("name");
            t.remark = "PSA registration of " + t.name;
            p.psaIds.put(u.userId, psaId);
            JsonObject a = success("Registered. Your PSA id is " + psaId);
            a.addProperty("currentBalance", money(u.main));
            return a;
        });
        s.secured("billpayment/PancardCoupon", r -> {
            Pan p = st.bill.pan;
            Store.User u = r.user;
            String psaId = p.psaIds.get(u.userId);
            if (psaId == null) return fail("Register as a PSA first");
            if (!p.couponOperatorId.equals(r.str("operatorId"))) return fail("Select a valid service");
            int quantity = (int) r.num("quantity");
            if (quantity < 1 || quantity > 100) return fail("Select the number of coupons");
            double amount = quantity * p.couponAmount;
            if (u.transferPin && !u.pin.equals(r.str("transferPin"))) return fail("Invalid transfer PIN");
            if (u.main < amount) return fail("Insufficient balance");
            Store.Txn t = st.record(u, "main", true, "PAN", "UTI PAN Coupon", u.mobile, amount, 0, "Success");
            t.liveId = psaId;
            t.name = u.name;
            t.remark = quantity + " PAN coupons for " + psaId;
            return RechargeApi.receipt(u, t, quantity + " PAN coupons added to " + psaId);
        });
        s.secured("aeps/GetStates", r -> {
            JsonArray states = new JsonArray();
            for (JsonElement e : st.states) {
                JsonObject o = new JsonObject();
                o.addProperty("stateid", str(e.getAsJsonObject(), "stateId"));
                o.addProperty("statename", str(e.getAsJsonObject(), "stateName"));
                states.add(o);
            }
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("states", states);
            return a;
        });
        s.secured("aeps/GetDistrictByState", r -> {
            JsonArray district = new JsonArray();
            for (JsonElement e : st.bill.districts) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "stateId").equals(r.str("stateId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("districtid", str(d, "districtId"));
                    o.addProperty("districtname", str(d, "districtName"));
                    district.add(o);
                }
            }
            if (district.size() == 0) return fail("Select a valid state");
            JsonObject a = success("");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("district", district);
            return a;
        });
        s.secured("affiliate/Affiliateurl", r -> {
            JsonObject a = success("");
            a.addProperty("url", "http://127.0.0.1:" + s.port() + "/mobile/affiliate/insurance?agent=" + r.user.userId);
            return a;
        });
        s.open("affiliate/insurance", r -> {
            Store.User u = st.user(r.query.getOrDefault("agent", ""));
            JsonObject a = new JsonObject();
            a.addProperty("$html", u == null ? "<html><body><p>Unknown partner</p></body></html>"
                    : "<html><body><h2>Insurance</h2><p>Motor, health and life cover through partner " + u.userId
                    + " (" + u.outletName + ").</p></body></html>");
            return a;
        });
    }

    /** The biller with the id, of the type when one is given. */
    private static JsonObject biller(Store st, String id, String type) {
        for (JsonElement e : st.bill.billers) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "operatorId").equals(id) && (type == null || type.equals(str(o, "operatorType")))) return o;
        }
        return null;
    }

    /** A Fail reply naming the first required operator param left empty; else null. */
    private static JsonObject required(Server.Request r, JsonObject op) {
        for (JsonElement e : op.getAsJsonArray("operator_params")) {
            JsonObject p = e.getAsJsonObject();
            if ("on".equals(str(p, "isRequired")) && r.str(str(p, "fieldId")).trim().isEmpty()) return fail("Enter the " + str(p, "fieldName"));
        }
        return null;
    }

    /** The unpaid bill of the biller for the number, or null. */
    private static Bill due(Store st, JsonObject op, String number) {
        for (Bill b : st.bill.bills) {
            if (b.operatorId.equals(str(op, "operatorId")) && b.number.equals(number) && b.amount > 0) return b;
        }
        return null;
    }

    private static String reference(Store st, Bill b) {
        String ref = "BBPS" + (System.nanoTime() % 1000000000L);
        st.bill.references.put(ref, b.operatorId + ":" + b.number);
        return ref;
    }

    /** Checks the amount, the biller's channel limits, PIN and balance; debits main, records, and lowers the bill. */
    private static JsonObject pay(Store st, Server.Request r, JsonObject op, String number) {
        if ("DOWN".equals(str(op, "status"))) return fail("Currently this operator is down.");
        if (number.isEmpty()) return fail("Enter the customer number");
        double amount = r.num("amount");
        if (amount <= 0) return fail("Enter a valid amount");
        if (op.has("biller_params")) {
            JsonObject agent = op.getAsJsonObject("biller_params").getAsJsonObject("biller_payment_channels")
                    .getAsJsonArray("payment_channel_info").get(0).getAsJsonObject();
            double min = Double.parseDouble(str(agent, "min_amount")), max = Double.parseDouble(str(agent, "max_amount"));
            if (amount < min || amount > max) return fail("The amount must be from " + money(min) + " to " + money(max));
        }
        Store.User u = r.user;
        if (u.transferPin && !u.pin.equals(r.str("transferPin"))) return fail("Invalid transfer PIN");
        if (u.main < amount) return fail("Insufficient balance");
        Store.Txn t = st.record(u, "main", true, str(op, "operatorType"), str(op, "operatorName"), number, amount, 0, "Success");
        t.liveId = "BB" + (System.nanoTime() % 10000000000L);
        t.name = "";
        t.remark = str(op, "operatorType") + " bill " + number;
        st.bill.references.remove(r.str("referenceId"));
        Bill b = due(st, op, number);
        if (b != null) {
            b.amount = Math.max(0, b.amount - amount);
            t.name = b.customerName;
        }
        return RechargeApi.receipt(u, t, "Bill paid");
    }

    private static JsonObject district(Store st, String stateId, String districtId) {
        for (JsonElement e : st.bill.districts) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "stateId").equals(stateId) && str(d, "districtId").equals(districtId)) return d;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
