/*
 * Serves the shop, KYC and PIN-code routes from in-memory state in the Store's shop data, which
 * each handler reads and changes while the server holds its lock on the Store. Placing an order
 * needs a non-empty cart and a saved delivery address, in either order. Each line's cost is the
 * discounted price times the quantity, plus that product's shipping charge. The order total is
 * debited from the main balance through the Store's record, and the cart is then emptied. Cart
 * item ids and order ids both come from the one nextId counter.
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

/**
 * The shop (categories, products, each user's cart, delivery address and orders, paid from the
 * main balance), the KYC (each user's documents and their review state, the Aadhaar OTP check)
 * and the public PIN-code service that the cart's address form asks (api/pincode/...).
 */
public class ShopApi {
    public static class Category {
        public String categoryName;
        public JsonArray subCategoryList;
    }

    /** Keys as the app's DTOs name them; images are URLs, the first one is the list's. */
    public static class Product {
        public String productId, subCategoryId, productName, productPrice, discountType, discountPrice;
        public String shippingCharge, returnDay, cancellation, productDiscription;
        public List<String> images, size;
        public JsonArray color;
    }

    public static class Item {
        public String cartItemId, productId, color, size;
        public int quantity;
    }

    public static class Order {
        public String orderId, userId, orderStatus;
        public JsonArray items;
    }

    /** A KYC document: its review state, the reviewer's message and what was sent. */
    public static class Doc {
        public String status, message;
        public JsonObject sent;
    }

    /** This area's state, seeded from data.json's "shop". */
    public static class Data {
        public List<Category> categories = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public Map<String, List<Item>> carts = new HashMap<>();
        public Map<String, JsonObject> addresses = new HashMap<>();
        public List<Order> orders = new ArrayList<>();
        /** By user, then by document: pan, aadhaar, shop, bank, video. */
        public Map<String, Map<String, Doc>> kyc = new HashMap<>();
        /** The post offices of each PIN code, as the PIN-code service names their keys. */
        public Map<String, JsonArray> pincodes = new HashMap<>();
        public int nextId = 1001;
    }

