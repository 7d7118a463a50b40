// Stands in for the app's back end (test scope, loopback only): the building back end's state,
// seeded from backend-seed.json and kept in memory, and the calls of the app's OlaApiService and
// AuthApi on it. Answers are built from the app's own model classes.
package stand.backend;

import com.elsavo.sdk.common.models.branding.BrandingContent;
import com.elsavo.sdk.common.models.branding.request.PrimaryLocationParams;
import com.elsavo.sdk.common.models.capacitymanagement.request.SpaceReservationRequest;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationHours;
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservableTime;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;
import com.elsavo.sdk.common.models.content.response.ContentInfo;
import com.elsavo.sdk.common.models.experience.request.AuthorizeNewUserRequestBody;
import com.elsavo.sdk.common.models.experience.request.TenantDirectoryParams;
import com.elsavo.sdk.common.models.experience.response.AuthorizeNewUserResponse;
import com.elsavo.sdk.common.models.experience.response.Handbook;
import com.elsavo.sdk.common.models.experience.response.NewUsersList;
import com.elsavo.sdk.common.models.experience.response.TenantDirectory;
import com.elsavo.sdk.common.models.experience.response.building.CustomDynamicButtons;
import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode;
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;
import com.elsavo.sdk.common.models.onescreen.request.AffiliatedPersonPostParams;
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams;
import com.elsavo.sdk.common.models.onescreen.request.AuthLocationParams;
import com.elsavo.sdk.common.models.onescreen.request.CancelReservationParams;
import com.elsavo.sdk.common.models.onescreen.request.EntryPersonParams;
import com.elsavo.sdk.common.models.onescreen.request.SubscriptionParams;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.elsavo.sdk.common.models.onescreen.response.EntryPerson;
import com.elsavo.sdk.common.models.onescreen.response.LocationPersonCategories;
import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.elsavo.sdk.common.models.onescreen.response.Reservation;
import com.elsavo.sdk.common.models.onescreen.response.ReservationItem;
import com.elsavo.sdk.common.models.personauth.request.ContentPostRequest;
import com.elsavo.sdk.common.models.personauth.response.ApprovedCommunity;
import com.elsavo.sdk.common.models.todo.community.request.CommunityAccessBody;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;
import com.elsavo.sdk.common.models.todo.personauth.request.AuthenticatePerson;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthLocation;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.todo.personauth.response.Authorized;
import com.elsavo.sdk.common.models.todo.personauth.response.Business;
import com.elsavo.sdk.common.models.todo.personauth.response.BusinessTypes;
import com.elsavo.sdk.common.models.todo.personauth.response.PersonCategory;
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost;
import com.elsavo.sdk.common.models.v4.response.V4Contacts;
import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

final class Backend {

    // ---- the seed's shape: model classes where one model is the whole record ----

    static final class Seed {
        String signInPersonId;
        String storeVersion;
        List<Person> persons = new ArrayList<>();
        Map<String, List<AffiliatedPerson>> affiliated = new HashMap<>();
        List<RelationshipTypes> relationshipTypes = new ArrayList<>();
        List<PersonRec> people = new ArrayList<>();
        List<BusinessTypes> businessTypes = new ArrayList<>();
        List<BusinessRec> businesses = new ArrayList<>();
        Map<String, BrandingContent> defaultBranding = new HashMap<>();
        List<LocationRec> locations = new ArrayList<>();
        List<Membership> memberships = new ArrayList<>();
        List<SpaceRec> spaces = new ArrayList<>();
        List<ReservationRec> reservations = new ArrayList<>();
        List<JsonObject> communityAccessRequests = new ArrayList<>();
        List<JsonObject> reviewPosts = new ArrayList<>();
        List<JsonObject> contentPosts = new ArrayList<>();
        List<PropertyRec> properties = new ArrayList<>();
        List<NewUsersList> unauthorizedPeople = new ArrayList<>();
        List<AssessmentStatus> assessments = new ArrayList<>();
        Map<String, List<V4Requester>> v4Contacts = new HashMap<>();
        JsonObject workOrders = new JsonObject();
    }

    /** Someone in the directory who can ask for entry at a location. */
    static final class PersonRec {
        String personId, firstName, middleName, lastName, email, phone;
    }

    static final class BusinessRec {
        String businessId, name, businessTypeId, phoneNumber;
        Boolean manageEmployee, managePublic, manageVisitor;
        List<String> ownerIds = new ArrayList<>();
        BrandingContent branding;
    }

    static final class LocationRec {
        String businessId, locationId, name, rootSpaceId;
        boolean isPublic, isPMO, reservable;
        Integer capacity, sequence;
        AuthorizedEntry.Address address;
        List<LocationPersonCategories> categories = new ArrayList<>();
        List<LocationHours> hours = new ArrayList<>();
    }

    /** A person's authorization at a location: PENDING, APPROVED, DECLINED or REVOKED. */
    static final class Membership {
        String personId, businessId, locationId, category, status, dateCreated, dateModified;
        boolean primary;
    }

    static final class SpaceRec {
        String spaceId, businessId, locationId, spaceName, securityCode;
        boolean isRoot, respectLocationHours, requiresReservation, requiresAssessment;
        int capacityLimit;
    }

    static final class ReservationRec {
        String reservationId, personId, spaceId, startDateTime;
        int durationInMinutes;

        LocalDateTime start() {
            return parseLocal(startDateTime);
        }

        LocalDateTime end() {
            return start().plusMinutes(durationInMinutes);
        }
    }

    static final class PropertyRec {
        long propertyId;
        String name;
        JsonObject handbook;
        JsonObject buttons;
        List<JsonObject> customPages = new ArrayList<>();
        List<TenantDirectory> tenants = new ArrayList<>();
    }

    static final String PENDING = "PENDING", APPROVED = "APPROVED", DECLINED = "DECLINED", REVOKED = "REVOKED";

    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The stamp the app parses on persons and community requests (yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ). */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.0000000'xx");

    final Seed seed;
    final SignIn signIn;
    final WorkOrders workOrders;
    String storeVersion;
    private final Map<String, String> passCodes = new HashMap<>();
    private final Map<String, String> checkedIn = new HashMap<>();
    final List<EntryPerson> entries = new ArrayList<>();
    final Map<String, SubscriptionParams> subscriptions = new LinkedHashMap<>();
    private int counter = 1000;

