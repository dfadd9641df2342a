// Stands in for the app's backend services behind the Retrofit interfaces
// com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi, app.api.IxbevexApi / IxbevexApi2,
// app.cart.api.CartService and the two MobileConfigApi: sign-in by phone (auth codes, tokens, profile),
// operation areas and settings, delivery addresses, catalog (from catalog.json), cart, checkout, orders,
// wallet (balance, top-ups, subscriptions), the HTTP side of chat, and the Google geo API's calls (GoogleGeoApi:
// autocomplete, place details, reverse geocoding, from the catalog's places; directions between two points). All
// state is in memory and every answer is computed from it, shaped like the app's Moshi entities. Paths match any API
// version ("v*").
// Test-only controls live under /__stub/: read a sign-in code, set a payment's status, move an order on
// (courier stand-in), publish to STOMP, read the state, reset. Nothing is ever paid unless a test says so.
package backendstub;

import backendstub.BackendStub.Fail;
import backendstub.BackendStub.Req;
import backendstub.BackendStub.Resp;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

@SuppressWarnings("unchecked")
final class Backend {
    private static final BigDecimal VAT_RATE = new BigDecimal("0.15");
    /** The rate in percent, as the order costs' vat and the plan checkout's vatPercent give it. */
    private static final BigDecimal VAT_PERCENT = VAT_RATE.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP);
    private static final List<String> FINISHED = List.of("COMPLETED", "CANCELLED");

    private final BackendStub http;
    private final Map<String, Object> catalog;
    private final StompServer stomp;
    private final ChatServer chat;
    private final SecureRandom random = new SecureRandom();

    // ---- state (guarded by "this") ----
    private final Map<String, String> authCodes = new LinkedHashMap<>();          // phone -> pending code
    private final Map<String, String> verifiedCodes = new LinkedHashMap<>();      // phone -> code passed by authcode/check, good for one register
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // userId -> user
    private final Map<String, String> accessTokens = new LinkedHashMap<>();       // authToken -> userId
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();      // refreshToken -> userId
    private final Map<String, List<Map<String, Object>>> favorites = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> histories = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> carts = new LinkedHashMap<>(); // userId or "anonymous"
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();      // orderId -> order
    private final Map<String, String> orderOwner = new LinkedHashMap<>();                // orderId -> userId
    private final Map<String, BigDecimal> balances = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> transactions = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> topUpRequests = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> subscriptionPayments = new LinkedHashMap<>();
    private final Map<String, String> activeSubscription = new LinkedHashMap<>(); // userId -> subscriptionId
    private final Map<String, Map<String, Object>> subscriptionTerms = new LinkedHashMap<>(); // userId -> {bundleId, paidUntil, prolongation}
    private final Map<String, List<Map<String, Object>>> feedback = new LinkedHashMap<>();
    private final List<Map<String, Object>> clientEvents = new ArrayList<>();
    private final Map<String, Map<String, Object>> pushTokens = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> cards = new LinkedHashMap<>();   // userId -> CreditCard
    private final Map<String, Map<String, Object>> cardRegistrations = new LinkedHashMap<>(); // session id -> registration
    private final Map<String, String> tabbySessions = new LinkedHashMap<>();  // Tabby registration session id -> userId
    private final Set<String> tabbyRegistered = new HashSet<>();              // users registered in Tabby
    private final Map<String, Map<String, Object>> cardTokens = new LinkedHashMap<>();        // token -> {last4, brand, expiry}
    private final List<Map<String, Object>> couriers = new ArrayList<>(); // free couriers: {lat, lon, heading}
    private final Map<String, String> chatIdentities = new LinkedHashMap<>(); // chat identity token -> userId
    private final Map<String, String> emailSecrets = new LinkedHashMap<>();   // userId -> secret of the pending magic link
    private final Map<String, Map<String, Object>> preferredDrivers = new LinkedHashMap<>(); // userId -> driverId -> Driver
    private final Map<String, Object> failedReasons = new LinkedHashMap<>();  // orderId -> PaymentFailedReason a test set
    private final Map<String, List<Map<String, Object>>> userTasks = new LinkedHashMap<>(); // userId -> pending UserTask (messaging/v*/tasks)
    private int orderSeq = 1000;

    Backend(BackendStub http, Object catalog, StompServer stomp, ChatServer chat) {
        this.http = http;
        this.catalog = (Map<String, Object>) catalog;
        this.stomp = stomp;
        this.chat = chat;
        chat.identityToUser = token -> { synchronized (this) { return token == null ? null : chatIdentities.get(token); } };
        chat.userName = id -> { synchronized (this) { Map<String, Object> u = users.get(id); return u == null ? driverName(id) : (String) u.get("firstName"); } };
        stomp.tokenToUser = token -> { synchronized (this) { return token == null ? null : accessTokens.get(token); } };
        stomp.sendHook = this::onStompSend;
    }

    // ---------------------------------------------------------------- helpers
    private void on(String method, String path, Function<Req, Object> h) {
        // The chat server's lock first, as the chat server takes it before it asks this backend (no deadlock).
        http.route(method, path, r -> { synchronized (chat) { synchronized (this) { return h.apply(r); } } });
    }

    private List<Map<String, Object>> list(String key) { return (List<Map<String, Object>>) catalog.getOrDefault(key, List.of()); }

    private static Object get(Object m, String... keys) {
        Object v = m;
        for (String k : keys) { if (!(v instanceof Map)) return null; v = ((Map<String, Object>) v).get(k); }
        return v;
    }

    private static String str(Object v) { return v == null ? null : v.toString(); }

    private static BigDecimal money(Object v) {
        if (v == null) return BigDecimal.ZERO;
        return new BigDecimal(v.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    private static int integer(Object v, int def) {
        if (v instanceof Number) return ((Number) v).intValue();
        try { return v == null ? def : Integer.parseInt(v.toString()); } catch (NumberFormatException e) { return def; }
    }

    private static boolean bool(Object v) { return Boolean.TRUE.equals(v) || "true".equals(v); }

    private static Map<String, Object> cost(BigDecimal value) { return Json.obj("discount", null, "displayType", "REGULAR", "value", value); }

    private static long nowSec() { return Instant.now().getEpochSecond(); }

    private static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Object require(Map<String, Object> body, String key) {
        Object v = body.get(key);
        if (v == null) throw new Fail(400, "field.required." + key);
        return v;
    }

    private String userIdOrNull(Req r) {
        String t = r.header("authorization");
        return t == null ? null : accessTokens.get(t.replaceFirst("^Bearer ", ""));
    }

    private Map<String, Object> me(Req r) {
        String id = userIdOrNull(r);
        if (id == null) throw new Fail(401, "unauthorized");
        return users.get(id);
    }

    private String cartKey(Req r) { String id = userIdOrNull(r); return id == null ? "anonymous" : id; }

    private Map<String, Object> merchant(String id) {
        for (Map<String, Object> m : list("merchants")) if (m.get("id").equals(id)) return m;
        return null;
    }

    /** A merchant as the asking user sees it: a plan it carries is ACTIVE for that plan's subscriber (merchants without plans unchanged). */
    private Map<String, Object> merchantFor(Req r, Map<String, Object> m) {
        String uid = userIdOrNull(r), sid = uid == null ? null : activeSubscription.get(uid);
        if (m == null || sid == null || !(m.get("subscriptionDetails") instanceof List)) return m;
        Map<String, Object> out = Json.copy(m);
        for (Map<String, Object> d : (List<Map<String, Object>>) out.get("subscriptionDetails")) if (sid.equals(d.get("id"))) d.put("state", "ACTIVE");
        return out;
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> p : list("products")) if (p.get("id").equals(id)) return p;
        return null;
    }

    private Map<String, Object> category(String id) {
        for (Map<String, Object> s : list("sections"))
            for (Map<String, Object> c : (List<Map<String, Object>>) s.get("categories")) if (c.get("id").equals(id)) return c;
        return null;
    }

    private Map<String, Object> group(String id) {
        for (Map<String, Object> g : list("groups")) if (g.get("id").equals(id)) return g;
        return null;
    }

    private Map<String, Object> area(String name) {
        for (Map<String, Object> a : list("operationAreas")) if (a.get("name").equals(name)) return a;
        return null;
    }

    private static double distanceMeters(Object geoA, double lat, double lon) {
        double la = coord(geoA, "lat"), lo = coord(geoA, "lon"); // full precision: money() would round to 0.01 degree (~1 km)
        double dLat = Math.toRadians(lat - la), dLon = Math.toRadians(lon - lo);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double coord(Object geo, String k) { Object v = get(geo, k); return v == null ? 0 : Double.parseDouble(v.toString()); }

    private Map<String, Object> nearestArea(double lat, double lon) {
        Map<String, Object> best = null; double bestD = Double.MAX_VALUE;
        for (Map<String, Object> a : list("operationAreas")) {
            double d = distanceMeters(a.get("centerPoint"), lat, lon);
            if (d < bestD) { bestD = d; best = a; }
        }
        return best;
    }

    /** Copy without the stand-in's own bookkeeping keys (those starting with "_"). */
    private static Map<String, Object> pub(Map<String, Object> m) {
        Map<String, Object> c = Json.copy(m);
        c.keySet().removeIf(k -> k.startsWith("_"));
        return c;
    }

    private static List<Object> pubAll(List<Map<String, Object>> l) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : l) out.add(pub(m));
        return out;
    }

    private Object ok() { return Json.obj("result", true); }

    /** This stand-in's own URL, as the request reached it. */
    private static String baseUrl(Req r) {
        return "http://" + (r.header("host") == null ? "127.0.0.1" : r.header("host")) + "/";
    }

    /** A copy of catalog data whose "{base}" in strings becomes this stand-in's own URL, as the request reached it. */
    private static Object withBase(Object v, Req r) {
        String base = baseUrl(r);
        if (v instanceof String) return ((String) v).replace("{base}", base);
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), withBase(e.getValue(), r));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(withBase(o, r));
            return out;
        }
        return v;
    }

    // ---------------------------------------------------------------- registration
    void register() {
        signIn();
        config();
        addresses();
        catalogRoutes();
        cart();
        checkoutAndOrders();
        wallet();
        payments();
        chat();
        controls();
    }

    // ---------------------------------------------------------------- sign-in and profile
    private Map<String, Object> issueTokens(String userId) {
        String auth = "at-" + UUID.randomUUID(), refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(auth, userId);
        refreshTokens.put(refresh, userId);
        long now = nowSec(); // AuthTokensAdapter reads the expiration dates as epoch seconds
        return Json.obj("authToken", auth, "refreshToken", refresh,
                "authExpirationDate", now + 3_600L, "refreshExpirationDate", now + 30L * 24 * 3_600L);
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users.values()) if (phone.equals(u.get("phoneNumber"))) return u;
        return null;
    }

    private Map<String, Object> newUser(String phone) {
        String id = "u-" + (users.size() + 1);
        Map<String, Object> u = Json.obj("id", id, "appLanguage", "en", "avatar", null,
                "creationDate", Instant.now().toString(), "email", "", "emailVerified", false,
                "firstName", null, "gender", null, "lastName", null, "phoneNumber", phone);
        users.put(id, u);
        balances.put(id, BigDecimal.ZERO.setScale(2));
        return u;
    }

    /** A pending code is good once; after authcode/check it stays good for one register call. */
    private void checkCode(String phone, Object code, boolean forRegister) {
        String c = str(code);
        if (phone != null && c != null && c.equals(authCodes.get(phone))) {
            authCodes.remove(phone);
            if (!forRegister) verifiedCodes.put(phone, c);
            return;
        }
        if (forRegister && phone != null && c != null && c.equals(verifiedCodes.get(phone))) { verifiedCodes.remove(phone); return; }
        throw new Fail(400, "auth.code.invalid");
    }

    private Object requestCode(Req r) {
        String phone = str(require(r.json(), "phone"));
        String code = String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10000));
        authCodes.put(phone, code);
        BackendStub.log("auth code for " + phone + " stored (read it via GET /__stub/authcode?phone=...)");
        return ok();
    }

    private void signIn() {
        on("POST", "user/v*/authcode", this::requestCode);
        on("POST", "user/v*/phone/authcode", this::requestCode);
        on("POST", "user/v*/authcode/check", r -> {
            Map<String, Object> b = r.json();
            String phone = str(require(b, "phone"));
            checkCode(phone, b.get("authcode"), false);
            Map<String, Object> u = userByPhone(phone);
            if (u == null) u = newUser(phone);
            return Json.obj("newUser", u.get("firstName") == null, "auth", issueTokens((String) u.get("id")));
        });
        on("POST", "user/v*/register", r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> profile = (Map<String, Object>) require(b, "profile");
            String phone = str(require(profile, "phone"));
            checkCode(phone, b.get("authCode"), true);
            Map<String, Object> u = userByPhone(phone);
            if (u == null) u = newUser(phone);
            for (String k : List.of("firstName", "lastName", "gender", "email")) if (profile.get(k) != null) u.put(k, profile.get(k));
            if (b.get("appLanguage") != null) u.put("appLanguage", b.get("appLanguage"));
            return issueTokens((String) u.get("id"));
        });
        on("GET", "user/v*/user/authtoken", r -> {
            String refresh = r.header("authorization");
            String userId = refresh == null ? null : refreshTokens.remove(refresh);
            if (userId == null) throw new Fail(401, "refresh.token.invalid");
            return issueTokens(userId);
        });
        on("PUT", "user/v*/phone", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = r.json();
            String phone = str(require(b, "phone"));
            checkCode(phone, b.get("authcode"), false);
            verifiedCodes.remove(phone);
            if (userByPhone(phone) != null && userByPhone(phone) != u) throw new Fail(409, "phone.already.used");
            u.put("phoneNumber", phone);
            return NO_BODY;
        });
        on("GET", "user/v*/user", r -> pub(me(r)));
        on("PUT", "user/v*/user", r -> {
            Map<String, Object> u = me(r);
            for (String k : List.of("appLanguage", "firstName", "lastName", "gender"))
                if (r.json().containsKey(k)) u.put(k, r.json().get(k));
            return pub(u);
        });
        on("PUT", "user/v*/applanguage", r -> { me(r).put("appLanguage", require(r.json(), "appLanguage")); return NO_BODY; });
        // E-mail: a new address waits for the secret of its magic link (read through GET /__stub/emailsecret?email=...).
        on("POST", "user/v*/magiclink/email", r -> {
            Map<String, Object> u = me(r);
            u.put("email", str(require(r.json(), "email")));
            u.put("emailVerified", false);
            emailSecrets.put((String) u.get("id"), UUID.randomUUID().toString());
            return ok();
        });
        on("POST", "user/v*/resendEmailVerification", r -> {
            Map<String, Object> u = me(r);
            if (bool(u.get("emailVerified")) || str(u.get("email")) == null || str(u.get("email")).isBlank()) return Json.obj("result", false);
            emailSecrets.put((String) u.get("id"), UUID.randomUUID().toString());
            return ok();
        });
        on("PUT", "user/v*/email/verify", r -> {
            Map<String, Object> u = me(r);
            String secret = str(require(r.json(), "secret"));
            if (!secret.equals(emailSecrets.get((String) u.get("id")))) return Json.obj("success", false);
            emailSecrets.remove((String) u.get("id"));
            u.put("emailVerified", true);
            return Json.obj("success", true);
        });
        on("DELETE", "user/v*/user/avatar", r -> { me(r).put("avatar", null); return ok(); });
        on("POST", "user/v*/pushToken", r -> { pushTokens.put(cartKey(r), r.json()); return ok(); });
        on("POST", "user/v*/pushToken/delete", r -> { pushTokens.remove(cartKey(r)); return ok(); });
        on("POST", "clientevents/mobile/v*/events", r -> { clientEvents.add(Json.obj("user", cartKey(r), "events", r.body)); return NO_BODY; });
        on("POST", "clientevents/mobile/v*/unauthorized-events", r -> { clientEvents.add(Json.obj("user", null, "events", r.body)); return NO_BODY; });
    }

    private static final Resp NO_BODY = new Resp(200, null);

    // ---------------------------------------------------------------- config and operation areas
    private void config() {
        on("GET", "mobileconfig/versioncheck", r -> catalog.get("versionsConfig"));
        on("GET", "mobileconfig/v*/cardtyperules", r -> catalog.getOrDefault("cardTypeRules", List.of()));
        on("GET", "delivery/v*/resources/{area}/mobilesettings", r -> {
            if (area(r.p("area")) == null) throw new Fail(404, "operation.area.not.found");
            return withBase(catalog.get("mobileSettings"), r);
        });
        on("GET", "delivery/v*/resources/server-time", r -> Json.obj("serverTime", nowSec()));
        on("GET", "delivery/v*/resources/countrycodes", r -> Json.obj("countryCodes", catalog.get("countryCodes")));
        on("GET", "catalog/v*/operationAreas", r -> Json.obj("areas", list("operationAreas"), "defaultArea", catalog.get("defaultArea")));
        on("GET", "catalog/v*/operationAreas/find", r -> {
            Double lat = r.qd("lat"), lon = r.qd("lon");
            if (lat == null || lon == null) throw new Fail(400, "field.required.lat");
            return nearestArea(lat, lon);
        });
        on("GET", "catalog/v*/operationAreas/{id}", r -> {
            Map<String, Object> a = area(r.p("id"));
            if (a == null) throw new Fail(404, "operation.area.not.found");
            return a;
        });
        on("GET", "cms/faq/v*/client-topics", r -> list("faqTopics"));
    }

    // ---------------------------------------------------------------- addresses
    private String addressArea(Map<String, Object> address) {
        Object geo = get(address, "geoPoint");
        Map<String, Object> a = geo == null ? null : nearestArea(coord(geo, "lat"), coord(geo, "lon"));
        return a == null ? (String) catalog.get("defaultArea") : (String) a.get("name");
    }

    private Map<String, Object> favoriteFrom(String id, Map<String, Object> inbound) {
        Map<String, Object> address = (Map<String, Object>) require(inbound, "address");
        require(address, "geoPoint");
        Map<String, Object> f = Json.obj("id", id, "name", inbound.get("name"), "address", Json.copy(address),
                "type", inbound.get("type") == null ? "OTHER" : inbound.get("type"));
        f.put("_area", addressArea(address));
        return f;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> m : l) if (m.get("id").equals(id)) return m;
        return null;
    }

    private Map<String, Object> near(List<Map<String, Object>> l, double lat, double lon, double meters) {
        for (Map<String, Object> m : l) if (distanceMeters(get(m, "address", "geoPoint"), lat, lon) <= meters) return m;
        return null;
    }

    private void rememberHistory(String userId, Map<String, Object> address) {
        if (address == null || address.get("geoPoint") == null) return;
        double lat = coord(address.get("geoPoint"), "lat"), lon = coord(address.get("geoPoint"), "lon");
        List<Map<String, Object>> favs = favorites.computeIfAbsent(userId, k -> new ArrayList<>());
        List<Map<String, Object>> hist = histories.computeIfAbsent(userId, k -> new ArrayList<>());
        if (near(favs, lat, lon, 50) != null || near(hist, lat, lon, 50) != null) return;
        Map<String, Object> h = Json.obj("id", "h-" + UUID.randomUUID().toString().substring(0, 8), "address", Json.copy(address));
        h.put("_area", addressArea(address));
        hist.add(0, h);
    }

    private void addresses() {
        on("GET", "user/v*/user/locations", r -> {
            String uid = (String) me(r).get("id");
            String wanted = r.q("welleLor");
            List<String> areaNames = new ArrayList<>();
            if (wanted != null && !wanted.isEmpty()) areaNames.add(wanted);
            for (Map<String, Object> m : favorites.getOrDefault(uid, List.of())) if (!areaNames.contains(m.get("_area"))) areaNames.add((String) m.get("_area"));
            for (Map<String, Object> m : histories.getOrDefault(uid, List.of())) if (!areaNames.contains(m.get("_area"))) areaNames.add((String) m.get("_area"));
            List<Object> out = new ArrayList<>();
            for (String a : areaNames) {
                List<Map<String, Object>> f = new ArrayList<>(), h = new ArrayList<>();
                for (Map<String, Object> m : favorites.getOrDefault(uid, List.of())) if (a.equals(m.get("_area"))) f.add(m);
                for (Map<String, Object> m : histories.getOrDefault(uid, List.of())) if (a.equals(m.get("_area"))) h.add(m);
                Map<String, Object> area = area(a);
                out.add(Json.obj("welleLorName", a, "welleLorTitle", area == null ? a : area.get("title"),
                        "favorites", pubAll(f), "histories", pubAll(h)));
            }
            return out;
        });
        on("POST", "user/v*/user/locations/favorite", r -> {
            String uid = cartKey(r); // a guest sends no token: its address is kept as the anonymous cart is
            Map<String, Object> f = favoriteFrom("f-" + UUID.randomUUID().toString().substring(0, 8), r.json());
            favorites.computeIfAbsent(uid, k -> new ArrayList<>()).add(f);
            return pub(f);
        });
        on("PUT", "user/v*/user/locations/favorite/{id}", r -> {
            List<Map<String, Object>> favs = favorites.computeIfAbsent((String) me(r).get("id"), k -> new ArrayList<>());
            Map<String, Object> old = find(favs, r.p("id"));
            if (old == null) throw new Fail(404, "address.not.found");
            Map<String, Object> f = favoriteFrom(r.p("id"), r.json());
            favs.set(favs.indexOf(old), f);
            return pub(f);
        });
        on("POST", "user/v*/user/locations/history/{id}/convert-to-favorite", r -> {
            String uid = (String) me(r).get("id");
            Map<String, Object> h = find(histories.getOrDefault(uid, new ArrayList<>()), r.p("id"));
            if (h == null) throw new Fail(404, "address.not.found");
            histories.get(uid).remove(h);
            Map<String, Object> f = favoriteFrom("f-" + UUID.randomUUID().toString().substring(0, 8), r.json());
            favorites.computeIfAbsent(uid, k -> new ArrayList<>()).add(f);
            return pub(f);
        });
        on("DELETE", "user/v*/user/locations/favorite/{id}", r -> {
            List<Map<String, Object>> favs = favorites.getOrDefault((String) me(r).get("id"), new ArrayList<>());
            if (!favs.removeIf(m -> m.get("id").equals(r.p("id")))) throw new Fail(404, "address.not.found");
            return NO_BODY;
        });
        on("DELETE", "user/v*/user/locations/history/{id}", r -> {
            List<Map<String, Object>> hist = histories.getOrDefault((String) me(r).get("id"), new ArrayList<>());
            if (!hist.removeIf(m -> m.get("id").equals(r.p("id")))) throw new Fail(404, "address.not.found");
            return NO_BODY;
        });
        on("GET", "user/v*/delivery-address", r -> {
            String uid = (String) me(r).get("id");
            Double lat = r.qd("lat"), lon = r.qd("lon");
            List<Map<String, Object>> favs = favorites.getOrDefault(uid, List.of()), hist = histories.getOrDefault(uid, List.of());
            Map<String, Object> f = lat == null || lon == null ? (favs.isEmpty() ? null : favs.get(0)) : near(favs, lat, lon, 200);
            if (f != null) return Json.obj("favoriteAddress", pub(f), "historyAddress", null, "kind", "FAVORITE");
            Map<String, Object> h = lat == null || lon == null ? (hist.isEmpty() ? null : hist.get(0)) : near(hist, lat, lon, 200);
            if (h != null) return Json.obj("favoriteAddress", null, "historyAddress", pub(h), "kind", "HISTORY");
            return Json.obj("favoriteAddress", null, "historyAddress", null, "kind", "USER_DEFINED");
        });
        // The Google geo API (GoogleGeoApi at the app's geo URL setting), answered from the catalog's "places"
        // (streets and districts of its cities): autocomplete by the words typed, details by place id, and
        // reverse geocoding to the places nearest a point.
        on("GET", "maps/api/place/autocomplete/json", r -> {
            double[] origin = latLng(r.q("origin")), center = latLng(r.q("location"));
            double radius = r.qd("radius") == null ? Double.MAX_VALUE : r.qd("radius");
            String[] words = (r.q("input") == null ? "" : r.q("input")).toLowerCase().trim().split("\\s+");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : list("places")) {
                String text = (p.get("name") + " " + (p.get("district") == null ? "" : p.get("district")) + " " + p.get("city")).toLowerCase();
                boolean all = true;
                for (String w : words) all &= (" " + text).contains(" " + w);
                if (!all || (center != null && distanceMeters(p, center[0], center[1]) > radius)) continue;
                found.add(Json.obj("description", placeAddress(p), "place_id", p.get("placeId"),
                        "distance_meters", origin == null ? null : (int) distanceMeters(p, origin[0], origin[1]),
                        "structured_formatting", Json.obj("main_text", p.get("name"), "secondary_text", placeAddress(p).substring(str(p.get("name")).length() + 2))));
            }
            found.sort((a, b) -> Integer.compare(integer(a.get("distance_meters"), 0), integer(b.get("distance_meters"), 0)));
            return Json.obj("predictions", found, "status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        });
        on("GET", "maps/api/place/details/json", r -> {
            for (Map<String, Object> p : list("places"))
                if (p.get("placeId").equals(r.q("placeid"))) return Json.obj("result", placeResult(p), "status", "OK");
            return Json.obj("result", Json.obj("place_id", r.q("placeid")), "status", "NOT_FOUND");
        });
        on("GET", "maps/api/geocode/json", r -> {
            double[] at = latLng(r.q("latlng"));
            if (at == null) return Json.obj("results", List.of(), "status", "INVALID_REQUEST");
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> p : list("places")) if (distanceMeters(p, at[0], at[1]) <= 3000) near.add(p);
            near.sort((a, b) -> Double.compare(distanceMeters(a, at[0], at[1]), distanceMeters(b, at[0], at[1])));
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> p : near) results.add(placeResult(p));
            return Json.obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        });
        on("GET", "maps/api/directions/json", r -> {
            double[] from = latLng(r.q("origin")), to = latLng(r.q("destination"));
            if (from == null || to == null) return Json.obj("routes", List.of(), "status", "INVALID_REQUEST");
            Way w = new Way(from, to);
            Map<String, Object> leg = Json.obj("distance", Json.obj("text", w.distanceText(), "value", w.meters),
                    "duration", Json.obj("text", w.durationText(), "value", w.seconds),
                    "start_location", Json.obj("lat", from[0], "lng", from[1]), "end_location", Json.obj("lat", to[0], "lng", to[1]));
            return Json.obj("routes", List.of(Json.obj("legs", List.of(leg), "overview_polyline", Json.obj("points", w.polyline))), "status", "OK");
        });
    }

    /** A ride's average speed in the city, in km/h: a way's duration is its distance at this speed. */
    private static final double CITY_KMH = 30;

    /**
     * The way from one point to another as the geo stand-in routes it: the straight line between them (its overview
     * polyline in Google's encoding), its length in metres and its duration at CITY_KMH.
     */
    private static final class Way {
        final int meters, seconds;
        final String polyline;

        Way(double[] from, double[] to) {
            meters = (int) Math.round(distanceMeters(Json.obj("lat", from[0], "lon", from[1]), to[0], to[1]));
            seconds = (int) Math.round(meters / (CITY_KMH / 3.6));
            StringBuilder out = new StringBuilder();
            long lastLat = 0, lastLng = 0;
            for (double[] p : new double[][] {from, to}) {
                long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
                for (long v : new long[] {lat - lastLat, lng - lastLng}) {
                    v = v < 0 ? ~(v << 1) : v << 1;
                    for (; v >= 0x20; v >>= 5) out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    out.append((char) (v + 63));
                }
                lastLat = lat;
                lastLng = lng;
            }
            polyline = out.toString();
        }

        String distanceText() { return meters < 1000 ? meters + " m" : String.format(java.util.Locale.ENGLISH, "%.1f km", meters / 1000.0); }
        String durationText() { return Math.max(1, Math.round(seconds / 60.0)) + " mins"; }
    }

    /** "lat, lng" as the app formats a point; null if absent or not a point. */
    private static double[] latLng(String v) {
        String[] parts = v == null ? new String[0] : v.split(",");
        try { return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null; }
        catch (NumberFormatException e) { return null; }
    }

    /** A place's full address: name, district (of a street), city, country. */
    private static String placeAddress(Map<String, Object> p) {
        return p.get("name") + (p.get("district") == null ? "" : ", " + p.get("district")) + ", " + p.get("city") + ", " + p.get("country");
    }

    private static Map<String, Object> placeResult(Map<String, Object> p) {
        return Json.obj("place_id", p.get("placeId"), "name", p.get("name"), "formatted_address", placeAddress(p),
                "geometry", Json.obj("location", Json.obj("lat", p.get("lat"), "lng", p.get("lon"))));
    }

    // ---------------------------------------------------------------- catalog
    private List<Map<String, Object>> merchantsOf(String categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list("merchants")) if (categoryId == null || categoryId.equals(m.get("categoryId"))) out.add(m);
        return out;
    }

    private List<Map<String, Object>> productsWhere(String merchantId, String groupId, String categoryId, String query) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list("products")) {
            if (merchantId != null && !merchantId.equals(p.get("merchantId"))) continue;
            if (groupId != null && !groupId.equals(p.get("groupId"))) continue;
            if (categoryId != null && !categoryId.equals(get(merchant((String) p.get("merchantId")), "categoryId"))) continue;
            if (query != null && !str(p.get("name")).toLowerCase().contains(query.toLowerCase())) continue;
            out.add(p);
        }
        return out;
    }

    private List<Object> idsFromQuery(Req r, String name, Function<String, Map<String, Object>> lookup) {
        List<Object> out = new ArrayList<>();
        for (String v : r.qs(name))
            for (String id : v.split("[,\\s\\[\\]]+")) {
                Map<String, Object> m = id.isEmpty() ? null : lookup.apply(id);
                if (m != null && !out.contains(m)) out.add(m);
            }
        return out;
    }

    private void catalogRoutes() {
        // The taxi's ride types (TaxiServiceType) in an area: catalog.json's taxiServiceTypes.
        on("GET", "catalog/v*/serviceGroups/TAXI/welleLor/{area}/serviceTypes", r -> {
            if (area(r.p("area")) == null) throw new Fail(404, "operation.area.not.found");
            return catalog.getOrDefault("taxiServiceTypes", List.of());
        });
        on("GET", "catalog/v*/categories", r -> {
            String id = r.q("categoryId");
            return Json.obj("category", id == null ? null : category(id), "sections", list("sections"));
        });
        on("GET", "catalog/v*/merchants", r -> {
            List<Map<String, Object>> all = merchantsOf(r.q("categoryId"));
            all.replaceAll(m -> merchantFor(r, m));
            String cid = r.q("categoryId");
            return Json.obj("category", cid == null ? null : category(cid),
                    "merchants", Json.obj("content", page(all, r.qi("page", 0), r.qi("size", 20)), "total", all.size()));
        });
        on("GET", "catalog/v*/merchants/getMerchantsList", r -> idsFromQuery(r, "merchantIds", id -> merchantFor(r, merchant(id))));
        on("GET", "catalog/v*/merchants/{id}", r -> {
            Map<String, Object> m = merchant(r.p("id"));
            if (m == null) throw new Fail(404, "merchant.not.found");
            return merchantFor(r, m);
        });
        on("GET", "catalog/v*/groups", r -> {
            String mid = r.q("merchantId");
            Map<String, Object> m = mid == null ? null : merchant(mid);
            if (m == null) throw new Fail(404, "merchant.not.found");
            List<Object> gs = new ArrayList<>();
            for (Map<String, Object> g : list("groups")) if (mid.equals(g.get("merchantId"))) gs.add(g);
            String parent = r.q("parentGroupId");
            return Json.obj("groups", parent == null ? gs : List.of(), "merchant", merchantFor(r, m), "parentGroup", parent == null ? null : group(parent));
        });
        on("GET", "catalog/v*/products", r -> {
            String mid = r.q("merchantId"), gid = r.q("groupId"), cid = r.q("categoryId"), tid = r.q("tagId");
            List<Map<String, Object>> all = productsWhere(mid, gid, cid, null);
            // a product's tag is its group: the tags are the groups of the products asked for, with their counts
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> g : list("groups")) {
                int n = 0;
                for (Map<String, Object> p : all) if (g.get("id").equals(p.get("groupId"))) n++;
                if (n > 0) tags.add(Json.obj("id", g.get("id"), "name", g.get("name"), "productsCount", n));
            }
            if (tid != null) all.removeIf(p -> !tid.equals(p.get("groupId")));
            return Json.obj("merchant", mid == null ? null : merchantFor(r, merchant(mid)), "group", gid == null ? null : group(gid),
                    "category", cid == null ? null : category(cid), "tags", tags,
                    "products", Json.obj("content", page(all, r.qi("page", 0), r.qi("size", 20)), "total", all.size()));
        });
        on("GET", "catalog/v*/products/getProductsList", r -> idsFromQuery(r, "productIds", this::product));
        on("GET", "catalog/v*/products/{id}", r -> {
            Map<String, Object> p = product(r.p("id"));
            if (p == null) throw new Fail(404, "product.not.found");
            return p;
        });
        on("GET", "search/v*/search/products", r -> {
            List<Map<String, Object>> all = productsWhere(null, null, null, r.q("query"));
            int from = r.qi("from", 0), size = r.qi("size", 20);
            return Json.obj("merchant", null, "group", null, "category", null, "tags", List.of(),
                    "products", Json.obj("content", all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)), "total", all.size()));
        });
        on("GET", "search/v*/search/merchants", r -> {
            String q = r.q("query") == null ? "" : r.q("query").toLowerCase();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : list("merchants")) if (str(m.get("name")).toLowerCase().contains(q)) all.add(m);
            int from = r.qi("from", 0), size = r.qi("size", 20);
            return Json.obj("category", null, "merchants", Json.obj("content", all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)), "total", all.size()));
        });
        on("GET", "search/v*/search", r -> {
            String q = r.q("query") == null ? "" : r.q("query").toLowerCase();
            List<Map<String, Object>> ms = new ArrayList<>();
            for (Map<String, Object> m : list("merchants")) if (str(m.get("name")).toLowerCase().contains(q)) ms.add(m);
            List<Map<String, Object>> ps = productsWhere(null, null, null, q);
            return Json.obj("merchants", Json.obj("content", ms, "total", ms.size()), "products", Json.obj("content", ps, "total", ps.size()));
        });
        // C3 ("readcatalog") screens: merchant and category come from the catalog; the stand-in has no
        // C3 block layouts, so the block list is empty.
        on("GET", "readcatalog/v*/c3-merchant", r -> {
            Map<String, Object> m = r.q("merchantId") == null ? null : merchant(r.q("merchantId"));
            if (m == null) throw new Fail(404, "merchant.not.found");
            return Json.obj("merchant", m, "bannerTitle", null, "c3", noBlocks(), "screenAttributes", null);
        });
        on("GET", "readcatalog/v*/c3-category", r -> {
            Map<String, Object> c = r.q("categoryId") == null ? null : category(r.q("categoryId"));
            if (c == null) throw new Fail(404, "category.not.found");
            return Json.obj("category", Json.obj("id", c.get("id"), "name", c.get("name")), "c3", noBlocks(), "screenAttributes", null);
        });
        on("POST", "readcatalog/v*/c3-cart", r -> Json.obj("c3", noBlocks(), "metaData", null));
        on("POST", "readcatalog/v*/c3-product", r -> Json.obj("c3", noBlocks(), "metaData", null));
        on("GET", "catalog/v*/googlePlaceMatches", r -> List.of());
        on("GET", "bff-customer/v*/settings", r -> Json.obj("experiments", Json.obj()));
        on("GET", "bff-customer/api/v*/cart/bonus-info", r -> Json.obj("loyaltyReward", null, "referralConditions", null));
    }

    private static Map<String, Object> noBlocks() { return Json.obj("blocks", List.of(), "nextPageUrl", null, "automaticallyLoadsNextPage", false); }

    // ---------------------------------------------------------------- cart
    private List<Map<String, Object>> cartOf(String key) { return carts.computeIfAbsent(key, k -> new ArrayList<>()); }

    /** The cart item's product price with its options' (unitPrice), times the item's count. */
    private BigDecimal itemPrice(Map<String, Object> item) {
        Map<String, Object> p = product((String) item.get("productId"));
        if (p == null) return BigDecimal.ZERO;
        return unitPrice(p, item.get("options")).multiply(BigDecimal.valueOf(integer(item.get("count"), 1)));
    }

    /** One of the product: its price with the prices of the option values chosen ({id, count} in the cart, {id, quantity} in an order's items). */
    private static BigDecimal unitPrice(Map<String, Object> p, Object chosenValues) {
        BigDecimal unit = money(p.get("price"));
        List<Object> options = chosenOptions(p, chosenValues);
        for (Object o : options == null ? List.of() : options)
            for (Object v : (List<Object>) get(o, "values"))
                unit = unit.add(money(get(v, "price")).multiply(BigDecimal.valueOf(integer(get(v, "quantity"), 1))));
        return unit;
    }

    /** The option values chosen, as an order line's productOptions (ProductOption): each of the product's options with its chosen values and their quantity; null if none (the app shows a bare "With:" for an empty list). */
    private static List<Object> chosenOptions(Map<String, Object> p, Object chosenValues) {
        List<Object> options = new ArrayList<>();
        for (Object o : p.get("options") instanceof List ? (List<Object>) p.get("options") : List.of()) {
            List<Object> values = new ArrayList<>();
            for (Object chosen : chosenValues instanceof List ? (List<Object>) chosenValues : List.of())
                for (Object v : (List<Object>) get(o, "values"))
                    if (Objects.equals(get(v, "id"), get(chosen, "id")))
                        values.add(Json.obj("id", get(v, "id"), "name", get(v, "name"), "price", get(v, "price"), "availabilityStatus", get(v, "availabilityStatus"),
                                "quantity", integer(get(chosen, "count") != null ? get(chosen, "count") : get(chosen, "quantity"), 1)));
            if (!values.isEmpty()) options.add(Json.obj("optionId", get(o, "id"), "optionName", get(o, "name"), "values", values));
        }
        return options.isEmpty() ? null : options;
    }

    private Map<String, Object> merchantCartInfo(String key, String merchantId) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        long ts = 0;
        for (Map<String, Object> i : cartOf(key)) if (merchantId.equals(i.get("merchantId"))) {
            total = total.add(itemPrice(i));
            ts = Math.max(ts, ((Number) i.get("updatedAt")).longValue());
        }
        // updatedAt is epoch millis; the timestamp goes through the app's InstantAdapter, which reads seconds
        return Json.obj("timestamp", ts == 0 ? nowSec() : ts / 1000, "totalPrice", total, "loyaltyReward", null, "referralConditions", null);
    }

    private Map<String, Object> addToCart(String key, Map<String, Object> req) {
        String productId = str(require(req, "productId"));
        Map<String, Object> p = product(productId);
        if (p == null) throw new Fail(404, "product.not.found");
        String merchantId = req.get("merchantId") != null ? str(req.get("merchantId")) : str(p.get("merchantId"));
        Object options = req.get("options") == null ? new ArrayList<>() : Json.copy(req.get("options"));
        int count = Math.max(1, integer(req.get("count"), 1));
        for (Map<String, Object> i : cartOf(key))
            if (i.get("productId").equals(productId) && Objects.equals(i.get("options"), options) && Objects.equals(i.get("note"), req.get("note"))) {
                i.put("count", integer(i.get("count"), 0) + count);
                i.put("updatedAt", System.currentTimeMillis());
                return i;
            }
        Map<String, Object> item = Json.obj("id", "ci-" + UUID.randomUUID().toString().substring(0, 8), "merchantId", merchantId,
                "productId", productId, "options", options, "count", count, "note", req.get("note"),
                "source", req.get("source") == null ? "MIGRATION" : req.get("source"), "updatedAt", System.currentTimeMillis());
        cartOf(key).add(item);
        return item;
    }

    private Map<String, Object> cartItem(String key, String itemId) {
        Map<String, Object> i = find(cartOf(key), itemId);
        if (i == null) throw new Fail(404, "cart.item.not.found");
        return i;
    }

    private Map<String, Object> modifyItem(String key, Map<String, Object> req) {
        Map<String, Object> i = cartItem(key, str(require(req, "itemId")));
        int count = integer(require(req, "count"), 1);
        if (req.get("options") != null) i.put("options", Json.copy(req.get("options")));
        if (req.containsKey("note")) i.put("note", req.get("note"));
        i.put("updatedAt", System.currentTimeMillis());
        if (count <= 0) cartOf(key).remove(i); else i.put("count", count);
        return i;
    }

    private void cart() {
        String base = "bff-cart/api/v*/cart/";
        on("POST", base + "get", r -> Json.obj("items", cartOf(cartKey(r))));
        on("POST", base + "get-merchant-cart", r -> {
            String key = cartKey(r), mid = str(require(r.json(), "merchantId"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : cartOf(key)) if (mid.equals(i.get("merchantId"))) items.add(i);
            return Json.obj("items", items, "merchantCartInfo", merchantCartInfo(key, mid));
        });
        on("POST", base + "get-cart-screen", r -> {
            String key = cartKey(r);
            List<String> mids = new ArrayList<>();
            for (Map<String, Object> i : cartOf(key)) if (!mids.contains(i.get("merchantId"))) mids.add((String) i.get("merchantId"));
            List<Object> out = new ArrayList<>();
            int total = 0;
            for (String mid : mids) {
                Map<String, Object> m = merchant(mid);
                if (m == null) continue;
                List<Object> cartItems = new ArrayList<>(), products = new ArrayList<>();
                for (Map<String, Object> i : cartOf(key)) if (mid.equals(i.get("merchantId"))) {
                    cartItems.add(Json.obj("item", i, "price", itemPrice(i)));
                    Map<String, Object> p = product((String) i.get("productId"));
                    if (p != null && !products.contains(p)) products.add(p);
                    total += integer(i.get("count"), 0);
                }
                out.add(Json.obj("merchant", m, "cartItems", cartItems, "products", products, "merchantCartInfo", merchantCartInfo(key, mid)));
            }
            return Json.obj("items", out, "hasMore", false, "totalItems", total);
        });
        on("POST", base + "add-product", r -> Json.obj("item", addToCart(cartKey(r), r.json())));
        on("POST", base + "add-product-merchant", r -> {
            Map<String, Object> item = addToCart(cartKey(r), (Map<String, Object>) require(r.json(), "addProduct"));
            return Json.obj("item", item, "merchantCartInfo", merchantCartInfo(cartKey(r), (String) item.get("merchantId")));
        });
        on("POST", base + "add-products", r -> {
            List<Object> items = new ArrayList<>();
            for (Object p : (List<Object>) r.json().getOrDefault("products", List.of())) items.add(addToCart(cartKey(r), (Map<String, Object>) p));
            return Json.obj("items", items);
        });
        on("POST", base + "modify-item", r -> Json.obj("item", modifyItem(cartKey(r), r.json())));
        on("POST", base + "modify-item-merchant", r -> {
            Map<String, Object> item = modifyItem(cartKey(r), (Map<String, Object>) require(r.json(), "modifyMerchant"));
            return Json.obj("item", item, "merchantCartInfo", merchantCartInfo(cartKey(r), (String) item.get("merchantId")));
        });
        on("POST", base + "remove-item", r -> { cartOf(cartKey(r)).remove(cartItem(cartKey(r), str(require(r.json(), "itemId")))); return NO_BODY; });
        on("POST", base + "remove-item-merchant", r -> {
            Map<String, Object> i = cartItem(cartKey(r), str(require(r.json(), "itemId")));
            cartOf(cartKey(r)).remove(i);
            return Json.obj("merchantCartInfo", merchantCartInfo(cartKey(r), (String) i.get("merchantId")));
        });
        on("POST", base + "remove-merchant-items", r -> {
            String mid = str(require(r.json(), "merchantId"));
            List<Object> removed = new ArrayList<>();
            for (Iterator<Map<String, Object>> it = cartOf(cartKey(r)).iterator(); it.hasNext(); ) {
                Map<String, Object> i = it.next();
                if (mid.equals(i.get("merchantId"))) { removed.add(i.get("id")); it.remove(); }
            }
            return Json.obj("removedItems", removed);
        });
        on("POST", base + "remove", r -> { cartOf(cartKey(r)).clear(); return NO_BODY; });
        on("POST", base + "migrate", r -> {
            String key = cartKey(r);
            for (Object i : (List<Object>) r.json().getOrDefault("items", List.of())) addToCart(key, (Map<String, Object>) i);
            return Json.obj("items", cartOf(key));
        });
        on("POST", base + "migrate-from-unauthenticated", r -> {
            String key = (String) me(r).get("id");
            List<Map<String, Object>> anon = cartOf("anonymous");
            cartOf(key).addAll(anon);
            carts.remove("anonymous");
            return Json.obj("items", cartOf(key));
        });
    }

    // ---------------------------------------------------------------- checkout and orders
    /** Items of an order request, or, when it names none, the caller's cart for the pick-up merchant. */
    private List<Map<String, Object>> requestedItems(Map<String, Object> body, String cartKey) {
        List<Map<String, Object>> items = new ArrayList<>();
        Object listed = body.get("catalogOrderItems");
        if (listed instanceof List && !((List<Object>) listed).isEmpty()) {
            for (Object o : (List<Object>) listed) items.add((Map<String, Object>) o);
            return items;
        }
        String mid = str(get(body, "pickUp", "merchant", "merchantId"));
        for (Map<String, Object> i : cartOf(cartKey))
            if (mid == null || mid.equals(i.get("merchantId")))
                items.add(Json.obj("productId", i.get("productId"), "quantity", i.get("count"), "optionValues", i.get("options"), "note", i.get("note"), "uuid", i.get("id")));
        return items;
    }

    private static final class Quote {
        String merchantId, posId; Map<String, Object> merchant; List<Object> lines = new ArrayList<>();
        BigDecimal subtotal = BigDecimal.ZERO.setScale(2), fee = BigDecimal.ZERO.setScale(2), total, vat, fromBalance, toCharge;
        Map<String, Object> costs, charges; String paymentKind; boolean useWallet;
    }

    private Quote quote(Map<String, Object> body, String userId, String cartKey) {
        Quote q = new Quote();
        boolean courier = isCourier(body), taxi = isTaxi(body);
        List<Map<String, Object>> items = courier ? (List<Map<String, Object>>) body.getOrDefault("customOrderItems", List.of())
                : taxi ? (List<Map<String, Object>>) body.get("serviceItems") : requestedItems(body, cartKey);
        if (items.isEmpty()) throw new Fail(400, "order.items.empty");
        q.merchantId = str(get(body, "pickUp", "merchant", "merchantId"));
        // an order from a point of sale (PlaceKind.POS_ID) is the merchant's whose pointOfSale it is
        Object posId = get(body, "pickUp", "merchantPos", "posId");
        if (posId != null) {
            for (Map<String, Object> m : list("merchants")) if (posId.equals(get(m, "pointOfSale", "id"))) q.merchantId = (String) m.get("id");
            if (q.merchantId == null) throw new Fail(404, "pos.not.found");
            q.posId = (String) posId;
        }
        for (Map<String, Object> it : items) {
            if (courier) { q.lines.add(Json.obj("name", it.get("name"), "mediaList", it.getOrDefault("mediaList", List.of()))); continue; } // CustomItem: the user's own item
            if (taxi) continue; // the ride's service type, priced below in place of a merchant
            Map<String, Object> p = product(str(it.get("productId")));
            if (p == null) throw new Fail(404, "product.not.found");
            if (q.merchantId == null) q.merchantId = (String) p.get("merchantId");
            int qty = Math.max(1, integer(it.get("quantity"), 1));
            BigDecimal price = unitPrice(p, it.get("optionValues"));
            q.subtotal = q.subtotal.add(price.multiply(BigDecimal.valueOf(qty)));
            q.lines.add(Json.obj("lineId", it.get("uuid") != null ? it.get("uuid") : UUID.randomUUID().toString(), "name", p.get("name"),
                    "note", it.get("note"), "price", price, "product", p, "productOptions", chosenOptions(p, it.get("optionValues")), "quantity", qty, "_productId", p.get("id")));
        }
        q.merchant = courier ? courierTariff(body) : taxi ? taxiTariff(str(get(items.get(0), "serviceId")), body) : merchant(q.merchantId);
        if (q.merchant == null) throw new Fail(404, "merchant.not.found");
        q.fee = money(q.merchant.get("deliveryFee"));
        q.total = q.subtotal.add(q.fee);
        q.vat = VAT_PERCENT; // the costs' vat: the rate in percent, as the app reads it
        Map<String, Object> payment = (Map<String, Object>) body.getOrDefault("payment", Json.obj());
        q.paymentKind = payment.get("paymentKind") != null ? str(payment.get("paymentKind")) : payment.get("cardId") != null ? "CREDIT_CARD" : "CASH";
        q.useWallet = bool(payment.get("useWalletBalance"));
        BigDecimal balance = userId == null ? BigDecimal.ZERO : balances.getOrDefault(userId, BigDecimal.ZERO);
        q.fromBalance = q.useWallet ? balance.min(q.total).max(BigDecimal.ZERO) : BigDecimal.ZERO.setScale(2);
        q.toCharge = q.total.subtract(q.fromBalance);
        q.costs = Json.obj("cancellationFee", null, "cost", cost(q.subtotal), "deliveryFee", cost(q.fee), "discount", null,
                "orderTotal", cost(q.total), "serviceFee", null, "lowBasketCostFee", false, "vat", q.vat);
        q.charges = Json.obj("chargeFromBalance", cost(q.fromBalance), "walletBalance", balance, "debt", null,
                "toCharge", cost(q.toCharge), "useWalletBalance", q.useWallet, "toChargeIncludingDebt", cost(q.toCharge));
        return q;
    }

    /** A courier's order (OrderKind COURIER_USER, COURIER_MERCHANT) of the user's own items (customOrderItems) between two places, no merchant's. */
    private static boolean isCourier(Map<String, Object> body) { return String.valueOf(body.get("orderKind")).startsWith("COURIER") && body.get("customOrderItems") instanceof List; }

    /**
     * What a courier's order is priced by in place of a merchant: catalog.json's courierTariff over its route, from the
     * pick-up to the drop-off (a friend's end has no point until the friend answers, so it counts as no way): the
     * minimal fee, or the fee per km once the way costs more.
     */
    private Map<String, Object> courierTariff(Map<String, Object> body) {
        Map<String, Object> t = (Map<String, Object>) catalog.get("courierTariff");
        Object from = get(body, "pickUp", "address", "geoPoint"), to = get(body, "dropOff", "address", "geoPoint");
        double km = from == null || to == null ? 0 : distanceMeters(from, coord(to, "lat"), coord(to, "lon")) / 1000;
        return Json.obj("deliveryFee", money(t.get("minimalFee")).max(money(money(t.get("perKm")).doubleValue() * km)), "minBasketCost", null, "eta", null);
    }

    /** A taxi ride (OrderKind SERVICE_TAXI) of one of the area's ride types (serviceItems' serviceId), from the pick-up to the drop-off, if any. */
    private static boolean isTaxi(Map<String, Object> body) { return "SERVICE_TAXI".equals(body.get("orderKind")) && body.get("serviceItems") instanceof List; }

    /** A taxi ride's route (DirectionsRoute): one leg to its drop-off, the way from its pick-up; none without a drop-off. */
    private static Map<String, Object> rideRoute(Map<String, Object> body) {
        Object from = get(body, "pickUp", "address", "geoPoint"), to = get(body, "dropOff", "address", "geoPoint");
        if (from == null || to == null) return null;
        double[] a = {coord(from, "lat"), coord(from, "lon")}, z = {coord(to, "lat"), coord(to, "lon")};
        Way w = new Way(a, z);
        Map<String, Object> leg = Json.obj("distance", Json.obj("humanReadable", w.distanceText(), "inMeters", w.meters),
                "duration", Json.obj("humanReadable", w.durationText(), "inSeconds", w.seconds),
                "endAddress", get(body, "dropOff", "address", "formattedAddress"), "endLocation", Json.obj("lat", z[0], "lng", z[1]),
                "eta", null, "forecast", false, "kind", "TO_DROPOFF",
                "startAddress", get(body, "pickUp", "address", "formattedAddress"), "startLocation", Json.obj("lat", a[0], "lng", a[1]), "steps", List.of());
        return Json.obj("legs", List.of(leg), "overviewPolyline", Json.obj("encodedPath", w.polyline));
    }

    /**
     * What a taxi ride is priced by in place of a merchant: its ride type of catalog.json's taxiServiceTypes, the fixed
     * fee and the fee per km of the way from the pick-up to the drop-off (none before a drop-off is chosen), at least the
     * minimal fee; the fee per minute is not counted.
     */
    private Map<String, Object> taxiTariff(String serviceId, Map<String, Object> body) {
        Map<String, Object> t = null;
        for (Object type : (List<Object>) catalog.getOrDefault("taxiServiceTypes", List.of())) if (get(type, "id").equals(serviceId)) t = (Map<String, Object>) type;
        if (t == null) throw new Fail(404, "service.type.not.found");
        Object from = get(body, "pickUp", "address", "geoPoint"), to = get(body, "dropOff", "address", "geoPoint");
        double km = from == null || to == null ? 0 : distanceMeters(from, coord(to, "lat"), coord(to, "lon")) / 1000;
        BigDecimal fee = money(t.get("fixedFee")).add(money(money(t.get("distanceBasedRatePerKm")).doubleValue() * km));
        return Json.obj("deliveryFee", money(t.get("minimalDeliveryFee")).max(fee), "minBasketCost", null, "eta", null);
    }

    /** PosRecommendation of the merchant's point of sale, priced by the quote; null for a merchant without one. */
    private Map<String, Object> posRecommendation(Quote q, Map<String, Object> body, String userId) {
        Object pos = q.merchant.get("pointOfSale");
        if (pos == null) return null;
        BigDecimal toMinBasket = money(q.merchant.get("minBasketCost")).subtract(q.subtotal);
        return Json.obj("charges", q.charges, "costs", q.costs, "eta", null, "paymentParts", paymentParts(q, body, userId),
                "cashAvailability", Json.obj("cashAvailability", "AVAILABLE", "maxAllowedCashPayment", null), "posDto", pos,
                "promoCodeInfo", promoCodeInfo(str(body.get("promoCode"))), "costToReachMinBasket", toMinBasket.signum() > 0 ? toMinBasket : null,
                "timeSlots", timeSlots(q.merchantId), "is3dsRequired", false, "isPayNowEnabled", false, "paymentContext", null);
    }

    /** The parts a quote is paid by, as the payment asked for resolves: the wallet's share, then cash, Tabby or the card. */
    private List<Object> paymentParts(Quote q, Map<String, Object> body, String userId) {
        List<Object> parts = new ArrayList<>();
        if (q.fromBalance.signum() > 0) parts.add(Json.obj("paymentMethod", "WALLET", "amount", q.fromBalance));
        if (q.toCharge.signum() > 0) {
            Map<String, Object> card = savedCard(userId, get(body, "payment", "cardId"));
            if ("CASH".equals(q.paymentKind) || "TABBY".equals(q.paymentKind)) parts.add(Json.obj("paymentMethod", q.paymentKind, "amount", q.toCharge));
            else if (card != null) parts.add(Json.obj("paymentMethod", "CREDIT_CARD", "amount", q.toCharge, "card", card));
        }
        return parts;
    }

    /** A code of catalog.json's promoCodes with its bonus; any other comes back with the server's error. */
    private Map<String, Object> promoCodeInfo(String code) {
        if (code == null) return null;
        for (Object p : (List<Object>) catalog.getOrDefault("promoCodes", List.of()))
            if (code.equalsIgnoreCase(str(get(p, "code")))) return Json.obj("code", get(p, "code"), "error", null, "referralBonus", get(p, "referralBonus"), "cashBackBonus", null);
        return Json.obj("code", code, "error", "promo.code.not.found", "referralBonus", null, "cashBackBonus", null);
    }

    /**
     * Tomorrow's delivery slots of a merchant with deliverySlots (catalog.json: from, to, minutes, capacity); a slot
     * is full once capacity unfinished orders booked it (deliveryTimeSlot of the order request).
     */
    private List<Object> timeSlots(String merchantId) {
        Object def = merchant(merchantId).get("deliverySlots");
        if (def == null) return null;
        List<Object> out = new ArrayList<>();
        String day = java.time.LocalDate.now().plusDays(1).toString();
        int step = integer(get(def, "minutes"), 60), capacity = integer(get(def, "capacity"), 1);
        for (java.time.LocalTime t = java.time.LocalTime.parse(str(get(def, "from"))); t.plusMinutes(step).compareTo(java.time.LocalTime.parse(str(get(def, "to")))) <= 0; t = t.plusMinutes(step)) {
            String id = merchantId + "-" + day + "-" + t;
            long booked = orders.values().stream().filter(o -> !"CANCELLED".equals(o.get("status")) && id.equals(get(o, "deliveryTimeSlot", "id"))).count();
            out.add(Json.obj("id", id, "date", day, "startTime", t.toString(), "endTime", t.plusMinutes(step).toString(), "isAvailable", booked < capacity));
        }
        return out;
    }

    /** The window of the time slot an order request chose (deliveryTimeSlot, in its area's time zone) as DeliveryEta's epoch seconds; null without a slot. */
    private Map<String, Object> slotEta(Map<String, Object> body) {
        Object slot = body.get("deliveryTimeSlot");
        if (slot == null) return null;
        Map<String, Object> a = area(str(body.get("welleLor")));
        java.time.ZoneId zone = java.time.ZoneId.of(str(get(a != null ? a : area(str(catalog.get("defaultArea"))), "timeZone")));
        java.time.LocalDate day = java.time.LocalDate.parse(str(get(slot, "date")));
        return Json.obj("maximumTime", day.atTime(java.time.LocalTime.parse(str(get(slot, "endTime")))).atZone(zone).toEpochSecond(),
                "minimumTime", day.atTime(java.time.LocalTime.parse(str(get(slot, "startTime")))).atZone(zone).toEpochSecond());
    }

    private Map<String, Object> orderPlace(Object place, String defaultKind) {
        if (!(place instanceof Map)) return null;
        Map<String, Object> p = (Map<String, Object>) place;
        Map<String, Object> out = Json.obj("kind", p.get("kind") != null ? p.get("kind") : defaultKind);
        if (p.get("address") instanceof Map) {
            Map<String, Object> a = (Map<String, Object>) p.get("address");
            out.put("address", Json.obj("addressType", a.get("addressType"), "area", a.get("area"), "formattedAddress", a.get("formattedAddress"),
                    "userAddressDetails", a.get("userAddressDetails"), "geoPoint", a.get("geoPoint"), "note", a.get("note"), "placeName", a.get("placeName")));
        }
        if (get(p, "user", "id") != null) {
            Map<String, Object> u = users.get(str(get(p, "user", "id")));
            if (u == null) throw new Fail(404, "user.not.found");
            out.put("user", orderUser(u));
        }
        out.put("peerComment", null);
        return out;
    }

    private static Map<String, Object> orderUser(Map<String, Object> u) {
        String name = str(u.get("firstName")) == null ? "" : u.get("firstName") + (u.get("lastName") == null ? "" : " " + u.get("lastName"));
        return Json.obj("avatar", u.get("avatar"), "id", u.get("id"), "name", name, "phoneNumber", u.get("phoneNumber"));
    }

    /** The creator of an order, or the user a USER_ID drop-off or pick-up names (a friend's order). */
    private boolean party(String uid, String orderId) {
        Map<String, Object> o = orders.get(orderId);
        return o != null && (uid.equals(orderOwner.get(orderId)) || uid.equals(get(o, "dropOff", "user", "id")) || uid.equals(get(o, "pickUp", "user", "id")));
    }

    private Map<String, Object> order(Req r, String id) {
        String uid = (String) me(r).get("id");
        if (!party(uid, id)) throw new Fail(404, "order.not.found");
        return orders.get(id);
    }

    /** Changes only the creator may make. */
    private Map<String, Object> ownOrder(Req r, String id) {
        String uid = (String) me(r).get("id");
        Map<String, Object> o = orders.get(id);
        if (o == null || !uid.equals(orderOwner.get(id))) throw new Fail(404, "order.not.found");
        return o;
    }

    /**
     * Whether the order is in one of the "states" the app asks for (OrderInteractorImpl: PLANNED and EXECUTING are
     * active, COMPLETED and CANCELLED finished, PAYMENT_FAILED the unfinished ones whose payment failed).
     */
    private static boolean inState(Map<String, Object> o, List<String> states) {
        Object status = o.get("status");
        // an unfinished order whose payment failed is both active and PAYMENT_FAILED (OrderInteractorImpl asks for each)
        if (!FINISHED.contains(status) && "FAILED".equals(get(o, "paymentInfo", "paymentStatus")) && states.contains("PAYMENT_FAILED")) return true;
        if (FINISHED.contains(status)) return states.contains(status);
        return states.contains(List.of("NEW", "NOT_CONFIRMED", "SUSPENDED", "READY_TO_EXECUTE", "WAIT_MERCHANT_APPROVAL").contains(status) ? "PLANNED" : "EXECUTING");
    }

    /** Accepting a friend's order: the named user gives the address (and time, comment) of their side. */
    private Object answerFriendOrder(Req r, String side, boolean accept) {
        String uid = (String) me(r).get("id");
        Map<String, Object> o = orders.get(r.p("id"));
        if (o == null || !uid.equals(get(o, side, "user", "id"))) throw new Fail(404, "order.not.found");
        if (!"NOT_CONFIRMED".equals(o.get("status"))) throw new Fail(409, "order.already.answered");
        Map<String, Object> place = (Map<String, Object>) o.get(side);
        if (!accept) {
            o.put("cancelledBy", "PEER");
            setStatus(o, "CANCELLED");
            return NO_BODY;
        }
        Map<String, Object> b = r.json();
        Map<String, Object> withAddress = orderPlace(Json.obj("kind", place.get("kind"), "address", require(b, "address")), "USER_ID");
        place.put("address", withAddress.get("address"));
        place.put("peerComment", b.get("peerComment"));
        if (b.get("deliveryDate") != null) o.put("deliveryTime", b.get("deliveryDate"));
        setStatus(o, "NEW");
        return NO_BODY;
    }

    private List<Map<String, Object>> ordersOf(String userId, boolean active, boolean finished) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : orders.entrySet()) {
            if (!party(userId, e.getKey())) continue;
            boolean done = FINISHED.contains(e.getValue().get("status"));
            if ((done && finished) || (!done && active)) out.add(0, e.getValue());
        }
        return out;
    }

    /** Statuses before a courier takes the order on (OrderStatus up to ACCEPTED): the client may still cancel it. */
    private static final List<String> BEFORE_COURIER = List.of("NEW", "NOT_CONFIRMED", "SUSPENDED", "READY_TO_EXECUTE", "WAIT_MERCHANT_APPROVAL",
            "ACCEPTED_BY_MERCHANT", "PREPARING_YOUR_ORDER", "LOOKING_FOR_REPRESENTATIVE", "WAITING_FOR_PREAUTH_PAYMENT", "PREAUTH_PAYMENT_FAILED");

    /** The user's saved card of that id; null for none. */
    private Map<String, Object> savedCard(String uid, Object cardId) {
        for (Map<String, Object> c : cards.getOrDefault(uid, List.of())) if (c.get("id").equals(cardId)) return c;
        return null;
    }

    /** The card a checkout asks for; with no method asked for (PayNowServiceImpl's prolongation checkout, the top-up's), the user's default card. */
    private Map<String, Object> proposedCard(String uid, Map<String, Object> b) {
        Map<String, Object> card = null;
        for (Map<String, Object> c : cards.getOrDefault(uid, List.of()))
            if (c.get("id").equals(b.get("cardId")) || (b.get("cardId") == null && b.get("paymentKind") == null && bool(c.get("default_card")))) card = c;
        return card;
    }

    /** The user's saved card as an order carries it (OrderCreditCard); null for none. */
    private Map<String, Object> orderCard(String uid, Object cardId) {
        Map<String, Object> c = savedCard(uid, cardId);
        return c == null ? null : Json.obj("brand", c.get("brand"), "cardId", c.get("id"),
                "last4", c.get("last4"), "exp_month", c.get("exp_month"), "exp_year", c.get("exp_year"), "name", c.get("name"));
    }

    private void setStatus(Map<String, Object> o, String status) {
        o.put("status", status);
        orderTask(o, "orderStateChanged"); // each change is told to its owner (the app recounts its active orders)
        // a completed order asks its owner for a rating (the app's full-screen OrderCompleted task)
        if ("COMPLETED".equals(status)) orderTask(o, "orderCompleted");
        // the app offers Cancel only while the state is POSSIBLE (CancellationStatus)
        ((Map<String, Object>) o.get("cancellation")).put("state", BEFORE_COURIER.contains(status) ? "POSSIBLE" : "NO_CANCELLATION");
        ((List<Object>) o.get("history")).add(Json.obj("date", nowSec(), "estimatedDate", null, "future", false, "imageUrl", null, "reason", null, "type", status));
    }

    /** A pending task (the messaging tasks) of the order's owner about the order, until the app accepts it. */
    private void orderTask(Map<String, Object> o, String type) {
        String uid = orderOwner.get(o.get("id"));
        if (uid == null) return;
        Map<String, Object> task = Json.obj("id", "task-" + UUID.randomUUID().toString().substring(0, 8),
                "discardable", false, "alert", null, "type", type, "data", Json.obj("orderId", o.get("id"), "state", o.get("status")));
        userTasks.computeIfAbsent(uid, k -> new ArrayList<>()).add(task);
        publishTask(uid, task);
    }

    /** A task to the app while it listens (StompServiceImpl.subscribeToUserTasks: the user's id and language), in the
     *  {"type": "TASK", "content": ...} frame that its StompMessageParser reads. */
    private void publishTask(String uid, Map<String, Object> task) {
        stomp.publish("jms.topic.notification-user-" + uid + "_" + (users.get(uid).get("appLanguage") == null ? "en" : users.get(uid).get("appLanguage")),
                Json.write(Json.obj("type", "TASK", "content", task)), null, null);
    }

    /** The user's orders to pay now changed (a card order placed, its payment decided): the app reloads them
     *  (PayNowServiceImpl on a payNowUpdated task, which carries no data). */
    private void payNowUpdated(String uid) {
        publishTask(uid, Json.obj("id", "task-" + UUID.randomUUID().toString().substring(0, 8), "discardable", true, "alert", null, "type", "payNowUpdated"));
    }

    private void checkoutAndOrders() {
        on("POST", "delivery/v*/ordercosts", r -> {
            Map<String, Object> u = me(r);
            Quote q = quote(r.json(), (String) u.get("id"), (String) u.get("id"));
            return Json.obj("charges", q.charges, "costs", q.costs,
                    "cashAvailability", Json.obj("cashAvailability", "AVAILABLE", "maxAllowedCashPayment", null),
                    "minBasketCost", money(q.merchant.get("minBasketCost")), "promoCodeInfo", null, "paymentParts", paymentParts(q, r.json(), (String) u.get("id")),
                    "costToReachMinBasket", null, "is3dsRequired", false, "isPayNowEnabled", false, "paymentContext", null, "payLaterBannerTypes", tabbyBanner((String) u.get("id")));
        });
        Function<Req, Object> availability = r -> {
            Map<String, Object> u = me(r);
            Quote q = quote(r.json(), (String) u.get("id"), (String) u.get("id"));
            List<Object> av = new ArrayList<>();
            for (Object line : q.lines) {
                Map<String, Object> l = (Map<String, Object>) line;
                av.add(Json.obj("kind", "AVAILABLE", "product", l.get("product"), "productOptionValues", null, "uuid", l.get("lineId"), "cartItem", null));
            }
            // the merchant has one point of sale (catalog.json): it is both the nearest and the one that has everything
            Object pos = posRecommendation(q, r.json(), (String) u.get("id"));
            return Json.obj("availability", av, "merchant", q.merchant, "nearestPos", pos, "maximumAvailabilityPos", pos, "subscriptionBanner", null,
                    "timeSlotAvailabilityTimeSpan", null, "payLaterBannerTypes", tabbyBanner((String) u.get("id")), "referralConditions", null, "hideSeldeTo", false);
        };
        on("POST", "delivery/v*/posrecommend", availability);
        on("POST", "bff-customer/v*/delivery-checkout", availability);
        on("POST", "delivery/v*/mobile-order-confirmation", r -> {
            Map<String, Object> u = me(r);
            Quote q = quote(r.json(), (String) u.get("id"), (String) u.get("id"));
            return Json.obj("etaForTimeSlotsAndSuspendedOrders", slotEta(r.json()), "etaMultiplier", 1.0, "etaForNow", q.merchant.get("eta"));
        });
        on("POST", "delivery/v*/orders", r -> {
            Map<String, Object> u = me(r);
            String uid = (String) u.get("id");
            Map<String, Object> b = r.json();
            require(b, "orderKind");
            Quote q = quote(b, uid, uid);
            boolean courier = isCourier(b);
            // an order that names no pick-up is picked up at its merchant's point of sale, as the checkout asks
            if (!courier && q.posId == null && b.get("pickUp") == null) q.posId = str(get(q.merchant, "pointOfSale", "id"));
            String id = "o-" + UUID.randomUUID().toString().substring(0, 8);
            String number = String.valueOf(++orderSeq);
            String flow = "CASH".equals(q.paymentKind) ? "POST_PAYMENT" : "PRE_PAYMENT";
            List<Object> lines = new ArrayList<>();
            for (Object l : q.lines) if (!courier) lines.add(pub((Map<String, Object>) l));
            Map<String, Object> merchant = Json.obj("imageURL", q.merchant.get("imageLogo"), "merchantId", q.merchantId, "merchantName", q.merchant.get("name")), merchantPos = new LinkedHashMap<>(merchant);
            merchantPos.put("posId", q.posId);
            Map<String, Object> o = Json.obj("id", id, "cancellation", Json.obj("freePeriodSec", 60, "state", null, "availableDeclineReasons", null),
                    "cancelledBy", null, "cancelledReason", null, "catalogOrderItems", lines, "catalogOrderPrice", q.subtotal,
                    "catalogServiceItems", null, "comment", b.get("comment"), "costs", q.costs,
                    "creator", Json.obj("avatar", u.get("avatar"), "id", uid, "name", str(u.get("firstName")) == null ? "" : (u.get("firstName") + (u.get("lastName") == null ? "" : " " + u.get("lastName"))), "phoneNumber", u.get("phoneNumber")),
                    "customOrderItems", courier ? q.lines : null, "deliveryTime", b.get("deliveryTime"), "deliveryTimeSlot", b.get("deliveryTimeSlot"), "driver", null,
                    "dropOff", orderPlace(b.get("dropOff"), "ME"), "history", new ArrayList<>(),
                    "welleLor", b.get("welleLor"), "orderKind", b.get("orderKind"), "orderNumber", number, "orderReference", null,
                    "payment", Json.obj("card", orderCard(uid, get(b, "payment", "cardId")), "paymentKind", q.paymentKind, "brasaFen", null, "charges", q.charges),
                    "preauthPayment", null,
                    // a card payment waits for the user's confirmation (CVV, then the gateway's 3-D Secure page)
                    "paymentPreauthorization", "CREDIT_CARD".equals(q.paymentKind) ? Json.obj("amount", q.toCharge, "complete", false,
                            "required", true, "paymentGateway", "CHECKOUT", "required3ds", true) : null,
                    "paymentInfo", Json.obj("paymentStatus", "NOT_STARTED", "paymentFlow", flow, "tariffPaymentFlow", flow, "is3DSRequired", false),
                    // picked up where the app asked: its point of sale (POS_ID, the header then names the merchant) or the merchant
                    "pickUp", courier || isTaxi(b) ? orderPlace(b.get("pickUp"), "ME") : Json.obj("kind", q.posId != null ? "POS_ID" : "MERCHANT_ID", "merchant", merchant,
                            "merchantPos", q.posId == null ? null : merchantPos, "peerComment", null),
                    "promoCodeInfo", promoCodeInfo(str(b.get("promoCode"))), "receiptImage", null, "route", isTaxi(b) ? rideRoute(b) : null, "serviceItems", null, "status", "NEW",
                    "supportPhoneNumber", null, "supportStatus", "NONE", "surprise", bool(b.get("surprise")), "vehicleType", b.get("vehicleType"),
                    "screenSaver", null, "etaForNowOnCreation", q.merchant.get("eta"), "etaForTimeSlotsAndSuspendedOrdersOnCreation", null,
                    "showETA", true, "timer", null, "cancelledDueTimerExpiration", null, "expectedCustomOrderItemsPrice", b.get("expectedCustomOrderItemsPrice"),
                    "maskedOrderNumber", "#" + number);
            // an order for a friend waits for the friend's answer (Order.isPlaced: NOT_CONFIRMED)
            boolean forFriend = get(o, "dropOff", "user") != null || get(o, "pickUp", "user") != null;
            setStatus(o, forFriend ? "NOT_CONFIRMED" : "NEW");
            if (q.fromBalance.signum() > 0) {
                balances.put(uid, balances.get(uid).subtract(q.fromBalance));
                addTransaction(uid, q.fromBalance.negate(), "ORDER", "Order #" + number);
            }
            orders.put(id, o);
            orderOwner.put(id, uid);
            rememberHistory(uid, (Map<String, Object>) get(b, "dropOff", "address"));
            // the ordered lines leave the cart
            List<Object> orderedIds = new ArrayList<>();
            for (Object l : q.lines) orderedIds.add(((Map<String, Object>) l).get("_productId"));
            cartOf(uid).removeIf(i -> !courier && i.get("merchantId").equals(q.merchantId) && orderedIds.contains(i.get("productId")));
            if ("CREDIT_CARD".equals(q.paymentKind)) payNowUpdated(uid);
            return Json.obj("order", o, "ordinal", ordersOf(uid, true, true).size());
        });
        on("GET", "delivery/v*/orders", r -> {
            String uid = (String) me(r).get("id");
            List<String> states = r.qs("states");
            List<Map<String, Object>> all = new ArrayList<>();
            List<Map<String, Object>> mine = ordersOf(uid, true, true);
            for (Map<String, Object> o : mine) if (states.isEmpty() || inState(o, states)) all.add(o);
            // ordersCount counts all the user's orders: the app reads total < ordersCount as "there is a history"
            return Json.obj("content", page(all, r.qi("page", 0), r.qi("size", 20)), "total", all.size(), "ordersCount", mine.size());
        });
        on("GET", "delivery/v*/orders/statuses", r -> {
            String uid = (String) me(r).get("id");
            List<String> states = r.qs("states");
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> o : ordersOf(uid, true, true))
                if (states.isEmpty() || inState(o, states)) all.add(Json.obj("id", o.get("id"), "orderKind", o.get("orderKind"), "status", o.get("status")));
            return Json.obj("content", page(all, r.qi("page", 0), r.qi("size", 20)), "total", all.size());
        });
        on("GET", "delivery/v*/orders/{id}", r -> order(r, r.p("id")));
        on("POST", "bff-customer/v*/orders/get-order", r -> order(r, str(require(r.json(), "orderId"))));
        on("POST", "bff-customer/v*/orders/get-active-orders", r -> {
            List<Map<String, Object>> all = ordersOf((String) me(r).get("id"), true, false);
            return Json.obj("content", page(all, integer(r.json().get("page"), 0), integer(r.json().get("size"), 20)), "total", all.size(), "ordersCount", all.size());
        });
        on("POST", "bff-customer/v*/orders/get-history-orders", r -> {
            String uid = (String) me(r).get("id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(ordersOf(uid, false, true), integer(r.json().get("page"), 0), integer(r.json().get("size"), 20))) {
                boolean rated = feedback.getOrDefault(uid, List.of()).stream().anyMatch(f -> o.get("id").equals(f.get("orderId")));
                out.add(Json.obj("order", o, "requiresRating", "COMPLETED".equals(o.get("status")) && !rated));
            }
            return Json.obj("content", out);
        });
        on("GET", "delivery/v*/orders/{id}/status", r -> Json.obj("status", order(r, r.p("id")).get("status")));
        on("PUT", "delivery/v*/orders/{id}/cancel", r -> {
            Map<String, Object> o = ownOrder(r, r.p("id"));
            if (FINISHED.contains(o.get("status"))) throw new Fail(409, "order.already.finished");
            if (!"POSSIBLE".equals(get(o, "cancellation", "state"))) throw new Fail(409, "order.cancellation.not.possible");
            o.put("cancelledBy", "OWNER");
            setStatus(o, "CANCELLED");
            return ok();
        });
        on("PUT", "delivery/v*/orders/{id}/cancellation-confirm", r -> {
            Map<String, Object> o = order(r, r.p("id"));
            if (!"CANCELLED".equals(o.get("status"))) throw new Fail(409, "order.not.cancelled");
            return ok();
        });
        on("PUT", "delivery/v*/orders/{id}/paymentType", r -> {
            Map<String, Object> o = ownOrder(r, r.p("id"));
            Map<String, Object> b = r.json();
            String kind = b.get("paymentKind") != null ? str(b.get("paymentKind")) : b.get("cardId") != null ? "CREDIT_CARD" : "CASH";
            ((Map<String, Object>) o.get("payment")).put("paymentKind", kind);
            String flow = "CASH".equals(kind) ? "POST_PAYMENT" : "PRE_PAYMENT";
            Map<String, Object> pi = (Map<String, Object>) o.get("paymentInfo");
            // the order's card (OrderCreditCard); a failed order paid again by card is charged now, behind 3-D Secure,
            // and stays unpaid until the gateway answers (a test, through /__stub/payments/{id})
            ((Map<String, Object>) o.get("payment")).put("card", orderCard(orderOwner.get(o.get("id")), b.get("cardId")));
            boolean payNow = "FAILED".equals(pi.get("paymentStatus")) && "CREDIT_CARD".equals(kind);
            if (payNow) { flow = "PAY_NOW"; pi.put("paymentStatus", "NOT_STARTED"); failedReasons.remove(o.get("id")); }
            pi.put("is3DSRequired", payNow);
            pi.put("paymentFlow", flow);
            pi.put("tariffPaymentFlow", flow);
            return o;
        });
        on("PUT", "delivery/v*/orders/{id}/dropoff", r -> {
            Map<String, Object> o = ownOrder(r, r.p("id"));
            o.put("dropOff", orderPlace(r.json(), "ME"));
            return NO_BODY;
        });
        on("PUT", "delivery/v*/orders/{id}/dropoff/accept", r -> answerFriendOrder(r, "dropOff", true));
        on("PUT", "delivery/v*/orders/{id}/dropoff/reject", r -> answerFriendOrder(r, "dropOff", false));
        on("PUT", "delivery/v*/orders/{id}/pickup/accept", r -> answerFriendOrder(r, "pickUp", true));
        on("PUT", "delivery/v*/orders/{id}/pickup/reject", r -> answerFriendOrder(r, "pickUp", false));
        // Orders of the user that wait to be paid by card now (PayNowOrderInfoAdapter's shape): unfinished,
        // paid by card, and their payment not started or failed. Nothing here marks them paid.
        on("GET", "delivery/v*/pay-now-orders", r -> {
            List<Object> out = new ArrayList<>();
            String uid = (String) me(r).get("id");
            for (Map<String, Object> o : ordersOf(uid, true, false)) {
                Object ps = get(o, "paymentInfo", "paymentStatus");
                if (!uid.equals(orderOwner.get(o.get("id"))) || !"CREDIT_CARD".equals(get(o, "payment", "paymentKind"))
                        || !("NOT_STARTED".equals(ps) || "FAILED".equals(ps))) continue;
                boolean courier = str(o.get("orderKind")).startsWith("COURIER");
                Map<String, Object> info = Json.obj("id", o.get("id"), "orderKind", courier ? "COURIER" : "DELIVERY", "costs", o.get("costs"), "payment", o.get("payment"),
                        "paymentGateway", "CHECKOUT", "paymentStatus", ps, "merchantName", get(o, "pickUp", "merchant", "merchantName"));
                if (o.get("receiptImage") != null) info.put("receiptImage", o.get("receiptImage")); // the adapter reads it with nextString()
                out.add(info);
            }
            return Json.obj("orders", out);
        });
        // What the rating screen shows (FeedbackInfoAdapter: a shape per orderKind): the driver the
        // courier stand-in set on the order, and the reasons from catalog.json.
        on("GET", "delivery/v*/orders/{id}/user-feedback", r -> {
            Map<String, Object> o = order(r, r.p("id"));
            if (!"COMPLETED".equals(o.get("status"))) throw new Fail(409, "order.not.completed");
            if (o.get("driver") == null) throw new Fail(404, "order.driver.not.found");
            Object reasons = catalog.get("feedbackReasons");
            long delivered = 0;
            for (Object h : (List<Object>) o.get("history")) if ("COMPLETED".equals(get(h, "type"))) delivered = ((Number) get(h, "date")).longValue();
            String kind = str(o.get("orderKind"));
            Map<String, Object> info = Json.obj("orderKind", kind, "deliveryTime", delivered, "driver", o.get("driver"), "driverFeedbackReasons", reasons);
            if (kind.startsWith("M2")) {
                info.put("merchantName", get(o, "pickUp", "merchant", "merchantName"));
                info.put("merchantImage", get(o, "pickUp", "merchant", "imageURL") == null ? "" : get(o, "pickUp", "merchant", "imageURL"));
                info.put("merchantFeedbackReasons", reasons);
            }
            if ("SERVICE_TAXI".equals(kind)) { // a ride's service and whether its driver is already the user's preferred one
                info.put("taxiServiceName", o.get("taxiServiceName") != null ? o.get("taxiServiceName") : "Taxi");
                info.put("isDriverPreferred", preferredDrivers.getOrDefault((String) me(r).get("id"), Map.of()).containsKey((String) get(o, "driver", "id")));
            }
            return info;
        });
        // A failed payment (set by a test through /__stub/payments/{orderId}) and what paying another way would do.
        on("GET", "delivery/v*/failed-payment-orders/{id}", r -> {
            Map<String, Object> o = ownOrder(r, r.p("id"));
            if (!"FAILED".equals(get(o, "paymentInfo", "paymentStatus"))) throw new Fail(404, "common.object.not.exists");
            return Json.obj("failedReason", failedReasons.get(o.get("id")), "order", o);
        });
        on("POST", "delivery/v*/failed-payment-orders/{id}/forecast-payment-info", r -> {
            ownOrder(r, r.p("id"));
            Map<String, Object> b = r.json();
            String kind = b.get("paymentKind") != null ? str(b.get("paymentKind")) : b.get("cardId") != null ? "CREDIT_CARD" : "CASH";
            String flow = "CASH".equals(kind) ? "POST_PAYMENT" : "PRE_PAYMENT";
            return Json.obj("paymentStatus", "NOT_STARTED", "paymentFlow", flow, "tariffPaymentFlow", flow, "is3DSRequired", false);
        });
        // Drivers the user marks as preferred: only one who drove one of the user's orders.
        on("GET", "driver/v*/user/preferredDrivers", r -> {
            List<Object> all = new ArrayList<>(preferredDrivers.getOrDefault((String) me(r).get("id"), Map.of()).values());
            return Json.obj("content", page(all, r.qi("page", 0), r.qi("size", 20)), "total", all.size());
        });
        on("GET", "driver/v*/user/preferredDrivers/{id}", r ->
                Json.obj("result", preferredDrivers.getOrDefault((String) me(r).get("id"), Map.of()).containsKey(r.p("id"))));
        on("POST", "driver/v*/user/preferredDrivers/{id}", r -> {
            String uid = (String) me(r).get("id");
            for (Map<String, Object> o : ordersOf(uid, true, true))
                if (r.p("id").equals(get(o, "driver", "id"))) {
                    preferredDrivers.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(r.p("id"), o.get("driver"));
                    return ok();
                }
            throw new Fail(404, "driver.not.found");
        });
        on("DELETE", "driver/v*/user/preferredDrivers/{id}", r ->
                Json.obj("result", preferredDrivers.getOrDefault((String) me(r).get("id"), new LinkedHashMap<>()).remove(r.p("id")) != null));
        on("POST", "delivery/v*/orders/{id}/user-feedback", r -> {
            Map<String, Object> o = order(r, r.p("id"));
            Map<String, Object> f = Json.copy(r.json());
            f.put("orderId", o.get("id"));
            feedback.computeIfAbsent((String) me(r).get("id"), k -> new ArrayList<>()).add(f);
            // The rating's "add to favourites" (isDriverPreferred, sent for taxi rides) marks the ride's driver preferred.
            if (Boolean.TRUE.equals(f.get("isDriverPreferred")) && get(o, "driver", "id") != null)
                preferredDrivers.computeIfAbsent((String) me(r).get("id"), k -> new LinkedHashMap<>()).put((String) get(o, "driver", "id"), o.get("driver"));
            return NO_BODY;
        });
    }

    /** A courier's rating: the mean of the stars that users gave him in their feedback on his orders (driverFeedback), 5.0 before any. */
    private BigDecimal driverRating(Object driverId) {
        int stars = 0, n = 0;
        for (List<Map<String, Object>> l : feedback.values())
            for (Map<String, Object> f : l)
                if (driverId != null && driverId.equals(get(orders.get(f.get("orderId")), "driver", "id")) && get(f, "driverFeedback", "rating") != null) {
                    stars += integer(get(f, "driverFeedback", "rating"), 0);
                    n++;
                }
        return n == 0 ? new BigDecimal("5.0") : BigDecimal.valueOf(stars).divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP);
    }

    /** A courier to the chat server: the name that an order he drives gives him (null for none). */
    private String driverName(String id) {
        for (Map<String, Object> o : orders.values()) if (id.equals(get(o, "driver", "id"))) return str(get(o, "driver", "name"));
        return null;
    }

    // ---------------------------------------------------------------- wallet
    private Map<String, Object> topUp(String id) {
        for (Map<String, Object> t : list("topUps")) if (t.get("id").equals(id) && !offSale.contains(id)) return t;
        return null;
    }

    // top-ups taken off sale (by a test, POST /__stub/topups/{id}); the API answers them as unavailable
    private final Set<String> offSale = new HashSet<>();

    private static Object topUpCost(Map<String, Object> t) {
        return t.get("discountedCost") != null ? t.get("discountedCost") : t.get("originalCost");
    }

    private Fail noTopUp(Object id) {
        return new Fail(404, offSale.contains(id) ? "topup.is.unavailable" : "common.object.not.exists");
    }

    private Map<String, Object> subscription(String id) {
        for (Map<String, Object> s : list("subscriptions")) if (s.get("id").equals(id)) return s;
        return null;
    }

    /** The name a user reads for each transaction type the stand-in makes (the wallet's rows and its type filter show it). */
    private static final Map<String, String> TRANSACTION_TYPE_NAMES = Map.of("ORDER", "Order", "REPLENISHMENT", "Top-up", "PAY_FOR_SUBSCRIPTION", "Subscription payment");

    private void addTransaction(String uid, BigDecimal amount, String type, String title) {
        List<Map<String, Object>> l = transactions.computeIfAbsent(uid, k -> new ArrayList<>());
        l.add(0, Json.obj("id", "tx-" + (l.size() + 1), "date", System.currentTimeMillis() / 1000, "transactionDescription", title,
                "transactionTitle", title, "amount", amount, "currency", "SAR", "transactionType", type, "transactionTypeName", TRANSACTION_TYPE_NAMES.get(type),
                "order", null, "status", "SUCCESS", "merchantImageUrl", null, "paymentMethod", null, "creditCardBrand", null, "brasaFen", null));
    }

    private Map<String, Object> bundle(Map<String, Object> subscription, Object bundleId) {
        for (Map<String, Object> b : (List<Map<String, Object>>) subscription.get("bundles")) if (b.get("id").equals(bundleId)) return b;
        return null;
    }

    /** A subscription as the given user sees it: paid and with its active bundle once a test marked its payment paid. */
    private Map<String, Object> subscriptionFor(String uid, Map<String, Object> s, Req r) {
        Map<String, Object> out = (Map<String, Object>) withBase(s, r);
        Map<String, Object> terms = subscriptionTerms.get(uid);
        if (!s.get("id").equals(activeSubscription.get(uid)) || terms == null) return out;
        Map<String, Object> b = bundle(s, terms.get("bundleId"));
        out.put("paymentStatus", bool(terms.get("prolongation")) ? "PAID" : "PROLONGATION_CANCELLED");
        out.put("activeSubscriptionInfo", Json.obj("bundleId", b.get("id"), "cost", b.get("price"), "costWithoutBundleDiscount", b.get("priceWithoutBundleDiscount"),
                "costPerPeriod", b.get("pricePerPeriod"), "periods", b.get("periods"),
                "renewalDate", bool(terms.get("prolongation")) ? terms.get("paidUntil") : null, "dueDatetime", terms.get("paidUntil"), "remainingPeriods", b.get("periods")));
        return out;
    }

    private Object subscriptionPayment(Req r, String operation) {
        String uid = (String) me(r).get("id");
        Map<String, Object> b = r.json();
        String sid = str(require(b, "subscriptionId"));
        if (subscription(sid) == null) throw new Fail(404, "subscription.not.found");
        // the app sends no bundle (WalletSubscriptionPaymentInteractorImpl): the subscription's preselected one is bought
        Object bundleId = b.get("bundleId") != null ? b.get("bundleId") : subscription(sid).get("preselectedBundleId");
        if (bundle(subscription(sid), bundleId) == null) throw new Fail(404, "subscription.bundle.not.found");
        BigDecimal fromWallet = money(b.get("amountFromWallet"));
        if (fromWallet.compareTo(balances.get(uid)) > 0) throw new Fail(409, "wallet.balance.insufficient");
        String id = "sp-" + UUID.randomUUID().toString().substring(0, 8);
        subscriptionPayments.put(id, Json.obj("_user", uid, "_fromWallet", fromWallet, "subscriptionId", sid, "bundleId", bundleId,
                "paymentStatus", "IN_PROGRESS", "operationType", operation, "failedReason", null));
        return Json.obj("paymentRequestId", id, "paymentStatus", "IN_PROGRESS");
    }

    private void wallet() {
        on("GET", "wallet/v*/info", r -> {
            String uid = (String) me(r).get("id");
            return Json.obj("balance", Json.obj("balance", balances.get(uid), "currency", "SAR", "expirationAmount", null, "expirationDate", null),
                    "hasAvailableSubscriptions", !list("subscriptions").isEmpty());
        });
        on("GET", "wallet/v*/topups", r -> {
            List<Map<String, Object>> onSale = new ArrayList<>(list("topUps"));
            onSale.removeIf(t -> offSale.contains(t.get("id")));
            return Json.obj("availableTopUps", onSale, "infoSection", null);
        });
        on("GET", "wallet/v*/topups/{id}", r -> {
            Map<String, Object> t = topUp(r.p("id"));
            if (t == null) throw noTopUp(r.p("id"));
            return t;
        });
        on("POST", "wallet/v*/top-up-checkout", r -> {
            String uid = (String) me(r).get("id");
            Map<String, Object> b = r.json(), t = topUp(str(require(b, "topUpId")));
            if (t == null) throw noTopUp(b.get("topUpId"));
            // the card asked for (or the default one) pays the top-up's cost
            Map<String, Object> card = proposedCard(uid, b);
            return Json.obj("topUp", t, "walletBalance", balances.get(uid), "payment", card == null ? null : Json.obj("paymentMethod", "CREDIT_CARD", "amount", topUpCost(t), "card", card),
                    "payLaterBannerTypes", List.of());
        });
        on("POST", "wallet/v*/create-top-up-payment-request", r -> {
            String uid = (String) me(r).get("id");
            Map<String, Object> b = r.json();
            Map<String, Object> t = topUp(str(require(b, "topUpId")));
            if (t == null) throw noTopUp(b.get("topUpId"));
            String id = "tp-" + UUID.randomUUID().toString().substring(0, 8);
            topUpRequests.put(id, Json.obj("_user", uid, "_amount", t.get("coinsAmount"), "_request", Json.copy(b),
                    "topUpId", t.get("id"), "paymentStatus", "IN_PROGRESS", "walletBalanceChange", null, "failedReason", null));
            // a top-up paid by one of the user's cards waits for the user's confirmation (CVV, then the gateway's 3-D Secure page)
            if (savedCard(uid, get(b, "payment", "cardId")) != null)
                return Json.obj("id", id, "paymentStatus", "IN_PROGRESS", "isRequired3DS", true, "amountToPay", topUpCost(t), "paymentGateway", "CHECKOUT");
            return Json.obj("id", id, "paymentStatus", "IN_PROGRESS");
        });
        on("GET", "wallet/v*/top-up-payment-requests/{id}", r -> {
            String uid = (String) me(r).get("id");
            Map<String, Object> t = topUpRequests.get(r.p("id"));
            if (t == null || !uid.equals(t.get("_user"))) throw new Fail(404, "topup.request.not.found");
            return pub(t);
        });
        // Test hook: takes a top-up off sale or puts it back. Body {"onSale": false}.
        on("POST", "__stub/topups/{id}", r -> {
            if (bool(r.json().get("onSale"))) offSale.remove(r.p("id")); else offSale.add(r.p("id"));
            return Json.obj("id", r.p("id"), "onSale", !offSale.contains(r.p("id")));
        });
        on("GET", "wallet/v*/transactions", r -> {
            List<Map<String, Object>> all = transactions.getOrDefault((String) me(r).get("id"), List.of());
            List<String> types = r.qs("transactionTypes");
            // fromDate/toDate: epoch seconds, both inclusive; the types offered are those the user's transactions have
            long from = r.q("fromDate") == null ? Long.MIN_VALUE : Long.parseLong(r.q("fromDate")), to = r.q("toDate") == null ? Long.MAX_VALUE : Long.parseLong(r.q("toDate"));
            List<Map<String, Object>> filtered = new ArrayList<>();
            Map<Object, Object> offered = new LinkedHashMap<>();
            for (Map<String, Object> t : all) {
                offered.put(t.get("transactionType"), Json.obj("type", t.get("transactionType"), "name", t.get("transactionTypeName")));
                long at = ((Number) t.get("date")).longValue();
                if ((types.isEmpty() || types.contains(t.get("transactionType"))) && at >= from && at <= to) filtered.add(t);
            }
            return Json.obj("transactions", Json.obj("content", page(filtered, r.qi("page", 0), r.qi("size", 20)), "total", filtered.size()),
                    "transactionTypes", new ArrayList<>(offered.values()));
        });
        on("GET", "wallet/v*/subscriptions", r -> {
            String uid = (String) me(r).get("id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : list("subscriptions")) out.add(subscriptionFor(uid, s, r));
            return out;
        });
        on("GET", "wallet/v*/subscriptions/active", r -> {
            String uid = (String) me(r).get("id"), sid = activeSubscription.get(uid);
            // WalletSubscriptionInteractorImpl reads "common.object.not.exists" as "no active subscription"
            if (sid == null || subscription(sid) == null) throw new Fail(404, "common.object.not.exists");
            return subscriptionFor(uid, subscription(sid), r);
        });
        on("GET", "wallet/v*/subscriptions/{id}", r -> {
            String uid = (String) me(r).get("id");
            Map<String, Object> s = subscription(r.p("id"));
            if (s == null) throw new Fail(404, "common.object.not.exists");
            return subscriptionFor(uid, s, r);
        });
        on("GET", "wallet/v*/subscriptions/{id}/merchants", r -> {
            me(r);
            if (subscription(r.p("id")) == null) throw new Fail(404, "subscription.not.found");
            // every catalog merchant takes part; query matches the name, as the catalog search does
            String q = r.q("query") == null ? "" : r.q("query").toLowerCase();
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> m : list("merchants")) if (str(m.get("name")).toLowerCase().contains(q))
                all.add(Json.obj("merchantId", m.get("id"), "merchantName", m.get("name"), "merchantLogo", m.get("imageLogo")));
            return Json.obj("content", page(all, r.qi("page", 0), r.qi("size", 20)), "total", all.size());
        });
        // What a subscription's bundle costs the user (SubscriptionsCheckout): the wallet pays first when asked to.
        on("POST", "userfinproducts/v*/subscriptions-checkout", r -> {
            String uid = (String) me(r).get("id");
            Map<String, Object> b = r.json();
            Map<String, Object> s = subscription(str(require(b, "subscriptionId")));
            if (s == null) throw new Fail(404, "subscription.not.found");
            Map<String, Object> bundle = bundle(s, b.get("bundleId") != null ? b.get("bundleId") : s.get("preselectedBundleId"));
            if (bundle == null) throw new Fail(404, "subscription.bundle.not.found");
            BigDecimal total = money(bundle.get("price")), balance = balances.get(uid);
            BigDecimal fromWallet = bool(b.get("useWalletBalance")) ? balance.min(total) : BigDecimal.ZERO.setScale(2);
            List<Object> parts = new ArrayList<>();
            if (fromWallet.signum() > 0) parts.add(Json.obj("paymentMethod", "WALLET", "amount", fromWallet));
            Map<String, Object> card = proposedCard(uid, b);
            if (total.subtract(fromWallet).signum() > 0 && card != null) parts.add(Json.obj("paymentMethod", "CREDIT_CARD", "amount", total.subtract(fromWallet), "card", card));
            return Json.obj("subscriptionName", s.get("name"), "termsAndConditionsUrl", withBase(s.get("termsAndConditionsLink"), r),
                    "bundleInfo", Json.obj("price", bundle.get("price"), "pricePerPeriod", bundle.get("pricePerPeriod"), "periods", bundle.get("periods"), "remainingDays", null),
                    "receipt", Json.obj("remainingCredit", null, "total", total), "paymentParts", parts, "walletBalance", balance,
                    "vatPercent", VAT_PERCENT, "payLaterBannerTypes", List.of(), "chargeDate", nowSec());
        });
        // Turning the renewal of the active subscription off (PROLONGATION_DISABLED) or back on.
        on("POST", "userfinproducts/v*/subscriptions/change-prolongation-state", r -> {
            String uid = (String) me(r).get("id"), sid = activeSubscription.get(uid);
            if (sid == null || subscriptionTerms.get(uid) == null) throw new Fail(404, "subscription.not.found");
            subscriptionTerms.get(uid).put("prolongation", "PROLONGATION_ENABLED".equals(require(r.json(), "newState")));
            return subscriptionFor(uid, subscription(sid), r);
        });
        for (String svc : List.of("userfinproducts", "customer-subscription")) {
            on("POST", svc + "/v*/subscriptions/subscribe", r -> subscriptionPayment(r, "SUBSCRIBE"));
            on("POST", svc + "/v*/subscriptions/upgrade", r -> subscriptionPayment(r, "UPGRADE"));
            on("POST", svc + "/v*/subscriptions/prolongate", r -> subscriptionPayment(r, "PROLONGATE"));
            on("POST", svc + "/v*/subscriptions/renew", r -> subscriptionPayment(r, "PROLONGATE"));
            on("GET", svc + "/v*/subscriptions/subscription-payment-requests/{id}", r -> {
                String uid = (String) me(r).get("id");
                Map<String, Object> p = subscriptionPayments.get(r.p("id"));
                if (p == null || !uid.equals(p.get("_user"))) throw new Fail(404, "subscription.payment.not.found");
                return pub(p);
            });
        }
    }


    // ---------------------------------------------------------------- payment methods (stand-in gateway)
    private static String gatewayStatus(Object paymentStatus) {
        if ("SUCCESSFUL".equals(paymentStatus)) return "completed";
        if ("FAILED".equals(paymentStatus)) return "error";
        return "inProgress";
    }

    /** The brand of a card number by the catalog's card type rules (the same rules the app reads from cardtyperules). */
    private String cardBrand(String number) {
        for (Map<String, Object> rule : list("cardTypeRules"))
            for (Object p : (List<Object>) rule.getOrDefault("prefixes", List.of())) {
                if (p instanceof String && number.startsWith((String) p)) return (String) rule.get("brand");
                if (p instanceof Map) {
                    String begin = str(get(p, "begin")), end = str(get(p, "end"));
                    if (number.length() < begin.length()) continue;
                    long first = Long.parseLong(number.substring(0, begin.length()));
                    if (first >= Long.parseLong(begin) && first <= Long.parseLong(end)) return (String) rule.get("brand");
                }
            }
        return null;
    }

    private Map<String, Object> addCard(String uid, Map<String, Object> spec) {
        List<Map<String, Object>> l = cards.computeIfAbsent(uid, k -> new ArrayList<>());
        Map<String, Object> card = Json.obj("brand", spec.getOrDefault("brand", "Visa"), "default_card", l.isEmpty(),
                "exp_month", integer(spec.get("exp_month"), 12), "exp_year", integer(spec.get("exp_year"), 2030),
                "id", "card-" + UUID.randomUUID().toString().substring(0, 8), "last4", str(spec.getOrDefault("last4", "0000")),
                "name", spec.get("name"), "token", null);
        l.add(card);
        return card;
    }

    /** The checkouts' pay-later banners for a user: Tabby's while the user is not registered with it. */
    private List<Object> tabbyBanner(String uid) {
        return tabbyRegistered.contains(uid) ? List.of() : List.of("TABBY");
    }

    private void payments() {
        // Card tokenizer (CheckoutApi / CheckoutTokenApi "tokens", base URL CheckoutArgs.checkoutApiUrl).
        // Keeps only last4, brand and expiry of the card; the token feeds card-registration.
        on("POST", "tokens", r -> {
            Map<String, Object> b = r.json();
            String number = str(b.get("number")) == null ? "" : str(b.get("number")).replaceAll("\\D", "");
            if (number.length() < 12) throw new Fail(422, "card_number_invalid");
            String brand = cardBrand(number); // as the app's CardBrand names it (Visa, MasterCard, mada) or null
            if (brand == null) throw new Fail(422, "card_scheme_unknown");
            String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
            cardTokens.put(token, Json.obj("last4", number.substring(number.length() - 4), "brand", brand,
                    "exp_month", integer(b.get("expiry_month"), 12), "exp_year", integer(b.get("expiry_year"), 2030), "name", b.get("name")));
            // the tokenizer's scheme names, which PaymentTokenResponseAdapter maps: Visa, Mastercard, Mada
            return Json.obj("token", token, "scheme", brand.equals("MasterCard") ? "Mastercard" : brand.equals("mada") ? "Mada" : brand);
        });
        on("POST", "payment/v*/user/get-payment-sources", r -> {
            String uid = (String) me(r).get("id");
            BigDecimal balance = balances.get(uid);
            Map<String, Object> cash = Json.obj("cashAvailability", "AVAILABLE", "maxAllowedCashPayment", null);
            return Json.obj("cards", cards.getOrDefault(uid, List.of()),
                    "walletInfo", Json.obj("walletBalance", balance,
                            "walletAvailability", balance.signum() > 0 ? "AVAILABLE" : "UNAVAILABLE_INSUFFICIENT_FUNDS",
                            "walletCostCoverage", "PARTIAL"),
                    // pay later with Tabby: offered to every user (the stand-in scores no one out); the app registers one who picks it
                    "tabbyInfo", Json.obj("tabbyAvailability", "AVAILABLE", "isTabbyV2", false),
                    "tamaraInfo", Json.obj("availability", "UNAVAILABLE"),
                    "brasaFenInfo", Json.obj("availability", "UNAVAILABLE"),
                    "cashAvailabilityWithWalletBalance", cash, "cashAvailabilityWithoutWalletBalance", cash, "maximumCards", 5);
        });
        on("DELETE", "user/v*/card/{id}", r -> {
            if (!cards.getOrDefault((String) me(r).get("id"), new ArrayList<>()).removeIf(c -> c.get("id").equals(r.p("id")))) throw new Fail(404, "card.not.found");
            return Json.obj("result", true);
        });
        on("PUT", "user/v*/defaultcard/{id}", r -> {
            List<Map<String, Object>> l = cards.getOrDefault((String) me(r).get("id"), new ArrayList<>());
            if (find(l, r.p("id")) == null) throw new Fail(404, "card.not.found");
            for (Map<String, Object> c : l) c.put("default_card", c.get("id").equals(r.p("id")));
            return Json.obj("result", true);
        });
        // Tabby registration (TabbyInteractorImpl): a session opens Tabby's form on its URL (the session id in its query,
        // which the app reads back from the referer of Tabby's last page); only a SUCCESSFUL result with a token registers.
        on("GET", "user/v*/tabby/is-registered", r -> Json.obj("isRegistered", tabbyRegistered.contains((String) me(r).get("id"))));
        on("POST", "user/v*/tabby/registration-session", r -> {
            String uid = (String) me(r).get("id"), sid = "tabby-" + UUID.randomUUID().toString().substring(0, 8);
            require(r.json(), "welleLor");
            tabbySessions.put(sid, uid);
            return Json.obj("url", baseUrl(r) + "__stub/tabby/form?sessionId=" + sid);
        });
        on("POST", "user/v*/tabby/registration-result", r -> {
            String uid = (String) me(r).get("id");
            if (!uid.equals(tabbySessions.remove(str(require(r.json(), "sessionId"))))) throw new Fail(404, "tabby.session.not.found");
            if ("SUCCESSFUL".equals(require(r.json(), "status")) && r.json().get("token") != null) tabbyRegistered.add(uid);
            return NO_BODY;
        });
        on("GET", "user/v*/tabby/contact-url", r -> {
            me(r);
            return Json.obj("url", baseUrl(r) + "__stub/tabby/help");
        });
        // Card registration: stays "inProgress" until a test sets it (POST /__stub/payments/{session}).
        on("POST", "payment/checkout/v*/card-registration", r -> {
            String uid = (String) me(r).get("id");
            require(r.json(), "cvv");
            String sid = "cr-" + UUID.randomUUID().toString().substring(0, 8);
            Object token = r.json().get("cardRegistrationToken");
            Map<String, Object> reg = Json.obj("_user", uid, "_id", sid, "_card", token == null ? null : cardTokens.remove(str(token)), "status", "inProgress", "card", null, "gatewayResponseCode", "",
                    "gatewayResponseMessage", null, "redirect3dsUrl", baseUrl(r) + "__stub/3ds?cko-session-id=" + sid);
            cardRegistrations.put(sid, reg);
            return pub(reg);
        });
        on("GET", "payment/checkout/v*/payments/{sid}/card-registration-status", r -> {
            Map<String, Object> reg = cardRegistrations.get(r.p("sid"));
            if (reg == null || !reg.get("_user").equals(me(r).get("id"))) throw new Fail(404, "registration.not.found");
            return pub(reg);
        });
        // Payment status of a source: an order id, a top-up request or a subscription payment request.
        // Card payment of a source with its CVV (PaymentRepository.completeCheckoutCardPayment): the payment
        // goes in progress and the app opens the 3-D Secure page; only a test decides it (POST /__stub/payments/{id}).
        on("PUT", "payment/checkout/v*/sources/{id}/init-3ds", r -> {
            String uid = (String) me(r).get("id"), id = r.p("id");
            require(r.json(), "cvv");
            Map<String, Object> holder;
            if (orders.containsKey(id) && uid.equals(orderOwner.get(id))) holder = (Map<String, Object>) orders.get(id).get("paymentInfo");
            else if (topUpRequests.containsKey(id) && uid.equals(topUpRequests.get(id).get("_user"))) holder = topUpRequests.get(id);
            else if (subscriptionPayments.containsKey(id) && uid.equals(subscriptionPayments.get(id).get("_user"))) holder = subscriptionPayments.get(id);
            else throw new Fail(404, "payment.not.found");
            if ("SUCCESSFUL".equals(holder.get("paymentStatus"))) throw new Fail(409, "already.paid");
            holder.put("paymentStatus", "IN_PROGRESS");
            return Json.obj("redirect3dsUrl", baseUrl(r) + "__stub/3ds?source-id=" + id);
        });
        on("GET", "payment/checkout/v*/sources/{id}/payment-status", r -> {
            me(r);
            String id = r.p("id");
            Object status;
            if (orders.containsKey(id)) status = get(orders.get(id), "paymentInfo", "paymentStatus");
            else if (topUpRequests.containsKey(id)) status = topUpRequests.get(id).get("paymentStatus");
            else if (subscriptionPayments.containsKey(id)) status = subscriptionPayments.get(id).get("paymentStatus");
            else throw new Fail(404, "payment.not.found");
            return Json.obj("status", gatewayStatus(status), "gatewayResponseCode", null, "gatewayResponseMessage", null);
        });
    }

    // ---------------------------------------------------------------- chat (HTTP side)
    private void chat() {
        on("POST", "messaging/v*/ixbevex/token", r -> {
            Map<String, Object> u = me(r);
            // the nonce must be one the chat server issued and not used yet
            if (!chat.takeNonce((String) require(r.json(), "nonce"))) throw new Fail(400, "chat.nonce.invalid");
            String token = "chat-" + UUID.randomUUID();
            chatIdentities.put(token, (String) u.get("id"));
            return Json.obj("identity", u.get("id"), "token", token);
        });
        // Contact matching (ContactInteractorImpl): which of the phone's contacts are users here, by phone
        // number (digits compared, so "+966 50..." and "96650..." match); the caller is not matched.
        on("POST", "user/v*/contacts", r -> {
            Map<String, Object> u = me(r);
            List<Object> out = new ArrayList<>();
            for (Object c : (List<Object>) r.json().getOrDefault("contacts", List.of())) {
                List<Object> matched = new ArrayList<>();
                for (Object phone : (List<Object>) ((Map<String, Object>) c).getOrDefault("phoneNumbers", List.of())) {
                    String digits = str(phone).replaceAll("\\D", "");
                    for (Map<String, Object> other : users.values()) {
                        if (other == u || digits.isEmpty() || !digits.equals(str(other.get("phoneNumber")).replaceAll("\\D", ""))) continue;
                        Map<String, Object> m = Json.obj("userId", other.get("id"), "email", other.get("email"), "phoneNumber", other.get("phoneNumber"));
                        if (!matched.contains(m)) matched.add(m);
                    }
                }
                out.add(Json.obj("contact", get(c, "id"), "users", matched));
            }
            return out;
        });
        on("GET", "messaging/v*/arammeem/supportConversation", r -> Json.obj("id", chat.supportConversation((String) me(r).get("id"))));
        on("GET", "messaging/v*/tasks", r -> userTasks.getOrDefault((String) me(r).get("id"), List.of()));
        on("PUT", "messaging/v*/tasks/{id}/accept", r -> {
            userTasks.getOrDefault((String) me(r).get("id"), new ArrayList<>()).removeIf(t -> r.p("id").equals(t.get("id")));
            return ok();
        });
        // The support bot's flows (ChatBotInteractorImpl): a FAQ question of catalog.json that names a bot question
        // (missingItemsQuestion, damagedItemsQuestion) has the bot ask it in the user's support conversation about the
        // user's last finished order; the app opens the missing / damaged items picker from that message.
        on("POST", "user/v*/chat-bot/start", r -> {
            Map<String, Object> u = me(r);
            List<Map<String, Object>> done = ordersOf((String) u.get("id"), false, true);
            for (Map<String, Object> t : list("faqTopics"))
                for (Object q : (List<Object>) t.get("questions"))
                    if (get(q, "botQuestion") != null && get(q, "id").equals(get(r.json(), "data", "faq_question_id")) && !done.isEmpty()) {
                        Map<String, Object> ask = Json.obj("title", get(q, "question"), "actionTitle", get(q, "botAction"), "orderId", done.get(0).get("id"),
                                "language", u.get("appLanguage") == null ? "en" : u.get("appLanguage"));
                        if ("damagedItemsQuestion".equals(get(q, "botQuestion"))) ask.put("maxNumberOfPhotos", 3);
                        chat.botSays((String) u.get("id"), get(q, "botQuestion") + "/toyou.1", Json.write(ask));
                    }
            return NO_BODY;
        });
    }

    /**
     * Courier stand-in on STOMP: a SEND to /app/v1/nearestdrivers[witheta] (UserLocationStompMessage) is
     * answered on jms.topic.info-user-{userId} (StompMessageParser's DRIVER_LOCATIONS_LIST[_WITH_ETA]) with the couriers a test placed
     * (POST /__stub/couriers) within "proximity" km of the sent point.
     */
    private void onStompSend(String user, String destination, String body) {
        if (user == null || !destination.startsWith("/app/v1/nearestdrivers")) return;
        Map<String, Object> answer;
        synchronized (this) {
            Object req;
            try { req = Json.parse(body); } catch (RuntimeException e) { return; }
            double lat = coord(req, "lat"), lon = coord(req, "lon");
            Object km = get(req, "proximity"); // kilometres
            double limit = km == null ? 5000 : Double.parseDouble(km.toString()) * 1000;
            List<Object> near = new ArrayList<>();
            double closest = Double.MAX_VALUE;
            for (Map<String, Object> c : couriers) {
                double d = distanceMeters(c, lat, lon);
                if (d <= limit) { near.add(c); closest = Math.min(closest, d); }
            }
            // the app's StompMessageParser reads {"type": ..., "content": ...}: a plain list, or with the ETA the
            // StompFreeDriversLocation object
            if (destination.endsWith("witheta")) {
                Long eta = near.isEmpty() ? null : Math.round(closest / 8.0); // ~30 km/h, seconds
                answer = Json.obj("type", "DRIVER_LOCATIONS_LIST_WITH_ETA", "content", Json.obj("eta", eta, "driverLocations", near));
            } else answer = Json.obj("type", "DRIVER_LOCATIONS_LIST", "content", near);
        }
        stomp.publish("jms.topic.info-user-" + user, Json.write(answer), null, null);
    }

    // ---------------------------------------------------------------- test-only controls
    private void controls() {
        on("GET", "__stub/emailsecret", r -> {
            for (Map<String, Object> u : users.values())
                if (u.get("email") != null && u.get("email").equals(r.q("email")) && emailSecrets.containsKey((String) u.get("id")))
                    return Json.obj("email", u.get("email"), "secret", emailSecrets.get((String) u.get("id")));
            throw new Fail(404, "no.pending.email");
        });
        on("GET", "__stub/authcode", r -> {
            String phone = r.q("phone");
            String code = phone == null ? null : authCodes.get(phone);
            if (code == null) throw new Fail(404, "no.pending.code");
            return Json.obj("phone", phone, "code", code);
        });
        // Sets the status of a payment: an order's payment, a wallet top-up request or a subscription
        // payment request. Body {"paymentStatus": "SUCCESSFUL" | "FAILED" | ...}.
        on("POST", "__stub/payments/{id}", r -> {
            String id = r.p("id"), status = str(require(r.json(), "paymentStatus"));
            Map<String, Object> t = topUpRequests.get(id);
            if (t != null) {
                if ("SUCCESSFUL".equals(t.get("paymentStatus"))) throw new Fail(409, "already.paid");
                t.put("paymentStatus", status);
                if ("SUCCESSFUL".equals(status)) {
                    String uid = (String) t.get("_user");
                    BigDecimal old = balances.get(uid), amount = money(t.get("_amount"));
                    balances.put(uid, old.add(amount));
                    t.put("walletBalanceChange", Json.obj("oldBalance", old, "newBalance", old.add(amount), "balanceDifference", amount, "currency", "SAR"));
                    addTransaction(uid, amount, "REPLENISHMENT", "Top-up " + t.get("topUpId"));
                } else if ("FAILED".equals(status)) t.put("failedReason", r.json().getOrDefault("failedReason", null));
                return pub(t);
            }
            Map<String, Object> sp = subscriptionPayments.get(id);
            if (sp != null) {
                sp.put("paymentStatus", status);
                if ("SUCCESSFUL".equals(status)) {
                    String uid = (String) sp.get("_user");
                    Map<String, Object> b = bundle(subscription((String) sp.get("subscriptionId")), sp.get("bundleId"));
                    activeSubscription.put(uid, (String) sp.get("subscriptionId"));
                    userTasks.getOrDefault(uid, new ArrayList<>()).removeIf(k -> "subscriptionProlongationRequired".equals(k.get("type")));
                    BigDecimal fromWallet = money(sp.get("_fromWallet"));
                    if (fromWallet.signum() > 0) {
                        balances.put(uid, balances.get(uid).subtract(fromWallet));
                        addTransaction(uid, fromWallet.negate(), "PAY_FOR_SUBSCRIPTION", "Subscription " + sp.get("subscriptionId"));
                    }
                    // paid for the bundle's periods (30 days each) from now on, renewing unless turned off
                    subscriptionTerms.put(uid, Json.obj("bundleId", sp.get("bundleId"), "prolongation", true,
                            "paidUntil", nowSec() + 30L * 24 * 3600 * integer(b == null ? null : b.get("periods"), 1)));
                }
                return pub(sp);
            }
            Map<String, Object> o = orders.get(id);
            if (o != null) {
                ((Map<String, Object>) o.get("paymentInfo")).put("paymentStatus", status);
                if ("SUCCESSFUL".equals(status) && o.get("paymentPreauthorization") != null) ((Map<String, Object>) o.get("paymentPreauthorization")).put("complete", true);
                if ("FAILED".equals(status)) failedReasons.put(id, r.json().get("failedReason")); else failedReasons.remove(id);
                if ("FAILED".equals(status)) orderTask(o, "paymentFailed"); // the app tells its owner (a full-screen PaymentFailed task)
                payNowUpdated(orderOwner.get(id));
                return o;
            }
            Map<String, Object> reg = cardRegistrations.get(id);
            if (reg != null) {
                if ("SUCCESSFUL".equals(status)) {
                    reg.put("status", "created");
                    Map<String, Object> spec = reg.get("_card") instanceof Map ? (Map<String, Object>) reg.get("_card") : r.json();
                    reg.put("card", addCard((String) reg.get("_user"), spec));
                } else if ("FAILED".equals(status)) reg.put("status", "error");
                return pub(reg);
            }
            throw new Fail(404, "payment.not.found");
        });
        // Where card-registration's redirect3dsUrl points: shows the registration; a test decides it via /__stub/payments/{session}.
        on("GET", "__stub/3ds", r -> {
            String source = r.q("source-id");
            if (source != null) {
                Object status = orders.containsKey(source) ? get(orders.get(source), "paymentInfo", "paymentStatus")
                        : topUpRequests.containsKey(source) ? topUpRequests.get(source).get("paymentStatus")
                        : subscriptionPayments.containsKey(source) ? subscriptionPayments.get(source).get("paymentStatus") : null;
                if (status == null) throw new Fail(404, "payment.not.found");
                return Json.obj("source", source, "status", gatewayStatus(status));
            }
            Map<String, Object> reg = cardRegistrations.get(r.q("cko-session-id") == null ? "" : r.q("cko-session-id"));
            if (reg == null) throw new Fail(404, "registration.not.found");
            return Json.obj("session", reg.get("_id"), "status", reg.get("status"));
        });
        // Adds a saved card for the user whose phone is given. Body {"phone": "...", "last4": "4242", "brand": "Visa"}.
        on("POST", "__stub/cards", r -> {
            Map<String, Object> u = userByPhone(str(require(r.json(), "phone")));
            if (u == null) throw new Fail(404, "user.not.found");
            return addCard((String) u.get("id"), r.json());
        });
        // Places free couriers for the STOMP nearest-drivers answer. Body [{"lat":..,"lon":..,"heading":..}].
        on("POST", "__stub/couriers", r -> {
            couriers.clear();
            if (r.body instanceof List) for (Object c : (List<Object>) r.body) couriers.add(Json.obj("lat", get(c, "lat"), "lon", get(c, "lon"), "heading", integer(get(c, "heading"), 0)));
            return couriers;
        });
        // The user's (phone) active subscription falls due: its paid period ends now, and, as nothing is ever charged by
        // itself, the user is asked to prolong it (a SubscriptionProlongationRequired task, until a prolongation is paid).
        on("POST", "__stub/subscriptions/due", r -> {
            Map<String, Object> u = userByPhone(str(require(r.json(), "phone")));
            String uid = u == null ? null : (String) u.get("id");
            if (uid == null || activeSubscription.get(uid) == null) throw new Fail(404, "subscription.not.found");
            subscriptionTerms.get(uid).put("paidUntil", nowSec());
            Map<String, Object> task = Json.obj("id", "task-" + UUID.randomUUID().toString().substring(0, 8), "discardable", false, "alert", null,
                    "type", "subscriptionProlongationRequired", "data", Json.obj("subscriptionId", activeSubscription.get(uid), "bundleId", subscriptionTerms.get(uid).get("bundleId")));
            userTasks.computeIfAbsent(uid, k -> new ArrayList<>()).add(task);
            return task;
        });
        // Courier stand-in: moves an order to a status. Body {"status": "ON_THE_WAY_TO_DROP_OFF"}, optionally with
        // "driver" (the app's Driver; its "location" {lat, lon, orientation} also goes out on STOMP) and, for a cancel,
        // "cancelledBy" (the app's OrderCancelReason; support's, "SUPPORT", when not given).
        on("POST", "__stub/orders/{id}/status", r -> {
            Map<String, Object> o = orders.get(r.p("id"));
            if (o == null) throw new Fail(404, "order.not.found");
            setStatus(o, str(require(r.json(), "status")));
            if ("CANCELLED".equals(o.get("status"))) o.put("cancelledBy", Objects.requireNonNullElse(r.json().get("cancelledBy"), "SUPPORT"));
            if (r.json().get("receiptImage") != null) o.put("receiptImage", r.json().get("receiptImage")); // the courier's photo of the bought goods' receipt
            if (r.json().get("driver") instanceof Map) {
                o.put("driver", r.json().get("driver"));
                // the courier comes with his rating (Driver.rating), as his customers rated him so far
                ((Map<String, Object>) o.get("driver")).putIfAbsent("rating", driverRating(get(o, "driver", "id")));
                // the order's map (OrderMapWidgetPresenter) follows the driver on jms.topic.order-{id}
                Object at = get(r.json(), "driver", "location");
                if (at instanceof Map) stomp.publish("jms.topic.order-" + o.get("id"), Json.write(Json.obj("type", "DRIVER_LOCATION",
                        "content", Json.obj("lat", get(at, "lat"), "lon", get(at, "lon"), "heading", integer(get(at, "orientation"), 0)))), null, null);
            }
            return o;
        });
        // Publishes a STOMP MESSAGE to every subscriber of a destination. Body {"destination": "...", "body": <json or string>}.
        on("POST", "__stub/stomp/publish", r -> {
            String dest = str(require(r.json(), "destination"));
            Object body = r.json().get("body");
            int n = stomp.publish(dest, body instanceof String ? (String) body : Json.write(body), null, null);
            return Json.obj("destination", dest, "delivered", n);
        });
        on("GET", "__stub/stomp/messages", r -> stomp.history(r.q("destination") == null ? "" : r.q("destination")));
        on("GET", "__stub/state", r -> Json.obj("users", users.values(), "pendingAuthCodes", authCodes.keySet(), "favorites", favorites,
                "histories", histories, "carts", carts, "orders", orders.values(), "balances", balances, "transactions", transactions,
                "topUpRequests", topUpRequests, "subscriptionPayments", subscriptionPayments, "activeSubscription", activeSubscription, "cards", cards, "cardRegistrations", cardRegistrations, "couriers", couriers,
                "feedback", feedback, "clientEventBatches", clientEvents.size(), "pushTokens", pushTokens, "stomp", stomp.state(), "chat", chat.state()));
        on("POST", "__stub/reset", r -> {
            for (Map<?, ?> m : List.<Map<?, ?>>of(authCodes, verifiedCodes, users, accessTokens, refreshTokens, favorites, histories, carts, orders, orderOwner,
                    balances, transactions, topUpRequests, subscriptionPayments, activeSubscription, subscriptionTerms, feedback, pushTokens, cards, cardRegistrations, cardTokens, chatIdentities, emailSecrets, preferredDrivers, failedReasons, userTasks)) m.clear();
            clientEvents.clear();
            couriers.clear();
            stomp.clear();
            chat.clear();
            return ok();
        });
    }
}
