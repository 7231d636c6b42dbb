/*
 * The LMS API of the stand-in server (see LmsServer): every endpoint of the library's Retrofit
 * interfaces (com.zaltato.lmslib.api.services), answered in the JSON shapes of its models
 * (ApiResponse / ApiListResponse / ApiBooleanResponse / ApiStringResponse envelopes) from the
 * in-memory LmsStore and the request; actions change the store. Missing records answer 404, a
 * learner outside the caller's team 403, a refused business rule 200 with isSuccessful=false.
 * Fields that would only repeat a constant (empty texts, organisation ids) are left out.
 */
package stubs.lmsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.lmsserver.J.*;
import static stubs.lmsserver.LmsStore.before;
import static stubs.lmsserver.LmsStore.name;
import static stubs.lmsserver.LmsStore.now;

final class LmsApi {
    /** One API request: method, path after /api/, query, content type, body and the signed-in user. */
    record Call(String method, String path, Map<String, String> query, String contentType, byte[] body, int user) {
        /**
         * A missing query parameter reads as the empty string, so handlers never see null from
         * here.
         */
        String q(String name) {
            return query.getOrDefault(name, "");
        }

        /**
         * Parses the trimmed parameter as an int. A missing, blank or non-numeric value gives 0,
         * which learner() takes as the caller and the list filters take as no filter.
         */
        int qi(String name) {
            return parse(q(name).trim());
        }
    }

    /**
     * A finished answer. handle builds one with a JSON string body for ordinary results, while the
     * file endpoints fill it themselves with raw bytes or a data-URL string and their own content
     * type.
     */
    record Reply(int status, String contentType, Object body) {
    }

    /** An HTTP error answer. */
    static final class Fail extends RuntimeException {
        /**
         * The HTTP status of the error reply. The exception's message becomes the single entry of
         * the failure envelope's errors.
         */
        final int status;

        /**
         * Thrown from any depth of a handler; handle catches it, so a handler can stop at a
         * missing record without returning through every caller.
         */
        Fail(int status, String error) {
            super(error);
            this.status = status;
        }
    }

    /**
     * Holds every record the handlers read and change; handlers write into its JSON objects in
     * place.
     */
    private final LmsStore store;
    /**
     * Used only for its base URL when building attachment and media links.
     */
    private final LmsServer server;

    LmsApi(LmsStore store, LmsServer server) {
        this.store = store;
        this.server = server;
    }

    /**
     * Wraps any result in the success envelope. totalCount is the array's size for a list and 1
     * for anything else, so ok(List.of(a, b)) gives 2, while ok(true) or ok of an empty object
     * gives 1.
     */
    static JsonObject ok(Object result) {
        JsonElement tree = tree(result);
        return o("isSuccessful", true, "result", tree, "errorCodes", new JsonArray(), "errors", new JsonArray(),
                "totalCount", tree.isJsonArray() ? tree.getAsJsonArray().size() : 1);
    }

    /**
     * The error envelope has no result field. Each argument becomes one entry of errors, in the
     * order given, and totalCount is 0.
     */
    static JsonObject failure(String... errors) {
        return o("isSuccessful", false, "errorCodes", new JsonArray(), "errors", List.of(errors), "totalCount", 0);
    }

    /**
     * Only Fail is turned into an error reply here; any other exception is not caught and passes
     * on to whoever called handle.
     */
    Reply handle(Call c) {
        try {
            Object answer = route(c);
            // Handlers that build their own Reply, the file endpoints, pass through untouched.
            // Everything else is serialised with status 200, including bare lists such as the
            // reason categories that skip the ok envelope.
            if (answer instanceof Reply) return (Reply) answer;
            return new Reply(200, "application/json; charset=utf-8", tree(answer).toString());
        } catch (Fail f) {
            // A Fail keeps its status in the reply. For example, asking for a learner outside the
            // caller's team gives 403 with errors holding NOT_IN_YOUR_TEAM.
            return new Reply(f.status, "application/json; charset=utf-8", failure(f.getMessage()).toString());
        }
    }

