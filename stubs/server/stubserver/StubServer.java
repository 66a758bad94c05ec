/* Stand-in for the app's backend, which can't be had: a small in-memory HTTP server on 127.0.0.1.
 * It answers the paths of the app's Retrofit *Api interfaces in the envelope BaseResp reads
 * ({"code":200,"message":..,"obj":..}; 401 = token expired; another 2xx = refusal with data).
 * Generic rules, one for many endpoints: the path minus its last segment (the verb) names the
 * resource/table; add-like verbs store the posted fields as a record with a new id, edit-like verbs
 * merge them into the record(s) named by an id parameter, delete-like verbs remove those, and all
 * other endpoints read the records whose fields match the request's parameters. The reply is shaped
 * by reflection on the return type of the Api method of that path (BaseResp<X>): X's fields are filled
 * from the record by name, list fields of page beans (ListDto) get the records, numbers get ids or counts.
 * Logins and codes take any 11-digit mobile number (others are refused), logins with a code or password.
 * What the app sent to each endpoint is kept (received). Fixed reference lists come from data.json beside
 * this file. HTTP PUT stores uploaded bytes (object storage), GET of that path returns them; a stored
 * object's key in a reply becomes its address (each key of a list of them); a picture it names (/files/...) is a plain placeholder, a page
 * (/files/....html) plain HTML of the title and text of the record naming it (a report row's: the scores it names, totalled; a transcript's, /web/....html: the one it names).
 * Text parameters (title, name, key) search by containment.
 * A record's <x>IdList reads as the records of x it names (a skill's tags).
 * data.json may also name sets (records holding others by their ids: a group's students), a field's table
 * (aliases) and the name a parameter is read by (renamed); a write carrying a "list" imports its records.
 * It may name the field a read sorts by (orders; records without it last) and the values that one record alone may hold (unique: a pupil's name in a class).
 * An edit carrying a "list" gives the records it names by id the fields listed (a reorder: their seq); an order named for "*" holds for any value.
 * Scores count where they land: a student's, a group's members', a week rating's classes (totals per class
 * in a time range for the week reports); a class's and a pupil's reports are their scores totalled (data.json "sums"), a teacher's medal reports the medals given.
 * A record that concerns other users is sent as a JPush notification to their device through the MQTT broker (data.json "notify").
 * A choice kept (a school's push model, a week rating's type, a class's subject) flags the record it names in a list (data.json "chosen").
 * A badge's count is of the records in its view not yet seen (data.json "counts"). */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.text.Collator;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StubServer {
    enum Kind { READ, ADD, EDIT, DELETE }

    private static final Gson GSON = new Gson();
    /** Parameters that travel with requests but are no fields of what is stored. */
    private static final Set<String> TRANSPORT = Set.of("token", "pageNumber", "pageSize", "pageSzie", "appVersion",
            "modelType", "osType", "osVersion", "pushId", "password", "rePassword", "verifyCode", "deviceId");
    private static final Pattern DELETE = Pattern.compile("^(delete|remove|cancel|revoke|unbind|quit|logout|dissolve|clear).*");
    private static final Pattern EDIT = Pattern.compile("^(edit|update|modify|change|set|transfer|verify|audit|approval|refuse|stop|close|open|shield|remind|join|mark|savepropertyid).*");
    private static final Pattern ADD = Pattern.compile("^(add|save|create|send|release|submit|apply|bind|upvote|like|comment|praise).*");
    /** Text parameters a list is searched by: a record matches when its value contains the text. */
    private static final Set<String> SEARCH = Set.of("title", "name", "key");
    private static final Pattern READ_POST = Pattern.compile("^(get|find|list|page|detail|select|query|search|history|check|have|count).*");

    private static HttpServer http;
    private static String base;
    private static final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private static final Map<String, String> aliases = new HashMap<>();
    private static final Map<String, JsonArray> feeds = new HashMap<>();         // resource -> what its reads gather
    private static final Set<String> emptyRecord = new HashSet<>();              // tables read as an empty record when none
    private static final Set<String> sets = new HashSet<>();                     // tables whose records hold others by their ids
    private static final Map<String, String> idAs = new HashMap<>();         // table -> the name a parent's reads also give its id
    private static final Map<String, JsonObject> fixed = new HashMap<>();    // endpoint -> fields it always carries
    private static final Map<String, JsonObject> views = new HashMap<>();    // endpoint -> parameter -> value -> what it shows
    private static final Map<String, JsonObject> sums = new HashMap<>();     // endpoint -> totals it answers with
    private static final Set<String> edits = new HashSet<>();                // endpoints that change the record they name
    private static final Map<String, String> newest = new HashMap<>();       // endpoint -> the time its pages list the newest first by
    private static final Map<String, JsonObject> rosters = new HashMap<>();  // endpoint -> {of, marks}: a record's students with their marks
    private static final Map<String, Kind> kinds = new HashMap<>();          // endpoint -> what it does, where its verb misleads
    private static final Map<String, JsonObject> renamed = new HashMap<>();  // endpoint -> posted name -> name stored
    private static final Map<String, String> fieldAs = new HashMap<>();      // bean field -> record field or table read for it
    private static final Map<String, JsonObject> publish = new HashMap<>();  // endpoint -> {key, bean} pushed to the members
    private static final Map<String, JsonArray> notices = new HashMap<>();   // table or endpoint -> notifications its records are
    private static final Map<String, String> toggles = new HashMap<>();      // endpoint -> flag it flips on the records named
    private static final Map<String, String> seen = new HashMap<>();         // a parent's list endpoint -> table of the views it counts
    private static final Map<String, JsonObject> orders = new HashMap<>();   // endpoint -> parameter -> value -> field a read sorts by
    private static final Map<String, JsonObject> unique = new HashMap<>();   // endpoint -> field -> fields unique among the records of its value
    private static final Map<String, JsonObject> chosen = new HashMap<>();   // endpoint -> {flag, by, of}: the record the caller's choice names
    private static final Map<String, JsonObject> counts = new HashMap<>();   // endpoint -> field -> {of, where, unseen}: the numbers it answers
    private static org.eclipse.paho.client.mqttv3.MqttClient broker;
    private static final Map<String, JsonObject> sessions = new HashMap<>();   // token -> user record
    private static final Map<String, byte[]> files = new LinkedHashMap<>();
    private static final Map<String, List<Type>> payloadTypes = new HashMap<>(); // endpoint key -> X of BaseResp<X>
    private static final Map<String, List<JsonObject>> received = new HashMap<>(); // endpoint key -> parameters sent
    private static long nextId;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        try {
            port = start(port);
        } catch (java.net.BindException e) {
            System.err.println("stub server: port " + port + " is taken");
            System.exit(1);
            return;
        }
        System.err.println("stub server on http://127.0.0.1:" + port + "/");
        System.out.println(port);   // for stubs/start, which reads the port the server got
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with fresh data; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        nextId = 1;
        loadData();
        indexApis();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        for (List<JsonObject> rows : tables.values()) for (JsonObject r : rows) absolute(r, base);
        for (JsonObject f : fixed.values()) absolute(f, base);
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
        toggles.clear(); seen.clear();
        orders.clear(); unique.clear(); chosen.clear(); counts.clear();
        tables.clear(); aliases.clear(); feeds.clear(); emptyRecord.clear(); sets.clear(); idAs.clear(); fixed.clear(); views.clear(); sums.clear(); edits.clear(); rosters.clear(); kinds.clear(); renamed.clear(); fieldAs.clear(); publish.clear(); notices.clear(); sessions.clear(); files.clear(); payloadTypes.clear(); received.clear();
        newest.clear();
    }

    /** The parameters the app sent to an endpoint ("user/edit"), oldest first. */
    public static synchronized List<JsonObject> received(String endpoint) {
        return new ArrayList<>(received.getOrDefault(endpoint, List.of()));
    }

    // ---- request handling ----

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int code = 200;
        try {
            if (method.equals("PUT")) {                       // object storage upload
                files.put(path, body);
                ex.getResponseHeaders().add("ETag", '"' + md5(body) + '"');
                send(ex, 200, "application/octet-stream", new byte[0]);
            } else if (method.equals("GET") && (file(path) != null || path.startsWith("/files/") || path.startsWith("/web/") && path.endsWith(".html"))) {
                byte[] up = file(path), b = up != null ? up : path.endsWith(".html") ? page(path, ex.getRequestURI().getRawQuery()) : StubServer.class.getResourceAsStream("placeholder.png").readAllBytes();   // a picture it names: a plain placeholder
                code = b != null ? 200 : 404;
                send(ex, code, up == null && path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream", b != null ? b : new byte[0]);
            } else {
                JsonObject p = params(ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
                String token = str(p, "token");
                if (token == null) token = ex.getRequestHeaders().getFirst("token");
                received.computeIfAbsent(key(path), k -> new ArrayList<>()).add(p.deepCopy());
                JsonObject reply = answer(method, path, p, token);
                code = reply.get("code").getAsInt();
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            code = 500;
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope(500, "服务器异常", null)).getBytes(StandardCharsets.UTF_8));
        }
        System.err.println("stub " + method + " " + path + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : "") + " -> " + code);
    }

    private static JsonObject answer(String method, String path, JsonObject p, String token) {
        String key = key(path);
        int slash = key.lastIndexOf('/');
        String res = slash < 0 ? "" : key.substring(0, slash), verb = key.substring(slash + 1);
        String v = verb.toLowerCase(Locale.ROOT).replaceFirst("^(parent|teacher|batch)(?=[a-z])", "");
        JsonObject user = token == null || token.isEmpty() ? null : sessions.get(token);
        if (token != null && !token.isEmpty() && user == null || v.equals("loginbytoken") && user == null)
            return envelope(401, "登录已过期，请重新登录", null);
        List<Type> types = payloadTypes.getOrDefault(key, Collections.emptyList());
        String phone = str(p, "phone");   // a code or login goes only to a whole mobile number
        if ((v.startsWith("sendcode") || v.contains("login") || v.equals("wechatbind")) && phone != null && !phone.isEmpty() && !phone.matches("1\\d{10}"))
            return envelope(500, "请输入正确的手机号码", null);
        if (v.startsWith("sendcode")) return ok(reply(types, Kind.EDIT, "", List.of(), p, user));
        if (p.has("classCode") && byField(tables.getOrDefault("class", List.of()), "classCode", str(p, "classCode")) == null)
            return envelope(500, "班级号不存在", null);   // a class code that no class has
        if (key.equals("logout")) sessions.remove(token);   // (school/logout: leaving a school)
        if (v.equals("changechild"))   // the parent's current child: the one named, the others not
            for (JsonObject c : tables.getOrDefault("child", List.of()))
                if (Objects.equals(str(c, "parentId"), str(p, "parentId"))) c.addProperty("isCurrent", Objects.equals(str(c, "stuId"), str(p, "stuId")) ? 1 : 0);
        if ((v.contains("login") || v.equals("wechatbind")) && !v.equals("qrlogin")) return login(v, p, user, types);

        if (key.equals("grade/listByClass") && user != null) return ok(grades(user));
        if (key.equals("school/parent/message/send/number") && user != null) {   // parents may be written to three times a week
            long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000, sent = tables.getOrDefault(res, List.of()).stream()
                    .filter(r -> str(user, "userId").equals(str(r, "createId")) && r.get("createTime").getAsLong() > weekAgo).count();
            return ok(new JsonPrimitive(Math.max(0, 3 - sent)));
        }
        if (key.equals("school/getMessageStatus")) return ok(mailStatus(str(p, "id")));
        if (key.matches("school/parent/message/send/(detail|studentList)")) return ok(parentMail(key, p));
        if (key.matches("school/parent/message/receive/(page|detail|verify)") && user != null) markParentMail(key, p, user);
        if (key.equals("punchTask/parent/getNewMessage") && user != null) return ok(checkInMessages(p, user));
        if (counts.containsKey(key)) return ok(counts(counts.get(key), p, user));
        Kind kind = DELETE.matcher(v).matches() ? Kind.DELETE : EDIT.matcher(v).matches() ? Kind.EDIT
                : ADD.matcher(v).matches() ? Kind.ADD
                : method.equals("POST") && !READ_POST.matcher(v).matches() ? Kind.ADD : Kind.READ;
        if (renamed.containsKey(key)) renamed.get(key).entrySet().forEach(e -> { if (p.has(e.getKey())) p.add(e.getValue().getAsString(), p.remove(e.getKey())); });
        if (edits.contains(key)) kind = Kind.EDIT;   // data.json's edits: an add to the record it names (a note on a score)
        kind = kinds.getOrDefault(key, kind);
        if (rosters.containsKey(key)) return ok(reply(types, Kind.READ, str(rosters.get(key), "marks"), roster(rosters.get(key), p), p, user));
        if (key.equals("student/paper/detail")) {   // a questionnaire named by its id, or by an answer's (the teacher opening one)
            JsonObject answer = byField(tables.get("student/paper/answer"), "id", str(p, "studentPaperParentId"));
            JsonObject paper = byField(tables.get("student/paper"), "id", str(answer != null ? answer : p, "studentPaperParentId"));
            return ok(reply(types, Kind.READ, "student/paper", paper == null ? List.of() : List.of(paper(paper, answer, user)), p, user));
        }
        if (key.equals("student/paper/classmates")) {   // what a questionnaire's pick from a list (its url) offers: the class's students
            JsonArray a = new JsonArray();
            for (JsonObject s : tables.getOrDefault("student", List.of())) if (Objects.equals(str(s, "classId"), str(p, "classId"))) {
                JsonObject o = new JsonObject();
                o.add("id", s.get("id"));
                o.addProperty("type", 1);
                o.add("answerContent", s.has("stuName") ? s.get("stuName") : s.get("name"));
                a.add(o);
            }
            return ok(a);
        }
        if (fixed.containsKey(key)) {             // data.json's fixed fields: a filter of a read, what a write sets
            fixed.get(key).entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            if (kind == Kind.DELETE) kind = Kind.EDIT;   // a removal that clears fields
        }
        JsonObject view = null;   // data.json's views: a parameter whose value picks which records a read shows ("*": any value, still a filter)
        if (views.containsKey(key)) for (String k : views.get(key).keySet()) if (p.has(k)) {
            JsonObject byValue = views.get(key).getAsJsonObject(k);
            JsonObject w = byValue.has(str(p, k)) ? byValue.getAsJsonObject(p.remove(k).getAsString()) : byValue.getAsJsonObject("*");
            if (w != null) { if (view == null) view = new JsonObject(); for (String f : w.keySet()) view.add(f, w.get(f)); }
        }
        String table = table(key, res, verb, kind);
        if (table.equals("lesson")) {   // a teacher's subjects in a class: the teacher named, else the caller
            if (p.has("joinUserId")) p.add("teacherId", p.remove("joinUserId"));
            if (p.has("subjectIds")) p.add("subjectIdList", p.remove("subjectIds"));
            if (kind != Kind.READ && !p.has("teacherId") && user != null) p.add("teacherId", user.get("userId"));
            if (kind != Kind.READ) p.add("userId", p.get("teacherId"));
            JsonObject led = kind == Kind.EDIT && p.has("subjectIdList") ? byField(tables.get("class"), "id", str(p, "classId")) : null;
            if (led != null && Objects.equals(str(led, "createId"), str(p, "teacherId"))) led.add("subjectList", p.get("subjectIdList"));   // the head teacher's: the class's own
        }
        if (table.equals("skill/lesson") && kind == Kind.READ && p.has("classId") && !p.has("subjectId") && choice("class.subjectId", p, user) != null)
            p.addProperty("subjectId", choice("class.subjectId", p, user));   // a class's skills: those of the subject it scores in
        List<JsonObject> rows = tables.computeIfAbsent(table, t -> new ArrayList<>());
        if (unique.containsKey(key)) for (String k : unique.get(key).keySet()) {   // data.json "unique": a value that another record of the same <k> (class) holds is
            JsonObject clash = new JsonObject(), named = byField(rows, "id", str(p, "id"));   // refused, each clash named under the field given for it (stuName: stuNameErrorMsg);
            String of = p.has(k) || named == null ? str(p, k) : str(named, k);                  // an edit: among those of the record's own <k>
            for (JsonObject r : rows) if (Objects.equals(str(r, k), of) && !Objects.equals(str(r, "id"), str(p, "id")))
                for (Map.Entry<String, JsonElement> f : unique.get(key).getAsJsonObject(k).entrySet())
                    if (str(p, f.getKey()) != null && !str(p, f.getKey()).isEmpty() && str(p, f.getKey()).equals(str(r, f.getKey()))) clash.addProperty(f.getValue().getAsString(), "已存在");
            if (clash.size() > 0) return clash.has("") ? ok(JsonNull.INSTANCE) : envelope(201, "已存在", clash);   // (under "": held once, a second add is done already: a post's like of a user)
        }
        String ownerKey = last(res) + "Id";   // a read of a sub-table (homework/submit) by its owner's id: the records that name it
        if (kind == Kind.READ && !table.equals(res) && p.has("id") && rows.stream().anyMatch(r -> r.has(ownerKey))) p.add(ownerKey, p.remove("id"));
        String owner = table.contains("/") ? table.substring(0, table.lastIndexOf('/')) : "";   // a homework's submission named by
        boolean owned = kind != Kind.ADD && p.has("id") && byField(rows, "id", str(p, "id")) == null   // the homework's id (and the student)
                && byField(tables.get(owner), "id", str(p, "id")) != null;
        JsonObject by = new JsonObject();   // what names such a submission
        if (owned) p.add(last(owner) + "Id", p.remove("id"));
        if (owned) for (String k : List.of(last(owner) + "Id", "stuId")) if (p.has(k)) by.add(k, p.get(k));
        Set<String> ids = ids(table, p);
        if (kind == Kind.ADD && fixed.containsKey(key) && (!ids.isEmpty() || table.equals("user"))) kind = Kind.EDIT;   // an add of fixed fields sets them on the users named (or the caller)
        if (kind != Kind.READ && p.has("list") && p.get("list").isJsonArray()) {   // an import: each record listed joins the table with
            if ("1".equals(str(p, "type"))) rows.removeIf(r -> Objects.equals(str(r, "classId"), str(p, "classId")));   // the other fields given;
            for (JsonElement e : p.getAsJsonArray("list")) {                                                       // type 1 replaces the class's own
                JsonObject rec = e.getAsJsonObject().deepCopy(), named = kind == Kind.EDIT ? byField(rows, "id", str(rec, "id")) : null;
                if (named != null) { rec.entrySet().forEach(x -> named.add(x.getKey(), x.getValue())); continue; }   // an edit's records listed take their fields (a reorder: seq)
                rec.remove("id");
                if (rows.stream().anyMatch(r -> Objects.equals(str(r, "skillName"), str(rec, "skillName")) && (!r.has("classId") || Objects.equals(str(r, "classId"), str(p, "classId"))))) continue;   // same name: merged
                for (String k : fields(p).keySet()) if (!k.matches("list|type")) rec.add(k, p.get(k));
                add(table, rec);
            }
            return ok(reply(types, kind, table, List.of(), p, user));
        }
        if (kind == Kind.ADD && last(table).equals("like") && user != null) {   // a like of the record it names, or its withdrawal (type 0; with no type,
            String named = p.keySet().stream().filter(k -> k.matches(".+Id") && !k.matches("userId|stuId")).findFirst().orElse("id");   // the caller's second like)
            Predicate<JsonObject> ofIt = r -> Objects.equals(str(r, named), str(p, named));
            Predicate<JsonObject> mine = r -> ofIt.test(r) && Objects.equals(str(r, "createId"), str(user, "userId"));
            boolean had = rows.removeIf(mine);
            if (p.has("type") ? !"0".equals(str(p, "type")) : !had) { add(table, fields(p)); rows.get(rows.size() - 1).add("createId", user.get("userId")); }
            JsonObject o = new JsonObject();   // answered with how many like it (and whether the caller does, when the reply is a bean)
            o.addProperty("isLike", rows.stream().anyMatch(mine) ? 1 : 0);
            o.addProperty("likeNum", rows.stream().filter(ofIt).count());
            return ok(!types.isEmpty() && isBean(raw(types.get(0))) ? o : o.get("likeNum"));
        }
        List<JsonObject> hit = new ArrayList<>();
        switch (kind) {
            case ADD:
                String many = null;   // naming several records of another table (stuId=3,7): one record for each
                for (String k : p.keySet()) if (k.matches(".*I[dD]s?") && !namesTable(k, table) && str(p, k) != null && str(p, k).contains(",")) many = k;
                if (sets.contains(table)) many = null;   // a set (a group) holds its members' ids as they came
                List<JsonObject> posted = new ArrayList<>(List.of(p));   // a batch (a list of objects): one record for each
                if (p.has("list") && p.get("list").isJsonArray() && p.getAsJsonArray("list").size() > 0 && p.getAsJsonArray("list").get(0).isJsonObject()) {
                    posted.clear();
                    for (JsonElement e : p.getAsJsonArray("list")) {
                        JsonObject one = p.deepCopy();
                        one.remove("list");
                        e.getAsJsonObject().entrySet().forEach(x -> one.add(x.getKey(), x.getValue()));
                        posted.add(one);
                    }
                }
                for (JsonObject q : posted)
                for (String one : many == null ? new String[]{null} : str(p, many).split(",")) {
                    JsonObject rec = fields(q);
                    if (one != null) rec.addProperty(many, one.trim());
                    if (p.has("id") && !"0".equals(str(p, "id"))) rec.add(last(res) + "Id", p.get("id"));   // an add naming a record belongs to it (a homework's submission; 0: a new bean's)
                    rec.addProperty("id", nextId++);
                    if (table.equals("class")) rec.addProperty("classCode", 100000 + rec.get("id").getAsLong());   // parents join a class by its code
                    for (String k : List.of("icon", "iconUrl")) if (table.equals("class") && !rec.has(k)) rec.add(k, tables.get("class/getSystemClassIconList").get(0).get("iconUrl"));   // made without an icon: the first offered
                    rec.addProperty("createTime", System.currentTimeMillis());
                    if (rec.has("modifyTime")) rec.add("modifyTime", rec.get("createTime"));   // (a new bean's 0)
                    if (user != null && !rec.has("createId")) {   // the maker: theirs (createList), named on the record
                        rec.add("createId", user.get("userId"));
                        if (user.has("userName")) rec.add("createUserName", user.get("userName"));
                    }
                    rows.add(rec);
                    hit.add(rec);
                    tally(rec, 1);
                }
                break;
            case EDIT: case DELETE:
                for (JsonObject r : rows)   // by id, or (a delete without one) all that match the other fields given
                    if (ids.contains(str(r, "id")) || ids.isEmpty() && kind == Kind.DELETE && matches(r, p, ids) && narrows(r, p)
                            || table.equals("lesson") && Objects.equals(str(r, "classId"), str(p, "classId")) && Objects.equals(str(r, "teacherId"), str(p, "teacherId"))
                            || ids.isEmpty() && owned && matches(r, by, ids)) hit.add(r);
                    else if (ids.isEmpty() && v.startsWith("clear") && fields(p).keySet().stream().allMatch(k -> k.equals("userId")) && mine(r, p, user)) hit.add(r);   // clear all of the caller's
                if (hit.isEmpty() && ids.isEmpty() && kind == Kind.EDIT && !table.equals("user"))   // no id: the caller's records the posted ids name
                    for (JsonObject r : rows) if (mine(r, p, user) && p.keySet().stream().anyMatch(k -> k.matches(".+Id") && !k.equals("userId") && r.has(k))
                            && p.keySet().stream().allMatch(k -> !k.matches(".+Id") || k.equals("userId") || !r.has(k) || str(p, k).equals(str(r, k)))) hit.add(r);
                if (hit.isEmpty() && table.equals("user")) hit.add(user != null ? user : byField(rows, "phone", str(p, "phone")));
                hit.removeIf(Objects::isNull);
                if (kind == Kind.DELETE) { rows.removeAll(hit); for (JsonObject r : hit) tally(r, -1); }
                else for (JsonObject r : hit) {
                    fields(p).entrySet().forEach(e -> {   // the caller's userId, sent with every request, leaves a record's owner
                        if (!namesTable(e.getKey(), table) && !(e.getKey().equals("userId") && r.has("userId"))) r.add(e.getKey(), e.getValue());
                    });
                    for (String k : fields(p).keySet()) {   // a name the record keeps beside an id that changes follows it (a user's subjectId: subjectName)
                        JsonElement name = k.matches(".+Id") && !k.equals("userId") && r.has(k.replaceFirst("Id$", "Name")) ? joined(r, k.replaceFirst("Id$", ""), k.replaceFirst("Id$", "Name")) : null;
                        if (name != null) r.add(k.replaceFirst("Id$", "Name"), name);
                    }
                    if (p.has("password")) r.addProperty("hasPassword", 1);
                    if (p.has("icon") && !p.has("iconUrl")) r.add("iconUrl", p.get("icon"));   // a picked icon is the record's picture
                    r.addProperty("modifyTime", System.currentTimeMillis());
                    JsonObject to = p.has("createId") && r.has("createUserName") ? byField(tables.get("user"), "userId", str(p, "createId")) : null;
                    if (to != null) r.add("createUserName", to.get("userName"));   // handed to another user (a class transferred): theirs by name too
                }
                break;
            default:
                for (JsonObject r : rows) if (matches(r, p, ids) && mine(r, p, user) && inView(r, view, user) && within(r, p)) hit.add(r);
                hit.sort(Comparator.comparing(r -> num(r, "isCurrent", 0) != 1));   // the current one (a parent's child) first
                if (p.has("stuId")) hit.replaceAll(r -> submitted(r, table, str(p, "stuId")));
                if (p.has("stuId") && table.equals("score")) hit.forEach(o -> { if (o.has("groupIds")) o.addProperty("verify", tables.getOrDefault("score/praise", List.of()).stream()   // a group's score: liked
                        .anyMatch(l -> str(o, "id").equals(str(l, "scoreId")) && str(p, "stuId").equals(str(l, "stuId"))) ? 1 : 0); });   // (or confirmed) by this pupil's family
                if (p.has("stuId") && table.equals("punchTask")) hit.replaceAll(r -> {   // a pupil's days, and their family's unread news of it
                    JsonObject o = days(r, str(p, "stuId"));
                    o.addProperty("newMessageNum", checkInNews(str(p, "stuId"), str(r, "id"), user).stream().filter(m -> num(m, "isRead", 0) == 0).count());
                    return o;
                });
                else if (table.equals("punchTask") && !ids.isEmpty()) hit.replaceAll(r -> days(r, null));
                if (table.equals("homework")) hit.replaceAll(StubServer::counted);
                if (table.equals("punchStudentRecord")) hit.replaceAll(r -> {   // a check-in: how many like it, and whether the caller does
                    JsonObject o = r.deepCopy();
                    List<JsonObject> likes = tables.getOrDefault("punchStudentRecord/like", List.of()).stream().filter(l -> str(r, "id").equals(str(l, "punchStudentRecordId"))).toList();
                    o.addProperty("likeNum", likes.size());
                    o.addProperty("isLike", likes.stream().anyMatch(l -> user != null && str(user, "userId").equals(str(l, "createId"))) ? 1 : 0);
                    return o;
                });
                if (table.equals("student/paper")) hit.replaceAll(r -> paper(r, null, user));
                if (ids.isEmpty() && table.equals("user") && user != null && !fixed.containsKey(key)) hit = new ArrayList<>(List.of(user));
                if (fixed.containsKey(key) && table.equals("user")) hit.removeIf(r -> fixed.get(key).entrySet().stream().anyMatch(e ->   // a user's flag never set counts as 0
                        !r.has(e.getKey()) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().equals("0")));
                if (table.equals("class") && user != null && ids.isEmpty() && hit.stream().noneMatch(r -> narrows(r, p)) && !v.equals("page"))   // a plain list of classes: those the caller leads or teaches in
                    hit.removeIf(r -> r.has("createId") && !str(user, "userId").equals(str(r, "createId")) && !teaches(user, r));
                if (table.equals("class") && user != null && v.equals("page"))   // the school's classes: those its teachers made
                    hit.removeIf(r -> { JsonObject maker = byField(tables.get("user"), "userId", str(r, "createId")); return maker == null || !Objects.equals(str(maker, "schoolId"), str(user, "schoolId")); });
                if (key.equals("class/scoreList") && user != null && str(user, "schoolId") != null)   // the week rating: every class of the caller's school too
                    for (JsonObject r : rows) { JsonObject maker = byField(tables.get("user"), "userId", str(r, "createId")); if (!hit.contains(r) && maker != null && str(user, "schoolId").equals(str(maker, "schoolId"))) hit.add(r); }
                if (table.equals("class")) hit.replaceAll(r -> {   // a class with its teachers counted and its grade by name, as the grade picker names it
                    JsonObject o = r.deepCopy(), of = new JsonObject();
                    of.add("classId", r.get("id"));
                    o.addProperty("teacherNum", teachersOf(of, true).size());
                    if (gradeName(str(r, "grade"), true) != null) o.addProperty("gradeName", gradeName(str(r, "grade"), true));
                    return o;
                });
                if (table.equals("dynamic") && ids.isEmpty() && !p.has("classId") && user != null)   // a teacher's class circle: posts to the classes they lead or teach in
                    hit.removeIf(r -> Arrays.stream(String.valueOf(str(r, "classIdList")).split(",")).map(c -> byField(tables.get("class"), "id", c.trim()))
                            .noneMatch(c -> c != null && (str(user, "userId").equals(str(c, "createId")) || teaches(user, c))));
                if (p.has("latitude") && p.has("longitude")) hit.sort(Comparator.comparingDouble(r -> distance(r, p)));
                if (orders.containsKey(key)) for (String k : orders.get(key).keySet()) if (p.has(k) && (orders.get(key).getAsJsonObject(k).has(str(p, k)) || orders.get(key).getAsJsonObject(k).has("*"))) {   // data.json "orders": the field the
                    String f = str(orders.get(key).getAsJsonObject(k), orders.get(key).getAsJsonObject(k).has(str(p, k)) ? str(p, k) : "*"), field = f.replaceFirst("^-", "");   // value asked for ("*": any) sorts by ("-": highest first);
                    Collator names = Collator.getInstance(Locale.CHINA);   // numbers by value, names as a Chinese dictionary orders them (by pinyin)
                    Comparator<JsonObject> order = (a, b) -> { String x = Objects.toString(str(a, field), "0"), y = Objects.toString(str(b, field), "0");
                        return x.matches("-?\\d+") && y.matches("-?\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : names.compare(x, y); };
                    hit.sort(Comparator.comparing((JsonObject r) -> str(r, field) == null).thenComparing(f.startsWith("-") ? order.reversed() : order));   // (none: after those with one)
                }
                if (newest.containsKey(key)) hit.sort(Comparator.comparing((JsonObject r) -> Stream.of(newest.get(key), "createTime").filter(r::has).findFirst().map(f -> r.get(f).getAsLong()).orElse(0L))
                        .thenComparing(r -> r.get("id").getAsLong()).reversed());   // data.json "newest": a page of the latest first by the time its rows show (createTime, or "endpoint:field"; none yet: when made)
                if (table.equals("school")) hit.replaceAll(r -> schoolView(r, user, key));
                for (int i = 0; i < hit.size(); i++) if (hit.get(i).has("from")) hit.set(i, tab(hit.get(i), user));
                if (feeds.containsKey(table)) hit = feed(feeds.get(table), user);
                if (key.equals("group/scheme/getDefault")) return ok(types.isEmpty() ? null : grouping(types.get(0), p));
                if (key.matches("class/week/score/record/(rank|report)")) return ok(reply(types, kind, "", weekTotals(key, p, user), new JsonObject(), user));
                if (key.matches(".*By(UserId|CreateId)|teacher/menu/.*|student/paper/search") && user != null)   // the user's own: what they made, classes they teach in; a teacher's menu pages
                    hit.removeIf(r -> r.has("createId") && !str(r, "createId").equals(str(user, "userId")) && !(table.equals("class") && teaches(user, r)));
                if (v.startsWith("have") && user != null) hit.removeIf(r -> !str(user, "userId").equals(str(r, "createId")));   // of the caller's own (a parent's request to a class)
                if (hit.isEmpty() && v.startsWith("have")) return ok(null);   // "is there one?": no payload when not
                if (v.equals("getdefault")) return ok(current(types.isEmpty() ? null : types.get(0), table, hit, user));
                if (table.equals("student") && p.has("groupSchemeId")) hit = ungrouped(p);
                if (table.equals("user") && v.matches("listby(teacher)?class")) hit = teachersOf(p, v.equals("listbyteacherclass"));
                if (key.equals("medal/rank/detail")) hit = medalWall(p);
                if (key.equals("user/listByStuId")) hit = parentsOf(str(p, "stuId"));
                if (key.equals("subject/getClassSubjectList")) hit = classSubjects(p);
                if (key.equals("subject/listByAddTeacher")) {   // a teacher's subjects in the class (teachersOf's subjectNames) come ticked
                    List<String> taught = teachersOf(p, true).stream().filter(t -> Objects.equals(str(t, "userId"), str(p, "teacherId"))).flatMap(t -> Stream.of(str(t, "subjectNames").split(" "))).toList();
                    hit.replaceAll(r -> { JsonObject o = r.deepCopy(); o.addProperty("isChoose", taught.contains(str(r, "subjectName")) ? 1 : 0); return o; });
                }
                if (key.equals("student/telephoneList")) hit.replaceAll(StubServer::withBind);
                if (key.equals("class/getClassInvite")) hit.replaceAll(c -> {   // the class's pupils, each with whether a parent is bound
                    JsonObject o = c.deepCopy();
                    o.add("studentList", GSON.toJsonTree(tables.getOrDefault("student", List.of()).stream().filter(s -> str(c, "id").equals(str(s, "classId"))).map(StubServer::withBind).toList()));
                    return o;
                });
                if (key.equals("school/skill/countSchoolSkillProperty")) hit.replaceAll(r -> {   // a week rating's types, each with its rules counted
                    JsonObject o = r.deepCopy();
                    o.addProperty("count", tables.getOrDefault("school/skill", List.of()).stream().filter(s -> str(r, "id").equals(str(s, "skillPropertyId")) && mine(s, new JsonObject(), user)).count());
                    return o;
                });
                if (chosen.containsKey(key) && choice(str(chosen.get(key), "of"), p, user) != null) {   // data.json "chosen": the record the caller's choice names
                    JsonObject c = chosen.get(key);                                                    // is flagged, the others not (none made: as they are)
                    String want = choice(str(c, "of"), p, user);
                    hit.replaceAll(r -> { JsonObject o = r.deepCopy(); o.addProperty(str(c, "flag"), want.equals(str(r, str(c, "by"))) ? 1 : 0); return o; });
                }
                if (key.matches("punchTask/(totalStatistical|toDayStatistical)") && hit.size() == 1) return ok(checkIns(hit.get(0), key.endsWith("toDayStatistical")));
                if (v.startsWith("random")) {   // a draw: that number of the records, at random
                    Collections.shuffle(hit);
                    hit = new ArrayList<>(hit.subList(0, Math.min(hit.size(), num(p, "number", hit.size()))));
                }
                if (sums.containsKey(key)) {   // (a later page of totals holds none; "/files/" addresses are this server's)
                    JsonElement s = sums(sums.get(key), num(p, "pageNumber", 1) > 1 ? List.of() : hit);
                    if (key.equals("lesson/report/page") && num(p, "pageNumber", 1) == 1) medalReports(s.getAsJsonObject().getAsJsonArray("list"), user);
                    if (s.isJsonObject()) absolute(s.getAsJsonObject(), base);
                    return ok(s);
                }
        }
        if (key.equals("msg/getDynamicMsg") && user != null) {   // the class circle's news: others' comments and likes, newest first
            hit = new ArrayList<>();
            for (String t : List.of("comment", "dynamic/praise")) for (JsonObject r : tables.getOrDefault(t, List.of()))
                if (str(user, "userId").equals(str(r, "toUserId")) && !str(user, "userId").equals(str(r, "createId")) && byField(tables.get("dynamic"), "id", str(r, "dynamicId")) != null) hit.add(r);
            hit.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        }
        if (toggles.containsKey(key) && !hit.isEmpty()) {   // data.json "toggles": the flag flips on each record named; the reply is its new value
            for (JsonObject r : hit) r.addProperty(toggles.get(key), 1 - num(r, toggles.get(key), 0));
            return ok(new JsonPrimitive(num(hit.get(0), toggles.get(key), 0)));
        }
        if (kind != Kind.READ) links(table, kind, hit, p, user);
        if (seen.containsKey(key) && p.has("stuId") && user != null)   // data.json "seen": what a child's list shows, the family has viewed (once)
            for (JsonObject r : hit) if (tables.getOrDefault(seen.get(key), List.of()).stream().noneMatch(c -> str(r, "id").equals(str(c, last(table) + "Id")) && str(p, "stuId").equals(str(c, "stuId")))) {
                JsonObject viewed = new JsonObject();
                viewed.add(last(table) + "Id", r.get("id"));
                viewed.add("stuId", p.get("stuId"));
                viewed.add("createId", user.get("userId"));
                add(seen.get(key), viewed);
            }
        String stored = kind == Kind.ADD ? table : null;   // a rule of the endpoint, or of the table a record was added to
        if (publish.containsKey(key) || publish.containsKey(stored)) push(publish.get(publish.containsKey(key) ? key : stored), hit, table);
        if (kind != Kind.READ) for (JsonObject r : hit) notify(notices.containsKey(key) ? key : stored, r);
        if (key.matches("school/getSendBox|school/parent/message/(send|receive)/page|school/parent/message/receive/detail")) for (JsonObject r : hit) mailCounts(r, key.startsWith("school/get"));
        JsonObject out = ok(reply(types, kind, table, hit, p, user));
        if (key.matches("school/getReceiveBox|teacher/notice/page"))   // a school mail shown in the inbox or the school notices: read from now on
            for (JsonObject r : hit) { r.addProperty("checkType", 1); r.addProperty("status", 1); }
        return out;
    }

    /** A sent mail's numbers in the outbox: its receivers (totalNum), those who read it (checkNum) and confirmed it (verifyNum,
     *  and verifyNumber as a parent's notice reads it). */
    private static void mailCounts(JsonObject m, boolean teachers) {
        JsonObject s = teachers ? mailStatus(str(m, "id")) : null;
        List<JsonObject> all = teachers ? null : receivers(m);
        m.addProperty("totalNum", teachers ? s.getAsJsonArray("unCheck").size() + s.getAsJsonArray("checked").size() : all.size());
        m.addProperty("checkNum", teachers ? s.getAsJsonArray("checked").size() : (int) all.stream().filter(st -> marked(m, "checkStuIds", st)).count());
        m.addProperty("verifyNum", teachers ? s.getAsJsonArray("verifyed").size() : (int) all.stream().filter(st -> marked(m, "verifyStuIds", st)).count());
        m.add("verifyNumber", m.get("verifyNum"));
    }

    /** The students a letter to parents goes to: those of its grades (gradeIdList) in its sender's school. */
    private static List<JsonObject> receivers(JsonObject m) {
        JsonObject sender = byField(tables.get("user"), "userId", str(m, "createId"));
        List<String> grades = Arrays.asList(String.valueOf(str(m, "gradeIdList")).replaceAll("[\\[\\]\" ]", "").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : tables.getOrDefault("student", List.of())) {
            JsonObject c = byField(tables.getOrDefault("class", List.of()), "id", str(st, "classId"));
            JsonObject owner = c == null ? null : byField(tables.get("user"), "userId", str(c, "createId"));
            if (owner != null && sender != null && Objects.equals(str(owner, "schoolId"), str(sender, "schoolId")) && grades.contains(String.valueOf(num(c, "grade", 0)))) out.add(st);
        }
        return out;
    }

    private static boolean marked(JsonObject m, String k, JsonObject student) {
        return Arrays.asList(String.valueOf(str(m, k)).split(",")).contains(str(student, "id"));
    }

    /** A letter to parents (schoolParentMessageSendId) in its detail: its grades and classes with the number of parents
     *  who have not read / read (checkStuIds) and not confirmed / confirmed it (verifyStuIds); or a class's (classId)
     *  students in one of those (type 1-4). */
    private static JsonElement parentMail(String key, JsonObject p) {
        JsonObject m = byField(tables.getOrDefault("school/parent/message/send", List.of()), "id", str(p, "schoolParentMessageSendId"));
        if (m == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject(), lists = new JsonObject();
        JsonArray students = new JsonArray();
        mailCounts(m, false);
        o.add("schoolParentMessageSend", m);
        String[] names = {"notCheckGradeList", "checkGradeList", "notVerifyGradeList", "verifyGradeList"};
        for (JsonObject st : receivers(m)) {
            JsonObject c = byField(tables.get("class"), "id", str(st, "classId"));
            boolean checked = marked(m, "checkStuIds", st), verified = marked(m, "verifyStuIds", st);
            for (int type = 1; type <= 4; type++) {
                if ((type <= 2 ? checked : verified) != (type % 2 == 0)) continue;
                if (key.endsWith("studentList")) {
                    if (!str(c, "id").equals(str(p, "classId")) || num(p, "type", 0) != type) continue;
                    JsonObject row = new JsonObject();
                    row.add("stuId", st.get("id"));
                    row.add("stuName", st.get("stuName"));
                    row.add("iconUrl", st.get("iconUrl"));
                    row.addProperty("isBind", bound(str(st, "id")));
                    students.add(row);
                    continue;
                }
                JsonObject byGrade = lists.has(names[type - 1]) ? lists.getAsJsonObject(names[type - 1]) : new JsonObject();
                lists.add(names[type - 1], byGrade);
                String g = String.valueOf(num(c, "grade", 0));
                JsonObject grade = byGrade.has(g) ? byGrade.getAsJsonObject(g) : new JsonObject();
                if (!byGrade.has(g)) {
                    grade.addProperty("id", Integer.parseInt(g));
                    for (JsonElement x : grades(byField(tables.get("user"), "userId", str(m, "createId"))).getAsJsonArray("gradeList"))
                        if (g.equals(str(x.getAsJsonObject(), "id"))) grade.add("gradeName", x.getAsJsonObject().get("gradeName"));
                    grade.add("classList", new JsonArray());
                    byGrade.add(g, grade);
                }
                grade.addProperty("number", num(grade, "number", 0) + 1);
                JsonObject cls = null;
                for (JsonElement e : grade.getAsJsonArray("classList")) if (str(c, "id").equals(str(e.getAsJsonObject(), "id"))) cls = e.getAsJsonObject();
                if (cls == null) {
                    cls = new JsonObject();
                    cls.add("id", c.get("id"));
                    cls.add("className", c.get("className"));
                    grade.getAsJsonArray("classList").add(cls);
                }
                cls.addProperty("number", num(cls, "number", 0) + 1);
            }
        }
        if (key.endsWith("studentList")) return students;
        for (String n : names) {
            JsonArray a = new JsonArray();
            if (lists.has(n)) lists.getAsJsonObject(n).entrySet().forEach(e -> a.add(e.getValue()));
            o.add(n, a);
        }
        return o;
    }

    /** A parent's reading (page, detail) or confirming (verify) of letters to parents: their children among its
     *  receivers join its checkStuIds (and verifyStuIds). */
    private static void markParentMail(String key, JsonObject p, JsonObject user) {
        for (JsonObject m : tables.getOrDefault("school/parent/message/send", List.of())) {
            if (!key.endsWith("page") && !str(m, "id").equals(str(p, "schoolParentMessageReceiveId"))) continue;
            for (JsonObject st : receivers(m)) {
                if (tables.getOrDefault("child", List.of()).stream().noneMatch(c -> str(user, "userId").equals(str(c, "parentId")) && str(st, "id").equals(str(c, "stuId"))))
                    continue;
                if (key.endsWith("detail") && !p.has("stuId")) p.add("stuId", st.get("id"));   // a detail reads as the list does, as their child's (its class)
                for (String k : key.endsWith("verify") ? List.of("checkStuIds", "verifyStuIds") : List.of("checkStuIds"))
                    if (!marked(m, k, st)) m.addProperty(k, (m.has(k) ? str(m, k) + "," : "") + str(st, "id"));
            }
        }
    }

    /** Who a school message (id) went to, by its notices: read (checkType) or not, confirmed (verifyType) or not. */
    private static JsonObject mailStatus(String id) {
        JsonObject o = new JsonObject();
        for (String k : List.of("unCheck", "checked", "unVerify", "verifyed")) o.add(k, new JsonArray());
        for (JsonObject n : tables.getOrDefault("teacher/notice", List.of())) {
            JsonObject to = byField(tables.get("user"), "userId", str(n, "toUserId")), row = new JsonObject();
            if (to == null || !Objects.equals(id, str(n, "schoolMessageSendId"))) continue;
            for (String k : List.of("userId", "userName", "iconUrl")) row.add(k, to.get(k));
            if (stored(String.valueOf(str(to, "iconUrl"))) != null) row.addProperty("iconUrl", base + stored(str(to, "iconUrl")));   // an uploaded photo's key: its address
            o.getAsJsonArray(num(n, "checkType", 0) == 1 ? "checked" : "unCheck").add(row);
            o.getAsJsonArray(num(n, "verifyType", 0) == 1 ? "verifyed" : "unVerify").add(row);
        }
        return o;
    }

    /** A class's current choice among its records (a group scheme: the one chosen last, else the newest), with the
     *  records under it (its groups: those naming it by groupSchemeId) in its list field. */
    private static JsonElement current(Type t, String table, List<JsonObject> hit, JsonObject user) {
        JsonObject cur = null;
        for (JsonObject r : hit) if (cur == null || num(r, "isChoose", 0) >= num(cur, "isChoose", 0)) cur = r;
        if (cur == null || t == null) return new JsonObject();   // none yet
        String idKey = idKey(table);
        JsonObject o = new JsonObject();
        for (Field f : fieldsOf(raw(t))) {
            Type ft = resolve(f.getGenericType(), t);
            if (isList(raw(ft))) {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> e : tables.entrySet())
                    for (JsonObject r : e.getValue()) if (str(cur, "id").equals(str(r, idKey))) a.add(fit(elem(ft), r, e.getKey(), 0));
                o.add(name(f), a);
            } else if (isBean(raw(ft))) o.add(name(f), fit(ft, cur, table, 0));
        }
        return o;
    }

    /** The name other records give a record's id by: its table's segments joined (group/scheme: groupSchemeId). */
    private static String idKey(String table) {
        StringBuilder idKey = new StringBuilder();
        for (String seg : table.split("/")) idKey.append(idKey.length() == 0 ? seg : Character.toUpperCase(seg.charAt(0)) + seg.substring(1));
        return idKey + "Id";
    }

    /** The students of a group scheme's class that none of its groups holds, but the group asked about (groupId). */
    private static List<JsonObject> ungrouped(JsonObject p) {
        JsonObject scheme = byField(tables.get("group/scheme"), "id", str(p, "groupSchemeId"));
        Set<String> held = new HashSet<>();
        for (JsonObject g : tables.getOrDefault("group", List.of()))
            if (str(p, "groupSchemeId").equals(str(g, "groupSchemeId")) && !str(g, "id").equals(str(p, "groupId")) && str(g, "stuId") != null)
                held.addAll(members(g));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : tables.getOrDefault("student", List.of()))
            if (scheme != null && str(scheme, "classId").equals(str(s, "classId")) && !held.contains(str(s, "id"))) out.add(s);
        return out;
    }

    /** The ids of a group's members (its stuId as the app posts it: "3,7"). */
    private static List<String> members(JsonObject group) {
        return Stream.of(String.valueOf(str(group, "stuId")).split(",")).map(String::trim).toList();
    }

    /** A record as each pupil it counts for has it: a group's score (groupIds), one copy per member with its stuId; any other, itself. */
    private static List<JsonObject> perPupil(JsonObject r) {
        JsonObject group = r.has("stuId") || !r.has("groupIds") ? null : byField(tables.get("group"), "id", str(r, "groupIds"));
        return group == null ? List.of(r) : members(group).stream().map(m -> { JsonObject c = r.deepCopy(); c.addProperty("stuId", m); return c; }).toList();
    }

    /** A class's teachers (its maker and those with subjects in it, with their subjects: the maker's those the class
     *  holds, subjectList), or the teachers of the maker's school who are not yet among them. */
    private static List<JsonObject> teachersOf(JsonObject p, boolean in) {
        JsonObject cls = byField(tables.get("class"), "id", str(p, "classId")), maker = cls == null ? null : byField(tables.get("user"), "userId", str(cls, "createId"));
        List<JsonObject> out = new ArrayList<>();
        if (maker == null) return out;
        JsonObject own = new JsonObject();   // the maker's subjects, as a lesson record would hold them
        own.add("classId", cls.get("id"));
        own.add("teacherId", cls.get("createId"));
        if (cls.has("subjectList")) own.add("subjectIdList", cls.get("subjectList"));
        for (JsonObject u : tables.get("user")) {
            if (!Objects.equals(str(u, "schoolId"), str(maker, "schoolId"))) continue;
            List<String> subjects = new ArrayList<>();
            for (JsonObject l : Stream.concat(Stream.of(own), tables.getOrDefault("lesson", List.of()).stream()).toList())
                if (str(cls, "id").equals(str(l, "classId")) && str(u, "userId").equals(str(l, "teacherId")) && l.has("subjectIdList"))
                    for (String sid : str(l, "subjectIdList").replaceAll("[\\[\\]\" ]", "").split(",")) {
                        JsonObject sub = byField(tables.get("subject"), "id", sid);
                        if (sub != null) subjects.add(str(sub, "subjectName"));
                    }
            if (in != (u == maker || !subjects.isEmpty())) continue;
            JsonObject t = u.deepCopy();
            t.add("id", u.get("userId"));
            t.addProperty("subjectNames", String.join(" ", subjects));
            out.add(t);
        }
        return out;
    }

    /** A pupil's parents: the users bound to them, each with what they are to the pupil (parentType). */
    private static List<JsonObject> parentsOf(String stuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : tables.getOrDefault("child", List.of())) {
            JsonObject parent = Objects.equals(stuId, str(c, "stuId")) ? byField(tables.get("user"), "userId", str(c, "parentId")) : null;
            if (parent == null) continue;
            JsonObject o = parent.deepCopy();
            o.add("parentType", c.get("parentType"));
            out.add(o);
        }
        return out;
    }

    /** Whether a parent is bound to the pupil (1) or not (0). */
    private static int bound(String stuId) {
        return byField(tables.get("child"), "stuId", stuId) != null ? 1 : 0;
    }

    private static JsonObject withBind(JsonObject stu) {
        JsonObject o = stu.deepCopy();
        o.addProperty("isBind", bound(str(stu, "id")));
        return o;
    }

    /** The subjects a class (classId) teaches: those it was made with and its teachers', each with the number of its skills in it. */
    private static List<JsonObject> classSubjects(JsonObject p) {
        JsonObject cls = byField(tables.get("class"), "id", str(p, "classId"));
        Set<String> ids = new LinkedHashSet<>();
        List<String> lists = new ArrayList<>();
        if (cls != null) lists.add(String.valueOf(str(cls, "subjectList")));
        for (JsonObject l : tables.getOrDefault("lesson", List.of())) if (cls != null && str(cls, "id").equals(str(l, "classId"))) lists.add(String.valueOf(str(l, "subjectIdList")));
        for (String list : lists) ids.addAll(Arrays.asList(list.replaceAll("[\\[\\]\" ]", "").split(",")));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject subject = byField(tables.get("subject"), "id", id), of = new JsonObject();
            if (subject == null) continue;
            of.add("classId", cls.get("id"));
            of.addProperty("subjectId", id);
            JsonObject o = subject.deepCopy();
            o.addProperty("skillLessonCount", tables.getOrDefault("skill/lesson", List.of()).stream().filter(r -> matches(r, of, Set.of())).count());
            out.add(o);
        }
        return out;
    }

    /** A choice (data.json "chosen" of): a field of the record of that table the request names (class.subjectId: the class
     *  asked about) or else the caller's (school.pushModel: their school's), else the caller's own field of that name. */
    private static String choice(String of, JsonObject p, JsonObject user) {
        int dot = of.indexOf('.');
        String t = dot < 0 ? null : of.substring(0, dot), f = of.substring(dot + 1);
        JsonObject from = t == null || p.has(t + "Id") ? p : user;
        JsonObject at = t == null ? user : from == null ? null : byField(tables.get(t), "id", str(from, t + "Id"));
        return at != null && str(at, f) != null ? str(at, f) : user == null ? null : str(user, f);
    }

    /** A teacher's medal reports (type 6): one for each medal they have given, newest grant's time, opening its walls. */
    private static void medalReports(JsonArray list, JsonObject user) {
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        for (JsonObject m : tables.getOrDefault("medal", List.of()))
            if (user != null && str(m, "studentIdList") != null && str(user, "userId").equals(str(m, "createId"))) newest.put(str(m, "medalId"), m);
        newest.forEach((id, m) -> {
            JsonObject medal = byField(tables.get("medal/list"), "id", id), row = new JsonObject();
            JsonObject stu = byField(tables.get("student"), "id", str(m, "studentIdList").split(",")[0].trim());
            row.addProperty("type", 6);
            row.addProperty("medalRankId", id);
            row.addProperty("title", medal != null ? str(medal, "name") : "奖章");
            row.addProperty("reportTime", row.get("title").getAsString() + "奖章墙");
            if (stu != null) row.add("content", joined(stu, "className", 2));
            if (medal != null) row.add("iconUrl", medal.get("iconUrl"));
            row.add("createTime", m.get("createTime"));
            list.add(row);
        });
        List<JsonElement> rows = new ArrayList<>();   // among the classes' reports, newest first
        list.forEach(rows::add);
        rows.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("createTime").getAsLong()).reversed());
        for (int i = 0; i < rows.size(); i++) list.set(i, rows.get(i));
    }

    /** A family's news of a pupil's check-ins in a task: the unread (now read), then those read before. */
    private static JsonObject checkInMessages(JsonObject p, JsonObject user) {
        JsonArray unread = new JsonArray(), read = new JsonArray();
        for (JsonObject m : checkInNews(str(p, "stuId"), str(p, "punchTaskId"), user)) {
            JsonObject by = byField(tables.get("user"), "userId", str(m, "createId")), item = new JsonObject();
            item.add("id", m.get("id"));
            item.addProperty("title", (by != null && str(by, "userName") != null ? str(by, "userName") : "") + (m.has("content") ? "评论了打卡" : "赞了打卡"));
            item.add("reason", m.get("content"));
            if (by != null) item.add("iconUrl", by.get("iconUrl"));
            item.add("createTime", m.get("createTime"));
            (num(m, "isRead", 0) == 1 ? read : unread).add(item);
            m.addProperty("isRead", 1);
        }
        JsonObject page = new JsonObject(), o = new JsonObject();
        page.add("list", read);
        page.addProperty("pageNumber", 1);
        page.addProperty("totalPage", 1);
        o.add("page", page);
        o.add("notReadList", unread);
        return o;
    }

    /** data.json "counts": for each field, how many records of its table ("of") are in its view ("where", as "views"), go to
     *  the pupil asked about (stuId: to their class, their grade or them) and their family has not seen ("unseen": the
     *  record's list of the pupils whose family read it, else a table of such views); "+": the others' sum. */
    private static JsonObject counts(JsonObject spec, JsonObject p, JsonObject user) {
        JsonObject o = new JsonObject(), of = new JsonObject();
        String stu = str(p, "stuId");
        if (stu != null) of.addProperty("stuId", stu);
        int sum = 0;
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject c = e.getValue().getAsJsonObject();
            String t = str(c, "of"), unseen = str(c, "unseen");
            int n = 0;
            for (JsonObject r : tables.getOrDefault(t, List.of()))
                if (matches(r, of, Set.of()) && inView(r, c.getAsJsonObject("where"), user)
                        && (!r.has("gradeIdList") || receivers(r).stream().anyMatch(s -> str(s, "id").equals(stu)))
                        && (unseen == null || (r.has(unseen) ? !Arrays.asList(str(r, unseen).split(",")).contains(stu)
                            : tables.getOrDefault(unseen, List.of()).stream().noneMatch(s -> str(r, "id").equals(str(s, last(t) + "Id")) && ofPupil(s, stu))))) n++;
            o.addProperty(e.getKey(), n);
            sum += n;
        }
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) if (!e.getValue().isJsonObject()) o.addProperty(e.getKey(), sum);
        return o;
    }

    /** Others' comments on and likes of a pupil's check-ins in a task, newest first. */
    private static List<JsonObject> checkInNews(String stuId, String taskId, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : List.of("punchStudentRecord/punchComment", "punchStudentRecord/like")) for (JsonObject m : tables.getOrDefault(t, List.of())) {
            JsonObject rec = byField(tables.get("punchStudentRecord"), "id", str(m, "punchStudentRecordId"));
            if (rec != null && Objects.equals(str(rec, "stuId"), stuId) && Objects.equals(str(rec, "punchTaskId"), taskId) && (user == null || !str(user, "userId").equals(str(m, "createId")))) out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        return out;
    }

    /** A medal's wall at a star level: the students given that medal (medalRankId: the medal, or a pupil's medal as
     *  their wall lists it) once, twice, or three times and more (level 1, 2, 3), most often given first, ranked. */
    private static List<JsonObject> medalWall(JsonObject p) {
        Map<String, Integer> given = new LinkedHashMap<>();
        JsonObject shown = byField(tables.get("growth"), "id", str(p, "medalRankId"));
        String medalId = shown != null && shown.has("medalId") ? str(shown, "medalId") : str(p, "medalRankId");
        for (JsonObject m : tables.getOrDefault("medal", List.of()))
            if (Objects.equals(str(m, "medalId"), medalId) && str(m, "studentIdList") != null)
                for (String id : str(m, "studentIdList").split(",")) given.merge(id.trim(), 1, Integer::sum);
        int level = num(p, "level", 1);
        List<JsonObject> out = new ArrayList<>();
        given.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
            JsonObject stu = byField(tables.get("student"), "id", e.getKey());
            if (stu == null || (level < 3 ? e.getValue() != level : e.getValue() < 3)) return;
            JsonObject row = stu.deepCopy();
            row.add("stuId", stu.get("id"));
            row.addProperty("rank", out.size() + 1);
            out.add(row);
        });
        return out;
    }

    /** The students a record goes to (its stuIdList, else those of its classIdList), each with the record of the marks
     *  table that names it (by <of>Id or the spec's "by") for that student (its stuId, or its maker's bound child) and
     *  the spec's flag (default type) 1, else 0; and whether a parent is bound to the student (bind). */
    private static List<JsonObject> roster(JsonObject spec, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        String link = spec.has("by") ? str(spec, "by") : last(str(spec, "of")) + "Id", flag = spec.has("flag") ? str(spec, "flag") : "type";
        JsonObject rec = null;
        for (String id : ids(str(spec, "of"), p)) rec = byField(tables.get(str(spec, "of")), "id", id);
        if (rec == null) return out;
        List<String> stus = new ArrayList<>();
        if (str(rec, "stuIdList") != null) for (String stu : str(rec, "stuIdList").split(",")) stus.add(stu.trim());
        else for (JsonObject stu : tables.getOrDefault("student", List.of()))   // its classes' pupils (naming none: the school's, every pupil)
            if (str(rec, "classIdList") == null || Arrays.asList(str(rec, "classIdList").replaceAll("[\\[\\]\" ]", "").split(",")).contains(str(stu, "classId"))) stus.add(str(stu, "id"));
        for (String stu : stus) {
            JsonObject row = new JsonObject(), mark = null;
            for (JsonObject m : tables.getOrDefault(str(spec, "marks"), List.of()))
                if (str(rec, "id").equals(str(m, link)) && ofPupil(m, stu)) mark = m;
            if (mark != null) mark.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            row.addProperty("stuId", stu);
            row.add(link, rec.get("id"));
            row.addProperty(flag, mark != null ? 1 : 0);
            row.addProperty("bind", bound(stu));
            out.add(row);
        }
        if (spec.has("unmarked")) out.removeIf(r -> num(r, flag, 0) == 1);   // only those without a mark (not yet checked in)
        return out;
    }

    /** A score given to a student counts on that student's total (sign -1 when it is taken back); one given to
     *  a group, on the group's and on each member's. */
    private static void tally(JsonObject rec, int sign) {
        JsonObject owner = rec.has("score") && rec.has("stuId") ? byField(tables.get("student"), "id", str(rec, "stuId")) : null;
        if (owner != null) count(owner, rec, sign);
        JsonObject group = rec.has("score") && rec.has("groupIds") ? byField(tables.get("group"), "id", str(rec, "groupIds")) : null;
        JsonObject skill = rec.has("schoolSkillId") ? byField(tables.get("school/skill"), "id", str(rec, "schoolSkillId")) : null;
        if (skill != null && sign > 0) {   // a week rating: the rule's value times the frequency, on each class named
            for (String k : List.of("skillName", "skillIconUrl")) rec.add(k, skill.get(k));
            rec.addProperty("score", num(skill, "skillValue", 0) * num(rec, "frequency", 1));
            rec.addProperty("skillType", num(rec, "score", 0) > 0 ? 1 : 2);   // praise 1, criticism 2
            if (rec.has("createUserName")) rec.add("userName", rec.get("createUserName"));
        }
        if (rec.has("schoolSkillId") && rec.has("score"))
            for (String c : String.valueOf(str(rec, rec.has("classId") ? "classId" : "classIdList")).split(",")) {
                JsonObject cls = byField(tables.get("class"), "id", c.trim());
                if (cls != null) cls.addProperty("score", num(cls, "score", 0) + sign * num(rec, "score", 0));
            }
        if (group == null) return;
        group.addProperty("score", num(group, "score", 0) + sign * num(rec, "score", 0));
        for (String member : members(group)) {
            JsonObject student = byField(tables.get("student"), "id", member);
            if (student != null) count(student, rec, sign);
        }
    }

    /** A student's total (score, and totalScore as a child's card reads it), today's (a score given today) and the
     *  praise's share of all points given (percent). */
    private static void count(JsonObject student, JsonObject rec, int sign) {
        student.addProperty("score", num(student, "score", 0) + sign * num(rec, "score", 0));
        student.addProperty("totalScore", num(student, "score", 0));
        String part = num(rec, "score", 0) > 0 ? "posScore" : "negScore";
        student.addProperty(part, num(student, part, 0) + sign * Math.abs(num(rec, "score", 0)));
        int pos = num(student, "posScore", 0), given = pos + num(student, "negScore", 0);
        student.addProperty("percent", given == 0 ? 0 : Math.round(pos * 1000.0 / given) / 10.0);
        if (rec.has("createTime") && java.time.Instant.ofEpochMilli(rec.get("createTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(java.time.LocalDate.now()))
            student.addProperty("todayScore", num(student, "todayScore", 0) + sign * num(rec, "score", 0));
    }

    /** Week rating totals of the classes asked for (report: classId; rank: the caller's classes, best first):
     *  the scores their records got in the time asked, praise (posScore) and criticism (negScore) apart. */
    private static List<JsonObject> weekTotals(String key, JsonObject p, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : tables.getOrDefault("class", List.of())) {
            if (key.endsWith("report") ? !str(c, "id").equals(str(p, "classId"))
                    : user == null || !str(user, "userId").equals(str(c, "createId")) && !teaches(user, c)) continue;
            int pos = 0, neg = 0;
            JsonObject ofClass = p.deepCopy();
            ofClass.add("classId", c.get("id"));
            for (JsonObject r : tables.getOrDefault("class/week/score/record", List.of()))
                if (matches(r, ofClass, Set.of())) { int v = num(r, "score", 0); if (v > 0) pos += v; else neg += v; }
            JsonObject t = new JsonObject();
            t.add("classId", c.get("id"));
            t.add("className", c.get("className"));
            t.addProperty("posScore", pos);
            t.addProperty("negScore", neg);
            t.addProperty("totalScore", pos + neg);
            t.addProperty("rate", pos - neg == 0 ? 0 : pos * 100.0 / (pos - neg));
            out.add(t);
        }
        out.sort(Comparator.comparingInt((JsonObject t) -> num(t, "totalScore", 0)).reversed());
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("rank", i + 1);
        return out;
    }

    /** A class's grouping (group/scheme/getDefault): the scheme last chosen or made for the class, and its groups. */
    private static JsonElement grouping(Type t, JsonObject p) {
        JsonObject scheme = null, o = new JsonObject();
        for (JsonObject s : tables.getOrDefault("group/scheme", List.of()))
            if (Objects.equals(str(s, "classId"), str(p, "classId")) && (scheme == null || num(s, "isChoose", 0) >= num(scheme, "isChoose", 0))) scheme = s;
        if (scheme == null) return o;   // none yet: no scheme
        JsonArray groups = new JsonArray();
        for (JsonObject g : tables.getOrDefault("group", List.of())) if (str(scheme, "id").equals(str(g, "groupSchemeId"))) {
            g.addProperty("allStuScore", members(g).stream().map(s -> byField(tables.get("student"), "id", s))   // its members' scores added up
                    .filter(Objects::nonNull).mapToInt(s -> num(s, "score", 0)).sum());
            groups.add(g);
        }
        o.add("groupScheme", scheme);
        o.add("list", groups);
        return fit(t, o, null, 0);
    }

    private static JsonObject login(String v, JsonObject p, JsonObject user, List<Type> types) {
        List<JsonObject> users = tables.computeIfAbsent("user", t -> new ArrayList<>());
        if (!v.equals("loginbytoken")) {
            String phone = str(p, "phone");
            if (v.equals("loginbywechat")) {
                String openId = "wx-" + str(p, "code");
                user = byField(users, "openId", openId);
                if (user == null) {          // no phone bound to this WeChat account yet: refusal with the ids to bind
                    JsonObject ids = new JsonObject();
                    ids.addProperty("openId", openId);
                    ids.addProperty("unionId", openId);
                    return envelope(201, "请绑定手机号", ids);
                }
            } else if (phone == null || phone.isEmpty() || str(p, "password") == null && str(p, "verifyCode") == null) {
                return envelope(500, "请输入手机号和密码或验证码", null);
            } else if ((user = byField(users, "phone", phone)) == null) {
                user = new JsonObject();
                user.addProperty("id", nextId);
                user.addProperty("userId", nextId);
                user.addProperty("parentId", nextId++);                // the same person as a parent
                user.addProperty("phone", phone);
                user.addProperty("lastLoginType", 0);            // the role is chosen after the first login
                user.addProperty("lastClassId", -1);             // no class picked yet (the app's "none")
                user.addProperty("hasPassword", p.has("password") ? 1 : 0);
                user.addProperty("iconUrl", base + "/files/icon/head_default.png");   // no photo yet: the default head, as a new pupil's
                user.addProperty("createTime", System.currentTimeMillis());
                users.add(user);
            }
            if (v.equals("wechatbind")) { user.add("openId", p.get("openId")); user.add("unionId", p.get("unionId")); }
            sessions.values().removeIf(user::equals);
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("jwtToken", token);
            sessions.put(token, user);
        }
        if (str(p, "pushId") != null && !str(p, "pushId").equals(str(user, "pushId"))) {   // the device logged in on: its notifications,
            for (JsonObject u : users) if (str(p, "pushId").equals(str(u, "pushId"))) u.remove("pushId");   // and, new to the backend,
            user.add("pushId", p.get("pushId"));                                                          // the push sets it sends all
            for (JsonElement e : notices.getOrDefault("push/set", new JsonArray()))
                for (JsonObject s : tables.getOrDefault("push/set", List.of())) notify(e.getAsJsonObject(), s, user);
        }
        return ok(reply(types, Kind.READ, "user", List.of(user), p, user));
    }

    /** The table an endpoint works on: data.json's alias for the endpoint or resource, a table named
     *  by the endpoint itself (reference lists), the noun of a read verb (getHomeworkPage -> homework)
     *  when such a table exists, else the resource. */
    private static String table(String key, String res, String verb, Kind kind) {
        if (aliases.containsKey(key)) return aliases.get(key);
        if (tables.containsKey(key)) return key;
        if (aliases.containsKey(res)) return aliases.get(res);
        if (kind == Kind.READ) {
            String noun = verb.replaceFirst("^(get|find|list|select|query|search)", "").replaceFirst("(Page|List|Detail)$", "");
            for (String t : tables.keySet()) if (!noun.isEmpty() && t.equalsIgnoreCase(noun)) return t;
        }
        return res;
    }

    /** Values of the parameters that name records of this table: id, <table>Id (e.g. groupSchemeId for
     *  group/scheme), or an abbreviation of its last segment (stuId for student); comma lists allowed. */
    private static Set<String> ids(String table, JsonObject p) {
        Set<String> out = new HashSet<>();
        for (String k : p.keySet()) if (!k.equals("userId") && namesTable(k, table) && str(p, k) != null)  // userId: the caller's own
            for (String s : str(p, k).split(",")) if (!s.isBlank() && !s.trim().equals("0")) out.add(s.trim());   // 0: none (a new bean's id)
        return out;
    }

    private static boolean namesTable(String param, String table) {
        if (param.equals("id") || param.equals("ids") || param.equals("idList")) return true;
        if (table.equals("user") && param.matches("teacherId(s|List)?|removeUserId")) return true;   // teachers are users
        String stem = param.replaceFirst("I[dD]s?$", "").toLowerCase(Locale.ROOT);
        if (stem.equals(param.toLowerCase(Locale.ROOT)) || stem.isEmpty() || table.isEmpty()) return false;
        String[] seg = table.toLowerCase(Locale.ROOT).split("/");
        String joined = "";
        for (int i = seg.length - 1; i >= 0; i--) if (stem.equals(joined = seg[i] + joined)) return true;
        return stem.length() >= 3 && seg[seg.length - 1].startsWith(stem);
    }

    /** A questionnaire as the caller sees it: the names of its classes, and how many of their students' parents answered
     *  it (submitResult); for a parent (or the answer given), the child's names and, once answered, isSubmit 1 with the
     *  answer's picks and texts on the options of its questions (a pick from a list: the picks as the options). */
    private static JsonObject paper(JsonObject r, JsonObject answer, JsonObject user) {
        JsonObject o = r.deepCopy(), id = new JsonObject(), done = new JsonObject(), stu = null;
        id.add("id", r.get("id"));
        List<JsonObject> roster = roster(rosters.get("student/paper/getSubmitList"), id);
        List<String> names = new ArrayList<>();
        for (String c : String.valueOf(str(r, "classIdList")).replaceAll("[\\[\\]\" ]", "").split(",")) {
            JsonObject cls = byField(tables.get("class"), "id", c);
            if (cls != null) names.add(str(cls, cls.has("className") ? "className" : "name"));
        }
        o.addProperty("className", String.join(",", names));
        done.addProperty("submitNum", roster.stream().filter(x -> num(x, "isSubmit", 0) == 1).count());
        done.addProperty("totalNum", roster.size());
        o.add("submitResult", done);
        String parent = answer != null ? str(answer, "createId") : user == null ? null : str(user, "userId");
        for (JsonObject x : roster) {
            JsonObject child = byField(tables.get("child"), "stuId", str(x, "stuId"));
            if (answer != null ? str(answer, "id").equals(str(x, "id")) : child != null && Objects.equals(parent, str(child, "parentId"))) stu = x;
        }
        if (stu == null) return o;
        if (answer == null && num(stu, "isSubmit", 0) == 1) answer = byField(tables.get("student/paper/answer"), "id", str(stu, "id"));
        o.add("stuId", stu.get("stuId"));
        for (String k : List.of("stuName", "classId", "className")) if (joined(stu, k, 2) != null) o.add(k, joined(stu, k, 2));
        o.add("targetStudentName", o.get("stuName"));
        o.addProperty("isSubmit", answer != null ? 1 : 0);
        JsonObject q = o.has("templatePaper") ? o.getAsJsonObject("templatePaper") : o;
        if (answer == null || !q.has("questionList") || !answer.has("selectList")) return o;
        for (JsonElement qe : q.getAsJsonArray("questionList")) {
            JsonObject question = qe.getAsJsonObject();
            JsonArray picks = new JsonArray();
            for (JsonElement e : answer.getAsJsonArray("selectList")) if (Objects.equals(str(e.getAsJsonObject(), "studentQuestionId"), str(question, "id"))) picks.add(e);
            if (num(question, "type", 0) == 4) question.add("selectList", picks);
            else for (JsonElement opt : question.getAsJsonArray("selectList"))
                for (JsonElement e : answer.getAsJsonArray("selectList"))
                    if (num(e.getAsJsonObject(), "studentQuestionId", 0) == 0 && Objects.equals(str(e.getAsJsonObject(), "id"), str(opt.getAsJsonObject(), "id"))) {
                        opt.getAsJsonObject().addProperty("status", 1);
                        opt.getAsJsonObject().add("answerContent", e.getAsJsonObject().get("answerContent"));
                    }
        }
        return o;
    }

    /** Whether a lesson record (a teacher's subjects in a class) names the user in that class. */
    private static boolean teaches(JsonObject user, JsonObject cls) {
        for (JsonObject l : tables.getOrDefault("lesson", List.of()))
            if (str(cls, "id").equals(str(l, "classId")) && str(user, "userId").equals(str(l, l.has("teacherId") ? "teacherId" : l.has("userId") ? "userId" : "createId"))) return true;
        return false;
    }

    private static boolean narrows(JsonObject r, JsonObject p) {
        for (String k : p.keySet()) if (!TRANSPORT.contains(k) && !k.equals("userId") && r.has(k)) return true;
        return false;
    }

    private static boolean matches(JsonObject r, JsonObject p, Set<String> ids) {
        if (!ids.isEmpty() && !ids.contains(str(r, "id"))) return false;
        for (String k : p.keySet()) {
            String want = str(p, k);
            if (TRANSPORT.contains(k) || k.matches("userId|id|latitude|longitude") || want == null || want.isEmpty()) continue;
            if (!r.has(k) && r.has(k + "List") && !Arrays.asList(str(r, k + "List").split(",")).contains(want)) return false;   // classId: one of its classIdList
            if (!r.has(k) && k.matches("startTime|endTime") && r.has("createTime") && r.has("schoolSkillId") && want.matches("\\d{10,}")
                    && (k.equals("startTime") ? r.get("createTime").getAsLong() < Long.parseLong(want) : r.get("createTime").getAsLong() > Long.parseLong(want))) return false;   // a time range bounds a week rating's making
            JsonElement e = r.has(k) ? r.get(k) : k.endsWith("Code") ? joined(r, k, 2) : null;   // classCode: that of a student's class
            if (e == null && SEARCH.contains(k)) for (Map.Entry<String, JsonElement> x : r.entrySet()) if (x.getValue().isJsonObject() && x.getValue().getAsJsonObject().has(k)) e = x.getValue().getAsJsonObject().get(k);   // or the name of an object posted within it
            if (e == null && str(r, k + "List") != null && !str(r, k + "List").isBlank()   // stuId: one of the record's stuIdList
                    && !Arrays.asList(str(r, k + "List").replaceAll("[\\[\\]\" ]", "").split(",")).contains(want)) return false;
            JsonObject grp = e == null && k.equals("stuId") && r.has("groupIds") ? byField(tables.get("group"), "id", str(r, "groupIds")) : null;   // a group's: to its members
            if (grp != null && !members(grp).contains(want)) return false;
            JsonObject stu = e == null && k.equals("stuId") ? byField(tables.get("student"), "id", want) : null;   // a student: records to the class
            if (stu != null && Stream.of("classIdList", "classIds").anyMatch(r::has) && Stream.of("classIdList", "classIds").noneMatch(l -> str(r, l) != null
                    && Arrays.asList(str(r, l).replaceAll("[\\[\\]\" ]", "").split(",")).contains(str(stu, "classId")))) return false;
            if (e == null) continue;
            String has = e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (!want.equals(has) && !((k.endsWith("Name") || SEARCH.contains(k)) && has != null && has.contains(want))) return false;   // a name: a search
        }
        return true;
    }

    /** Whether a record is in a view (data.json "views"): each field has the wanted value, one of "a|b", the
     *  caller's id for "$me", or (with "!") not, ">0" or "<0" (a number of that sign), "+" (any); "class.createId" is
     *  a field of the record its (joined) classId names. */
    private static boolean inView(JsonObject r, JsonObject view, JsonObject user) {
        if (view != null) for (String k : view.keySet()) {
            String want = str(view, k).replace("$me", user == null ? "" : str(user, "userId")), has = field(r, k);
            int n = has == null || !has.matches("-?\\d+") ? 0 : Integer.parseInt(has);
            if (want.matches("[<>]0|\\+") ? !(want.equals("+") ? has != null && !has.isEmpty() : want.equals(">0") ? n > 0 : n < 0)
                    : Arrays.asList(want.replaceFirst("^!", "").split("\\|")).contains(has) == want.startsWith("!")) return false;
        }
        return true;
    }

    /** A record made between the startTime and endTime asked for (milliseconds), when it has no such fields itself. */
    private static boolean within(JsonObject r, JsonObject p) {
        if (!r.has("createTime") || r.has("startTime") || r.has("endTime")) return true;
        long t = r.get("createTime").getAsLong();
        if (str(p, "date") != null && str(p, "date").matches("\\d{10,}") && !r.has("date")   // a day asked for (its start): what was made that day
                && (t < Long.parseLong(str(p, "date")) || t >= Long.parseLong(str(p, "date")) + 86_400_000L)) return false;
        try {
            return (str(p, "startTime") == null || t >= Long.parseLong(str(p, "startTime"))) && (str(p, "endTime") == null || t <= Long.parseLong(str(p, "endTime")));
        } catch (NumberFormatException e) { return true; }
    }

    /** data.json "sums": totals of a field over the records read ("score", "score>0", "score<0", "#" = how many, "=field" the newest's), constants "with" ("$id": the group's id);
     *  with "groupBy", one such total per value of that (joined) field with its "id", "name" and rate, ranked by
     *  "order" if given, listed under "as" (or alone). */
    private static JsonElement sums(JsonObject spec, List<JsonObject> hit) {
        if (!spec.has("groupBy")) {   // one total; its "name" from the first record, the records themselves as "list" (each its id as "itemId")
            JsonObject o = total(spec, hit);
            if (spec.has("name") && !hit.isEmpty()) o.add(str(spec, "name"), joined(hit.get(0), str(spec, "name"), 2));
            if (spec.has("list")) {
                JsonArray rows = new JsonArray();
                for (JsonObject r : hit) { JsonObject x = r.deepCopy(); if (spec.has("itemId")) x.add(str(spec, "itemId"), r.get("id")); rows.add(x); }
                o.add(str(spec, "list"), rows);
            }
            return o;
        }
        String by = str(spec, "groupBy");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject r : by.equals("stuId") ? hit.stream().flatMap(x -> perPupil(x).stream()).toList() : hit) {   // (pupils ranked: a group's score is each member's)
            JsonElement g = r.has(by) ? r.get(by) : joined(r, by, 2);
            if (g != null) groups.computeIfAbsent(g.getAsString(), x -> new ArrayList<>()).add(r);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject o = total(spec, g.getValue());
            o.addProperty(str(spec, "id"), g.getKey());
            for (String k : o.keySet()) if (o.get(k).isJsonPrimitive() && o.get(k).getAsString().contains("$id"))   // a page of the group's own (its report: ?classId=$id)
                o.add(k, new JsonPrimitive(o.get(k).getAsString().replace("$id", g.getKey())));
            JsonElement name = joined(g.getValue().get(0), by + "Name", 2);   // skillPro -> skillProName, else the named field
            o.add(str(spec, "name"), name != null ? name : joined(g.getValue().get(0), str(spec, "name"), 2));
            o.addProperty("rate", 100.0 * g.getValue().size() / hit.size());
            a.add(o);
        }
        if (spec.has("order")) {   // highest first, each with its rank
            List<JsonElement> sorted = new ArrayList<>();
            a.forEach(sorted::add);
            sorted.sort(Comparator.comparingInt((JsonElement e) -> num(e.getAsJsonObject(), str(spec, "order"), 0)).reversed());
            a = new JsonArray();
            for (JsonElement e : sorted) { e.getAsJsonObject().addProperty("rank", a.size() + 1); a.add(e); }
        }
        if (!spec.has("as")) return a;
        JsonObject out = total(spec, List.of());
        out.add(str(spec, "as"), a);
        return out;
    }

    private static JsonObject total(JsonObject spec, List<JsonObject> rows) {
        JsonObject o = spec.has("with") ? spec.getAsJsonObject("with").deepCopy() : new JsonObject();
        for (String k : spec.keySet()) {
            if (k.matches("groupBy|as|id|name|with|order|list|itemId")) continue;
            String f = str(spec, k), field = f.replaceFirst("[<>]0$", "");
            if (f.startsWith("=")) {   // "=field": the newest record's (or the one it names: "class.iconUrl" of its classId's class)
                JsonObject r = rows.isEmpty() ? null : rows.get(rows.size() - 1), at = r == null || !f.contains(".") ? r
                        : byField(tables.get(f.substring(1, f.indexOf('.'))), "id", str(r, f.substring(1, f.indexOf('.')) + "Id"));
                String n = f.substring(f.indexOf(f.contains(".") ? '.' : '=') + 1);
                JsonElement v = at == null ? null : at.has(n) ? at.get(n) : joined(at, n, 2);
                if (v != null) o.add(k, v);
                continue;
            }
            int sum = 0;
            for (JsonObject r : rows) { int v = f.equals("#") ? 1 : num(r, field, 0); if (f.endsWith(">0") ? v > 0 : !f.endsWith("<0") || v < 0) sum += v; }
            if (!rows.isEmpty() || !spec.has("groupBy")) o.addProperty(k, sum);
        }
        return o;
    }

    /** What a feed resource gathers for the user (data.json "feeds"): per child of the user, each record
     *  of the listed tables that goes to the child (each class, pupil and grade it names is the child's; a comment:
     *  its post's classes; naming none: the school's, to all), or, with "sums", their totals as that endpoint's row
     *  (a pupil's report), as {type, <field>: record with the child's names, its id also as idAs, a homework's counts,
     *  a check-in task's days, a questionnaire's answer, a letter's confirmations}, newest first. */
    private static List<JsonObject> feed(JsonArray specs, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject child : tables.getOrDefault("child", List.of())) {
            if (user == null || !Objects.equals(str(child, "parentId"), str(user, "userId"))) continue;
            JsonObject c = child.deepCopy();
            for (String k : List.of("stuName", "classId", "className")) if (!c.has(k) && joined(child, k, 2) != null) c.add(k, joined(child, k, 2));
            for (JsonElement se : specs) {
                JsonObject s = se.getAsJsonObject();
                String t = str(s, "table"), stuId = str(c, "stuId");
                List<JsonObject> got = new ArrayList<>();
                for (JsonObject r : tables.getOrDefault(t, List.of()).stream().flatMap(r -> perPupil(r).stream()).toList()) {   // (a group's score: to each member)
                    if (!inView(r, s.getAsJsonObject("where"), user)) continue;   // (as data.json "views" reads it)
                    JsonObject of = r;   // (naming none of these: as the record it names, a comment's post)
                    if (Stream.of("classId", "classIds", "classIdList", "stuId", "stuIdList", "studentIdList", "gradeIdList").noneMatch(r::has) && joined(r, "classIdList", 1) != null)
                        (of = new JsonObject()).add("classIdList", joined(r, "classIdList", 1));
                    boolean toClass = false, toPupil = false;
                    for (String k : List.of("classId", "classIds", "classIdList", "stuId", "stuIdList", "studentIdList"))
                        if (str(of, k) != null && Arrays.asList(str(of, k).replaceAll("[\\[\\]\" ]", "").split(",")).contains(str(c, k.startsWith("class") ? "classId" : "stuId")))
                            if (k.startsWith("class")) toClass = true; else toPupil = true;
                    if (!toClass && Stream.of("classId", "classIds", "classIdList").anyMatch(of::has) || !toPupil && Stream.of("stuId", "stuIdList", "studentIdList").anyMatch(of::has)
                            || of.has("gradeIdList") && receivers(of).stream().noneMatch(st -> str(st, "id").equals(stuId))) continue;
                    if (t.equals("school/parent/message/send")) mailCounts(r, false);
                    got.add(t.equals("homework") ? counted(r) : t.equals("punchTask") ? days(r, stuId) : t.equals("student/paper") ? paper(r, null, user) : r);
                }
                if (s.has("sums") && !got.isEmpty()) {
                    JsonElement sum = sums(sums.get(str(s, "sums")), got);
                    JsonObject row = (sum.isJsonArray() ? sum : sum.getAsJsonObject().get(str(sums.get(str(s, "sums")), "as"))).getAsJsonArray().get(0).getAsJsonObject();
                    absolute(row, base);
                    got = List.of(row);
                }
                for (JsonObject r : got) {
                    JsonObject rec = submitted(r, t, stuId), item = new JsonObject();
                    if (s.has("idAs")) rec.add(str(s, "idAs"), r.get("id"));
                    for (String k : List.of("stuId", "stuName", "classId", "className")) if (c.has(k)) rec.add(k, c.get(k));
                    item.add("type", s.get("type"));
                    item.add("createTime", r.get(s.has("time") && r.has(str(s, "time")) ? str(s, "time") : "createTime"));   // (the time its row shows: an honour's review)
                    item.add(str(s, "field"), rec);
                    out.add(item);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.has("createTime") ? o.get("createTime").getAsLong() : 0).reversed());
        return out;
    }

    /** A class's record as one student's parent sees it: the student's names, the record's id also under data.json's
     *  "idAs" name, and, when the student has a submission or confirmation to it (table/submit, table/verify), verify 2
     *  with its comment and revision marks. */
    private static JsonObject submitted(JsonObject r, String table, String stuId) {
        JsonObject o = r.deepCopy(), stu = byField(tables.get("student"), "id", stuId);
        if (stu == null) return o;
        o.add("stuId", stu.get("id"));
        for (String k : List.of("stuName", "classId", "className")) if (!o.has(k) && joined(o, k, 2) != null) o.add(k, joined(o, k, 2));
        if (idAs.containsKey(table)) o.add(idAs.get(table), r.get("id"));
        for (String reply : List.of("/submit", "/verify")) for (JsonObject sub : tables.getOrDefault(table + reply, List.of()))
            if (Objects.equals(str(r, "id"), str(sub, last(table) + "Id")) && ofPupil(sub, stuId)) {
                o.addProperty("verify", 2);
                for (String k : List.of("isComment", "isRevise")) if (sub.has(k)) o.add(k, sub.get(k));
            }
        return o;
    }

    /** Whether a submission or confirmation is the pupil's: it names them, or names none and one of their parents made it. */
    private static boolean ofPupil(JsonObject mark, String stuId) {
        return Objects.equals(stuId, str(mark, "stuId")) || !mark.has("stuId") && tables.getOrDefault("child", List.of()).stream()
                .anyMatch(c -> Objects.equals(stuId, str(c, "stuId")) && Objects.equals(str(c, "parentId"), str(mark, "createId")));
    }

    /** A homework or notice with its counts (homeWorkNotice): the students it goes to, and those handed in, viewed and confirmed. */
    private static JsonObject counted(JsonObject r) {
        JsonObject o = r.deepCopy(), n = new JsonObject(), q = new JsonObject();
        q.add("id", r.get("id"));
        n.addProperty("totalNum", roster(rosters.get("homework/getSubmitList"), q).size());
        for (String[] c : new String[][]{{"submitNum", "homework/submit"}, {"checked", "homework/check"}, {"verified", "homework/verify"}})
            n.addProperty(c[0], tables.getOrDefault(c[1], List.of()).stream().filter(m -> str(r, "id").equals(str(m, "homeworkId"))).count());
        o.add("homeWorkNotice", n);
        return o;
    }

    /** A check-in task's figures over its days begun so far (or today alone): its pupils who checked in and not, those
     *  who never missed a day, the ranking by days checked in; today's rate. */
    private static JsonObject checkIns(JsonObject task, boolean today) {
        JsonObject o = new JsonObject(), rec = days(task, null).getAsJsonObject("recordObj"), total = new JsonObject();
        int period = num(rec, "totalDay", 1), begun = period - num(rec, "remainingDay", 0), all = 0;
        long dayStart = System.currentTimeMillis() - Math.floorMod(System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis()), 86_400_000L);
        JsonArray in = new JsonArray(), out = new JsonArray(), rank = new JsonArray();
        List<JsonObject> pupils = new ArrayList<>();
        for (JsonObject s : tables.getOrDefault("student", List.of()))
            if (Arrays.asList(String.valueOf(str(task, "classIdList")).split(",")).contains(str(s, "classId"))) {
                JsonObject row = new JsonObject();
                row.add("stuId", s.get("id"));
                row.add("stuName", s.get("stuName"));
                row.add("iconUrl", s.get("iconUrl"));
                row.addProperty("punchNum", tables.getOrDefault("punchStudentRecord", List.of()).stream().filter(c -> str(task, "id").equals(str(c, "punchTaskId"))
                        && str(s, "id").equals(str(c, "stuId")) && (!today || c.get("createTime").getAsLong() >= dayStart)).count());
                row.addProperty("lackNum", Math.max(0, (today ? 1 : begun) - num(row, "punchNum", 0)));
                (num(row, "punchNum", 0) > 0 ? in : out).add(row);
                if (num(row, "lackNum", 0) == 0) all++;
                pupils.add(row);
            }
        pupils.sort(Comparator.comparing(r -> -num(r, "punchNum", 0)));
        for (JsonObject r : pupils) { r.addProperty("rank", rank.size() + 1); rank.add(r); }
        o.addProperty("totalNum", period);
        o.addProperty("completeNum", begun);
        o.addProperty("remainingNum", period - begun);
        o.addProperty("punchNum", in.size());
        o.addProperty("notPunchNum", out.size());
        o.addProperty("attendanceNum", all);
        o.addProperty("isPunch", begun > 0 && num(task, "status", 1) != 3 ? 1 : 0);
        o.addProperty("rate", String.valueOf(pupils.isEmpty() ? 0 : in.size() * 100 / pupils.size()));
        o.addProperty("punchNumStr", in.size() + "/" + pupils.size());
        o.add("punchStuInfos", in);
        o.add("notPunchStuInfos", out);
        total.addProperty("totalStatus", begun > 0 ? 1 : 0);
        total.add("beginTime", task.get("createTime"));
        total.addProperty("endTime", System.currentTimeMillis());
        total.add("studentsRank", rank);
        o.add("totalStatistic", total);
        return o;
    }

    /** A check-in task as one student sees it: a day each of its period from its start (status 1 checked in that day,
     *  0 not, 4 not begun), and its own status 1 once the student has checked in today (else 0). */
    private static JsonObject days(JsonObject task, String stuId) {
        long day = 86_400_000L, start = task.get(task.has("startTime") ? "startTime" : "createTime").getAsLong();
        start -= Math.floorMod(start + TimeZone.getDefault().getOffset(start), day);
        long today = System.currentTimeMillis();
        JsonArray records = new JsonArray();
        int period = Math.max(1, num(task, "period", 1)), done = 0, status = 0;
        long pupils = tables.getOrDefault("student", List.of()).stream().filter(s -> Arrays.asList(String.valueOf(str(task, "classIdList")).split(",")).contains(str(s, "classId"))).count();
        for (int i = 0; i < period; i++) {
            long from = start + i * day;
            boolean checked = false;
            int that = 0;   // no student (the teacher's view): each day with the check-ins of all its pupils, ended with the task
            for (JsonObject c : tables.getOrDefault("punchStudentRecord", List.of()))
                if (Objects.equals(str(c, "punchTaskId"), str(task, "id")) && (stuId == null || Objects.equals(str(c, "stuId"), stuId))
                        && c.get("createTime").getAsLong() >= from && c.get("createTime").getAsLong() < from + day) { checked = true; that++; }
            JsonObject d = new JsonObject();
            d.addProperty("date", from);
            d.addProperty("number", i + 1);
            d.addProperty("status", from > today ? 4 : stuId == null ? (num(task, "status", 1) == 3 ? 3 : 1) : checked ? 1 : 0);
            if (stuId == null) { d.addProperty("punchNum", that); d.addProperty("punchTotal", pupils); }
            records.add(d);
            if (stuId == null ? from <= today : checked) done++;
            if (checked && today >= from && today < from + day) status = 1;
        }
        JsonObject o = task.deepCopy(), obj = new JsonObject();
        obj.addProperty("totalDay", period);
        obj.addProperty("remainingDay", period - done);
        obj.add("records", records);
        o.add("recordObj", obj);
        if (!o.has("endTime")) o.addProperty("endTime", start + (period - 1) * day);   // its last day
        if (stuId == null) return o;
        o.addProperty("status", status);
        o.addProperty("punchNum", done);
        o.addProperty("totalNum", period);
        return o;
    }

    /** A read shows the caller's own: records of another school than the caller's (unless one is asked for)
     *  or addressed to another user (toUserId) are not theirs. */
    private static boolean mine(JsonObject r, JsonObject p, JsonObject user) {
        if (user == null) return true;
        JsonObject cls = r.has("parentName") && r.has("classId") ? byField(tables.get("class"), "id", str(r, "classId")) : null;
        if (cls != null && cls.has("createId") && !str(cls, "createId").equals(str(user, "userId"))) return false;   // a parent's request: the class's maker's
        if (num(user, "role", 2) == 2 && tables.getOrDefault("joinSchool", List.of()).contains(r)) return false;   // a teacher's: the school's head's and managers' (role 1, 3)
        if (!p.has("schoolId") && str(user, "schoolId") != null && r.has("schoolId") && !str(user, "schoolId").equals(str(r, "schoolId"))) return false;
        return !r.has("toUserId") || str(r, "toUserId").equals(str(user, "userId"));
    }

    private static double distance(JsonObject r, JsonObject p) {
        try {
            return Math.hypot(Double.parseDouble(str(r, "latitude")) - Double.parseDouble(str(p, "latitude")),
                    Double.parseDouble(str(r, "longitude")) - Double.parseDouble(str(p, "longitude")));
        } catch (Exception e) { return Double.MAX_VALUE; }
    }

    /** A school as the caller sees it: their role in it, its staff by role (1 super manager, 3 manager,
     *  2 teacher; only the verified, status 1), by subject, by the grades of the classes they lead or teach in, and as
     *  head teachers (makers of a class) or not, and counts (on the school within too); the address book lists teachers apart. */
    private static JsonObject schoolView(JsonObject school, JsonObject user, String key) {
        JsonObject o = school.deepCopy();
        JsonArray all = new JsonArray(), supers = new JsonArray(), managers = new JsonArray(), teachers = new JsonArray();
        Map<String, JsonArray> bySubject = new LinkedHashMap<>(), byHead = new TreeMap<>(Comparator.reverseOrder());
        Map<Integer, JsonArray> byGrade = new TreeMap<>();
        for (JsonObject u : tables.getOrDefault("user", List.of()))
            if (str(school, "id").equals(str(u, "schoolId")) && "1".equals(str(u, "status"))) {
                all.add(u);
                (num(u, "role", 2) == 1 ? supers : num(u, "role", 2) == 3 ? managers : teachers).add(u);
                if (str(u, "subjectName") != null) bySubject.computeIfAbsent(str(u, "subjectName"), k -> new JsonArray()).add(u);
                byHead.computeIfAbsent(byField(tables.getOrDefault("class", List.of()), "createId", str(u, "userId")) != null ? "1" : "0", k -> new JsonArray()).add(u);
                for (JsonObject c : tables.getOrDefault("class", List.of()))
                    if (str(u, "userId").equals(str(c, "createId")) || teaches(u, c)) {
                        JsonArray g = byGrade.computeIfAbsent(num(c, "grade", 0), k -> new JsonArray());
                        if (!g.contains(u)) g.add(u);
                    }
            }
        JsonArray subjects = new JsonArray(), heads = new JsonArray(), grades = new JsonArray();
        bySubject.forEach((name, users) -> { JsonObject g = new JsonObject(); g.addProperty("subjectName", name); g.add("users", users); subjects.add(g); });
        byHead.forEach((head, users) -> { JsonObject g = new JsonObject(); g.addProperty("isHeadTeacher", Integer.parseInt(head)); g.add("users", users); heads.add(g); });
        byGrade.forEach((code, users) -> { JsonObject g = new JsonObject(); g.addProperty("gradeName", Objects.toString(gradeName(String.valueOf(code), false), code + "年级")); g.add("users", users); grades.add(g); });
        o.add("subjectList", subjects);
        o.add("gradeList", grades);
        o.add("headTeacherList", heads);
        o.addProperty("role", user != null && str(school, "id").equals(str(user, "schoolId")) ? num(user, "role", 0) : 0);
        o.addProperty("teacherNum", all.size());
        o.addProperty("managerNum", supers.size() + managers.size());
        o.add("superManagers", supers);
        o.add("managers", managers);
        o.add("teachers", key.endsWith("getAddressBook") ? teachers : all);
        o.add("allUserList", all);
        o.add("school", school.deepCopy());
        o.getAsJsonObject("school").add("teacherNum", o.get("teacherNum"));   // (the school's card reads its count there)
        return o;
    }

    /** A grade code's name in the period list (3: 三年级), or after its period's (小学三年级) as the grade picker shows it; null when none. */
    private static String gradeName(String code, boolean withPeriod) {
        for (JsonObject period : tables.getOrDefault("period/list", List.of()))
            for (JsonElement e : period.getAsJsonArray("child")) if (Objects.equals(code, str(e.getAsJsonObject(), "code"))) return (withPeriod ? str(period, "name") : "") + str(e.getAsJsonObject(), "name");
        return null;
    }

    /** The grades of the caller's school, each with its classes and their students counted (a parents' mail goes
     *  to grades): grade names from the period list, sum = all the students. */
    private static JsonObject grades(JsonObject user) {
        Map<String, JsonObject> byGrade = new TreeMap<>();
        int sum = 0;
        for (JsonObject c : tables.getOrDefault("class", List.of())) {
            JsonObject owner = byField(tables.get("user"), "userId", str(c, "createId"));
            if (owner == null || str(user, "schoolId") == null || !str(user, "schoolId").equals(str(owner, "schoolId"))) continue;
            int n = 0;
            for (JsonObject st : tables.getOrDefault("student", List.of())) if (str(c, "id").equals(str(st, "classId"))) n++;
            String g = String.valueOf(num(c, "grade", 0));
            JsonObject grade = byGrade.computeIfAbsent(g, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(k));
                o.addProperty("gradeName", Objects.toString(gradeName(k, false), k + "年级"));
                o.add("classList", new JsonArray());
                return o;
            });
            JsonObject cls = new JsonObject();
            cls.add("id", c.get("id"));
            cls.add("className", c.get("className"));
            cls.addProperty("number", n);
            grade.getAsJsonArray("classList").add(cls);
            grade.addProperty("number", num(grade, "number", 0) + n);
            grade.addProperty("stuNumber", num(grade, "number", 0));
            sum += n;
        }
        JsonObject o = new JsonObject();
        o.add("gradeList", GSON.toJsonTree(byGrade.values()));
        o.addProperty("sum", sum);
        return o;
    }

    /** A message tab (data.json "msg/getMsgTab"): the unread records of the tables it gathers ("from",
     *  matching "unread") that are the caller's, the newest one's text as its content: what "says" makes of
     *  a record of its table (what happened), else the record's own text. */
    private static JsonObject tab(JsonObject row, JsonObject user) {
        JsonObject o = row.deepCopy(), unread = row.has("unread") ? row.getAsJsonObject("unread") : new JsonObject(), last = null;
        JsonObject says = row.has("says") ? row.getAsJsonObject("says") : new JsonObject();
        String said = null;
        int n = 0;
        for (String t : str(row, "from").split(","))
            for (JsonObject r : tables.getOrDefault(t, List.of()))
                if (mine(r, new JsonObject(), user) && matches(r, unread, Set.of())) {
                    n++;
                    String text = says.has(t) ? text(str(says, t), r) : str(r, "content");   // (a like has no text)
                    if (last == null || text != null && (said == null || r.get("createTime").getAsLong() >= last.get("createTime").getAsLong())) { last = r; said = text; }
                }
        o.addProperty("notReadCount", n);
        if (last != null) {
            o.addProperty("time", last.get("createTime").getAsLong());
            o.addProperty("content", said);
        }
        return o;
    }

    /** A text made of a record's fields ("{userName}评价了{className}"), those it lacks joined by its ids; none when one is missing. */
    private static String text(String template, JsonObject rec) {
        java.util.regex.Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            JsonElement v = rec.has(m.group(1)) ? rec.get(m.group(1)) : joined(rec, m.group(1), 2);
            if (v == null || v.isJsonNull()) return null;
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(v.getAsString()));
        }
        return m.appendTail(out).toString();
    }

    /** What a write means for other records. Creating a school makes the caller its super manager;
     *  a teacher joining a school or a parent binding a child files a request (joinSchool / joinClass,
     *  status 3 = waiting) with the caller's name; approving a teacher's request (status 1, else 2)
     *  becomes that teacher's status, and a parent's, that binding's; a school message (userIds) becomes a notice to each receiver. */
    private static void links(String table, Kind kind, List<JsonObject> hit, JsonObject p, JsonObject user) {
        if (user == null || hit.isEmpty()) return;
        JsonObject r = hit.get(0), req = new JsonObject();
        req.addProperty("userId", str(user, "userId"));
        req.addProperty("userName", str(user, "userName"));
        req.addProperty("iconUrl", str(user, "iconUrl"));
        req.addProperty("status", 3);
        if (table.equals("punchTask") && kind == Kind.EDIT && "3".equals(str(p, "status")))   // a task ended: a certificate to each pupil who never missed a day of it (全勤)
            for (JsonElement e : checkIns(r, false).getAsJsonObject("totalStatistic").getAsJsonArray("studentsRank")) {
                JsonObject pupil = e.getAsJsonObject(), diploma = new JsonObject();
                if (num(pupil, "lackNum", 1) != 0) continue;
                diploma.add("stuId", pupil.get("stuId"));
                diploma.add("punchTaskId", r.get("id"));
                diploma.addProperty("content", str(r, "title") + "全勤奖状");
                diploma.addProperty("imageUrl", base + "/files/icon/skill_star.png");
                add("punchTask/diploma", diploma);
            }
        if (table.endsWith("/punchComment") && kind == Kind.ADD) {   // a comment on a check-in names its writer
            r.add("name", user.get("userName"));
            r.add("commentId", r.get("id"));
        }
        boolean onHonour = p.has("stuHonorId");
        JsonObject awarded = p.has("medalId") ? byField(tables.get(onHonour ? "honor" : "familyPerformance"), "id", str(p, onHonour ? "stuHonorId" : "familyPerformanceId")) : null;
        if (awarded != null && kind == Kind.ADD) {   // a family's (or an honour's) medal: its show is awarded, the medal goes to the show's pupil (below)
            awarded.addProperty(onHonour ? "medalStatus" : "isAwardFamilyMedal", 1);   // (an honour's medalStatus 2: not yet)
            p.add("studentIdList", awarded.get("stuId"));
            r.add("studentIdList", awarded.get("stuId"));   // (the medal given names its pupil, as one given in class does)
        }
        JsonObject shown = table.equals("dynamic") && kind == Kind.ADD ? byField(tables.get("familyPerformance"), "id", str(p, "familyPerformanceId")) : null;
        if (shown != null) r.add("classIdList", joined(shown, "classId", 2));   // a family show shared to the class circle: to its pupil's class,
        if (shown != null) r.add("files", shown.get("photosUrl"));             // with its photos,
        if (shown != null) shown.addProperty("isRecommend", 1);                // and the show is marked shared
        if (table.matches("class|lesson") && kind == Kind.ADD && num(user, "lastClassId", -1) <= 0)   // the class home opens on the first class
            user.add("lastClassId", r.get(table.equals("class") ? "id" : "classId"));
        JsonObject post = table.matches("comment|dynamic/praise") && kind == Kind.ADD ? byField(tables.get("dynamic"), "id", str(p, "dynamicId")) : null;
        if (post != null) {   // a comment on or like of a post: news to its author (a like as commentType 2), unless their own
            r.add("toUserId", post.get("createId"));
            r.addProperty("status", str(user, "userId").equals(str(post, "createId")) ? 1 : 0);
            if (table.equals("dynamic/praise")) r.addProperty("commentType", 2);
        }
        if (table.equals("group/scheme") && (kind == Kind.ADD || kind == Kind.EDIT && p.has("classId")))   // a new or picked scheme is the class's choice
            for (JsonObject s : tables.get(table)) if (Objects.equals(str(s, "classId"), str(r, "classId"))) s.addProperty("isChoose", s == r ? 1 : 0);   // the maker's class home opens on it
        if (table.equals("school") && kind == Kind.ADD) {
            r.addProperty("createUserName", str(user, "userName"));
            user.add("schoolId", r.get("id"));
            user.addProperty("role", 1);
            user.addProperty("status", 1);
            user.add("subjectName", p.get("teacherSubjectName"));
            JsonObject subject = byField(tables.get("subject"), "subjectName", str(p, "teacherSubjectName"));   // the maker's subject, by its name
            if (subject != null) user.add("subjectId", subject.get("id"));
            user.addProperty("joinTime", System.currentTimeMillis());
        } else if (table.equals("user") && p.has("schoolId") && p.has("subjectId") && kind == Kind.EDIT && r == user) {
            JsonObject subject = byField(tables.get("subject"), "id", str(p, "subjectId"));
            if (subject != null) user.add("subjectName", subject.get("subjectName"));
            tables.computeIfAbsent("joinSchool", t -> new ArrayList<>()).removeIf(j -> str(user, "userId").equals(str(j, "userId")));
            req.add("schoolId", p.get("schoolId"));
            req.add("subjectName", user.get("subjectName"));
            add("joinSchool", req);
        } else if (table.equals("skillProperty") && kind == Kind.EDIT) {   // a week rating's type chosen: the caller's from now on
            user.add("skillPropertyId", r.get("id"));
        } else if (table.equals("joinSchool") && kind == Kind.EDIT) {
            for (JsonObject j : hit) {
                JsonObject teacher = byField(tables.get("user"), "userId", str(j, "userId"));
                if (teacher != null) teacher.addProperty("status", num(p, "status", 2) == 1 ? 1 : 2);
                if (teacher != null) teacher.addProperty("joinTime", System.currentTimeMillis());   // a member of the school from now
            }
        } else if (table.equals("joinClass") && kind == Kind.EDIT) {   // a binding approved (1) or refused: no longer waiting
            for (JsonObject j : hit) { JsonObject c = byField(tables.get("child"), "id", str(j, "childId")); if (c != null) c.add("status", p.get("status")); }
        } else if (table.equals("score/praise") && kind == Kind.ADD) {   // a parent's like (of a good score) or confirmation
            JsonObject score = byField(tables.get("score"), "id", str(p, "scoreId"));   // (of a bad one), news to the scoring teacher
            JsonObject group = score == null || score.has("stuId") ? null : byField(tables.get("group"), "id", str(score, "groupIds"));   // (a group's: the child among its members)
            JsonObject child = score == null ? null : tables.getOrDefault("child", List.of()).stream().filter(c -> str(user, "userId").equals(str(c, "parentId"))
                    && members(group != null ? group : score).contains(str(c, "stuId"))).findFirst().orElse(null);
            if (score != null) {
                r.addProperty("skillType", num(score, "score", 0) > 0 ? 1 : 2);
                for (String k : List.of("stuId", "classId", "skillLessonId")) r.add(k, score.get(k));
                r.add("userName", score.get("createUserName"));
                r.add("toUserId", score.get("createId"));
                r.addProperty("status", 0);
                score.addProperty("verify", 1);   // the score shows as liked / confirmed
            }
            if (child != null) for (String k : List.of("parentType", "stuId")) r.add(k, child.get(k));
        } else if (table.equals("child") && kind == Kind.ADD) {
            JsonObject student = byField(tables.get("student"), "id", str(p, "stuId"));
            if (str(user, "userName") == null && student != null && p.has("parentType"))   // a parent without a name goes by the child's (王小明妈妈)
                user.addProperty("userName", str(student, "stuName") + str(p, "parentType"));
            if (str(user, "parentName") == null) user.add("parentName", user.get("userName"));   // the name the app keeps for a parent
            req.addProperty("parentName", str(user, "userName"));
            req.add("childId", r.get("id"));
            req.addProperty("content", "申请绑定" + (student != null ? str(student, "stuName") : "孩子"));
            if (student != null) req.add("classId", student.get("classId"));
            add("joinClass", req);
        } else if (kind == Kind.ADD && (table.equals("familyPerformance") || p.has("medalId") && p.has("studentIdList"))) {
            boolean show = table.equals("familyPerformance");   // a child's growth timeline (growth): family shows (type 2)
            JsonObject medal = byField(tables.get("medal/list"), "id", str(p, "medalId"));   // and medals given (type 1)
            for (String stu : (show ? str(p, "stuId") : str(p, "studentIdList")).split(",")) {
                if (stu.isBlank()) continue;
                JsonObject g = new JsonObject();
                g.addProperty("stuId", stu.trim());
                g.addProperty("type", show ? 2 : 1);
                g.add("content", p.get("content"));
                g.addProperty("name", medal != null ? str(medal, "name") : null);
                g.addProperty("photoUrl", show ? String.valueOf(str(p, "photosUrl")).split(",")[0] : medal != null ? str(medal, "iconUrl") : null);
                g.add("url", g.get("photoUrl"));
                g.add(show ? "familyPerformanceId" : "medalId", show ? r.get("id") : p.get("medalId"));
                g.addProperty("reportTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));   // when, as the medal wall's row reads it
                g.addProperty("title", show ? "家庭表现" : str(g, "name"));
                add("growth", g);
                g.addProperty("linkUrl", base + "/files/growth/" + g.get("id") + ".html");   // its page, which its row opens
                if (show) continue;
                JsonObject given = new JsonObject();   // and the pupil's medal on the class's medal wall (medalStudent)
                given.addProperty("stuId", stu.trim());
                given.add("medalId", p.get("medalId"));
                given.add("content", g.get("name"));
                add("medalStudent", given);
                JsonObject pupil = byField(tables.get("student"), "id", stu.trim());   // its page (linkUrl): the pupil's medal
                given.addProperty("title", (pupil != null ? str(pupil, "stuName") : "") + "的奖章");
                given.addProperty("linkUrl", base + "/files/medal/" + given.get("id") + ".html");
            }
        } else if (p.has("userIds") && p.has("schoolId") && kind == Kind.ADD) {
            for (String to : str(p, "userIds").split(",")) {
                JsonObject notice = new JsonObject();
                notice.add("schoolId", p.get("schoolId"));
                notice.add("content", p.get("content"));
                notice.addProperty("toUserId", to.trim());
                notice.addProperty("status", 0);
                notice.addProperty("noticeStatus", 11);
                notice.add("schoolMessageSendId", r.get("id"));   // the sent mail, from its sender, not yet read (checkType) or confirmed (verifyType)
                notice.add("userId", user.get("userId"));
                notice.addProperty("checkType", 0);
                notice.addProperty("verifyType", 0);
                add("teacher/notice", notice);
            }
        }
    }

    private static void add(String table, JsonObject rec) {
        rec.addProperty("id", nextId++);
        rec.addProperty("createTime", System.currentTimeMillis());
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(rec);
        if (publish.containsKey(table)) push(publish.get(table), List.of(rec), table);
        notify(table, rec);
    }

    /** data.json "notify": a record stored in a table (or written by an endpoint) that matches "where" is news to the
     *  users "to" names (one's own act is not). Each gets a notification on the device of their last login (pushId), sent
     *  through the broker on topic jpush/<pushId> as the push service delivers it: {title, alert, extras: {status,
     *  contentId (the record's id), linkValue}}, "{field}" in a text filled from the record; "push": also {key: push,
     *  extra} on their member topic. */
    private static void notify(String on, JsonObject r) {
        for (JsonElement e : notices.getOrDefault(on, new JsonArray())) {
            JsonObject spec = e.getAsJsonObject();
            if (!spec.has("to") || spec.has("where") && !matches(r, spec.getAsJsonObject("where"), Set.of())) continue;
            for (String u : recipients(str(spec, "to"), r)) notify(spec, r, byField(tables.get("user"), "userId", u));
        }
    }

    private static void notify(JsonObject spec, JsonObject r, JsonObject user) {
        if (user == null) return;
        JsonObject extras = new JsonObject(), note = new JsonObject(), member = new JsonObject();
        extras.add("status", spec.get("status"));
        extras.add("contentId", r.get("id"));
        if (spec.has("link")) extras.addProperty("linkValue", fill(str(spec, "link"), r));
        note.addProperty("title", fill(str(spec, "title"), r));
        note.addProperty("alert", fill(spec.has("alert") ? str(spec, "alert") : "{content}", r));
        note.add("extras", extras);
        if (user.has("pushId")) send("jpush/" + str(user, "pushId"), note);
        member.addProperty("key", "push");
        member.add("extra", extras);
        if (spec.has("push")) send("member" + str(user, "userId"), member);
    }

    /** A text with "{field}" filled from the record (or one its ids name). */
    private static String fill(String text, JsonObject r) {
        java.util.regex.Matcher m = Pattern.compile("\\{(\\w+)}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            JsonElement v = r.has(m.group(1)) ? r.get(m.group(1)) : joined(r, m.group(1), 2);
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(v == null || v.isJsonNull() ? "" : v.getAsString()));
        }
        return m.appendTail(out).toString();
    }

    /** The users "to" names for a record: a field of it (userId) or of a record it names ("class.createId"); "parents":
     *  the families of the pupils it concerns (its own or joined stuId, its grades' or its classes' pupils). Not its maker. */
    private static Set<String> recipients(String to, JsonObject r) {
        Set<String> out = new LinkedHashSet<>(), pupils = new HashSet<>();
        if (!to.equals("parents")) out.add(field(r, to));
        JsonElement stu = !to.equals("parents") ? null : r.has("stuId") ? r.get("stuId") : joined(r, "stuId", 2);
        if (stu != null) pupils.add(stu.getAsString());
        else if (to.equals("parents") && r.has("gradeIdList")) receivers(r).forEach(s -> pupils.add(str(s, "id")));
        else if (to.equals("parents")) {
            JsonObject of = new JsonObject(), id = new JsonObject();
            of.addProperty("of", tables.entrySet().stream().filter(t -> t.getValue().contains(r)).map(Map.Entry::getKey).findFirst().orElse(""));
            id.add("id", r.get("id"));
            roster(of, id).forEach(s -> pupils.add(str(s, "stuId")));
        }
        for (JsonObject c : tables.getOrDefault("child", List.of())) if (pupils.contains(str(c, "stuId"))) out.add(str(c, "parentId"));
        out.remove(str(r, "createId"));
        out.remove(null);
        return out;
    }

    /** A field of the record, or ("class.createId") of the record its (joined) classId names. */
    private static String field(JsonObject r, String k) {
        String t = k.contains(".") ? k.substring(0, k.indexOf('.')) : null;
        JsonElement id = t == null ? null : r.has(t + "Id") ? r.get(t + "Id") : joined(r, t + "Id", 2);
        JsonObject at = t == null ? r : id == null ? null : byField(tables.get(t), "id", id.getAsString());
        return at == null ? null : str(at, k.substring(k.indexOf('.') + 1));
    }

    // ---- reply shapes ----

    private static JsonElement reply(List<Type> types, Kind kind, String table, List<JsonObject> hit, JsonObject p, JsonObject user) {
        JsonElement out = null;
        for (Type t : types) {                          // one path used by several Api methods: union of their shapes
            if (t == null) continue;
            JsonElement e = build(t, kind, table, hit, p, user);
            if (out == null) out = e;
            else if (out.isJsonObject() && e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
                if (!out.getAsJsonObject().has(x.getKey())) out.getAsJsonObject().add(x.getKey(), x.getValue());
        }
        return out != null ? out : build((Type) null, kind, table, hit, p, user);
    }

    private static JsonElement build(Type t, Kind kind, String table, List<JsonObject> hit, JsonObject p, JsonObject user) {
        Class<?> c = raw(t);
        JsonObject first = hit.isEmpty() ? null : hit.get(0);
        if (t == null || c == Object.class) {
            if (kind == Kind.READ) return hit.size() == 1 ? first : GSON.toJsonTree(hit);
            return first != null ? first : new JsonPrimitive(true);
        }
        if (c == Boolean.class || c == boolean.class) return new JsonPrimitive(true);
        if (Number.class.isAssignableFrom(c) || c.isPrimitive())
            return new JsonPrimitive(kind == Kind.READ ? hit.size() : first != null ? first.get("id").getAsLong() : 0);
        if (c == String.class) {
            if (kind != Kind.READ || hit.isEmpty()) return new JsonPrimitive("");
            JsonObject r = hit.get(new Random().nextInt(hit.size()));
            for (String k : List.of("url", "iconUrl", "icon", "imgUrl")) if (str(r, k) != null) return new JsonPrimitive(stored(str(r, k)) != null ? base + stored(str(r, k)) : str(r, k));   // (an uploaded key: its address)
            return new JsonPrimitive("");
        }
        if (Collection.class.isAssignableFrom(c) || c.isArray()) {
            List<JsonObject> rows = hit;
            if (kind == Kind.ADD || kind == Kind.EDIT) {     // a write answered with a list: the table's records of the same owner
                rows = new ArrayList<>();
                JsonObject owners = new JsonObject();
                for (String k : p.keySet()) if (k.endsWith("Id") && !k.equals("userId") && !namesTable(k, table)) owners.add(k, p.get(k));
                for (JsonObject r : owners.size() == 0 ? hit : tables.getOrDefault(table, List.of())) if (matches(r, owners, Set.of())) rows.add(r);   // (no owner named: what it wrote)
            }
            JsonArray a = new JsonArray();
            Type e = elem(t);
            boolean ids = kind == Kind.ADD && !isBean(raw(e));   // the ids of what was stored
            for (JsonObject r : ids ? hit : rows) a.add(ids ? r.get("id") : fit(e, r, table, 0));
            return a;
        }
        Field unreadField = fieldsOf(c).stream().filter(f -> name(f).equals("notReadList")).findFirst().orElse(null);
        Field pageField = fieldsOf(c).stream().filter(f -> name(f).equals("page")).findFirst().orElse(null);
        if (kind == Kind.READ && unreadField != null && pageField != null) {   // news first: the unread (status 0) apart, the rest
            JsonObject o = new JsonObject();                                   // as a page; once shown they are read
            JsonArray unread = new JsonArray();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject r : hit) if (num(r, "status", 1) == 0) unread.add(fit(elem(resolve(unreadField.getGenericType(), t)), r, table, 0)); else rest.add(r);
            for (JsonObject r : hit) if (num(r, "status", 1) == 0) r.addProperty("status", 1);
            o.add("notReadList", unread);
            o.add("page", build(resolve(pageField.getGenericType(), t), kind, table, rest, p, user));
            return o;
        }
        boolean page = kind == Kind.READ && ids(table, p).isEmpty() && fieldsOf(c).stream().anyMatch(f -> isList(f.getType()))   // a page or list holder,
                && (c.getSimpleName().endsWith("Dto") || fieldsOf(c).stream().anyMatch(f -> Set.of("list", "pageNumber", "totalPage").contains(name(f))   // not a detail
                    || isList(f.getType()) && table.equals(tableNamed(name(f)))));   // (punchStudentRecords of table punchStudentRecord)
        if (!page) {
            if (kind == Kind.READ && hit.isEmpty() && ids(table, p).isEmpty() && tables.getOrDefault(table, List.of()).isEmpty() && !emptyRecord.contains(table))
                return JsonNull.INSTANCE;   // nothing of the kind exists yet (no top message): no payload
            if (kind == Kind.READ && user != null && ids(table, p).isEmpty()) {   // no id given: the user's own (schoolId -> school)
                JsonObject mine = byField(hit, "id", str(user, last(table) + "Id"));
                if (mine != null) first = mine;
            }
            return fit(t, first != null ? first : new JsonObject(), table, 0);
        }
        int size = num(p, "pageSize", num(p, "pageSzie", Math.max(hit.size(), 1))), pageNo = Math.max(1, num(p, "pageNumber", 1));
        List<JsonObject> slice = hit.subList(Math.min(hit.size(), (pageNo - 1) * size), Math.min(hit.size(), pageNo * size));
        JsonObject o = new JsonObject();
        boolean listGiven = false;
        List<Field> fs = fieldsOf(c);
        fs.sort(Comparator.comparing(f -> !name(f).equals("list")));   // "list" holds the records, else the first list field
        for (Field f : fs) {
            String n = name(f), ln = n.toLowerCase(Locale.ROOT);
            Type ft = resolve(f.getGenericType(), t);
            if (isList(raw(ft))) {
                JsonArray a = new JsonArray();
                String other = listGiven ? tableNamed(n) : null;
                boolean own = user != null && ln.startsWith("create"), joined = user != null && ln.startsWith("join");
                if (own || joined) {   // createList: the caller's own records (they are its master); joinList: others' that the caller teaches in
                    for (JsonObject r : hit)
                        if (own ? str(user, "userId").equals(str(r, "createId")) : !str(user, "userId").equals(str(r, "createId")) && teaches(user, r)) {
                            JsonObject x = fit(elem(ft), r, table, 0).getAsJsonObject();
                            x.addProperty("isMaster", own ? 1 : 0);
                            a.add(x);
                        }
                } else
                for (JsonObject r : !listGiven ? slice : other != null ? tables.get(other) : List.<JsonObject>of()) a.add(fit(elem(ft), r, listGiven ? other : table, 0));
                o.add(n, a);
                listGiven = true;
            } else if (ln.equals("pagenumber")) o.addProperty(n, pageNo);
            else if (ln.equals("pagesize")) o.addProperty(n, size);
            else if (ln.equals("totalpage")) o.addProperty(n, (hit.size() + size - 1) / size);
            else if (ln.startsWith("total") || ln.equals("count")) o.addProperty(n, hit.size());
            else if (raw(ft) == boolean.class && (ln.startsWith("exist") || ln.startsWith("has"))) o.addProperty(n, !hit.isEmpty());
            else if (isBean(raw(ft))) {
                String other = tableNamed(n);
                JsonObject r = other == null ? null : byField(tables.get(other), "id", p.has(n + "Id") ? str(p, n + "Id") : user == null ? null : str(user, n + "Id"));   // the one asked about, else the user's
                if (n.equals("school") && r == null) continue;   // a school is only one's own
                if (r == null && other != null && user == null && !tables.get(other).isEmpty()) r = tables.get(other).get(0);
                if (n.equals("user") && user != null) r = user;
                if (r == null && user != null && !user.has(n + "Id") && (other != null || !user.has("schoolId"))) continue;   // the user has none (no school yet)
                o.add(n, fit(ft, r != null ? r : new JsonObject(), other, 1));
            }
        }
        return o;
    }

    /** The record as the bean type t reads it: each field by its JSON name, coerced to the field's type;
     *  list fields without a value get the records of the table named like the field that belong to this one. */
    private static JsonElement fit(Type t, JsonObject rec, String table, int depth) {
        Class<?> c = raw(t);
        if (!isBean(c)) return rec;
        JsonObject o = rec.deepCopy();
        for (Field f : fieldsOf(c)) {
            String n = name(f);
            Type ft = resolve(f.getGenericType(), t);
            Class<?> fc = raw(ft);
            JsonElement v = rec.get(n);
            String as = fieldAs.get(n);   // data.json "fieldAs": read under another name (or a name joined by an id)
            String counted = as != null && as.endsWith("Num") ? as : n;   // (or a count by another name: groupCount as groupNum)
            if (v == null && "this".equals(as)) v = rec;   // the record itself, as a part of what is read (a mail's detail)
            else if (v == null && as != null && !tables.containsKey(as)) v = rec.has(as) ? rec.get(as) : as.endsWith("Name") ? joined(rec, as.substring(0, as.length() - 4), as) : null;
            if (v == null) for (String k : rec.keySet()) if (k.equalsIgnoreCase(n)) v = rec.get(k);
            if (v == null) for (Map.Entry<String, JsonElement> x : rec.entrySet())   // or what an object posted within it holds (by either name)
                for (String k : as != null ? List.of(n, as) : List.of(n)) if (v == null && x.getValue().isJsonObject() && x.getValue().getAsJsonObject().has(k)) v = x.getValue().getAsJsonObject().get(k);
            if (v == null && table != null && namesTable(n, table)) v = rec.get("id");
            if (v == null && (n.equals("userId") || n.equals("userName") && !rec.has("userId"))) v = rec.get(n.equals("userId") ? "createId" : "createUserName");   // the user a record names: its maker
            JsonObject maker = v == null && n.equals("iconUrl") && fieldsOf(c).stream().anyMatch(x -> name(x).equals("userName")) ? byField(tables.get("user"), "userId", str(rec, rec.has("userId") ? "userId" : "createId")) : null;
            if (maker != null) v = maker.get("iconUrl");   // the head beside that user's name: theirs (a notice's: its sender's)
            if (v == null && "modifyTime".equals(as != null ? as : n)) v = rec.get("createTime");   // a record never edited: last changed when made (an honour: audited)
            if (v == null && !isBean(fc) && !(isList(fc) && isBean(raw(elem(ft))))) v = joined(rec, n, 2);   // (a list of texts too: a course's timeLabels)
            if (v == null && n.endsWith("Name") && n.length() > 4) v = joined(rec, n.substring(0, n.length() - 4), n);
            if (v != null && as != null && fc == String.class && (v.isJsonArray() ? v.getAsJsonArray().size() > 0 : v.isJsonPrimitive()))   // a list read as one text
                v = v.isJsonArray() ? v.getAsJsonArray().get(0) : new JsonPrimitive(v.getAsString().split(",")[0].trim());   // (a check-in's photos as its picture): the first
            if (v == null && as != null && as.contains("{") && text(as, rec) != null) v = new JsonPrimitive(text(as, rec));   // or a text made of its fields (who uploaded it)
            JsonElement out = null;
            if (isList(fc)) {
                JsonArray a = new JsonArray();
                if (v != null && v.isJsonPrimitive()) {
                    String s = v.getAsString().trim();
                    if (s.startsWith("[")) v = new JsonParser().parse(s);
                    else for (String part : s.split(",")) if (!part.isBlank()) a.add(item(elem(ft), n, part.trim(), depth));
                }
                if (v != null && v.isJsonArray()) for (JsonElement e : v.getAsJsonArray())
                    a.add(e.isJsonObject() ? fit(elem(ft), e.getAsJsonObject(), null, depth + 1) : e.isJsonPrimitive() ? item(elem(ft), n, e.getAsString(), depth) : e);   // a stored file's key: a photo bean
                else if (v == null && depth < 2 && sets.stream().anyMatch(x -> tables.getOrDefault(x, List.of()).contains(rec))) {
                    for (String k : rec.keySet())   // a set's members: the records its ids name (a group's stuId=3,7; not its maker's userId)
                        for (String other : tables.keySet())
                            if (!k.equals("id") && !k.equals("userId") && k.matches(".*I[dD]s?") && namesTable(k, other) && !sets.contains(other))
                                for (String id : String.valueOf(str(rec, k)).replaceAll("[\\[\\]\"]", "").split(",")) {
                                    JsonObject r = byField(tables.get(other), "id", id.trim());
                                    if (r != null && fieldsOf(raw(elem(ft))).stream().anyMatch(x -> !name(x).equals("id") && r.has(name(x)))) a.add(fit(elem(ft), r, other, depth + 1));
                                }
                } else if (v == null && depth < 2 && rec.keySet().stream().anyMatch(k -> heldAs(k, elem(ft)) != null)) {
                    for (String k : rec.keySet()) if (heldAs(k, elem(ft)) != null)   // the records its <x>IdList names (of table x or one under it: a tag
                        for (String id : String.valueOf(str(rec, k)).replaceAll("[\\[\\]\" ]", "").split(","))   // a user added), as beans of x (a skill's tags)
                            for (Map.Entry<String, List<JsonObject>> of : tables.entrySet()) {
                                JsonObject r = (of.getKey() + "/").startsWith(heldAs(k, elem(ft)) + "/") ? byField(of.getValue(), "id", id) : null;
                                if (r != null) a.add(fit(elem(ft), r, of.getKey(), depth + 1));
                            }
                } else if (v == null && depth < 2 && (as != null && tables.containsKey(as) || tableNamed(n) != null) && table != null) {
                    String other = as != null && tables.containsKey(as) ? as : tableNamed(n);
                    for (JsonObject r : tables.get(other))
                        if (str(rec, "id") != null && str(rec, "id").equals(str(r, last(table) + "Id"))) a.add(fit(elem(ft), r, other, depth + 1));
                }
                out = a;
            } else if (isBean(fc)) {
                if (v != null && v.isJsonPrimitive() && v.getAsString().trim().startsWith("{")) v = new JsonParser().parse(v.getAsString());
                if (v != null && v.isJsonObject()) out = fit(ft, v.getAsJsonObject(), aliases.get(n), depth + 1);   // (a record of the table data.json names for the field: a feed's post, its likes and comments joined)
                else if (depth < 2) out = fit(ft, new JsonObject(), null, depth + 1);
            } else if (v == null && counted.endsWith("Num") && fc == int.class && table != null && tableNamed(counted.substring(0, counted.length() - 3)) != null) {
                int count = 0;   // studentNum: the student records that belong to this one (classId; a group scheme's groups: groupSchemeId)
                for (JsonObject r : tables.get(tableNamed(counted.substring(0, counted.length() - 3)))) if (str(rec, "id") != null && (str(rec, "id").equals(str(r, last(table) + "Id")) || str(rec, "id").equals(str(r, idKey(table))))) count++;
                out = new JsonPrimitive(count);
            } else if (v == null && fc == int.class && as != null && tables.containsKey(as) && table != null) {   // data.json "fieldAs" naming a table for a number:
                out = new JsonPrimitive(tables.get(as).stream().filter(r -> r.keySet().stream()   // how many of its records name this one (a course's applications)
                        .anyMatch(k -> !k.equals("id") && namesTable(k, table) && Objects.equals(str(r, k), str(rec, "id")))).count());
            } else if (v != null && fc == String.class && n.endsWith("Time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                out = new JsonPrimitive(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(v.getAsLong())));
            } else if (v != null && fc == String.class && v.isJsonPrimitive() && Stream.of(v.getAsString().split(",")).allMatch(k -> stored(k.trim()) != null)) {
                out = new JsonPrimitive(String.join(",", Stream.of(v.getAsString().split(",")).map(k -> base + stored(k.trim())).toList()));   // an uploaded object's key: its address (keys joined by ",": each its own)
            } else if (v != null && !v.isJsonNull()) out = coerce(v, fc);
            if (out != null) o.add(n, out); else o.remove(n);
        }
        return o;
    }

    /** The table x whose records a record's <x>IdList names, when the bean type reads them (tagIdList: SkillTagBean); else null. */
    private static String heldAs(String k, Type e) {
        String x = k.endsWith("IdList") ? k.substring(0, k.length() - 6) : "";
        return !x.isEmpty() && raw(e).getSimpleName().endsWith(Character.toUpperCase(x.charAt(0)) + x.substring(1) + "Bean") ? x : null;
    }

    /** One entry of a list posted as text ("a.png,b.png"): a bean holding it in its first text field, or,
     *  for a list of names (classNameList), the name of the record the id names. */
    private static JsonElement item(Type e, String field, String part, int depth) {
        if (isBean(raw(e))) {
            JsonObject o = new JsonObject();
            for (Field f : fieldsOf(raw(e))) if (f.getType() == String.class) { o.addProperty(name(f), part); break; }
            return fit(e, o, null, depth + 1);
        }
        String stem = field.endsWith("NameList") ? field.substring(0, field.length() - 8) : null, t = stem == null ? null : tableNamed(stem);
        JsonObject r = t == null ? null : byField(tables.get(t), "id", part);
        return new JsonPrimitive(r != null && r.has(stem + "Name") ? str(r, stem + "Name") : part);
    }

    /** data.json "publish": what a write stored or removed, as the bean the app reads, pushed through the MQTT
     *  broker ({key, data}) to each member (topic member<userId>) of the classes of the post it belongs to:
     *  their teachers and the parents of their students; or to the users "to" names (as data.json "notify"), with
     *  "data" built of the record's fields ("#field": how many records of its table have its value of that field). */
    private static void push(JsonObject spec, List<JsonObject> hit, String table) {
        for (JsonObject r : hit) {
            JsonObject post = byField(tables.get("dynamic"), "id", str(r, "dynamicId")), msg = new JsonObject(), data = new JsonObject();
            Set<String> to = spec.has("to") ? recipients(str(spec, "to"), r) : new LinkedHashSet<>();
            if (spec.has("to")) post = null;
            for (String c : post == null ? new String[0] : String.valueOf(str(post, "classIdList")).split(",")) {
                JsonObject cls = byField(tables.get("class"), "id", c.trim());
                if (cls != null) to.add(str(cls, "createId"));
                for (JsonObject l : tables.getOrDefault("lesson", List.of())) if (c.trim().equals(str(l, "classId"))) to.add(str(l, l.has("userId") ? "userId" : "createId"));
                for (JsonObject s : tables.getOrDefault("student", List.of()))
                    if (c.trim().equals(str(s, "classId"))) for (JsonObject ch : tables.getOrDefault("child", List.of())) if (str(s, "id").equals(str(ch, "stuId"))) to.add(str(ch, "parentId"));
            }
            msg.add("key", spec.get("key"));
            if (spec.has("data")) for (Map.Entry<String, JsonElement> d : spec.getAsJsonObject("data").entrySet()) {
                String f = d.getValue().getAsString();
                data.add(d.getKey(), f.startsWith("#") ? new JsonPrimitive(tables.get(table).stream().filter(x -> Objects.equals(str(x, f.substring(1)), str(r, f.substring(1)))).count()) : r.get(f));
            }
            try {
                msg.add("data", spec.has("data") ? data : fit(Class.forName(str(spec, "bean"), false, StubServer.class.getClassLoader()), r, table, 1));   // its id as the bean names it (commentId)
                for (String u : to) if (u != null) send("member" + u, msg);
            } catch (Exception e) { System.err.println("stub: not pushed: " + e); }
        }
    }

    /** Publishes the message on the MQTT broker (amazingclass.broker). No broker: nothing is sent. */
    private static void send(String topic, JsonObject msg) {
        try {
            if (broker == null || !broker.isConnected()) {
                broker = new org.eclipse.paho.client.mqttv3.MqttClient(System.getProperty("amazingclass.broker", "tcp://127.0.0.1:1883"),
                        "stubserver-" + System.nanoTime(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
                broker.connect();
            }
            broker.publish(topic, GSON.toJson(msg).getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) { System.err.println("stub: not pushed: " + e); }
    }

    private static JsonElement coerce(JsonElement v, Class<?> c) {
        if (c == String.class) return new JsonPrimitive(v.isJsonPrimitive() ? v.getAsString() : v.toString());
        if (!v.isJsonPrimitive()) return c == Object.class || Map.class.isAssignableFrom(c) ? v : null;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (c == boolean.class || c == Boolean.class)
            return new JsonPrimitive(p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsDouble() != 0 : p.getAsString().equals("true") || p.getAsString().equals("1"));
        if (c.isPrimitive() && c != char.class || Number.class.isAssignableFrom(c)) {
            if (p.isBoolean()) return new JsonPrimitive(p.getAsBoolean() ? 1 : 0);
            try {
                double d = Double.parseDouble(p.getAsString());
                return d == Math.rint(d) && (c != double.class && c != float.class && c != Double.class && c != Float.class) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
            } catch (NumberFormatException e) {   // a date sent as text (endTime "2026-12-25 01:29") read as a long: its milliseconds
                for (String f : c == long.class || c == Long.class ? new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"} : new String[0])
                    try { return new JsonPrimitive(new java.text.SimpleDateFormat(f).parse(p.getAsString()).getTime()); } catch (java.text.ParseException x) { }
                return null;
            }
        }
        return v;
    }

    // ---- reflection on the app's Api interfaces and beans ----

    /** Finds the *Api interfaces in the class path's directories and records BaseResp's type argument per path. */
    private static void indexApis() throws IOException {
        Set<Path> roots = new LinkedHashSet<>();   // java.class.path, and what a manifest-only jar (surefire) names
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) roots.add(Paths.get(entry).toAbsolutePath());
        for (URL u : Collections.list(StubServer.class.getClassLoader().getResources("")))
            if (u.getProtocol().equals("file")) try { roots.add(Paths.get(u.toURI())); } catch (Exception ignored) { }
        roots.removeIf(r -> roots.stream().anyMatch(o -> !o.equals(r) && o.startsWith(r)));   // the project dir holding target/classes
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(f -> f.toString().endsWith("Api.class") && f.getParent().getFileName().toString().equals("api")).forEach(f -> {
                    String cls = root.relativize(f).toString().replace(File.separatorChar, '.').replaceFirst("\\.class$", "");
                    try {
                        for (Method m : Class.forName(cls, false, StubServer.class.getClassLoader()).getDeclaredMethods())
                            for (Annotation a : m.getAnnotations()) {
                                if (!Set.of("GET", "POST", "PUT", "DELETE").contains(a.annotationType().getSimpleName())) continue;
                                String path = (String) a.annotationType().getMethod("value").invoke(a);
                                if (path.isEmpty()) continue;
                                Type r = m.getGenericReturnType(), x = null;
                                if (r instanceof ParameterizedType) r = ((ParameterizedType) r).getActualTypeArguments()[0];
                                if (r instanceof ParameterizedType) x = ((ParameterizedType) r).getActualTypeArguments()[0];
                                payloadTypes.computeIfAbsent(key(path), k -> new ArrayList<>()).add(x);
                            }
                    } catch (Throwable e) { System.err.println("stub: skipped " + cls + ": " + e); }
                });
            } catch (IOException ignored) { }
        }
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        if (t instanceof GenericArrayType) return Object[].class;
        return Object.class;
    }

    private static Type elem(Type listType) {
        if (listType instanceof ParameterizedType) return ((ParameterizedType) listType).getActualTypeArguments()[0];
        return raw(listType).isArray() ? raw(listType).getComponentType() : Object.class;
    }

    /** A field type as seen from owner (ListDto<AlbumBean>: List<T> -> List<AlbumBean>). */
    private static Type resolve(Type ft, Type owner) {
        if (!(owner instanceof ParameterizedType)) return ft;
        Type[] args = ((ParameterizedType) owner).getActualTypeArguments();
        TypeVariable<?>[] vars = raw(owner).getTypeParameters();
        if (ft instanceof TypeVariable) {
            for (int i = 0; i < vars.length; i++) if (vars[i].getName().equals(((TypeVariable<?>) ft).getName())) return args[i];
        } else if (ft instanceof ParameterizedType && ((ParameterizedType) ft).getActualTypeArguments()[0] instanceof TypeVariable) {
            Type e = resolve(((ParameterizedType) ft).getActualTypeArguments()[0], owner);
            Type rawType = ((ParameterizedType) ft).getRawType();
            return new ParameterizedType() {
                public Type[] getActualTypeArguments() { return new Type[]{e}; }
                public Type getRawType() { return rawType; }
                public Type getOwnerType() { return null; }
            };
        }
        return ft;
    }

    private static List<Field> fieldsOf(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) out.add(f);
        return out;
    }

    private static String name(Field f) {
        for (Annotation a : f.getAnnotations())
            if (a.annotationType().getSimpleName().equals("SerializedName"))
                try { return (String) a.annotationType().getMethod("value").invoke(a); } catch (Exception ignored) { }
        return f.getName();
    }

    private static boolean isList(Class<?> c) { return Collection.class.isAssignableFrom(c) || c.isArray(); }

    private static boolean isBean(Class<?> c) {
        return !c.isPrimitive() && !c.isArray() && !c.isEnum() && !c.getName().startsWith("java.");
    }

    // ---- data, parameters, helpers ----

    /** data.json: {"aliases": {endpoint or resource: table}, "tables": {table: [records]}}, and the rules named where they are used
     *  (fixed, renamed, fieldAs, publish, feeds, emptyRecord). */
    private static void loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        Path file = Paths.get(System.getProperty("stubserver.data", "stubs/server/stubserver/data.json"));
        if (in == null) in = Files.newInputStream(file);
        JsonObject data;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { data = new JsonParser().parse(r).getAsJsonObject(); }
        data.getAsJsonObject("aliases").entrySet().forEach(e -> aliases.put(e.getKey(), e.getValue().getAsString()));
        if (data.has("feeds")) data.getAsJsonObject("feeds").entrySet().forEach(e -> feeds.put(e.getKey(), e.getValue().getAsJsonArray()));
        if (data.has("rosters")) data.getAsJsonObject("rosters").entrySet().forEach(e -> rosters.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("kinds")) data.getAsJsonObject("kinds").entrySet().forEach(e -> kinds.put(e.getKey(), Kind.valueOf(e.getValue().getAsString())));
        if (data.has("idAs")) data.getAsJsonObject("idAs").entrySet().forEach(e -> idAs.put(e.getKey(), e.getValue().getAsString()));
        if (data.has("emptyRecord")) data.getAsJsonArray("emptyRecord").forEach(e -> emptyRecord.add(e.getAsString()));
        if (data.has("sets")) data.getAsJsonArray("sets").forEach(e -> sets.add(e.getAsString()));
        if (data.has("edits")) data.getAsJsonArray("edits").forEach(e -> edits.add(e.getAsString()));
        if (data.has("newest")) data.getAsJsonArray("newest").forEach(e -> newest.put(e.getAsString().split(":")[0], (e.getAsString() + ":createTime").split(":")[1]));
        if (data.has("sums")) data.getAsJsonObject("sums").entrySet().forEach(e -> sums.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("views")) data.getAsJsonObject("views").entrySet().forEach(e -> views.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("fixed")) data.getAsJsonObject("fixed").entrySet().forEach(e -> fixed.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("renamed")) data.getAsJsonObject("renamed").entrySet().forEach(e -> renamed.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("fieldAs")) data.getAsJsonObject("fieldAs").entrySet().forEach(e -> fieldAs.put(e.getKey(), e.getValue().getAsString()));
        if (data.has("seen")) data.getAsJsonObject("seen").entrySet().forEach(e -> seen.put(e.getKey(), e.getValue().getAsString()));
        if (data.has("toggles")) data.getAsJsonObject("toggles").entrySet().forEach(e -> toggles.put(e.getKey(), e.getValue().getAsString()));
        if (data.has("orders")) data.getAsJsonObject("orders").entrySet().forEach(e -> orders.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("unique")) data.getAsJsonObject("unique").entrySet().forEach(e -> unique.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("chosen")) data.getAsJsonObject("chosen").entrySet().forEach(e -> chosen.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("counts")) data.getAsJsonObject("counts").entrySet().forEach(e -> counts.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("publish")) data.getAsJsonObject("publish").entrySet().forEach(e -> publish.put(e.getKey(), e.getValue().getAsJsonObject()));
        if (data.has("notify")) data.getAsJsonObject("notify").entrySet().forEach(e -> {
            JsonArray rules = new JsonArray();
            if (e.getValue().isJsonArray()) rules.addAll(e.getValue().getAsJsonArray()); else rules.add(e.getValue());
            notices.put(e.getKey(), rules);
        });
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                if (!o.has("id")) o.addProperty("id", nextId++);
                rows.add(o);
            }
            tables.put(e.getKey(), rows);
        }
        for (List<JsonObject> rows : tables.values()) for (JsonObject o : rows) nextId = Math.max(nextId, o.get("id").getAsLong() + 1);
    }

    /** Reference data names its pictures "/files/..." on this server. */
    private static void absolute(JsonObject o, String base) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("/files/")) e.setValue(new JsonPrimitive(base + v.getAsString()));
            else if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) absolute(x.getAsJsonObject(), base);
        }
    }

    /** Query, form fields or a JSON body, as one object (form and query values are strings). */
    private static JsonObject params(String query, byte[] body, String type) {
        JsonObject p = new JsonObject();
        form(query, p);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.contains("json") || text.startsWith("{")) {
            if (text.startsWith("{")) new JsonParser().parse(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else form(text, p);
        return p;
    }

    private static void form(String s, JsonObject p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject fields(JsonObject p) {
        JsonObject r = new JsonObject();
        p.entrySet().forEach(e -> { if (!TRANSPORT.contains(e.getKey())) r.add(e.getKey(), e.getValue()); });
        return r;
    }

    /** "/api/v2/student/add.json" -> "student/add". */
    private static String key(String path) {
        return path.replaceFirst("^/+", "").replaceFirst("^api/(v\\d+/)?", "").replaceFirst("\\.json$", "");
    }

    private static String last(String table) { return table.substring(table.lastIndexOf('/') + 1); }

    /** The table whose last segment is the field name without a plural or List suffix (comments -> comment). */
    private static String tableNamed(String field) {
        if (aliases.containsKey(field)) return tables.containsKey(aliases.get(field)) ? aliases.get(field) : null;   // data.json may name a field's table
        String stem = field.replaceFirst("(List|Beans|Bean|s)$", "");
        for (String t : List.of(field, stem)) if (tables.containsKey(t)) return t;   // "class" before "interest/plan/class"
        for (String t : tables.keySet()) if (last(t).equalsIgnoreCase(stem) || last(t).equalsIgnoreCase(field)) return t;
        return null;
    }

    /** A field the record lacks, from a record one of its ids (not the caller's userId) names, up to hops away:
     *  stuId -> the student's classId or stuName, its classId -> the class's className; xName may be x's name. */
    private static JsonElement joined(JsonObject rec, String field, int hops) {
        for (String k : rec.keySet()) {
            if (!k.endsWith("Id") || k.equals("userId") || str(rec, k) == null) continue;
            for (Map.Entry<String, List<JsonObject>> t : tables.entrySet()) {
                JsonObject r = namesTable(k, t.getKey()) ? byField(t.getValue(), "id", str(rec, k)) : null;
                if (r == null || r == rec) continue;
                if (r.has(field)) return r.get(field);
                if (field.equals(k.replaceFirst("Id$", "Name")) && r.has("name")) return r.get("name");
                JsonElement v = hops > 1 ? joined(r, field, hops - 1) : null;
                if (v != null) return v;
            }
        }
        return null;
    }

    private static JsonObject byField(List<JsonObject> rows, String k, String v) {
        if (v != null && rows != null) for (JsonObject r : rows) if (v.equals(str(r, k))) return r;
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k, int def) {
        try { return Integer.parseInt(str(o, k)); } catch (Exception e) { return def; }
    }

    /** A name of the record another field's id points at (subjectId -> the subject's subjectName or name). */
    private static JsonElement joined(JsonObject rec, String stem, String field) {
        String t = tableNamed(stem);
        if (t != null && str(rec, stem + "Id") == null && str(rec, stem + "IdList") != null) {   // several (classIdList): their names
            List<String> names = new ArrayList<>();
            for (String id : str(rec, stem + "IdList").replaceAll("[\\[\\]\" ]", "").split(","))
                if (byField(tables.get(t), "id", id) != null && byField(tables.get(t), "id", id).has(field)) names.add(str(byField(tables.get(t), "id", id), field));
            return names.isEmpty() ? null : new JsonPrimitive(String.join(",", names));
        }
        String id = aliases.containsKey(stem) && !rec.has(stem + "Id") ? stem : stem + "Id";   // (a field whose table data.json names holds the id itself: skillPro)
        JsonObject r = t == null ? null : byField(tables.get(t), "id", str(rec, id));
        return r == null ? null : r.has(field) ? r.get(field) : r.get("name");
    }

    /** The path an object was uploaded under, found by its key ("icon/1/2.png" in "/bucket/icon/1/2.png"). */
    private static String stored(String key) {
        if (key.isEmpty() || key.contains("://")) return null;
        if (key.startsWith("files/")) return "/" + key;   // a reference picture's path (its address with the host cut off)
        for (String path : files.keySet()) if (path.endsWith("/" + key)) return path;
        return null;
    }

    /** A page a record names (a help page, a push set's link, a growth record's): plain HTML of its title and text (content); none when no record names it.
     *  A report row's page (/files/report/...?classId= or ?stuId=): its scores as report/getStuTotalScore totals them and
     *  report/getStuRank ranks a class's pupils (this week's), or a pupil's each with its note. */
    private static byte[] page(String path, String query) {
        if (path.startsWith("/files/report/") && query != null) {
            JsonObject q = params(query, new byte[0], null), stu = byField(tables.get("student"), "id", str(q, "stuId"));
            long monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : tables.getOrDefault("score", List.of())) for (JsonObject r : perPupil(s))   // (a group's score: each member's)
                if (q.has("classId") ? Objects.equals(str(r, "classId"), str(q, "classId")) && r.get("createTime").getAsLong() >= monday : Objects.equals(str(r, "stuId"), str(q, "stuId"))) rows.add(r);
            JsonObject t = sums(sums.get("report/getStuTotalScore"), rows).getAsJsonObject(), cls = byField(tables.get("class"), "id", stu != null ? str(stu, "classId") : str(q, "classId"));
            String title = stu != null ? str(stu, "stuName") : cls != null ? str(cls, "className") + " 本周班级周报" : "";
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + (stu != null && cls != null ? str(cls, "className") + " " : "") + "总分 " + t.get("totalScore") + " 表扬 " + t.get("posScore") + " 需要改进 " + t.get("negScore") + "</p><ol>");
            if (stu == null) for (JsonElement e : sums(sums.get("report/getStuRank"), rows).getAsJsonArray())
                b.append("<li>").append(str(e.getAsJsonObject(), "stuName")).append(" ").append(str(e.getAsJsonObject(), "totalScore")).append("</li>");
            else for (JsonObject r : rows) {
                JsonElement skill = joined(r, "skillName", 2);
                b.append("<li>").append(skill != null ? skill.getAsString() + " " : "").append(str(r, "score")).append(r.has("content") ? " " + str(r, "content") : "").append("</li>");
            }
            return b.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("/web/") && query != null) {   // a transcript's page (/web/.../performance*.html?transcriptId=, a parent's &stuId=): its title (the pupil's name first) and text
            JsonObject q = params(query, new byte[0], null), t = byField(tables.get("homework"), "id", str(q, "transcriptId")), stu = byField(tables.get("student"), "id", str(q, "stuId"));
            if (t == null) return null;
            String title = (stu != null ? str(stu, "stuName") + " " : "") + str(t, "content");
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + Objects.toString(str(t, "remark"), "") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        for (List<JsonObject> rows : tables.values()) for (JsonObject r : rows)
            for (Map.Entry<String, JsonElement> e : r.entrySet()) if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().endsWith(path)) {
                String title = Objects.toString(str(r, "title"), ""), text = Objects.toString(str(r, "content"), "");
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        return null;
    }

    private static byte[] file(String path) {
        if (files.containsKey(path)) return files.get(path);
        for (Map.Entry<String, byte[]> e : files.entrySet()) if (e.getKey().endsWith(path) || path.endsWith(e.getKey())) return e.getValue();
        return null;
    }

    private static JsonObject ok(JsonElement obj) { return envelope(200, "success", obj); }

    private static JsonObject envelope(int code, String message, JsonElement obj) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (obj != null && !obj.isJsonNull()) o.add("obj", obj);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    private static String md5(byte[] b) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02X", x));
        return s.toString();
    }
}