    static void register(Server s) {
        Store st = s.store;
        s.secured("shopping/CategoryList", r -> {
            JsonArray categories = new JsonArray();
            for (Category c : st.shop.categories) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryName", c.categoryName);
                o.add("subCategoryList", c.subCategoryList);
                categories.add(o);
            }
            JsonObject a = success("");
            a.add("addList", st.ads);
            a.add("categoryList", categories);
            return a;
        });
        s.secured("shopping/ProductList", r -> {
            List<Product> found = new ArrayList<>();
            for (Product p : st.shop.products) {
                if (p.subCategoryId.equals(r.str("subCategoryId"))) found.add(p);
            }
            JsonArray list = new JsonArray();
            for (Product p : r.page(found)) {
                JsonObject o = prices(p);
                o.addProperty("productId", p.productId);
                o.addProperty("images", p.images.get(0));
                list.add(o);
            }
            JsonObject a = success("");
            a.add("productList", list);
            return a;
        });
        s.secured("shopping/ProductDetails", r -> {
            Product p = product(st, r.str("productId"));
            if (p == null) return fail("Product not found");
            JsonObject o = prices(p);
            o.addProperty("shippingCharge", p.shippingCharge);
            o.addProperty("returnDay", p.returnDay);
            o.addProperty("cancellation", p.cancellation);
            o.addProperty("productDiscription", p.productDiscription);
            JsonArray images = new JsonArray();
            for (String url : p.images) {
                JsonObject i = new JsonObject();
                i.addProperty("imageLink", url);
                images.add(i);
            }
            o.add("images", images);
            JsonArray sizes = new JsonArray();
            p.size.forEach(sizes::add);
            o.add("size", sizes);
            o.add("color", p.color);
            JsonObject a = success("");
            a.add("productDetails", o);
            return a;
        });
        s.secured("shopping/AddToCart", r -> {
            Product p = product(st, r.str("productId"));
            String color = r.str("color"), size = r.str("size");
            if (p == null) return fail("Product not found");
            if (!p.size.isEmpty() && !p.size.contains(size)) return fail("Select a size");
            boolean colour = p.color.size() == 0;
            for (JsonElement c : p.color) colour |= c.getAsJsonObject().get("colorName").getAsString().equals(color);
            if (!colour) return fail("Select a colour");
            List<Item> cart = st.shop.carts.computeIfAbsent(r.user.userId, k -> new ArrayList<>());
            for (Item i : cart) {
                if (i.productId.equals(p.productId) && i.color.equals(color) && i.size.equals(size)) {
                    i.quantity++;
                    return success(p.productName + " added to your cart (" + i.quantity + ")");
                }
            }
            Item i = new Item();
            i.cartItemId = String.valueOf(st.shop.nextId++);
            i.productId = p.productId;
            i.color = color;
            i.size = size;
            i.quantity = 1;
            cart.add(i);
            return success(p.productName + " added to your cart");
        });
        s.secured("shopping/CartItems", r -> cart(st, r.user, ""));
        s.secured("shopping/ChangeQuantity", r -> {
            List<Item> cart = st.shop.carts.getOrDefault(r.user.userId, new ArrayList<>());
            Item item = null;
            for (Item i : cart) {
                if (i.cartItemId.equals(r.str("cartItemId"))) item = i;
            }
            if (item == null) return fail("Item is not in your cart");
            String action = r.str("action");
            if (action.equals("1")) item.quantity++;
            else if (action.equals("0") && item.quantity > 1) item.quantity--;
            else if (action.equals("0")) return fail("Quantity cannot be less than 1");
            else if (action.equals("2")) cart.remove(item);
            return cart(st, r.user, "Your cart is empty");
        });
        s.secured("shopping/UpdateShippingAddress", r -> {
            if (r.str("deliveryName").trim().isEmpty() || r.str("deliveryHome").trim().isEmpty()
                    || r.str("deliveryAddress").trim().isEmpty()) return fail("Enter the full address");
            if (!r.str("deliveryPinCode").matches("[1-9][0-9]{5}")) return fail("Enter a valid PIN code");
            JsonObject address = new JsonObject();
            for (String key : new String[]{"deliveryName", "deliveryHome", "deliveryAddress", "deliveryPinCode"}) {
                address.addProperty(key, r.str(key).trim());
            }
            st.shop.addresses.put(r.user.userId, address);
            JsonObject a = success("Delivery address saved");
            a.addProperty("currentBalance", money(r.user.main));
            a.add("addressDetail", address);
            return a;
        });
        s.secured("shopping/PlaceOrder", r -> {
            Store.User u = r.user;
            List<Item> cart = st.shop.carts.getOrDefault(u.userId, new ArrayList<>());
            JsonObject address = st.shop.addresses.get(u.userId);
            if (cart.isEmpty()) return fail("Your cart is empty");
            if (address == null) return fail("Add a delivery address");
            double total = 0;
            Order o = new Order();
            o.userId = u.userId;
            o.orderStatus = "Ordered";
            o.items = new JsonArray();
            for (Item i : cart) {
                Product p = product(st, i.productId);
                double paid = price(p) * i.quantity + Double.parseDouble(p.shippingCharge);
                total += paid;
                JsonObject row = new JsonObject();
                row.addProperty("productName", p.productName);
                row.addProperty("paidAmount", money(paid));
                row.addProperty("quantity", String.valueOf(i.quantity));
                row.addProperty("size", i.size);
                row.addProperty("color", i.color);
                row.addProperty("images", p.images.get(0));
                o.items.add(row);
            }
            if (u.main < total) return fail("Insufficient balance");
            o.orderId = String.valueOf(st.shop.nextId++);
            Store.Txn t = st.record(u, "main", true, "Shopping", "Shop order", o.orderId, total, 0, "Success");
            t.liveId = o.orderId;
            t.name = address.get("deliveryName").getAsString();
            t.remark = "Order " + o.orderId + ", " + o.items.size() + " item(s)";
            st.shop.orders.add(o);
            cart.clear();
            return success("Order " + o.orderId + " placed for Rs " + money(total));
        });
        s.secured("shopping/MyOrderDetail", r -> {
            for (Order o : st.shop.orders) {
                if (o.orderId.equals(r.str("cartId")) && o.userId.equals(r.user.userId)) {
                    JsonObject a = success("");
                    a.addProperty("orderStatus", o.orderStatus);
                    a.add("resultArray", o.items);
                    return a;
                }
            }
            return fail("Order not found");
        });
        s.open("api/pincode/", r -> {
            JsonArray offices = st.shop.pincodes.get(r.route.substring(r.route.lastIndexOf('/') + 1));
            JsonObject a = new JsonObject();
            a.addProperty("Message", offices == null ? "No records found" : "Number of Post office(s) found: " + offices.size());
            a.addProperty("Status", offices == null ? "Error" : "Success");
            a.add("PostOffice", offices);
            JsonObject raw = new JsonObject();
            raw.add("$json", a);
            return raw;
        });

