/*
 * In-memory store of the stand-in LMS server (see LmsServer), loaded from resources/lms-seed.json:
 * users, catalog, enrollments, exams, surveys, requests, attendance, attachments. Relative dates of
 * the seed ('@d+N', '@m+N', optional 'Thh:mm') become dates in the app's wire format on loading.
 */
package stubs.lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LmsStore {
    /** The app's Gson date format. */
    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Pattern RELATIVE = Pattern.compile("@([dm])([+-]\\d+)(?:T(\\d\\d:\\d\\d))?");

    final JsonObject seed;

    private LmsStore(JsonObject seed) {
        this.seed = seed;
    }

    static LmsStore load() throws Exception {
        try (Reader in = new InputStreamReader(LmsStore.class.getResourceAsStream("/lms-seed.json"), StandardCharsets.UTF_8)) {
            return new LmsStore(resolve(JsonParser.parseReader(in)).getAsJsonObject());
        }
    }

    /** Replaces every relative date of the tree by a date in the wire format. */
    private static JsonElement resolve(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) entry.setValue(resolve(entry.getValue()));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int n = 0; n < array.size(); n++) array.set(n, resolve(array.get(n)));
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(element.getAsString());
            if (m.matches()) {
                LocalDate today = LocalDate.now();
                LocalDate day = (m.group(1).equals("d") ? today : today.withDayOfMonth(1)).plusDays(Integer.parseInt(m.group(2)));
                LocalTime time = m.group(3) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(3));
                return new JsonPrimitive(WIRE.format(day.atTime(time).atZone(ZoneId.systemDefault())));
            }
        }
        return element;
    }

    static String now() {
        return WIRE.format(ZonedDateTime.now());
    }

    static ZonedDateTime time(String wire) {
        return ZonedDateTime.parse(wire, WIRE);
    }

    /** Whether the wire date a lies before b ("" counts as never). */
    static boolean before(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && time(a).isBefore(time(b));
    }

    static int year(String wire) {
        return wire.isEmpty() ? 0 : time(wire).getYear();
    }

    // ---- collections ----

    List<JsonObject> all(String collection) {
        return J.list(seed, collection);
    }

    List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : all(collection)) if (test.test(record)) found.add(record);
        return found;
    }

    JsonObject first(String collection, Predicate<JsonObject> test) {
        for (JsonObject record : all(collection)) if (test.test(record)) return record;
        return null;
    }

    JsonObject byId(String collection, int id) {
        return first(collection, r -> J.i(r, "id") == id);
    }

    void add(String collection, JsonObject record) {
        J.array(seed, collection).add(record);
    }

    void remove(String collection, JsonObject record) {
        J.array(seed, collection).remove(record);
    }

    int nextId(String collection, int from) {
        int max = from;
        for (JsonObject record : all(collection)) max = Math.max(max, J.i(record, "id"));
        return max + 1;
    }

    /** The name of key in the lookup table (seed "lookups"). */
    String lookup(String table, int key) {
        return J.s(J.obj(J.obj(seed, "lookups"), table), String.valueOf(key));
    }

    /** A lookup table as LookupEntity objects {key, name}. */
    List<JsonObject> lookups(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : J.obj(J.obj(seed, "lookups"), table).entrySet()) {
            list.add(J.o("key", Integer.parseInt(entry.getKey()), "name", entry.getValue().getAsString()));
        }
        return list;
    }

    // ---- people ----

    JsonObject user(int id) {
        return byId("users", id);
    }

    static String name(JsonObject user) {
        return user == null ? "" : J.s(user, "first") + " " + J.s(user, "last");
    }

    /** The users reporting to manager, directly or (unless directOnly) through others. */
    List<JsonObject> team(int manager, boolean directOnly) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject user : where("users", u -> J.i(u, "manager") == manager)) {
            team.add(user);
            if (!directOnly) team.addAll(team(J.i(user, "id"), false));
        }
        return team;
    }

    boolean isManager(int user) {
        return !team(user, true).isEmpty();
    }

    // ---- learning ----

    JsonObject item(int id) {
        return byId("catalog", id);
    }

    JsonObject enrollment(int user, int activity) {
        return first("enrollments", e -> J.i(e, "user") == user && J.i(e, "activity") == activity);
    }

    List<JsonObject> enrollmentsOf(int user) {
        return where("enrollments", e -> J.i(e, "user") == user);
    }

    /** Enrolled learners who still hold a seat (not withdrawn, status OTHERS). */
    List<JsonObject> seatHolders(int activity) {
        return where("enrollments", e -> J.i(e, "activity") == activity && J.i(e, "status") != 5);
    }

    List<JsonObject> units(JsonObject item) {
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject section : J.list(item, "sections")) units.addAll(J.list(section, "units"));
        return units;
    }

    /** The unit with this key and the catalog item holding it (an exam outside course content is its activity's unit), or null. */
    JsonObject[] unit(String key) {
        for (JsonObject item : all("catalog")) {
            for (JsonObject unit : units(item)) if (J.s(unit, "key").equals(key)) return new JsonObject[]{item, unit};
        }
        JsonObject exam = first("exams", x -> J.s(x, "unit").equals(key));
        return exam == null ? null : new JsonObject[]{item(J.i(exam, "activity")), exam};
    }

    JsonObject attendance(int user, int session) {
        return first("attendance", a -> J.i(a, "user") == user && J.i(a, "session") == session);
    }

    /** A learner's progress in an activity, 0..100: units done, sessions attended or courses completed. */
    double progress(JsonObject enrollment) {
        JsonObject item = item(J.i(enrollment, "activity"));
        if (J.i(enrollment, "status") == 3) return 100;
        int user = J.i(enrollment, "user");
        int done = 0, total;
        if (J.i(item, "type") == 2) {
            List<JsonObject> units = units(item);
            total = units.size();
            for (JsonObject unit : units) if (J.i(J.obj(J.obj(enrollment, "units"), J.s(unit, "key")), "s") == 3) done++;
        } else if (J.i(item, "type") == 3) {
            List<Integer> courses = J.ints(item, "courses");
            total = courses.size();
            for (int course : courses) {
                JsonObject e = enrollment(user, course);
                if (e != null && J.i(e, "status") == 3) done++;
            }
        } else {
            List<JsonObject> sessions = J.list(item, "sessions");
            total = sessions.size();
            for (JsonObject session : sessions) if (!J.s(attendance(user, J.i(session, "id")), "out").isEmpty()) done++;
        }
        return total == 0 ? 0 : Math.round(done * 1000.0 / total) / 10.0;
    }

    /** The year an enrollment counts in: its activity's start, else the enrollment date. */
    int yearOf(JsonObject enrollment) {
        String start = J.s(item(J.i(enrollment, "activity")), "start");
        return year(start.isEmpty() ? J.s(enrollment, "enrolled") : start);
    }

    /** Marks an enrollment completed and issues its completion certificate. */
    void complete(JsonObject enrollment) {
        if (J.i(enrollment, "status") == 3) return;
        JsonObject item = item(J.i(enrollment, "activity"));
        enrollment.addProperty("status", 3);
        enrollment.addProperty("completed", now());
        String id = LmsServer.newSecret().substring(0, 8) + "-certificate.txt";
        add("attachments", J.o("id", id, "name", "Completion certificate.txt", "mime", "text/plain", "type", 3,
                "created", now(), "text", "Certificate of completion: " + name(user(J.i(enrollment, "user"))) + ", "
                        + J.s(item, "title") + "."));
        enrollment.addProperty("certificate", id);
    }

    // ---- requests ----

    JsonObject request(int id) {
        return byId("requests", id);
    }

    /** A request's status from its workflow steps: rejected, still pending, or approved. */
    static int status(JsonObject request) {
        boolean pending = false;
        for (JsonObject step : J.list(request, "steps")) {
            if (J.i(step, "status") == 3) return 3;
            if (J.i(step, "status") == 1 && !J.b(step, "consult")) pending = true;
        }
        return pending ? 1 : 2;
    }

    /** The workflow step with this key and its request, or null. */
    JsonObject[] step(String workflowInstanceId) {
        for (JsonObject request : all("requests")) {
            for (JsonObject step : J.list(request, "steps")) {
                if (J.s(step, "wf").equals(workflowInstanceId)) return new JsonObject[]{request, step};
            }
        }
        return null;
    }

    JsonObject attachment(String id) {
        return first("attachments", a -> J.s(a, "id").equals(id));
    }
}
