// Replacement for the app's own backend, which can't be had: the POST endpoints of ApiInterface
// under api/v1/, answered from the catalogue file and from the users it registers (held in memory).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class BackendServer {
    private static final String PREFIX = "/api/v1/";
    /** Videos per videoList page; pages count from 1. */
    public static final int PAGE_SIZE = 10;
    private static final Set<String> ENDPOINTS = Set.of("userSignup", "appOpen", "rewardCoins",
            "offerList", "offerDetails", "offerClicked", "couponList", "couponDetails", "couponClicked",
            "gamePlay", "videoList", "reportVideo", "rewardList", "redeemSubmit", "userTransactions",
            "inviteData", "referralHistory");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private static final class User {
        String id, token, name, code;
        long coins;
        final List<JsonObject> transactions = new ArrayList<>(), redeems = new ArrayList<>(),
                referrals = new ArrayList<>();
    }

    private final HttpServer http;
    private final JsonObject cat, app;
    private final Map<String, User> users = new HashMap<>(), byGoogleId = new HashMap<>(), byCode = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001, nextEntryId = 1;

    private BackendServer(HttpServer http, JsonObject cat) {
        this.http = http;
        this.cat = cat;
        this.app = cat.getAsJsonObject("app");
    }

    /** Loads the catalogue (system property backend.catalogue) and serves on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        Path file = Path.of(System.getProperty("backend.catalogue", "stubs/backend/catalogue.json"));
        try {
            JsonObject cat = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            BackendServer server = new BackendServer(
                    HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), cat);
            server.http.createContext(PREFIX, server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject res;
        try {
            String name = ex.getRequestURI().getPath().substring(PREFIX.length());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!ENDPOINTS.contains(name)) {
                code = 404;
                res = result(0, "Unknown endpoint: " + name);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                code = 405;
                res = result(0, "Use POST");
            } else {
                JsonObject req = name.equals("redeemSubmit") ? form(body)
                        : body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    res = answer(name, req);
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            res = result(0, "Bad request: " + e.getMessage());
        }
        byte[] out = res.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(String name, JsonObject req) {
        if (name.equals("userSignup")) return signup(req);
        User u = users.get(str(req, "userId"));
        if (u == null || !u.token.equals(str(req, "securityToken"))) return result(0, "Invalid user");
        String id = str(req, "offerId");
        switch (name) {
            case "appOpen": {
                JsonObject r = withCoins(result(1, "Welcome back"), u);
                r.addProperty("forceUpdate", req.has("versionCode")
                        && num(req, "versionCode") < app.get("minVersionCode").getAsLong());
                r.addProperty("packAge", app.get("packAge").getAsString());
                r.addProperty("appUrl", app.get("appUrl").getAsString());
                return r;
            }
            case "rewardCoins": {
                JsonObject task = find(cat.getAsJsonArray("tasks"), "taskId", str(req, "taskId"));
                if (task == null) return result(0, "Unknown task");
                credit(u, task.get("coins").getAsLong(), task.get("name").getAsString());
                return withCoins(result(1, task.get("coins").getAsString() + " coins added"), u);
            }
            case "offerList": {
                JsonObject r = result(1, "Offers");
                String[] keys = {"offerId", "offerName", "offerType", "payoutType", "offerAmount", "imageUrl",
                        "description", "detailSteps"};
                r.add("offers", pickAll(cat.getAsJsonArray("offers"), keys));
                JsonArray top = new JsonArray();
                for (JsonElement t : cat.getAsJsonArray("topOffers"))
                    top.add(pick(find(cat.getAsJsonArray("offers"), "offerId", t.getAsString()), keys));
                r.add("topOffer", top);
                return r;
            }
            case "offerDetails": case "offerClicked": case "couponDetails": case "couponClicked": {
                boolean offer = name.startsWith("offer");
                JsonObject item = find(cat.getAsJsonArray(offer ? "offers" : "coupons"), "offerId", id);
                if (item == null) return result(0, offer ? "Offer not found" : "Coupon not found");
                JsonObject r = result(1, "Details");
                if (name.endsWith("Clicked")) return copy(r, item, "actionType", "actionUrl");
                r.add(offer ? "offer_details" : "offerDetails", offer ? pick(item, "offerId", "offerName",
                        "offerType", "payoutType", "offerAmount", "imageUrl", "description", "descriptionLoc",
                        "detailSteps", "payoutSteps")
                        : pick(item, "offerId", "offerName", "category", "cashBack", "imageUrl",
                        "shortDescription", "longDescription"));
                return r;
            }
            case "couponList": {
                JsonObject r = result(1, "Coupons");
                JsonArray list = pickAll(cat.getAsJsonArray("coupons"), "offerId", "offerName", "cashBack",
                        "imageUrl", "shortDescription", "coupon_amt");
                for (JsonElement c : list) // ShopData.Coupon's id is text
                    c.getAsJsonObject().addProperty("offerId", c.getAsJsonObject().get("offerId").getAsString());
                r.add("couponList", list);
                r.add("trendingCoupons", cat.getAsJsonArray("trendingCoupons").deepCopy());
                return r;
            }
            case "gamePlay": {
                JsonObject r = result(1, "Games");
                r.add("gamePlay", cat.getAsJsonArray("games").deepCopy());
                r.add("gameSlider", cat.getAsJsonArray("gameSliders").deepCopy());
                return r;
            }
            case "videoList": {
                JsonArray all = cat.getAsJsonArray("videos"), page = new JsonArray();
                long from = (Math.max(1, num(req, "page")) - 1) * PAGE_SIZE;
                for (long i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
                    JsonObject v = all.get((int) i).getAsJsonObject().deepCopy();
                    v.addProperty("commentCount", v.getAsJsonArray("commentList").size());
                    v.addProperty("liked", false);
                    page.add(v);
                }
                JsonObject r = result(1, page.size() == 0 ? "No more videos" : "Videos");
                r.addProperty("inviteTextUrl", inviteText(u));
                r.add("videoList", page);
                return r;
            }
            case "reportVideo": {
                if (find(cat.getAsJsonArray("videos"), "id", str(req, "videoId")) == null)
                    return result(0, "Video not found");
                if (str(req, "message").isBlank()) return result(0, "Choose a reason");
                JsonObject report = copy(new JsonObject(), req, "videoId", "message", "userId");
                report.addProperty("date", LocalDateTime.now().format(DATE));
                reports.add(report);
                return result(1, "Thanks, your report was sent");
            }
            case "rewardList": {
                JsonObject r = result(1, "Rewards");
                r.addProperty("userCoin", String.valueOf(u.coins));
                r.add("rewards", cat.getAsJsonArray("rewards").deepCopy());
                return r;
            }
            case "redeemSubmit": return redeem(u, req);
            case "userTransactions": {
                JsonObject r = result(1, "History");
                r.add("transactions", array(u.transactions));
                r.add("reedemList", array(u.redeems));
                return r;
            }
            default: { // inviteData, referralHistory
                JsonObject r = result(1, "Invite");
                r.addProperty("currency", app.get("currency").getAsString());
                r.addProperty("referUrl", referUrl(u));
                r.addProperty("inviteText", cat.getAsJsonObject("invite").get("inviteText").getAsString());
                r.addProperty("inviteTextUrl", inviteText(u));
                r.addProperty("inviteFbUrl", referUrl(u));
                r.add("referList", array(u.referrals));
                return r;
            }
        }
    }

    private JsonObject signup(JsonObject req) {
        String googleId = str(req, "googleId");
        if (googleId.isBlank()) return result(0, "Sign-in account missing");
        User u = byGoogleId.get(googleId);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.token = HexFormat.of().formatHex(bytes(16));
            u.name = str(req, "name");
            do u.code = HexFormat.of().withUpperCase().formatHex(bytes(4)); while (byCode.containsKey(u.code));
            users.put(u.id, u);
            byGoogleId.put(googleId, u);
            byCode.put(u.code, u);
            if (app.get("signupBonus").getAsLong() > 0) credit(u, app.get("signupBonus").getAsLong(), "Signup bonus");
            String from = str(req, "referrerUrl") + " " + str(req, "utmSource") + " " + str(req, "utmMedium");
            try {
                from = URLDecoder.decode(from, StandardCharsets.UTF_8); // a whole invite link
            } catch (IllegalArgumentException e) {
                // not url-encoded: read as it is
            }
            for (String token : from.split("[^A-Za-z0-9]+")) {
                User referrer = byCode.get(token.toUpperCase(Locale.ROOT));
                if (referrer == null || referrer == u) continue;
                long bonus = app.get("referBonus").getAsLong();
                credit(referrer, bonus, "Referral: " + u.name);
                JsonObject refer = stamped("date", "time");
                refer.addProperty("name", u.name);
                refer.addProperty("amount", String.valueOf(bonus));
                refer.addProperty("status", "Success");
                referrer.referrals.add(refer);
                break;
            }
        }
        JsonObject r = result(1, "Signed in");
        r.addProperty("userId", u.id);
        r.addProperty("securityToken", u.token);
        r.addProperty("userCoin", String.valueOf(u.coins));
        return r;
    }

    private JsonObject redeem(User u, JsonObject req) {
        long price;
        try {
            price = Long.parseLong(str(req, "payAmount").trim());
        } catch (NumberFormatException e) {
            return redeemResult(0, "Invalid amount", u);
        }
        JsonObject reward = null;
        int index = -1;
        for (JsonElement e : cat.getAsJsonArray("rewards")) {
            JsonObject candidate = e.getAsJsonObject();
            int i = 0;
            for (JsonElement v : candidate.getAsJsonArray("payoutValue")) {
                if (v.getAsLong() == price && (reward == null
                        || candidate.get("rewardType").getAsString().equals(str(req, "redeemType")))) {
                    reward = candidate;
                    index = i;
                }
                i++;
            }
        }
        if (reward == null) return redeemResult(0, "No such payout", u);
        if (u.coins < price) return redeemResult(0, "Not enough coins", u);
        long limit = reward.get("redeemLimit").getAsLong();
        if (u.coins < limit) return redeemResult(0, "You need at least " + limit + " coins to redeem", u);
        String type = reward.get("rewardType").getAsString();
        String detail = str(req, type.equals("upi") ? "upiId" : type.equals("phone") ? "payPhone" : "payEmail");
        if (detail.isBlank()) return redeemResult(0, "Enter your payout details", u);
        u.coins -= price;
        JsonObject entry = stamped("date", null);
        entry.addProperty("title", reward.get("title").getAsString());
        entry.addProperty("shortTxt", reward.getAsJsonArray("payoutReward").get(index).getAsString());
        entry.addProperty("status", "Pending");
        u.redeems.add(0, entry);
        return redeemResult(1, "Redeem request received", u);
    }

    private JsonObject redeemResult(int status, String message, User u) {
        JsonObject r = withCoins(result(status, message), u);
        r.addProperty("showText", status == 1 ? "Your reward will be sent within 48 hours" : message);
        r.addProperty("threshold", app.get("paycoinLimit").getAsInt());
        return r;
    }

    private void credit(User u, long coins, String what) {
        u.coins += coins;
        JsonObject t = stamped("transDate", "transTime");
        t.addProperty("transName", what);
        t.addProperty("amount", String.valueOf(coins));
        t.addProperty("status", "Success");
        u.transactions.add(0, t);
    }

    /** A new history entry with an id and the current date (and time, when timeKey is given). */
    private JsonObject stamped(String dateKey, String timeKey) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextEntryId++);
        o.addProperty(dateKey, now.format(DATE));
        if (timeKey != null) o.addProperty(timeKey, now.format(TIME));
        return o;
    }

    private JsonObject withCoins(JsonObject r, User u) {
        long perUnit = app.get("coinsPerUnit").getAsLong();
        r.addProperty("userCoin", String.valueOf(u.coins));
        r.addProperty("userAmount", String.format(Locale.ROOT, "%.2f", u.coins / (double) perUnit));
        r.addProperty("currency", app.get("currency").getAsString());
        r.addProperty("paycoinLimit", app.get("paycoinLimit").getAsInt());
        return r;
    }

    private String referUrl(User u) {
        return cat.getAsJsonObject("invite").get("referBase").getAsString() + u.code;
    }

    private String inviteText(User u) {
        return cat.getAsJsonObject("invite").get("inviteText").getAsString() + " " + referUrl(u);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static JsonObject result(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items)
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
        return to;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        return copy(new JsonObject(), from, keys);
    }

    private static JsonArray pickAll(JsonArray items, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(pick(e.getAsJsonObject(), keys));
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        String s = str(o, key).trim();
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            o.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return o;
    }
}
