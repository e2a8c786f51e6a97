// Stand-in for the app's PHP backend, which can't be had here: a small working server answering the
// app's POST /api/v1/selrinex_<name>.php calls from in-memory state seeded from stubs/backend/seed.json
// (re-read on every start), plus GET /images/* serving stubs/backend/placeholder.png.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class StandInBackend {
    private static final Pattern API = Pattern.compile("/api/v1/selrinex_(\\w+)\\.php");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final JsonArray users, wallet, cats, subs, services, addons;
    private final JsonArray cart = new JsonArray(), orders = new JsonArray(), notes = new JsonArray(), intents = new JsonArray();
    private final byte[] png;
    private final Random rnd = new Random();
    private int cartSeq, orderSeq, noteSeq, intentSeq;

    private StandInBackend(JsonObject seed, byte[] png) {
        this.seed = seed;
        this.png = png;
        users = seed.getAsJsonArray("users");
        wallet = seed.getAsJsonArray("wallet");
        cats = seed.getAsJsonArray("categories");
        subs = seed.getAsJsonArray("subcategories");
        services = seed.getAsJsonArray("services");
        addons = seed.getAsJsonArray("addons");
    }

    public static HttpServer start(int port) throws IOException {
        String json = Files.readString(Path.of(System.getProperty("seed", "stubs/backend/seed.json")));
        StandInBackend b = new StandInBackend(new JsonParser().parse(json).getAsJsonObject(), Files.readAllBytes(Path.of("stubs/backend/placeholder.png")));
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", b::handle);
        s.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on http://localhost:" + s.getAddress().getPort());
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        try {
            String p = x.getRequestURI().getPath(), m = x.getRequestMethod(), type = "application/json; charset=utf-8";
            int code = 200;
            byte[] out;
            if (m.equals("GET") && p.startsWith("/images/")) {
                out = png;
                type = "image/png";
            } else {
                Matcher mt = API.matcher(p);
                JsonObject r = m.equals("POST") && mt.matches() ? call(mt.group(1), body(x)) : null;
                if (r == null) {
                    code = 404;
                    r = res("404", "false", "Not found");
                }
                out = GSON.toJson(r).getBytes(UTF_8);
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(code, out.length);
            x.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            x.sendResponseHeaders(500, -1);
        } finally {
            x.close();
        }
    }

    private static JsonObject body(HttpExchange x) throws IOException {
        try {
            JsonElement e = new JsonParser().parse(new String(x.getRequestBody().readAllBytes(), UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    private JsonObject call(String n, JsonObject b) {
        return switch (n) {
            case "user_login" -> login(b);
            case "home_data" -> home();
            case "sub_list" -> put(ok(), "Subcategory", arr(s(subs).filter(o -> str(o, "cat_id").equals(str(b, "cid")))));
            case "service_list" -> serviceList(b);
            case "save_cart" -> saveCart(b);
            case "cart" -> cart(str(b, "uid"));
            case "delete_cart" -> deleteCart(b);
            case "list_addon" -> put(ok(), "AddonList", arr(s(addons).filter(o -> str(o, "cat_id").equals(str(b, "cid"))).map(o -> pick(o, "id", "title", "price"))));
            case "paymentgateway" -> put(ok(), "paymentdata", seed.get("paymentdata"));
            case "stripe_payment" -> stripe(b);
            case "order_now" -> order(b);
            case "order_list" -> put(ok(), "OrderList", arr(newest(orders, str(b, "uid")).map(JsonObject::deepCopy)));
            case "notification_list" -> put(ok(), "NotificationData", arr(newest(notes, str(b, "uid")).map(o -> pick(o, "id", "title", "message", "date"))));
            case "wallet_report" -> walletReport(str(b, "uid"));
            default -> null;
        };
    }

    private JsonObject login(JsonObject b) {
        String m = str(b, "mobile"), p = str(b, "password");
        JsonObject u = s(users).filter(o -> !m.isEmpty() && !p.isEmpty() && str(o, "mobile").equals(m) && str(o, "password").equals(p)).findFirst().orElse(null);
        return u == null ? fail("Invalid mobile number or password") : put(ok(), "UserLogin", pick(u, "id", "name", "email", "mobile"));
    }

    private JsonObject home() {
        JsonArray list = arr(s(cats).map(c -> put(new JsonObject(), "cat_id", c.get("id"), "title", c.get("title"), "subtitle", c.get("subtitle"), "img", c.get("img"), "video", c.get("video"))));
        JsonObject main = seed.getAsJsonObject("settings").deepCopy();
        main.addProperty("scharge", str(main, "scharge"));
        return put(ok(), "Catlist", list, "Main_Data", main);
    }

    private JsonObject serviceList(JsonObject b) {
        String cid = str(b, "cid"), sid = str(b, "sid");
        boolean all = sid.equals("0");
        JsonObject head = all ? find(cats, "id", cid) : find(subs, "subcat_id", sid);
        JsonArray list = arr(s(services).filter(o -> str(o, "category_id").equals(cid) && (all || str(o, "subcat_id").equals(sid))).map(JsonObject::deepCopy));
        JsonArray data = new JsonArray();
        if (head == null || list.size() == 0) return put(res("200", "false", "No services found"), "Servicelistdata", data);
        data.add(put(new JsonObject(), "title", head.get("title"), "Servicelist", list));
        return put(ok(), "Servicelistdata", data);
    }

    private JsonObject saveCart(JsonObject b) {
        String uid = str(b, "userId"), sid = str(b, "serviceId");
        JsonObject svc = find(services, "service_id", sid);
        double q = num(b, "qty", -1);
        if (find(users, "id", uid) == null || svc == null || q < 1 || q != Math.rint(q)) return fail("Invalid cart request");
        String qty = String.valueOf((long) q);
        JsonObject e = mine(cart, uid).filter(o -> str(o, "service_id").equals(sid)).findFirst().orElse(null);
        if (e == null) {
            e = put(new JsonObject(), "id", p(String.valueOf(++cartSeq)), "uid", p(uid), "category_id", svc.get("category_id"), "service_id", p(sid));
            cart.add(e);
        }
        e.addProperty("quantity", qty);
        return put(ok("Cart updated"), "CartList", p(String.valueOf(mine(cart, uid).count())));
    }

    private JsonObject cart(String uid) {
        List<JsonObject> es = mine(cart, uid).collect(Collectors.toList());
        JsonArray cats2 = arr(es.stream().map(e -> str(e, "category_id")).distinct().map(id -> find(cats, "id", id)).filter(Objects::nonNull)
                .map(c -> put(new JsonObject(), "category_id", c.get("id"), "category_name", c.get("title"), "category_subtitle", c.get("subtitle"), "category_image", c.get("img"))));
        JsonObject d = put(new JsonObject(), "Servicelist", arr(es.stream().map(e -> find(services, "service_id", str(e, "service_id")).deepCopy())));
        JsonArray data = new JsonArray();
        data.add(d);
        return put(ok(), "CartList", p(GSON.toJson(arr(es.stream().map(e -> pick(e, "id", "category_id", "service_id", "quantity"))))),
                "Categories", p(GSON.toJson(cats2)), "Servicelistdata", data);
    }

    private JsonObject deleteCart(JsonObject b) {
        String uid = str(b, "userId");
        JsonObject e = mine(cart, uid).filter(o -> str(o, "id").equals(str(b, "cartId"))).findFirst().orElse(null);
        if (e == null) return fail("Cart item not found");
        cart.remove(e);
        return put(ok("Cart item removed"), "CartList", p(String.valueOf(mine(cart, uid).count())));
    }

    private JsonObject stripe(JsonObject b) {
        String uid = str(b, "uid");
        double a = num(b, "amount", -1);
        if (find(users, "id", uid) == null || a <= 0 || a != Math.rint(a)) return fail("Invalid amount");
        String id = "pi_" + (++intentSeq);
        intents.add(put(new JsonObject(), "id", p(id), "uid", p(uid), "amount", n(a)));
        return put(ok(), "client_secret", p(id + "_secret_" + String.format("%016x", rnd.nextLong())));
    }

    private JsonObject order(JsonObject b) {
        String uid = str(b, "uid");
        JsonObject u = find(users, "id", uid), c = find(cats, "id", str(b, "cid"));
        JsonArray items = list(b, "items");
        double w = num(b, "wallet", 0), total = num(b, "total", 0);
        if (u == null) return fail("Unknown user");
        if (items.size() == 0) return fail("No items to order");
        if (c == null) return fail("Unknown category");
        if (w < 0 || w > balance(uid)[2]) return fail("Insufficient wallet balance");
        String id = String.valueOf(++orderSeq), date = now();
        JsonObject o = put(new JsonObject(), "order_id", p(id), "uid", p(uid), "cid", c.get("id"), "items", items, "addons", list(b, "addons"));
        for (String k : new String[]{"subtotal", "addon_total", "scharge", "total", "wallet"}) o.add(k, n(num(b, k, 0)));
        put(o, "p_method", p(str(b, "p_method")), "date", p(date), "status", p("Pending"), "address", u.get("address"),
                "partner_name", c.get("partner_name"), "partner_mobile", c.get("partner_mobile"));
        orders.add(o);
        for (JsonElement it : items) {
            String cartId = it.isJsonObject() ? str(it.getAsJsonObject(), "cart_id") : "";
            mine(cart, uid).filter(e -> str(e, "id").equals(cartId)).findFirst().ifPresent(cart::remove);
        }
        if (w > 0) wallet.add(put(new JsonObject(), "uid", p(uid), "title", p("Order #" + id), "amount", n(w), "status", p("Debit"), "date", p(date)));
        String money = str(seed.getAsJsonObject("settings"), "currency") + n(total).getAsString();
        notes.add(put(new JsonObject(), "uid", p(uid), "id", p(String.valueOf(++noteSeq)), "title", p("Order #" + id + " placed"),
                "message", p("Your order #" + id + " of " + money + " has been placed."), "date", p(date)));
        return put(ok("Order placed"), "order_id", p(id));
    }

    private double[] balance(String uid) {
        double[] r = new double[3];
        mine(wallet, uid).forEach(o -> r[str(o, "status").equals("Credit") ? 0 : 1] += num(o, "amount", 0));
        r[2] = r[0] - r[1];
        return r;
    }

    private JsonObject walletReport(String uid) {
        double[] bl = balance(uid);
        return put(ok(), "wallet", n(bl[2]), "income", n(bl[0]), "expense", n(bl[1]),
                "Walletitem", arr(newest(wallet, uid).map(o -> pick(o, "title", "amount", "status", "date"))));
    }

    private static Stream<JsonObject> s(JsonArray a) { return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject); }

    private static Stream<JsonObject> mine(JsonArray a, String uid) { return s(a).filter(o -> str(o, "uid").equals(uid)); }

    private static Stream<JsonObject> newest(JsonArray a, String uid) {
        List<JsonObject> l = mine(a, uid).collect(Collectors.toList());
        Collections.reverse(l);
        return l.stream();
    }

    private static JsonObject find(JsonArray a, String k, String v) { return s(a).filter(o -> str(o, k).equals(v)).findFirst().orElse(null); }

    private static JsonArray arr(Stream<? extends JsonElement> st) {
        JsonArray a = new JsonArray();
        st.forEach(a::add);
        return a;
    }

    private static JsonArray list(JsonObject o, String k) { return o.get(k) != null && o.get(k).isJsonArray() ? o.getAsJsonArray(k).deepCopy() : new JsonArray(); }

    private static JsonObject pick(JsonObject o, String... ks) {
        JsonObject r = new JsonObject();
        for (String k : ks) r.add(k, o.get(k));
        return r;
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], (JsonElement) kv[i + 1]);
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    private static double num(JsonObject o, String k, double d) {
        try {
            double v = Double.parseDouble(str(o, k));
            return Double.isFinite(v) ? v : d;
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static JsonPrimitive n(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(Math.round(d * 100) / 100.0);
    }

    private static JsonPrimitive p(String v) { return new JsonPrimitive(v); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    private static JsonObject res(String code, String result, String msg) {
        return put(new JsonObject(), "ResponseCode", p(code), "Result", p(result), "ResponseMsg", p(msg));
    }

    private static JsonObject ok() { return ok("Success"); }

    private static JsonObject ok(String msg) { return res("200", "true", msg); }

    private static JsonObject fail(String msg) { return res("401", "false", msg); }
}
