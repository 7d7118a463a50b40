// Stands in for the app's back end and sign-in service (test scope, loopback only): a small HTTP
// server on 127.0.0.1 that answers every path of the app's Retrofit interfaces (OlaApiService,
// AuthApi, LoginApi, TokenApi, WorkOrderApi), the sign-in service's authorize and token endpoints,
// and the pages the app loads. One server is every base address of the app: its app, auth and
// assessment URLs and the work-order base URI of the V4 contact it serves all point at baseUrl().
// Its state lives in memory, seeded from backend-seed.json.
//
//     BackendServer server = BackendServer.start();   // a free loopback port
//     String base = server.baseUrl();                  // "http://127.0.0.1:PORT/"
//     ...
//     server.stop();
package stand.backend;

import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;
import com.elsavo.sdk.common.models.experience.response.NewUsersList;
import com.elsavo.sdk.common.models.experience.response.TenantDirectory;
import com.elsavo.sdk.common.models.experience.response.wodetails.ServiceRequestDetail;
import com.elsavo.sdk.common.models.onescreen.request.SubscriptionParams;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.EntryPerson;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost;
import com.elsavo.sdk.common.models.v4.request.V4TokenRefreshRequest;
import com.elsavo.sdk.common.models.v4.response.V4Token;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The seed on the test class path (pom.xml copies it from stubs/host). */
    static final String SEED_RESOURCE = "stand/backend/backend-seed.json";
    /** The same file read from the working tree, when the class path lacks it. */
    static final String SEED_FILE = "stubs/host/stand/backend/backend-seed.json";

    private interface Handler {
        Call.Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final String token;
        final Handler handler;

        Route(String method, Pattern pattern, String token, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.token = token;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Backend backend;
    private final Pages pages;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean down;

    /** Starts the server on a free loopback port. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts the server on the given loopback port (0: a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("The back-end stand-in could not start", e);
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = http.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + bound + "/";
        backend = new Backend(Call.GSON.fromJson(seedText(baseUrl.substring(0, baseUrl.length() - 1)), Backend.Seed.class));
        pages = new Pages(backend);
        registerRoutes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** "http://127.0.0.1:PORT/": the app URL, auth URL, assessment base and work-order base all point here. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- the seed

    private static String seedText(String base) throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) {
                text = new String(Call.readAll(in), StandardCharsets.UTF_8);
            } else {
                Path file = Paths.get(System.getProperty("user.dir"), SEED_FILE);
                if (!Files.exists(file)) throw new IOException("No " + SEED_RESOURCE + " on the class path and no " + file);
                text = Files.readString(file);
            }
        }
        text = text.replace("{base}", base);
        Matcher m = Pattern.compile("\\{day([+-]\\d+)? (\\d{1,2}:\\d{2})\\}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(out, day.atTime(LocalTime.parse(m.group(2).length() == 4 ? "0" + m.group(2) : m.group(2))).format(Backend.LOCAL));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---------------------------------------------------------------- routes

    /**
     * A route's path may sit under any path prefix (a base URL with a path, or the app's
     * "null"-prefixed page addresses); {} is one path segment.
     */
    private void route(String method, String path, String token, Handler handler) {
        String regex = Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile("^.*?" + regex + "$"), token, handler));
    }

    private void registerRoutes() {
        Backend b = backend;
        WorkOrders wo = backend.workOrders;
        String v1 = SignIn.V1, v4 = SignIn.V4;

        // sign-in service
        route("GET", "/connect/authorize", null, b.signIn::authorize);
        route("POST", "/connect/token", null, b.signIn::token);

        // pages, probe and store
        route("GET", "/generate_204", null, pages::probe);
        route("GET", "/store/apps/details", null, pages::store);
        route("GET", "/help", null, c -> pages.info(c, "Help", "Call the building office at 404-555-0100 or write to help@example.com."));
        route("GET", "/privacy", null, c -> pages.info(c, "Terms and privacy", "We keep your data only to run the building's services."));
        route("GET", "/transit", null, c -> pages.info(c, "Transit", "Peachtree Center station is two blocks north."));
        route("GET", "/assessment/form/submit", null, pages::screeningSubmit);
        route("GET", "/assessment/form", null, pages::screeningForm);
        route("GET", "/portal/login", null, pages::portalLogin);
        route("GET", "/portal", null, pages::portal);
        route("GET", "/images/{}", null, pages::image);

        // the person (AuthApi and the @Url calls on the auth address)
        route("GET", "/api/person/affiliated", v1, b::getAffiliated);
        route("POST", "/api/person/affiliated", v1, b::addAffiliated);
        route("GET", "/api/person/relationship-types", v1, b::getRelationshipTypes);
        route("GET", "/api/person", v1, b::getPerson);

        // businesses, locations and authorizations
        route("GET", "/ola/businesses/business-types", v1, b::businessTypes);
        route("GET", "/ola/businesses/{}/persons", v1, b::businessPendingPersons);
        route("GET", "/ola/businesses/{}/locations", v1, b::businessLocations);
        route("GET", "/ola/businesses", v1, b::businesses);
        route("GET", "/ola/locations/{}/{}/person-categories", v1, b::personCategories);
        route("GET", "/ola/locations/{}/{}/persons/search", v1, b::searchPersons);
        route("GET", "/ola/locations/{}/{}/persons", v1, b::locationPersons);
        route("GET", "/ola/locations/{}/{}/location-hours", v1, b::locationHours);
        route("GET", "/ola/locations", v1, b::searchLocations);
        route("POST", "/ola/persons/locations/primary", v1, b::setPrimaryLocation);
        route("GET", "/ola/persons/locations", v1, b::authorizedLocations);
        route("POST", "/ola/persons/locations", v1, b::authorizeLocation);
        route("POST", "/ola/persons/approve", v1, c -> b.decide(c, Backend.APPROVED));
        route("POST", "/ola/persons/decline", v1, c -> b.decide(c, Backend.DECLINED));
        route("POST", "/ola/persons/revoke", v1, c -> b.decide(c, Backend.REVOKED));

        // reservations
        route("GET", "/ola/spaces/{}/{}/respect-location-hours", v1, b::respectLocationHours);
        route("GET", "/ola/persons/reservable-locations/{}/{}/reservable-spaces/{}/is-slot-available", v1, b::slotAvailable);
        route("GET", "/ola/persons/reservable-locations/{}/{}/reservable-spaces/{}/reservable-times", v1, b::reservableTimes);
        route("GET", "/ola/persons/reservable-locations/{}/{}/reservable-spaces", v1, b::reservableSpaces);
        route("GET", "/ola/persons/reservable-locations", v1, b::reservableLocations);
        route("GET", "/ola/space-reservations", v1, b::myReservations);
        route("POST", "/ola/space-reservations/cancel", v1, b::cancelReservation);
        route("POST", "/ola/space-reservations", v1, b::createReservation);

        // content, review and communities
        route("GET", "/ola/contents/review/posts/{}", v1, b::reviewPostDetail);
        route("POST", "/ola/contents/review/posts/{}/update-status", v1, b::updateReviewStatus);
        route("GET", "/ola/contents/review/posts", v1, b::reviewPosts);
        route("GET", "/ola/contents/{}/posts/{}", v1, b::contentInfo);
        route("GET", "/ola/contents/{}/posts", v1, b::contentPosts);
        route("GET", "/ola/contents/{}/{}/{}/brands", v1, b::branding);
        route("GET", "/ola/communities/access-requests", v1, c -> b.communityAccess(c, c.query.containsKey("Status")));
        route("POST", "/ola/communities/{}/publishers/update-status", v1, b::updateCommunityPublishers);

        // entries, passes, assessments, push subscriptions
        route("POST", "/ola/entries", v1, b::createEntry);
        route("POST", "/ola/subscriptions", v1, b::subscribe);
        route("GET", "/entry/person-passes", v1, b::personPasses);
        route("POST", "/assessment/Assessments/results", v1, b::assessmentResults);
        route("DELETE", "/assessment/Assessments", v1, b::deleteAssessments);

        // V4 contact and tokens (TokenApi, OlaApiService.getV4Token/getV4Contacts)
        route("GET", "/ola/v4/contacts", v1, b::v4Contacts);
        route("GET", "/ola/v4/authentications/token", v1, c -> Call.Reply.json(b.signIn.issueV4(c.personId)));
        route("POST", "/ola/v4/authentications/token/refresh", v1,
                c -> Call.Reply.json(b.signIn.refreshV4(c.json(V4TokenRefreshRequest.class).getRefresh_token())));

        // tenant-portal (experience) calls
        route("GET", "/experience/Experience/GetUnauthorizedPeople", v1, b::unauthorizedPeople);
        route("POST", "/experience/Experience/ProcessOnboardedPeople", v1, b::processOnboarded);
        route("POST", "/experience/Experience/GetPropertyTenants", v1, b::propertyTenants);

        // building handbook and pages (@Url calls: any prefix before "property/")
        routes.add(new Route("GET", Pattern.compile("^.*property/handbook/([^/]+)/page/([^/]+)$"), v1, b::handbookPage));
        routes.add(new Route("GET", Pattern.compile("^.*property/handbook/([^/]+)$"), v1, b::handbook));
        routes.add(new Route("GET", Pattern.compile("^.*property/page/([^/]+)/([^/]+)$"), v1, b::customPage));
        routes.add(new Route("GET", Pattern.compile("^.*property/pages/([^/]+)$"), v1, b::buildingButtons));

        // work-order API (WorkOrderApi, V4 token)
        route("POST", "/wointegrationapi/requests/search", v4, wo::search);
        route("POST", "/wointegrationapi/requests/requesttypesjson", v4, wo::requestTypes);
        route("POST", "/wointegrationapi/requests/create", v4, wo::create);
        route("GET", "/wointegrationapi/requests/{}/{}", v4, wo::detail);
        route("GET", "/wointegrationapi/location/properties/{}/buildings", v4, wo::buildings);
        route("GET", "/wointegrationapi/location/areas/requester/{}/{}", v4, wo::floors);
        route("POST", "/wointegrationapi/attachments/upload/{}/{}", v4, wo::upload);
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange exchange) throws IOException {
        Call.Reply reply;
        try {
            Call call = new Call(exchange);
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(call.method + " " + call.path + (query == null ? "" : "?" + query));
            reply = down ? Call.Reply.json(503, Collections.singletonMap("message", "The service is down.")) : dispatch(call);
        } catch (Call.Refusal r) {
            reply = new Call.Reply(r.status, r.contentType, r.body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply = Call.Reply.json(500, Collections.singletonMap("message", String.valueOf(e)));
        }
        try {
            if (reply.contentType != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Call.Reply dispatch(Call call) throws Exception {
        // The screening form also answers at the bare assessment address (the root with formKey).
        if ("/".equals(call.path) && call.query.containsKey("formKey")) return pages.screeningForm(call);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method)) continue;
            call.match = m;
            if (r.token != null) {
                String auth = call.header("Authorization");
                String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
                call.personId = backend.signIn.personOf(token, r.token);
                if (call.personId == null) throw new Call.Refusal(401, "A valid " + r.token + " bearer token is required.");
            }
            return r.handler.handle(call);
        }
        throw new Call.Refusal(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + call.method + " " + call.path);
    }

    // ---------------------------------------------------------------- hooks for tests and runs

    /** Every request so far, as "METHOD /path?query", oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** While down, every call is answered 503 (Service Unavailable), as a back end out of service does. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The id of the person the sign-in page signs in. */
    public String signInPersonId() {
        return backend.signIn.signInPersonId;
    }

    /** The sign-in page signs this person in from now on (the seed names the first). */
    public void signInAs(String personId) {
        synchronized (backend) {
            backend.signIn.signInPersonId = personId;
        }
    }

    /** Tokens for the seed's person, as the token endpoint gives them after a sign-in. */
    public OAuthTokenResponse signIn() {
        return backend.signIn.issueV1(backend.signIn.signInPersonId, "test");
    }

    /** A V4 (work-order) token pair for the seed's person. */
    public V4Token v4Token() {
        return backend.signIn.issueV4(backend.signIn.signInPersonId);
    }

    /** Every access token issued so far expires now; refresh tokens still work, once each. */
    public void expireAccessTokens() {
        backend.signIn.expireAccessTokens();
    }

    /** Forgets every code and token: the app must sign in again. */
    public void revokeAllTokens() {
        backend.signIn.revokeAll();
    }

    /** The version the store page shows (the update check compares it with the app's). */
    public synchronized void setStoreVersion(String version) {
        backend.storeVersion = version;
    }

    public synchronized String storeVersion() {
        return backend.storeVersion;
    }

    /** Every reservation of a person (every person's when null), as the app's SpaceReservation. */
    public List<SpaceReservation> reservations(String personId) {
        synchronized (backend) {
            List<SpaceReservation> list = new ArrayList<>();
            for (Backend.ReservationRec r : backend.seed.reservations)
                if (personId == null || personId.equals(r.personId)) list.add(backend.spaceReservation(r));
            return list;
        }
    }

    /** The status of a person's authorization at a location (PENDING, APPROVED, DECLINED, REVOKED), or null. */
    public String authorizationStatus(String personId, String locationId) {
        Backend.Membership m = backend.membership(personId, locationId);
        return m == null ? null : m.status;
    }

    /** Sets the status of a person's authorization at a location (e.g. REVOKED). */
    public void setAuthorizationStatus(String personId, String locationId, String status) {
        synchronized (backend) {
            backend.membership(personId, locationId).status = status;
        }
    }

    /** Takes a space out of its location (as a space an administrator deletes). */
    public void removeSpace(String spaceId) {
        synchronized (backend) {
            backend.seed.spaces.remove(backend.space(spaceId));
        }
    }

    /** The location of a person's primary authorization, or null. */
    public String primaryLocationId(String personId) {
        synchronized (backend) {
            for (Backend.Membership m : backend.seed.memberships) if (m.personId.equals(personId) && m.primary) return m.locationId;
            return null;
        }
    }

    /** Makes a person's authorization at a location their primary one (null: none is primary), as a save on another device does. */
    public void setPrimaryLocation(String personId, String locationId) {
        synchronized (backend) {
            for (Backend.Membership m : backend.seed.memberships) if (m.personId.equals(personId)) m.primary = m.locationId.equals(locationId);
        }
    }

    /** Adds someone asking for entry at a location (status PENDING); returns their new person id. */
    public String addPendingPerson(String businessId, String locationId, String firstName, String lastName, String email, String category) {
        synchronized (backend) {
            Backend.LocationRec l = backend.location(businessId, locationId);
            Backend.PersonRec p = new Backend.PersonRec();
            p.personId = backend.nextId("person");
            p.firstName = firstName;
            p.lastName = lastName;
            p.email = email;
            backend.seed.people.add(p);
            Backend.Membership m = new Backend.Membership();
            m.personId = p.personId;
            m.businessId = l.businessId;
            m.locationId = l.locationId;
            m.category = category;
            m.status = Backend.PENDING;
            m.dateCreated = m.dateModified = Backend.stampNow();
            backend.seed.memberships.add(m);
            return p.personId;
        }
    }

    /** The people affiliated with a person (the minors the app adds show up here). */
    public List<AffiliatedPerson> affiliatedPersons(String personId) {
        synchronized (backend) {
            return new ArrayList<>(backend.affiliatedOf(personId));
        }
    }

    /** Adds another location's pending request to publish in a community (a copy of that community's first request). */
    public void addCommunityAccessRequest(String communityId, String businessId, String locationId, String firstName, String lastName) {
        synchronized (backend) {
            com.google.gson.JsonObject request = null;
            for (com.google.gson.JsonObject o : backend.seed.communityAccessRequests)
                if (request == null && communityId.equals(o.getAsJsonObject("community").get("communityId").getAsString())) request = o.deepCopy();
            com.google.gson.JsonObject location = request.getAsJsonObject("location");
            location.addProperty("businessId", businessId);
            location.addProperty("locationId", locationId);
            location.addProperty("locationName", backend.location(businessId, locationId).name);
            request.getAsJsonObject("person").addProperty("firstName", firstName);
            request.getAsJsonObject("person").addProperty("lastName", lastName);
            request.addProperty("status", Backend.PENDING);
            request.addProperty("dateModified", Backend.stampNow());
            backend.seed.communityAccessRequests.add(request);
        }
    }

    /** The reason sent with the decision on a post under review (by post id) or a community access request (by location id), or null. */
    public String decisionReason(String postOrLocationId) {
        synchronized (backend) {
            List<com.google.gson.JsonObject> all = new ArrayList<>(backend.seed.reviewPosts);
            all.addAll(backend.seed.communityAccessRequests);
            for (com.google.gson.JsonObject o : all) {
                com.google.gson.JsonObject of = o.has("post") ? o.getAsJsonObject("post") : o.getAsJsonObject("location");
                String id = of.has("postId") ? of.get("postId").getAsString() : of.get("locationId").getAsString();
                if (id.equals(postOrLocationId) && o.has("reason") && !o.get("reason").isJsonNull()) return o.get("reason").getAsString();
            }
            return null;
        }
    }

    public List<CommunityAccess> communityAccessRequests() {
        synchronized (backend) {
            return Call.GSON.fromJson(Call.GSON.toJsonTree(backend.seed.communityAccessRequests), new TypeToken<List<CommunityAccess>>() {}.getType());
        }
    }

    public List<BusinessPost> reviewPosts() {
        synchronized (backend) {
            return Call.GSON.fromJson(Call.GSON.toJsonTree(backend.seed.reviewPosts), new TypeToken<List<BusinessPost>>() {}.getType());
        }
    }

    public List<AssessmentStatus> assessments() {
        synchronized (backend) {
            return new ArrayList<>(backend.seed.assessments);
        }
    }

    /** Records a screening result ("PASS" or "FAIL") for a person, valid to the end of today. */
    public AssessmentStatus recordAssessment(String personId, String result) {
        return backend.recordAssessment(personId, result, null);
    }

    /** Every check-in, check-out and refused scan, oldest first. */
    public List<EntryPerson> entries() {
        synchronized (backend) {
            return new ArrayList<>(backend.entries);
        }
    }

    public List<SubscriptionParams> subscriptions() {
        synchronized (backend) {
            return new ArrayList<>(backend.subscriptions.values());
        }
    }

    public List<NewUsersList> unauthorizedPeople() {
        synchronized (backend) {
            return new ArrayList<>(backend.seed.unauthorizedPeople);
        }
    }

    /** Replaces a property's tenants (its building directory). */
    public void setTenants(long propertyId, List<TenantDirectory> tenants) {
        synchronized (backend) {
            for (Backend.PropertyRec p : backend.seed.properties) if (p.propertyId == propertyId) p.tenants = new ArrayList<>(tenants);
        }
    }

    /** Every service request of every requester. */
    public List<ServiceRequestDetail> workOrders() {
        return backend.workOrders.all();
    }

    /** The names of the files uploaded to a service request. */
    public List<String> attachments(String workOrderRefNum) {
        return backend.workOrders.attachments(workOrderRefNum);
    }

    /** Moves a service request on (e.g. "Complete", 6), with a history line by the employee. */
    public void setWorkOrderStatus(String workOrderRefNum, String status, int statusCode, String employee, String event) {
        backend.workOrders.setStatus(workOrderRefNum, status, statusCode, employee, event);
    }
}
