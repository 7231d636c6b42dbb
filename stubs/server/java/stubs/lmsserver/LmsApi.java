/*
 * The LMS API of the stand-in server (see LmsServer): every endpoint of the library's Retrofit
 * interfaces (com.zaltato.lmslib.api.services), answered in the JSON shapes of its models
 * (ApiResponse / ApiListResponse / ApiBooleanResponse / ApiStringResponse envelopes) from the
 * in-memory LmsStore and the request; actions change the store. Missing records answer 404, a
 * learner outside the caller's team 403, a refused business rule 200 with isSuccessful=false.
 * Shapes chosen here for classes the first commit lacks: CatalogFilter is
 * {group:"Languages", inputType:1 checkbox|2 select, data:[{group, value, text, count, inputType,
 * options:[{value, name}]}]}; SubmitRequestActionRequest is read as {action (1 approve, 2 reject,
 * 3 forward, 4 consult, 5 send), notes, employeeKey, workflowInstanceId}.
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
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

final class LmsApi {
    /** One API request: method, path after /api/, query, body and the signed-in user. */
    static final class Call {
        final String method, path, contentType;
        final Map<String, String> query;
        final byte[] body;
        final int user;
        private JsonObject json;

        Call(String method, String path, Map<String, String> query, String contentType, byte[] body, int user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType == null ? "" : contentType;
            this.body = body;
            this.user = user;
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "MALFORMED_BODY");
                }
            }
            return json;
        }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return "";
        }

        int qi(String name) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final Object body;

        Reply(int status, String contentType, Object body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** An HTTP error answer. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String error) {
            super(error);
            this.status = status;
        }
    }

    private final LmsStore store;
    private final LmsServer server;
    /** Content keys of the media units, by the tokens handed out for them. */
    private final Map<String, String> mediaTokens = new HashMap<>();

    LmsApi(LmsStore store, LmsServer server) {
        this.store = store;
        this.server = server;
    }

    static JsonObject ok(Object result) {
        JsonElement tree = J.tree(result);
        return J.o("isSuccessful", true, "result", tree, "errorCodes", new JsonArray(), "errors", new JsonArray(),
                "totalCount", tree.isJsonArray() ? tree.getAsJsonArray().size() : 1);
    }

    static JsonObject failure(String... errors) {
        return J.o("isSuccessful", false, "errorCodes", new JsonArray(), "errors", List.of(errors), "totalCount", 0);
    }

    Reply handle(Call c) {
        try {
            Object answer = route(c);
            if (answer instanceof Reply) return (Reply) answer;
            return new Reply(200, "application/json; charset=utf-8", J.tree(answer).toString());
        } catch (Fail f) {
            return new Reply(f.status, "application/json; charset=utf-8", failure(f.getMessage()).toString());
        }
    }

    private Object route(Call c) {
        String[] segments = c.path.split("/");
        String key = c.method + " " + (segments.length >= 2 ? segments[0] + "/" + segments[1] : c.path).toLowerCase(Locale.ROOT);
        JsonObject b;
        switch (key) {
            // auth, landing, dashboard
            case "GET userclaims/getallrequiredclaimsonlogin": return ok(userDetails(store.user(c.user)));
            case "GET landing/learnersummary": return ok(learnerSummary(c, learner(c, c.qi("learnerUserId")), c.qi("viewAsOf")));
            case "POST dashboard/populatelearnerdashboard": b = c.json();
                return ok(dashboard(learner(c, J.i(b, "learnerUserId")), J.b(b, "IncludeSubordinates"), J.i(b, "viewAsOf")));
            // learning activities
            case "GET learnerlearningactivity/learnerlearningactivitiesyears": return ok(years(learner(c, c.qi("learnerUserId"))));
            case "POST learnerlearningactivity/learningactivityinitializedata":
                return ok(J.o("catalogue", store.lookups("providers"), "coursePriorities", store.lookups("priorities"),
                        "coursesCompletionStatus", store.lookups("completion"), "enrollmentTrackingStatuses", store.lookups("statuses"),
                        "learningActivityTypes", store.lookups("types")));
            case "POST learnerlearningactivity/learnerlearningactivities": return ok(activities(c, c.json()));
            case "POST learnerlearningactivity/learningactivitydetailsheader": b = c.json();
                return ok(header(learner(c, J.i(b, "learnerUserId")), J.i(b, "learningActivityId")));
            case "POST learnerlearningactivity/learneractivitysummary":
            case "POST learnerlearningactivity/learnerlearningactivitysummary": b = c.json();
                return ok(activitySummary(learner(c, J.i(b, "learnerUserId")), J.i(b, "viewAsOf")));
            case "POST learnerlearningactivity/learningactivitydetailsoverview": b = c.json();
                return ok(overview(learner(c, J.i(b, "learnerUserId")), J.i(b, "learningActivityId")));
            case "POST learningactivityenrollments/learnerrequestwithdraw": return withdrawRequest(c, c.json());
            case "POST learnerscoursescompletion/usercompletioncertificates": b = c.json();
                return ok(certificates(learner(c, J.i(b, "learnerUserId")), J.i(b, "learningActivityId")));
            // self-paced content
            case "POST selfpacedcourse/coursecontentsfullpreviewget": return ok(courseContent(c.user, J.i(c.json(), "learningActivityId")));
            case "PUT selfpacedcourse/updateunitstatus": return updateUnit(c.user, c.json());
            case "POST selfpacedcourse/getallunitsprogressbylearningactivityid": b = c.json();
                return ok(scorms(learner(c, J.i(b, "learnerUserId")), J.i(b, "learningActivityId"), J.b(b, "getScormOnly")));
            case "GET contentobjects/getamscontentobjecttoken": return mediaToken(c.q("contentPolicyKeyId"));
            // exams and surveys
            case "POST exam/getexamgrid": b = c.json();
                return ok(exams(learner(c, J.i(b, "learnerID")), J.i(b, "learningActivityId")));
            case "POST exam/getexamdetails": b = c.json();
                return ok(examDetails(learner(c, J.i(b, "learnerUserID")), exam(J.i(b, "ExamId"))));
            case "POST exam/getexamforlearner": return ok(examForLearner(c.user, exam(J.i(c.json(), "examId"))));
            case "POST exam/saveexamresult": return saveExam(c.user, c.json());
            case "POST survey/getsurveygrid": b = c.json();
                return ok(surveys(learner(c, J.i(b, "learnerUserId")), J.i(b, "learningActivityId")));
            case "GET survey/getsurveyforlearner": return ok(surveyDetails(c.user, survey(c.qi("surveyId"))));
            case "POST survey/savelearnersurvey": return saveSurvey(c.user, c.json());
            // attendance and calendar
            case "POST learnerattendances/learnersattendancegetbyuserid": b = c.json();
                return ok(attendance(learner(c, J.i(b, "learnerUserId")), J.i(b, "learningActivityId"), J.i(b, "sessionID")));
            case "POST learnerattendances/attendancesessionspunchinout": return punch(c.user, c.json());
            case "POST learningactivitycalendar/learningactivitybymonth": b = c.json();
                return ok(calendar(learner(c, J.i(b, "learnerUserId")), J.s(b, "selectedDate")));
            // catalog
            case "GET catalogue/initialize": return ok(J.o("internalTrainingProviders", providers()));
            case "POST catalogue/refinersfilter": return ok(catalog(c.user, c.json()));
            case "GET catalogue/searchcategories": return ok(categories(c.qi("internalTrainingProviderID"), 0, c.q("searchKeyword")));
            case "GET catalogue/getcatalogueitem":
                return ok(catalogDetails(c.user, item(c.qi("catalogueItemId"), c.qi("catalogueType")), c.qi("requestSource")));
            case "POST catalogue/validateselfenrollmentrequest":
                return ok(validation(item(c.qi("learningActivityId"), 0), List.of(c.user), 0));
            case "POST catalogue/addremovefromwishlist": return wishlist(c.user, item(c.qi("learningActivityId"), 0), Boolean.parseBoolean(c.q("isWishListed")));
            case "POST catalogue/addselfenrollmentrequest": return selfEnrollment(c.user, c.json());
            case "GET learningactivityenrollments/initializepopup": return ok(enrollmentPopup(c.user, item(c.qi("learningActivityId"), 0)));
            case "POST learningactivityenrollments/validatelearners": b = c.json();
                return ok(validation(item(J.i(b, "learningActivityID"), 0), teamLearners(c.user, b), 0));
            case "POST learningactivityenrollments/enrolllearnersstep": return enrollLearners(c.user, c.json());
            case "GET lookups/getlookupsbytype": return reasonCategories(c.qi("type"));
            // people
            case "POST shared/searchemployees": return ok(employees(c.user, J.s(c.json(), "searchParam")));
            case "POST shared/filtermyteamemployees":
            case "POST learningactivityenrollments/managerviewlearners": b = c.json();
                return ok(learners(c, J.i(b, "UserKey"), J.b(b, "OnlyDirectSubordinates"), J.s(b, "searchParam")));
            case "GET learnerprofile/getlearnerprofile": return ok(profileDetails(store.user(learner(c, c.qi("userId")))));
            // requests and approvals
            case "GET learningrequests/learningrequestinitializedata":
                return ok(J.o("catalogue", catalogs("providers"), "learningRequestTypes", catalogs("requestTypes")));
            case "GET learningrequests/refiners": return ok(requestRefiners(c.user, c.qi("refinerType")));
            case "POST learningrequests/learningrequestlistfilter": return ok(requests(c.user, c.qi("catalogueSource"), c.json()));
            case "POST learningrequests/learningrequestnewcoursefilter": b = c.json();
                return ok(similarItems(c.user, J.i(b, "internalTrainingProviderID"), J.s(b, "searchParam")));
            case "GET learningrequests/learningrequestnewcourseinitializedata":
                return ok(J.o("attachmentTypes", store.lookups("attachmentTypes"), "catalogue", store.lookups("providers"),
                        "coursePriorities", store.lookups("priorities"), "enrollmentReasonCategories", store.lookups("reasons"),
                        "externalTrainingProvider", store.lookups("externalProviders"), "languages", store.lookups("languages"),
                        "location", store.lookups("locations"), "time", store.lookups("times")));
            case "POST learningrequests/learningrequestnewcourseaddnew": return newCourseRequest(c.user, c.qi("requestSource"), c.json());
            case "GET learningrequests/getlearningrequestdetails":
                return ok(requestDetails(c.user, visibleRequest(c.user, segments.length > 2 ? parse(segments[2]) : 0,
                        segments.length > 3 ? parse(segments[3]) : 0)));
            case "POST learningrequests/getlearnerslistbylearningrequest": b = c.json();
                return ok(requestLearners(visibleRequest(c.user, J.i(b, "learningRequestID"), J.i(b, "requestTypeID"))));
            case "GET requestnotestrails/getrequestnotestrails":
                return ok(history(visibleRequest(c.user, c.qi("referanceID"), 0)));
            case "POST requestnotestrails/addrequestnotestrails": return addNote(c.user, c.json());
            case "POST requestnotestrails/subscribetonotifications": return subscribe(c.user, c.json());
            case "POST learningrequests/learningrequestsapprovalsrefiner":
            case "GET learningrequests/learningrequestsapprovalsrefiner": return ok(approvalRefiners(c.user));
            case "POST learningrequests/getlearningrequestapprovalsinitialization": return ok(approvalsInit(c.user));
            case "POST learningrequests/getlearningrequestapprovalslist": return ok(approvals(c.user, c.json()));
            case "POST learningrequests/learningrequestsubmitaction": return submitAction(c.user, c.json());
            case "POST learningactivityenrollments/validateenrollmentworkflowrequestlearnersinitiatepopup":
                return ok(finalApprovalValidation(c.user, c.json()));
            case "POST learningactivityenrollments/approvelearnersenrollmentstep": return approveLearners(c.user, c.json());
            case "POST learningactivityenrollments/validatelearnerrequestfinalapproval": {
                JsonObject[] step = pendingStep(c.user, J.s(c.json(), "workflowInstanceID"));
                return ok(validation(store.item(J.i(step[0], "activity")), List.of(J.i(step[0], "initiator")), J.i(step[0], "id")));
            }
            case "POST learningactivityenrollments/internallearnerselfenrollmentrequestworkflowfinalapproval":
                return approveSelfEnrollment(c.user, c.json());
            // files
            case "GET attachments/getattachment": return download(c.q("attachmentId"));
            case "POST attachments/saveattachment": return upload(c);
            case "GET blob/getfilecontent": {
                JsonObject a = attachment(c.q("fileName"));
                return new Reply(200, "text/plain", "data:" + J.s(a, "mime") + ";base64," + Base64.getEncoder().encodeToString(bytes(a)));
            }
            default: throw new Fail(404, "NO_SUCH_ENDPOINT " + c.method + " " + c.path);
        }
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean matches(String search, String... texts) {
        if (search == null || search.isBlank()) return true;
        for (String text : texts) if (text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    // ---- people ----

    /** The learner a request names: the caller for 0/-1, else a member of the caller's team. */
    private int learner(Call c, int requested) {
        if (requested <= 0 || requested == c.user) return c.user;
        if (store.user(requested) == null) throw new Fail(404, "LEARNER_NOT_FOUND");
        if (!inTeam(c.user, requested)) throw new Fail(403, "NOT_IN_YOUR_TEAM");
        return requested;
    }

    private boolean inTeam(int manager, int user) {
        for (JsonObject member : store.team(manager, false)) if (J.i(member, "id") == user) return true;
        return false;
    }

    private JsonObject userDetails(JsonObject u) {
        int id = J.i(u, "id");
        return J.o("dateFormat", "dd/MM/yyyy", "employeeKey", id, "userKey", id, "isManager", store.isManager(id),
                "employeeInfo", J.o("employeeKey", String.valueOf(id), "userKey", String.valueOf(id), "firstName", J.s(u, "first"),
                        "lastName", J.s(u, "last"), "nickName", J.s(u, "first"), "fullName", LmsStore.name(u), "photoUrl", "",
                        "showUserImage", false, "userName", J.s(u, "email"), "isInstructorAdminView", false));
    }

    private JsonObject profile(JsonObject u, JsonObject options) {
        return J.o("userID", J.i(u, "id"), "learnerCode", J.s(u, "code"), "learnerName", LmsStore.name(u),
                "learnerNameWithCode", J.s(u, "code") + " - " + LmsStore.name(u), "email", J.s(u, "email"),
                "mobileNumber", J.s(u, "mobile"), "gender", J.i(u, "gender"), "jobTitle", J.s(u, "job"), "jobGrade", J.s(u, "grade"),
                "position", J.s(u, "position"), "departmentName", J.s(u, "dept"), "businessGroupName", J.s(u, "group"),
                "companyName", "", "documentURL", "", "contactAdminEmail", "", "contactAdminMobileNumber", "", "contactAdminName", "",
                "learnerType", "Employee", "learnerTypeId", 1, "isExternal", false, "isContactThroughAdminOnly", false,
                "isPledgeEnabled", false, "showUserImage", false, "isMandatory", J.b(options, "mandatory"),
                "priorityID", Math.max(1, J.i(options, "priority")));
    }

    private JsonObject profileDetails(JsonObject u) {
        JsonObject manager = store.user(J.i(u, "manager"));
        return J.o("userKey", J.i(u, "id"), "learnerCode", J.s(u, "code"), "learnerName", LmsStore.name(u),
                "learnerNameWithCode", J.s(u, "code") + " - " + LmsStore.name(u), "age", String.valueOf(LocalDate.now().getYear() - J.i(u, "born")),
                "gender", J.i(u, "gender") == 2 ? "Female" : "Male", "email", J.s(u, "email"), "mobileNumber", J.s(u, "mobile"),
                "homeNumber", "", "workNumber", "", "jobTitle", J.s(u, "job"), "jobGrade", J.s(u, "grade"), "learnerGrade", J.s(u, "grade"),
                "position", J.s(u, "position"), "departmentName", J.s(u, "dept"), "businessGroupName", J.s(u, "group"), "companyName", "",
                "directReportToName", LmsStore.name(manager), "nationality", J.s(u, "nationality"), "maritalStatus", "",
                "learnerStatus", "Active", "learnerType", "Employee", "learnerTypeId", 1, "learnerLaborLaw", "", "documentURL", "",
                "contactAdminEmail", "", "contactAdminMobileNumber", "", "contactAdminName", "", "organizationID", 1,
                "prefferedLanguage", J.o("key", 1, "name", store.lookup("languages", 1)), "isExternal", false,
                "isExternalLearner", false, "isRegisteredAsInstructor", false, "isContactThroughAdminOnly", false,
                "reciveEmailForReportingUsers", false, "showUserImage", false);
    }

    private JsonObject employee(JsonObject u) {
        return J.o("employeeKey", J.i(u, "id"), "userKey", J.i(u, "id"), "employeeNumber", J.s(u, "code"),
                "fullName", J.s(u, "code") + " - " + LmsStore.name(u), "fullNameWithoutCode", LmsStore.name(u),
                "jobTitle", J.s(u, "job"), "position", J.s(u, "position"), "departmentName", J.s(u, "dept"),
                "businessGroupName", J.s(u, "group"), "workEmail", J.s(u, "email"), "reportsToEmployeeKey", J.i(u, "manager"),
                "documentURL", "", "imageURL", "", "showUserImage", false, "status", 1);
    }

    private List<JsonObject> employees(int me, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.all("users")) {
            if (J.i(u, "id") != me && matches(search, LmsStore.name(u), J.s(u, "code"), J.s(u, "email"))) found.add(employee(u));
        }
        return found;
    }

    private List<JsonObject> learners(Call c, int manager, boolean directOnly, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : store.team(learner(c, manager), directOnly)) {
            if (matches(search, LmsStore.name(u), J.s(u, "code"))) found.add(profile(u, J.o("priority", 2)));
        }
        return found;
    }

    /** The learners of an enrollment body (learnersToEnrollUsers), each of the caller's team. */
    private List<Integer> teamLearners(int me, JsonObject body) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject l : J.list(body, "learnersToEnrollUsers")) {
            int id = J.i(l, "userID") != 0 ? J.i(l, "userID") : J.i(l, "userKey");
            if (!inTeam(me, id)) throw new Fail(403, "NOT_IN_YOUR_TEAM");
            ids.add(id);
        }
        return ids;
    }

    // ---- catalog ----

    private JsonObject item(int id, int type) {
        JsonObject item = store.item(id);
        if (item == null || (type > 0 && J.i(item, "type") != type)) throw new Fail(404, "CATALOG_ITEM_NOT_FOUND");
        return item;
    }

    private List<JsonObject> providers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.lookups("providers")) {
            int key = J.i(p, "key");
            list.add(J.o("id", key, "name", J.s(p, "name"), "count", store.where("catalog", i -> J.i(i, "provider") == key).size()));
        }
        return list;
    }

    /** A lookup table in the Catalog / RequestType shape. */
    private List<JsonObject> catalogs(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : store.lookups(table)) {
            list.add(J.o("key", J.i(l, "key"), "name", J.s(l, "name"), "isEnabled", true, "isSystem", false, "language", 1, "organizationID", 1));
        }
        return list;
    }

    private JsonObject catalogItem(int me, JsonObject item) {
        int id = J.i(item, "id");
        JsonObject e = store.enrollment(me, id);
        return J.o("id", id, "courseID", id, "learningActivityId", id, "catalogueTypeID", J.i(item, "type"),
                "catalogueType", store.lookup("types", J.i(item, "type")), "courseTypeId", J.get(item, "courseType"),
                "code", J.s(item, "code"), "title", J.s(item, "title"), "subTitle", J.s(item, "subTitle"), "aboutCourse", J.s(item, "about"),
                "coverUri", "", "contentUri", "", "cridetHours", String.valueOf(J.d(item, "credit")), "duration", J.i(item, "hours"),
                "durationName", "Hours", "durationNumber", String.valueOf(J.i(item, "hours")), "totalHours", String.valueOf(J.i(item, "hours")),
                "start", J.get(item, "start"), "end", J.get(item, "end"), "isHaveThisCatalogue", true,
                "isInMyLearningObjects", e != null && J.i(e, "status") != 5, "isWishListed", wishlisted(me, id),
                "level", store.lookup("levels", J.i(item, "level")), "language", store.lookup("languages", J.i(item, "language")),
                "pointTypeName", J.s(item, "pointType"), "points", J.d(item, "points"), "programType", 0,
                "rating", J.i(item, "rating"), "totalReviews", String.valueOf(J.i(item, "reviews")),
                "subItemsCount", J.ints(item, "courses").size());
    }

    private boolean wishlisted(int me, int id) {
        return J.ints(store.user(me), "wishlist").contains(id);
    }

    private Object wishlist(int me, JsonObject item, boolean add) {
        JsonArray list = J.array(store.user(me), "wishlist");
        list.remove(J.p(J.i(item, "id")));
        if (add) list.add(J.i(item, "id"));
        return ok(true);
    }

    /** The values an item has in each refiner group of the catalog filter. */
    private Map<String, List<String>> facets(int me, JsonObject item) {
        Map<String, List<String>> facets = new LinkedHashMap<>();
        facets.put("LearningObjects", List.of(J.s(item, "type")));
        facets.put("Languages", List.of(J.s(item, "language")));
        facets.put("Levels", List.of(J.s(item, "level")));
        List<String> other = new ArrayList<>();
        if (wishlisted(me, J.i(item, "id"))) other.add("-2");
        JsonObject e = store.enrollment(me, J.i(item, "id"));
        if (e != null && J.i(e, "status") != 5) other.add("-1");
        facets.put("OtherRefiners", other);
        String start = J.s(item, "start");
        facets.put("Period", start.isEmpty() ? List.of() : List.of(String.valueOf(LmsStore.year(start))));
        return facets;
    }

    private static String facetText(LmsStore store, String group, String value) {
        switch (group) {
            case "LearningObjects": return store.lookup("types", parse(value));
            case "Languages": return store.lookup("languages", parse(value));
            case "Levels": return store.lookup("levels", parse(value));
            case "OtherRefiners": return value.equals("-2") ? "InMyWishlist" : "MyLearningObjects";
            default: return value;
        }
    }

    /** Whether an item passes every selected refiner group but the one left out (OR within a group). */
    private static boolean passes(Map<String, List<String>> facets, Map<String, Set<String>> selected, String leftOut) {
        for (Map.Entry<String, Set<String>> group : selected.entrySet()) {
            if (group.getKey().equals(leftOut)) continue;
            List<String> values = facets.getOrDefault(group.getKey(), List.of());
            if (group.getValue().stream().noneMatch(values::contains)) return false;
        }
        return true;
    }

    private JsonObject catalog(int me, JsonObject body) {
        String filterText = J.s(body, "filter");
        JsonObject filter = filterText.isBlank() ? new JsonObject() : JsonParser.parseString(filterText).getAsJsonObject();
        int provider = J.i(filter, "internalTrainingProviderId"), category = J.i(filter, "learningCategoryId");
        Set<Integer> categories = category > 0 ? categoryAndBelow(category) : null;
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        for (JsonObject r : J.list(body, "selectedRefiners")) {
            selected.computeIfAbsent(J.s(r, "group"), g -> new LinkedHashSet<>()).add(J.s(r, "value"));
        }
        String search = J.s(body, "searchParameter");
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject item : store.all("catalog")) {
            if ((provider <= 0 || J.i(item, "provider") == provider) && (categories == null || categories.contains(J.i(item, "category")))
                    && matches(search, J.s(item, "title"), J.s(item, "code"), J.s(item, "subTitle"))) base.add(item);
        }
        List<JsonObject> result = new ArrayList<>();
        Map<String, Map<String, Integer>> counts = new LinkedHashMap<>();
        for (String group : List.of("LearningObjects", "Languages", "Levels", "OtherRefiners", "Period")) counts.put(group, new java.util.TreeMap<>());
        for (JsonObject item : base) {
            Map<String, List<String>> facets = facets(me, item);
            if (passes(facets, selected, null)) result.add(catalogItem(me, item));
            for (String group : counts.keySet()) {
                if (!passes(facets, selected, group)) continue;
                for (String value : facets.get(group)) counts.get(group).merge(value, 1, Integer::sum);
            }
        }
        List<JsonObject> filters = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> group : counts.entrySet()) {
            List<JsonObject> data = new ArrayList<>();
            if (group.getKey().equals("Period")) {
                List<JsonObject> options = new ArrayList<>();
                int total = 0;
                for (Map.Entry<String, Integer> v : group.getValue().entrySet()) {
                    options.add(J.o("value", v.getKey(), "name", v.getKey()));
                    total += v.getValue();
                }
                data.add(J.o("group", "Period", "value", "", "text", "Year", "count", total, "inputType", 2, "options", options));
            } else {
                for (Map.Entry<String, Integer> v : group.getValue().entrySet()) {
                    data.add(J.o("group", group.getKey(), "value", v.getKey(), "text", facetText(store, group.getKey(), v.getKey()),
                            "count", v.getValue(), "inputType", 1, "options", new JsonArray()));
                }
            }
            filters.add(J.o("group", group.getKey(), "inputType", group.getKey().equals("Period") ? 2 : 1, "data", data));
        }
        return J.o("result", result, "filters", filters);
    }

    private Set<Integer> categoryAndBelow(int id) {
        Set<Integer> ids = new TreeSet<>(List.of(id));
        for (JsonObject child : store.where("categories", c -> J.i(c, "parent") == id)) ids.addAll(categoryAndBelow(J.i(child, "id")));
        return ids;
    }

    /** The category tree of a provider under parent; with a keyword, only branches that match. */
    private List<JsonObject> categories(int provider, int parent, String keyword) {
        List<JsonObject> tree = new ArrayList<>();
        for (JsonObject c : store.where("categories", c -> J.i(c, "provider") == provider && J.i(c, "parent") == parent)) {
            List<JsonObject> children = categories(provider, J.i(c, "id"), matches(keyword, J.s(c, "name")) ? "" : keyword);
            if (!children.isEmpty() || matches(keyword, J.s(c, "name"))) {
                tree.add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "categoriesNameJson", J.s(c, "name"),
                        "internalTrainingProviderID", provider, "lineage", lineage(J.i(c, "id")), "subItems", children));
            }
        }
        return tree;
    }

    private String lineage(int id) {
        JsonObject c = store.byId("categories", id);
        return (J.i(c, "parent") == 0 ? "/" : lineage(J.i(c, "parent"))) + id + "/";
    }

    /** What the user may do with an item, by the rules of enrollment (CourseAction wire values). */
    private List<Integer> actions(int me, JsonObject item, int source) {
        int id = J.i(item, "id");
        String now = LmsStore.now();
        boolean open = !LmsStore.before(now, J.s(item, "enrollStart")) && !LmsStore.before(J.s(item, "enrollEnd"), now);
        if (source == 2) return open && store.isManager(me) ? List.of(2) : List.of();
        JsonObject e = store.enrollment(me, id);
        if (e != null && J.i(e, "status") != 5) return List.of(J.i(e, "status") == 3 ? 4 : 5);
        if (pendingEnrollment(me, id, 0) != null) return List.of(6);
        if (LmsStore.before(now, J.s(item, "enrollStart"))) return List.of(7);
        if (!open) return LmsStore.before(J.s(item, "start"), now) ? List.of(9) : List.of();
        if (full(item)) return List.of(3);
        return List.of(1, 8);
    }

    private boolean full(JsonObject item) {
        int seats = J.i(item, "seats");
        return seats > 0 && !J.b(item, "waitlist") && store.seatHolders(J.i(item, "id")).size() >= seats;
    }

    private JsonObject pendingEnrollment(int learner, int activity, int ignoredRequest) {
        return store.first("requests", r -> J.i(r, "type") == 1 && J.i(r, "activity") == activity && J.i(r, "id") != ignoredRequest
                && J.ints(r, "learners").contains(learner) && LmsStore.status(r) == 1);
    }

    private JsonObject session(JsonObject s) {
        return J.o("title", J.s(s, "title"), "aboutSession", J.s(s, "title"), "sessionDate", J.s(s, "start"), "startTime", J.s(s, "start"),
                "endTime", J.s(s, "end"), "instructorName", J.s(s, "instructor"), "instructorAbout", J.s(s, "instructorAbout"),
                "instructorRate", J.i(s, "instructorRate"), "instructorCode", 0, "instructorImageURL", "", "instructorType", 1,
                "employeeID", 0, "genderID", 0, "coursesNo", 1, "reviewsCount", 0, "showUserImage", false,
                "locationName", J.s(s, "location"), "cityName", J.s(s, "city"), "sessionCountry", J.s(s, "country"),
                "latitude", J.d(s, "lat"), "longitude", J.d(s, "lng"), "webinarLink", J.get(s, "webinar"));
    }

    private List<JsonObject> sessions(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : J.list(item, "sessions")) list.add(session(s));
        return list;
    }

    private JsonObject programCourse(JsonObject course) {
        return J.o("courseID", J.i(course, "id"), "code", J.s(course, "code"), "title", J.s(course, "title"),
                "subtitle", J.s(course, "subTitle"), "AboutCourse", J.s(course, "about"), "CourseStartDate", J.s(course, "start"),
                "CourseEndDate", J.s(course, "end"), "language", store.lookup("languages", J.i(course, "language")),
                "level", store.lookup("levels", J.i(course, "level")), "CourseType", J.i(course, "courseType"),
                "catalogueType", store.lookup("types", J.i(course, "type")), "catalogueTypeID", J.i(course, "type"),
                "courseCategoryID", Math.max(1, J.i(course, "courseType")), "duration", J.i(course, "hours") + " hours");
    }

    private List<JsonObject> programCourses(JsonObject item) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : J.ints(item, "courses")) list.add(programCourse(store.item(id)));
        return list;
    }

    private List<JsonObject> pairs(JsonObject item, String field, String first, String second) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement pair : J.array(item, field)) {
            list.add(J.o(first, pair.getAsJsonArray().get(0).getAsString(), second, pair.getAsJsonArray().get(1).getAsString()));
        }
        return list;
    }

    private JsonObject catalogDetails(int me, JsonObject item, int source) {
        int id = J.i(item, "id");
        List<Integer> actions = actions(me, item, source);
        JsonObject contact = store.user(J.i(item, "contact"));
        JsonObject firstSession = J.list(item, "sessions").stream().findFirst().orElse(new JsonObject());
        JsonObject details = J.o("id", id, "learningActivityId", id, "code", J.s(item, "code"), "title", J.s(item, "title"),
                "subTitle", J.s(item, "subTitle"), "aboutCourse", J.s(item, "about"), "intendedAudience", J.s(item, "audience"),
                "whatWillYouLearn", J.s(item, "learn"), "catalogName", store.lookup("providers", J.i(item, "provider")),
                "action", "", "allowedActions", actions, "calssification", J.s(item, "classification"), "courseFamily", J.s(item, "family"),
                "nature", J.s(item, "nature"), "subject", J.s(item, "subject"), "city", J.s(firstSession, "city"),
                "country", J.s(firstSession, "country"), "xLocation", J.s(firstSession, "location"),
                "contactName", LmsStore.name(contact), "contactEmail", J.s(contact, "email"), "contactPhone", J.s(contact, "mobile"),
                "contentObjectId", 0, "contentObjectName", "", "contentUrl", "", "coverImageUri", "",
                "courseStartDate", J.s(item, "start"), "courseEndDate", J.s(item, "end"),
                "courseType", store.lookup("courseTypes", J.i(item, "courseType")), "creditHours", J.d(item, "credit"),
                "duration", J.i(item, "hours"), "durationNumber", String.valueOf(J.i(item, "hours")), "durationTypeName", "Hours",
                "trainingHours", J.d(item, "hours"), "enrolledLearnersCount", store.seatHolders(id).size(),
                "enrollmentStartDate", J.get(item, "enrollStart"), "enrollmentEndDate", J.get(item, "enrollEnd"),
                "enumReferenceId", J.i(item, "type"), "externalTrainingProviderName", store.lookup("externalProviders", J.i(item, "externalProvider")),
                "externalTrainingProviderLogo", "", "hasExternalTrainingProvider", J.i(item, "externalProvider") > 0,
                "instructorRate", J.i(firstSession, "instructorRate"), "isAdmin", false, "isAvailableForSelfEnrollment", actions.contains(1),
                "isEnrollmentAvailable", actions.contains(1) || actions.contains(2), "isEnrollmentNotificationEnabled", false,
                "isSocialRatingEnabled", true, "isWishListed", wishlisted(me, id),
                "language", store.lookup("languages", J.i(item, "language")), "level", store.lookup("levels", J.i(item, "level")),
                "pointType", J.s(item, "pointType"), "points", J.d(item, "points"));
        List<JsonObject> content = new ArrayList<>();
        int sort = 0;
        for (JsonObject section : J.list(item, "sections")) {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject unit : J.list(section, "units")) {
                units.add(J.o("TableContaintDefinitionID", J.s(unit, "key"), "PageParentID", J.s(section, "key"), "PageTitle", J.s(unit, "title"),
                        "ContentMediaTypeID", J.i(unit, "media"), "ContentCompletedByID", J.i(unit, "completedBy"), "ContentText", "",
                        "ContentTime", J.i(unit, "minutes"), "CourseID", id, "IsHeader", false, "IsDeleted", false, "Sort", ++sort,
                        "OrganizationID", 1, "CreatedBy", "", "CreatedOn", ""));
            }
            content.add(J.o("TableContaintDefinitionID", J.s(section, "key"), "PageTitle", J.s(section, "title"), "ContentMediaTypeID", 0,
                    "CourseID", id, "IsHeader", true, "IsDeleted", false, "Sort", ++sort, "OrganizationID", 1, "CreatedBy", "",
                    "CreatedOn", "", "Unit", units));
        }
        List<JsonObject> similar = new ArrayList<>();
        for (JsonObject other : store.all("catalog")) {
            if (J.i(other, "id") != id && J.i(other, "provider") == J.i(item, "provider")) similar.add(catalogItem(me, other));
        }
        List<JsonObject> prerequisites = pairs(item, "prerequisites", "PrerequisiteName", "TypeName");
        return J.o("catalogueItemDetails", details, "sessionsJson", sessions(item), "coursesJson", programCourses(item),
                "courseContentJson", content, "similerCoursesJson", similar, "catalogueFAQ", pairs(item, "faq", "Question", "Answer"),
                "competenciesJson", pairs(item, "competencies", "CompetencyName", "LabelCaption"),
                "jobFamiliesJson", pairs(item, "jobFamilies", "JobFamilyName", "LabelCaption"),
                "prerequisitesJson", prerequisites.isEmpty() ? null : J.o("Course", prerequisites));
    }

    private List<JsonObject> similarItems(int me, int provider, String search) {
        Set<String> words = new LinkedHashSet<>();
        for (String word : search.toLowerCase(Locale.ROOT).split("\\W+")) if (word.length() >= 3) words.add(word);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.all("catalog")) {
            String title = J.s(item, "title").toLowerCase(Locale.ROOT);
            if ((provider <= 0 || J.i(item, "provider") == provider) && words.stream().anyMatch(title::contains)) found.add(catalogItem(me, item));
        }
        return found;
    }

    // ---- enrollment rules ----

    private static JsonObject message(int id, int type, String value) {
        return J.o("enrollmentValidationMessageID", id, "enrollmentValidationMessageTypeID", type, "enrollmentValidationMessageValue", value);
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        return LmsStore.before(J.s(a, "start"), J.s(b, "end")) && LmsStore.before(J.s(b, "start"), J.s(a, "end"));
    }

    /** Each learner's enrollment messages for an item (type 2 blocks, type 1 warns), with the totals. */
    private JsonObject validation(JsonObject item, List<Integer> learners, int ignoredRequest) {
        int id = J.i(item, "id"), seats = J.i(item, "seats"), taken = store.seatHolders(id).size();
        String now = LmsStore.now();
        boolean open = !LmsStore.before(now, J.s(item, "enrollStart")) && !LmsStore.before(J.s(item, "enrollEnd"), now);
        String group = J.s(store.user(J.i(store.seed, "signedInUser")), "group");
        boolean sameGroup = true;
        int errors = 0, warnings = 0, conflicts = 0;
        List<JsonObject> results = new ArrayList<>();
        for (int learner : learners) {
            JsonObject u = store.user(learner);
            if (u == null) throw new Fail(404, "LEARNER_NOT_FOUND");
            sameGroup &= J.s(u, "group").equals(group);
            List<JsonObject> messages = new ArrayList<>();
            JsonObject e = store.enrollment(learner, id);
            if (e != null && J.i(e, "status") != 5) messages.add(message(1, 2, "LEARNER_ALREADY_ENROLLED"));
            if (pendingEnrollment(learner, id, ignoredRequest) != null) messages.add(message(2, 2, "ENROLLMENT_REQUEST_ALREADY_SUBMITTED"));
            if (!open) messages.add(message(3, 2, "ENROLLMENT_PERIOD_CLOSED"));
            boolean conflict = false;
            for (JsonObject other : store.enrollmentsOf(learner)) {
                JsonObject otherItem = store.item(J.i(other, "activity"));
                if (J.i(other, "activity") == id || J.i(other, "status") == 5 || J.i(other, "status") == 3) continue;
                for (JsonObject s : J.list(item, "sessions")) {
                    for (JsonObject t : J.list(otherItem, "sessions")) conflict |= overlaps(s, t);
                }
                if (conflict) {
                    messages.add(message(4, 1, "SCHEDULE_CONFLICT_WITH " + J.s(otherItem, "code")));
                    break;
                }
            }
            if (messages.stream().noneMatch(m -> J.i(m, "enrollmentValidationMessageTypeID") == 2) && seats > 0 && ++taken > seats) {
                messages.add(J.b(item, "waitlist") ? message(5, 1, "LEARNER_WILL_BE_WAITLISTED") : message(5, 2, "NO_SEATS_AVAILABLE"));
            }
            boolean error = messages.stream().anyMatch(m -> J.i(m, "enrollmentValidationMessageTypeID") == 2);
            if (error) errors++;
            else if (!messages.isEmpty()) warnings++;
            if (conflict) conflicts++;
            results.add(J.o("learnerUserID", learner, "learnerUserName", LmsStore.name(u), "learnerUserTypeID", 1,
                    "learningActivityTypeID", J.i(item, "type"), "isPledgeEnabled", false, "enrollmentValidationMessages", messages));
        }
        return J.o("learningActivityID", id, "isLearnerFromSameBusinessGroup", sameGroup, "learnerValidationResults", results,
                "minAteendees", 0, "reValidateLearnersOnDelete", false, "sessionId", "", "totalLearnersCount", learners.size(),
                "totalErrorCount", errors, "totalWarningCount", warnings, "totalConflictsCount", conflicts);
    }

    /** The learners of a validation that may be enrolled: no blocking message, and warnings only if overridden. */
    private static List<Integer> accepted(JsonObject validation, boolean override) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject r : J.list(validation, "learnerValidationResults")) {
            List<JsonObject> messages = J.list(r, "enrollmentValidationMessages");
            if (messages.isEmpty() || (override && messages.stream().noneMatch(m -> J.i(m, "enrollmentValidationMessageTypeID") == 2))) {
                ids.add(J.i(r, "learnerUserID"));
            }
        }
        return ids;
    }

    private void enroll(int learner, JsonObject item, JsonObject options, int source) {
        JsonObject e = store.enrollment(learner, J.i(item, "id"));
        if (e == null) {
            e = J.o("user", learner, "activity", J.i(item, "id"));
            store.add("enrollments", e);
        }
        String due = J.s(item, "end");
        e.addProperty("status", 1);
        e.addProperty("priority", Math.max(1, J.i(options, "priority")));
        e.addProperty("mandatory", J.b(options, "mandatory"));
        e.addProperty("enrolled", LmsStore.now());
        e.addProperty("due", due.isEmpty() ? LmsStore.WIRE.format(ZonedDateTime.now().plusDays(30)) : due);
        e.addProperty("source", source);
    }

    private static JsonObject options(JsonObject request, int learner) {
        return J.obj(J.obj(request, "options"), String.valueOf(learner));
    }

    /** A new request with its first workflow step at the initiator's manager (none if there is no manager). */
    private JsonObject newRequest(int type, int source, int initiator, List<Integer> learners, Object... fields) {
        int id = store.nextId("requests", 7000);
        JsonObject request = J.o(fields);
        request.addProperty("id", id);
        request.addProperty("type", type);
        request.addProperty("source", source);
        request.addProperty("initiator", initiator);
        request.add("learners", J.tree(learners));
        request.addProperty("submitted", LmsStore.now());
        request.add("subscribers", J.tree(List.of(initiator)));
        int manager = J.i(store.user(initiator), "manager");
        JsonArray steps = J.array(request, "steps");
        if (manager > 0) {
            steps.add(J.o("wf", "WF-" + id + "-1", "approver", manager, "status", 1,
                    "final", type != 2 || J.i(store.user(manager), "manager") == 0));
        }
        store.add("requests", request);
        return request;
    }

    private Object selfEnrollment(int me, JsonObject body) {
        JsonObject item = item(J.i(body, "learningActivityID"), 0);
        if (J.s(body, "reason").isBlank() || J.i(body, "reasonCategoryID") <= 0) return failure("REASON_REQUIRED");
        JsonObject v = validation(item, List.of(me), 0);
        if (accepted(v, true).isEmpty()) return failure(messages(v));
        JsonObject request = newRequest(1, Math.max(1, J.i(body, "learningRequestSource")), me, List.of(me),
                "activity", J.i(item, "id"), "reasonCategory", J.i(body, "reasonCategoryID"), "reason", J.s(body, "reason"),
                "remarks", J.s(body, "remarks"), "priority", 2);
        if (J.list(request, "steps").isEmpty()) {
            enroll(me, item, J.o("priority", 2), 1);
            return ok("LEARNER_HAVE_BEEN_ENROLLED");
        }
        return ok("ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY");
    }

    private static String[] messages(JsonObject validation) {
        List<String> texts = new ArrayList<>();
        for (JsonObject r : J.list(validation, "learnerValidationResults")) {
            for (JsonObject m : J.list(r, "enrollmentValidationMessages")) texts.add(J.s(m, "enrollmentValidationMessageValue"));
        }
        return texts.toArray(new String[0]);
    }

    private JsonObject enrollmentPopup(int me, JsonObject item) {
        if (!store.isManager(me)) throw new Fail(403, "NOT_A_MANAGER");
        int seats = J.i(item, "seats"), taken = store.seatHolders(J.i(item, "id")).size();
        return J.o("businessGroupId", 1, "currentEnrollments", taken, "isEnrollmentRequest", J.i(store.user(me), "manager") > 0,
                "isExternal", false, "isInternal", true, "isMandatory", J.s(item, "nature").equals("Mandatory"),
                "isOtherBusinessGroups", false, "isShowRemainingSeatsSection", seats > 0, "isWaitListEnabled", J.b(item, "waitlist"),
                "learningActivityTypeID", J.i(item, "type"), "maxAttendeesCount", seats, "maxInternalAttendeesCount", seats,
                "maxExternalAttendeesCount", 0, "remainingSeats", Math.max(0, seats - taken), "priorityID", 2, "viewTypeId", 3,
                "lookups", J.o("coursePriorities", store.lookups("priorities"), "enrollmentReasonCategories", store.lookups("reasons")));
    }

    /** The manager's enrollment of learners: a request to the manager's own manager, or enrolled at once. */
    private Object enrollLearners(int me, JsonObject body) {
        JsonObject item = item(J.i(body, "learningActivityID"), 0);
        JsonObject v = validation(item, teamLearners(me, body), 0);
        List<Integer> accepted = accepted(v, J.b(body, "isOverrideWarningChecked"));
        JsonObject options = new JsonObject();
        for (JsonObject l : J.list(body, "learnersToEnrollUsers")) {
            int id = J.i(l, "userID") != 0 ? J.i(l, "userID") : J.i(l, "userKey");
            options.add(String.valueOf(id), J.o("priority", J.i(l, "priorityID"), "mandatory", J.b(l, "isMandatory")));
        }
        String toaster;
        int status;
        if (accepted.isEmpty()) {
            toaster = "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED";
            status = 3;
        } else if (J.i(store.user(me), "manager") > 0) {
            newRequest(1, 2, me, accepted, "activity", J.i(item, "id"), "reasonCategory", J.i(body, "enrollmentReasonCategoryID"),
                    "reason", J.s(body, "enrollLearnersReason"), "remarks", J.s(body, "enrollLearnersRemark"), "priority", 2, "options", options);
            toaster = "ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY";
            status = 2;
        } else {
            for (int learner : accepted) enroll(learner, item, J.obj(options, String.valueOf(learner)), 2);
            toaster = "LEARNER_HAVE_BEEN_ENROLLED";
            status = 1;
        }
        return ok(enrollmentResult(v, accepted, toaster, status));
    }

    private static JsonObject enrollmentResult(JsonObject v, List<Integer> accepted, String toaster, int status) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject r : J.list(v, "learnerValidationResults")) {
            int id = J.i(r, "learnerUserID");
            results.add(J.o("learnerUserID", id, "enrollmentValidationMessages", J.get(r, "enrollmentValidationMessages"),
                    "enrollmentFinalStepStatusID", accepted.contains(id) ? status : 3));
        }
        return J.o("learningActivityID", J.i(v, "learningActivityID"), "toasterMessage", toaster, "learnerValidationResults", results,
                "totalLearnersCount", J.i(v, "totalLearnersCount"), "totalErrorCount", J.i(v, "totalErrorCount"),
                "totalWarningCount", J.i(v, "totalWarningCount"), "totalConflictsCount", J.i(v, "totalConflictsCount"));
    }

    private Object reasonCategories(int type) {
        List<JsonObject> list = new ArrayList<>();
        if (type == 89) {
            for (JsonObject r : store.lookups("reasons")) {
                list.add(J.o("key", J.i(r, "key"), "name", J.s(r, "name"), "description", J.s(r, "name"), "category", type,
                        "enumReferenceID", J.i(r, "key"), "parentID", 0, "language", 1, "organizationID", 1, "isEnabled", true,
                        "isSystem", false, "disabled", false));
            }
        }
        return list;
    }

    // ---- learning activities ----

    private int completion(JsonObject e) {
        return J.i(e, "status") == 3 ? 3 : store.progress(e) > 0 ? 2 : 1;
    }

    private JsonObject activity(JsonObject item, JsonObject e, int learner) {
        int status = J.i(e, "status"), priority = Math.max(1, J.i(e, "priority"));
        String due = J.s(e, "due");
        List<JsonObject> surveys = store.where("surveys", s -> J.i(s, "activity") == J.i(item, "id"));
        return J.o("learningActivityID", J.i(item, "id"), "code", J.s(item, "code"), "title", J.s(item, "title"),
                "subTitle", J.s(item, "subTitle"), "level", store.lookup("levels", J.i(item, "level")),
                "catalogueTypeID", J.i(item, "type"), "catalogueType", store.lookup("types", J.i(item, "type")),
                "courseTypeID", J.get(item, "courseType"), "courseTypeName", store.lookup("courseTypes", J.i(item, "courseType")),
                "coverURL", "", "internalTrainingProviderName", store.lookup("providers", J.i(item, "provider")),
                "startDate", J.get(item, "start"), "endDate", J.get(item, "end"), "learnerId", learner,
                "learningActivityStatusId", e == null ? null : status, "enrollmentStatus", e == null ? null : status == 5 ? "Withdrawn" : "Enrolled",
                "learningActivityCompletionStatusID", e == null ? 0 : completion(e),
                "learningActivityCompletionName", e == null ? null : store.lookup("completion", completion(e)),
                "progressBar", e == null ? 0 : store.progress(e), "dueDate", due.isEmpty() ? null : due,
                "isOverdue", e != null && status != 3 && status != 5 && LmsStore.before(due, LmsStore.now()),
                "isMandatory", J.b(e, "mandatory"), "priorityID", priority, "priorityName", store.lookup("priorities", priority),
                "notifyLearner", true, "surveyId", surveys.isEmpty() ? 0 : J.i(surveys.get(0), "id"),
                "completionCertificateGenerationStatusID", J.s(e, "certificate").isEmpty() ? 0 : 1,
                "creditHoursCount", J.d(item, "credit"), "trainingHours", J.d(item, "hours"),
                "pointName", J.s(item, "pointType"), "pointCount", J.d(item, "points"));
    }

    private JsonObject header(int learner, int activity) {
        JsonObject item = item(activity, 0);
        return activity(item, store.enrollment(learner, activity), learner);
    }

    private List<JsonObject> inYear(int learner, int viewAsOf) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : store.enrollmentsOf(learner)) if (viewAsOf <= 2 || store.yearOf(e) == viewAsOf) list.add(e);
        return list;
    }

    private List<JsonObject> years(int learner) {
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject e : store.enrollmentsOf(learner)) years.add(store.yearOf(e));
        List<JsonObject> list = new ArrayList<>();
        for (int year : years) list.add(J.o("year", year));
        return list;
    }

    private List<JsonObject> activities(Call c, JsonObject b) {
        int learner = learner(c, J.i(b, "learnerUserId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : inYear(learner, J.i(b, "viewAsOf"))) {
            JsonObject item = store.item(J.i(e, "activity"));
            if ((J.i(b, "learningActivityTypeId") > 0 && J.i(item, "type") != J.i(b, "learningActivityTypeId"))
                    || (J.i(b, "learningCategoryId") > 0 && J.i(item, "provider") != J.i(b, "learningCategoryId"))
                    || (J.i(b, "priorityId") > 0 && J.i(e, "priority") != J.i(b, "priorityId"))
                    || (J.i(b, "trackingStatusId") > 0 && J.i(e, "status") != J.i(b, "trackingStatusId"))
                    || (J.i(b, "completionStatusId") > 0 && completion(e) != J.i(b, "completionStatusId"))
                    || (J.b(b, "isShowMandatoryOnly") && !J.b(e, "mandatory"))
                    || (J.b(b, "IsCompletedOnly") && J.i(e, "status") != 3)
                    || !matches(J.s(b, "searchParam"), J.s(item, "title"), J.s(item, "code"), J.s(item, "subTitle"))) continue;
            list.add(activity(item, e, learner));
        }
        return list;
    }

    private List<JsonObject> points(List<JsonObject> completed) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject e : completed) {
            JsonObject item = store.item(J.i(e, "activity"));
            sums.merge(J.s(item, "pointType"), J.d(item, "points"), Double::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        sums.forEach((type, count) -> list.add(J.o("key", type, "name", type, "count", count)));
        return list;
    }

    private static List<JsonObject> completed(List<JsonObject> enrollments) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : enrollments) if (J.i(e, "status") == 3) list.add(e);
        return list;
    }

    private double sum(List<JsonObject> enrollments, String field) {
        double total = 0;
        for (JsonObject e : enrollments) total += J.d(store.item(J.i(e, "activity")), field);
        return total;
    }

    private List<JsonObject> statusCounts(List<JsonObject> enrollments, String countField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.lookups("statuses")) {
            int key = J.i(s, "key");
            list.add(J.o("key", key, "name", J.s(s, "name"), "resourceKey", J.s(s, "name"), "categoryName", "",
                    countField, (int) enrollments.stream().filter(e -> J.i(e, "status") == key).count()));
        }
        return list;
    }

    private JsonObject activitySummary(int learner, int viewAsOf) {
        List<JsonObject> enrollments = inYear(learner, viewAsOf), done = completed(enrollments);
        return J.o("hours", J.o("creditHours", sum(done, "credit"), "totalHours", sum(done, "hours")),
                "learnerCollectedPoints", points(done), "refiners", statusCounts(enrollments, "count"));
    }

    private JsonObject learnerSummary(Call c, int learner, int viewAsOf) {
        List<JsonObject> done = completed(inYear(learner, viewAsOf));
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject u : store.team(learner, true)) team.add(profile(u, J.o("priority", 2)));
        return J.o("creditHours", sum(done, "credit"), "totalHours", sum(done, "hours"), "totalCourses", done.size(),
                "learnerCollectedPoints", points(done), "managerLearners", team, "pendingActions", pendingActions(learner));
    }

    /** What a learner has to do now: today's punches, open exams and surveys, unfinished self-paced courses. */
    private List<JsonObject> pendingActions(int learner) {
        String now = LmsStore.now();
        LocalDate today = LocalDate.now();
        List<JsonObject> actions = new ArrayList<>();
        for (JsonObject e : store.enrollmentsOf(learner)) {
            int status = J.i(e, "status");
            if (status == 4 || status == 5) continue;
            JsonObject item = store.item(J.i(e, "activity"));
            Function<Object[], JsonObject> action = extra -> {
                JsonObject a = J.o("courseCategoryID", J.i(item, "type"), "courseImageUrl", "", "courseTitle", J.s(item, "title"),
                        "requestName", J.s(item, "title"), "catalougeTitle", store.lookup("providers", J.i(item, "provider")),
                        "courseCode", J.s(item, "code"), "learningActivityId", J.i(item, "id"), "dueDate", J.s(e, "due"),
                        "receivedOn", J.s(e, "enrolled"), "examId", 0, "surveyId", 0);
                for (Map.Entry<String, JsonElement> f : J.o(extra).entrySet()) a.add(f.getKey(), f.getValue());
                a.addProperty("pendingActionStatus", LmsStore.before(J.s(a, "dueDate"), now) ? 2 : 1);
                return a;
            };
            for (JsonObject s : J.list(item, "sessions")) {
                JsonObject punched = store.attendance(learner, J.i(s, "id"));
                if (status != 3 && LmsStore.time(J.s(s, "start")).toLocalDate().equals(today) && J.s(punched, "out").isEmpty()) {
                    actions.add(action.apply(new Object[]{"pendingActionType", 1, "attendanceTypeID", 1,
                            "attendanceAction", J.s(punched, "in").isEmpty() ? 1 : 2, "sessionId", J.i(s, "id"),
                            "dueDate", J.s(s, "end"), "receivedOn", J.s(s, "start")}));
                }
            }
            for (JsonObject exam : store.where("exams", x -> J.i(x, "activity") == J.i(item, "id"))) {
                List<JsonObject> results = results(exam, learner);
                boolean passed = results.stream().anyMatch(r -> score(exam, r) >= J.i(exam, "pass"));
                if (status != 3 && !LmsStore.before(now, J.s(exam, "start")) && !passed && results.size() < J.i(exam, "attempts")
                        && (results.isEmpty() || J.b(exam, "retake"))) {
                    actions.add(action.apply(new Object[]{"pendingActionType", J.i(exam, "kind"), "examId", J.i(exam, "id"),
                            "examType", J.i(exam, "type"), "receivedOn", J.s(exam, "start")}));
                }
            }
            for (JsonObject survey : store.where("surveys", s -> J.i(s, "activity") == J.i(item, "id"))) {
                if (!LmsStore.before(now, J.s(survey, "start")) && answers(survey, learner) == null) {
                    actions.add(action.apply(new Object[]{"pendingActionType", J.i(survey, "kind"), "surveyId", J.i(survey, "id"),
                            "receivedOn", J.s(survey, "start")}));
                }
            }
            if (J.i(item, "type") == 2 && status != 3) {
                actions.add(action.apply(new Object[]{"pendingActionType", 7, "courseProgress", store.progress(e)}));
            }
        }
        return actions;
    }

    private JsonObject overview(int learner, int activity) {
        JsonObject item = item(activity, 0), e = store.enrollment(learner, activity);
        JsonObject contact = store.user(J.i(item, "contact"));
        JsonObject firstSession = J.list(item, "sessions").stream().findFirst().orElse(new JsonObject());
        int status = J.i(e, "status");
        boolean withdrawing = store.first("requests", r -> J.i(r, "type") == 3 && J.i(r, "activity") == activity
                && J.ints(r, "learners").contains(learner) && LmsStore.status(r) == 1) != null;
        List<JsonObject> families = new ArrayList<>();
        for (JsonObject f : pairs(item, "jobFamilies", "jobFamilyName", "labelCaption")) families.add(f);
        return J.o("learningActivityID", activity, "courseID", activity, "learningActivityTypeID", J.i(item, "type"),
                "courseTypeID", J.i(item, "courseType"), "startDate", J.s(item, "start"), "endDate", J.s(item, "end"),
                "duration", J.i(item, "hours") + " hours", "attachments", attachments(J.array(item, "attachments")),
                "cityName", J.s(firstSession, "city"), "countryName", J.s(firstSession, "country"),
                "googleMapLink", J.has(firstSession, "lat") ? "https://maps.google.com/?q=" + J.d(firstSession, "lat") + "," + J.d(firstSession, "lng") : "",
                "classificationName", J.s(item, "classification"), "familyName", J.s(item, "family"), "natureName", J.s(item, "nature"),
                "languagesName", store.lookup("languages", J.i(item, "language")), "levelsName", store.lookup("levels", J.i(item, "level")),
                "internalTrainingProviderName", store.lookup("providers", J.i(item, "provider")), "jobFamilies", families,
                "contactEmployeeID", J.i(contact, "id"), "contactPerson", J.o("employeeKey", J.i(contact, "id"),
                        "employeeName", LmsStore.name(contact), "email", J.s(contact, "email"), "phoneNo", J.s(contact, "mobile"), "organizationId", 1),
                "createdOnEnrolledLast", J.s(e, "enrolled"), "createdOnWaitlistedLast", "",
                "isWithdrawable", e != null && (status == 1 || status == 2) && !withdrawing,
                "isWithdrawalAllowed", e != null && (status == 1 || status == 2), "notWithdrawalRequest", !withdrawing,
                "learnerWitdrawPeriodNo", J.i(item, "withdrawDays"), "progressStatusId", status,
                "programCourses", programCourses(item), "sessions", sessions(item),
                "enrollmentsSummary", e == null ? null : J.o("enrollmentDate", J.s(e, "enrolled"),
                        "enrollmentSource", store.lookup("sources", J.i(e, "source")), "enrollmentStatusID", status == 5 ? 3 : 1,
                        "enrollmentStatusName", status == 5 ? "Withdrawn" : "Enrolled", "progressStatuID", status,
                        "enrollLearnersReason", "", "enrollmentReasonCategory", "", "cancelReason", "", "cancelledOn", "",
                        "withdrawOn", J.s(e, "withdrawn"), "withdrawReason", J.s(e, "withdrawReason"),
                        "withdrawalSource", J.s(e, "withdrawn").isEmpty() ? "" : "Learner", "withdrewLearner",
                        J.s(e, "withdrawn").isEmpty() ? "" : LmsStore.name(store.user(learner)), "withdrewLearnerID", J.s(e, "withdrawn").isEmpty() ? 0 : learner));
    }

    /** Withdrawal: an instructor-led course needs the manager's approval, the rest is left at once. */
    private Object withdrawRequest(Call c, JsonObject body) {
        int activity = parse(J.s(body, "learningActivityID"));
        JsonObject item = item(activity, 0), e = store.enrollment(c.user, activity);
        if (e == null || (J.i(e, "status") != 1 && J.i(e, "status") != 2)) return failure("NOT_ENROLLED");
        if (J.s(body, "reason").isBlank()) return failure("REASON_REQUIRED");
        if (store.first("requests", r -> J.i(r, "type") == 3 && J.i(r, "activity") == activity
                && J.ints(r, "learners").contains(c.user) && LmsStore.status(r) == 1) != null) return failure("WITHDRAWAL_REQUEST_ALREADY_SUBMITTED");
        if (J.i(item, "type") == 1 && J.i(store.user(c.user), "manager") > 0) {
            newRequest(3, 1, c.user, List.of(c.user), "activity", activity, "reason", J.s(body, "reason"), "remarks", "", "priority", 2);
            return ok("WITHDRAWAL_REQUEST_SUBMITTED_SUCCESSFULLY");
        }
        withdraw(e, J.s(body, "reason"));
        return ok(J.i(item, "type") == 3 ? "YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_PROGRAM" : "YOU_ARE_NOW_SUCCESSFULLY_WITHDRAWN_FROM_THE_COURSE");
    }

    private static void withdraw(JsonObject e, String reason) {
        e.addProperty("status", 5);
        e.addProperty("withdrawn", LmsStore.now());
        e.addProperty("withdrawReason", reason);
    }

    private JsonObject certificates(int learner, int activity) {
        item(activity, 0);
        JsonObject e = store.enrollment(learner, activity);
        if (e == null) throw new Fail(404, "NOT_ENROLLED");
        JsonObject certificate = J.s(e, "certificate").isEmpty() ? null : store.attachment(J.s(e, "certificate"));
        return J.o("isCompletionCertificateGenerated", certificate != null, "completionAttachmentId", J.s(certificate, "id"),
                "completionAttachmentName", J.s(certificate, "name"), "completionCertificateUrl", certificate == null ? "" : url(certificate),
                "completionGeneratedOn", J.get(certificate, "created"), "isAttendanceCertificateGenerated", false,
                "attendanceAttachmentId", "", "attendanceAttachmentName", "", "attendanceCertificateUrl", "",
                "hasExternalCertificate", J.i(e, "status") == 4, "attachments", certificate == null ? List.of() : List.of(attachmentJson(certificate)));
    }

    // ---- self-paced content ----

    private JsonObject unitJson(JsonObject unit, JsonObject e, int order) {
        JsonObject progress = J.obj(J.obj(e, "units"), J.s(unit, "key"));
        JsonObject file = J.s(unit, "attachment").isEmpty() ? null : J.o("id", J.s(unit, "attachment"));
        int media = J.i(unit, "media");
        String link = file == null ? null : media == 2 || media == 3 ? url(file).substring("https:".length()) : url(file);
        return J.o("key", J.s(unit, "key"), "title", J.s(unit, "title"), "unitOrder", order, "mediaTypeID", media,
                "completedByID", J.i(unit, "completedBy"), "contentTimeInMinutes", J.i(unit, "minutes"), "contentText", J.get(unit, "text"),
                "attachmentID", J.get(unit, "attachment"), "attachmentURL", link, "amsContentPolicyKeyID", J.get(unit, "policy"),
                "examId", J.i(unit, "exam"), "objectID", J.i(unit, "exam"), "isAllowRetakeExam", J.b(exam(unit), "retake"),
                "isAutoPlay", J.b(unit, "autoPlay"), "isSkippingAllowed", J.b(unit, "skipping"), "isSelected", false,
                "progressCompletionStatus", Math.max(1, J.i(progress, "s")), "progressTimeInSeconds", J.i(progress, "t"),
                "mediaProgressInSeconds", J.i(progress, "t"), "progressPageNumber", 0);
    }

    private JsonObject exam(JsonObject unit) {
        return J.i(unit, "exam") == 0 ? null : store.byId("exams", J.i(unit, "exam"));
    }

    private JsonObject courseContent(int me, int activity) {
        JsonObject item = item(activity, 2), e = store.enrollment(me, activity);
        if (e == null || J.i(e, "status") == 5) throw new Fail(403, "NOT_ENROLLED");
        List<JsonObject> sections = new ArrayList<>();
        int order = 0;
        for (JsonObject section : J.list(item, "sections")) {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject unit : J.list(section, "units")) units.add(unitJson(unit, e, ++order));
            sections.add(J.o("key", J.s(section, "key"), "title", J.s(section, "title"), "isSelected", false, "units", units));
        }
        return J.o("overallProgress", (int) Math.round(store.progress(e)), "sections", sections);
    }

    /** A unit's new status and time for the caller; completing the last unit completes the course. */
    private Object updateUnit(int me, JsonObject body) {
        JsonObject[] found = store.unit(J.s(body, "unitKey"));
        if (found == null) return J.o("isSuccessful", false, "result", false, "errors", List.of("UNIT_NOT_FOUND"), "errorCodes", new JsonArray());
        JsonObject e = store.enrollment(me, J.i(found[0], "id"));
        if (e == null || J.i(e, "status") == 5) return failure("NOT_ENROLLED");
        int status = J.i(body, "status");
        if (status < 1 || status > 3) return failure("INVALID_STATUS");
        JsonObject units = J.obj(e, "units");
        e.add("units", units);
        JsonObject progress = J.obj(units, J.s(body, "unitKey"));
        progress.addProperty("s", Math.max(status, J.i(progress, "s")));
        if (J.get(body, "time") != null) progress.addProperty("t", J.i(body, "time"));
        units.add(J.s(body, "unitKey"), progress);
        if (J.i(e, "status") == 1) e.addProperty("status", 2);
        if (store.progress(e) >= 100) store.complete(e);
        return ok(true);
    }

    private List<JsonObject> scorms(int learner, int activity, boolean scormOnly) {
        JsonObject item = item(activity, 2), e = store.enrollment(learner, activity);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject unit : store.units(item)) {
            if (scormOnly && J.i(unit, "media") != 6) continue;
            JsonObject progress = J.obj(J.obj(e, "units"), J.s(unit, "key"));
            int status = Math.max(1, J.i(progress, "s")), seconds = J.i(progress, "t");
            list.add(J.o("learnerID", learner, "learnerUserID", learner, "learningActivityID", activity,
                    "tableContaintDefinitionID", J.s(unit, "key"), "unitPageTitle", J.s(unit, "title"), "progressCompletionStatus", status,
                    "progressPageNumber", 0, "progressTime", seconds, "scormData", "", "scormScore", status == 3 ? 100 : 0,
                    "scormDuration", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60),
                    "scormStatus", status == 3 ? "completed" : status == 2 ? "incomplete" : "not attempted"));
        }
        return list;
    }

    private Object mediaToken(String policy) {
        for (JsonObject item : store.all("catalog")) {
            for (JsonObject unit : store.units(item)) {
                if (!policy.isEmpty() && J.s(unit, "policy").equals(policy)) {
                    String token = LmsServer.newSecret();
                    mediaTokens.put(token, J.s(unit, "key"));
                    return ok(token);
                }
            }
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
        return store.where("examResults", r -> J.i(r, "exam") == J.i(exam, "id") && J.i(r, "user") == learner);
    }

    private static List<Integer> chosen(JsonObject result, JsonObject question) {
        return J.ints(J.obj(result, "answers"), J.s(question, "id"));
    }

    private static boolean right(JsonObject question, List<Integer> chosen) {
        Set<Integer> correct = new TreeSet<>();
        for (JsonObject a : J.list(question, "answers")) if (J.b(a, "correct")) correct.add(J.i(a, "id"));
        return correct.equals(new TreeSet<>(chosen));
    }

    /** The weighted share of questions answered right, 0..100. */
    private static int score(JsonObject exam, JsonObject result) {
        int total = 0, got = 0;
        for (JsonObject q : J.list(exam, "questions")) {
            total += J.i(q, "weight");
            if (right(q, chosen(result, q))) got += J.i(q, "weight");
        }
        return total == 0 ? 0 : Math.round(got * 100f / total);
    }

    private List<JsonObject> questions(JsonObject exam, JsonObject result) {
        List<JsonObject> list = new ArrayList<>();
        int sequence = 0;
        for (JsonObject q : J.list(exam, "questions")) {
            List<Integer> chosen = chosen(result, q);
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject a : J.list(q, "answers")) {
                answers.add(J.o("id", J.i(a, "id"), "answerText", J.s(a, "text"), "answerTypeId", 1, "isCorrect", J.b(a, "correct")));
            }
            list.add(J.o("id", J.i(q, "id"), "code", "Q" + J.i(q, "id"), "title", J.s(q, "title"), "questionTypeId", J.i(q, "type"),
                    "answerExplanatory", J.s(q, "explain"), "answers", answers, "learnerAnswers", chosen,
                    "learnerAnswersList", chosen.toString().replaceAll("[\\[\\] ]", ""), "scoreWeight", J.i(q, "weight"),
                    "questionScore", String.valueOf(J.i(q, "weight")), "answerScore", right(q, chosen) ? J.i(q, "weight") : 0,
                    "sequence", ++sequence, "submitted", !chosen.isEmpty(), "time", 0, "difficultyId", 1, "categoryIds", new JsonArray(),
                    "categoryIdsList", "", "createdBy", "", "isAdded", true, "isEnabled", true));
        }
        return list;
    }

    private List<JsonObject> exams(int learner, int activity) {
        item(activity, 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject exam : store.where("exams", x -> J.i(x, "activity") == activity)) {
            List<JsonObject> results = results(exam, learner);
            JsonObject last = results.isEmpty() ? null : results.get(results.size() - 1);
            boolean passed = results.stream().anyMatch(r -> score(exam, r) >= J.i(exam, "pass"));
            list.add(J.o("examId", J.i(exam, "id"), "name", J.s(exam, "title"), "type", J.i(exam, "type"), "startDate", J.s(exam, "start"),
                    "passPercentage", J.i(exam, "pass"), "maxNumberOfAttempts", J.i(exam, "attempts"), "attemptNumber", results.size(),
                    "allowReTake", J.b(exam, "retake"), "isMaxNumberOfAttemptsAllowed", results.size() >= J.i(exam, "attempts"),
                    "isAllowedToResubmit", J.b(exam, "retake") && !passed && results.size() < J.i(exam, "attempts"),
                    "status", results.isEmpty() ? (LmsStore.before(LmsStore.now(), J.s(exam, "start")) ? 0 : 1) : 2,
                    "result", last == null ? 0 : score(exam, last) >= J.i(exam, "pass") ? 1 : 2, "submittedDate", J.get(last, "date")));
        }
        return list;
    }

    private JsonObject examDetails(int learner, JsonObject exam) {
        List<JsonObject> results = results(exam, learner);
        JsonObject last = results.isEmpty() ? null : results.get(results.size() - 1), u = store.user(learner);
        int score = last == null ? 0 : score(exam, last);
        return J.o("score", score, "resultId", last == null ? 0 : score >= J.i(exam, "pass") ? 1 : 2, "completionStatus", last == null ? 1 : 3,
                "isScorePerWeightPerQuestion", true, "manualResult", 0, "manualScore", 0, "questions", questions(exam, last),
                "learnerDetails", J.o("name", LmsStore.name(u), "code", J.s(u, "code"), "department", J.s(u, "dept"),
                        "email", J.s(u, "email"), "jobTitle", J.s(u, "job"), "gender", J.i(u, "gender"), "employeeImg", "",
                        "examStatus", last == null ? 1 : 2, "learnerTypeId", 1, "showUserImage", false, "totalScore", score));
    }

    private JsonObject examForLearner(int me, JsonObject exam) {
        JsonObject item = store.item(J.i(exam, "activity"));
        List<JsonObject> results = results(exam, me);
        JsonObject last = results.isEmpty() ? null : results.get(results.size() - 1);
        boolean passed = results.stream().anyMatch(r -> score(exam, r) >= J.i(exam, "pass"));
        int remaining = Math.max(0, J.i(exam, "attempts") - results.size()), minutes = J.i(exam, "minutes");
        boolean started = !LmsStore.before(LmsStore.now(), J.s(exam, "start"));
        JsonObject testResult = null;
        if (last != null) {
            int right = 0;
            for (JsonObject q : J.list(exam, "questions")) if (right(q, chosen(last, q))) right++;
            testResult = J.o("attemptNumber", J.i(last, "attempt"), "totalScore", score(exam, last),
                    "result", score(exam, last) >= J.i(exam, "pass") ? 1 : 2, "correctAnswers", right,
                    "wrongAnswers", J.list(exam, "questions").size() - right, "time", J.i(last, "seconds"),
                    "allowToRetake", J.b(exam, "retake") && !passed && remaining > 0);
        }
        String title = J.s(exam, "title");
        return J.o("id", J.i(exam, "id"), "examTitle", J.o("en", title, "ar", title, "fr", title, "de", title), "examType", J.i(exam, "type"),
                "introductionMessage", J.s(exam, "intro"), "passedMessage", J.s(exam, "passedMessage"), "failedMessage", J.s(exam, "failedMessage"),
                "passScore", J.i(exam, "pass"), "maxNumberOfAttempts", J.i(exam, "attempts"), "remainingAttempts", remaining,
                "isMaxNumberOfAttemptsAllowed", remaining == 0, "isAllowedToResubmit", J.b(exam, "retake") && !passed && remaining > 0,
                "showStart", started && results.isEmpty(), "showRetake", started && !results.isEmpty() && J.b(exam, "retake") && !passed && remaining > 0,
                "hasExamFinished", last != null, "examTestResult", testResult, "isScoreWeightPerQuestion", true, "isZero", false,
                "isTimeBound", J.i(exam, "timeBound") > 0, "timeBoundType", J.i(exam, "timeBound") > 0 ? J.i(exam, "timeBound") : null,
                "timeBoundDuration", minutes, "timeBoundDurationByQuestion", J.i(exam, "timeBound") == 2 ? minutes : 0,
                "timeBoundDurationInSeconds", minutes * 60, "startDate", J.s(exam, "start"), "instructorId", 0,
                "tableContentDefinitionId", J.s(exam, "unit"), "questions", questions(exam, null),
                "courseDetails", J.o("code", J.s(item, "code"), "courseTitle", J.s(item, "title"), "courseSubTitle", J.s(item, "subTitle"),
                        "courseImg", "", "trainingProviderLogo", "", "trainingProviderName", store.lookup("providers", J.i(item, "provider"))));
    }

    /** Scores a submitted attempt (isZero: the learner left, scoring 0) and records it. */
    private Object saveExam(int me, JsonObject body) {
        JsonObject exam = exam(J.i(body, "id"));
        JsonObject e = store.enrollment(me, J.i(exam, "activity"));
        if (e == null || J.i(e, "status") == 5) return failure("NOT_ENROLLED");
        if (LmsStore.before(LmsStore.now(), J.s(exam, "start"))) return failure("EXAM_NOT_STARTED");
        List<JsonObject> results = results(exam, me);
        if (results.size() >= J.i(exam, "attempts")) return failure("MAX_NUMBER_OF_ATTEMPTS_REACHED");
        if (!results.isEmpty() && (!J.b(exam, "retake") || results.stream().anyMatch(r -> score(exam, r) >= J.i(exam, "pass")))) {
            return failure("RETAKE_NOT_ALLOWED");
        }
        JsonObject answers = new JsonObject();
        if (!J.b(body, "isZero")) {
            for (JsonObject q : J.list(body, "questions")) answers.add(J.s(q, "id"), J.tree(J.ints(q, "learnerAnswers")));
        }
        store.add("examResults", J.o("exam", J.i(exam, "id"), "user", me, "attempt", results.size() + 1, "answers", answers,
                "seconds", J.i(J.obj(body, "examTestResult"), "time"), "date", LmsStore.now()));
        return ok(examForLearner(me, exam));
    }

    // ---- surveys ----

    private JsonObject survey(int id) {
        JsonObject survey = store.byId("surveys", id);
        if (survey == null) throw new Fail(404, "SURVEY_NOT_FOUND");
        return survey;
    }

    private JsonObject answers(JsonObject survey, int learner) {
        return store.first("surveyAnswers", a -> J.i(a, "survey") == J.i(survey, "id") && J.i(a, "user") == learner);
    }

    private List<JsonObject> surveys(int learner, int activity) {
        item(activity, 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject survey : store.where("surveys", s -> J.i(s, "activity") == activity)) {
            JsonObject answered = answers(survey, learner);
            list.add(J.o("surveyId", J.i(survey, "id"), "name", J.s(survey, "title"), "receivedOn", J.s(survey, "start"),
                    "status", answered != null ? 2 : LmsStore.before(LmsStore.now(), J.s(survey, "start")) ? 0 : 1,
                    "submittedDate", J.get(answered, "date")));
        }
        return list;
    }

    private JsonObject surveyDetails(int me, JsonObject survey) {
        JsonObject item = store.item(J.i(survey, "activity")), mine = J.obj(answers(survey, me), "answers");
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : J.list(survey, "questions")) {
            double total = 0;
            int count = 0;
            for (JsonObject a : store.where("surveyAnswers", a -> J.i(a, "survey") == J.i(survey, "id"))) {
                List<Integer> picked = J.ints(J.obj(J.obj(a, "answers"), J.s(q, "id")), "a");
                if (J.i(q, "type") >= 3 && !picked.isEmpty()) {
                    total += picked.get(0);
                    count++;
                }
            }
            JsonObject my = J.obj(mine, J.s(q, "id"));
            questions.add(J.o("id", J.i(q, "id"), "name", J.s(q, "name"), "questionType", J.i(q, "type"), "answers", J.list(q, "answers"),
                    "learnerAnswers", J.ints(my, "a"), "feedback", J.get(my, "f"), "feedbackIsMandatory", J.b(q, "feedbackMandatory"),
                    "minimumRating", J.i(q, "minRating"), "criteriaType", 0, "average", count == 0 ? 0 : total / count));
        }
        return J.o("id", J.i(survey, "id"), "title", J.s(survey, "title"), "introduction", J.s(survey, "intro"),
                "description", J.s(survey, "description"), "learnerUserId", me, "learningActivityId", J.i(item, "id"),
                "learningActivityType", J.i(item, "type"), "instructorId", 0, "questions", questions,
                "courseDetails", J.o("code", J.s(item, "code"), "courseTitle", J.s(item, "title"), "courseSubTitle", J.s(item, "subTitle"),
                        "courseImg", "", "learnerId", me, "learningActivityType", J.i(item, "type"), "trainingProviderLogo", "",
                        "trainingProviderName", store.lookup("providers", J.i(item, "provider"))));
    }

    private Object saveSurvey(int me, JsonObject body) {
        JsonObject survey = survey(J.i(body, "id"));
        if (answers(survey, me) != null) return failure("SURVEY_ALREADY_SUBMITTED");
        JsonObject answers = new JsonObject();
        for (JsonObject q : J.list(survey, "questions")) {
            JsonObject sent = J.list(body, "questions").stream().filter(s -> J.i(s, "id") == J.i(q, "id")).findFirst().orElse(new JsonObject());
            List<Integer> picked = J.ints(sent, "learnerAnswers");
            if (picked.isEmpty()) return failure("SURVEY_QUESTION_NOT_ANSWERED");
            if (J.b(q, "feedbackMandatory") && picked.get(0) < J.i(q, "minRating") && J.s(sent, "feedback").isBlank()) {
                return failure("FEEDBACK_REQUIRED");
            }
            answers.add(J.s(q, "id"), J.o("a", picked, "f", J.get(sent, "feedback")));
        }
        store.add("surveyAnswers", J.o("survey", J.i(survey, "id"), "user", me, "date", LmsStore.now(), "answers", answers));
        return ok(true);
    }

    // ---- attendance and calendar ----

    private JsonObject attendance(int learner, int activity, int session) {
        JsonObject item = item(activity, 0);
        String now = LmsStore.now();
        List<JsonObject> details = new ArrayList<>();
        int attended = 0, total = 0;
        for (JsonObject s : J.list(item, "sessions")) {
            JsonObject a = store.attendance(learner, J.i(s, "id"));
            boolean in = !J.s(a, "in").isEmpty(), out = !J.s(a, "out").isEmpty();
            total++;
            if (out) attended++;
            if (session > 0 && J.i(s, "id") != session) continue;
            int status = out ? 1 : in ? 4 : LmsStore.before(J.s(s, "end"), now) ? 2 : 3;
            details.add(J.o("sessionID", J.i(s, "id"), "sessionTitle", J.s(s, "title"), "sessionDate", J.s(s, "start"),
                    "sessionStartTime", J.s(s, "start"), "sessionEndTime", J.s(s, "end"), "attendanceStartTime", J.s(a, "in"),
                    "attendanceEndTime", J.s(a, "out"), "attendancePercentage", out ? 100 : 0, "attendanceTypeID", 1,
                    "sessionAttendanceStatusID", status, "sessionAttendanceStatus", List.of("Attended", "Absent", "Upcoming", "Checked in").get(status - 1),
                    "learnerUserID", learner, "learningActivityID", activity, "learnerAttendanceID", J.i(s, "id") * 1000 + learner,
                    "learnerAttendanceSessionID", J.i(s, "id"), "learnerTypeId", 1, "businessGroupId", 1, "organizationID", 1,
                    "isDeleted", false, "attendedOption", "", "attendedOptionID", "", "absentOption", "", "absentOptionID", "",
                    "attachmentGUID", "", "excuseAttachmentURL", "", "excuseFileName", "", "excuseReason", "",
                    "createdBy", "", "createdOn", "", "modifiedBy", "", "modifiedOn", ""));
        }
        return J.o("attendancePercentage", total == 0 ? 0 : attended * 100 / total, "details", details);
    }

    /** Punch in, punch out or mark attended for one of today's sessions; the last punch-out completes the course. */
    private Object punch(int me, JsonObject body) {
        int activity = J.i(body, "learningActivityID"), sessionId = J.i(body, "sessionID"), action = J.i(body, "punchTypeID");
        JsonObject item = item(activity, 0), e = store.enrollment(me, activity);
        JsonObject s = J.list(item, "sessions").stream().filter(x -> J.i(x, "id") == sessionId).findFirst().orElse(null);
        if (s == null) throw new Fail(404, "SESSION_NOT_FOUND");
        if (e == null || (J.i(e, "status") != 1 && J.i(e, "status") != 2)) return failure("NOT_ENROLLED");
        if (!LmsStore.time(J.s(s, "start")).toLocalDate().equals(LocalDate.now())) return failure("SESSION_IS_NOT_TODAY");
        JsonObject a = store.attendance(me, sessionId);
        if (a == null) {
            a = J.o("user", me, "session", sessionId);
            store.add("attendance", a);
        }
        if (action == 1) {
            if (!J.s(a, "in").isEmpty()) return failure("ALREADY_PUNCHED_IN");
            a.addProperty("in", LmsStore.now());
        } else if (action == 2) {
            if (J.s(a, "in").isEmpty() || !J.s(a, "out").isEmpty()) return failure("NOT_PUNCHED_IN");
            a.addProperty("out", LmsStore.now());
        } else if (action == 3) {
            a.addProperty("in", J.s(s, "start"));
            a.addProperty("out", J.s(s, "end"));
        } else {
            return failure("UNKNOWN_PUNCH_TYPE");
        }
        if (J.i(e, "status") == 1) e.addProperty("status", 2);
        if (store.progress(e) >= 100) store.complete(e);
        return ok(List.of(attendance(me, activity, 0)));
    }

    private JsonObject calendar(int learner, String selectedDate) {
        YearMonth month;
        try {
            month = YearMonth.from(LmsStore.time(selectedDate));
        } catch (RuntimeException e) {
            try {
                month = YearMonth.from(LocalDateTime.parse(selectedDate.substring(0, 19)));
            } catch (RuntimeException e2) {
                throw new Fail(400, "INVALID_SELECTED_DATE");
            }
        }
        ZoneId zone = ZoneId.systemDefault();
        String from = LmsStore.WIRE.format(month.atDay(1).atStartOfDay(zone)), to = LmsStore.WIRE.format(month.plusMonths(1).atDay(1).atStartOfDay(zone));
        List<JsonObject> courses = new ArrayList<>(), exams = new ArrayList<>(), surveys = new ArrayList<>();
        for (JsonObject e : store.enrollmentsOf(learner)) {
            if (J.i(e, "status") == 5) continue;
            JsonObject item = store.item(J.i(e, "activity"));
            String start = J.s(item, "start").isEmpty() ? J.s(e, "enrolled") : J.s(item, "start");
            String end = J.s(item, "end").isEmpty() ? J.s(e, "due") : J.s(item, "end");
            Object[] course = {"learningActivityId", J.i(item, "id"), "catalougeName", store.lookup("providers", J.i(item, "provider")),
                    "courseCode", J.s(item, "code"), "courseTitle", J.s(item, "title")};
            if (LmsStore.before(start, to) && !LmsStore.before(end, from)) {
                courses.add(J.o(course).deepCopy());
                JsonObject last = courses.get(courses.size() - 1);
                for (Map.Entry<String, JsonElement> f : J.o("displayName", J.s(item, "title"), "startDate", start, "endDate", end,
                        "courseTypeId", J.i(item, "courseType"), "learningActivityTypeId", J.i(item, "type"),
                        "learningActivityType", store.lookup("types", J.i(item, "type"))).entrySet()) last.add(f.getKey(), f.getValue());
            }
            for (JsonObject x : store.where("exams", x -> J.i(x, "activity") == J.i(item, "id"))) {
                if (!LmsStore.before(J.s(x, "start"), from) && LmsStore.before(J.s(x, "start"), to)) {
                    JsonObject event = J.o(course);
                    for (Map.Entry<String, JsonElement> f : J.o("examId", J.i(x, "id"), "examTitle", J.s(x, "title"), "startDate", J.s(x, "start"),
                            "courseType", store.lookup("types", J.i(item, "type"))).entrySet()) event.add(f.getKey(), f.getValue());
                    exams.add(event);
                }
            }
            for (JsonObject s : store.where("surveys", s -> J.i(s, "activity") == J.i(item, "id"))) {
                if (!LmsStore.before(J.s(s, "start"), from) && LmsStore.before(J.s(s, "start"), to)) {
                    JsonObject event = J.o(course);
                    for (Map.Entry<String, JsonElement> f : J.o("surveyId", J.i(s, "id"), "surveyTitle", J.s(s, "title"), "startDate", J.s(s, "start"),
                            "courseType", store.lookup("types", J.i(item, "type")), "surveyStatus", answers(s, learner) != null ? 2
                                    : LmsStore.before(LmsStore.now(), J.s(s, "start")) ? 0 : 1).entrySet()) event.add(f.getKey(), f.getValue());
                    surveys.add(event);
                }
            }
        }
        return J.o("enrollmentCalendarDetails", courses, "examCalendarDetails", exams, "surveyCalendarDetails", surveys);
    }

    // ---- dashboard ----

    private JsonObject dashboard(int learner, boolean subordinates, int viewAsOf) {
        List<Integer> people = new ArrayList<>(List.of(learner));
        if (subordinates) for (JsonObject u : store.team(learner, false)) people.add(J.i(u, "id"));
        List<JsonObject> enrollments = new ArrayList<>();
        for (int id : people) enrollments.addAll(inYear(id, viewAsOf));
        List<JsonObject> done = completed(enrollments);
        List<JsonObject> requests = store.where("requests", r -> J.ints(r, "learners").stream().anyMatch(people::contains)
                && (viewAsOf <= 2 || LmsStore.year(J.s(r, "submitted")) == viewAsOf));
        List<JsonObject> statuses = new ArrayList<>();
        for (int status = 1; status <= 3; status++) {
            int s = status;
            statuses.add(J.o("requestStatusId", s, "requestStatusName", store.lookup("requestStatuses", s),
                    "requestsNo", (int) requests.stream().filter(r -> LmsStore.status(r) == s).count()));
        }
        return J.o("creditHours", sum(done, "credit"), "totalHours", sum(done, "hours"), "totalCourses", done.size(),
                "learnerCollectedPoints", points(done),
                "learningActivitySummary", J.o("learningActivitiesStatus", statusCounts(enrollments, "count"), "totalCount", enrollments.size()),
                "learningRequestSummary", J.o("requestsStatuses", statuses, "totalCount", requests.size()));
    }

    // ---- requests ----

    private boolean involved(int me, JsonObject r) {
        if (J.i(r, "initiator") == me || J.ints(r, "learners").contains(me) || inTeam(me, J.i(r, "initiator"))) return true;
        for (JsonObject step : J.list(r, "steps")) if (J.i(step, "approver") == me) return true;
        return false;
    }

    private JsonObject visibleRequest(int me, int id, int type) {
        JsonObject r = store.request(id);
        if (r == null || (type > 0 && J.i(r, "type") != type)) throw new Fail(404, "REQUEST_NOT_FOUND");
        if (!involved(me, r)) throw new Fail(403, "NOT_YOUR_REQUEST");
        return r;
    }

    /** The caller's own requests (source 1) or, for a manager (source 2), those of the team or initiated as manager. */
    private List<JsonObject> visible(int me, int source) {
        return store.where("requests", r -> source == 2
                ? (J.i(r, "initiator") == me && J.i(r, "source") == 2) || inTeam(me, J.i(r, "initiator"))
                : J.i(r, "initiator") == me || J.ints(r, "learners").contains(me));
    }

    private String objectName(JsonObject r) {
        return J.i(r, "activity") > 0 ? J.s(store.item(J.i(r, "activity")), "title") : J.s(r, "title");
    }

    private int provider(JsonObject r) {
        return J.i(r, "activity") > 0 ? J.i(store.item(J.i(r, "activity")), "provider") : J.i(r, "provider");
    }

    private List<JsonObject> requestRefiners(int me, int refinerType) {
        List<JsonObject> mine = visible(me, refinerType == 2 ? 2 : 1), list = new ArrayList<>();
        for (int status = 1; status <= 3; status++) {
            int s = status;
            list.add(J.o("key", String.valueOf(s), "name", store.lookup("requestStatuses", s), "resourceKey", store.lookup("requestStatuses", s),
                    "count", (int) mine.stream().filter(r -> LmsStore.status(r) == s).count()));
        }
        return list;
    }

    private List<JsonObject> requests(int me, int source, JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : visible(me, source)) {
            if ((J.i(b, "internalTrainingProviderID") > 0 && provider(r) != J.i(b, "internalTrainingProviderID"))
                    || (J.i(b, "learningRequestTypeID") > 0 && J.i(r, "type") != J.i(b, "learningRequestTypeID"))
                    || (J.i(b, "learningRequestStatusID") > 0 && LmsStore.status(r) != J.i(b, "learningRequestStatusID"))
                    || !matches(J.s(b, "searchParam"), objectName(r), LmsStore.name(store.user(J.i(r, "initiator"))))) continue;
            list.add(J.o("learningRequestID", J.i(r, "id"), "learningRequestTypeID", J.i(r, "type"),
                    "requestType", store.lookup("requestTypes", J.i(r, "type")), "learningObject", objectName(r),
                    "catalogueName", store.lookup("providers", provider(r)), "submittedOn", J.s(r, "submitted")));
        }
        list.sort(Comparator.comparing((JsonObject r) -> LmsStore.time(J.s(r, "submittedOn"))).reversed());
        return list;
    }

    private JsonObject requestDetails(int me, JsonObject r) {
        JsonObject item = J.i(r, "activity") > 0 ? store.item(J.i(r, "activity")) : new JsonObject();
        int status = LmsStore.status(r), priority = Math.max(1, J.i(r, "priority"));
        List<String> pendingAt = new ArrayList<>();
        String since = J.s(r, "submitted");
        for (JsonObject step : J.list(r, "steps")) {
            if (J.i(step, "status") == 1) pendingAt.add(LmsStore.name(store.user(J.i(step, "approver"))));
            else if (!J.s(step, "date").isEmpty()) since = J.s(step, "date");
        }
        String title = objectName(r);
        return J.o("learningRequestID", J.i(r, "id"), "learningActivityTypeId", J.i(r, "type"),
                "learningActivityTypeName", store.lookup("requestTypes", J.i(r, "type")), "learningObjectName", title,
                "learningObjectType", J.i(r, "activity") > 0 ? store.lookup("types", J.i(item, "type")) : store.lookup("requestTypes", 2),
                "courseTitle", J.o("en", title, "ar", title, "fr", title, "de", title), "courseCode", J.s(item, "code"),
                "aboutCourse", J.s(item, "about"), "coverURL", "", "catalogueName", store.lookup("providers", provider(r)),
                "learnerUserId", J.ints(r, "learners").isEmpty() ? 0 : J.ints(r, "learners").get(0),
                "learningRequestStatusId", status, "learningRequestStatuses", status,
                "reasonCategoryName", store.lookup("reasons", J.i(r, "reasonCategory")), "reasonText", J.s(r, "reason"),
                "remarks", J.s(r, "remarks"), "priorityName", store.lookup("priorities", priority),
                "tags", List.of(J.o("name", "Priority", "value", store.lookup("priorities", priority)),
                        J.o("name", "Source", "value", store.lookup("sources", J.i(r, "source")))),
                "courseLanguageId", J.i(r, "language") > 0 ? J.i(r, "language") : J.i(item, "language"),
                "courseLanguageName", store.lookup("languages", J.i(r, "language") > 0 ? J.i(r, "language") : J.i(item, "language")),
                "courseLevelId", J.i(item, "level"), "courseLevelName", store.lookup("levels", J.i(item, "level")),
                "courseNatureId", 0, "courseNatureName", J.s(item, "nature"), "equivalentCourseFamilyId", 0,
                "equivalentCourseFamilyName", J.s(item, "family"), "courseCost", 0, "currencyId", 1, "currencyName", "AED",
                "creditHours", J.d(item, "credit"), "trainingHours", J.d(item, "hours"), "pointTypeName", J.s(item, "pointType"),
                "pointTypesId", 1, "pointsCount", J.d(item, "points"), "startDate", J.get(item, "start"), "endDate", J.get(item, "end"),
                "submittedOn", J.s(r, "submitted"), "expectedDate", J.get(r, "expected"), "pendingSince", since,
                "pendingAt", String.join(", ", pendingAt), "timeName", store.lookup("times", J.i(r, "time")),
                "locationName", store.lookup("locations", J.i(r, "location")),
                "externalTrainingProviderName", store.lookup("externalProviders", J.i(r, "extProvider") > 0 ? J.i(r, "extProvider") : J.i(item, "externalProvider")),
                "attachments", attachments(J.array(r, "attachments")), "isSubscribedToNotifications", J.ints(r, "subscribers").contains(me),
                "workflowInstanceId", J.i(r, "id"), "needPopover", false, "needToTranslate", false);
    }

    private List<JsonObject> requestLearners(JsonObject r) {
        List<JsonObject> list = new ArrayList<>();
        int status = LmsStore.status(r);
        for (int id : J.ints(r, "learners")) {
            JsonObject u = store.user(id), options = options(r, id);
            list.add(J.o("learnerUserId", id, "learnerCode", J.s(u, "code"), "learnerName", LmsStore.name(u),
                    "learnerCodeWithName", J.s(u, "code") + " - " + LmsStore.name(u), "department", J.s(u, "dept"),
                    "position", J.s(u, "job"), "learnerTypeID", 1, "isExternal", false, "isPledgeEnabledForLearner", false,
                    "isMandatory", J.b(options, "mandatory"), "priorityName", store.lookup("priorities", Math.max(1, J.i(options, "priority"))),
                    "requestStatusID", status, "requestStatusName", store.lookup("requestStatuses", status), "documentURL", ""));
        }
        list.sort(Comparator.comparing(l -> J.s(l, "learnerName")));
        return list;
    }

    /** The request's trail: submission, each decision, consultations and notes, oldest first. */
    private List<JsonObject> history(JsonObject r) {
        List<JsonObject> trail = new ArrayList<>();
        trail.add(entry(r, 1, "Submitted", J.i(r, "initiator"), 0, J.s(r, "submitted"), J.s(r, "reason")));
        for (JsonObject step : J.list(r, "steps")) {
            if (J.b(step, "consult")) {
                trail.add(entry(r, 5, "Consulted", J.i(step, "from"), J.i(step, "approver"), J.s(step, "asked"), J.s(step, "question")));
                if (J.i(step, "status") == 2) trail.add(entry(r, 6, "Replied", J.i(step, "approver"), J.i(step, "from"), J.s(step, "date"), J.s(step, "notes")));
            } else if (J.i(step, "status") > 1) {
                trail.add(entry(r, J.i(step, "status"), store.lookup("requestStatuses", J.i(step, "status")), J.i(step, "approver"),
                        J.i(step, "to"), J.s(step, "date"), J.s(step, "notes")));
            }
        }
        for (JsonObject note : store.where("notes", n -> J.i(n, "request") == J.i(r, "id"))) {
            trail.add(entry(r, 7, "Note", J.i(note, "by"), 0, J.s(note, "date"), J.s(note, "body")));
        }
        trail.sort(Comparator.comparing(t -> LmsStore.time(J.s(t, "date"))));
        int n = 0;
        for (JsonObject t : trail) t.addProperty("requestNotesTrailID", J.i(r, "id") * 100 + ++n);
        return trail;
    }

    private JsonObject entry(JsonObject r, int action, String actionValue, int by, int to, String date, String body) {
        JsonObject u = store.user(by), target = store.user(to);
        return J.o("action", action, "actionValue", actionValue, "title", " by " + LmsStore.name(u) + (target == null ? "" : " to " + LmsStore.name(target)),
                "employeeKey", by, "employeeName", LmsStore.name(u), "toEmployeeID", to, "toEmployeeName", LmsStore.name(target),
                "date", date.isEmpty() ? J.s(r, "submitted") : date, "noteBody", body, "notified", J.ints(r, "subscribers").size() > 0,
                "referanceID", J.i(r, "id"), "referanceTypeID", 2, "organizationID", 1, "imageUrl", "", "showUserImage", false);
    }

    private Object addNote(int me, JsonObject body) {
        JsonObject r = visibleRequest(me, J.i(body, "ReferanceID"), 0);
        if (J.s(body, "Note").isBlank()) return failure("NOTE_REQUIRED");
        store.add("notes", J.o("request", J.i(r, "id"), "by", me, "date", LmsStore.now(), "body", J.s(body, "Note")));
        return ok("NOTE_ADDED");
    }

    private Object subscribe(int me, JsonObject body) {
        JsonObject r = visibleRequest(me, J.i(body, "referenceID"), 0);
        JsonArray subscribers = J.array(r, "subscribers");
        subscribers.remove(J.p(me));
        if (J.b(body, "isSubscribed")) subscribers.add(me);
        return ok(true);
    }

    private Object newCourseRequest(int me, int source, JsonObject b) {
        List<String> errors = new ArrayList<>();
        if (J.s(b, "requestTitle").isBlank()) errors.add("COURSE_TITLE_REQUIRED");
        if (J.s(b, "learningRequestReason").isBlank() || J.i(b, "enrollmentReasonCategoryID") <= 0) errors.add("REASON_REQUIRED");
        if (J.i(b, "priorityID") <= 0) errors.add("PRIORITY_REQUIRED");
        List<Integer> learners = new ArrayList<>();
        JsonObject options = new JsonObject();
        for (JsonObject l : J.list(b, "learners")) {
            int id = J.i(l, "userID") != 0 ? J.i(l, "userID") : J.i(l, "userKey");
            if (!inTeam(me, id)) throw new Fail(403, "NOT_IN_YOUR_TEAM");
            learners.add(id);
            options.add(String.valueOf(id), J.o("priority", J.i(l, "priorityID"), "mandatory", J.b(l, "isMandatory")));
        }
        if (source == 2 && learners.isEmpty()) errors.add("LEARNERS_REQUIRED");
        if (source != 2) learners = List.of(me);
        List<String> files = new ArrayList<>();
        for (JsonObject a : J.list(b, "attachments")) {
            if (store.attachment(J.s(a, "attachmentGuid")) == null) errors.add("ATTACHMENT_NOT_FOUND");
            files.add(J.s(a, "attachmentGuid"));
        }
        String expected = J.s(b, "expectedDate");
        try {
            if (!expected.isEmpty()) expected = LmsStore.WIRE.format(LocalDateTime.parse(expected.substring(0, 19)).atZone(ZoneId.systemDefault()));
        } catch (RuntimeException e) {
            errors.add("INVALID_EXPECTED_DATE");
        }
        if (!errors.isEmpty()) return failure(errors.toArray(new String[0]));
        JsonObject r = newRequest(2, Math.max(1, source), me, learners, "activity", 0, "title", J.s(b, "requestTitle"),
                "provider", J.i(b, "internalTrainingProviderID"), "extProvider", J.i(b, "externalTrainingProviderId"),
                "language", J.i(b, "languageID"), "location", J.i(b, "countryId"), "time", J.i(b, "time"), "expected", expected,
                "reasonCategory", J.i(b, "enrollmentReasonCategoryID"), "reason", J.s(b, "learningRequestReason"),
                "remarks", J.s(b, "learningRequestRemarks"), "priority", J.i(b, "priorityID"), "attachments", files, "options", options);
        return ok(String.valueOf(J.i(r, "id")));
    }

    // ---- approvals ----

    private List<JsonObject[]> mySteps(int me) {
        List<JsonObject[]> steps = new ArrayList<>();
        for (JsonObject r : store.all("requests")) {
            for (JsonObject step : J.list(r, "steps")) if (J.i(step, "approver") == me) steps.add(new JsonObject[]{r, step});
        }
        return steps;
    }

    private List<JsonObject> approvalRefiners(int me) {
        List<JsonObject> list = new ArrayList<>();
        for (int status = 1; status <= 4; status++) {
            List<JsonObject> instances = new ArrayList<>();
            List<String> keys = new ArrayList<>();
            for (JsonObject[] rs : mySteps(me)) {
                if (J.i(rs[1], "status") != status) continue;
                instances.add(J.o("workflowInstancesKey", J.s(rs[1], "wf"), "isConsultationRequest", J.b(rs[1], "consult"),
                        "isFinalState", J.b(rs[1], "final")));
                keys.add(J.s(rs[1], "wf"));
            }
            list.add(J.o("key", status, "name", store.lookup("requestStatuses", status), "resourceKey", store.lookup("requestStatuses", status),
                    "count", keys.size(), "workflowInstances", instances, "workflowInstancesKeys", keys));
        }
        return list;
    }

    private JsonObject approvalsInit(int me) {
        Map<Integer, String> objects = new LinkedHashMap<>();
        for (JsonObject[] rs : mySteps(me)) if (J.i(rs[0], "activity") > 0) objects.put(J.i(rs[0], "activity"), objectName(rs[0]));
        List<JsonObject> learningObjects = new ArrayList<>();
        objects.forEach((key, name) -> learningObjects.add(J.o("key", key, "name", name)));
        return J.o("learningRequestTypes", store.lookups("requestTypes"), "learningRequestSource", store.lookups("sources"),
                "learningObjects", learningObjects, "catalogues", store.lookups("providers"));
    }

    private List<JsonObject> approvals(int me, JsonObject b) {
        List<String> keys = new ArrayList<>();
        for (JsonElement key : J.array(b, "workflowInstancesKeys")) keys.add(key.getAsString());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject[] rs : mySteps(me)) {
            JsonObject r = rs[0], initiator = store.user(J.i(r, "initiator"));
            if (!keys.contains(J.s(rs[1], "wf"))
                    || (J.i(b, "catalogueID") > 0 && provider(r) != J.i(b, "catalogueID"))
                    || (J.i(b, "LearningObjectID") > 0 && J.i(r, "activity") != J.i(b, "LearningObjectID"))
                    || (J.i(b, "requestTypeID") > 0 && J.i(r, "type") != J.i(b, "requestTypeID"))
                    || (J.i(b, "sourceID") > 0 && J.i(r, "source") != J.i(b, "sourceID"))
                    || !matches(J.s(b, "searchParam"), objectName(r), LmsStore.name(initiator), J.s(initiator, "code"))) continue;
            list.add(J.o("learningRequestID", J.i(r, "id"), "learningRequestTypeID", J.i(r, "type"), "workflowInstanceID", J.s(rs[1], "wf"),
                    "learningActivityID", J.i(r, "activity"), "learningObjectName", objectName(r),
                    "catalogueName", store.lookup("providers", provider(r)), "sourceID", J.i(r, "source"),
                    "sourceName", store.lookup("sources", J.i(r, "source")), "workflowLearningRequestSourceID", J.i(r, "source"),
                    "initiatorUserId", J.i(initiator, "id"), "employeeName", LmsStore.name(initiator), "employeeCode", J.s(initiator, "code"),
                    "jobTitle", J.s(initiator, "job"), "department", J.s(initiator, "dept"), "businessGroupName", J.s(initiator, "group"),
                    "email", J.s(initiator, "email"), "mobile", J.s(initiator, "mobile"),
                    "manager", LmsStore.name(store.user(J.i(initiator, "manager"))), "submittedOn", J.s(r, "submitted")));
        }
        list.sort(Comparator.comparing((JsonObject a) -> LmsStore.time(J.s(a, "submittedOn"))).reversed());
        return list;
    }

    /** The caller's pending workflow step with this key, and its request. */
    private JsonObject[] pendingStep(int me, String workflowInstanceId) {
        JsonObject[] rs = store.step(workflowInstanceId);
        if (rs == null) throw new Fail(404, "WORKFLOW_INSTANCE_NOT_FOUND");
        if (J.i(rs[1], "approver") != me) throw new Fail(403, "NOT_YOUR_APPROVAL");
        if (J.i(rs[1], "status") != 1) throw new Fail(409, "ACTION_ALREADY_TAKEN");
        return rs;
    }

    private static void decide(JsonObject step, int status, String notes) {
        step.addProperty("status", status);
        step.addProperty("date", LmsStore.now());
        step.addProperty("notes", notes);
    }

    /** Applies an approved request: enrollments made, or withdrawals done. */
    private void fulfil(JsonObject r, List<Integer> learners) {
        JsonObject item = store.item(J.i(r, "activity"));
        for (int learner : learners) {
            if (J.i(r, "type") == 1) enroll(learner, item, options(r, learner), J.i(r, "source"));
            JsonObject e = store.enrollment(learner, J.i(r, "activity"));
            if (J.i(r, "type") == 3 && e != null) withdraw(e, J.s(r, "reason"));
        }
    }

    private Object submitAction(int me, JsonObject b) {
        JsonObject[] rs = pendingStep(me, J.s(b, "workflowInstanceId"));
        JsonObject r = rs[0], step = rs[1];
        int action = J.i(b, "action"), employee = J.i(b, "employeeKey");
        String notes = J.s(b, "notes");
        JsonArray steps = J.array(r, "steps");
        String nextKey = "WF-" + J.i(r, "id") + "-" + (steps.size() + 1);
        if (J.b(step, "consult") != (action == 5)) return failure("ACTION_NOT_ALLOWED");
        switch (action) {
            case 1:
                decide(step, 2, notes);
                int manager = J.i(store.user(me), "manager");
                if (!J.b(step, "final") && manager > 0) {
                    steps.add(J.o("wf", nextKey, "approver", manager, "status", 1, "final", true));
                } else if (LmsStore.status(r) == 2) {
                    fulfil(r, J.ints(r, "learners"));
                }
                break;
            case 2:
                if (notes.isBlank()) return failure("NOTES_REQUIRED");
                decide(step, 3, notes);
                break;
            case 3:
            case 4:
                if (store.user(employee) == null || employee == me) return failure("EMPLOYEE_REQUIRED");
                if (action == 3) {
                    decide(step, 4, notes);
                    step.addProperty("to", employee);
                    steps.add(J.o("wf", nextKey, "approver", employee, "status", 1, "final", J.b(step, "final")));
                } else {
                    steps.add(J.o("wf", nextKey, "approver", employee, "status", 1, "final", false, "consult", true, "from", me,
                            "question", notes, "asked", LmsStore.now()));
                }
                break;
            case 5:
                decide(step, 2, notes);
                break;
            default:
                return failure("UNKNOWN_ACTION");
        }
        return ok(new JsonObject());
    }

    private JsonObject finalApprovalValidation(int me, JsonObject b) {
        JsonObject[] rs = pendingStep(me, J.s(b, "workflowInstanceID"));
        JsonObject r = rs[0];
        JsonObject v = validation(store.item(J.i(r, "activity")), J.ints(r, "learners"), J.i(r, "id"));
        v.addProperty("workflowInstanceID", J.s(rs[1], "wf"));
        List<JsonObject> learners = new ArrayList<>();
        for (int id : J.ints(r, "learners")) learners.add(profile(store.user(id), options(r, id)));
        return J.o("validateLearnersReponse", v, "enrollmentValidationModel", J.o("learningActivityID", J.i(r, "activity"),
                "workflowInstanceID", J.s(rs[1], "wf"), "enrollLearnersReason", J.s(r, "reason"), "enrollLearnersRemark", J.s(r, "remarks"),
                "enrollmentReasonCategoryID", J.i(r, "reasonCategory"), "enrollmentSourceId", J.i(r, "source"), "enrollmentViewType", 3,
                "isManagerFinalApproval", true, "isOverrideWarningChecked", false, "reValidateLearnersOnDelete", false, "sessionId", "",
                "learnersToEnrollUsers", learners));
    }

    private Object approveLearners(int me, JsonObject b) {
        JsonObject[] rs = pendingStep(me, J.s(b, "workflowInstanceID"));
        JsonObject r = rs[0];
        List<Integer> chosen = new ArrayList<>();
        for (JsonObject l : J.list(b, "learnersToEnrollUsers")) {
            int id = J.i(l, "userID") != 0 ? J.i(l, "userID") : J.i(l, "userKey");
            if (!J.ints(r, "learners").contains(id)) return failure("LEARNER_NOT_IN_REQUEST");
            chosen.add(id);
        }
        JsonObject v = validation(store.item(J.i(r, "activity")), chosen, J.i(r, "id"));
        List<Integer> accepted = accepted(v, J.b(b, "isOverrideWarningChecked"));
        if (accepted.isEmpty()) return ok(enrollmentResult(v, accepted, "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED", 3));
        decide(rs[1], 2, J.s(b, "enrollLearnersRemark"));
        fulfil(r, accepted);
        return ok(enrollmentResult(v, accepted, "LEARNER_HAVE_BEEN_ENROLLED", 1));
    }

    private Object approveSelfEnrollment(int me, JsonObject b) {
        JsonObject[] rs = pendingStep(me, J.s(b, "workflowInstanceID"));
        JsonObject r = rs[0];
        JsonObject v = validation(store.item(J.i(r, "activity")), List.of(J.i(r, "initiator")), J.i(r, "id"));
        if (accepted(v, true).isEmpty()) return failure(messages(v));
        decide(rs[1], 2, "");
        fulfil(r, List.of(J.i(r, "initiator")));
        return ok("LEARNER_HAVE_BEEN_ENROLLED");
    }

    // ---- files ----

    private String url(JsonObject attachment) {
        return server.url() + "/api/Attachments/GetAttachment?attachmentId=" + J.s(attachment, "id");
    }

    private JsonObject attachment(String id) {
        JsonObject a = store.attachment(id);
        if (a == null) throw new Fail(404, "ATTACHMENT_NOT_FOUND");
        return a;
    }

    private static byte[] bytes(JsonObject a) {
        return J.has(a, "base64") ? Base64.getDecoder().decode(J.s(a, "base64")) : J.s(a, "text").getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject attachmentJson(JsonObject a) {
        return J.o("attachmentID", J.s(a, "id"), "attachmentGuid", J.s(a, "id"), "attachmentName", J.s(a, "name"),
                "attachmentMimeType", J.s(a, "mime"), "attachmentTypeID", J.i(a, "type"),
                "attachmentTypeName", store.lookup("attachmentTypes", J.i(a, "type")), "attachmentReferenceTypeId", J.i(a, "ref"),
                "attachmentURL", url(a), "createdOn", J.s(a, "created"));
    }

    private List<JsonObject> attachments(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject a = store.attachment(id.getAsString());
            if (a != null) list.add(attachmentJson(a));
        }
        return list;
    }

    private Reply download(String id) {
        JsonObject a = attachment(id);
        return new Reply(200, J.s(a, "mime"), bytes(a));
    }

    /** A multipart upload (typeId, attachmentReferenceType, file) stored as a new attachment. */
    private Object upload(Call c) {
        Map<String, String[]> parts = multipart(c);
        String[] file = parts.get("file");
        if (file == null || file[1].isEmpty()) throw new Fail(400, "FILE_REQUIRED");
        String name = file[1], extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        List<String> allowed = new ArrayList<>();
        for (JsonElement e : J.array(store.seed, "uploadExtensions")) allowed.add(e.getAsString());
        if (!allowed.contains(extension)) return failure("NOT_VALID_EXTENSION");
        String id = LmsServer.newSecret().substring(0, 8) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        store.add("attachments", J.o("id", id, "name", name, "mime", file[2].isEmpty() ? "application/octet-stream" : file[2],
                "type", parse(parts.getOrDefault("typeId", new String[]{"0"})[0]), "ref", parse(parts.getOrDefault("attachmentReferenceType", new String[]{"0"})[0]),
                "created", LmsStore.now(), "base64", file[0]));
        return ok(J.o("result", id));
    }

    /** The parts of a multipart/form-data body by name: {value or base64 file content, file name, content type}. */
    private static Map<String, String[]> multipart(Call c) {
        int at = c.contentType.indexOf("boundary=");
        if (!c.contentType.startsWith("multipart/") || at < 0) throw new Fail(400, "MULTIPART_EXPECTED");
        byte[] delimiter = ("--" + c.contentType.substring(at + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String[]> parts = new HashMap<>();
        int start = indexOf(c.body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(c.body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(c.body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(c.body, headersEnd + 4, next - 2);
            String name = header(headers, "name"), fileName = header(headers, "filename");
            String type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            parts.put(name, fileName == null ? new String[]{new String(content, StandardCharsets.UTF_8), "", ""}
                    : new String[]{Base64.getEncoder().encodeToString(content), fileName, type.equals(headers) ? "" : type.trim()});
            start = next;
        }
        return parts;
    }

    private static String header(String headers, String attribute) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + attribute + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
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
