package backend;

import static org.junit.Assert.*;

import com.google.gson.*;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.APIService;
import com.sun.net.httpserver.HttpServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.*;

public class StandInBackendTest {
    private HttpServer server;
    private APIService api;

    @Before
    public void setUp() throws Exception {
        server = StandInBackend.start(0);
        APIClient.baseUrl = "http://localhost:" + server.getAddress().getPort();
        api = APIClient.getInterface();
    }

    @After
    public void tearDown() { server.stop(0); }

    private static RequestBody b(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json.replace('\'', '"'));
    }

    private static String s(JsonElement o, String k) { return o.getAsJsonObject().get(k).getAsString(); }

    private static JsonArray arr(JsonObject o, String k) { return new JsonParser().parse(s(o, k)).getAsJsonArray(); }

    private String save(String sid, int qty) throws Exception {
        return s(api.updateCart(b("{'categoryId':'1','userId':'1','serviceTitle':'x','serviceId':'" + sid + "','qty':" + qty + "}")).execute().body(), "CartList");
    }

    @Test
    public void login() throws Exception {
        JsonObject r = api.loginUser(b("{'mobile':'9876543210','password':'bad'}")).execute().body();
        assertEquals("401", s(r, "ResponseCode"));
        r = api.loginUser(b("{'mobile':'9876543210','password':'123456'}")).execute().body();
        assertEquals("200", s(r, "ResponseCode"));
        assertEquals("1", s(r.get("UserLogin"), "id"));
        assertNull(r.getAsJsonObject("UserLogin").get("password"));
    }

    @Test
    public void cart() throws Exception {
        assertEquals("1", save("5", 1));
        assertEquals("2", save("1", 2));
        assertEquals("2", save("5", 3));
        JsonObject c = api.cartList(b("{'uid':'1'}")).execute().body();
        JsonArray l = arr(c, "CartList"), cats = arr(c, "Categories");
        assertEquals("5", s(l.get(0), "service_id"));
        assertEquals("3", s(l.get(0), "quantity"));
        assertEquals("Plumbing", s(cats.get(0), "category_name"));
        assertEquals("Cleaning", s(cats.get(1), "category_name"));
        JsonArray svc = ((JsonObject) c.getAsJsonArray("Servicelistdata").get(0)).getAsJsonArray("Servicelist");
        assertEquals("Tap repair", s(svc.get(0), "service_title"));
        assertEquals("1 BHK cleaning", s(svc.get(1), "service_title"));
        assertEquals("1", s(api.deleteCartItem(b("{'userId':'1','cartId':'" + s(l.get(0), "id") + "'}")).execute().body(), "CartList"));
        assertEquals("401", s(api.deleteCartItem(b("{'userId':'1','cartId':'99'}")).execute().body(), "ResponseCode"));
    }

    @Test
    public void order() throws Exception {
        save("1", 1);
        save("2", 1);
        String id = s(api.getOrderNow(b("{'uid':'1','cid':'1','items':[{'cart_id':'1','service_id':'1','title':'a','qty':'1','price':50,'discount':10},"
                + "{'cart_id':'2','service_id':'2','title':'b','qty':1,'price':'80','discount':'10'}],'addons':[],'subtotal':117,"
                + "'addon_total':0,'scharge':5,'total':122,'wallet':'30','p_method':'Stripe'}")).execute().body(), "order_id");
        assertEquals("[]", s(api.cartList(b("{'uid':'1'}")).execute().body(), "CartList"));
        JsonObject ord = (JsonObject) api.getOrder(b("{'uid':'1'}")).execute().body().getAsJsonArray("OrderList").get(0);
        assertEquals(id, s(ord, "order_id"));
        assertEquals(2, ord.getAsJsonArray("items").size());
        assertEquals("Order #" + id + " placed", s(api.getNote(b("{'uid':'1'}")).execute().body().getAsJsonArray("NotificationData").get(0), "title"));
        JsonObject w = api.getWallet(b("{'uid':'1'}")).execute().body();
        assertEquals("70", s(w, "wallet"));
        assertEquals("30", s(w, "expense"));
        assertEquals("Debit", s(w.getAsJsonArray("Walletitem").get(0), "status"));
    }
}
