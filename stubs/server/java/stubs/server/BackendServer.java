/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 (a free
 * port) with its state in memory. It serves the endpoints that the app calls, computes each answer
 * from the request and that state, and can send the app's non-standard status codes. It never marks
 * an account as paid.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.Gson;

public class BackendServer implements AutoCloseable {

    /** The OAuth clients the app knows, with their secrets. */
    public static final Map<String, String> CLIENTS = Map.of(
            "userclient", "<USER_CLIENT_SECRET>",
            "deviceclient", "<DEVICE_CLIENT_SECRET>");

    /** Parent accounts: mail -> password. */
    public final Map<String, String> parents = new ConcurrentHashMap<>();
    /** The children of each parent account, as the app's JSON gives them (id, name, gender, …). */
    public final Map<String, List<Map<String, Object>>> children = new ConcurrentHashMap<>();
    /** How many children an account may hold: at the limit, check-pass refuses a new device (606). */
    public int childLimit = 5;
    /** How many devices an unpaid account may link; past them, check-pass answers the plan page. */
    public int freeDevices = 1;
    /** Accounts that have paid. Nothing here adds one: only a test's own call may. */
    public final Set<String> paid = new HashSet<>();
    /** Parent accounts registered and waiting for their activation. */
    public final Set<String> pending = ConcurrentHashMap.newKeySet();
    /** Child devices known to the server: devid -> parent mail. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Access tokens in force: token -> subject (parent mail or "device:" + devid). */
    public final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The hash of each module's settings (type code to hash), as syncdata/mods gives them. */
    public final Map<String, String> mods = new ConcurrentHashMap<>();
    /** The parent's contact list for the child: number to {name, allowed}. */
    public final Map<String, Object> contacts = new ConcurrentHashMap<>();
    /** Web rules: blocked addresses and categories ({"blacklist"|"webs"|… : {address: "1"|"0"}}). */
    public final Map<String, Map<String, String>> blacklist = new ConcurrentHashMap<>();
    /** The allow list: address to "1" (allowed) or "0" (taken off). */
    public final Map<String, String> whitelist = new ConcurrentHashMap<>();
    /** Exceptions by group, as the blacklist. */
    public final Map<String, Map<String, String>> exceptions = new ConcurrentHashMap<>();
    /** The device's apps as the parent ruled them: package to {allowed (1 or 0), category}. */
    public final Map<String, int[]> apps = new ConcurrentHashMap<>();
    /** The category limits ({id, categoryId, timeLimit, timeLeft}: a day's minutes and use, "[…]" for the week). */
    public final List<Map<String, Object>> categoryTimes = new CopyOnWriteArrayList<>();
    /** The breaks the parent set ({wsid, type, name, category, iniDate, endDate ("HH:mm"), activedays (0 = Sunday)}). */
    public final List<Map<String, Object>> breaks = new CopyOnWriteArrayList<>();
    /** The URL classifier's categories of each host. */
    public final Map<String, List<String>> webCategories = new ConcurrentHashMap<>();
    /** The alarms the parent set for the child ({id, alarmDate (s), alarmComment, alarmTone, repetitive, days}). */
    public final List<Map<String, Object>> alarms = new CopyOnWriteArrayList<>();
    /** Messages waiting for the parent's device. */
    public final List<String> fatherNotifications = new CopyOnWriteArrayList<>();
    /** The typed requests the device sent: their path and JSON body, in order. */
    public final List<String[]> received = new CopyOnWriteArrayList<>();
    /** The addresses that asked for a new password, in order. */
    public final List<String> recoveries = new CopyOnWriteArrayList<>();
    private final Set<String> csrfTokens = ConcurrentHashMap.newKeySet();
    /** App versions whose web service has been retired: the URL task answers "no_active_ws". */
    public final Set<String> retiredVersions = new HashSet<>();

    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** "127.0.0.1:port", the value for the app's server setting. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The web-service base that the app stores as end_point. */
    public String webService() {
        return "http://" + address() + "/ws";
    }