    private Object route(Call c) {
        String[] segments = c.path().split("/");
        // The route key is the method, a space and the first two path segments lower-cased, so
        // "GET LearningRequests/GetLearningRequestDetails/42/1" becomes "GET
        // learningrequests/getlearningrequestdetails", while later segments stay in segments for
        // the handler. Only the path part is lower-cased, so the method must arrive in upper case
        // to match a case.
        String key = c.method() + " " + (segments.length >= 2 ? segments[0] + "/" + segments[1] : c.path()).toLowerCase(Locale.ROOT);
        // The body is parsed before routing. Any endpoint given text that is not a JSON object
        // fails with 400 MALFORMED_BODY, even one that ignores its body, and an empty body becomes
        // an empty object. Multipart uploads leave body null, and the J readers then give their
        // defaults for every field.
        JsonObject body = null;
        try {
            String text = new String(c.body(), StandardCharsets.UTF_8).trim();
            if (!c.contentType().startsWith("multipart/")) body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "MALFORMED_BODY");
        }
        // Each case names its handler and where its input comes from: GET routes read the query
        // through q and qi, POST and PUT routes read the parsed body, and the signed-in user comes
        // from the Call.
        switch (key) {
            // sign-in, home, dashboard
            case "GET userclaims/getallrequiredclaimsonlogin": return ok(userDetails(store.user(c.user())));
            // Landing summary for the caller or, through learnerUserId, for a member of the
            // caller's team; viewAsOf picks the year the way inYear reads it.
            case "GET landing/learnersummary": return ok(learnerSummary(learner(c, c.qi("learnerUserId")), c.qi("viewAsOf")));
            case "POST dashboard/populatelearnerdashboard":
                // IncludeSubordinates adds the whole team's records to the learner's own. The J
                // readers fall back to a match without regard to case, so the capitalised key also
                // finds a lower-case field.
                return ok(dashboard(learner(c, i(body, "learnerUserId")), b(body, "IncludeSubordinates"), i(body, "viewAsOf")));
            // learning activities
            case "GET learnerlearningactivity/learnerlearningactivitiesyears": return ok(years(learner(c, c.qi("learnerUserId"))));
            case "POST learnerlearningactivity/learningactivityinitializedata":
                // Each entry "key=table" puts a store table under a reply key; here catalogue
                // receives the providers table and learningActivityTypes the types table.
                return ok(lookups("catalogue=providers coursePriorities=priorities coursesCompletionStatus=completion "
                        + "enrollmentTrackingStatuses=statuses learningActivityTypes=types"));
            case "POST learnerlearningactivity/learnerlearningactivities": return ok(activities(learner(c, i(body, "learnerUserId")), body));
            case "POST learnerlearningactivity/learningactivitydetailsheader":
                return ok(header(learner(c, i(body, "learnerUserId")), i(body, "learningActivityId")));
            case "POST learnerlearningactivity/learnerlearningactivitysummary":
                return ok(activitySummary(learner(c, i(body, "learnerUserId")), i(body, "viewAsOf")));
            case "POST learnerlearningactivity/learningactivitydetailsoverview":
                return ok(overview(learner(c, i(body, "learnerUserId")), i(body, "learningActivityId")));
            // Withdrawal acts only on the caller's own enrollment, so no learner id is read from
            // the body.
            case "POST learningactivityenrollments/learnerrequestwithdraw": return withdrawRequest(c.user(), body);
            case "POST learnerscoursescompletion/usercompletioncertificates":
                return ok(certificates(learner(c, i(body, "learnerUserId")), i(body, "learningActivityId")));
            // self-paced content
            case "POST selfpacedcourse/coursecontentsfullpreviewget": return ok(courseContent(c.user(), i(body, "learningActivityId")));
            // Unit progress is always written for the caller; the body names the unit by its key,
            // not by the activity.
            case "PUT selfpacedcourse/updateunitstatus": return updateUnit(c.user(), body);
            case "POST selfpacedcourse/getallunitsprogressbylearningactivityid":
                // getScormOnly narrows the list to units of media type 6; without it every unit of
                // the activity is listed.
                return ok(scorms(learner(c, i(body, "learnerUserId")), i(body, "learningActivityId"), b(body, "getScormOnly")));
            // The content policy key comes from the query; a key that no unit carries answers 404.
            case "GET contentobjects/getamscontentobjecttoken": return mediaToken(c.q("contentPolicyKeyId"));
            // exams and surveys
            case "POST exam/getexamgrid": return ok(exams(learner(c, i(body, "learnerID")), i(body, "learningActivityId")));
            // The keys here are learnerUserID and ExamId. Because J.get falls back to a
            // case-insensitive match, learnerUserId or examId in the body would match as well.
            case "POST exam/getexamdetails": return ok(examDetails(learner(c, i(body, "learnerUserID")), exam(i(body, "ExamId"))));
            case "POST exam/getexamforlearner": return ok(examForLearner(c.user(), exam(i(body, "examId"))));
            case "POST exam/saveexamresult": return saveExam(c.user(), body);
            case "POST survey/getsurveygrid": return ok(surveys(learner(c, i(body, "learnerUserId")), i(body, "learningActivityId")));
            case "GET survey/getsurveyforlearner": return ok(surveyDetails(c.user(), survey(c.qi("surveyId"))));
            case "POST survey/savelearnersurvey": return saveSurvey(c.user(), body);
            // attendance and calendar
            case "POST learnerattendances/learnersattendancegetbyuserid":
                // sessionID 0 returns every session of the activity; a positive session id narrows
                // the details list but not the overall percentage.
                return ok(attendance(learner(c, i(body, "learnerUserId")), i(body, "learningActivityId"), i(body, "sessionID")));
            case "POST learnerattendances/attendancesessionspunchinout": return punch(c.user(), body);
            case "POST learningactivitycalendar/learningactivitybymonth":
                // selectedDate is parsed by calendar, which answers 400 when it is not a
                // date-time.
                return ok(calendar(learner(c, i(body, "learnerUserId")), s(body, "selectedDate")));
            // catalog and enrollment
            case "GET catalogue/initialize": return ok(o("internalTrainingProviders", providers()));
            // The whole search travels in the body, including a filter object sent as a JSON
            // string.
            case "POST catalogue/refinersfilter": return ok(catalog(c.user(), body));
            // Starts the category tree at parent 0, the top level, for the provider named in the
            // query.
            case "GET catalogue/searchcategories": return ok(categories(c.qi("internalTrainingProviderID"), 0, c.q("searchKeyword")));
            case "GET catalogue/getcatalogueitem":
                // catalogueType 0 accepts an item of any type; requestSource 2 switches the
                // allowed actions to the manager view.
                return ok(catalogDetails(c.user(), item(c.qi("catalogueItemId"), c.qi("catalogueType")), c.qi("requestSource")));
            // Validates the caller alone with no request ignored, so a pending enrollment request
            // of the caller's own counts as a blocking message here.
            case "POST catalogue/validateselfenrollmentrequest": return ok(validation(item(c.qi("learningActivityId"), 0), List.of(c.user()), 0));
            case "POST catalogue/addremovefromwishlist":
                // isWishListed is read as text: only "true", in any case, adds the item, and any
                // other value, including a missing one, removes it.
                return wishlist(c.user(), item(c.qi("learningActivityId"), 0), Boolean.parseBoolean(c.q("isWishListed")));
            case "POST catalogue/addselfenrollmentrequest": return selfEnrollment(c.user(), body);
            // Managers only; enrollmentPopup answers 403 to anyone else.
            case "GET learningactivityenrollments/initializepopup": return ok(enrollmentPopup(c.user(), item(c.qi("learningActivityId"), 0)));
            case "POST learningactivityenrollments/validatelearners":
                // teamLearners rejects the whole call with 403 if any listed learner is outside
                // the caller's team. Passing null options means priorities and mandatory flags are
                // not collected for a mere validation.
                return ok(validation(item(i(body, "learningActivityID"), 0), teamLearners(c.user(), body, null), 0));
            case "POST learningactivityenrollments/enrolllearnersstep": return enrollLearners(c.user(), body);
            // Answered as a bare JSON array, not inside the ok envelope, because reasonCategories
            // returns the list itself and handle serialises it as it is.
            case "GET lookups/getlookupsbytype": return reasonCategories(c.qi("type"));
            // people
            case "POST shared/searchemployees": return ok(employees(c.user(), s(body, "searchParam")));
            case "POST shared/filtermyteamemployees":
            case "POST learningactivityenrollments/managerviewlearners":
                // Both routes share one handler: UserKey names whose team to list (the caller when
                // 0), OnlyDirectSubordinates limits it to direct reports, and searchParam filters
                // by name or code.
                return ok(learners(learner(c, i(body, "UserKey")), b(body, "OnlyDirectSubordinates"), s(body, "searchParam")));
            // The user id is checked through learner(), so a profile outside the caller's team
            // answers 403.
            case "GET learnerprofile/getlearnerprofile": return ok(profileDetails(store.user(learner(c, c.qi("userId")))));
            // requests and approvals
            case "GET learningrequests/learningrequestinitializedata":
                // Lookup tables only; the request types table goes out under learningRequestTypes.
                return ok(lookups("catalogue=providers learningRequestTypes=requestTypes"));
            // refinerType 2 counts the manager's view of requests; any other value counts the
            // caller's own.
            case "GET learningrequests/refiners": return ok(requestRefiners(c.user(), c.qi("refinerType")));
            // catalogueSource comes from the query and picks own requests or the manager view,
            // while the filters come from the body.
            case "POST learningrequests/learningrequestlistfilter": return ok(requests(c.user(), c.qi("catalogueSource"), body));
            case "POST learningrequests/learningrequestnewcoursefilter":
                // Searches the catalog for items whose titles share words with the title of a
                // proposed new course.
                return ok(similarItems(c.user(), i(body, "internalTrainingProviderID"), s(body, "searchParam")));
            case "GET learningrequests/learningrequestnewcourseinitializedata":
                return ok(lookups("attachmentTypes catalogue=providers coursePriorities=priorities enrollmentReasonCategories=reasons "
                        + "externalTrainingProvider=externalProviders languages location=locations time=times"));
            case "POST learningrequests/learningrequestnewcourseaddnew": return newCourseRequest(c.user(), c.qi("requestSource"), body);
            case "GET learningrequests/getlearningrequestdetails":
                // Id and type come from the third and fourth path segments, so ".../42/1" gives
                // request 42 of type 1. A missing or non-numeric segment gives 0, and type 0
                // accepts a request of any type.
                return ok(requestDetails(c.user(), visibleRequest(c.user(), segments.length > 2 ? parse(segments[2]) : 0,
                        segments.length > 3 ? parse(segments[3]) : 0)));
            case "POST learningrequests/getlearnerslistbylearningrequest":
                // The same visibility check as the details route, with id and type taken from the
                // body instead of the path.
                return ok(requestLearners(visibleRequest(c.user(), i(body, "learningRequestID"), i(body, "requestTypeID"))));
            // The trail of any type of request the caller may see; referanceID is the query key
            // the app sends.
            case "GET requestnotestrails/getrequestnotestrails": return ok(history(visibleRequest(c.user(), c.qi("referanceID"), 0)));
            // Notes are stored as their own records and merged into the trail by history.
            case "POST requestnotestrails/addrequestnotestrails": return addNote(c.user(), body);
            // Turns the caller's own notification subscription on or off for a visible request.
            case "POST requestnotestrails/subscribetonotifications": return subscribe(c.user(), body);
            case "GET learningrequests/learningrequestsapprovalsrefiner": return ok(approvalRefiners(c.user()));
            // Lookup tables plus the learning objects of the requests the caller has steps in.
            case "POST learningrequests/getlearningrequestapprovalsinitialization": return ok(approvalsInit(c.user()));
            // The body lists the workflow keys to show; approvals returns nothing for keys it is
            // not given.
            case "POST learningrequests/getlearningrequestapprovalslist": return ok(approvals(c.user(), body));
            // One approver decision on one pending step, checked by pendingStep before anything
            // changes.
            case "POST learningrequests/learningrequestsubmitaction": return submitAction(c.user(), body);
            case "POST learningactivityenrollments/validateenrollmentworkflowrequestlearnersinitiatepopup":
                // The validation shown to a final approver, built from the request behind the
                // caller's pending step.
                return ok(finalApprovalValidation(pendingStep(c.user(), s(body, "workflowInstanceID"))));
            case "POST learningactivityenrollments/approvelearnersenrollmentstep": return approveLearners(c.user(), body);
            case "POST learningactivityenrollments/validatelearnerrequestfinalapproval": {
                // pendingStep returns the request and its step as a pair; only the request is
                // needed here.
                JsonObject r = pendingStep(c.user(), s(body, "workflowInstanceID"))[0];
                // Validates the request's initiator alone and passes the request's own id, so that
                // this pending request does not count against itself as
                // ENROLLMENT_REQUEST_ALREADY_SUBMITTED.
                return ok(validation(store.item(i(r, "activity")), List.of(i(r, "initiator")), i(r, "id")));
            }
            case "POST learningactivityenrollments/internallearnerselfenrollmentrequestworkflowfinalapproval":
                // Approves a learner's own enrollment request and enrolls the initiator if
                // validation still allows it.
                return approveSelfEnrollment(c.user(), body);
            // files
            case "GET attachments/getattachment": {
                // The attachmentId is the stored attachment's id; an unknown id answers 404.
                JsonObject a = attachment(c.q("attachmentId"));
                // Sends the stored bytes with the stored MIME type as the content type, outside
                // the JSON envelope.
                return new Reply(200, s(a, "mime"), bytes(a));
            }
            // upload reads the raw multipart body itself, which is why route left body null for
            // it.
            case "POST attachments/saveattachment": return upload(c);
            case "GET blob/getfilecontent": {
                // fileName is looked up as an attachment id, the same key the attachment route
                // uses.
                JsonObject a = attachment(c.q("fileName"));
                // The same file as one text, data:<mime>;base64,<content>, sent as plain text
                // rather than JSON.
                return new Reply(200, "text/plain", "data:" + s(a, "mime") + ";base64," + Base64.getEncoder().encodeToString(bytes(a)));
            }
            // Any other method and path gives 404, naming the method and path as received, before
            // lower-casing.
            default: throw new Fail(404, "NO_SUCH_ENDPOINT " + c.method() + " " + c.path());
        }
    }

    /**
     * Non-numeric text, including the empty string, gives 0 instead of throwing; callers use 0 as
     * "none" or "any".
     */
    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean matches(String search, String... texts) {
        // A null or blank search matches everything.
        if (search == null || search.isBlank()) return true;
        // Otherwise the trimmed search must occur, ignoring case, inside at least one text, so
        // matches(" java ", "Intro to JAVA") is true. The texts are lower-cased and so must not be
        // null.
        for (String text : texts) if (text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /**
     * The fields of src in a new object, by a spec of space-separated entries: "key" copies the
     * field, "key=from" copies src.from under key, "key=@table:from" gives the name that src.from
     * has in the lookup table.
     */
    private JsonObject pick(JsonObject src, String spec) {
        JsonObject out = new JsonObject();
        for (String entry : spec.split(" ")) {
            int eq = entry.indexOf('=');
            // Without '=' indexOf gives -1 and substring(0) is the whole entry, so "email" copies
            // src.email under email while "courseID=id" copies src.id under courseID.
            String key = eq < 0 ? entry : entry.substring(0, eq), from = entry.substring(eq + 1);
            if (from.startsWith("@")) {
                // Lookup entries are always written, even when src lacks the field; the store is
                // then asked for the name of 0.
                out.addProperty(key, lookup(from.substring(1, from.indexOf(':')), src, from.substring(from.indexOf(':') + 1)));
            } else if (get(src, from) != null) {
                out.add(key, get(src, from));
            }
        }
        return out;
    }

    /** The name the number in src.field has in a lookup table. */
    private String lookup(String table, JsonObject src, String field) {
        // The field is read as an int, so a missing or non-numeric field looks up key 0.
        return store.lookup(table, i(src, field));
    }

    /** Lookup tables as LookupEntity lists, by a spec of "key=table" (or "table") entries. */
    private JsonObject lookups(String spec) {
        JsonObject out = new JsonObject();
        // An entry without '=' serves as both the reply key and the table name, so "languages"
        // puts the languages table under languages and "catalogue=providers" puts providers under
        // catalogue.
        for (String entry : spec.split(" ")) out.add(entry.split("=")[0], tree(store.lookups(entry.substring(entry.indexOf('=') + 1))));
        return out;
    }

    // ---- people ----

    /** The learner a request names: the caller for 0/-1, else a member of the caller's team. */
    private int learner(Call c, int requested) {
        // 0, any negative id and the caller's own id all mean the caller, so no team check is
        // needed for them.
        if (requested <= 0 || requested == c.user()) return c.user();
        // An unknown user is reported as 404 before the team check, so it is not hidden behind a
        // 403.
        if (store.user(requested) == null) throw new Fail(404, "LEARNER_NOT_FOUND");
        if (!inTeam(c.user(), requested)) throw new Fail(403, "NOT_IN_YOUR_TEAM");
        return requested;
    }

    private boolean inTeam(int manager, int user) {
        // Scans the team list that store.team gives with the direct-only flag off; the whole list
        // is walked again on every call.
        return store.team(manager, false).stream().anyMatch(u -> i(u, "id") == user);
    }

    private static String withCode(JsonObject u) {
        // Code, " - " and the full name; an empty code still leaves the separator in front of the
        // name.
        return s(u, "code") + " - " + name(u);
    }

    private JsonObject userDetails(JsonObject u) {
        // The same id fills employeeKey and userKey both at the top and inside employeeInfo; the
        // date format is fixed and isManager comes from the store.
        int id = i(u, "id");
        return o("dateFormat", "dd/MM/yyyy", "employeeKey", id, "userKey", id, "isManager", store.isManager(id), "employeeInfo",
                put(pick(u, "employeeKey=id userKey=id firstName=first lastName=last nickName=first userName=email"),
                        "fullName", name(u)));
    }

    private JsonObject profile(JsonObject u, JsonObject options) {
        // options holds this learner's settings from a request or enrollment. When it is empty,
        // mandatory is false and the priority falls back to 1.
        return put(pick(u, "userID=id learnerCode=code email jobTitle=job jobGrade=grade position departmentName=dept "
                        + "businessGroupName=group mobileNumber=mobile gender documentURL=photo"), "learnerName", name(u), "learnerNameWithCode", withCode(u),
                "isMandatory", b(options, "mandatory"), "priorityID", Math.max(1, i(options, "priority")));
    }

    private JsonObject profileDetails(JsonObject u) {
        // age is the current year minus the birth year, so the birthday itself plays no part.
        // gender 2 shows Female and any other value Male, and the preferred language is always the
        // languages entry with key 1.
        return put(pick(u, "userKey=id learnerCode=code email mobileNumber=mobile jobTitle=job jobGrade=grade learnerGrade=grade "
                        + "position departmentName=dept businessGroupName=group nationality documentURL=photo"), "learnerName", name(u),
                "learnerNameWithCode", withCode(u), "age", String.valueOf(LocalDate.now().getYear() - i(u, "born")),
                "gender", i(u, "gender") == 2 ? "Female" : "Male", "directReportToName", name(store.user(i(u, "manager"))),
                "prefferedLanguage", o("key", 1, "name", store.lookup("languages", 1)));
    }

    private List<JsonObject> employees(int me, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.all("users")) {
            // The caller is never listed; the search is tried against the full name, the code and
            // the email.
            if (i(u, "id") == me || !matches(search, name(u), s(u, "code"), s(u, "email"))) continue;
            found.add(put(pick(u, "employeeKey=id userKey=id employeeNumber=code jobTitle=job position departmentName=dept "
                    + "businessGroupName=group workEmail=email reportsToEmployeeKey=manager documentURL=photo"), "fullName", withCode(u),
                    "fullNameWithoutCode", name(u)));
        }
        return found;
    }

    private List<JsonObject> learners(int manager, boolean directOnly, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.team(manager, directOnly)) {
            // Every listed learner gets priority 2 and mandatory false, because the options passed
            // to profile hold only that priority.
            if (matches(search, name(u), s(u, "code"))) found.add(profile(u, o("priority", 2)));
        }
        return found;
    }

    /** The learners of an enrollment body, each of the caller's team; their priority and mandatory flag go to options. */
    private List<Integer> teamLearners(int me, JsonObject body, JsonObject options) {
        List<Integer> ids = new ArrayList<>();
        // Reads from learners when the body has that exact key, else from learnersToEnrollUsers.
        // Unlike the J readers, JsonObject.has matches case exactly.
        for (JsonObject l : list(body, body.has("learners") ? "learners" : "learnersToEnrollUsers")) {
            // userID wins; userKey is used only when userID is 0 or missing.
            int id = i(l, "userID") != 0 ? i(l, "userID") : i(l, "userKey");
            // One outsider rejects the whole call with 403. Callers run this before writing
            // anything, so no learner is enrolled or requested in that case.
            if (!inTeam(me, id)) throw new Fail(403, "NOT_IN_YOUR_TEAM");
            ids.add(id);
            // Options are keyed by the learner id as text, the shape that options(request,
            // learner) and obj(options, id) read back later.
            if (options != null) options.add(String.valueOf(id), o("priority", i(l, "priorityID"), "mandatory", b(l, "isMandatory")));
        }
        return ids;
    }

    // ---- catalog ----

    private JsonObject item(int id, int type) {
        JsonObject item = store.item(id);
        // type 0 accepts any type; a positive type must equal the item's, so courseContent asking
        // for type 2 gets 404 for an item of another type.
        if (item == null || (type > 0 && i(item, "type") != type)) throw new Fail(404, "CATALOG_ITEM_NOT_FOUND");
        return item;
    }

    private List<JsonObject> providers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.lookups("providers")) {
            int key = i(p, "key");
            // The count scans the whole catalog once per provider.
            list.add(o("id", key, "name", s(p, "name"), "count", store.where("catalog", item -> i(item, "provider") == key).size()));
        }
        return list;
    }

    private JsonObject catalogItem(int me, JsonObject item) {
        int id = i(item, "id");
        JsonObject e = store.enrollment(me, id);
        // An item counts as the caller's when an enrollment exists in any status but 5, the status
        // withdraw writes; subItemsCount is the number of course ids a program lists.
        return put(pick(item, "id courseID=id learningActivityId=id catalogueTypeID=type courseTypeId=courseType code title subTitle "
                        + "aboutCourse=about start end rating points pointTypeName=pointType duration=hours durationNumber=hours totalHours=hours "
                        + "cridetHours=credit totalReviews=reviews catalogueType=@types:type level=@levels:level language=@languages:language"),
                "isInMyLearningObjects", e != null && i(e, "status") != 5,
                "isWishListed", wishlisted(me, id), "subItemsCount", ints(item, "courses").size());
    }

    private boolean wishlisted(int me, int id) {
        return ints(store.user(me), "wishlist").contains(id);
    }

    private Object wishlist(int me, JsonObject item, boolean add) {
        // array() creates the wishlist on the user record if it has none yet.
        JsonArray list = array(store.user(me), "wishlist");
        // The id is removed first and added back only when add is true, so adding twice keeps a
        // single entry and removing an absent id changes nothing.
        list.remove(p(i(item, "id")));
        if (add) list.add(i(item, "id"));
        return ok(true);
    }

    /** The values an item has in each refiner group of the catalog filter. */
    private Map<String, List<String>> facets(int me, JsonObject item) {
        Map<String, List<String>> facets = new LinkedHashMap<>();
        // Facet values are kept as text because the selected refiners arrive as text: type,
        // language and level numbers as strings.
        facets.put("LearningObjects", List.of(s(item, "type")));
        facets.put("Languages", List.of(s(item, "language")));
        facets.put("Levels", List.of(s(item, "level")));
        List<String> other = new ArrayList<>();
        // OtherRefiners uses -2 for a wishlisted item and -1 for one the caller is enrolled in and
        // has not withdrawn from.
        if (wishlisted(me, i(item, "id"))) other.add("-2");
        JsonObject e = store.enrollment(me, i(item, "id"));
        if (e != null && i(e, "status") != 5) other.add("-1");
        facets.put("OtherRefiners", other);
        String start = s(item, "start");
        // Period holds the start year, or nothing when the item has no start, so such an item
        // fails any Period selection.
        facets.put("Period", start.isEmpty() ? List.of() : List.of(String.valueOf(LmsStore.year(start))));
        return facets;
    }

    /** Whether an item passes every selected refiner group but the one left out (OR within a group). */
    private static boolean passes(Map<String, List<String>> facets, Map<String, Set<String>> selected, String leftOut) {
        for (Map.Entry<String, Set<String>> group : selected.entrySet()) {
            List<String> values = facets.getOrDefault(group.getKey(), List.of());
            // A group passes when the item has any of its selected values. The left-out group is
            // skipped, so its counts show what each of its own choices would give: with Languages
            // {1} and Levels {2} selected, counting Languages tests only Levels, and a level-2
            // item in language 3 still adds to language 3's count.
            if (!group.getKey().equals(leftOut) && group.getValue().stream().noneMatch(values::contains)) return false;
        }
        return true;
    }

    /** Catalog search: provider, category (with its subcategories), search text and refiners, with each refiner's count. */
    private JsonObject catalog(int me, JsonObject body) {
        String filterText = s(body, "filter");
        // filter is a JSON object sent as a string inside the body; blank means no provider or
        // category restriction.
        JsonObject filter = filterText.isBlank() ? new JsonObject() : JsonParser.parseString(filterText).getAsJsonObject();
        int provider = i(filter, "internalTrainingProviderId"), category = i(filter, "learningCategoryId");
        // null means any category; a chosen category also covers every category below it.
        Set<Integer> categories = category > 0 ? categoryAndBelow(category) : null;
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        // Selected refiners are grouped by their group name, each group a set of values that are
        // ORed.
        for (JsonObject r : list(body, "selectedRefiners")) selected.computeIfAbsent(s(r, "group"), g -> new LinkedHashSet<>()).add(s(r, "value"));
        List<JsonObject> result = new ArrayList<>();
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        // Counts start empty for five groups in a fixed order, which becomes the order of the
        // returned filters. TreeMap orders each group's values as text, so "10" sorts before "2".
        for (String group : List.of("LearningObjects", "Languages", "Levels", "OtherRefiners", "Period")) counts.put(group, new TreeMap<>());
        for (JsonObject item : store.all("catalog")) {
            // Provider, category and search text narrow both the results and the counts; the
            // refiners are applied afterwards, through passes.
            if ((provider > 0 && i(item, "provider") != provider) || (categories != null && !categories.contains(i(item, "category")))
                    || !matches(s(body, "searchParam"), s(item, "title"), s(item, "code"), s(item, "subTitle"))) continue;
            Map<String, List<String>> facets = facets(me, item);
            // An item joins the result only when it passes every selected group.
            if (passes(facets, selected, null)) result.add(catalogItem(me, item));
            for (String group : counts.keySet()) {
                // For the counts, an item adds to a group when it passes the other groups, whether
                // or not it passes this one.
                if (passes(facets, selected, group)) for (String value : facets.get(group)) counts.get(group).merge(value, 1, Integer::sum);
            }
        }
        List<JsonObject> filters = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> group : counts.entrySet()) {
            String name = group.getKey();
            List<JsonObject> data = new ArrayList<>(), options = new ArrayList<>();
            for (Map.Entry<String, Integer> v : group.getValue().entrySet()) {
                // The display text comes from the table matching the group. Under OtherRefiners -2
                // is InMyWishlist and anything else MyLearningObjects; for Period the text is not
                // used.
                String value = v.getKey(), text = name.equals("LearningObjects") ? store.lookup("types", parse(value))
                        : name.equals("Languages") ? store.lookup("languages", parse(value)) : name.equals("Levels") ? store.lookup("levels", parse(value))
                        : value.equals("-2") ? "InMyWishlist" : "MyLearningObjects";
                // Each year becomes an option of a single Period entry rather than an entry of its
                // own.
                if (name.equals("Period")) options.add(o("value", parse(value), "name", value));
                else data.add(o("group", name, "value", value, "text", text, "count", v.getValue(), "inputType", 1, "options", new JsonArray()));
            }
            if (name.equals("Period")) {
                // Period is sent as one year selector whose count is the sum over all years: 3
                // items starting in one year and 2 in the next give 5.
                data.add(o("group", name, "value", "", "text", "Year", "count", group.getValue().values().stream().mapToInt(n -> n).sum(),
                        "inputType", 2, "options", options));
            }
            filters.add(o("group", name, "inputType", name.equals("Period") ? 2 : 1, "data", data));
        }
        return o("result", result, "filters", filters);
    }

    private Set<Integer> categoryAndBelow(int id) {
        Set<Integer> ids = new TreeSet<>(List.of(id));
        // Recursion over the parent links adds every category beneath, so choosing a top category
        // also finds items filed under its subcategories.
        for (JsonObject child : store.where("categories", c -> i(c, "parent") == id)) ids.addAll(categoryAndBelow(i(child, "id")));
        return ids;
    }

    /** The category tree of a provider under parent; with a keyword, only branches that match. */
    private List<JsonObject> categories(int provider, int parent, String keyword) {
        List<JsonObject> tree = new ArrayList<>();
        for (JsonObject c : store.where("categories", c -> i(c, "provider") == provider && i(c, "parent") == parent)) {
            // When a category's name matches the keyword, its children are searched with an empty
            // keyword so its whole subtree is kept.
            List<JsonObject> children = categories(provider, i(c, "id"), matches(keyword, s(c, "name")) ? "" : keyword);
            // Otherwise a category stays only if it matches or some descendant does. Keyword "net"
            // keeps a matching "Networking" category with all its children, and keeps its parent
            // only as the path down to it.
            if (!children.isEmpty() || matches(keyword, s(c, "name"))) {
                tree.add(put(pick(c, "id name categoriesNameJson=name internalTrainingProviderID=provider"), "lineage", lineage(i(c, "id")),
                        "subItems", children));
            }
        }
        return tree;
    }

    private String lineage(int id) {
        JsonObject c = store.byId("categories", id);
        // Built from the root down with slashes on both sides: category 9 under 5 under top-level
        // 1 gives "/1/" for 1, then "/1/5/", then "/1/5/9/".
        return (i(c, "parent") == 0 ? "/" : lineage(i(c, "parent"))) + id + "/";
    }

    private static boolean open(JsonObject item) {
        String now = now();
        // Open means now is neither before enrollStart nor after enrollEnd, as LmsStore.before
        // compares the texts.
        return !before(now, s(item, "enrollStart")) && !before(s(item, "enrollEnd"), now);
    }

    /** The learners of the caller's team who hold a seat in the activity. */
    private int teamEnrolled(int me, int activity) {
        // Counts only seat holders who are in the caller's team, not every seat holder of the
        // activity.
        return (int) store.seatHolders(activity).stream().filter(e -> inTeam(me, i(e, "user"))).count();
    }

    /**
     * What the user may do with an item, by the rules of enrollment (CourseAction wire values): in manager view (source 2)
     * enrolling learners and how many of them are enrolled, else the learner's own case.
     */
    private List<Integer> actions(int me, JsonObject item, int source) {
        int id = i(item, "id");
        // Manager view: 2 while enrollment is open and the caller manages someone, and 5 when at
        // least one team member holds a seat; both, one or neither may apply.
        if (source == 2) {
            List<Integer> actions = new ArrayList<>();
            if (open(item) && store.isManager(me)) actions.add(2);
            if (teamEnrolled(me, id) > 0) actions.add(5);
            return actions;
        }
        JsonObject e = store.enrollment(me, id);
        // The learner's own case is decided in order and the first that applies wins: 4 when
        // enrolled and not withdrawn, then 6 when an enrollment request is pending.
        if (e != null && i(e, "status") != 5) return List.of(4);
        if (pendingRequest(1, me, id, 0) != null) return List.of(6);
        // 7 before enrollment opens; once enrollment has closed, 9 if the course has already
        // started and no action otherwise.
        if (before(now(), s(item, "enrollStart"))) return List.of(7);
        if (!open(item)) return before(s(item, "start"), now()) ? List.of(9) : List.of();
        int seats = i(item, "seats");
        // With a positive seat count and no waitlist, a full course gives 3. A course with seats 0
        // has no limit here, so it, like any course with room, gives 1 and 8.
        return seats > 0 && !b(item, "waitlist") && store.seatHolders(id).size() >= seats ? List.of(3) : List.of(1, 8);
    }

    /** A pending request of a type for a learner and activity, other than the one ignored. */
    private JsonObject pendingRequest(int type, int learner, int activity, int ignoredRequest) {
        // ignoredRequest lets the validation of a request under approval skip that request itself,
        // which would otherwise count as already submitted; callers with nothing to ignore pass 0.
        return store.first("requests", r -> i(r, "type") == type && i(r, "activity") == activity && i(r, "id") != ignoredRequest
                && ints(r, "learners").contains(learner) && LmsStore.status(r) == 1);
    }

    private List<JsonObject> sessions(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject session : list(item, "sessions")) {
            String instructor = s(session, "instructor");
            // instructorCode is the key of the first instructors entry whose name equals the
            // session's instructor text, or 0 when there is none.
            int code = store.lookups("instructors").stream().filter(l -> s(l, "name").equals(instructor)).mapToInt(l -> i(l, "key")).findFirst().orElse(0);
            // coursesNo counts catalog items with any session by the same instructor, scanning the
            // whole catalog once per session.
            int courses = store.where("catalog", c -> list(c, "sessions").stream().anyMatch(t -> s(t, "instructor").equals(instructor))).size();
            list.add(put(pick(session, "title aboutSession=title sessionDate=start startTime=start endTime=end instructorName=instructor "
                    + "instructorAbout instructorRate locationName=location cityName=city sessionCountry=country latitude=lat longitude=lng "
                    + "webinarLink=webinar"), "instructorCode", code, "coursesNo", courses));
        }
        return list;
    }

    private List<JsonObject> programCourses(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ints(item, "courses")) {
            JsonObject course = store.item(id);
            // Courses follow the order of the program's courses list. courseCategoryID is the
            // course type raised to at least 1, and duration is text such as "12 hours".
            list.add(put(pick(course, "courseID=id code title subtitle=subTitle AboutCourse=about CourseStartDate=start CourseEndDate=end "
                            + "CourseType=courseType catalogueTypeID=type catalogueType=@types:type language=@languages:language level=@levels:level"),
                    "courseCategoryID", Math.max(1, i(course, "courseType")), "duration", i(course, "hours") + " hours"));
        }
        return list;
    }

    /** The [first, second] text pairs of an item field as objects with the given keys. */
    private static List<JsonObject> pairs(JsonObject item, String field, String first, String second) {
        List<JsonObject> list = new ArrayList<>();
        // Each element of the field must be a two-element array such as [question, answer].
        // array() adds an empty array to the item when the field is missing, so reading a field
        // also creates it on the stored item.
        for (JsonElement pair : array(item, field)) list.add(o(first, pair.getAsJsonArray().get(0), second, pair.getAsJsonArray().get(1)));
        return list;
    }

    private JsonObject catalogDetails(int me, JsonObject item, int source) {
        int id = i(item, "id");
        // The allowed actions are computed once and reused below: isAvailableForSelfEnrollment is
        // action 1, and isEnrollmentAvailable is action 1 or 2.
        List<Integer> actions = actions(me, item, source);
        // City, country, location and rate come from the first session only; an item without
        // sessions gives empty texts and rate 0.
        JsonObject contact = store.user(i(item, "contact")), session = list(item, "sessions").stream().findFirst().orElse(new JsonObject());
        JsonObject details = put(pick(item, "id learningActivityId=id code title subTitle aboutCourse=about intendedAudience=audience "
                        + "whatWillYouLearn=learn calssification=classification courseFamily=family nature subject courseStartDate=start "
                        + "courseEndDate=end creditHours=credit duration=hours durationNumber=hours trainingHours=hours enrollmentStartDate=enrollStart "
                        + "enrollmentEndDate=enrollEnd enumReferenceId=type pointType points catalogName=@providers:provider "
                        + "courseType=@courseTypes:courseType externalTrainingProviderName=@externalProviders:externalProvider "
                        + "language=@languages:language level=@levels:level"),
                "allowedActions", actions, "city", s(session, "city"), "country", s(session, "country"), "xLocation", s(session, "location"),
                "instructorRate", i(session, "instructorRate"), "contactName", name(contact), "contactEmail", s(contact, "email"),
                "contactPhone", s(contact, "mobile"), "enrolledLearnersCount", teamEnrolled(me, id),
                "hasExternalTrainingProvider", i(item, "externalProvider") > 0, "isAvailableForSelfEnrollment", actions.contains(1),
                "isEnrollmentAvailable", actions.contains(1) || actions.contains(2), "isWishListed", wishlisted(me, id));
        List<JsonObject> content = new ArrayList<>();
        // sort runs through units and sections together, and a section takes its number after its
        // units: a first section with two units gives the units 1 and 2 and the section 3.
        int sort = 0;
        for (JsonObject section : list(item, "sections")) {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject unit : list(section, "units")) {
                units.add(put(pick(unit, "TableContaintDefinitionID=key PageTitle=title ContentMediaTypeID=media ContentCompletedByID=completedBy "
                        + "ContentTime=minutes"), "PageParentID", s(section, "key"), "CourseID", id, "Sort", ++sort));
            }
            content.add(put(pick(section, "TableContaintDefinitionID=key PageTitle=title"), "CourseID", id, "IsHeader", true, "Sort", ++sort,
                    "Unit", units));
        }
        List<JsonObject> similar = new ArrayList<>();
        // Similar courses are all other items of the same provider, neither ranked nor limited.
        for (JsonObject other : store.where("catalog", o -> i(o, "id") != id && i(o, "provider") == i(item, "provider"))) {
            similar.add(catalogItem(me, other));
        }
        List<JsonObject> prerequisites = pairs(item, "prerequisites", "PrerequisiteName", "TypeName");
        // With no prerequisites prerequisitesJson is null, and o leaves the field out.
        return o("catalogueItemDetails", details, "sessionsJson", sessions(item), "coursesJson", programCourses(item),
                "courseContentJson", content, "similerCoursesJson", similar, "catalogueFAQ", pairs(item, "faq", "Question", "Answer"),
                "competenciesJson", pairs(item, "competencies", "CompetencyName", "LabelCaption"),
                "jobFamiliesJson", pairs(item, "jobFamilies", "JobFamilyName", "LabelCaption"),
                "prerequisitesJson", prerequisites.isEmpty() ? null : o("Course", prerequisites));
    }

    private List<JsonObject> similarItems(int me, int provider, String search) {
        Set<String> words = new LinkedHashSet<>();
        // Only words of three or more letters count, so "Intro to Java" searches for intro and
        // java; a search with no such word finds nothing.
        for (String word : search.toLowerCase(Locale.ROOT).split("\\W+")) if (word.length() >= 3) words.add(word);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.all("catalog")) {
            String title = s(item, "title").toLowerCase(Locale.ROOT);
            // A title containing any of the words matches; provider 0 or below searches every
            // provider.
            if ((provider <= 0 || i(item, "provider") == provider) && words.stream().anyMatch(title::contains)) found.add(catalogItem(me, item));
        }
        return found;
    }

    // ---- enrollment rules ----

    private static JsonObject message(int id, int type, String value) {
        return o("enrollmentValidationMessageID", id, "enrollmentValidationMessageTypeID", type, "enrollmentValidationMessageValue", value);
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        // Two sessions overlap when each starts before the other ends, as LmsStore.before compares
        // their texts.
        return before(s(a, "start"), s(b, "end")) && before(s(b, "start"), s(a, "end"));
    }

    /** Each learner's enrollment messages for an item (type 2 blocks, type 1 warns), with the totals. */
    private JsonObject validation(JsonObject item, List<Integer> learners, int ignoredRequest) {
        // taken starts at the current seat holders and grows with each learner who has no blocking
        // message, so seats are handed out in the order of learners.
        int id = i(item, "id"), seats = i(item, "seats"), taken = store.seatHolders(id).size(), errors = 0, warnings = 0, conflicts = 0;
        // isLearnerFromSameBusinessGroup compares each learner's group with the group of the user
        // the seed names as signedInUser.
        String group = s(store.user(i(store.seed, "signedInUser")), "group");
        boolean sameGroup = true;
        List<JsonObject> results = new ArrayList<>();
        for (int learner : learners) {
            JsonObject u = store.user(learner), e = store.enrollment(learner, id);
            // An unknown learner stops the whole validation with 404 rather than giving that
            // learner a message.
            if (u == null) throw new Fail(404, "LEARNER_NOT_FOUND");
            sameGroup &= s(u, "group").equals(group);
            List<JsonObject> messages = new ArrayList<>();
            // Blocking checks, each type 2: already enrolled and not withdrawn, an enrollment
            // request pending for this learner, and enrollment closed.
            if (e != null && i(e, "status") != 5) messages.add(message(1, 2, "LEARNER_ALREADY_ENROLLED"));
            if (pendingRequest(1, learner, id, ignoredRequest) != null) messages.add(message(2, 2, "ENROLLMENT_REQUEST_ALREADY_SUBMITTED"));
            if (!open(item)) messages.add(message(3, 2, "ENROLLMENT_PERIOD_CLOSED"));
            JsonObject clash = null;
            for (JsonObject other : store.enrollmentsOf(learner)) {
                JsonObject otherItem = store.item(i(other, "activity"));
                // Conflicts are looked for only among the learner's other enrollments that are
                // neither withdrawn (5) nor completed (3).
                if (i(other, "activity") == id || i(other, "status") == 5 || i(other, "status") == 3) continue;
                for (JsonObject s : list(item, "sessions")) {
                    // Any overlapping pair of sessions marks a clash; with several clashing items,
                    // the last one found is the one named.
                    for (JsonObject t : list(otherItem, "sessions")) if (overlaps(s, t)) clash = otherItem;
                }
            }
            if (clash != null) messages.add(message(4, 1, "SCHEDULE_CONFLICT_WITH " + s(clash, "code")));
            boolean error = messages.stream().anyMatch(m -> i(m, "enrollmentValidationMessageTypeID") == 2);
            // Seats are checked only for a learner with no blocking message. With 10 seats and 9
            // taken, the first such learner fits, and the second gets NO_SEATS_AVAILABLE, or
            // LEARNER_WILL_BE_WAITLISTED as a warning when the item has a waitlist.
            if (!error && seats > 0 && ++taken > seats) {
                error = !b(item, "waitlist");
                messages.add(error ? message(5, 2, "NO_SEATS_AVAILABLE") : message(5, 1, "LEARNER_WILL_BE_WAITLISTED"));
            }
            // A learner counts once, as an error or as a warning; a schedule conflict is also
            // counted under conflicts whatever else applies.
            if (error) errors++;
            else if (!messages.isEmpty()) warnings++;
            if (clash != null) conflicts++;
            results.add(o("learnerUserID", learner, "learnerUserName", name(u), "learningActivityTypeID", i(item, "type"), "enrollmentValidationMessages", messages));
        }
        return o("learningActivityID", id, "isLearnerFromSameBusinessGroup", sameGroup, "learnerValidationResults", results, "sessionId", "",
                "totalLearnersCount", learners.size(), "totalErrorCount", errors, "totalWarningCount", warnings, "totalConflictsCount", conflicts);
    }

    /** The learners of a validation that may be enrolled: no blocking message, and warnings only if overridden. */
    private static List<Integer> accepted(JsonObject validation, boolean override) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject r : list(validation, "learnerValidationResults")) {
            List<JsonObject> messages = list(r, "enrollmentValidationMessages");
            // A learner with no messages is always accepted; with override, one whose messages are
            // all warnings is accepted too. A learner warned of a schedule conflict is enrolled
            // only with override, and one with NO_SEATS_AVAILABLE never.
            if (messages.isEmpty() || (override && messages.stream().noneMatch(m -> i(m, "enrollmentValidationMessageTypeID") == 2))) {
                ids.add(i(r, "learnerUserID"));
            }
        }
        return ids;
    }

    private static String[] messages(JsonObject validation) {
        // Every message text of every learner, warnings included, flattened to become the errors
        // of a failure.
        List<String> texts = new ArrayList<>();
        for (JsonObject r : list(validation, "learnerValidationResults")) {
            for (JsonObject m : list(r, "enrollmentValidationMessages")) texts.add(s(m, "enrollmentValidationMessageValue"));
        }
        return texts.toArray(new String[0]);
    }

    private void enroll(int learner, JsonObject item, JsonObject options, int source) {
        JsonObject e = store.enrollment(learner, i(item, "id"));
        // An existing enrollment of the learner, for instance a withdrawn one, is reused and set
        // back to status 1; fields not written here, such as an earlier withdrawal date or unit
        // progress, stay on it.
        if (e == null) store.add("enrollments", e = o("user", learner, "activity", i(item, "id")));
        String due = s(item, "end");
        // The due date is the item's end, or 30 days from now in the store's wire format when the
        // item has no end; the priority is at least 1.
        put(e, "status", 1, "priority", Math.max(1, i(options, "priority")), "mandatory", b(options, "mandatory"), "source", source,
                "enrolled", now(), "due", due.isEmpty() ? LmsStore.WIRE.format(ZonedDateTime.now().plusDays(30)) : due);
    }

    private static JsonObject options(JsonObject request, int learner) {
        // A learner's saved settings from the request's options, keyed by the id as text; an empty
        // object when none were saved, which readers take as priority 0 and not mandatory.
        return obj(obj(request, "options"), String.valueOf(learner));
    }

    /** A new request with its first workflow step at the initiator's manager (none if there is no manager). */
    private JsonObject newRequest(int type, int source, int initiator, List<Integer> learners, Object... fields) {
        int id = store.nextId("requests", 7000), manager = i(store.user(initiator), "manager");
        // The caller's fields go in first and the standard fields are put over them, so fields
        // cannot replace id, type or learners; the initiator starts subscribed.
        JsonObject request = put(o(fields), "id", id, "type", type, "source", source, "initiator", initiator, "learners", learners,
                "submitted", now(), "subscribers", List.of(initiator));
        if (manager > 0) {
            // The first step goes to the initiator's manager with the key WF-<id>-1 and status 1.
            // It is final except for a new-course request (type 2) whose manager has a manager, so
            // such requests go through two approvers; with no manager the request has no steps at
            // all.
            array(request, "steps").add(o("wf", "WF-" + id + "-1", "approver", manager, "status", 1,
                    "final", type != 2 || i(store.user(manager), "manager") == 0));
        }
        store.add("requests", request);
        return request;
    }

    private Object selfEnrollment(int me, JsonObject body) {
        JsonObject item = item(i(body, "learningActivityID"), 0);
        // Both a reason text and a positive reason category are required before anything else is
        // checked.
        if (s(body, "reason").isBlank() || i(body, "reasonCategoryID") <= 0) return failure("REASON_REQUIRED");
        JsonObject v = validation(item, List.of(me), 0);
        // Warnings are overridden for self-enrollment, so only blocking messages stop it; the
        // failure then lists every message of the validation, warnings included.
        if (accepted(v, true).isEmpty()) return failure(messages(v));
        // The request is stored even when it ends up with no workflow step.
        JsonObject request = newRequest(1, Math.max(1, i(body, "learningRequestSource")), me, List.of(me), "activity", i(item, "id"),
                "reasonCategory", i(body, "reasonCategoryID"), "reason", s(body, "reason"), "remarks", s(body, "remarks"), "priority", 2);
        // With a step the learner waits for approval; without a manager there is no step and the
        // caller is enrolled at once with priority 2 and source 1.
        if (!list(request, "steps").isEmpty()) return ok("ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY");
        enroll(me, item, o("priority", 2), 1);
        return ok("LEARNER_HAVE_BEEN_ENROLLED");
    }

    private JsonObject enrollmentPopup(int me, JsonObject item) {
        if (!store.isManager(me)) throw new Fail(403, "NOT_A_MANAGER");
        int seats = i(item, "seats"), taken = store.seatHolders(i(item, "id")).size();
        // remainingSeats never goes below 0. isEnrollmentRequest is true when the caller has a
        // manager, the same test enrollLearners uses to raise a request instead of enrolling.
        return put(pick(item, "learningActivityTypeID=type maxAttendeesCount=seats maxInternalAttendeesCount=seats isWaitListEnabled=waitlist"),
                "currentEnrollments", taken, "remainingSeats", Math.max(0, seats - taken), "isShowRemainingSeatsSection", seats > 0,
                "isEnrollmentRequest", i(store.user(me), "manager") > 0, "isMandatory", s(item, "nature").equals("Mandatory"),
                "priorityID", 2, "lookups", lookups("coursePriorities=priorities enrollmentReasonCategories=reasons"));
    }

    /** The manager's enrollment of learners: a request to the manager's own manager, or enrolled at once. */
    private Object enrollLearners(int me, JsonObject body) {
        JsonObject item = item(i(body, "learningActivityID"), 0), options = new JsonObject();
        // teamLearners fills options with each learner's priority and mandatory flag, which then
        // travel into the request or straight into enroll.
        JsonObject v = validation(item, teamLearners(me, body, options), 0);
        // isOverrideWarningChecked decides whether learners with only warnings are taken.
        List<Integer> accepted = accepted(v, b(body, "isOverrideWarningChecked"));
        // With no accepted learner nothing is stored, and every learner is reported as not
        // enrolled (3).
        if (accepted.isEmpty()) return ok(enrollmentResult(v, accepted, "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED", 3));
        // A caller with a manager raises one request for all accepted learners, reported with
        // status 2; a caller without one enrolls them at once with source 2, reported with status
        // 1.
        if (i(store.user(me), "manager") > 0) {
            newRequest(1, 2, me, accepted, "activity", i(item, "id"), "reasonCategory", i(body, "enrollmentReasonCategoryID"),
                    "reason", s(body, "enrollLearnersReason"), "remarks", s(body, "enrollLearnersRemark"), "priority", 2, "options", options);
            return ok(enrollmentResult(v, accepted, "ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY", 2));
        }
        for (int learner : accepted) enroll(learner, item, obj(options, String.valueOf(learner)), 2);
        return ok(enrollmentResult(v, accepted, "LEARNER_HAVE_BEEN_ENROLLED", 1));
    }

    /** The enrollment outcome: each accepted learner gets status (EnrollmentFinalStepStatus), the others NOT_ENROLLED. */
    private static JsonObject enrollmentResult(JsonObject v, List<Integer> accepted, String toaster, int status) {
        // Works on a deep copy, so the validation passed in keeps no toaster or final status.
        JsonObject result = put(v.deepCopy(), "toasterMessage", toaster);
        for (JsonObject r : list(result, "learnerValidationResults")) {
            r.addProperty("enrollmentFinalStepStatusID", accepted.contains(i(r, "learnerUserID")) ? status : 3);
        }
        return result;
    }

    private Object reasonCategories(int type) {
        List<JsonObject> list = new ArrayList<>();
        // Only type 89 has entries here, the reasons table; any other type gives an empty list.
        for (JsonObject r : type == 89 ? store.lookups("reasons") : List.<JsonObject>of()) {
            // put writes description, category and enumReferenceID onto the entries that
            // store.lookups returned.
            list.add(put(r, "description", s(r, "name"), "category", type, "enumReferenceID", i(r, "key")));
        }
        return list;
    }

    // ---- learning activities ----

    private int completion(JsonObject e) {
        // 3 when completed, 2 once any progress is recorded, 1 otherwise.
        return i(e, "status") == 3 ? 3 : store.progress(e) > 0 ? 2 : 1;
    }

    /** An activity as a learner sees it; e is the learner's enrollment, or null. */
    private JsonObject activity(JsonObject item, JsonObject e, int learner) {
        // With no enrollment i() reads 0, so the priority shows as 1 and only the item's fields
        // are returned.
        int status = i(e, "status"), priority = Math.max(1, i(e, "priority"));
        // surveyId is the first survey of the activity in store order, or 0 when it has none.
        List<JsonObject> surveys = store.where("surveys", s -> i(s, "activity") == i(item, "id"));
        JsonObject a = put(pick(item, "learningActivityID=id code title subTitle catalogueTypeID=type courseTypeID=courseType startDate=start "
                        + "endDate=end creditHoursCount=credit trainingHours=hours pointName=pointType pointCount=points level=@levels:level "
                        + "catalogueType=@types:type courseTypeName=@courseTypes:courseType internalTrainingProviderName=@providers:provider"),
                "learnerId", learner, "priorityID", priority, "priorityName", store.lookup("priorities", priority),
                "surveyId", surveys.isEmpty() ? 0 : i(surveys.get(0), "id"));
        if (e == null) return a;
        // isOverdue holds when the due date has passed and the enrollment is neither completed (3)
        // nor withdrawn (5); the certificate status is 1 once a certificate id is stored.
        return put(a, "learningActivityStatusId", status, "enrollmentStatus", status == 5 ? "Withdrawn" : "Enrolled",
                "learningActivityCompletionStatusID", completion(e), "learningActivityCompletionName", store.lookup("completion", completion(e)),
                "progressBar", store.progress(e), "dueDate", get(e, "due"), "isMandatory", b(e, "mandatory"),
                "isOverdue", status != 3 && status != 5 && before(s(e, "due"), now()),
                "completionCertificateGenerationStatusID", s(e, "certificate").isEmpty() ? 0 : 1);
    }

    private JsonObject header(int learner, int activity) {
        // Works for a learner who is not enrolled: activity() then returns the item's fields only.
        return activity(item(activity, 0), store.enrollment(learner, activity), learner);
    }

    private List<JsonObject> inYear(int learner, int viewAsOf) {
        List<JsonObject> list = new ArrayList<>();
        // A viewAsOf of 2 or less takes every year; a larger value is compared with the year the
        // store gives each enrollment.
        for (JsonObject e : store.enrollmentsOf(learner)) if (viewAsOf <= 2 || store.yearOf(e) == viewAsOf) list.add(e);
        return list;
    }

    private List<JsonObject> years(int learner) {
        // Years are distinct and newest first, whatever order the enrollments come in.
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject e : store.enrollmentsOf(learner)) years.add(store.yearOf(e));
        List<JsonObject> list = new ArrayList<>();
        for (int year : years) list.add(o("year", year));
        return list;
    }

    /** A learner's activities of a year, by type, provider, priority, status, completion, mandatory flag and search text. */
    private List<JsonObject> activities(int learner, JsonObject body) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : inYear(learner, i(body, "viewAsOf"))) {
            JsonObject item = store.item(i(e, "activity"));
            // Each filter applies only when positive or true. learningCategoryId is compared with
            // the item's provider; priority, tracking status and completion come from the
            // enrollment.
            if ((i(body, "learningActivityTypeId") > 0 && i(item, "type") != i(body, "learningActivityTypeId"))
                    || (i(body, "learningCategoryId") > 0 && i(item, "provider") != i(body, "learningCategoryId"))
                    || (i(body, "priorityId") > 0 && i(e, "priority") != i(body, "priorityId"))
                    || (i(body, "trackingStatusId") > 0 && i(e, "status") != i(body, "trackingStatusId"))
                    || (i(body, "completionStatusId") > 0 && completion(e) != i(body, "completionStatusId"))
                    || (b(body, "isShowMandatoryOnly") && !b(e, "mandatory")) || (b(body, "IsCompletedOnly") && i(e, "status") != 3)
                    || !matches(s(body, "searchParam"), s(item, "title"), s(item, "code"), s(item, "subTitle"))) continue;
            list.add(activity(item, e, learner));
        }
        return list;
    }

    private List<JsonObject> points(List<JsonObject> completed) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject e : completed) {
            JsonObject item = store.item(i(e, "activity"));
            // Points are summed per point type in first-seen order: two completed items of 5 and 3
            // points of one type give a single count of 8.0, with key and name both the type text.
            sums.merge(s(item, "pointType"), d(item, "points"), Double::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        sums.forEach((type, count) -> list.add(o("key", type, "name", type, "count", count)));
        return list;
    }

    private static List<JsonObject> completed(List<JsonObject> enrollments) {
        List<JsonObject> list = new ArrayList<>();
        // Status 3 is the completed state; only these enrollments count towards hours and points.
        for (JsonObject e : enrollments) if (i(e, "status") == 3) list.add(e);
        return list;
    }

    private double sum(List<JsonObject> enrollments, String field) {
        // Reads the numeric field from each enrollment's catalog item; a missing field adds 0.
        return enrollments.stream().mapToDouble(e -> d(store.item(i(e, "activity")), field)).sum();
    }

    private List<JsonObject> statusCounts(List<JsonObject> enrollments) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject status : store.lookups("statuses")) {
            // One entry per row of the statuses table, counting enrollments whose status equals
            // the row's key; put writes resourceKey and count onto the rows themselves.
            list.add(put(status, "resourceKey", s(status, "name"), "count", enrollments.stream().filter(e -> i(e, "status") == i(status, "key")).count()));
        }
        return list;
    }

    private JsonObject activitySummary(int learner, int viewAsOf) {
        // Hours and points come from completed enrollments only, while the status counts cover
        // every enrollment of the year.
        List<JsonObject> enrollments = inYear(learner, viewAsOf), done = completed(enrollments);
        return o("hours", o("creditHours", sum(done, "credit"), "totalHours", sum(done, "hours")),
                "learnerCollectedPoints", points(done), "refiners", statusCounts(enrollments));
    }

    private JsonObject learnerSummary(int learner, int viewAsOf) {
        List<JsonObject> done = completed(inYear(learner, viewAsOf));
        // managerLearners lists only direct reports, with priority 2 each, and the pending actions
        // ignore viewAsOf.
        return o("creditHours", sum(done, "credit"), "totalHours", sum(done, "hours"), "totalCourses", done.size(),
                "learnerCollectedPoints", points(done), "managerLearners", learners(learner, true, ""), "pendingActions", pendingActions(learner));
    }

    /** What a learner has to do now: today's punches, open exams and surveys, unfinished self-paced courses. */
    private List<JsonObject> pendingActions(int learner) {
        // now is read once, so every action in one answer is judged against the same moment.
        String now = now();
        List<JsonObject> actions = new ArrayList<>();
        for (JsonObject e : store.enrollmentsOf(learner)) {
            int status = i(e, "status");
            // Enrollments in status 4 or 5 produce no actions at all.
            if (status == 4 || status == 5) continue;
            JsonObject item = store.item(i(e, "activity"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject session : list(item, "sessions")) {
                JsonObject punched = store.attendance(learner, i(session, "id"));
                // A session of today that is not punched out asks for a punch: attendanceAction 1
                // before punching in and 2 after. Completed enrollments get no punch action.
                if (status != 3 && LmsStore.time(s(session, "start")).toLocalDate().equals(LocalDate.now()) && s(punched, "out").isEmpty()) {
                    found.add(o("pendingActionType", 1, "attendanceTypeID", 1, "attendanceAction", s(punched, "in").isEmpty() ? 1 : 2,
                            "sessionId", i(session, "id"), "dueDate", s(session, "end"), "receivedOn", s(session, "start")));
                }
            }
            for (JsonObject exam : store.where("exams", x -> i(x, "activity") == i(item, "id"))) {
                List<JsonObject> results = results(exam, learner);
                // An exam is offered once started, when not yet passed and attempts remain, and
                // only as a first attempt or where retakes are allowed.
                if (status != 3 && !before(now, s(exam, "start")) && !passed(exam, results) && results.size() < i(exam, "attempts")
                        && (results.isEmpty() || b(exam, "retake"))) {
                    found.add(o("pendingActionType", i(exam, "kind"), "examId", i(exam, "id"), "examType", i(exam, "type"),
                            "receivedOn", s(exam, "start")));
                }
            }
            for (JsonObject survey : store.where("surveys", s -> i(s, "activity") == i(item, "id"))) {
                // A survey is offered once open and unanswered, even for a completed enrollment.
                if (!before(now, s(survey, "start")) && answers(survey, learner) == null) {
                    found.add(o("pendingActionType", i(survey, "kind"), "surveyId", i(survey, "id"), "receivedOn", s(survey, "start")));
                }
            }
            // A type 2 item that is not completed adds a progress reminder of action type 7.
            if (i(item, "type") == 2 && status != 3) found.add(o("pendingActionType", 7, "courseProgress", store.progress(e)));
            for (JsonObject action : found) {
                JsonObject a = put(pick(item, "learningActivityId=id courseCategoryID=type courseTitle=title requestName=title courseCode=code "
                        + "catalougeTitle=@providers:provider"), "dueDate", s(e, "due"), "receivedOn", s(e, "enrolled"));
                // The action's fields are laid over the item's, so its own dueDate or receivedOn
                // replaces the enrollment's; an attendance action is due at its session's end.
                for (Map.Entry<String, JsonElement> f : action.entrySet()) a.add(f.getKey(), f.getValue());
                // pendingActionStatus is 2 when the action's due date is before now and 1
                // otherwise.
                actions.add(put(a, "pendingActionStatus", before(s(a, "dueDate"), now) ? 2 : 1));
            }
        }
        return actions;
    }

    private boolean withdrawing(int learner, int activity) {
        // A pending withdrawal is a pending request of type 3 for this learner and activity.
        return pendingRequest(3, learner, activity, 0) != null;
    }

    private JsonObject overview(int learner, int activity) {
        JsonObject item = item(activity, 0), e = store.enrollment(learner, activity), contact = store.user(i(item, "contact"));
        // Location fields and the map link come from the first session; the link is built only
        // when that session has a latitude.
        JsonObject session = list(item, "sessions").stream().findFirst().orElse(new JsonObject());
        // With no enrollment status is 0 and enrollmentsSummary is null, which put leaves out; a
        // withdrawn enrollment shows status id 3 and names the learner as the one who withdrew.
        int status = i(e, "status");
        // active means status 1 or 2; withdrawal is offered only while active and with no
        // withdrawal request pending.
        boolean active = e != null && (status == 1 || status == 2), withdrawn = !s(e, "withdrawn").isEmpty();
        return put(pick(item, "learningActivityID=id courseID=id learningActivityTypeID=type courseTypeID=courseType startDate=start "
                        + "endDate=end classificationName=classification familyName=family natureName=nature learnerWitdrawPeriodNo=withdrawDays "
                        + "languagesName=@languages:language levelsName=@levels:level internalTrainingProviderName=@providers:provider"),
                "duration", i(item, "hours") + " hours", "attachments", attachments(array(item, "attachments")),
                "cityName", s(session, "city"), "countryName", s(session, "country"),
                "googleMapLink", has(session, "lat") ? "https://maps.google.com/?q=" + d(session, "lat") + "," + d(session, "lng") : "",
                "jobFamilies", pairs(item, "jobFamilies", "jobFamilyName", "labelCaption"), "contactEmployeeID", i(contact, "id"),
                "contactPerson", put(pick(contact, "employeeKey=id email phoneNo=mobile"), "employeeName", name(contact)),
                "createdOnEnrolledLast", s(e, "enrolled"), "isWithdrawable", active && !withdrawing(learner, activity),
                "isWithdrawalAllowed", active, "notWithdrawalRequest", !withdrawing(learner, activity), "progressStatusId", status,
                "programCourses", programCourses(item), "sessions", sessions(item),
                "enrollmentsSummary", e == null ? null : put(pick(e, "enrollmentDate=enrolled withdrawOn=withdrawn withdrawReason "
                                + "progressStatuID=status enrollmentSource=@sources:source"), "enrollmentStatusID", status == 5 ? 3 : 1,
                        "enrollmentStatusName", status == 5 ? "Withdrawn" : "Enrolled", "withdrawalSource", withdrawn ? "Learner" : "",
                        "withdrewLearner", withdrawn ? name(store.user(learner)) : "", "withdrewLearnerID", withdrawn ? learner : 0));
    }

    /** Withdrawal: an instructor-led course needs the manager's approval, the rest is left at once. */
    private Object withdrawRequest(int me, JsonObject body) {
        // learningActivityID is read as text and parsed, so a number and a numeric string both
        // work.
        int activity = parse(s(body, "learningActivityID"));
        JsonObject item = item(activity, 0), e = store.enrollment(me, activity);
        // Checks run in order: enrolled and active, then a reason given, then no pending
        // withdrawal.
        if (e == null || (i(e, "status") != 1 && i(e, "status") != 2)) return failure("NOT_ENROLLED");
        if (s(body, "reason").isBlank()) return failure("REASON_REQUIRED");
        if (withdrawing(me, activity)) return failure("WITHDRAWAL_REQUEST_ALREADY_SUBMITTED");
        // Only a type 1 item of a learner with a manager needs approval, through a type 3 request;
        // anything else is withdrawn at once, and a type 3 item gets its own message.
        if (i(item, "type") == 1 && i(store.user(me), "manager") > 0) {
            newRequest(3, 1, me, List.of(me), "activity", activity, "reason", s(body, "reason"), "priority", 2);
            return ok("WITHDRAWAL_REQUEST_SUBMITTED_SUCCESSFULLY");
        }
        withdraw(e, s(body, "reason"));
        return ok(i(item, "type") == 3 ? "YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_PROGRAM" : "YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_COURSE");
    }

    private static void withdraw(JsonObject e, String reason) {
        // Withdrawal keeps the enrollment record, marked with status 5, the time and the reason.
        put(e, "status", 5, "withdrawn", now(), "withdrawReason", reason);
    }

    private JsonObject certificates(int learner, int activity) {
        // Called only for its 404 check on the activity.
        item(activity, 0);
        JsonObject e = store.enrollment(learner, activity);
        // A certificate id that names no stored attachment counts as no certificate.
        JsonObject certificate = s(e, "certificate").isEmpty() ? null : store.attachment(s(e, "certificate"));
        // array() adds an empty externalCertificates list to the enrollment when it has none.
        List<JsonObject> external = e == null ? List.of() : attachments(array(e, "externalCertificates"));
        JsonObject answer = certificate == null ? new JsonObject()
                : put(pick(certificate, "completionAttachmentId=id completionAttachmentName=name completionGeneratedOn=created"), "completionCertificateUrl", url(certificate));
        return put(answer, "isCompletionCertificateGenerated", certificate != null, "hasExternalCertificate", !external.isEmpty(), "attachments", external);
    }

    // ---- self-paced content ----

    private JsonObject courseContent(int me, int activity) {
        // Only type 2 items are served, so other types give 404; a missing or withdrawn enrollment
        // gives 403.
        JsonObject item = item(activity, 2), e = store.enrollment(me, activity);
        if (e == null || i(e, "status") == 5) throw new Fail(403, "NOT_ENROLLED");
        List<JsonObject> sections = new ArrayList<>();
        int order = 0;
        for (JsonObject section : list(item, "sections")) {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject unit : list(section, "units")) {
                // The learner's progress for a unit sits under the enrollment's units field by
                // unit key, with s the status and t the seconds.
                JsonObject progress = obj(obj(e, "units"), s(unit, "key")), exam = store.byId("exams", i(unit, "exam"));
                int media = i(unit, "media");
                // Media types 2 and 3 get a streaming address, other media the attachment download
                // URL; a unit with no attachment gets null, which put leaves out.
                String link = !has(unit, "attachment") ? null : media == 2 || media == 3 ? mediaUrl(s(unit, "attachment")) : url(o("id", s(unit, "attachment")));
                // unitOrder counts across sections, so the second section's first unit continues
                // the first section's numbering.
                units.add(put(pick(unit, "key title mediaTypeID=media completedByID=completedBy contentTimeInMinutes=minutes contentText=text "
                                + "attachmentID=attachment amsContentPolicyKeyID=policy examId=exam objectID=exam isAutoPlay=autoPlay isSkippingAllowed=skipping"),
                        "unitOrder", ++order, "isAllowRetakeExam", b(exam, "retake"), "progressCompletionStatus", Math.max(1, i(progress, "s")),
                        "progressTimeInSeconds", i(progress, "t"), "mediaProgressInSeconds", i(progress, "t"),
                        "attachmentURL", link));
            }
            sections.add(put(pick(section, "key title"), "units", units));
        }
        // The store's progress is rounded to a whole number for overallProgress.
        return o("overallProgress", Math.round(store.progress(e)), "sections", sections);
    }

    /** A unit's new status and time for the caller; completing the last unit completes the course. */
    private Object updateUnit(int me, JsonObject body) {
        String key = s(body, "unitKey");
        JsonObject[] found = store.unit(key);
        // An unknown unit answers a failure that also carries result false.
        if (found == null) return put(failure("UNIT_NOT_FOUND"), "result", false);
        // store.unit returns the catalog item and the unit; the item's id finds the caller's
        // enrollment.
        JsonObject e = store.enrollment(me, i(found[0], "id"));
        int status = i(body, "status");
        if (e == null || i(e, "status") == 5) return failure("NOT_ENROLLED");
        if (status < 1 || status > 3) return failure("INVALID_STATUS");
        JsonObject units = obj(e, "units"), progress = obj(units, key);
        // obj returns a new object when the enrollment has no units yet, so it is attached here
        // before anything is written into it.
        e.add("units", units);
        // The stored status never goes down: with 3 stored, a later 2 keeps 3. The time is
        // replaced by the one sent, and a missing time keeps the stored one because put skips
        // null.
        units.add(key, put(progress, "s", Math.max(status, i(progress, "s")), "t", get(body, "time")));
        // Any progress moves an enrollment from status 1 to 2.
        if (i(e, "status") == 1) e.addProperty("status", 2);
        // Reaching 100 per the store's progress marks the course complete through store.complete.
        if (store.progress(e) >= 100) store.complete(e);
        return ok(true);
    }

    private List<JsonObject> scorms(int learner, int activity, boolean scormOnly) {
        JsonObject item = item(activity, 0), e = store.enrollment(learner, activity);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject unit : store.units(item)) {
            // With scormOnly, only units of media type 6 are listed.
            if (scormOnly && i(unit, "media") != 6) continue;
            JsonObject progress = obj(obj(e, "units"), s(unit, "key"));
            int status = Math.max(1, i(progress, "s")), seconds = i(progress, "t");
            // The duration is minutes and seconds of the stored time, so 125 seconds gives
            // "02:05"; the score is 100 only when completed (3). With no enrollment every unit
            // reads not attempted.
            list.add(put(pick(unit, "tableContaintDefinitionID=key unitPageTitle=title"), "learnerID", learner, "learnerUserID", learner,
                    "learningActivityID", activity, "progressCompletionStatus", status, "progressTime", seconds, "scormScore", status == 3 ? 100 : 0,
                    "scormDuration", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60),
                    "scormStatus", status == 3 ? "completed" : status == 2 ? "incomplete" : "not attempted"));
        }
        return list;
    }

    /** A fresh playback token for the media unit with this content policy key. */
    private Object mediaToken(String policy) {
        for (JsonObject item : store.all("catalog")) {
            // Every call gives a new secret for any unit with a matching policy; an empty policy
            // never matches and so answers 404.
            for (JsonObject unit : store.units(item)) if (!policy.isEmpty() && s(unit, "policy").equals(policy)) return ok(LmsServer.newSecret());
        }
        throw new Fail(404, "CONTENT_POLICY_NOT_FOUND");
    }

    // ---- exams ----

    private JsonObject exam(int id) {
        JsonObject exam = store.byId("exams", id);
        if (exam == null) throw new Fail(404, "EXAM_NOT_FOUND");
        return exam;
    }

    private List<JsonObject> results(JsonObject exam, int learner) {
        // Results are in store order, which saveExam appends to, so the last is the latest
        // attempt.
        return store.where("examResults", r -> i(r, "exam") == i(exam, "id") && i(r, "user") == learner);
    }

    private static JsonObject last(List<JsonObject> results) {
        return results.isEmpty() ? null : results.get(results.size() - 1);
    }

    private static boolean passed(JsonObject exam, List<JsonObject> results) {
        // Passed means any attempt, not only the last, reached the pass mark.
        return results.stream().anyMatch(r -> score(exam, r) >= i(exam, "pass"));
    }

    private static List<Integer> chosen(JsonObject result, JsonObject question) {
        return ints(obj(result, "answers"), s(question, "id"));
    }

    private static boolean right(JsonObject question, List<Integer> chosen) {
        Set<Integer> correct = new TreeSet<>();
        for (JsonObject a : list(question, "answers")) if (b(a, "correct")) correct.add(i(a, "id"));
        // Right only when the chosen ids equal the correct ids as sets, so order and repeats do
        // not matter and a partly correct choice scores nothing: with correct {2, 4}, [4, 2] is
        // right and [2] is wrong.
        return correct.equals(new TreeSet<>(chosen));
    }

    /** The weighted share of questions answered right, 0..100. */
    private static int score(JsonObject exam, JsonObject result) {
        int total = 0, got = 0;
        for (JsonObject q : list(exam, "questions")) {
            total += i(q, "weight");
            if (right(q, chosen(result, q))) got += i(q, "weight");
        }
        // Weighted and rounded: weights 2, 3 and 5 with the first and last right give 7 of 10, so
        // 70; 2 of 3 equal weights gives 66.67, rounded to 67. An exam with no weight scores 0.
        return total == 0 ? 0 : Math.round(got * 100f / total);
    }

    /** The questions with their answers and, from result, the learner's choices; per-question exams carry each question's seconds. */
    private List<JsonObject> questions(JsonObject exam, JsonObject result) {
        List<JsonObject> list = new ArrayList<>();
        int sequence = 0;
        for (JsonObject q : list(exam, "questions")) {
            // With no result every choice list is empty, so submitted is false and no answer
            // scores.
            List<Integer> chosen = chosen(result, q);
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject a : list(q, "answers")) answers.add(pick(a, "id answerText=text isCorrect=correct"));
            // learnerAnswersList is the choices as "1,3", made by stripping brackets and spaces
            // from the list's "[1, 3]".
            list.add(put(pick(q, "id title questionTypeId=type answerExplanatory=explain scoreWeight=weight questionScore=weight"),
                    "code", "Q" + i(q, "id"), "answers", answers, "learnerAnswers", chosen, "sequence", ++sequence, "submitted", !chosen.isEmpty(),
                    "learnerAnswersList", chosen.toString().replaceAll("[\\[\\] ]", ""), "answerScore", right(q, chosen) ? i(q, "weight") : 0,
                    "time", i(exam, "timeBound") == 2 ? i(exam, "minutes") * 60 : 0));
        }
        return list;
    }

    private List<JsonObject> exams(int learner, int activity) {
        item(activity, 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject exam : store.where("exams", x -> i(x, "activity") == activity)) {
            List<JsonObject> results = results(exam, learner);
            JsonObject last = last(results);
            // status is 2 after any attempt, 0 before the start and 1 otherwise; result is judged
            // on the last attempt alone, 1 pass, 2 fail, 0 none.
            list.add(put(pick(exam, "examId=id name=title type startDate=start passPercentage=pass maxNumberOfAttempts=attempts allowReTake=retake"),
                    "attemptNumber", results.size(), "isMaxNumberOfAttemptsAllowed", results.size() >= i(exam, "attempts"),
                    "isAllowedToResubmit", b(exam, "retake") && !passed(exam, results) && results.size() < i(exam, "attempts"),
                    "status", last != null ? 2 : before(now(), s(exam, "start")) ? 0 : 1,
                    "result", last == null ? 0 : score(exam, last) >= i(exam, "pass") ? 1 : 2, "submittedDate", get(last, "date")));
        }
        return list;
    }

    private JsonObject examDetails(int learner, JsonObject exam) {
        JsonObject last = last(results(exam, learner)), u = store.user(learner);
        // Score, result and answers all come from the last attempt; with none the score is 0 and
        // the status not finished.
        int score = last == null ? 0 : score(exam, last);
        return o("score", score, "resultId", last == null ? 0 : score >= i(exam, "pass") ? 1 : 2, "completionStatus", last == null ? 1 : 3,
                "questions", questions(exam, last),
                "learnerDetails", put(pick(u, "code department=dept email jobTitle=job gender"), "name", name(u),
                        "examStatus", last == null ? 1 : 2, "totalScore", score));
    }

    private JsonObject examForLearner(int me, JsonObject exam) {
        JsonObject item = store.item(i(exam, "activity"));
        List<JsonObject> results = results(exam, me);
        JsonObject last = last(results), testResult = o("attemptNumber", 0, "totalScore", 0, "result", 0, "correctAnswers", 0,
                "wrongAnswers", 0, "time", 0, "allowToRetake", false);
        boolean passed = passed(exam, results), started = !before(now(), s(exam, "start"));
        int remaining = Math.max(0, i(exam, "attempts") - results.size()), minutes = i(exam, "minutes"), timeBound = i(exam, "timeBound");
        // A retake needs the exam's retake flag, no passed attempt and attempts remaining.
        boolean retake = b(exam, "retake") && !passed && remaining > 0;
        if (last != null) {
            // Counts the questions the last attempt got right; the rest count as wrong.
            int right = (int) list(exam, "questions").stream().filter(q -> right(q, chosen(last, q))).count();
            testResult = o("attemptNumber", i(last, "attempt"), "totalScore", score(exam, last), "result", score(exam, last) >= i(exam, "pass") ? 1 : 2,
                    "correctAnswers", right, "wrongAnswers", list(exam, "questions").size() - right, "time", i(last, "seconds"), "allowToRetake", retake);
        }
        String title = s(exam, "title");
        // The same title goes under four language keys. timeBoundType is null without a time bound
        // and so left out, and questions are sent without the learner's choices.
        return put(pick(exam, "id examType=type introductionMessage=intro passedMessage failedMessage passScore=pass maxNumberOfAttempts=attempts "
                        + "startDate=start tableContentDefinitionId=unit"), "examTitle", o("en", title, "ar", title, "fr", title, "de", title),
                "remainingAttempts", remaining, "isMaxNumberOfAttemptsAllowed", remaining == 0, "isAllowedToResubmit", retake,
                "showStart", started && results.isEmpty(), "showRetake", started && !results.isEmpty() && retake, "hasExamFinished", last != null,
                "examTestResult", testResult, "isTimeBound", timeBound > 0, "timeBoundType", timeBound > 0 ? timeBound : null,
                "timeBoundDuration", minutes, "timeBoundDurationByQuestion", timeBound == 2 ? minutes : 0, "timeBoundDurationInSeconds", minutes * 60,
                "questions", questions(exam, null), "courseDetails", put(pick(item, "code courseTitle=title courseSubTitle=subTitle"),
                        "trainingProviderName", lookup("providers", item, "provider")));
    }

    /** Scores a submitted attempt (isZero: the learner left, scoring 0) and records it. */
    private Object saveExam(int me, JsonObject body) {
        JsonObject exam = exam(i(body, "id")), e = store.enrollment(me, i(exam, "activity")), answers = new JsonObject();
        List<JsonObject> results = results(exam, me);
        // Checks run in order: enrolled and not withdrawn, exam started, attempts left, then
        // retakes allowed and not already passed.
        if (e == null || i(e, "status") == 5) return failure("NOT_ENROLLED");
        if (before(now(), s(exam, "start"))) return failure("EXAM_NOT_STARTED");
        if (results.size() >= i(exam, "attempts")) return failure("MAX_NUMBER_OF_ATTEMPTS_REACHED");
        if (!results.isEmpty() && (!b(exam, "retake") || passed(exam, results))) return failure("RETAKE_NOT_ALLOWED");
        // With isZero no answers are stored, so the attempt is scored as if nothing had been
        // chosen.
        if (!b(body, "isZero")) for (JsonObject q : list(body, "questions")) answers.add(s(q, "id"), tree(ints(q, "learnerAnswers")));
        // The attempt number is the count of earlier attempts plus one; the seconds come from the
        // body's examTestResult.
        store.add("examResults", o("exam", i(exam, "id"), "user", me, "attempt", results.size() + 1, "answers", answers,
                "seconds", i(obj(body, "examTestResult"), "time"), "date", now()));
        // Answers with the exam as it stands after this attempt, so remaining attempts and the
        // result are already updated.
        return ok(examForLearner(me, exam));
    }

    // ---- surveys ----

    private JsonObject survey(int id) {
        JsonObject survey = store.byId("surveys", id);
        if (survey == null) throw new Fail(404, "SURVEY_NOT_FOUND");
        return survey;
    }

    private JsonObject answers(JsonObject survey, int learner) {
        return store.first("surveyAnswers", a -> i(a, "survey") == i(survey, "id") && i(a, "user") == learner);
    }

    private List<JsonObject> surveys(int learner, int activity) {
        item(activity, 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject survey : store.where("surveys", s -> i(s, "activity") == activity)) {
            JsonObject answered = answers(survey, learner);
            // status is 2 once answered, 0 before the survey opens and 1 while open and
            // unanswered; submittedDate is left out when there is no answer.
            list.add(put(pick(survey, "surveyId=id name=title receivedOn=start"), "submittedDate", get(answered, "date"),
                    "status", answered != null ? 2 : before(now(), s(survey, "start")) ? 0 : 1));
        }
        return list;
    }

    /** Rating, happiness-meter and stars questions (types 3 to 5): the app puts their answer in average. */
    private static boolean rated(JsonObject question) {
        return i(question, "type") >= 3;
    }

    /** A survey with the caller's answers: picked answers in learnerAnswers, a rating (one stored value) in average. */
    private JsonObject surveyDetails(int me, JsonObject survey) {
        // With no stored answers mine is an empty object, so every question shows no choices and
        // no feedback.
        JsonObject item = store.item(i(survey, "activity")), mine = obj(answers(survey, me), "answers");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : list(survey, "questions")) {
            JsonObject my = obj(mine, s(q, "id"));
            // For a rated question the first stored value is the rating sent back as average;
            // picked answers are not listed for it.
            JsonElement rating = rated(q) && has(my, "a") ? get(my, "a").getAsJsonArray().get(0) : null;
            questions.add(put(pick(q, "id name questionType=type answers feedbackIsMandatory=feedbackMandatory minimumRating=minRating"),
                    "learnerAnswers", rated(q) ? List.of() : ints(my, "a"), "feedback", get(my, "f"), "average", rating));
        }
        return put(pick(survey, "id title introduction=intro description"), "learnerUserId", me, "learningActivityId", i(item, "id"),
                "learningActivityType", i(item, "type"), "questions", questions,
                "courseDetails", put(pick(item, "code courseTitle=title courseSubTitle=subTitle learningActivityType=type"), "learnerId", me,
                        "trainingProviderName", lookup("providers", item, "provider")));
    }

    private Object saveSurvey(int me, JsonObject body) {
        JsonObject survey = survey(i(body, "id")), answers = new JsonObject();
        // A learner may answer a survey only once.
        if (answers(survey, me) != null) return failure("SURVEY_ALREADY_SUBMITTED");
        for (JsonObject q : list(survey, "questions")) {
            // Each survey question is matched by id with the question the body sent; body
            // questions the survey lacks are ignored.
            JsonObject sent = list(body, "questions").stream().filter(s -> i(s, "id") == i(q, "id")).findFirst().orElse(new JsonObject());
            // A rated question needs an average above 0 and is stored as a one-value list; other
            // questions need at least one picked answer id.
            List<?> picked = rated(q) ? (d(sent, "average") > 0 ? List.of(d(sent, "average")) : List.of()) : ints(sent, "learnerAnswers");
            if (picked.isEmpty()) return failure("SURVEY_QUESTION_NOT_ANSWERED");
            // Feedback is required only when the question demands it and the rating is below its
            // minimum: minRating 3 with average 2 and blank feedback gives FEEDBACK_REQUIRED.
            if (rated(q) && b(q, "feedbackMandatory") && d(sent, "average") < i(q, "minRating") && s(sent, "feedback").isBlank()) return failure("FEEDBACK_REQUIRED");
            // The first failing question returns before anything is stored, so a rejected survey
            // leaves no partial answers.
            answers.add(s(q, "id"), o("a", picked, "f", get(sent, "feedback")));
        }
        store.add("surveyAnswers", o("survey", i(survey, "id"), "user", me, "date", now(), "answers", answers));
        return ok(true);
    }

    // ---- attendance and calendar ----

    private JsonObject attendance(int learner, int activity, int session) {
        JsonObject item = item(activity, 0);
        List<JsonObject> details = new ArrayList<>();
        int attended = 0, total = 0;
        for (JsonObject sessionItem : list(item, "sessions")) {
            JsonObject a = store.attendance(learner, i(sessionItem, "id"));
            boolean in = !s(a, "in").isEmpty(), out = !s(a, "out").isEmpty();
            total++;
            // The percentage counts every session of the activity, even when only one session's
            // details are asked for.
            if (out) attended++;
            if (session > 0 && i(sessionItem, "id") != session) continue;
            // 2 when punched out, 4 when only punched in, 1 once the session ended unpunched, 3
            // while still upcoming; the status name list is indexed by status minus 1.
            int status = out ? 2 : in ? 4 : before(s(sessionItem, "end"), now()) ? 1 : 3;
            // learnerAttendanceID combines session and learner as session times 1000 plus learner,
            // so session 12 and learner 345 give 12345.
            details.add(put(pick(sessionItem, "sessionID=id learnerAttendanceSessionID=id sessionTitle=title sessionDate=start sessionStartTime=start "
                            + "sessionEndTime=end"), "attendanceStartTime", s(a, "in"), "attendanceEndTime", s(a, "out"),
                    "attendancePercentage", out ? 100 : 0, "attendanceTypeID", 1, "sessionAttendanceStatusID", status,
                    "sessionAttendanceStatus", List.of("Absent", "Attended", "Upcoming", "Checked in").get(status - 1),
                    "learnerUserID", learner, "learningActivityID", activity, "learnerAttendanceID", i(sessionItem, "id") * 1000 + learner));
        }
        // Integer division rounds down: 2 of 3 sessions attended gives 66.
        return o("attendancePercentage", total == 0 ? 0 : attended * 100 / total, "details", details);
    }

    /** Punch in, punch out or mark attended for one of today's sessions; the last punch-out completes the course. */
    private Object punch(int me, JsonObject body) {
        int activity = i(body, "learningActivityID"), sessionId = i(body, "sessionID"), action = i(body, "punchTypeID");
        JsonObject item = item(activity, 0), e = store.enrollment(me, activity), a = store.attendance(me, sessionId);
        JsonObject session = list(item, "sessions").stream().filter(x -> i(x, "id") == sessionId).findFirst().orElse(null);
        // The session must belong to the named activity; otherwise 404.
        if (session == null) throw new Fail(404, "SESSION_NOT_FOUND");
        if (e == null || (i(e, "status") != 1 && i(e, "status") != 2)) return failure("NOT_ENROLLED");
        // Punching is allowed only on the session's start day by the server's local date.
        if (!LmsStore.time(s(session, "start")).toLocalDate().equals(LocalDate.now())) return failure("SESSION_IS_NOT_TODAY");
        // The attendance record is created before the punch is checked, so a refused punch can
        // still leave an empty record.
        if (a == null) store.add("attendance", a = o("user", me, "session", sessionId));
        // 1 punches in once, 2 punches out only after a punch-in and only once, and 3 fills both
        // times from the session's start and end whatever was there.
        if (action == 1 && s(a, "in").isEmpty()) a.addProperty("in", now());
        else if (action == 2 && !s(a, "in").isEmpty() && s(a, "out").isEmpty()) a.addProperty("out", now());
        else if (action == 3) put(a, "in", s(session, "start"), "out", s(session, "end"));
        else return failure(action == 1 ? "ALREADY_PUNCHED_IN" : action == 2 ? "NOT_PUNCHED_IN" : "UNKNOWN_PUNCH_TYPE");
        // Any accepted punch moves the enrollment from status 1 to 2, and reaching 100 per the
        // store's progress completes it.
        if (i(e, "status") == 1) e.addProperty("status", 2);
        if (store.progress(e) >= 100) store.complete(e);
        // Answers a one-element list with the attendance summary over all sessions of the
        // activity.
        return ok(List.of(attendance(me, activity, 0)));
    }

    /** The month of selectedDate: the learner's courses running in it, and exams and surveys opening in it. */
    private JsonObject calendar(int learner, String selectedDate) {
        YearMonth month;
        try {
            // Text longer than 19 characters goes through LmsStore.time; anything else must be a
            // local date-time as LocalDateTime.parse reads it. Either failing gives 400.
            month = YearMonth.from(selectedDate.length() > 19 ? LmsStore.time(selectedDate) : LocalDateTime.parse(selectedDate));
        } catch (RuntimeException e) {
            throw new Fail(400, "INVALID_SELECTED_DATE");
        }
        ZoneId zone = ZoneId.systemDefault();
        // The month runs from its first day at midnight to the next month's first day, in the
        // server's zone, written in the store's wire format.
        String from = LmsStore.WIRE.format(month.atDay(1).atStartOfDay(zone)), to = LmsStore.WIRE.format(month.plusMonths(1).atDay(1).atStartOfDay(zone));
        List<JsonObject> courses = new ArrayList<>(), exams = new ArrayList<>(), surveys = new ArrayList<>();
        for (JsonObject e : store.enrollmentsOf(learner)) {
            if (i(e, "status") == 5) continue;
            JsonObject item = store.item(i(e, "activity"));
            // An item without dates uses the enrollment's enrolled and due times in their place.
            String start = s(item, "start").isEmpty() ? s(e, "enrolled") : s(item, "start"), end = s(item, "end").isEmpty() ? s(e, "due") : s(item, "end");
            String spec = "learningActivityId=id courseCode=code courseTitle=title catalougeName=@providers:provider";
            // A course is listed when it starts before the month ends and has not ended before the
            // month begins, so a course spanning several months appears in each.
            if (before(start, to) && !before(end, from)) {
                courses.add(put(pick(item, spec + " displayName=title courseTypeId=courseType learningActivityTypeId=type learningActivityType=@types:type"),
                        "startDate", start, "endDate", end));
            }
            for (JsonObject x : store.where("exams", x -> i(x, "activity") == i(item, "id"))) {
                // Exams and surveys are listed by start alone, from the first of the month up to
                // but not including the next month's first.
                if (!before(s(x, "start"), from) && before(s(x, "start"), to)) {
                    exams.add(put(pick(item, spec + " courseType=@types:type"), "examId", i(x, "id"), "examTitle", s(x, "title"), "startDate", s(x, "start")));
                }
            }
            for (JsonObject survey : store.where("surveys", x -> i(x, "activity") == i(item, "id"))) {
                if (!before(s(survey, "start"), from) && before(s(survey, "start"), to)) {
                    // surveyStatus follows the survey grid: 2 answered, 0 not yet open, 1 open.
                    surveys.add(put(pick(item, spec + " courseType=@types:type"), "surveyId", i(survey, "id"), "surveyTitle", s(survey, "title"),
                            "startDate", s(survey, "start"), "surveyStatus", answers(survey, learner) != null ? 2 : before(now(), s(survey, "start")) ? 0 : 1));
                }
            }
        }
        return o("enrollmentCalendarDetails", courses, "examCalendarDetails", exams, "surveyCalendarDetails", surveys);
    }

    // ---- dashboard ----

    private JsonObject dashboard(int learner, boolean subordinates, int viewAsOf) {
        List<Integer> people = new ArrayList<>(List.of(learner));
        // With subordinates the whole team, as store.team gives it with the direct-only flag off,
        // is added to the learner.
        if (subordinates) for (JsonObject u : store.team(learner, false)) people.add(i(u, "id"));
        List<JsonObject> enrollments = new ArrayList<>(), statuses = new ArrayList<>();
        for (int id : people) enrollments.addAll(inYear(id, viewAsOf));
        // A request counts when any of its learners is among the people; the year filter uses its
        // submission time.
        List<JsonObject> done = completed(enrollments), requests = store.where("requests", r -> ints(r, "learners").stream().anyMatch(people::contains)
                && (viewAsOf <= 2 || LmsStore.year(s(r, "submitted")) == viewAsOf));
        // Only request statuses 1 to 3 are counted here, while totalCount counts every matching
        // request.
        for (int status = 1; status <= 3; status++) {
            int s = status;
            statuses.add(o("requestStatusId", s, "requestStatusName", store.lookup("requestStatuses", s),
                    "requestsNo", requests.stream().filter(r -> LmsStore.status(r) == s).count()));
        }
        return o("creditHours", sum(done, "credit"), "totalHours", sum(done, "hours"), "totalCourses", done.size(), "learnerCollectedPoints", points(done),
                "learningActivitySummary", o("learningActivitiesStatus", statusCounts(enrollments), "totalCount", enrollments.size()),
                "learningRequestSummary", o("requestsStatuses", statuses, "totalCount", requests.size()));
    }

    // ---- requests ----

    private JsonObject visibleRequest(int me, int id, int type) {
        JsonObject r = store.request(id);
        // type 0 accepts any type; a positive type must match or the request reads as not found.
        if (r == null || (type > 0 && i(r, "type") != type)) throw new Fail(404, "REQUEST_NOT_FOUND");
        // The caller may see a request as its initiator, as one of its learners, as the manager of
        // its initiator, or as the approver of any of its steps; anyone else gets 403.
        if (i(r, "initiator") != me && !ints(r, "learners").contains(me) && !inTeam(me, i(r, "initiator"))
                && list(r, "steps").stream().noneMatch(s -> i(s, "approver") == me)) throw new Fail(403, "NOT_YOUR_REQUEST");
        return r;
    }

    /** The caller's own requests (source 1) or, for a manager (source 2), those of the team or initiated as manager. */
    private List<JsonObject> visible(int me, int source) {
        // source 2 shows the requests the caller raised as a manager plus those raised by team
        // members; any other source shows requests the caller raised or is a learner in.
        return store.where("requests", r -> source == 2 ? (i(r, "initiator") == me && i(r, "source") == 2) || inTeam(me, i(r, "initiator"))
                : i(r, "initiator") == me || ints(r, "learners").contains(me));
    }

    private String objectName(JsonObject r) {
        // Requests about a catalog item take its title; a new-course request carries its own
        // title.
        return i(r, "activity") > 0 ? s(store.item(i(r, "activity")), "title") : s(r, "title");
    }

    private int provider(JsonObject r) {
        // The same split for the provider: the item's provider when there is an activity, else the
        // request's own.
        return i(r, "activity") > 0 ? i(store.item(i(r, "activity")), "provider") : i(r, "provider");
    }

    private List<JsonObject> requestRefiners(int me, int refinerType) {
        // refinerType 2 counts the manager's view; any other value counts the caller's own
        // requests.
        List<JsonObject> mine = visible(me, refinerType == 2 ? 2 : 1), list = new ArrayList<>();
        for (int status = 1; status <= 3; status++) {
            int s = status;
            list.add(o("key", String.valueOf(s), "name", store.lookup("requestStatuses", s), "resourceKey", store.lookup("requestStatuses", s),
                    "count", mine.stream().filter(r -> LmsStore.status(r) == s).count()));
        }
        return list;
    }

    private List<JsonObject> requests(int me, int source, JsonObject body) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : visible(me, source)) {
            if ((i(body, "internalTrainingProviderID") > 0 && provider(r) != i(body, "internalTrainingProviderID"))
                    || (i(body, "learningRequestTypeID") > 0 && i(r, "type") != i(body, "learningRequestTypeID"))
                    || (i(body, "learningRequestStatusID") > 0 && LmsStore.status(r) != i(body, "learningRequestStatusID"))
                    || !matches(s(body, "searchParam"), objectName(r), name(store.user(i(r, "initiator"))))) continue;
            list.add(put(pick(r, "learningRequestID=id learningRequestTypeID=type submittedOn=submitted requestType=@requestTypes:type"),
                    "learningObject", objectName(r), "catalogueName", store.lookup("providers", provider(r))));
        }
        // Newest first, comparing submission times parsed by LmsStore.time rather than as text.
        list.sort(Comparator.comparing((JsonObject r) -> LmsStore.time(s(r, "submittedOn"))).reversed());
        return list;
    }

    private JsonObject requestDetails(int me, JsonObject r) {
        JsonObject item = i(r, "activity") > 0 ? store.item(i(r, "activity")) : new JsonObject();
        // Language comes from the request, or from its catalog item when the request names none;
        // the priority is at least 1.
        int status = LmsStore.status(r), priority = Math.max(1, i(r, "priority")), language = i(r, "language") > 0 ? i(r, "language") : i(item, "language");
        List<String> pendingAt = new ArrayList<>();
        String since = s(r, "submitted"), title = objectName(r);
        for (JsonObject step : list(r, "steps")) {
            // pendingAt names the approvers of steps still pending; pendingSince ends as the date
            // of the last decided step in step order, or the submission time when none is decided.
            if (i(step, "status") == 1) pendingAt.add(name(store.user(i(step, "approver"))));
            else if (!s(step, "date").isEmpty()) since = s(step, "date");
        }
        JsonObject details = put(pick(item, "courseCode=code aboutCourse=about courseLevelId=level courseNatureName=nature "
                        + "equivalentCourseFamilyName=family creditHours=credit trainingHours=hours pointTypeName=pointType pointsCount=points "
                        + "startDate=start endDate=end courseLevelName=@levels:level learningObjectType=@types:type"),
                "externalTrainingProviderName", store.lookup("externalProviders", i(r, "extProvider") > 0 ? i(r, "extProvider") : i(item, "externalProvider")));
        // workflowInstanceId carries the request id, not a WF step key; learnerUserId is the first
        // learner or 0.
        return put(put(details, "courseLanguageId", language, "courseLanguageName", store.lookup("languages", language)),
                "learningRequestID", i(r, "id"), "learningActivityTypeId", i(r, "type"), "learningActivityTypeName", lookup("requestTypes", r, "type"),
                "learningObjectName", title, "courseTitle", o("en", title, "ar", title, "fr", title, "de", title),
                "catalogueName", store.lookup("providers", provider(r)), "learnerUserId", ints(r, "learners").stream().findFirst().orElse(0),
                "learningRequestStatusId", status, "learningRequestStatuses", status, "reasonCategoryName", lookup("reasons", r, "reasonCategory"),
                "reasonText", s(r, "reason"), "remarks", s(r, "remarks"), "priorityName", store.lookup("priorities", priority),
                "tags", List.of(o("name", "Priority", "value", store.lookup("priorities", priority)), o("name", "Source", "value", lookup("sources", r, "source"))),
                "submittedOn", s(r, "submitted"), "expectedDate", get(r, "expected"), "pendingSince", since,
                "pendingAt", String.join(", ", pendingAt), "timeName", lookup("times", r, "time"), "locationName", lookup("locations", r, "location"),
                "attachments", attachments(array(r, "attachments")), "isSubscribedToNotifications", ints(r, "subscribers").contains(me),
                "workflowInstanceId", i(r, "id"));
    }

    private List<JsonObject> requestLearners(JsonObject r) {
        List<JsonObject> list = new ArrayList<>();
        int status = LmsStore.status(r);
        for (int id : ints(r, "learners")) {
            JsonObject u = store.user(id), options = options(r, id);
            list.add(put(pick(u, "learnerUserId=id learnerCode=code department=dept position=job documentURL=photo"), "learnerName", name(u),
                    "learnerCodeWithName", withCode(u), "learnerTypeID", 1, "isMandatory", b(options, "mandatory"),
                    "priorityName", store.lookup("priorities", Math.max(1, i(options, "priority"))), "requestStatusID", status,
                    "requestStatusName", store.lookup("requestStatuses", status)));
        }
        // Learners are sorted by name, not by the order the request lists them.
        list.sort(Comparator.comparing(l -> s(l, "learnerName")));
        return list;
    }

    /** The request's trail: submission, each decision, consultations and notes, oldest first. */
    private List<JsonObject> history(JsonObject r) {
        List<JsonObject> trail = new ArrayList<>();
        // The submission comes first with action 1 and the request's reason as its body.
        trail.add(entry(r, 1, "Submitted", i(r, "initiator"), 0, s(r, "submitted"), s(r, "reason")));
        for (JsonObject step : list(r, "steps")) {
            if (b(step, "consult")) {
                // A consultation adds a Consulted entry from the asker to the consulted employee,
                // and a Replied entry the other way once the step is answered (status 2).
                trail.add(entry(r, 5, "Consulted", i(step, "from"), i(step, "approver"), s(step, "asked"), s(step, "question")));
                if (i(step, "status") == 2) trail.add(entry(r, 6, "Replied", i(step, "approver"), i(step, "from"), s(step, "date"), s(step, "notes")));
            } else if (i(step, "status") > 1) {
                // A decided ordinary step uses its status as the action and its status name as the
                // text; pending steps add nothing.
                trail.add(entry(r, i(step, "status"), lookup("requestStatuses", step, "status"), i(step, "approver"), i(step, "to"),
                        s(step, "date"), s(step, "notes")));
            }
        }
        for (JsonObject note : store.where("notes", n -> i(n, "request") == i(r, "id"))) {
            trail.add(entry(r, 7, "Note", i(note, "by"), 0, s(note, "date"), s(note, "body")));
        }
        // Sorted by time; List.sort is stable, so entries with equal times keep the order they
        // were added in.
        trail.sort(Comparator.comparing(t -> LmsStore.time(s(t, "date"))));
        int n = 0;
        // Ids are numbered after sorting, request id times 100 plus position, so request 42 gets
        // 4201, 4202 and so on.
        for (JsonObject t : trail) t.addProperty("requestNotesTrailID", i(r, "id") * 100 + ++n);
        return trail;
    }

    private JsonObject entry(JsonObject r, int action, String actionValue, int by, int to, String date, String body) {
        JsonObject u = store.user(by), target = store.user(to);
        // The title names the target only when to is a known user; an empty date falls back to the
        // submission time, and notified is true whenever the request has any subscriber.
        return o("action", action, "actionValue", actionValue, "title", " by " + name(u) + (target == null ? "" : " to " + name(target)),
                "employeeKey", by, "employeeName", name(u), "toEmployeeID", to, "toEmployeeName", name(target),
                "date", date.isEmpty() ? s(r, "submitted") : date, "noteBody", body, "notified", !ints(r, "subscribers").isEmpty(),
                "referanceID", i(r, "id"), "referanceTypeID", 2);
    }

    private Object addNote(int me, JsonObject body) {
        // Visibility is checked before the note text, so an unknown request answers 404 even with
        // an empty note.
        JsonObject r = visibleRequest(me, i(body, "ReferanceID"), 0);
        if (s(body, "Note").isBlank()) return failure("NOTE_REQUIRED");
        store.add("notes", o("request", i(r, "id"), "by", me, "date", now(), "body", s(body, "Note")));
        return ok("NOTE_ADDED");
    }

    private Object subscribe(int me, JsonObject body) {
        JsonArray subscribers = array(visibleRequest(me, i(body, "referenceID"), 0), "subscribers");
        // Removed first and added back only when subscribing, so subscribing twice keeps one
        // entry.
        subscribers.remove(p(me));
        if (b(body, "isSubscribed")) subscribers.add(me);
        return ok(true);
    }

    /** A request for a course the catalog lacks, for the caller (source 1) or for learners of the caller's team (source 2). */
    private Object newCourseRequest(int me, int source, JsonObject body) {
        List<String> errors = new ArrayList<>(), files = new ArrayList<>();
        JsonObject options = new JsonObject();
        // For source 2 the learners come from the body and must all be in the caller's team, or
        // 403 is thrown before any other check.
        List<Integer> learners = source == 2 ? teamLearners(me, body, options) : List.of(me);
        // Every problem is collected before answering, so one failure can list several errors.
        if (s(body, "requestTitle").isBlank()) errors.add("COURSE_TITLE_REQUIRED");
        if (s(body, "learningRequestReason").isBlank() || i(body, "enrollmentReasonCategoryID") <= 0) errors.add("REASON_REQUIRED");
        if (i(body, "priorityID") <= 0) errors.add("PRIORITY_REQUIRED");
        if (learners.isEmpty()) errors.add("LEARNERS_REQUIRED");
        for (JsonObject a : list(body, "attachments")) {
            // Each attachment must already be stored by upload; its id is kept in files even when
            // it is missing, but the request is then refused.
            if (store.attachment(s(a, "attachmentGuid")) == null) errors.add("ATTACHMENT_NOT_FOUND");
            files.add(s(a, "attachmentGuid"));
        }
        String expected = s(body, "expectedDate");
        try {
            // Only the first 19 characters are parsed as a local date-time and rewritten in the
            // wire format with the server's zone; shorter text makes substring throw, which also
            // gives INVALID_EXPECTED_DATE.
            if (!expected.isEmpty()) expected = LmsStore.WIRE.format(LocalDateTime.parse(expected.substring(0, 19)).atZone(ZoneId.systemDefault()));
        } catch (RuntimeException e) {
            errors.add("INVALID_EXPECTED_DATE");
        }
        if (!errors.isEmpty()) return failure(errors.toArray(new String[0]));
        JsonObject r = newRequest(2, Math.max(1, source), me, learners, "title", s(body, "requestTitle"), "provider", i(body, "internalTrainingProviderID"),
                "extProvider", i(body, "externalTrainingProviderId"), "language", i(body, "languageID"), "location", i(body, "countryId"),
                "time", i(body, "time"), "expected", expected, "reasonCategory", i(body, "enrollmentReasonCategoryID"), "reason", s(body, "learningRequestReason"),
                "remarks", s(body, "learningRequestRemarks"), "priority", i(body, "priorityID"), "attachments", files, "options", options);
        // The new request's id is returned as text.
        return ok(String.valueOf(i(r, "id")));
    }

    // ---- approvals ----

    private List<JsonObject[]> mySteps(int me) {
        List<JsonObject[]> steps = new ArrayList<>();
        for (JsonObject r : store.all("requests")) {
            // Every step the caller approves, across all requests, as a pair of request and step,
            // including decided ones.
            for (JsonObject step : list(r, "steps")) if (i(step, "approver") == me) steps.add(new JsonObject[]{r, step});
        }
        return steps;
    }

    private List<JsonObject> approvalRefiners(int me) {
        List<JsonObject> list = new ArrayList<>();
        // One group per step status 1 to 4, each with the workflow keys of the caller's steps in
        // that status.
        for (int status = 1; status <= 4; status++) {
            List<JsonObject> instances = new ArrayList<>();
            List<String> keys = new ArrayList<>();
            for (JsonObject[] rs : mySteps(me)) {
                if (i(rs[1], "status") != status) continue;
                instances.add(put(pick(rs[1], "workflowInstancesKey=wf isFinalState=final"), "isConsultationRequest", b(rs[1], "consult")));
                keys.add(s(rs[1], "wf"));
            }
            list.add(o("key", status, "name", store.lookup("requestStatuses", status), "resourceKey", store.lookup("requestStatuses", status),
                    "count", keys.size(), "workflowInstances", instances, "workflowInstancesKeys", keys));
        }
        return list;
    }

    private JsonObject approvalsInit(int me) {
        Map<Integer, JsonObject> objects = new LinkedHashMap<>();
        for (JsonObject[] rs : mySteps(me)) {
            // Keyed by activity id, so several requests for one item list it once, in first-seen
            // order.
            if (i(rs[0], "activity") > 0) objects.put(i(rs[0], "activity"), o("key", i(rs[0], "activity"), "name", objectName(rs[0])));
        }
        return put(lookups("learningRequestTypes=requestTypes learningRequestSource=sources catalogues=providers"),
                "learningObjects", objects.values());
    }

    private List<JsonObject> approvals(int me, JsonObject body) {
        List<String> keys = new ArrayList<>();
        // array() also creates the field on the body when it is missing; with no keys nothing is
        // listed.
        for (JsonElement key : array(body, "workflowInstancesKeys")) keys.add(key.getAsString());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject[] rs : mySteps(me)) {
            JsonObject r = rs[0], initiator = store.user(i(r, "initiator"));
            // A step is listed only when the app asked for its key and it passes every filter that
            // is set.
            if (!keys.contains(s(rs[1], "wf")) || (i(body, "catalogueID") > 0 && provider(r) != i(body, "catalogueID"))
                    || (i(body, "LearningObjectID") > 0 && i(r, "activity") != i(body, "LearningObjectID"))
                    || (i(body, "requestTypeID") > 0 && i(r, "type") != i(body, "requestTypeID"))
                    || (i(body, "sourceID") > 0 && i(r, "source") != i(body, "sourceID"))
                    || !matches(s(body, "searchParam"), objectName(r), name(initiator), s(initiator, "code"))) continue;
            list.add(put(pick(r, "learningRequestID=id learningRequestTypeID=type learningActivityID=activity sourceID=source "
                            + "workflowLearningRequestSourceID=source submittedOn=submitted sourceName=@sources:source"),
                    "workflowInstanceID", s(rs[1], "wf"), "learningObjectName", objectName(r), "catalogueName", store.lookup("providers", provider(r)),
                    "initiatorUserId", i(initiator, "id"), "employeeName", name(initiator), "manager", name(store.user(i(initiator, "manager")))));
            // The initiator's contact fields are added to the entry just appended.
            put(list.get(list.size() - 1), "employeeCode", s(initiator, "code"), "jobTitle", s(initiator, "job"), "department", s(initiator, "dept"),
                    "businessGroupName", s(initiator, "group"), "email", s(initiator, "email"), "mobile", s(initiator, "mobile"));
        }
        // Newest first by submission time.
        list.sort(Comparator.comparing((JsonObject a) -> LmsStore.time(s(a, "submittedOn"))).reversed());
        return list;
    }

    /** The caller's pending workflow step with this key, and its request. */
    private JsonObject[] pendingStep(int me, String workflowInstanceId) {
        JsonObject[] rs = store.step(workflowInstanceId);
        // Checks run in order: the key must exist (404), belong to the caller (403) and still be
        // pending (409).
        if (rs == null) throw new Fail(404, "WORKFLOW_INSTANCE_NOT_FOUND");
        if (i(rs[1], "approver") != me) throw new Fail(403, "NOT_YOUR_APPROVAL");
        if (i(rs[1], "status") != 1) throw new Fail(409, "ACTION_ALREADY_TAKEN");
        return rs;
    }

    private static void decide(JsonObject step, int status, String notes) {
        // Marks a step decided with the time and the approver's notes.
        put(step, "status", status, "date", now(), "notes", notes);
    }

    /** Applies an approved request: enrollments made, or withdrawals done. */
    private void fulfil(JsonObject r, List<Integer> learners) {
        for (int learner : learners) {
            // The enrollment is read before enrolling so a withdrawal request can act on it.
            JsonObject e = store.enrollment(learner, i(r, "activity"));
            // A type 1 request enrolls each learner with the options and source saved on the
            // request, a type 3 request withdraws an existing enrollment, and other types change
            // nothing here.
            if (i(r, "type") == 1) enroll(learner, store.item(i(r, "activity")), options(r, learner), i(r, "source"));
            if (i(r, "type") == 3 && e != null) withdraw(e, s(r, "reason"));
        }
    }

    /**
     * An approver's action (SubmitRequestActionRequest: actionID 1 approve, 2 reject, 3 forward, 4 consult, 5 send the answer
     * to a consultation): approving a step that is not final passes the request on to the approver's manager.
     */
    private Object submitAction(int me, JsonObject body) {
        JsonObject[] rs = pendingStep(me, s(body, "workflowInstanceID"));
        JsonObject r = rs[0], step = rs[1];
        int action = i(body, "actionID"), employee = i(body, "employeeKey"), manager = i(store.user(me), "manager");
        // The key of any new step is computed before steps are added: a request with one step gets
        // WF-<id>-2.
        String notes = s(body, "notes"), next = "WF-" + i(r, "id") + "-" + (list(r, "steps").size() + 1);
        if (action < 1 || action > 5) return failure("UNKNOWN_ACTION");
        // A consultation step takes only action 5, and an ordinary step only actions 1 to 4.
        if (b(step, "consult") != (action == 5)) return failure("ACTION_NOT_ALLOWED");
        if (action == 2 && notes.isBlank()) return failure("NOTES_REQUIRED");
        // Forwarding and consulting need an existing employee other than the caller.
        if ((action == 3 || action == 4) && (store.user(employee) == null || employee == me)) return failure("EMPLOYEE_REQUIRED");
        // The step's new status per action: 1 gives 2, 2 gives 3, 3 gives 4 and 5 gives 2.
        // Consulting (4) leaves the step pending.
        if (action != 4) decide(step, new int[]{2, 3, 4, 0, 2}[action - 1], notes);
        // Approving a step that is not final, when the caller has a manager, adds a final step for
        // that manager; otherwise the request is carried out for all its learners once the store
        // reports it as status 2.
        if (action == 1 && !b(step, "final") && manager > 0) array(r, "steps").add(o("wf", next, "approver", manager, "status", 1, "final", true));
        else if (action == 1 && LmsStore.status(r) == 2) fulfil(r, ints(r, "learners"));
        if (action == 3) {
            step.addProperty("to", employee);
            // A forwarded step keeps its final flag, so the employee it goes to decides at the
            // same level.
            array(r, "steps").add(o("wf", next, "approver", employee, "status", 1, "final", b(step, "final")));
        }
        if (action == 4) {
            // Consulting adds a question step for the employee while the caller's own step stays
            // pending until its answer comes back.
            array(r, "steps").add(o("wf", next, "approver", employee, "status", 1, "consult", true, "from", me, "question", notes,
                    "asked", now()));
        }
        return ok(new JsonObject());
    }

    private JsonObject finalApprovalValidation(JsonObject[] rs) {
        // The request's own id is ignored, so this pending request does not count against its
        // learners.
        JsonObject r = rs[0], v = validation(store.item(i(r, "activity")), ints(r, "learners"), i(r, "id"));
        List<JsonObject> learners = new ArrayList<>();
        for (int id : ints(r, "learners")) learners.add(profile(store.user(id), options(r, id)));
        return o("validateLearnersReponse", put(v, "workflowInstanceID", s(rs[1], "wf")), "enrollmentValidationModel",
                put(pick(r, "learningActivityID=activity enrollLearnersReason=reason enrollLearnersRemark=remarks "
                                + "enrollmentReasonCategoryID=reasonCategory enrollmentSourceId=source"), "workflowInstanceID", s(rs[1], "wf"),
                        "isManagerFinalApproval", true, "sessionId", "", "learnersToEnrollUsers", learners));
    }

    private Object approveLearners(int me, JsonObject body) {
        JsonObject[] rs = pendingStep(me, s(body, "workflowInstanceID"));
        JsonObject r = rs[0];
        List<Integer> chosen = new ArrayList<>();
        // The approver may enroll only some of the request's learners; ids are read as in
        // teamLearners.
        for (JsonObject l : list(body, "learnersToEnrollUsers")) chosen.add(i(l, "userID") != 0 ? i(l, "userID") : i(l, "userKey"));
        // A learner not named in the request refuses the whole call.
        if (!ints(r, "learners").containsAll(chosen)) return failure("LEARNER_NOT_IN_REQUEST");
        JsonObject v = validation(store.item(i(r, "activity")), chosen, i(r, "id"));
        List<Integer> accepted = accepted(v, b(body, "isOverrideWarningChecked"));
        // With no accepted learner the step stays pending and nothing is enrolled.
        if (accepted.isEmpty()) return ok(enrollmentResult(v, accepted, "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED", 3));
        // The step is approved and the chosen learners enrolled; learners of the request who were
        // not accepted are not enrolled by this step.
        decide(rs[1], 2, s(body, "enrollLearnersRemark"));
        fulfil(r, accepted);
        return ok(enrollmentResult(v, accepted, "LEARNER_HAVE_BEEN_ENROLLED", 1));
    }

    private Object approveSelfEnrollment(int me, JsonObject body) {
        JsonObject[] rs = pendingStep(me, s(body, "workflowInstanceID"));
        JsonObject v = validation(store.item(i(rs[0], "activity")), List.of(i(rs[0], "initiator")), i(rs[0], "id"));
        // Warnings are overridden; a blocking message refuses the approval and leaves the step
        // pending.
        if (accepted(v, true).isEmpty()) return failure(messages(v));
        decide(rs[1], 2, "");
        fulfil(rs[0], List.of(i(rs[0], "initiator")));
        return ok("LEARNER_HAVE_BEEN_ENROLLED");
    }

    // ---- files ----

    private String url(JsonObject attachment) {
        // Links to this server's attachment endpoint by id, built from the server's base URL.
        return server.url() + "/api/Attachments/GetAttachment?attachmentId=" + s(attachment, "id");
    }

    /** A streamed file's address without its scheme, as the video unit takes it, under a locator GUID the DRM licence URL names. */
    private String mediaUrl(String attachment) {
        // Cuts as many characters as "https:" has from the base URL, leaving the "//host" form.
        // nameUUIDFromBytes is deterministic, so the same attachment always gets the same locator
        // GUID.
        return server.url().substring("https:".length()) + "/media/" + UUID.nameUUIDFromBytes(attachment.getBytes(StandardCharsets.UTF_8)) + "/" + attachment;
    }

    private JsonObject attachment(String id) {
        JsonObject a = store.attachment(id);
        if (a == null) throw new Fail(404, "ATTACHMENT_NOT_FOUND");
        return a;
    }

    private static byte[] bytes(JsonObject a) {
        // Files uploaded are kept as base64; seeded files may hold plain text instead, sent as
        // UTF-8.
        return has(a, "base64") ? Base64.getDecoder().decode(s(a, "base64")) : s(a, "text").getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject attachmentJson(JsonObject a) {
        return put(pick(a, "attachmentID=id attachmentGuid=id attachmentName=name attachmentMimeType=mime attachmentTypeID=type "
                + "attachmentReferenceTypeId=ref createdOn=created attachmentTypeName=@attachmentTypes:type"), "attachmentURL", url(a));
    }

    private List<JsonObject> attachments(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        // Ids with no stored attachment are skipped, so the list may be shorter than the ids
        // given.
        for (JsonElement id : ids) if (store.attachment(id.getAsString()) != null) list.add(attachmentJson(store.attachment(id.getAsString())));
        return list;
    }

    /** A multipart upload (typeId, attachmentReferenceType, file) stored as a new attachment, if its extension is allowed. */
    private Object upload(Call c) {
        int at = c.contentType().indexOf("boundary=");
        if (!c.contentType().startsWith("multipart/") || at < 0) throw new Fail(400, "MULTIPART_EXPECTED");
        // The delimiter is "--" plus the boundary parameter with quotes removed and anything after
        // a ';' dropped.
        byte[] delimiter = ("--" + c.contentType().substring(at + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        JsonObject file = null;
        // Each part runs from one delimiter to the next; the closing delimiter has no successor,
        // so the loop stops there.
        for (int start = indexOf(c.body(), delimiter, 0), next; start >= 0 && (next = indexOf(c.body(), delimiter, start + 1)) >= 0; start = next) {
            int headersEnd = indexOf(c.body(), "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(c.body(), start, headersEnd - start, StandardCharsets.UTF_8);
            // Content starts after the blank line ending the headers and stops two bytes before
            // the next delimiter, dropping the CRLF that precedes it.
            byte[] content = Arrays.copyOfRange(c.body(), headersEnd + 4, next - 2);
            // The leading space in " name=" keeps the pattern from matching inside filename=.
            Matcher name = Pattern.compile("(?i) name=\"([^\"]*)\"").matcher(headers), fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (!name.find()) continue;
            // A part with a filename becomes the file, the last such part winning; the MIME type
            // defaults to application/octet-stream.
            if (fileName.find()) file = o("name", fileName.group(1), "mime", type.find() ? type.group(1) : "application/octet-stream",
                    "base64", Base64.getEncoder().encodeToString(content));
            else fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
        if (file == null || s(file, "name").isEmpty()) throw new Fail(400, "FILE_REQUIRED");
        String fileName = s(file, "name"), extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // A name without a dot is refused, and the lower-cased extension must be listed in the
        // seed's uploadExtensions.
        if (!fileName.contains(".") || !array(store.seed, "uploadExtensions").contains(p(extension))) return failure("NOT_VALID_EXTENSION");
        // The id is eight characters of a fresh secret, a dash and the file name with any
        // character outside letters, digits, dot, underscore and dash replaced by an underscore.
        String id = LmsServer.newSecret().substring(0, 8) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.add("attachments", put(file, "id", id, "type", parse(fields.getOrDefault("typeId", "0")),
                "ref", parse(fields.getOrDefault("attachmentReferenceType", "0")), "created", now()));
        // The id ends up nested as result inside the envelope's result.
        return ok(o("result", id));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int n = from; n <= data.length - pattern.length; n++) {
            for (int k = 0; k < pattern.length; k++) if (data[n + k] != pattern[k]) continue outer;
            return n;
        }
        return -1;
    }
}