    Backend(Seed seed) {
        this.seed = seed;
        this.signIn = new SignIn(seed.signInPersonId);
        this.workOrders = new WorkOrders(seed.workOrders);
        this.storeVersion = seed.storeVersion;
    }

    synchronized String nextId(String prefix) {
        return prefix + "-" + (++counter);
    }

    // ---------------------------------------------------------------- persons

    synchronized Person person(String id) {
        for (Person p : seed.persons) if (id.equals(p.getId())) return p;
        for (List<AffiliatedPerson> list : seed.affiliated.values())
            for (AffiliatedPerson a : list) if (a.getPerson() != null && id.equals(a.getPerson().getId())) return a.getPerson();
        return null;
    }

    synchronized List<AffiliatedPerson> affiliatedOf(String personId) {
        return seed.affiliated.computeIfAbsent(personId, k -> new ArrayList<>());
    }

    /** The person and the people affiliated with them (the household the passes and assessments cover). */
    synchronized List<String> household(String personId) {
        List<String> ids = new ArrayList<>();
        ids.add(personId);
        for (AffiliatedPerson a : affiliatedOf(personId)) if (a.getPerson() != null) ids.add(a.getPerson().getId());
        return ids;
    }

    /** The guardian of an affiliated person, or the person themself. */
    synchronized String guardianOf(String personId) {
        for (Map.Entry<String, List<AffiliatedPerson>> e : seed.affiliated.entrySet())
            for (AffiliatedPerson a : e.getValue()) if (a.getPerson() != null && personId.equals(a.getPerson().getId())) return e.getKey();
        return personId;
    }

    Call.Reply getPerson(Call c) {
        Person p = person(c.personId);
        if (p == null) throw new Call.Refusal(404, "No person " + c.personId);
        return Call.Reply.json(p);
    }

    Call.Reply getAffiliated(Call c) {
        return Call.Reply.json(affiliatedOf(c.personId).toArray(new AffiliatedPerson[0]));
    }

    synchronized Call.Reply addAffiliated(Call c) {
        AffiliatedPersonPostParams p = c.json(AffiliatedPersonPostParams.class);
        if (isBlank(p.getFirstName()) || isBlank(p.getLastName())) throw new Call.Refusal(400, "First and last name are required.");
        if (relationshipType(p.getRelationshipTypeId()) == null) throw new Call.Refusal(400, "Unknown relationship type " + p.getRelationshipTypeId());
        Person guardian = person(c.personId);
        String first = p.getFirstName().trim(), last = p.getLastName().trim();
        Person minor = new Person(guardian == null ? null : guardian.getAddress(), null, guardian == null ? null : guardian.getCity(),
                guardian == null ? null : guardian.getCountryCode(), new ArrayList<>(), first, first + " " + last, nextId("minor"), last,
                guardian == null ? null : guardian.getLocale(), null, new ArrayList<>(), guardian == null ? null : guardian.getStateCode(),
                guardian == null ? null : guardian.getZipCode());
        affiliatedOf(c.personId).add(new AffiliatedPerson(p.getRelationshipTypeId(), minor));
        return Call.Reply.json(minor);
    }

    synchronized RelationshipTypes relationshipType(String id) {
        for (RelationshipTypes t : seed.relationshipTypes) if (t.getId() != null && t.getId().equals(id)) return t;
        return null;
    }

    Call.Reply getRelationshipTypes(Call c) {
        return Call.Reply.json(seed.relationshipTypes);
    }

    // ---------------------------------------------------------------- businesses, locations, authorizations

    synchronized LocationRec location(String businessId, String locationId) {
        for (LocationRec l : seed.locations)
            if (l.locationId.equals(locationId) && (businessId == null || l.businessId.equals(businessId))) return l;
        throw new Call.Refusal(404, "No location " + locationId + " of business " + businessId);
    }

    synchronized BusinessRec business(String businessId) {
        for (BusinessRec b : seed.businesses) if (b.businessId.equals(businessId)) return b;
        throw new Call.Refusal(404, "No business " + businessId);
    }

    private void requireOwner(String personId, String businessId) {
        if (!business(businessId).ownerIds.contains(personId)) throw new Call.Refusal(403, "Only the business's owner may do this.");
    }

    synchronized PersonRec directoryPerson(String personId) {
        for (PersonRec p : seed.people) if (p.personId.equals(personId)) return p;
        Person p = person(personId);
        PersonRec r = new PersonRec();
        r.personId = personId;
        if (p != null) {
            r.firstName = p.getFirstName();
            r.lastName = p.getLastName();
            if (p.getEmailAddresses() != null && !p.getEmailAddresses().isEmpty()) r.email = p.getEmailAddresses().get(0).getEmail();
            if (p.getPhoneNumbers() != null && !p.getPhoneNumbers().isEmpty()) r.phone = p.getPhoneNumbers().get(0).getNumber();
        }
        return r;
    }

    synchronized Membership membership(String personId, String locationId) {
        for (Membership m : seed.memberships) if (m.personId.equals(personId) && m.locationId.equals(locationId)) return m;
        return null;
    }

    private String categoryName(LocationRec l, String key) {
        for (LocationPersonCategories c : l.categories) if (c.getKey() != null && c.getKey().equals(key)) return c.getName();
        return key;
    }

    synchronized AuthorizedEntry entryOf(LocationRec l, Membership m) {
        BusinessRec b = business(l.businessId);
        AuthorizedEntry.PersonCategory category = m == null ? null : new AuthorizedEntry.PersonCategory(m.category, categoryName(l, m.category));
        return new AuthorizedEntry(b.businessId, b.name, l.locationId, l.name, l.address, l.isPublic, category,
                m == null ? null : m.status, false, m != null && m.primary, l.isPMO);
    }

    /** GET /ola/persons/locations: the caller's authorizations, pending and decided (revoked ones are gone). */
    synchronized Call.Reply authorizedLocations(Call c) {
        List<AuthorizedEntry> list = new ArrayList<>();
        for (Membership m : seed.memberships)
            if (m.personId.equals(c.personId) && !REVOKED.equals(m.status)) list.add(entryOf(location(m.businessId, m.locationId), m));
        return Call.Reply.json(list);
    }