    /** Forgets every access token, as when they expire; refresh tokens stay good. */
    public void expireTokens() {
        accessTokens.clear();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ------------------------------------------------------------------------------------------

    /** One request: method, path without the service prefix, query and form fields, headers. */
    public static class Call {
        public String method;
        public String path;
        public Map<String, String> params = new LinkedHashMap<>();
        public String body;
        public String authorization;
        public String csrf;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("/$", "");
        call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        call.csrf = exchange.getRequestHeaders().getFirst("X-CSRFToken");
        parse(exchange.getRequestURI().getRawQuery(), call.params);
        try (InputStream in = exchange.getRequestBody()) {
            call.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(call.body, call.params);
        }
        Answer answer;
        try {
            answer = route(call);
        } catch (RuntimeException e) {
            answer = new Answer(500, "{\"error\":\"" + e + "\"}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static class Answer {
        public final int code;
        public final String body;

        public Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private Answer route(Call call) {
        String path = call.path;
        if (path.endsWith("/current-url.json")) {
            return currentUrl(call);
        }
        if (path.endsWith("/ws-url")) {
            return new Answer(200, "{\"url\":\"" + webService() + "\",\"version\":\"" + call.params.getOrDefault("version", "") + "\"}");
        }
        if (path.equals("/panel/api/csrf")) {
            String csrf = UUID.randomUUID().toString();
            csrfTokens.add(csrf);
            return new Answer(200, csrf);
        }
        if (path.equals("/panel/api/password/reset")) {
            return resetPassword(call);
        }
        if (path.equals("/ws/oauth/token")) {
            return token(call);
        }
        if (path.equals("/api/web")) {
            String url = call.params.getOrDefault("url", "");
            String host = URI.create(url.contains("://") ? url : "http://" + url).getHost();
            host = host == null ? "" : host.replaceFirst("^www\\.", "");
            return new Answer(200, new Gson().toJson(Map.of("data", Map.of("categories", webCategories.getOrDefault(host, List.of())))));
        }
        if (!path.startsWith("/ws/")) {
            return new Answer(404, "");
        }
        if (path.equals("/ws/device/checkmail")) {
            return checkMail(call.params.getOrDefault("mail", "").trim().toLowerCase(), call.params.getOrDefault("devid", ""));
        }
        if (path.equals("/ws/father/checkmail")) {
            String mail = call.params.getOrDefault("mail", "").trim().toLowerCase();
            return new Answer(!mail.contains("@") ? 400 : pending.contains(mail) ? 210 : parents.containsKey(mail) ? 200 : 220, "{}");
        }
        if (path.equals("/ws/father/register")) {
            String mail = String.valueOf(json(call.body).get("mail")).trim().toLowerCase();
            if (parents.containsKey(mail) || pending.contains(mail)) {
                return new Answer(208, "{}");
            }
            pending.add(mail);
            return new Answer(200, new Gson().toJson(Map.of("mail", mail)));
        }
        if (path.equals("/ws/father/activate")) {
            Map<String, Object> params = json(call.body);
            String mail = String.valueOf(params.get("mail")).trim().toLowerCase();
            if (!pending.remove(mail)) {
                return new Answer(404, "{}");
            }
            parents.put(mail, String.valueOf(params.get("pass")));
            return new Answer(200, new Gson().toJson(Map.of("mail", mail)));
        }
        if (path.equals("/ws/device/newdevice")) {
            Map<String, Object> params = json(call.body);
            String mail = String.valueOf(params.get("mail")).trim().toLowerCase();
            if (parents.containsKey(mail)) {
                return new Answer(208, "{}");
            }
            parents.put(mail, "");
            return register(mail, params);
        }
        String subject = subject(call);
        if (subject == null) {
            return new Answer(401, "{\"error\":\"invalid_token\"}");
        }
        String endpoint = path.substring("/ws/".length());
        if (endpoint.startsWith("v1/appwl/categorytime/")) {
            String category = endpoint.substring("v1/appwl/categorytime/".length());
            return categoryTimes.stream().filter(time -> category.equals(String.valueOf(((Number) time.get("categoryId")).longValue())))
                    .findFirst().map(time -> new Answer(200, new Gson().toJson(time))).orElse(new Answer(404, ""));
        }
        switch (endpoint) {
            case "appwl":
                Map<String, Integer> categories = new LinkedHashMap<>();
                for (Object app : new Gson().fromJson(call.body, List.class)) {
                    String pkg = String.valueOf(((Map<?, ?>) app).get("pkg"));
                    categories.put(pkg, apps.computeIfAbsent(pkg, k -> new int[]{1, 0})[1]);
                }
                return new Answer(200, new Gson().toJson(categories));
            case "v1/appwl/addapp":
                String pkg = String.valueOf(json(call.body).get("pkg"));
                return new Answer(200, String.valueOf(apps.computeIfAbsent(pkg, k -> new int[]{1, 0})[1]));
            case "v1/appwl/categorytime":
                if (call.method.equals("PUT")) {
                    for (Object used : new Gson().fromJson(call.body, List.class)) {
                        Object id = ((Map<?, ?>) used).get("id");
                        categoryTimes.stream().filter(time -> time.get("id").equals(id))
                                .forEach(time -> time.put("timeLeft", ((Map<?, ?>) used).get("timeLeft")));
                    }
                    return new Answer(200, "");
                }
                return new Answer(200, new Gson().toJson(categoryTimes));
            case "device/checkcred":
                return new Answer(200, String.valueOf(checkParent(call.params.get("user"), call.params.get("pass"))));
            case "syncdata/mods":
                return new Answer(200, new Gson().toJson(mods));
            case "syncdata/alarm":
                return new Answer(200, new Gson().toJson(alarms));
            case "syncdata/contacts":
                return new Answer(200, new Gson().toJson(contacts));
            case "web/blacklist":
                return new Answer(200, new Gson().toJson(blacklist));
            case "web/whitelist":
                return new Answer(200, new Gson().toJson(whitelist));
            case "web/exceptions":
                return new Answer(200, new Gson().toJson(exceptions));
            case "father/notifications":
                String pending = new Gson().toJson(fatherNotifications);
                fatherNotifications.clear();
                return new Answer(200, pending);
            case "device/checkpass":
                return checkPass(subject, call.params.getOrDefault("devid", ""));
            case "device/register":
                return register(subject, json(call.body));
            case "device/syncall":
                String devid = String.valueOf(json(call.body).get("devid"));
                return subject.equals(devices.get(devid)) || subject.equals("device:" + devid)
                        ? new Answer(200, sync(devid)) : new Answer(601, "{}");
            case "father/checkpass":
                Map<String, Object> login = json(call.body);
                if (!subject.equals(String.valueOf(login.get("user")).trim().toLowerCase()) || !checkParent(subject, String.valueOf(login.get("pass")))) {
                    return new Answer(401, "{}");
                }
                String id = String.valueOf(login.get("id"));
                return new Answer(200, new Gson().toJson(Map.of("id", id.isEmpty() ? UUID.randomUUID().toString() : id)));
            case "father/webtoken":
                String web = UUID.randomUUID().toString();
                accessTokens.put(web, subject);
                return new Answer(200, new Gson().toJson(web));
            case "father/unlink":
                received.add(new String[]{endpoint, call.body});
                return new Answer(200, "");
            case "alarm/notif":
            case "device/event":
            case "device/confirm":
            case "device/info":
            case "device/hardware":
            case "device/sns":
            case "web/notif":
                received.add(new String[]{endpoint, call.body});
                return new Answer(200, "{}");
            default:
                return new Answer(404, "");
        }
    }

    /** 400 for what is no address, 208 for a device this account already has, 200 for another, 220 for no account. */
    private Answer checkMail(String mail, String devid) {
        if (!mail.contains("@")) {
            return new Answer(400, "{}");
        }
        if (!parents.containsKey(mail)) {
            return new Answer(220, "{}");
        }
        return new Answer(mail.equals(devices.get(devid)) ? 208 : 200, "{}");
    }

    /** The account's children, unless a new device would pass its plan or its children are at their limit. */
    private Answer checkPass(String mail, String devid) {
        List<Map<String, Object>> list = children.computeIfAbsent(mail, k -> new CopyOnWriteArrayList<>());
        boolean known = mail.equals(devices.get(devid));
        long linked = devices.values().stream().filter(mail::equals).count();
        if (!known && !paid.contains(mail) && linked >= freeDevices) {
            return new Answer(200, new Gson().toJson(Map.of("url", webService() + "/upgrade", "url_end", webService() + "/upgraded",
                    "text", "Your plan holds " + freeDevices + " device(s).", "button", "Upgrade")));
        }
        if (!known && list.size() >= childLimit) {
            return new Answer(606, "{}");
        }
        return new Answer(200, new Gson().toJson(list));
    }

    /** Links the device to the account, for the child it names (a child without an id is created), and answers the full sync. */
    @SuppressWarnings("unchecked")
    private Answer register(String mail, Map<String, Object> params) {
        Map<String, Object> device = (Map<String, Object>) params.get("device");
        Map<String, Object> child = (Map<String, Object>) params.get("child");
        List<Map<String, Object>> list = children.computeIfAbsent(mail, k -> new CopyOnWriteArrayList<>());
        if (child != null && child.get("id") == null) {
            if (list.size() >= childLimit) {
                return new Answer(606, "{}");
            }
            child.put("id", String.valueOf(list.size() + 1));
            if (params.get("photo") != null) {
                child.put("photo", params.get("photo"));
            }
            list.add(child);
        }
        String devid = String.valueOf(device.get("devId"));
        devices.put(devid, mail);
        return new Answer(200, sync(devid));
    }

    /**
     * The device's whole set-up: its key and its id on the server, its apps ("package;;;allowed;category"),
     * the modules in force, the web lists, the exceptions (address to group) and the breaks.
     */
    private String sync(String devid) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("aes", UUID.nameUUIDFromBytes(devid.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        answer.put("deviceid", String.valueOf(devid.hashCode() & 0x7fffffff));
        List<String> appList = new ArrayList<>();
        apps.forEach((pkg, rule) -> appList.add(pkg + ";;;" + rule[0] + ";" + rule[1]));
        answer.put("apps", appList);
        answer.put("mods", new ArrayList<>(mods.keySet()));
        List<String> webbl = new ArrayList<>();
        List<String> webregex = new ArrayList<>();
        blacklist.forEach((group, entries) -> entries.forEach((entry, on) -> {
            if (on.equals("1")) (group.equals("blacklist") || group.equals("webs") ? webbl : webregex).add(entry);
        }));
        answer.put("webbl", webbl);
        answer.put("webregex", webregex);
        answer.put("webwl", whitelist.entrySet().stream().filter(e -> e.getValue().equals("1")).map(Map.Entry::getKey).toArray());
        Map<String, String> webexcep = new LinkedHashMap<>();
        exceptions.forEach((group, entries) -> entries.forEach((entry, on) -> {
            if (on.equals("1")) webexcep.put(entry, group);
        }));
        answer.put("webexcep", webexcep);
        answer.put("timebreak", breaks);
        return new Gson().toJson(answer);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(String body) {
        Map<String, Object> map = new Gson().fromJson(body, Map.class);
        return map == null ? new LinkedHashMap<>() : map;
    }

    /** The panel's password reset: a fresh CSRF token, then an address the accounts hold. */
    private Answer resetPassword(Call call) {
        if (!call.method.equals("POST") || call.csrf == null || !csrfTokens.remove(call.csrf)) {
            return new Answer(403, "{}");
        }
        String mail = call.params.getOrDefault("email", "").trim().toLowerCase();
        if (!parents.containsKey(mail)) {
            return new Answer(400, "{\"email\":[\"No account uses this address.\"]}");
        }
        recoveries.add(mail);
        return new Answer(200, "{}");
    }

    private Answer currentUrl(Call call) {
        String version = call.params.getOrDefault("v", "");
        String url = retiredVersions.contains(version) ? "no_active_ws" : webService();
        return new Answer(200, "{\"url\":\"" + url + "\",\"version\":\"" + version + "\"}");
    }

    /** The OAuth token endpoint: client Basic credentials, then the password, device or refresh grant. */
    private Answer token(Call call) {
        String client = client(call.authorization);
        if (client == null) {
            return new Answer(401, "{\"error\":\"invalid_client\"}");
        }
        String subject;
        switch (call.params.getOrDefault("grant_type", "")) {
            case "password":
                String mail = call.params.getOrDefault("username", "").trim().toLowerCase();
                subject = client.equals("userclient") && checkParent(mail, call.params.get("password")) ? mail : null;
                break;
            case "device":
                String devid = call.params.getOrDefault("devid", "");
                subject = client.equals("deviceclient") && devices.containsKey(devid) ? "device:" + devid : null;
                break;
            case "refresh_token":
                subject = refreshTokens.remove(call.params.getOrDefault("refresh_token", ""));
                break;
            default:
                return new Answer(400, "{\"error\":\"unsupported_grant_type\"}");
        }
        if (subject == null) {
            return new Answer(400, "{\"error\":\"invalid_grant\"}");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, subject);
        refreshTokens.put(refresh, subject);
        return new Answer(200, "{\"access_token\":\"" + access + "\",\"token_type\":\"bearer\",\"refresh_token\":\""
                + refresh + "\",\"expires_in\":3600}");
    }

    private static String client(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return pair.length == 2 && pair[1].equals(CLIENTS.get(pair[0])) ? pair[0] : null;
    }

    /** Who the Bearer token belongs to, or null without a token in force. */
    private String subject(Call call) {
        if (call.authorization == null || !call.authorization.startsWith("Bearer ")) {
            return null;
        }
        return accessTokens.get(call.authorization.substring(7));
    }

    private boolean checkParent(String mail, String pass) {
        return mail != null && pass != null && pass.equals(parents.get(mail.trim().toLowerCase()));
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
