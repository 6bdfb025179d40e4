/*
 * Stands in for the app's backend server (the host behind ApiUrls, paths under api/v1/): an
 * in-process HTTP server on 127.0.0.1 with in-memory state, for the tests and the start.
 *
 * Usage: Backend.shared() starts the JVM's one server and sets -Dbackend.url=http://127.0.0.1:<port>/;
 * reset() gives fresh state and fresh area APIs (BackendTest does it before each test). Each area
 * registers its routes in the constructor of its own class (AuthApi, MainApi, ...), made by one
 * line of install(); tests reach an area's state with backend.api(WalletApi.class).
 *
 * Route paths are relative to api/v1/ ("user/login/"); a path starting with "/" is relative to the
 * host ("/static/images/x.jpg"); a path ending in "*" matches every path with that prefix
 * (req.rest() is the part after it). The handler reads the request (Request) and returns a Reply.
 * A JSON reply to a device that has an encryption key is sent as
 * Base64(iv[16] + AES/CBC/PKCS5Padding(json)) under that key (Device.encrypt); raw bytes and
 * Reply.plain() replies are sent as they are.
 *
 * State shared by the areas: devices, users, tokens (sign-ins), OTPs and the maintenance switches.
 * Handlers run one at a time (synchronized on the Backend), and so do the public methods here and
 * the areas' methods that tests call, so plain maps and lists are enough.
 *
 * Class loaders: Robolectric loads test classes in a sandbox class loader. BackendTest.Runner keeps
 * the packages backend and com.google.gson out of the sandbox, so every test class and the app's
 * ApiUrls share this one server. Tests that use it must run with that runner (extend BackendTest):
 * a copy of this class in another loader would start a second server and move backend.url.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** A route's handler. Throwing Reply.Failure answers with its reply; any other exception with 500. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** The flags common/feature-maintenance/ answers ("1" = the feature works, "0" = off). */
    public static final String[] FEATURES = {"cashfree_upi", "eazy_pay", "np_upi", "money_transfer",
            "cyber_source", "ncell_data_package", "ntc_data_package", "pay_from_npr_wallet",
            "manual_payment", "cashfree_autoload_maintenance"};

    static final SecureRandom RANDOM = new SecureRandom();
    /** How replies write a time ("2024-05-01 10:20:30"; the app cuts the date and time out of it). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String API = "/api/v1/";
    private static Backend shared;

    private final HttpServer server;
    private final String url;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Object> apis = new HashMap<>();

    // Shared state (reset() makes it new).
    private final Map<String, Device> devices = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();          // purpose|to -> code
    private final Map<String, String> lastOtps = new HashMap<>();      // to -> last code
    private boolean systemMaintenance;
    private final Map<String, String> features = new LinkedHashMap<>();
    private int nextUserId;

    /** A sign-in: the token's user and the device it signed in on (null if none was named). */
    public static final class Session {
        public final User user;
        public final Device device;

        Session(User user, Device device) {
            this.user = user;
            this.device = device;
        }
    }

    /** The JVM's one server, started on first use; sets the system property backend.url to it. */
    public static synchronized Backend shared() {
        if (shared == null) {
            shared = new Backend();
            System.setProperty("backend.url", shared.url);
        }
        return shared;
    }

    private Backend() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind 127.0.0.1", e);
        }
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        // The server's dispatcher thread inherits daemon status from the thread that starts it.
        Thread starter = new Thread(server::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println("[backend] listening on " + url);
    }

    /** http://127.0.0.1:<port>/ (what backend.url is set to). */
    public String url() {
        return url;
    }

    /** Forgets every device, user, token, OTP and area record; maintenance off, all features on. */
    public synchronized void reset() {
        devices.clear();
        users.clear();
        sessions.clear();
        otps.clear();
        lastOtps.clear();
        systemMaintenance = false;
        features.clear();
        for (String f : FEATURES) features.put(f, "1");
        nextUserId = 1;
        routes.clear();
        apis.clear();
        install();
    }

    /** One line per area: each class registers its routes in its constructor. */
    private void install() {
        add(new AuthApi(this));
        add(new MainApi(this));
        add(new KycApi(this));
        add(new RechargeApi(this));
        add(new MoneyTransferApi(this));
        add(new WalletApi(this));
    }

    private void add(Object api) {
        apis.put(api.getClass(), api);
    }

    /** The area API object of this reset (for tests that look at an area's state). */
    public synchronized <T> T api(Class<T> type) {
        return type.cast(apis.get(type));
    }

    /** Registers the handler for a path relative to api/v1/ (see the top of this file). */
    public synchronized void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) throw new IllegalStateException("backend: route twice: " + path);
    }

    // ---- devices, users, tokens, OTPs (for the area APIs and the tests) ----

    /** Registers (or registers again) the device with this id and gives it a new random 16-character key. */
    public synchronized Device registerDevice(String id) {
        Device device = devices.computeIfAbsent(id, Device::new);
        device.key = randomText(16);
        return device;
    }

    public synchronized Device device(String id) {
        return id == null ? null : devices.get(id);
    }

    /** An active user with KYC "Not Submitted" and empty wallets. */
    public synchronized User addUser(String firstName, String lastName, String email, String telephone, String password) {
        User user = new User(nextUserId++);
        user.first_name = firstName;
        user.last_name = lastName;
        user.email = email;
        user.telephone = telephone;
        user.setPassword(password);
        users.add(user);
        return user;
    }

    /** The user whose email or telephone this is (case-insensitive email), or null. */
    public synchronized User findUser(String emailOrPhone) {
        if (emailOrPhone == null || emailOrPhone.isEmpty()) return null;
        for (User u : users) {
            if (u.email.equalsIgnoreCase(emailOrPhone) || u.telephone.equals(emailOrPhone)) return u;
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    public synchronized void removeUser(User user) {
        users.remove(user);
        sessions.values().removeIf(s -> s.user == user);
    }

    /** Signs the user in on the device (may be null): a new random token. */
    public synchronized String issueToken(User user, Device device) {
        String token = randomHex(40);
        sessions.put(token, new Session(user, device));
        return token;
    }

    /** The sign-in of this token, or null for an unknown one. */
    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized void revokeToken(String token) {
        sessions.remove(token);
    }

    /** Makes a random 6-digit OTP for (purpose, phone or email), replacing an earlier one, and logs it. */
    public synchronized String issueOtp(String purpose, String to) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(purpose + "|" + to, code);
        lastOtps.put(to, code);
        System.out.println("[backend] OTP " + purpose + " for " + to + ": " + code);
        return code;
    }

    /** True if the code is the one issued for (purpose, to); a matched code is used up. */
    public synchronized boolean checkOtp(String purpose, String to, String code) {
        String key = purpose + "|" + to;
        if (code == null || !code.equals(otps.get(key))) return false;
        otps.remove(key);
        return true;
    }

    /** True if the code is the one issued for (purpose, to); the code stays in force. */
    public synchronized boolean otpMatches(String purpose, String to, String code) {
        return code != null && code.equals(otps.get(purpose + "|" + to));
    }

    /** The last OTP issued to this phone or email (any purpose), or null (test hook). */
    public synchronized String lastOtp(String to) {
        return lastOtps.get(to);
    }

    // ---- maintenance (test switches) ----

    public synchronized void setSystemMaintenance(boolean on) {
        systemMaintenance = on;
    }

    public synchronized boolean systemMaintenance() {
        return systemMaintenance;
    }

    /** Switches a FEATURES flag: on = "1", off = "0". */
    public synchronized void setFeature(String name, boolean on) {
        if (!features.containsKey(name)) throw new IllegalArgumentException("backend: no feature " + name);
        features.put(name, on ? "1" : "0");
    }

    public synchronized Map<String, String> features() {
        return new LinkedHashMap<>(features);
    }

    // ---- helpers ----

    /** Random letters and digits. */
    public static String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    public static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        return sb.toString();
    }

    /** Money as the app shows it: two decimals. */
    public static BigDecimal money(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive amount the app sent, as money(); null for anything else. */
    static BigDecimal positive(String amount) {
        try {
            BigDecimal value = money(amount.trim());
            return value.signum() > 0 ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The time now, as TIME writes it. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** True if the day of a TIME-written time lies between start and end (either may be null: open). */
    static boolean within(String time, LocalDate start, LocalDate end) {
        LocalDate day = LocalDate.parse(time.substring(0, 10));
        return (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end));
    }

    // ---- the HTTP side ----

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            String full = exchange.getRequestURI().getPath();
            String path = full.startsWith(API) ? full.substring(API.length()) : full;
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                request = new Request(this, exchange, path, body);
                reply = dispatch(request);
            }
            if (reply == null) throw new IllegalStateException("no reply for " + path);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        Device to;
        synchronized (this) {
            to = request == null ? null : request.device();
        }
        byte[] out;
        String type;
        if (reply.bytes != null) {
            out = reply.bytes;
            type = reply.contentType;
        } else if (to != null && to.key != null && !reply.plain) {
            out = to.encrypt(reply.json).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            out = reply.json.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(Request request) throws Exception {
        // Like token authentication: a token the server does not know is refused on every route.
        if (request.token() != null && request.session() == null) return Reply.unauthorized();
        String path = request.path();
        Handler handler = routes.get(path);
        String best = null;
        if (handler == null) {
            for (String key : routes.keySet()) {
                if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))
                        && (best == null || key.length() > best.length())) best = key;
            }
            if (best == null) {
                System.out.println("[backend] no route for " + request.method() + " " + path);
                return Reply.error(404, "Not found.");
            }
            handler = routes.get(best);
        }
        request.rest = best == null ? "" : path.substring(best.length() - 1);
        try {
            return handler.handle(request);
        } catch (Reply.Failure f) {
            return f.reply;
        }
    }
}