    /** POST /ola/persons/locations: asks for entry; a public location approves at once, a private one waits for its owner. */
    synchronized Call.Reply authorizeLocation(Call c) {
        AuthLocationParams p = c.json(AuthLocationParams.class);
        LocationRec l = location(p.getBusinessId(), p.getLocationId());
        boolean known = false;
        for (LocationPersonCategories cat : l.categories) known |= cat.getKey() != null && cat.getKey().equals(p.getPersonCategory());
        if (!known) throw new Call.Refusal(400, "Unknown person category " + p.getPersonCategory() + " at " + l.name);
        Membership m = membership(c.personId, l.locationId);
        if (m != null && (PENDING.equals(m.status) || APPROVED.equals(m.status))) {
            throw new Call.Refusal(409, "An authorization at " + l.name + " already exists (" + m.status + ").");
        }
        if (m == null) {
            m = new Membership();
            m.personId = c.personId;
            m.businessId = l.businessId;
            m.locationId = l.locationId;
            seed.memberships.add(m);
        }
        m.category = p.getPersonCategory();
        m.status = l.isPublic ? APPROVED : PENDING;
        m.primary = false;
        m.dateCreated = m.dateModified = stampNow();
        return Call.Reply.json(entryOf(l, m));
    }

    /** POST /ola/persons/locations/primary: an approved authorization becomes the caller's primary one; all-zero ids clear it. */
    synchronized Call.Reply setPrimaryLocation(Call c) {
        PrimaryLocationParams p = c.json(PrimaryLocationParams.class);
        if (isZeroId(p.getLocationId())) {
            for (Membership m : seed.memberships) if (m.personId.equals(c.personId)) m.primary = false;
            return Call.Reply.empty();
        }
        LocationRec l = location(p.getBusinessId(), p.getLocationId());
        Membership m = membership(c.personId, l.locationId);
        if (m == null || !APPROVED.equals(m.status)) throw new Call.Refusal(400, "Only an approved authorization can be the primary one.");
        for (Membership other : seed.memberships) if (other.personId.equals(c.personId)) other.primary = false;
        m.primary = true;
        m.dateModified = stampNow();
        return Call.Reply.json(entryOf(l, m));
    }

