// Stand-in for the app's backend (the service behind app/auth2/DeviceApi.java), which cannot be had:
// one small HTTP server on 127.0.0.1 that keeps every account, tracker, care team, trusted place,
// trip, setting, location and alert state in memory and answers each endpoint the app calls from
// that state. Requests must carry "authorization: Bearer <ID token>"; the token is checked with the
// Firebase Auth stand-in (AuthProjectStandIn.verifyIdToken), as a backend verifies Firebase tokens.
// Start it from a test or the start command, point the app at baseUrl() through the one setting
// app.network.BackendUrl (system property "app.backend.url"), and stop it at the end.
// Codes the real service would send by e-mail or SMS land in outbox(), where a test reads them.
package stubserver;

import com.google.firebase.auth.AuthProjectStandIn;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One request as the handlers see it. */
    static final class Call {
        String uid;
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        List<String> pathParams = new ArrayList<>();
        Object body;
        byte[] rawBody;
        String contentType;

        Map<String, Object> json() {
            return body instanceof Map ? cast(body) : new LinkedHashMap<>();
        }

        String param(int i) {
            return pathParams.get(i);
        }
    }

    /** What a handler answers: a status and a JSON body (null = no content). */
    static final class Reply {
        final int status;
        final Object body;
        final byte[] raw;
        final String rawType;

        Reply(int status, Object body) {
            this(status, body, null, null);
        }

        Reply(int status, Object body, byte[] raw, String rawType) {
            this.status = status;
            this.body = body;
            this.raw = raw;
            this.rawType = rawType;
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.open = open;
            this.handler = handler;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final int requestedPort;
    private int boundPort;
    private final Function<String, String> tokenVerifier;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer server;
    private ExecutorService executor;

    // ---- state (guarded by this)
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> inventory = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> careTeam = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> places = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> trips = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> settings = new HashMap<>();
    private final Map<String, Map<String, Object>> sosSettings = new HashMap<>();
    private final Map<String, Map<String, Object>> deviceConfigs = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> alertStates = new HashMap<>();
    private final Map<String, Map<String, Object>> emergencyModes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> locations = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    private final Map<String, Map<String, Object>> phones = new HashMap<>();
    private final Map<String, String[]> pendingChanges = new HashMap<>();
    private final Map<String, String> transferCodes = new HashMap<>();
    private final Map<String, List<Object>> remoteLogs = new HashMap<>();
    private final Map<String, List<Object>> supportReports = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, String> outbox = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();

    public BackendServer() {
        this(0);
    }

    public BackendServer(int port) {
        this(port, AuthProjectStandIn::verifyIdToken);
    }

    public BackendServer(int port, Function<String, String> tokenVerifier) {
        this.requestedPort = port;
        this.tokenVerifier = tokenVerifier;
        defineRoutes();
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            // A restart (a test's lost connection coming back) listens on the port the app was given.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), boundPort != 0 ? boundPort : requestedPort), 0);
            boundPort = server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + requestedPort, e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last code "sent" to an address, phone number or ICCID by e-mail or SMS, or null. */
    public synchronized String outbox(String to) {
        return outbox.get(to);
    }

    /**
     * What the factory does before a tracker ships: the backend learns its id, ICCID, QR content
     * and hardware revision, and whether its ICCID comes with a subscription.
     */
    public synchronized void provisionTracker(String deviceId, String iccid, String qr, String hwRevision, boolean subscription) {
        Map<String, Object> tracker = new LinkedHashMap<>();
        tracker.put("device_id", deviceId);
        tracker.put("iccid", iccid);
        tracker.put("qr", qr);
        tracker.put("hw_revision", hwRevision);
        tracker.put("subscription_id", subscription ? "sub_" + nextId() : null);
        tracker.put("subscription_owner", null);
        inventory.put(deviceId, tracker);
    }

    /** A copy of the account the backend holds for a user id, or null (for tests' checks). */
    public synchronized Map<String, Object> account(String uid) {
        Map<String, Object> user = users.get(uid);
        return user == null ? null : new LinkedHashMap<>(user);
    }

    /** A copy of what the backend holds for a phone (its FCM token, ...) by phone account id, or null (for tests' checks). */
    public synchronized Map<String, Object> phone(String phoneAccId) {
        Map<String, Object> phone = phones.get(phoneAccId);
        return phone == null ? null : new LinkedHashMap<>(phone);
    }

    /** A copy of what the backend holds for a tracker (its connection state, ...), or null (for tests' checks). */
    public synchronized Map<String, Object> device(String deviceId) {
        Map<String, Object> device = devices.get(deviceId);
        return device == null ? null : new LinkedHashMap<>(device);
    }

    /**
     * The push messages (their FCM data maps) the backend sent to a user's phones since the last call,
     * oldest first; a test hands each to the app's messaging service, as Firebase Cloud Messaging would.
     */
    public synchronized List<Map<String, String>> pushes(String uid) {
        List<Map<String, String>> sent = pushes.remove(uid);
        return sent == null ? new ArrayList<>() : sent;
    }

    /** The remote-log entries a user's phone uploaded (their JSON maps), oldest first (for tests' checks). */
    public synchronized List<Object> remoteLogs(String uid) {
        return new ArrayList<>(remoteLogs.getOrDefault(uid, Collections.emptyList()));
    }

    /** The support steps and chat results a user's phone posted (their parsed JSON), oldest first (for tests' checks). */
    public synchronized List<Object> supportReports(String uid) {
        return new ArrayList<>(supportReports.getOrDefault(uid, Collections.emptyList()));
    }

    /**
     * What a tracker reports over its own link once it rings or lights up for a request sent through
     * the cloud: the alert of that mode is DELIVERED, and every watcher's phone gets the change pushed.
     */
    public synchronized void alertDelivered(String deviceId, String mode) {
        Map<String, Object> state = alertStates.getOrDefault(deviceId, Collections.emptyMap()).get(mode);
        if (state == null || !"ACTIVATED".equals(state.get("status"))) {
            throw new IllegalStateException("no " + mode + " alert waiting on " + deviceId);
        }
        state.put("status", "DELIVERED");
        state.put("delivered_at", now());
        pushRemoteState(null, deviceId, state);
    }

    /** The locations reported for a device id (a tracker's or a phone's), oldest first (for tests' checks). */
    public synchronized List<Map<String, Object>> locations(String deviceId) {
        return new ArrayList<>(locations.getOrDefault(deviceId, Collections.emptyList()));
    }

    /** What the backend records when a place's trackers report that they can no longer join its Wi-Fi. */
    public synchronized void accessPointFailed(long placeId) {
        Map<String, Object> place = places.get(placeId);
        if (place != null) {
            place.put("associated_ap_invalid", true);
        }
    }

    /**
     * Starts a server on a free port and points the app at it through its one setting (the system
     * property read by app.network.BackendUrl); for the start command and the tests.
     */
    public static BackendServer startForApp() {
        BackendServer server = new BackendServer();
        server.start();
        System.setProperty("app.backend.url", server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer(port);
        server.start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = error(500, "internal error: " + e);
        }
        byte[] bytes;
        String type;
        if (reply.raw != null) {
            bytes = reply.raw;
            type = reply.rawType;
        } else if (reply.body != null) {
            bytes = json.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else {
            bytes = null;
            type = null;
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                call.query.put(key, value);
            }
        }
        call.rawBody = readAll(exchange.getRequestBody());
        call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (call.rawBody.length > 0 && call.contentType != null && call.contentType.startsWith("application/json")) {
            try {
                call.body = normalize(json.fromJson(new String(call.rawBody, StandardCharsets.UTF_8)));
            } catch (IOException | RuntimeException e) {
                return error(400, "malformed JSON: " + e.getMessage());
            }
        }
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(call.path);
            if (!matcher.matches()) {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(call.method)) {
                continue;
            }
            for (int i = 1; i <= matcher.groupCount(); i++) {
                call.pathParams.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
            }
            if (!route.open) {
                String header = exchange.getRequestHeaders().getFirst("authorization");
                String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
                call.uid = tokenVerifier.apply(token);
                if (call.uid == null) {
                    return error(401, "invalid or expired ID token");
                }
            }
            synchronized (this) {
                return route.handler.handle(call);
            }
        }
        return pathFound ? error(405, "method not allowed") : error(404, "no such endpoint: " + call.path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** JSON numbers come in as doubles; whole ones become longs so they go out as 12, not 12.0. */
    private static Object normalize(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) {
                return (long) d;
            }
            return d;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        return value;
    }

    private void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    // ------------------------------------------------------------------ helpers

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply noContent() {
        return new Reply(204, null);
    }

    private static Reply error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "error");
        body.put("message", message);
        return new Reply(status, body);
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static long num(Object value, long fallback) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    private static boolean bool(Object value) {
        return Boolean.TRUE.equals(value) || "true".equals(value);
    }

    private static List<Object> list(Object value) {
        return value instanceof List ? cast(value) : new ArrayList<>();
    }

    private long nextId() {
        return ids.incrementAndGet();
    }

    private static String code() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private boolean owns(String uid, String deviceId) {
        Map<String, Object> device = devices.get(deviceId);
        return device != null && uid.equals(device.get("owner_id"));
    }

    /** Owner or accepted care-team member of the device. */
    private boolean canSee(String uid, String deviceId) {
        return owns(uid, deviceId) || careTeamStatus(uid, deviceId).equals("ACCEPTED");
    }

    private String careTeamStatus(String uid, String deviceId) {
        Map<String, Object> user = users.get(uid);
        String phone = user == null ? null : str(user, "phone_number");
        for (Map<String, Object> member : careTeam.values()) {
            boolean me = uid.equals(member.get("care_team_user_id"))
                    || (phone != null && phone.equals(member.get("phone_number")));
            if (!me) {
                continue;
            }
            for (Object association : list(member.get("devices"))) {
                Map<String, Object> a = cast(association);
                if (deviceId.equals(a.get("device_id"))) {
                    return str(a, "status");
                }
            }
        }
        return "";
    }

    /** An entry of the user's notification history; its type is named as the app's NotificationType names it (others read as UNKNOWN). */
    private void notifyUser(String uid, String type, String text, String deviceId) {
        if (uid == null) {
            return;
        }
        notifications.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, obj(
                "timestamp", now(), "text", text, "referenced_device_id", deviceId == null ? "" : deviceId,
                "type", type, "user_id", uid, "token", Long.toString(nextId())));
    }

    private List<String> watchersOf(String deviceId) {
        List<String> watchers = new ArrayList<>();
        Map<String, Object> device = devices.get(deviceId);
        if (device != null) {
            watchers.add(str(device, "owner_id"));
        }
        for (Map<String, Object> member : careTeam.values()) {
            for (Object association : list(member.get("devices"))) {
                Map<String, Object> a = cast(association);
                if (deviceId.equals(a.get("device_id")) && "ACCEPTED".equals(a.get("status"))) {
                    watchers.add(str(member, "care_team_user_id"));
                }
            }
        }
        return watchers;
    }

    private Map<String, Object> userSettings(String uid) {
        return settings.computeIfAbsent(uid, k -> obj(
                "tp_notify_while_ble_connected", false, "user_id", uid,
                "supplemental_notification_settings", new LinkedHashMap<>(),
                "battery_notification_settings", obj("fully_charged_enabled", true, "low_level_threshold", 20L),
                "notification_sound_settings", new LinkedHashMap<>()));
    }

    /** The account as sent: watching_only while the user owns no tracker and follows one as an accepted care-team member. */
    private Map<String, Object> withWatching(String uid, Map<String, Object> user) {
        boolean owner = false;
        boolean watcher = false;
        for (String deviceId : devices.keySet()) {
            owner |= owns(uid, deviceId);
            watcher |= careTeamStatus(uid, deviceId).equals("ACCEPTED");
        }
        Map<String, Object> sent = new LinkedHashMap<>(user);
        sent.put("watching_only", watcher && !owner);
        return sent;
    }

    /** The user's settings with the SOS settings of the trackers the user owns. */
    private Map<String, Object> settingsWithSos(String uid) {
        Map<String, Object> result = new LinkedHashMap<>(userSettings(uid));
        Map<String, Object> sos = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : sosSettings.entrySet()) {
            if (owns(uid, entry.getKey())) {
                sos.put(entry.getKey(), entry.getValue());
            }
        }
        result.put("sos_settings", sos);
        return result;
    }

    // ------------------------------------------------------------------ endpoints

    private void defineRoutes() {
        // ---- account
        route("GET", "/get-user-account", c -> {
            Map<String, Object> user = users.get(c.uid);
            return user == null ? error(404, "no account for this user") : ok(obj("user", withWatching(c.uid, user), "status", "success"));
        });
        route("POST", "/register-user-account", c -> {
            Map<String, Object> body = c.json();
            Map<String, Object> existing = users.get(c.uid);
            if (existing != null) {
                // The app saves an edited profile by registering it again: the fields sent replace the stored ones.
                for (String field : new String[] {"name", "email", "phone_number", "photo_url", "profile_role"}) {
                    if (body.get(field) != null) {
                        existing.put(field, body.get(field));
                    }
                }
                rememberPhone(c.uid, body);
                return ok(obj("user", withWatching(c.uid, existing), "status", "success"));
            }
            if (str(body, "email") == null || str(body, "name") == null) {
                return error(400, "name and email are required");
            }
            Map<String, Object> user = obj(
                    "subscriptions", new ArrayList<>(), "user_id", c.uid, "name", body.get("name"),
                    "parental_consent", false, "phone_number", body.get("phone_number") == null ? "" : body.get("phone_number"),
                    "photo_url", body.get("photo_url"), "email", body.get("email"),
                    "profile_role", body.get("profile_role"), "watching_only", false);
            users.put(c.uid, user);
            rememberPhone(c.uid, body);
            return ok(obj("user", user, "status", "success"));
        });
        route("POST", "/sign-out-user-account", c -> {
            String phoneAccId = str(c.json(), "phone_acc_id");
            phones.values().removeIf(p -> c.uid.equals(p.get("user_id"))
                    && (phoneAccId == null || phoneAccId.equals(p.get("phone_acc_id")) || phoneAccId.equals(p.get("fcm_token"))));
            return noContent();
        });
        route("POST", "/user-account/delete-request", c -> {
            String userId = str(c.json(), "user_id");
            if (userId != null && !userId.equals(c.uid)) {
                return error(403, "an account can only delete itself");
            }
            deleteAccount(c.uid);
            return noContent();
        });
        route("GET", "/user-account/settings", c -> ok(obj("message", settingsWithSos(c.uid), "status", "success")));
        route("POST", "/user-account/settings", c -> {
            Map<String, Object> current = userSettings(c.uid);
            for (Map.Entry<String, Object> entry : c.json().entrySet()) {
                if (entry.getValue() != null) {
                    current.put(entry.getKey(), entry.getValue());
                }
            }
            return ok(obj("message", settingsWithSos(c.uid), "status", "success"));
        });
        route("POST", "/refresh-fcm-token", c -> {
            rememberPhone(c.uid, c.json());
            return noContent();
        });
        route("POST", "/upload-user-picture", c -> {
            // A signed-in user may upload before registering: the app sends the account's photo first.
            byte[] picture = firstPart(c.rawBody, c.contentType);
            if (picture == null) {
                return error(400, "no picture in the request");
            }
            String name = c.uid + "-" + nextId();
            pictures.put(name, picture);
            // A whole URL: the app's image loaders take only a valid URL (a bare path shows the letter avatar).
            String url = baseUrl() + "user-pictures/" + name;
            return ok(obj("status", "success", "user_picture_url", url));
        });
        // The app's connectivity probe (a "walled garden" check) asks here when pointed at this server.
        routes.add(new Route("GET", "/generate_204", true, c -> noContent()));
        routes.add(new Route("GET", "/user-pictures/([^/]+)", true, c -> {
            byte[] picture = pictures.get(c.param(0));
            return picture == null ? error(404, "no such picture") : new Reply(200, null, picture, "application/octet-stream");
        }));
        route("POST", "/user-account/request-email-change", c -> requestChange(c, "email", str(c.json(), "new_email")));
        route("POST", "/user-account/validate-email-change-code", c -> validateChange(c, "email", "email"));
        route("POST", "/user-account/request-phone-change", c -> requestChange(c, "phone", str(c.json(), "new_phone_number")));
        route("POST", "/user-account/validate-phone-change-code", c -> validateChange(c, "phone", "phone_number"));

        // ---- subscriptions
        route("GET", "/get-subscription-info", c -> {
            Map<String, Object> user = users.get(c.uid);
            List<Object> subscriptions = user == null ? new ArrayList<>() : list(user.get("subscriptions"));
            if (subscriptions.isEmpty()) {
                return error(404, "no subscription");
            }
            Map<String, Object> first = cast(subscriptions.get(0));
            Map<String, Object> card = obj("expiry_month", 12L, "last4", "0000", "last_name", user.get("name"),
                    "card_type", "VISA", "first_name", user.get("name"), "expiry_year", 2030L);
            return ok(obj("subscription", obj("subscription_id", first.get("subscription_id"), "card", card,
                    "payment_method", "CARD"), "status", "success"));
        });
        route("GET", "/device-subscription-status", c -> {
            Map<String, Object> tracker = trackerByIccid(c.query.get("iccid"));
            if (tracker == null) {
                return error(404, "unknown ICCID");
            }
            String owner = str(tracker, "subscription_owner");
            Map<String, Object> ownerUser = owner == null ? null : users.get(owner);
            Map<String, Object> hint = ownerUser == null ? null : obj(
                    "masked_email", mask(str(ownerUser, "email")), "masked_phone_number", mask(str(ownerUser, "phone_number")));
            return ok(obj("message", obj("active_subscription", tracker.get("subscription_id") != null,
                    "subscription_owner", c.uid.equals(owner), "hint", hint), "status", "success"));
        });
        route("GET", "/request-subscription-transfer-code", c -> {
            String iccid = c.query.get("iccid");
            if (trackerByIccid(iccid) == null) {
                return error(404, "unknown ICCID");
            }
            String code = code();
            transferCodes.put(iccid, code);
            outbox.put(iccid, code);
            return noContent();
        });
        route("POST", "/validate-subscription-transfer-code", c -> {
            String iccid = str(c.json(), "iccid");
            boolean valid = iccid != null && str(c.json(), "code") != null && str(c.json(), "code").equals(transferCodes.get(iccid));
            if (valid) {
                transferCodes.remove(iccid);
                Map<String, Object> tracker = trackerByIccid(iccid);
                // The subscription moves: the previous owner no longer has it.
                Map<String, Object> previous = users.get(str(tracker, "subscription_owner"));
                if (previous != null) {
                    list(previous.get("subscriptions")).removeIf(s -> tracker.get("subscription_id").equals(((Map<?, ?>) s).get("subscription_id")));
                }
                tracker.put("subscription_owner", c.uid);
                addSubscription(c.uid, tracker);
            }
            return ok(obj("valid", valid, "status", valid ? "success" : "invalid"));
        });
        route("POST", "/verify-subscription-zip-code", c -> {
            String zip = str(c.json(), "zip_code");
            boolean valid = zip != null && zip.matches("\\d{5}(-\\d{4})?");
            Map<String, Object> user = users.get(c.uid);
            if (user == null) {
                return error(404, "no account for this user");
            }
            if (valid) {
                // A card's ZIP code that checks out stands for the parent's consent on this account.
                user.put("parental_consent", true);
            }
            return ok(obj("valid", valid, "status", valid ? "success" : "invalid"));
        });
        route("GET", "/device/activation-info", c -> {
            String qr = c.query.get("qr");
            for (Map<String, Object> tracker : inventory.values()) {
                if (qr != null && (qr.equals(tracker.get("qr")) || qr.equals(tracker.get("iccid")))) {
                    return ok(obj("status", "success", "info", obj("hw_revision", tracker.get("hw_revision"))));
                }
            }
            return error(404, "unknown tracker");
        });

        // ---- trackers
        route("GET", "/get-tracking-devices", c -> ok(obj("tracking_devices",
                trackingDevices(c.uid, bool(c.query.get("include_invitations")), bool(c.query.get("include_linked"))),
                "status", "success")));
        route("POST", "/register-mirodor-device", c -> {
            Map<String, Object> body = c.json();
            String deviceId = str(body, "device_id");
            if (deviceId == null) {
                return error(400, "device_id is required");
            }
            Map<String, Object> existing = devices.get(deviceId);
            if (existing != null && !c.uid.equals(existing.get("owner_id"))) {
                return error(409, "device registered to another account");
            }
            Map<String, Object> user = users.get(c.uid);
            if (user == null) {
                return error(404, "no account");
            }
            Map<String, Object> device = existing != null ? existing : new LinkedHashMap<>();
            device.putAll(body);
            device.put("owner_id", c.uid);
            device.put("owner_name", user.get("name"));
            device.put("account_role", bool(body.get("tracking_myself")) ? "SELF" : "ADMIN");
            device.put("device_type", "MIRODOR");
            device.put("registered", true);
            device.putIfAbsent("registered_timestamp", now());
            Map<String, Object> tracker = inventory.get(deviceId);
            if (tracker != null) {
                device.put("iccid", tracker.get("iccid"));
                device.put("hw_revision", tracker.get("hw_revision"));
                if (tracker.get("subscription_id") != null && tracker.get("subscription_owner") == null) {
                    tracker.put("subscription_owner", c.uid);
                    addSubscription(c.uid, tracker);
                }
            }
            devices.put(deviceId, device);
            return noContent();
        });
        route("POST", "/edit-mirodor-device", c -> {
            String deviceId = str(c.json(), "device_id");
            if (deviceId == null || !owns(c.uid, deviceId)) {
                return error(404, "no such device on this account");
            }
            for (Map.Entry<String, Object> entry : c.json().entrySet()) {
                if (entry.getValue() != null) {
                    devices.get(deviceId).put(entry.getKey(), entry.getValue());
                }
            }
            return noContent();
        });
        route("POST", "/delete-mirodor-device", c -> {
            String deviceId = str(c.json(), "device_id");
            if (deviceId == null || !owns(c.uid, deviceId)) {
                return error(404, "no such device on this account");
            }
            removeDevice(deviceId);
            return noContent();
        });
        route("POST", "/firmware-version-check", c -> {
            String deviceId = str(c.json(), "device_id");
            if (deviceId == null || !canSee(c.uid, deviceId)) {
                return error(404, "no such device on this account");
            }
            devices.get(deviceId).put("fw_info", c.json().get("fw_info"));
            return noContent();
        });
        route("POST", "/publish-device-location", c -> {
            Map<String, Object> body = c.json();
            Map<String, Object> point = obj("latitude", body.get("latitude"), "longitude", body.get("longitude"),
                    "accuracy", body.get("accuracy"), "timestamp", num(body.get("timestamp"), now()),
                    "battery_level", body.get("battery_level"), "reported_by", c.uid);
            if (str(body, "device_id") != null) {
                locations.computeIfAbsent(str(body, "device_id"), k -> new ArrayList<>()).add(point);
            }
            for (Object connected : list(body.get("ble_connected_devices"))) {
                Map<String, Object> ble = cast(connected);
                Map<String, Object> relayed = new LinkedHashMap<>(point);
                relayed.put("battery_level", ble.get("battery_level"));
                relayed.put("connected_to", c.uid);
                locations.computeIfAbsent(str(ble, "device_id"), k -> new ArrayList<>()).add(relayed);
            }
            return noContent();
        });
        route("GET", "/get-devices-location", c -> {
            String only = c.query.get("device_id");
            List<Object> list = new ArrayList<>();
            for (Object device : trackingDevices(c.uid, false, true)) {
                Map<String, Object> d = cast(device);
                String deviceId = str(d, "device_id");
                List<Map<String, Object>> points = locations.get(deviceId);
                if ((only != null && !only.isEmpty() && !only.equals(deviceId)) || points == null || points.isEmpty()) {
                    continue;
                }
                list.add(deviceLocation(d, points.get(points.size() - 1)));
            }
            return ok(obj("devices", list, "status", "success"));
        });
        route("GET", "/get-device-location-history", c -> {
            String deviceId = c.query.get("device_id");
            if (deviceId == null || !canSee(c.uid, deviceId)) {
                return error(404, "no such device on this account");
            }
            long since = now() - num(c.query.get("since_days"), 1) * 24L * 3600_000L;
            return ok(obj("history", history(deviceId, since), "status", "success"));
        });
        route("POST", "/notify-watcher-connection-state", c -> {
            Map<String, Object> body = c.json();
            String deviceId = str(body, "device_id");
            if (deviceId == null || !canSee(c.uid, deviceId)) {
                return error(404, "no such device on this account");
            }
            Map<String, Object> device = devices.get(deviceId);
            device.put("connection_state", body.get("connection_state"));
            device.put("connected_to_account_id", "CONNECTED".equals(body.get("connection_state")) ? c.uid : null);
            device.put("battery_level", body.get("device_battery_level"));
            for (String watcher : watchersOf(deviceId)) {
                if (!c.uid.equals(watcher)) {
                    notifyUser(watcher, "TRACKING_DEVICE_BLE_CONNECTION", device.get("device_name") + " is " + body.get("connection_state"), deviceId);
                }
            }
            return noContent();
        });
        route("GET", "/get-notification-history", c -> {
            List<Map<String, Object>> all = notifications.getOrDefault(c.uid, Collections.emptyList());
            int limit = (int) num(c.query.get("limit"), all.size());
            return ok(obj("message", obj("history", new ArrayList<>(all.subList(0, Math.min(limit, all.size())))), "status", "success"));
        });
        route("POST", "/remote-log", c -> {
            remoteLogs.computeIfAbsent(c.uid, k -> new ArrayList<>()).addAll(list(c.json().get("entries")));
            return noContent();
        });
        route("POST", "/support-steps", c -> {
            supportReports.computeIfAbsent(c.uid, k -> new ArrayList<>()).add(c.body);
            return noContent();
        });
        route("POST", "/support-chat-result", c -> {
            supportReports.computeIfAbsent(c.uid, k -> new ArrayList<>()).add(c.body);
            return noContent();
        });
        route("POST", "/deactivate-plan", c -> {
            String tier = str(c.json(), "id");
            Map<String, Object> user = users.get(c.uid);
            boolean removed = false;
            if (user != null && tier != null && "DEACTIVATE".equals(str(c.json(), "action"))) {
                for (Object s : list(user.get("subscriptions"))) {
                    removed |= list(((Map<?, ?>) s).get("service_tiers")).remove(tier);
                }
            }
            return removed ? noContent() : error(404, "no such plan on this account");
        });

        // ---- per-device settings and states
        route("POST", "/device/([^/]+)/sos-settings", c -> {
            if (!owns(c.uid, c.param(0))) {
                return error(404, "no such device on this account");
            }
            sosSettings.put(c.param(0), c.json());
            return ok(obj("message", c.json()));
        });
        route("POST", "/device/([^/]+)/user-configuration", c -> {
            if (!owns(c.uid, c.param(0))) {
                return error(404, "no such device on this account");
            }
            Map<String, Object> config = deviceConfigs.computeIfAbsent(c.param(0), k -> new LinkedHashMap<>());
            for (Map.Entry<String, Object> entry : c.json().entrySet()) {
                if (entry.getValue() != null) {
                    config.put(entry.getKey(), entry.getValue());
                }
            }
            config.put("device_id", c.param(0));
            config.put("changes_pending", true);
            return ok(obj("message", config, "status", "success"));
        });
        route("GET", "/device/([^/]+)/configuration", c -> {
            if (!canSee(c.uid, c.param(0))) {
                return error(404, "no such device on this account");
            }
            Map<String, Object> config = deviceConfigs.get(c.param(0));
            return config == null ? error(404, "no configuration stored") : ok(obj("message", config, "status", "success"));
        });
        route("POST", "/device/([^/]+)/remote-state/(activate|ack|disable)", this::remoteState);
        route("GET", "/device/([^/]+)/remote-state", c -> {
            if (!canSee(c.uid, c.param(0))) {
                return error(404, "no such device on this account");
            }
            return ok(obj("status", "success", "states",
                    new ArrayList<Object>(alertStates.getOrDefault(c.param(0), Collections.emptyMap()).values())));
        });
        route("POST", "/device/([^/]+)/emergency-mode/(activate|cancel)", this::emergencyMode);
        route("POST", "/device/([^/]+)/emergency-profile", c -> {
            if (!owns(c.uid, c.param(0))) {
                return error(404, "no such device on this account");
            }
            // An update changes the fields it sends and keeps the others.
            Map<String, Object> profile = cast(devices.get(c.param(0)).computeIfAbsent("emergency_profile", k -> new LinkedHashMap<>()));
            profile.putAll(c.json());
            return noContent();
        });

        // ---- care team
        route("GET", "/get-care-team-members", c -> {
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> member : careTeam.values()) {
                if (c.uid.equals(member.get("admin_user_id"))) {
                    members.add(careTeamMember(member));
                }
            }
            return ok(obj("care_team_members", members, "status", "success"));
        });
        route("POST", "/create-care-team-member", c -> {
            String phone = str(c.json(), "care_team_member_phone_number");
            if (phone == null || phone.isEmpty()) {
                return error(400, "phone number is required");
            }
            Map<String, Object> member = obj("care_team_member_id", nextId(), "admin_user_id", c.uid,
                    "phone_number", phone, "care_team_user_id", "", "role", "WATCHER", "devices", new ArrayList<>());
            List<Object> ids = list(c.json().get("device_ids"));
            for (Object id : ids) {
                if (!owns(c.uid, String.valueOf(id))) {
                    return error(404, "no such device on this account: " + id);
                }
            }
            careTeam.put((Long) member.get("care_team_member_id"), member);
            associate(member, ids);
            return noContent();
        });
        route("POST", "/associate-care-team-member", c -> {
            Map<String, Object> member = careTeam.get(num(c.json().get("care_member_team_id"), -1));
            if (member == null || !c.uid.equals(member.get("admin_user_id"))) {
                return error(404, "no such care team member");
            }
            associate(member, list(c.json().get("device_ids")));
            return noContent();
        });
        route("POST", "/disassociate-care-team-member", c -> {
            List<Object> ids = list(c.json().get("care_team_member_association_ids"));
            for (Map<String, Object> member : careTeam.values()) {
                if (c.uid.equals(member.get("admin_user_id"))) {
                    list(member.get("devices")).removeIf(a -> ids.contains(((Map<?, ?>) a).get("care_team_member_association_id")));
                }
            }
            return noContent();
        });
        route("POST", "/delete-care-team-member", c -> {
            long id = num(c.json().get("care_team_member_id"), -1);
            Map<String, Object> member = careTeam.get(id);
            if (member == null || !c.uid.equals(member.get("admin_user_id"))) {
                return error(404, "no such care team member");
            }
            careTeam.remove(id);
            return noContent();
        });
        route("POST", "/respond-invite", c -> {
            String deviceId = str(c.json(), "device_id");
            String response = str(c.json(), "response");
            Map<String, Object> user = users.get(c.uid);
            String phone = user == null ? null : str(user, "phone_number");
            for (Map<String, Object> member : careTeam.values()) {
                if (phone == null || !phone.equals(member.get("phone_number"))) {
                    continue;
                }
                for (Object association : list(member.get("devices"))) {
                    Map<String, Object> a = cast(association);
                    if (deviceId != null && deviceId.equals(a.get("device_id")) && "PENDING".equals(a.get("status"))) {
                        a.put("status", "ACCEPTED".equalsIgnoreCase(response) ? "ACCEPTED" : "REJECTED");
                        member.put("care_team_user_id", c.uid);
                        notifyUser(str(member, "admin_user_id"), "CARE_MEMBER_INVITE_RESPONSE",
                                user.get("name") + " " + a.get("status").toString().toLowerCase() + " the invitation", deviceId);
                        return noContent();
                    }
                }
            }
            return error(404, "no pending invitation for this device");
        });

        // ---- trusted places
        route("GET", "/get-trusted-places", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> place : places.values()) {
                boolean mine = c.uid.equals(place.get("owner_id"));
                boolean shared = false;
                for (Object a : list(place.get("associated_devices"))) {
                    shared |= canSee(c.uid, str(cast(a), "device_id"));
                }
                if (mine || shared) {
                    Map<String, Object> copy = new LinkedHashMap<>(place);
                    copy.put("is_owner", mine);
                    list.add(copy);
                }
            }
            return ok(obj("trusted_places", list, "status", "success"));
        });
        route("POST", "/create-trusted-place", c -> {
            Map<String, Object> body = c.json();
            if (body.get("latitude") == null || body.get("longitude") == null || str(body, "name") == null) {
                return error(400, "name, latitude and longitude are required");
            }
            long id = nextId();
            Map<String, Object> user = users.get(c.uid);
            Map<String, Object> place = obj("address", body.get("address"), "latitude", body.get("latitude"),
                    "longitude", body.get("longitude"), "name", body.get("name"),
                    "radius", body.get("radius") == null ? 100L : body.get("radius"), "trusted_place_id", id,
                    "type", body.get("type") == null ? "OTHER" : body.get("type"), "associated_devices", new ArrayList<>(),
                    "owner_name", user == null ? "" : user.get("name"), "is_owner", true, "owner_id", c.uid,
                    "associated_ap_ssid", null, "associated_ap_pass_hash", null, "associated_ap_invalid", null,
                    "associated_ap_strict_mode", null, "wifi_mode_sensitivity", null,
                    "wifi_mode_rssi_disconnect_limit", null, "wifi_mode_rssi_connect_limit", null);
            places.put(id, place);
            return ok(obj("trusted_place_id", id, "status", "success"));
        });
        route("POST", "/edit-trusted-place", c -> {
            Map<String, Object> place = ownedPlace(c);
            if (place == null) {
                return error(404, "no such trusted place");
            }
            for (String key : new String[]{"name", "longitude", "latitude", "radius", "address", "type"}) {
                if (c.json().get(key) != null) {
                    place.put(key, c.json().get(key));
                }
            }
            return noContent();
        });
        route("POST", "/delete-trusted-place", c -> {
            Map<String, Object> place = ownedPlace(c);
            if (place == null) {
                return error(404, "no such trusted place");
            }
            places.remove(num(place.get("trusted_place_id"), -1));
            return noContent();
        });
        route("POST", "/associate-trusted-place", c -> {
            Map<String, Object> place = ownedPlace(c);
            String deviceId = str(c.json(), "device_id");
            if (place == null || deviceId == null || !canSee(c.uid, deviceId)) {
                return error(404, "no such trusted place or device");
            }
            List<Object> associated = list(place.get("associated_devices"));
            associated.removeIf(a -> deviceId.equals(((Map<?, ?>) a).get("device_id")));
            Map<String, Object> device = devices.get(deviceId);
            associated.add(obj("device_name", device.get("device_name") == null ? "" : device.get("device_name"),
                    "device_id", deviceId, "device_type", device.get("device_type"), "notification_settings", new ArrayList<>()));
            return noContent();
        });
        route("POST", "/disassociate-trusted-place", c -> {
            Map<String, Object> place = ownedPlace(c);
            String deviceId = str(c.json(), "device_id");
            if (place == null || deviceId == null) {
                return error(404, "no such trusted place");
            }
            list(place.get("associated_devices")).removeIf(a -> deviceId.equals(((Map<?, ?>) a).get("device_id")));
            return noContent();
        });
        route("POST", "/edit-notification-settings-trusted-place", c -> {
            Map<String, Object> place = placeVisibleTo(c);
            String deviceId = str(c.json(), "device_id");
            if (place == null) {
                return error(404, "no such trusted place");
            }
            for (Object a : list(place.get("associated_devices"))) {
                Map<String, Object> association = cast(a);
                if (deviceId != null && deviceId.equals(association.get("device_id"))) {
                    association.put("notification_settings", list(c.json().get("settings")));
                    return noContent();
                }
            }
            return error(404, "device not associated with this place");
        });
        route("POST", "/set-trusted-place-associated-ap", c -> {
            Map<String, Object> place = ownedPlace(c);
            if (place == null) {
                return error(404, "no such trusted place");
            }
            place.put("associated_ap_ssid", c.json().get("associated_ap_ssid"));
            place.put("associated_ap_pass_hash", c.json().get("associated_ap_pass_hash"));
            place.put("associated_ap_strict_mode", c.json().get("associated_ap_strict_type"));
            place.put("wifi_mode_sensitivity", c.json().get("wifi_ap_mode_sensitivity"));
            place.put("associated_ap_invalid", false);
            return ok(obj("status", "success"));
        });

        // ---- planned trips
        route("GET", "/planned-trips", c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> trip : trips.values()) {
                if (c.uid.equals(trip.get("user_id")) || canSee(c.uid, str(trip, "device_id"))) {
                    list.add(trip);
                }
            }
            return ok(obj("planned_trips", list));
        });
        route("POST", "/planned-trips", c -> {
            Map<String, Object> body = c.json();
            String deviceId = str(body, "device_id");
            if (deviceId == null || !canSee(c.uid, deviceId) || body.get("start_place_id") == null) {
                return error(400, "a device of this account and a start place are required");
            }
            long id = body.get("id") == null ? nextId() : num(body.get("id"), nextId());
            Map<String, Object> trip = trips.get(id);
            if (trip != null && !c.uid.equals(trip.get("user_id"))) {
                return error(404, "no such trip");
            }
            if (trip == null) {
                trip = obj("id", id, "created_timestamp", now(), "user_id", c.uid, "active_till", null,
                        "allow_watcher_user_ids", new ArrayList<>());
                trips.put(id, trip);
            }
            trip.put("updated_timestamp", now());
            for (String key : new String[]{"device_id", "start_place_id", "finish_place_id", "duration", "update_frequency",
                    "eta_reminder", "commute_type", "way_points"}) {
                trip.put(key, body.get(key));
            }
            return noContent();
        });
        route("DELETE", "/planned-trips/([0-9]+)", c -> {
            Map<String, Object> trip = trips.get(Long.parseLong(c.param(0)));
            if (trip == null || !c.uid.equals(trip.get("user_id"))) {
                return error(404, "no such trip");
            }
            trips.remove(Long.parseLong(c.param(0)));
            return noContent();
        });
    }

    // ------------------------------------------------------------------ endpoint bodies

    private void rememberPhone(String uid, Map<String, Object> body) {
        String phoneAccId = str(body, "phone_acc_id");
        if (phoneAccId == null) {
            return;
        }
        Map<String, Object> phone = obj("user_id", uid, "phone_acc_id", phoneAccId, "fcm_token", body.get("fcm_token"),
                "phone_OS", body.get("phone_OS"), "phone_lang", body.get("phone_lang"), "phone_timezone", body.get("phone_timezone"));
        phones.put(phoneAccId, phone);
    }

    private void deleteAccount(String uid) {
        users.remove(uid);
        settings.remove(uid);
        notifications.remove(uid);
        phones.values().removeIf(p -> uid.equals(p.get("user_id")));
        List<String> owned = new ArrayList<>();
        for (Map<String, Object> device : devices.values()) {
            if (uid.equals(device.get("owner_id"))) {
                owned.add(str(device, "device_id"));
            }
        }
        owned.forEach(this::removeDevice);
        careTeam.values().removeIf(m -> uid.equals(m.get("admin_user_id")) || uid.equals(m.get("care_team_user_id")));
        places.values().removeIf(p -> uid.equals(p.get("owner_id")));
        trips.values().removeIf(t -> uid.equals(t.get("user_id")));
        for (Map<String, Object> tracker : inventory.values()) {
            if (uid.equals(tracker.get("subscription_owner"))) {
                tracker.put("subscription_owner", null);
            }
        }
        // The sign-in account is disabled until the deletion completes, as the real service does.
        AuthProjectStandIn.disableUser(uid);
    }

    private void removeDevice(String deviceId) {
        devices.remove(deviceId);
        sosSettings.remove(deviceId);
        deviceConfigs.remove(deviceId);
        alertStates.remove(deviceId);
        emergencyModes.remove(deviceId);
        locations.remove(deviceId);
        for (Map<String, Object> member : careTeam.values()) {
            list(member.get("devices")).removeIf(a -> deviceId.equals(((Map<?, ?>) a).get("device_id")));
        }
        for (Map<String, Object> place : places.values()) {
            list(place.get("associated_devices")).removeIf(a -> deviceId.equals(((Map<?, ?>) a).get("device_id")));
        }
        trips.values().removeIf(t -> deviceId.equals(t.get("device_id")));
    }

    private Reply requestChange(Call c, String kind, String newValue) {
        if (!users.containsKey(c.uid)) {
            return error(404, "no account");
        }
        if (newValue == null || newValue.isEmpty()) {
            return error(400, "a new value is required");
        }
        String code = code();
        pendingChanges.put(c.uid + "/" + kind, new String[]{newValue, code});
        outbox.put(newValue, code);
        return noContent();
    }

    private Reply validateChange(Call c, String kind, String field) {
        String[] pending = pendingChanges.get(c.uid + "/" + kind);
        String code = str(c.json(), "verification_code");
        boolean valid = pending != null && pending[1].equals(code);
        if (valid) {
            pendingChanges.remove(c.uid + "/" + kind);
            users.get(c.uid).put(field, pending[0]);
            if ("email".equals(kind)) {
                // The confirmed address is also the one the user signs in with from now on.
                AuthProjectStandIn.updateEmail(c.uid, pending[0]);
            }
        }
        return ok(obj("valid", valid, "status", valid ? "success" : "invalid"));
    }

    private Map<String, Object> trackerByIccid(String iccid) {
        for (Map<String, Object> tracker : inventory.values()) {
            if (iccid != null && iccid.equals(tracker.get("iccid"))) {
                return tracker;
            }
        }
        return null;
    }

    private void addSubscription(String uid, Map<String, Object> tracker) {
        Map<String, Object> user = users.get(uid);
        if (user == null) {
            return;
        }
        List<Object> subscriptions = list(user.get("subscriptions"));
        for (Object s : subscriptions) {
            if (tracker.get("subscription_id").equals(((Map<?, ?>) s).get("subscription_id"))) {
                return;
            }
        }
        subscriptions.add(obj("subscription_id", tracker.get("subscription_id"), "is_gift", false, "is_pet", false,
                "service_tiers", new ArrayList<>(Collections.singletonList("basic"))));
        user.put("subscriptions", subscriptions);
    }

    private static String mask(String value) {
        if (value == null || value.length() < 4) {
            return value;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            masked.append(i < 2 || i >= value.length() - 2 || ch == '@' || ch == '.' ? ch : '*');
        }
        return masked.toString();
    }

    private List<Object> trackingDevices(String uid, boolean invitations, boolean linked) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> device : devices.values()) {
            String deviceId = str(device, "device_id");
            if (uid.equals(device.get("owner_id"))) {
                list.add(device);
                continue;
            }
            String status = careTeamStatus(uid, deviceId);
            if (linked && status.equals("ACCEPTED")) {
                Map<String, Object> copy = new LinkedHashMap<>(device);
                copy.put("account_role", "WATCHER");
                list.add(copy);
            } else if (invitations && status.equals("PENDING")) {
                Map<String, Object> owner = users.get(str(device, "owner_id"));
                list.add(obj("device_id", deviceId, "device_name", device.get("device_name"),
                        "avatar_url", device.get("avatar_url"), "account_role", "WATCHER", "device_type", "INVITATION",
                        "inviter_user_name", owner == null ? null : owner.get("name"),
                        "inviter_user_photo_url", owner == null ? null : owner.get("photo_url"),
                        "registered", true, "owner_id", device.get("owner_id")));
            }
        }
        return list;
    }

    private Map<String, Object> deviceLocation(Map<String, Object> device, Map<String, Object> point) {
        String connectedTo = str(point, "connected_to");
        Map<String, Object> connectedUser = connectedTo == null ? null : users.get(connectedTo);
        long timestamp = num(point.get("timestamp"), now());
        List<Object> current = new ArrayList<>();
        for (Map<String, Object> place : places.values()) {
            if (distanceMeters(point, place) <= num(place.get("radius"), 100)) {
                current.add(obj("trusted_place_id", place.get("trusted_place_id"), "name", place.get("name"),
                        "latitude", place.get("latitude"), "longitude", place.get("longitude"), "radius", place.get("radius"),
                        "associated_ap_ssid", place.get("associated_ap_ssid"), "type", place.get("type")));
            }
        }
        Object battery = point.get("battery_level");
        return obj("connected_to_account_id", connectedTo, "connected_to_name", connectedUser == null ? null : connectedUser.get("name"),
                "connected_to_phone_account_id", null, "battery_level", battery == null ? null : String.valueOf(battery),
                "device_id", device.get("device_id"), "latitude", point.get("latitude"), "accuracy", point.get("accuracy"),
                "device_type", device.get("device_type"), "location_description", null,
                "connected_to_phone_number", connectedUser == null ? null : connectedUser.get("phone_number"),
                "connected_to_photo_url", connectedUser == null ? null : connectedUser.get("photo_url"),
                "device_name", device.get("device_name") == null ? "" : device.get("device_name"),
                "location_age", Math.max(0L, (now() - timestamp) / 1000L), "longitude", point.get("longitude"),
                "timestamp", timestamp, "location_timestamp", timestamp, "bit_info", bitInfo(device),
                "current_safe_zone", current.isEmpty() ? null : obj("id", String.valueOf(((Map<?, ?>) current.get(0)).get("trusted_place_id")),
                        "name", ((Map<?, ?>) current.get(0)).get("name")),
                "current_trusted_places", current, "moving_in_vehicle", null, "connected_ap_ssid", null,
                "overheated", false, "is_low_accuracy", num(point.get("accuracy"), 0) > 500,
                "last_refresh_request_timestamp", null, "sos_alert_mode_active", null,
                "emergency_mode", emergencyModes.get(str(device, "device_id")));
    }

    /**
     * The tracker's firmware as last reported (firmware-version-check: one version per module, "app",
     * "wifi" and "cellular"), or null while none was; the backend does not follow the tracker's state
     * machine, so its state is UNKNOWN.
     */
    private static Map<String, Object> bitInfo(Map<String, Object> device) {
        if (!(device.get("fw_info") instanceof List)) {
            return null;
        }
        Map<String, Object> versions = new HashMap<>();
        for (Object module : list(device.get("fw_info"))) {
            Map<String, Object> m = cast(module);
            versions.put(str(m, "module"), m.get("version"));
        }
        return obj("mqtt_connected", null, "fw_app", versions.get("app"), "stationary_allowed_till", null,
                "stationary", null, "stationary_changed_time", null, "mqtt_connected_changed_time", null,
                "fw_wifi", versions.get("wifi"), "fw_cellular", versions.get("cellular"), "bit_state", "UNKNOWN");
    }

    /** Sends a remote_state_change push with the alert's new state to every watcher of the tracker but the one who made the change. */
    private void pushRemoteState(String byUid, String deviceId, Map<String, Object> state) {
        String data = json.toJson(obj("device_id", deviceId, "change_type", "tracking_device_changed",
                "change_reason", "remote_state_change", "remote_state_update", true, "remote_state", state));
        for (String watcher : watchersOf(deviceId)) {
            if (watcher != null && !watcher.equals(byUid)) {
                Map<String, String> push = new LinkedHashMap<>();
                push.put("push_notif_data", data);
                pushes.computeIfAbsent(watcher, k -> new ArrayList<>()).add(push);
            }
        }
    }

    private static double distanceMeters(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians(((Number) a.get("latitude")).doubleValue());
        double lat2 = Math.toRadians(((Number) b.get("latitude")).doubleValue());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(((Number) b.get("longitude")).doubleValue() - ((Number) a.get("longitude")).doubleValue());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000.0 * Math.asin(Math.sqrt(h));
    }

    /** Points since the given time, split into segments wherever 30 minutes pass without one; newest first, as the timeline reads them. */
    private List<Object> history(String deviceId, long since) {
        List<Object> segments = new ArrayList<>();
        List<Object> points = new ArrayList<>();
        long first = 0;
        long last = 0;
        for (Map<String, Object> point : locations.getOrDefault(deviceId, Collections.emptyList())) {
            long timestamp = num(point.get("timestamp"), 0);
            if (timestamp < since) {
                continue;
            }
            if (!points.isEmpty() && timestamp - last > 30L * 60_000L) {
                segments.add(0, segment(points, first, last));
                points = new ArrayList<>();
            }
            if (points.isEmpty()) {
                first = timestamp;
            }
            last = timestamp;
            points.add(0, obj("accuracy", point.get("accuracy"), "latitude", point.get("latitude"),
                    "longitude", point.get("longitude"), "timestamp", timestamp));
        }
        if (!points.isEmpty()) {
            segments.add(0, segment(points, first, last));
        }
        return segments;
    }

    private static Map<String, Object> segment(List<Object> points, long first, long last) {
        return obj("connected_to", new ArrayList<>(), "place", null, "points", points,
                "time_since", first, "time_to", last, "type", points.size() > 1 ? "IN_TRANSIT" : "STATIONARY");
    }

    private Reply remoteState(Call c) {
        String deviceId = c.param(0);
        if (!canSee(c.uid, deviceId)) {
            return error(404, "no such device on this account");
        }
        Map<String, Object> body = c.json();
        String mode = str(body, "mode");
        if (mode == null) {
            return error(400, "mode is required");
        }
        Map<String, Map<String, Object>> states = alertStates.computeIfAbsent(deviceId, k -> new LinkedHashMap<>());
        Map<String, Object> state = states.get(mode);
        switch (c.param(1)) {
            case "activate":
                state = obj("device_id", deviceId, "status", bool(body.get("delivered")) ? "DELIVERED" : "ACTIVATED",
                        "mode", mode, "alert_id", num(body.get("alert_id"), nextId()), "disabled_at", 0L,
                        "activated_at", num(body.get("timestamp"), now()),
                        "delivered_at", bool(body.get("delivered")) ? now() : 0L, "acknowledged_at", 0L,
                        "timeout", body.get("timeout"), "origin_app_instance_id", null, "origin_user_id", c.uid);
                states.put(mode, state);
                pushRemoteState(c.uid, deviceId, state);
                return noContent();
            case "ack":
                if (state == null || num(state.get("alert_id"), -1) != num(body.get("alert_id"), -2)) {
                    return error(404, "no such alert");
                }
                state.put("status", "ACKNOWLEDGED");
                state.put("acknowledged_at", num(body.get("timestamp"), now()));
                pushRemoteState(c.uid, deviceId, state);
                return noContent();
            default:
                if (state == null) {
                    return error(404, "no such alert");
                }
                state.put("status", "DISABLED");
                state.put("disabled_at", now());
                if (bool(body.get("delivered"))) {
                    state.put("delivered_at", now());
                }
                pushRemoteState(c.uid, deviceId, state);
                return noContent();
        }
    }

    private Reply emergencyMode(Call c) {
        String deviceId = c.param(0);
        if (!canSee(c.uid, deviceId)) {
            return error(404, "no such device on this account");
        }
        String pin = str(c.json(), "pin");
        Map<String, Object> current = emergencyModes.get(deviceId);
        if (c.param(1).equals("activate")) {
            if (current != null && "ACTIVATED".equals(current.get("status"))) {
                return error(409, "emergency mode is already active");
            }
            emergencyModes.put(deviceId, obj("activated_at", now(), "activated_by", c.uid, "alarm_id", Long.toString(nextId()),
                    "contacts", new ArrayList<>(), "device_id", deviceId, "disabled_at", 0L, "pin", pin,
                    "psap_contacted_at", 0L, "status", "ACTIVATED", "updated_by", c.uid));
            if (bool(c.json().get("notify_care_team"))) {
                for (String watcher : watchersOf(deviceId)) {
                    notifyUser(watcher, "emergency_mode", "Emergency mode activated", deviceId);
                }
            }
            return noContent();
        }
        if (current == null || !"ACTIVATED".equals(current.get("status"))) {
            return error(404, "emergency mode is not active");
        }
        if (current.get("pin") != null && !current.get("pin").equals(pin)) {
            return error(403, "wrong PIN");
        }
        current.put("status", "DISABLED");
        current.put("disabled_at", now());
        current.put("updated_by", c.uid);
        return noContent();
    }

    private Map<String, Object> careTeamMember(Map<String, Object> member) {
        String userId = str(member, "care_team_user_id");
        Map<String, Object> user = userId == null ? null : users.get(userId);
        List<Object> devicesOut = new ArrayList<>();
        for (Object association : list(member.get("devices"))) {
            Map<String, Object> a = cast(association);
            Map<String, Object> device = devices.get(str(a, "device_id"));
            devicesOut.add(obj("care_team_member_association_id", a.get("care_team_member_association_id"),
                    "device_name", device == null ? null : device.get("device_name"), "device_id", a.get("device_id"),
                    "device_avatar_url", device == null ? null : device.get("avatar_url"), "status", a.get("status")));
        }
        return obj("care_team_user_photo_url", user == null ? null : user.get("photo_url"), "role", member.get("role"),
                "admin_user_id", member.get("admin_user_id"), "care_team_member_id", member.get("care_team_member_id"),
                "care_team_user_id", userId == null ? "" : userId,
                "care_team_user_name", user == null ? member.get("phone_number") : user.get("name"), "devices", devicesOut);
    }

    private void associate(Map<String, Object> member, List<Object> deviceIds) {
        List<Object> associations = list(member.get("devices"));
        for (Object id : deviceIds) {
            String deviceId = String.valueOf(id);
            boolean present = false;
            for (Object a : associations) {
                present |= deviceId.equals(((Map<?, ?>) a).get("device_id"));
            }
            if (!present && devices.containsKey(deviceId)) {
                associations.add(obj("care_team_member_association_id", nextId(), "device_id", deviceId, "status", "PENDING"));
                for (Map.Entry<String, Map<String, Object>> user : users.entrySet()) {
                    if (member.get("phone_number").equals(user.getValue().get("phone_number"))) {
                        notifyUser(user.getKey(), "CARE_MEMBER_INVITED", "You were invited to a care team", deviceId);
                    }
                }
            }
        }
        member.put("devices", associations);
    }

    private Map<String, Object> ownedPlace(Call c) {
        Map<String, Object> place = places.get(num(c.json().get("trusted_place_id"), -1));
        return place != null && c.uid.equals(place.get("owner_id")) ? place : null;
    }

    private Map<String, Object> placeVisibleTo(Call c) {
        Map<String, Object> place = places.get(num(c.json().get("trusted_place_id"), -1));
        if (place == null) {
            return null;
        }
        if (c.uid.equals(place.get("owner_id"))) {
            return place;
        }
        for (Object a : list(place.get("associated_devices"))) {
            if (canSee(c.uid, str(cast(a), "device_id"))) {
                return place;
            }
        }
        return null;
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] firstPart(byte[] body, String contentType) {
        if (contentType == null || !contentType.startsWith("multipart/")) {
            return null;
        }
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        if (start < 0) {
            return null;
        }
        int headersEnd = text.indexOf("\r\n\r\n", start);
        int end = text.indexOf("\r\n" + boundary, headersEnd);
        if (headersEnd < 0 || end < 0) {
            return null;
        }
        return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
