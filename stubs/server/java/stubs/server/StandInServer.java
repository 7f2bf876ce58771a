/*
 * Stands in for the app's server: the API behind Interfaces/IRetrofit (http://portal.example,
 * http://api.example), which cannot be reached here. A small working HTTP server on a loopback
 * port, keeping real in-memory state: accounts, login tokens, programmes and their sessions, the
 * reminders those sessions imply, submissions. Reference data (provinces, municipalities,
 * barangay health centres, designations, programme leaders, venues, chapters) is read at start
 * from stubs/server/data.json; its leaders are also the leader accounts (email and password there).
 * The app is pointed at it by the system property dormetro.server = url() (see APIService).
 */
package stubs.server;

import com.dormetro.vussan.dormetro.navigation.view.activity.UserNotificationActivity;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServer {

    /** Notification type the server sends, one per row kind of the app's notifications screen. */
    static final int INFORMATIVE = UserNotificationActivity.INFORMATIVE, SESSIONS = UserNotificationActivity.SESSIONS,
            PROGRAM_MONITORING = UserNotificationActivity.PROGRAM_MONITORING, PRE = UserNotificationActivity.PRE,
            POST = UserNotificationActivity.POST;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US);
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<Programme> programmes = new ArrayList<>();
    private final Map<String, Note> notes = new LinkedHashMap<>();
    private final List<Map<String, String>> submissions = new ArrayList<>();
    private final Map<Map<String, String>, Map<String, byte[]>> submittedFiles = new IdentityHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private interface Route {
        Object answer(Req r);
    }

    private static final class Req {
        final String path;
        final Map<String, String> p;
        final Map<String, byte[]> files;
        Account user;
        int code = 200;

        Req(String path, Map<String, String> p, Map<String, byte[]> files) {
            this.path = path;
            this.p = p;
            this.files = files;
        }
    }

    private static final class Account {
        int id, provinceId, municipalityId, healthId, designationId, leaderId;
        String name, email, phone, password, actorType;
    }

    private static final class Programme {
        int id, userId, leaderId;
        String title;
        final List<Session> sessions = new ArrayList<>();
    }

    private static final class Session {
        int id, chapterId, status;
        String chapter, date, time;
    }

    private static final class Note {
        int id, userId, type, status;
        String nType, title, body;
        LocalDateTime when;
        Programme programme;
        Session session;
    }

    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandInServer() throws IOException {
        data = JsonParser.parseString(Files.readString(
                Paths.get(System.getProperty("stubs.dir", "stubs"), "server", "data.json"))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("leaders")) {
            Map<String, String> p = new HashMap<>();
            e.getAsJsonObject().entrySet().forEach(f -> p.put(f.getKey(), f.getValue().getAsString()));
            p.put("leader_id", p.get("id"));
            newAccount(p, CONSTANTS.VALUE.ACTOR_TYPE_LEADER);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The account with that email (its fields, password and actor_type included), or null. */
    public synchronized Map<String, Object> account(String email) {
        Account a = byEmail(email);
        if (a == null) return null;
        Map<String, Object> m = details(a);
        m.put("password", a.password);
        return m;
    }

    /** Every submission received: its parameters, plus "path" and "user" (the sender's email). */
    public synchronized List<Map<String, String>> submissions() {
        return new ArrayList<>(submissions);
    }

    /** The bytes of a submission's file part (its parameter holds the file name), or null. */
    public synchronized byte[] file(Map<String, String> submission, String part) {
        return submittedFiles.getOrDefault(submission, Map.of()).get(part);
    }

    private void routes() {
        Map<String, String> keys = Map.of("provinces", "province", "municipalities", "municipality",
                "healths", "health", "designations", "designation", "leaders", "leader");
        keys.forEach((list, key) -> {
            Route answer = r -> with(status("success", list), key, items(list, "id", "name"));
            routes.put("/api/ahmapimha/get" + list, answer);
        });
        routes.put("/api/ahmapimha/getvenues", r -> with(status("success", "venues"), "data", items("venues", "id", "name")));
        routes.put("/api/ahmapimha/getcontents", r -> with(status("success", "contents"), "data", items("contents", "id", "topic", "type")));

        routes.put("/api/ahmapimha/login", r -> {
            Account a = byEmail(r.p.get("email"));
            if (a == null || !Objects.equals(a.password, r.p.get("password"))) {
                r.code = 400;
                return status("error", "Invalid email or password");
            }
            byte[] bytes = new byte[20];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) token.append(String.format("%02x", b));
            tokens.put(token.toString(), a);
            Map<String, Object> m = with(status("success", "Logged in"), "token", token.toString());
            return with(m, "actor_type", a.actorType);
        });
        routes.put("/api/ahmapimha/signup", r -> {
            if (byEmail(r.p.get("email")) != null) return status("exist", "The email has already been taken.");
            newAccount(r.p, CONSTANTS.VALUE.ACTOR_TYPE_FACILIATOR);
            return status("success", "Account created");
        });
        routes.put("/api/ahmapimha/recover", r -> byEmail(r.p.get("email")) != null
                ? status("success", "We have e-mailed your password reset link!")
                : status("error", "We can't find a user with that e-mail address."));
        routes.put("/api/auth/userdetail", r -> with(status("success", "User details"), "data", details(r.user)));
        routes.put("/api/auth/user/password", r -> {
            if (!Objects.equals(r.user.password, r.p.get("password")))
                return status("error", "Your current password does not match.");
            r.user.password = r.p.get("new_password");
            return status("success", "Password changed");
        });

        routes.put("/api/auth/user/program_store", r -> {
            JsonObject body = JsonParser.parseString(r.p.get("data")).getAsJsonObject();
            Programme g = new Programme();
            g.id = nextId++;
            g.userId = r.user.id;
            g.leaderId = r.user.leaderId;
            g.title = r.p.containsKey("title") ? r.p.get("title") : body.get("title").getAsString();
            if (body.has("sessions"))
                for (JsonElement e : body.getAsJsonArray("sessions")) {
                    JsonObject s = e.getAsJsonObject();
                    addSession(g, s.get("chapter_id").getAsInt(), text(s, "chapter_name"), text(s, "date"), text(s, "time"));
                }
            programmes.add(g);
            return status("success", "Program saved");
        });
        routes.put("/api/auth/user/faciliator_schedule", r -> {
            List<Object> list = new ArrayList<>();
            for (Programme g : visible(r.user)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("program_id", g.id);
                m.put("program_title", g.title);
                m.put("program_date", g.sessions.isEmpty() ? "" : sorted(g).get(0).date);
                m.put("data", g.sessions.stream().map(s -> sessionJson(g, s)).toList());
                list.add(m);
            }
            return with(status("success", "Programs"), "data", list);
        });
        routes.put("/api/auth/user/leader_program", r -> with(status("success", "Programs"), "data",
                visible(r.user).stream().map(g -> with(with(new LinkedHashMap<>(), "id", g.id), "title", g.title)).toList()));
        routes.put("/api/auth/user/program_update", r -> {
            Programme g = programme(r);
            if (g == null) return status("error", "Program not found");
            g.title = r.p.get("title");
            return status("success", "Program updated");
        });
        routes.put("/api/auth/user/program_delete", r -> {
            Programme g = programme(r);
            if (g == null) return status("error", "Program not found");
            programmes.remove(g);
            return status("success", "Program deleted");
        });
        routes.put("/api/auth/user/program_schedule_store", r -> {
            Programme g = find(visible(r.user), num(r.p.get("program_id")));
            if (g == null) return status("error", "Program not found");
            int chapter = num(r.p.get("chapter_id"));
            if (g.sessions.stream().anyMatch(s -> s.chapterId == chapter))
                return status("exist", "Session already exists for this program");
            Session s = addSession(g, chapter, null, r.p.get("date"), r.p.get("time"));
            return with(status("success", "Session added"), "data", sessionJson(g, s));
        });
        routes.put("/api/auth/user/schedule_update", r -> {
            for (Programme g : visible(r.user))
                for (Session s : g.sessions)
                    if (s.id == num(r.p.get("id"))) {
                        s.status = num(r.p.get("status"));
                        s.chapterId = num(r.p.get("chapter_id"));
                        s.chapter = chapter(s.chapterId);
                        s.date = r.p.get("date");
                        s.time = r.p.get("time");
                        return with(status("success", "Session updated"), "data", sessionJson(g, s));
                    }
            return status("error", "Session not found");
        });
        routes.put("/api/auth/user/schedule_delete", r -> {
            for (Programme g : visible(r.user))
                if (g.sessions.removeIf(s -> s.id == num(r.p.get("id")))) return status("success", "Session deleted");
            return status("error", "Session not found");
        });
        routes.put("/api/auth/user/program_contents_sessionfeedback", r -> {
            Programme g = find(visible(r.user), num(r.p.get("program_id")));
            List<Object> list = new ArrayList<>();
            if (g != null)
                for (Session s : sorted(g)) {
                    Map<String, Object> m = sessionJson(g, s);
                    m.put("topic", s.chapter);
                    list.add(m);
                }
            return with(status("success", "Sessions"), "data", list);
        });

        Route submit = r -> {
            Map<String, String> s = new TreeMap<>(r.p);
            s.remove("token");
            s.put("path", r.path);
            s.put("user", r.user.email);
            submissions.add(s);
            submittedFiles.put(s, r.files);
            Note n = note(r.user, num(r.p.get("notification_id")));
            if (n != null) n.status = 1;
            return status("success", "Successfully submitted");
        };
        for (String path : List.of("presurvey/submit", "postsurvey/submit", "consent_store", "postconsent_store",
                "session_feedback/submit", "program_preparation/submit"))
            routes.put("/api/auth/user/" + path, submit);

        routes.put("/api/auth/user/get_offline_notification", r -> with(status("success", "Notifications"), "data",
                reminders(r.user).stream().filter(n -> n.status == 0).map(this::noteJson).toList()));
    }

    /**
     * The user's reminders, brought in line with the sessions of the programmes the user sees:
     * preparation 7 and 4 days before the first session, the pre-survey the day before, a notice an
     * hour before each session and feedback two hours after it, the post-survey the day after the
     * last. A reminder keeps its id and status while its programme and session stand.
     */
    private List<Note> reminders(Account u) {
        List<Note> mine = new ArrayList<>();
        for (Programme g : visible(u)) {
            List<Session> ss = sorted(g);
            if (ss.isEmpty()) continue;
            LocalDate start = at(ss.get(0)).toLocalDate();
            mine.add(note(u, g, null, PROGRAM_MONITORING, "preparation7", start.minusDays(7).atTime(13, 0),
                    "Program preparation due", "A Healthy Me starts in one week! Please send us an update about your participants and preparation."));
            mine.add(note(u, g, null, PROGRAM_MONITORING, "preparation4", start.minusDays(4).atTime(13, 0),
                    "Program preparation due", "A Healthy Me starts in four days! Please send us an update about your participants and preparation."));
            mine.add(note(u, g, null, PRE, "presurvey", start.minusDays(1).atTime(13, 0),
                    "Pre-program survey due", "A Healthy Me starts tomorrow! Please complete the facilitator's pre-survey."));
            for (Session s : ss) {
                mine.add(note(u, g, s, INFORMATIVE, "session", at(s).minusHours(1),
                        "Session reminder", s.chapter + " starts at " + s.time + "."));
                mine.add(note(u, g, s, SESSIONS, "sessionfeedback", at(s).plusHours(2),
                        "Session feedback due", "We are excited to hear about today's session. Please send us your feedback."));
            }
            mine.add(note(u, g, null, POST, "postsurvey", at(ss.get(ss.size() - 1)).toLocalDate().plusDays(1).atTime(13, 0),
                    "Post survey due", "Thank you for facilitating A Healthy Me.  We'd love to hear your feedback. Please complete the facilitator's post-survey."));
        }
        notes.values().removeIf(n -> n.userId == u.id && !mine.contains(n));
        return mine;
    }

    private Note note(Account u, Programme g, Session s, int type, String nType, LocalDateTime when, String title, String body) {
        Note n = notes.computeIfAbsent(u.id + "/" + g.id + "/" + (s == null ? 0 : s.id) + "/" + nType, k -> new Note());
        if (n.id == 0) n.id = nextId++;
        n.userId = u.id;
        n.type = type;
        n.nType = nType;
        n.when = when;
        n.title = title;
        n.body = body;
        n.programme = g;
        n.session = s;
        return n;
    }

    private Note note(Account u, int id) {
        reminders(u);
        return notes.values().stream().filter(n -> n.userId == u.id && n.id == id).findFirst().orElse(null);
    }

    private Map<String, Object> noteJson(Note n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("body", n.body);
        m.put("type", n.type);
        m.put("program_id", n.programme.id);
        m.put("session_id", n.session == null ? 0 : n.session.id);
        m.put("chapter_name", n.session == null ? "" : n.session.chapter);
        m.put("chapter_id", n.session == null ? 0 : n.session.chapterId);
        m.put("status", n.status);
        m.put("program_title", n.programme.title);
        m.put("date", n.when.toLocalDate().toString());
        m.put("time", n.when.toLocalTime().format(TIME));
        m.put("n_type", n.nType);
        m.put("mode", "offline");
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, byte[]> files = new HashMap<>();
            Req r = new Req(ex.getRequestURI().getPath(), params(ex, files), files);
            Object body;
            synchronized (this) {
                Route route = routes.get(r.path);
                if (route == null) {
                    r.code = 404;
                    body = status("error", "Not found: " + r.path);
                } else if (r.path.startsWith("/api/auth/") && (r.user = tokens.get(r.p.get("token"))) == null) {
                    r.code = 401;
                    body = status("error", "Unauthenticated.");
                } else {
                    body = route.answer(r);
                }
            }
            byte[] out = gson.toJson(body).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.code, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /**
     * Parameters from a form, multipart (a file part gives its file name, its bytes go to files) or
     * JSON body, then the query; a token not among them from an "Authorization: Bearer" header.
     */
    private static Map<String, String> params(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        Map<String, String> p = new HashMap<>();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, UTF_8), p);
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
                if (!name.find()) continue;
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                boolean isFile = file.find();
                if (isFile) files.put(name.group(1), value.getBytes(ISO_8859_1));
                p.put(name.group(1), isFile ? file.group(1) : new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        } else if (type.contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, UTF_8));
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        Map<String, String> query = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), query);
        query.forEach(p::putIfAbsent);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (auth.startsWith("Bearer ")) p.putIfAbsent("token", auth.substring(7));
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private void newAccount(Map<String, String> p, String actorType) {
        Account a = new Account();
        a.id = nextId++;
        a.name = p.get("name");
        a.email = p.get("email");
        a.phone = p.get("phone");
        a.password = p.get("password");
        a.provinceId = num(p.get("province_id"));
        a.municipalityId = num(p.get("municipality_id"));
        a.healthId = num(p.get("health_id"));
        a.designationId = num(p.get("designation_id"));
        a.leaderId = num(p.get("leader_id"));
        a.actorType = actorType;
        accounts.add(a);
    }

    private Account byEmail(String email) {
        return accounts.stream().filter(a -> a.email != null && a.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private Map<String, Object> details(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("email", a.email);
        m.put("phone", a.phone);
        m.put("province_id", a.provinceId);
        m.put("province", name("provinces", a.provinceId));
        m.put("municipality_id", a.municipalityId);
        m.put("municipality", name("municipalities", a.municipalityId));
        m.put("health_id", a.healthId);
        m.put("health", name("healths", a.healthId));
        m.put("designation_id", a.designationId);
        m.put("designation", name("designations", a.designationId));
        m.put("leader_id", a.leaderId);
        m.put("leader", name("leaders", a.leaderId));
        m.put("actor_type", a.actorType);
        return m;
    }

    /** Programmes of the user's leader (a leader's own leader_id is the leader's id in data.json). */
    private List<Programme> visible(Account u) {
        return programmes.stream().filter(g -> g.leaderId == u.leaderId).toList();
    }

    private Programme programme(Req r) {
        return find(visible(r.user), num(r.p.get("id")));
    }

    private static Programme find(List<Programme> list, int id) {
        return list.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    private Session addSession(Programme g, int chapterId, String chapter, String date, String time) {
        Session s = new Session();
        s.id = nextId++;
        s.chapterId = chapterId;
        s.chapter = chapter != null ? chapter : chapter(chapterId);
        s.date = date;
        s.time = time;
        g.sessions.add(s);
        return s;
    }

    private Map<String, Object> sessionJson(Programme g, Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("user_id", g.userId);
        m.put("topic_id", s.chapterId);
        m.put("chapter_id", s.chapterId);
        m.put("date", s.date);
        m.put("time", s.time);
        m.put("status", s.status);
        m.put("chapter", s.chapter);
        m.put("program_id", g.id);
        m.put("program_title", g.title);
        return m;
    }

    private List<Session> sorted(Programme g) {
        List<Session> ss = new ArrayList<>(g.sessions);
        ss.sort(Comparator.comparing(StandInServer::at));
        return ss;
    }

    private static LocalDateTime at(Session s) {
        return LocalDate.parse(s.date).atTime(LocalTime.parse(s.time.toUpperCase(Locale.US), TIME));
    }

    private String chapter(int id) {
        return name("contents", id, "topic");
    }

    private String name(String list, int id) {
        return name(list, id, "name");
    }

    private String name(String list, int id, String key) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get(key).getAsString();
        return null;
    }

    private JsonArray items(String list, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject item = new JsonObject();
            for (String k : keys) item.add(k, e.getAsJsonObject().get(k));
            out.add(item);
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> status(String status, String message) {
        return with(with(new LinkedHashMap<>(), "status", status), "message", message);
    }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }
}
