package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend (its real server can't be had here): a small HTTP server
 * that speaks the JSON of the app's DTOs. Paths are taken after "/mobile/" (the general base that
 * libindiamulti gives); the AePS base is "/mobile/aepsapi/". State lives in memory in a Store,
 * seeded from data.json beside this folder. Every call but log-in, sign-up and the public lists
 * checks the "Authentication" header and the body's tokenNumber.
 */
public class Server {
    public static final String INVALID = "Invalid access details please login again.";
    private static final Gson GSON = new Gson();

    public interface Handler {
        JsonObject handle(Request r) throws Exception;
    }

    /** A call: the route, headers, the body's MOBILE_APPLICATION object and the checked user. */
    public static class Request {
        public String route;
        public Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject app = new JsonObject();
        public String authentication;
        public Store.User user;
        /** The file parts of a multipart form, by name (its text parts are in app). */
        public Map<String, byte[]> files = new HashMap<>();
        /** The address the caller reached, e.g. http://127.0.0.1:8580/mobile/ (for links in replies). */
        public String base;

        public String str(String key) {
            JsonElement e = app.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The part of the list that the request's page index asks for, CoreApi.PAGE a page. */
        public <T> java.util.List<T> page(java.util.List<T> all) {
            int from = (int) num("index") * CoreApi.PAGE;
            return all.subList(Math.min(from, all.size()), Math.min(from + CoreApi.PAGE, all.size()));
        }

        /** From the start of fromDate to the end of toDate ("dd-MM-yyyy"), in ms; a missing date leaves that end open. */
        public long[] span() throws java.text.ParseException {
            return new long[]{str("fromDate").isEmpty() ? 0 : day(str("fromDate")),
                    str("toDate").isEmpty() ? Long.MAX_VALUE : day(str("toDate")) + 86400000L};
        }

        public double num(String key) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** The start of a "dd-MM-yyyy" day, in ms. */
    public static long day(String date) throws java.text.ParseException {
        return new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH).parse(date).getTime();
    }

    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOYsGQdSYhhVMOohuGrAQAgTuIQC0gB3QAAAABJRU5ErkJggg==");
    private final HttpServer http;
    public final Store store;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> secured = new HashMap<>();

    public Server(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        CoreApi.register(this);
        ProfileApi.register(this);
        RechargeApi.register(this);
        BillApi.register(this);
        DmtApi.register(this);
        WalletApi.register(this);
        AepsApi.register(this);
        ReportApi.register(this);
        BackOfficeApi.register(this);
        ShopApi.register(this);
    }

    /** Starts a server on the port (0: a free one) seeded from the default data file. */
    public static Server start(int port) throws IOException {
        Server s = new Server(port, Store.load());
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A route anyone may call. */
    public void open(String route, Handler h) {
        open.put(route, h);
    }

    /** A route that needs the caller's authoKey and tokenNumber. */
    public void secured(String route, Handler h) {
        secured.put(route, h);
    }

    public static JsonObject reply(String response, String message) {
        JsonObject app = new JsonObject();
        app.addProperty("response", response);
        app.addProperty("Message", message);
        return app;
    }

    public static JsonObject success(String message) {
        return reply("Success", message);
    }

    public static JsonObject fail(String message) {
        return reply("Fail", message);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = path.replaceFirst("^/+mobile/+", "").replaceFirst("^/+", "");
        Request r = new Request();
        r.route = route;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String part : q.split("&")) {
                int i = part.indexOf('=');
                if (i > 0) r.query.put(part.substring(0, i), java.net.URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        r.authentication = ex.getRequestHeaders().getFirst("Authentication");
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/mobile/";
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getValue().isJsonObject()) {
                    r.app = e.getValue().getAsJsonObject();
                }
            }
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) multipart(r, raw, contentType);
        JsonObject app;
        int status = HttpURLConnection.HTTP_OK;
        try {
            synchronized (store) {
                Handler h = open.get(route);
                // a route that ends in "/" takes every path under it
                if (h == null) h = open.get(route.substring(0, route.lastIndexOf('/') + 1));
                if (h == null && secured.containsKey(route)) {
                    r.user = store.authenticate(r.authentication, r.str("userId"), r.str("tokenNumber"));
                    h = r.user == null ? x -> fail(INVALID) : secured.get(route);
                }
                if (h == null) {
                    status = HttpURLConnection.HTTP_NOT_FOUND;
                    app = fail("Unknown path " + route);
                } else {
                    app = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            app = fail(String.valueOf(e));
        }
        System.out.println("[server] " + route + " -> " + (app == null ? "" : app.get("response")));
        byte[] out;
        String type = "application/json";
        if (route.startsWith("img/")) {
            // the pictures that data.json names (banners, icons, QR codes): a plain placeholder
            out = PICTURE;
            type = "image/png";
            status = HttpURLConnection.HTTP_OK;
        } else if (app != null && app.has("$html")) {
            out = app.get("$html").getAsString().replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
            type = "text/html";
        } else if (app != null && app.has("$json")) {
            // a reply of another service, not of the app's server: its JSON as it is
            out = GSON.toJson(app.get("$json")).getBytes(StandardCharsets.UTF_8);
        } else if (app != null && app.has("$pdf")) {
            out = app.get("$pdf").getAsString().getBytes(StandardCharsets.ISO_8859_1);
            type = "application/pdf";
        } else {
            JsonObject wrapper = new JsonObject();
            wrapper.add("MOBILE_APPLICATION", app);
            // data.json's links start with {base}: the address the caller reached
            out = GSON.toJson(wrapper).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Reads a multipart form: its text parts into r.app, its file parts into r.files. */
    private static void multipart(Request r, byte[] raw, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) r.files.put(name.group(1), value);
            else r.app.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server on the port given (default 8580) until it is stopped. */
    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8580);
        System.out.println("[server] listening on http://127.0.0.1:" + s.port() + "/mobile/");
    }
}