        s.secured("v1/UserKycStatus", r -> {
            JsonObject details = new JsonObject();
            Map<String, Doc> docs = st.shop.kyc.getOrDefault(r.user.userId, new HashMap<>());
            for (String name : new String[]{"pan", "aadhaar", "shop", "bank", "video"}) {
                Doc d = docs.get(name);
                details.addProperty(name + "_status", d == null ? null : d.status);
                details.addProperty(name + "_message", d == null ? "Not submitted" : d.message);
            }
            JsonObject a = success("");
            a.add("kyc_details", details);
            return a;
        });
        s.secured("v1/UserPanKyc", r -> submit(st, r, "pan", "PAN",
                r.str("panNumber").matches("[A-Z]{5}[0-9]{4}[A-Z]") ? null : "Enter a valid PAN number"));
        s.secured("v1/UserAadhaarKyc", r -> submit(st, r, "aadhaar", "Aadhaar",
                !r.str("aadhaarNumber").matches("[2-9][0-9]{11}") ? "Enter a valid Aadhaar number"
                        : r.str("aadhaarFront").isEmpty() || r.str("aadhaarBack").isEmpty() ? "Send both sides of the Aadhaar card" : null));
        s.secured("v1/UserShopKyc", r -> submit(st, r, "shop", "Shop",
                r.str("shopName").trim().isEmpty() || r.str("shopAddress").trim().isEmpty() ? "Enter the shop's name and address"
                        : r.str("shopImage").isEmpty() ? "Send a photo of the shop" : null));
        s.secured("v1/UserBankKyc", r -> submit(st, r, "bank", "Bank account",
                r.str("bankName").isEmpty() || r.str("accountHolderName").trim().isEmpty() ? "Enter the bank and the account holder"
                        : !r.str("accountNumber").matches("[0-9]{9,18}") ? "Enter a valid account number"
                        : !r.str("ifsc").matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Enter a valid IFSC" : null));
        s.secured("v1/UserVideoKyc", r -> {
            byte[] video = r.files.get("video");
            if (video != null) r.app.addProperty("videoBytes", video.length);
            return submit(st, r, "video", "Video", video == null || video.length == 0 ? "Record a video" : null);
        });
    }

    /** Takes a KYC document when it is not under review or approved and nothing is refused. */
    private static JsonObject submit(Store st, Server.Request r, String name, String label, String refused) {
        Map<String, Doc> docs = st.shop.kyc.computeIfAbsent(r.user.userId, k -> new HashMap<>());
        Doc d = docs.get(name);
        if (d != null && ("Pending".equals(d.status) || "Approved".equals(d.status))) {
            return fail(label + " KYC is already " + ("Pending".equals(d.status) ? "under review" : "approved"));
        }
        if (refused != null) return fail(refused);
        d = new Doc();
        d.status = "Pending";
        d.message = "Under review";
        d.sent = r.app.deepCopy();
        d.sent.remove("tokenNumber");
        docs.put(name, d);
        return success(label + " KYC submitted");
    }

    private static Product product(Store st, String id) {
        for (Product p : st.shop.products) {
            if (p.productId.equals(id)) return p;
        }
        return null;
    }

    /** The price after the discount: "P" a percentage, "F" a flat amount. */
    static double price(Product p) {
        double price = Double.parseDouble(p.productPrice), discount = Double.parseDouble(p.discountPrice);
        return "P".equals(p.discountType) ? price - price * discount / 100 : "F".equals(p.discountType) ? price - discount : price;
    }

    private static JsonObject prices(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productName", p.productName);
        o.addProperty("productPrice", p.productPrice);
        o.addProperty("discountType", p.discountType);
        o.addProperty("discountPrice", p.discountPrice);
        return o;
    }

    private static JsonObject cart(Store st, Store.User u, String emptyMessage) {
        List<Item> cart = st.shop.carts.getOrDefault(u.userId, new ArrayList<>());
        JsonArray rows = new JsonArray();
        double total = 0;
        for (Item i : cart) {
            Product p = product(st, i.productId);
            total += price(p) * i.quantity + Double.parseDouble(p.shippingCharge);
            JsonObject o = new JsonObject();
            o.addProperty("cartItemId", i.cartItemId);
            o.addProperty("productName", p.productName + (i.size.isEmpty() ? "" : ", " + i.size) + (i.color.isEmpty() ? "" : ", " + i.color));
            o.addProperty("productPrice", money(price(p)));
            o.addProperty("quantity", String.valueOf(i.quantity));
            o.addProperty("shippingCharge", p.shippingCharge);
            o.addProperty("images", p.images.get(0));
            rows.add(o);
        }
        JsonObject a = success(cart.isEmpty() ? emptyMessage : "");
        a.addProperty("totalAmount", money(total));
        a.add("addressDetail", st.shop.addresses.get(u.userId));
        a.add("result", rows);
        return a;
    }
}