    /** GET /ola/locations?Keywords=&MaxResults=: locations whose name, business or address hold every word. */
    synchronized Call.Reply searchLocations(Call c) {
        String keywords = c.q("Keywords") == null ? "" : c.q("Keywords").toLowerCase(Locale.ROOT);
        int max = parseInt(c.q("MaxResults"), Integer.MAX_VALUE);
        List<LocationRec> found = new ArrayList<>();
        for (LocationRec l : seed.locations) {
            AuthorizedEntry.Address a = l.address;
            String hay = (l.name + " " + business(l.businessId).name + " " + (a == null ? "" : a.getAddress1() + " " + a.getAddress2() + " " + a.getCity() + " " + a.getZipCode())).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : keywords.trim().split("\\s+")) if (!word.isEmpty() && !hay.contains(word)) all = false;
            if (all) found.add(l);
        }
        found.sort(Comparator.comparing(l -> l.name));
        List<AuthorizedEntry> list = new ArrayList<>();
        for (LocationRec l : found) {
            if (list.size() >= max) break;
            list.add(entryOf(l, membership(c.personId, l.locationId)));
        }
        return Call.Reply.json(list);
    }

    Call.Reply personCategories(Call c) {
        return Call.Reply.json(location(c.param(1), c.param(2)).categories);
    }

    /** GET /ola/businesses: the businesses the caller owns or is approved at, with isOwner set. */
    synchronized Call.Reply businesses(Call c) {
        List<Business> list = new ArrayList<>();
        for (BusinessRec b : seed.businesses) {
            boolean owner = b.ownerIds.contains(c.personId);
            boolean member = false;
            for (Membership m : seed.memberships) member |= m.personId.equals(c.personId) && m.businessId.equals(b.businessId) && APPROVED.equals(m.status);
            if (owner || member) {
                list.add(new Business(b.businessId, b.name, b.businessTypeId, b.phoneNumber, b.manageEmployee, b.managePublic, b.manageVisitor, owner));
            }
        }
        return Call.Reply.json(list);
    }

    Call.Reply businessTypes(Call c) {
        return Call.Reply.json(seed.businessTypes);
    }

    /** GET /ola/businesses/{b}/locations. */
    synchronized Call.Reply businessLocations(Call c) {
        BusinessRec b = business(c.param(1));
        List<LocationRec> mine = new ArrayList<>();
        for (LocationRec l : seed.locations) if (l.businessId.equals(b.businessId)) mine.add(l);
        mine.sort(Comparator.comparing(l -> l.sequence == null ? 0 : l.sequence));
        List<AuthLocation> list = new ArrayList<>();
        for (LocationRec l : mine) {
            int spaces = 0;
            for (SpaceRec s : seed.spaces) if (s.locationId.equals(l.locationId)) spaces++;
            AuthorizedEntry.Address a = l.address;
            AuthLocation.Address address = a == null ? null : new AuthLocation.Address(a.getAddress1(), a.getAddress2(), a.getCity(), a.getState(),
                    a.getStateCode(), a.getCountry(), a.getCountryCode(), a.getZipCode());
            list.add(new AuthLocation(b.businessId, b.businessTypeId, l.locationId, l.name, l.capacity, l.sequence, spaces, l.rootSpaceId, address));
        }
        return Call.Reply.json(list);
    }

    /** GET /ola/businesses/{b}/persons?Status=: the owner's authorizations of that status, grouped by location. */
    synchronized Call.Reply businessPendingPersons(Call c) {
        String businessId = c.param(1);
        requireOwner(c.personId, businessId);
        String status = c.q("Status");
        List<AuthPendingPerson> list = new ArrayList<>();
        for (LocationRec l : seed.locations) {
            if (!l.businessId.equals(businessId)) continue;
            List<com.elsavo.sdk.common.models.todo.personauth.response.Person> persons = new ArrayList<>();
            String latest = null;
            for (Membership m : seed.memberships) {
                if (!m.locationId.equals(l.locationId) || (status != null && !status.equalsIgnoreCase(m.status))) continue;
                PersonRec p = directoryPerson(m.personId);
                persons.add(new com.elsavo.sdk.common.models.todo.personauth.response.Person(m.businessId, m.dateModified, p.email, p.firstName,
                        fullName(p), p.lastName, m.locationId, p.middleName, new PersonCategory(m.category, categoryName(l, m.category)),
                        m.personId, p.phone, m.status));
                if (latest == null || (m.dateCreated != null && m.dateCreated.compareTo(latest) > 0)) latest = m.dateCreated;
            }
            if (!persons.isEmpty()) list.add(new AuthPendingPerson(latest, l.locationId, l.name, persons, persons.size()));
        }
        return Call.Reply.json(list);
    }

    private Authorized authorizedOf(LocationRec l, Membership m) {
        PersonRec p = directoryPerson(m.personId);
        return new Authorized(m.personId, m.businessId, m.locationId, p.firstName, p.lastName, p.middleName, fullName(p), p.email, p.phone,
                m.status, m.dateModified, new Authorized.PersonCategory(m.category, categoryName(l, m.category)));
    }

    /** GET /ola/locations/{b}/{l}/persons?status=&OrderBy=: "date" orders newest first, "name" by last then first name. */
    synchronized Call.Reply locationPersons(Call c) {
        LocationRec l = location(c.param(1), c.param(2));
        requireOwner(c.personId, l.businessId);
        String status = c.q("status");
        List<Authorized> list = new ArrayList<>();
        for (Membership m : seed.memberships)
            if (m.locationId.equals(l.locationId) && (status == null || status.equalsIgnoreCase(m.status))) list.add(authorizedOf(l, m));
        String order = c.q("OrderBy");
        if ("date".equalsIgnoreCase(order)) {
            list.sort(Comparator.comparing((Authorized a) -> a.getDateModified() == null ? "" : a.getDateModified()).reversed());
        } else if ("name".equalsIgnoreCase(order)) {
            list.sort(Comparator.comparing((Authorized a) -> (a.getLastName() + " " + a.getFirstName()).toLowerCase(Locale.ROOT)));
        }
        return Call.Reply.json(list);
    }

    /** GET /ola/locations/{b}/{l}/persons/search?Criteria=: approved persons whose name, email or phone holds the text. */
    synchronized Call.Reply searchPersons(Call c) {
        LocationRec l = location(c.param(1), c.param(2));
        requireOwner(c.personId, l.businessId);
        String criteria = c.q("Criteria") == null ? "" : c.q("Criteria").trim().toLowerCase(Locale.ROOT);
        List<Authorized> list = new ArrayList<>();
        for (Membership m : seed.memberships) {
            if (!m.locationId.equals(l.locationId) || !APPROVED.equals(m.status)) continue;
            Authorized a = authorizedOf(l, m);
            String hay = (a.getFullName() + " " + a.getEmail() + " " + a.getPhone()).toLowerCase(Locale.ROOT);
            if (hay.contains(criteria)) list.add(a);
        }
        return Call.Reply.json(list);
    }

    /** POST /ola/persons/approve, /decline, /revoke: the owner decides; approve and decline need a pending request, revoke an approved one. */
    synchronized Call.Reply decide(Call c, String newStatus) {
        AuthenticatePerson p = c.json(AuthenticatePerson.class);
        requireOwner(c.personId, p.getBusinessId());
        LocationRec l = location(p.getBusinessId(), p.getLocationId());
        Membership m = membership(p.getPersonId(), l.locationId);
        if (m == null) throw new Call.Refusal(404, "No authorization of " + p.getPersonId() + " at " + l.name);
        String needed = REVOKED.equals(newStatus) ? APPROVED : PENDING;
        if (!needed.equals(m.status)) throw new Call.Refusal(400, "The authorization is " + m.status + ", not " + needed + ".");
        if (REVOKED.equals(newStatus) && m.personId.equals(c.personId)) throw new Call.Refusal(400, "You cannot revoke your own authorization.");
        m.status = newStatus;
        m.dateModified = stampNow();
        if (!APPROVED.equals(newStatus)) m.primary = false;
        return Call.Reply.empty();
    }

    // ---------------------------------------------------------------- branding and content

    /** GET ola/contents/{sourceApp}/{b}/{l}/brands: the business's branding; all-zero ids ask for the app's default. */
    synchronized Call.Reply branding(Call c) {
        String sourceApp = c.param(1), businessId = c.param(2);
        BrandingContent content;
        if (isZeroId(businessId)) {
            content = seed.defaultBranding.get(sourceApp);
        } else {
            location(businessId, c.param(3));
            content = business(businessId).branding;
        }
        return content == null ? new Call.Reply(204, null, new byte[0]) : Call.Reply.json(content);
    }

    private boolean livePost(JsonObject post) {
        if (post.has("published") && !post.get("published").getAsBoolean()) return false;
        String until = str(post, "utcUnPublishDateTime");
        return until == null || ZonedDateTime.parse(until, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")).isAfter(ZonedDateTime.now());
    }

    /** GET /ola/contents/{sourceApp}/posts: the app's published posts, newest first. */
    synchronized Call.Reply contentPosts(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : seed.contentPosts) if (c.param(1).equals(str(post, "sourceApp")) && livePost(post)) list.add(post);
        list.sort(Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "utcPublishDateTime"))).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return Call.Reply.as(new TypeToken<List<ContentInfo>>() {}.getType(), out);
    }

    synchronized Call.Reply contentInfo(Call c) {
        String sourceApp = c.param(1), postId = c.param(2);
        for (JsonObject post : seed.contentPosts)
            if (sourceApp.equals(str(post, "sourceApp")) && postId.equals(str(post, "postId")) && livePost(post)) return Call.Reply.as(ContentInfo.class, post);
        throw new Call.Refusal(404, "No post " + postId);
    }

    private static List<JsonObject> byStatus(List<JsonObject> all, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) if (status == null || status.equalsIgnoreCase(str(o, "status"))) list.add(o);
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** GET /ola/contents/review/posts?status=: community posts waiting for (or past) review. */
    synchronized Call.Reply reviewPosts(Call c) {
        return Call.Reply.as(new TypeToken<List<BusinessPost>>() {}.getType(), array(byStatus(seed.reviewPosts, c.q("status"))));
    }

    private JsonObject reviewPost(String postId, String communityId) {
        for (JsonObject o : seed.reviewPosts) {
            JsonObject post = o.getAsJsonObject("post");
            if (post != null && postId.equals(str(post, "postId"))
                    && (isBlank(communityId) || communityId.equals(str(o.getAsJsonObject("community"), "communityId")))) return o;
        }
        throw new Call.Refusal(404, "No post " + postId + " to review");
    }

    /** GET /ola/contents/review/posts/{postId}?communityId=: the post under review; one already decided answers 409. */
    synchronized Call.Reply reviewPostDetail(Call c) {
        JsonObject o = reviewPost(c.param(1), c.q("communityId"));
        if (!PENDING.equals(str(o, "status"))) throw new Call.Refusal(409, "The post was already " + str(o, "status") + ".");
        return Call.Reply.as(ContentInfo.class, o.getAsJsonObject("post"));
    }

    /** POST /ola/contents/review/posts/{postId}/update-status: approves or declines a pending post; the answer is the new status. */
    synchronized Call.Reply updateReviewStatus(Call c) {
        ContentPostRequest body = c.json(ContentPostRequest.class);
        JsonObject o = reviewPost(c.param(1), body.getCommunityId());
        if (!PENDING.equals(str(o, "status"))) throw new Call.Refusal(409, "The post was already " + str(o, "status") + ".");
        String status = body.getStatus() == null ? "" : body.getStatus().toUpperCase(Locale.ROOT);
        if (!APPROVED.equals(status) && !DECLINED.equals(status)) throw new Call.Refusal(400, "status must be APPROVED or DECLINED");
        o.addProperty("status", status);
        o.addProperty("reason", body.getReason());
        o.addProperty("dateModified", stampNow());
        JsonObject post = o.getAsJsonObject("post");
        post.addProperty("completedAt", isBlank(body.getCompletedAt()) ? LocalDateTime.now().format(LOCAL) : body.getCompletedAt());
        post.addProperty("published", APPROVED.equals(status));
        return Call.Reply.json(status);
    }

    // ---------------------------------------------------------------- community access

    /** GET /ola/communities/access-requests?status= (or Status=): read as CommunityAccess or ApprovedCommunity. */
    synchronized Call.Reply communityAccess(Call c, boolean approvedShape) {
        Type type = approvedShape ? new TypeToken<List<ApprovedCommunity>>() {}.getType() : new TypeToken<List<CommunityAccess>>() {}.getType();
        return Call.Reply.as(type, array(byStatus(seed.communityAccessRequests, c.q("status"))));
    }

    /** POST /ola/communities/{communityId}/publishers/update-status: decides a location's pending request to publish. */
    synchronized Call.Reply updateCommunityPublishers(Call c) {
        CommunityAccessBody body = c.json(CommunityAccessBody.class);
        String communityId = c.param(1);
        for (JsonObject o : seed.communityAccessRequests) {
            JsonObject loc = o.getAsJsonObject("location");
            if (!communityId.equals(str(o.getAsJsonObject("community"), "communityId")) || loc == null
                    || !String.valueOf(body.getLocationId()).equals(str(loc, "locationId"))
                    || (body.getBusinessId() != null && !body.getBusinessId().equals(str(loc, "businessId")))) continue;
            if (!PENDING.equals(str(o, "status"))) throw new Call.Refusal(400, "The request was already " + str(o, "status") + ".");
            String status = body.getStatus() == null ? "" : body.getStatus().toUpperCase(Locale.ROOT);
            if (!APPROVED.equals(status) && !DECLINED.equals(status)) throw new Call.Refusal(400, "status must be APPROVED or DECLINED");
            o.addProperty("status", status);
            o.addProperty("reason", body.getReason());
            o.addProperty("dateModified", stampNow());
            return Call.Reply.empty();
        }
        throw new Call.Refusal(404, "No request of location " + body.getLocationId() + " for community " + communityId);
    }

    // ---------------------------------------------------------------- reservations

    synchronized SpaceRec space(String spaceId) {
        for (SpaceRec s : seed.spaces) if (s.spaceId.equals(spaceId)) return s;
        throw new Call.Refusal(404, "No space " + spaceId);
    }

    private SpaceRec space(String businessId, String locationId, String spaceId) {
        SpaceRec s = space(spaceId);
        if (!s.businessId.equals(businessId) || !s.locationId.equals(locationId)) throw new Call.Refusal(404, "No space " + spaceId + " at " + locationId);
        return s;
    }

    /** The reservable locations: those marked reservable where the caller is approved. */
    synchronized Call.Reply reservableLocations(Call c) {
        List<ReservableLocation> list = new ArrayList<>();
        for (LocationRec l : seed.locations) {
            Membership m = membership(c.personId, l.locationId);
            if (l.reservable && m != null && APPROVED.equals(m.status)) list.add(new ReservableLocation(l.businessId, l.locationId, l.name));
        }
        return Call.Reply.json(list);
    }

    synchronized Call.Reply reservableSpaces(Call c) {
        LocationRec l = location(c.param(1), c.param(2));
        List<SpaceCM> list = new ArrayList<>();
        for (SpaceRec s : seed.spaces) if (s.locationId.equals(l.locationId)) list.add(new SpaceCM(s.spaceId, s.spaceName, s.isRoot, s.capacityLimit));
        return Call.Reply.json(list);
    }

    Call.Reply respectLocationHours(Call c) {
        SpaceRec s = space(c.param(2));
        if (!s.businessId.equals(c.param(1))) throw new Call.Refusal(404, "No space " + s.spaceId + " of business " + c.param(1));
        return Call.Reply.json(s.respectLocationHours);
    }

    Call.Reply locationHours(Call c) {
        return Call.Reply.json(location(c.param(1), c.param(2)).hours);
    }

    /** The open intervals of a space on one day: its location's hours when it keeps them, else the whole day. */
    private List<LocalDateTime[]> openIntervals(SpaceRec s, LocalDate day) {
        List<LocalDateTime[]> list = new ArrayList<>();
        if (!s.respectLocationHours) {
            list.add(new LocalDateTime[]{day.atStartOfDay(), day.plusDays(1).atStartOfDay()});
            return list;
        }
        String dayName = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        for (LocationHours h : location(s.businessId, s.locationId).hours) {
            if (!dayName.equalsIgnoreCase(h.getDayOfWeek())) continue;
            LocalTime open = LocalTime.parse(h.getStartTime()), close = LocalTime.parse(h.getEndTime());
            list.add(new LocalDateTime[]{day.atTime(open), close.equals(LocalTime.MIDNIGHT) ? day.plusDays(1).atStartOfDay() : day.atTime(close)});
        }
        return list;
    }

    private boolean withinHours(SpaceRec s, LocalDateTime start, LocalDateTime end) {
        if (!s.respectLocationHours) return true;
        for (LocalDateTime[] open : openIntervals(s, start.toLocalDate())) if (!start.isBefore(open[0]) && !end.isAfter(open[1])) return true;
        return false;
    }

    /** The pieces of [from, to) cut at every reservation edge, each with how many reservations hold it. */
    private TreeMap<LocalDateTime, Integer> occupancy(SpaceRec s, LocalDateTime from, LocalDateTime to) {
        TreeSet<LocalDateTime> cuts = new TreeSet<>();
        cuts.add(from);
        cuts.add(to);
        for (ReservationRec r : seed.reservations) {
            if (!r.spaceId.equals(s.spaceId)) continue;
            if (r.start().isAfter(from) && r.start().isBefore(to)) cuts.add(r.start());
            if (r.end().isAfter(from) && r.end().isBefore(to)) cuts.add(r.end());
        }
        TreeMap<LocalDateTime, Integer> counts = new TreeMap<>();
        LocalDateTime prev = null;
        for (LocalDateTime cut : cuts) {
            if (prev != null) {
                int n = 0;
                for (ReservationRec r : seed.reservations) if (r.spaceId.equals(s.spaceId) && r.start().isBefore(cut) && r.end().isAfter(prev)) n++;
                counts.put(prev, n);
            }
            prev = cut;
        }
        return counts;
    }

    private boolean hasRoom(SpaceRec s, LocalDateTime start, LocalDateTime end) {
        for (int n : occupancy(s, start, end).values()) if (n >= s.capacityLimit) return false;
        return s.capacityLimit > 0;
    }

    /** GET …/reservable-times?StartDate=: the free ranges of that day (from the next quarter hour when it is today). */
    synchronized Call.Reply reservableTimes(Call c) {
        SpaceRec s = space(c.param(1), c.param(2), c.param(3));
        LocalDate day = parseLocal(c.q("StartDate")).toLocalDate();
        LocalDateTime earliest = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        earliest = earliest.plusMinutes((15 - earliest.getMinute() % 15) % 15);
        List<SpaceReservableTime> list = new ArrayList<>();
        for (LocalDateTime[] open : openIntervals(s, day)) {
            LocalDateTime from = open[0].isBefore(earliest) ? earliest : open[0];
            if (!from.isBefore(open[1])) continue;
            LocalDateTime freeStart = null;
            TreeMap<LocalDateTime, Integer> counts = occupancy(s, from, open[1]);
            for (Map.Entry<LocalDateTime, Integer> piece : counts.entrySet()) {
                boolean free = piece.getValue() < s.capacityLimit;
                if (free && freeStart == null) freeStart = piece.getKey();
                if (!free && freeStart != null) {
                    list.add(new SpaceReservableTime(freeStart.format(LOCAL), piece.getKey().format(LOCAL)));
                    freeStart = null;
                }
            }
            if (freeStart != null) list.add(new SpaceReservableTime(freeStart.format(LOCAL), open[1].format(LOCAL)));
        }
        return Call.Reply.json(list);
    }

    /** GET …/is-slot-available?StartDate=&endDate=. */
    synchronized Call.Reply slotAvailable(Call c) {
        SpaceRec s = space(c.param(1), c.param(2), c.param(3));
        LocalDateTime start = parseLocal(c.q("StartDate")), end = parseLocal(c.q("endDate"));
        if (!end.isAfter(start)) end = end.plusDays(1);
        return Call.Reply.json(withinHours(s, start, end) && hasRoom(s, start, end));
    }

    /** POST /ola/space-reservations: books the range; a range that meets a full slot is refused with 409. */
    synchronized Call.Reply createReservation(Call c) {
        SpaceReservationRequest p = c.json(SpaceReservationRequest.class);
        SpaceRec s = space(p.getBusinessId(), p.getLocationId(), p.getSpaceId());
        if (p.getDurationInMinutes() <= 0) throw new Call.Refusal(400, "durationInMinutes must be positive");
        ReservationRec r = new ReservationRec();
        r.startDateTime = parseLocal(p.getStartDateTime()).format(LOCAL);
        r.durationInMinutes = p.getDurationInMinutes();
        if (!withinHours(s, r.start(), r.end())) throw new Call.Refusal(400, "The range is outside the location's hours.");
        if (!hasRoom(s, r.start(), r.end())) throw new Call.Refusal(409, "The space is fully booked for part of that range.");
        r.reservationId = nextId("res");
        r.personId = c.personId;
        r.spaceId = s.spaceId;
        seed.reservations.add(r);
        return Call.Reply.json(spaceReservation(r));
    }

    synchronized SpaceReservation spaceReservation(ReservationRec r) {
        SpaceRec s = space(r.spaceId);
        return new SpaceReservation(s.spaceName, location(s.businessId, s.locationId).name, s.businessId, s.locationId, s.spaceId,
                r.reservationId, r.startDateTime, r.end().format(LOCAL), r.durationInMinutes);
    }

    /** POST ola/space-reservations/cancel: the caller's own reservation goes away. */
    synchronized Call.Reply cancelReservation(Call c) {
        CancelReservationParams p = c.json(CancelReservationParams.class);
        for (ReservationRec r : seed.reservations) {
            if (!r.reservationId.equals(p.getReservationId())) continue;
            SpaceRec s = space(r.spaceId);
            if (!r.personId.equals(c.personId)) throw new Call.Refusal(403, "The reservation is someone else's.");
            if (!s.spaceId.equals(p.getSpaceId()) || !s.businessId.equals(p.getBusinessId())) throw new Call.Refusal(400, "The reservation is not of that space.");
            seed.reservations.remove(r);
            return Call.Reply.empty();
        }
        throw new Call.Refusal(404, "No reservation " + p.getReservationId());
    }

    /** GET ola/space-reservations?startDate=&endDate=: the caller's reservations starting in the range, grouped by day. */
    synchronized Call.Reply myReservations(Call c) {
        LocalDateTime from = parseLocal(c.q("startDate")), to = parseLocal(c.q("endDate"));
        TreeMap<LocalDate, List<ReservationItem>> days = new TreeMap<>();
        List<ReservationRec> mine = new ArrayList<>(seed.reservations);
        mine.sort(Comparator.comparing(ReservationRec::start));
        for (ReservationRec r : mine) {
            if (!r.personId.equals(c.personId) || r.start().isBefore(from) || r.start().isAfter(to)) continue;
            SpaceRec s = space(r.spaceId);
            days.computeIfAbsent(r.start().toLocalDate(), d -> new ArrayList<>()).add(new ReservationItem(s.businessId, r.durationInMinutes,
                    r.end().format(LOCAL), s.locationId, location(s.businessId, s.locationId).name, r.reservationId, s.spaceId, s.spaceName, r.startDateTime));
        }
        List<Reservation> list = new ArrayList<>();
        for (Map.Entry<LocalDate, List<ReservationItem>> d : days.entrySet()) {
            list.add(new Reservation(d.getKey().atStartOfDay().format(LOCAL), new ArrayList<>(d.getValue())));
        }
        return Call.Reply.json(list);
    }

    // ---------------------------------------------------------------- assessments, passes and entries

    /** The newest assessment of a person that is still valid, or null. */
    synchronized AssessmentStatus currentAssessment(String personId) {
        AssessmentStatus best = null;
        for (AssessmentStatus a : seed.assessments) {
            if (!personId.equals(a.getPersonId()) || a.getValidUntil() == null || !parseLocal(a.getValidUntil()).isAfter(LocalDateTime.now())) continue;
            if (best == null || String.valueOf(a.getAssessmentDate()).compareTo(String.valueOf(best.getAssessmentDate())) > 0) best = a;
        }
        return best;
    }

    /** Records a screening result ("PASS" or "FAIL"), valid to the end of today. */
    synchronized AssessmentStatus recordAssessment(String personId, String result, String formKey) {
        String upper = result == null ? "" : result.toUpperCase(Locale.ROOT);
        String key = "PASS".equals(upper) ? "pass" : "FAIL".equals(upper) ? "fail" : "questions";
        AssessmentStatus a = new AssessmentStatus(LocalDateTime.now().withNano(0).format(LOCAL), nextId("assessment"), upper, null, key,
                LocalDate.now().atTime(23, 59, 59).format(LOCAL), personId);
        seed.assessments.add(a);
        return a;
    }

    /** POST /assessment/Assessments/results: the current assessment of each member of the household of the person asked for. */
    synchronized Call.Reply assessmentResults(Call c) {
        AssessmentParams p = c.json(AssessmentParams.class);
        if (isBlank(p.getPersonId())) throw new Call.Refusal(400, "personId is required");
        List<String> people = household(c.personId);
        if (!people.contains(p.getPersonId())) throw new Call.Refusal(403, "Not your household's person.");
        List<AssessmentStatus> list = new ArrayList<>();
        for (String id : people) {
            AssessmentStatus a = currentAssessment(id);
            if (a == null) { // no screening yet: the questions wait for this person
                list.add(new AssessmentStatus(null, null, null, null, "questions", null, id));
                continue;
            }
            if (p.getFormDate() != null && a.getAssessmentDate().compareTo(p.getFormDate()) < 0) continue;
            if (p.getToDate() != null && a.getAssessmentDate().compareTo(p.getToDate()) > 0) continue;
            list.add(a);
        }
        return Call.Reply.json(list);
    }

    /** DELETE assessment/Assessments: clears the caller's household's assessments. */
    synchronized Call.Reply deleteAssessments(Call c) {
        List<String> people = household(c.personId);
        seed.assessments.removeIf(a -> people.contains(a.getPersonId()));
        return Call.Reply.empty();
    }

    /** GET /entry/person-passes: one pass for each household member whose current assessment passed. */
    synchronized Call.Reply personPasses(Call c) {
        List<PersonEntryCode> list = new ArrayList<>();
        for (String id : household(c.personId)) {
            AssessmentStatus a = currentAssessment(id);
            if (a == null || !"pass".equals(a.getResultFormKey())) continue;
            String code = passCodes.computeIfAbsent(a.getAssessmentId(), k -> "PASS-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
            list.add(new PersonEntryCode("pass-" + a.getAssessmentId(), code, id));
        }
        return Call.Reply.json(list);
    }

    /**
     * POST /ola/entries: a household member scans a space's code. Checks the authorization at the
     * space's location, the screening and the reservation the space asks for; a second scan checks out.
     * A refusal is a 400 whose body is the EntryPerson the app reads.
     */
    synchronized Call.Reply createEntry(Call c) {
        EntryPersonParams p = c.json(EntryPersonParams.class);
        String personId = isBlank(p.getPersonId()) ? c.personId : p.getPersonId();
        if (!household(c.personId).contains(personId)) throw new Call.Refusal(403, "Not your household's person.");
        PersonRec who = directoryPerson(personId);
        String name = fullName(who);
        String trace = UUID.randomUUID().toString();
        SpaceRec s = null;
        for (SpaceRec each : seed.spaces) if (each.securityCode != null && each.securityCode.equals(p.getSpaceSecurityCode())) s = each;
        if (s == null) return refuseEntry(new EntryPerson("This code is not a space of the building.", null, null, false, name, "Unknown code", 400, trace, "ENTRY", "INVALID_CODE"));
        Membership m = membership(guardianOf(personId), s.locationId);
        if (m == null || !APPROVED.equals(m.status)) return refuseEntry(new EntryPerson("No approved authorization here.", s.spaceName, null, false, name, "Not authorized", 400, trace, "ENTRY", "NOT_APPROVED"));
        if (s.requiresAssessment) {
            AssessmentStatus a = currentAssessment(personId);
            if (a == null) return refuseEntry(new EntryPerson("No screening today.", s.spaceName, null, false, name, "Screening incomplete", 400, trace, "ENTRY", "ASSESSMENT_INCOMPLETE"));
            if (!"pass".equals(a.getResultFormKey())) return refuseEntry(new EntryPerson("Screening not passed.", s.spaceName, null, false, name, "Screening failed", 400, trace, "ENTRY", "ASSESSMENT_FAIL"));
        }
        String key = personId + "|" + s.spaceId;
        boolean out = checkedIn.containsKey(key);
        if (s.requiresReservation && !out) {
            LocalDateTime now = LocalDateTime.now();
            boolean held = false;
            for (ReservationRec r : seed.reservations)
                held |= r.spaceId.equals(s.spaceId) && (r.personId.equals(personId) || r.personId.equals(guardianOf(personId)))
                        && !now.isBefore(r.start().minusMinutes(15)) && now.isBefore(r.end());
            if (!held) return refuseEntry(new EntryPerson("No reservation for now.", s.spaceName, null, false, name, "No reservation", 400, trace, "ENTRY", "NO_RESERVATION"));
        }
        if (out) checkedIn.remove(key); else checkedIn.put(key, LocalDateTime.now().format(LOCAL));
        EntryPerson e = new EntryPerson(out ? "Checked out of " + s.spaceName : "Checked in to " + s.spaceName, s.spaceName, out ? "CHECKED_OUT" : "CHECKED_IN",
                true, name, out ? "Goodbye" : "Welcome", 200, trace, "ENTRY", null);
        entries.add(e);
        return Call.Reply.json(e);
    }

    private Call.Reply refuseEntry(EntryPerson e) {
        entries.add(e);
        return Call.Reply.json(400, e);
    }

    /** POST /ola/subscriptions: keeps the device's push registration (one per installation). */
    synchronized Call.Reply subscribe(Call c) {
        SubscriptionParams p = c.json(SubscriptionParams.class);
        if (isBlank(p.getToken())) throw new Call.Refusal(400, "token is required");
        subscriptions.put(isBlank(p.getInstallationId()) ? p.getToken() : p.getInstallationId(), p);
        return Call.Reply.empty();
    }

    // ---------------------------------------------------------------- V4 contacts and tokens

    synchronized Call.Reply v4Contacts(Call c) {
        V4Contacts list = new V4Contacts();
        list.addAll(seed.v4Contacts.getOrDefault(c.personId, new ArrayList<>()));
        return Call.Reply.json(list);
    }

    // ---------------------------------------------------------------- experience (tenant portal) calls

    synchronized Call.Reply unauthorizedPeople(Call c) {
        return Call.Reply.json(seed.unauthorizedPeople);
    }

    /** POST /experience/Experience/ProcessOnboardedPeople: approves or rejects the listed new users. */
    synchronized Call.Reply processOnboarded(Call c) {
        AuthorizeNewUserRequestBody body = c.json(AuthorizeNewUserRequestBody.class);
        List<Integer> approved = new ArrayList<>(), rejected = new ArrayList<>(), unprocessed = new ArrayList<>();
        sortOut(body.getApprovePersonIds(), approved, unprocessed);
        sortOut(body.getRejectPersonIds(), rejected, unprocessed);
        return Call.Reply.json(new AuthorizeNewUserResponse(approved, rejected, unprocessed));
    }

    private void sortOut(List<Long> ids, List<Integer> done, List<Integer> unprocessed) {
        if (ids == null) return;
        for (Long id : ids) {
            boolean removed = seed.unauthorizedPeople.removeIf(u -> u.getId() != null && u.getId().equals(id));
            (removed ? done : unprocessed).add(id.intValue());
        }
    }

    /** POST /experience/Experience/GetPropertyTenants: the property's tenants (every property's when none is named). */
    synchronized Call.Reply propertyTenants(Call c) {
        TenantDirectoryParams p = c.json(TenantDirectoryParams.class);
        List<TenantDirectory> list = new ArrayList<>();
        for (PropertyRec prop : seed.properties) {
            if (p.getPropertyId() != null && prop.propertyId != p.getPropertyId()) continue;
            for (TenantDirectory t : prop.tenants) list.add(p.getShowLocations() ? t : new TenantDirectory(null, t.getTenantGuid(), t.getTenantName()));
        }
        return Call.Reply.json(list);
    }

    // ---------------------------------------------------------------- handbook and building pages

    private PropertyRec property(String id) {
        for (PropertyRec p : seed.properties) if (String.valueOf(p.propertyId).equals(id)) return p;
        throw new Call.Refusal(404, "No property " + id);
    }

    /** …property/handbook/{propertyId}[?navonly=true]: the handbook; navonly leaves out the pages' content. */
    synchronized Call.Reply handbook(Call c) {
        JsonObject book = property(c.param(1)).handbook.deepCopy();
        if ("true".equalsIgnoreCase(c.q("navonly"))) stripContent(book.getAsJsonArray("pages"));
        return Call.Reply.as(Handbook.class, book);
    }

    private static void stripContent(JsonArray pages) {
        if (pages == null) return;
        for (JsonElement e : pages) {
            JsonObject page = e.getAsJsonObject();
            page.remove("body");
            page.remove("html_page");
            stripContent(page.getAsJsonArray("children"));
        }
    }

    private static JsonObject findPage(JsonArray pages, String id) {
        if (pages == null) return null;
        for (JsonElement e : pages) {
            JsonObject page = e.getAsJsonObject();
            if (id.equals(str(page, "id"))) return page;
            JsonObject child = findPage(page.getAsJsonArray("children"), id);
            if (child != null) return child;
        }
        return null;
    }

    /** …property/handbook/{propertyId}/page/{pageId}: one handbook page (or sub-page) with its content. */
    synchronized Call.Reply handbookPage(Call c) {
        JsonObject page = findPage(property(c.param(1)).handbook.getAsJsonArray("pages"), c.param(2));
        if (page == null) throw new Call.Refusal(404, "No handbook page " + c.param(2));
        return Call.Reply.as(Handbook.Page.Children.class, page);
    }

    /** …property/page/{propertyId}/{pageId}: one custom building page. */
    synchronized Call.Reply customPage(Call c) {
        for (JsonObject page : property(c.param(1)).customPages) if (c.param(2).equals(str(page, "id"))) return Call.Reply.as(Handbook.Page.class, page);
        throw new Call.Refusal(404, "No page " + c.param(2));
    }

    /** …property/pages/{propertyId}: the building screen's buttons. */
    synchronized Call.Reply buildingButtons(Call c) {
        return Call.Reply.as(CustomDynamicButtons.class, property(c.param(1)).buttons);
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        return o.get(key).getAsString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean isZeroId(String id) {
        return id == null || id.replace("-", "").replace("0", "").isEmpty();
    }

    static int parseInt(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String fullName(PersonRec p) {
        StringBuilder b = new StringBuilder();
        for (String part : new String[]{p.firstName, p.middleName, p.lastName}) if (!isBlank(part)) b.append(b.length() == 0 ? "" : " ").append(part);
        return b.toString();
    }

    static String stampNow() {
        return ZonedDateTime.now().withNano(0).format(STAMP);
    }

    /**
     * Reads the app's local date-times: yyyy-MM-dd, yyyy-MM-dd'T'HH:mm[:ss[.fraction]], with any zone
     * or offset after it left out. A value it can't read is refused with 400.
     */
    static LocalDateTime parseLocal(String s) {
        if (isBlank(s)) throw new Call.Refusal(400, "A date is required.");
        String t = s.trim().replace(' ', 'T');
        try {
            if (t.length() == 10) return LocalDate.parse(t).atStartOfDay();
            String date = t.substring(0, 10);
            String time = t.substring(11).replaceAll("(Z|[+-]\\d\\d:?\\d\\d)$", "");
            int dot = time.indexOf('.');
            if (dot >= 0) time = time.substring(0, dot);
            return LocalDate.parse(date).atTime(LocalTime.parse(time));
        } catch (RuntimeException e) {
            throw new Call.Refusal(400, "Unreadable date " + s);
        }
    }
}
