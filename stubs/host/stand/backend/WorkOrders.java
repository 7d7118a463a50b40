// Stands in for the building's work-order API (test scope, loopback only): the calls of the app's
// WorkOrderApi (service requests, their types, locations, details and attachments), kept in memory
// from the seed's "workOrders" part. Answers go out through the app's own model classes.
package stand.backend;

import com.elsavo.sdk.common.models.experience.request.CreateRequest;
import com.elsavo.sdk.common.models.experience.response.RequestType;
import com.elsavo.sdk.common.models.experience.response.ServiceReqWOResponse;
import com.elsavo.sdk.common.models.experience.response.WorkOrderRefNum;
import com.elsavo.sdk.common.models.experience.response.wodetails.ServiceRequestDetail;
import com.elsavo.sdk.common.models.experience.response.wolocation.Floor;
import com.elsavo.sdk.common.models.experience.response.wolocation.Location;
import com.elsavo.sdk.common.models.wo.request.WoListRequest;
import com.elsavo.sdk.common.models.wo.request.WoRequestTypeBody;
import com.elsavo.sdk.common.models.wo.response.WorkOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stand.backend.Backend.LOCAL;
import static stand.backend.Backend.isBlank;
import static stand.backend.Backend.str;

final class WorkOrders {

    private final JsonObject data;
    private int nextNumber = 2000;
    private int nextHistoryId = 100;

    WorkOrders(JsonObject data) {
        this.data = data;
        for (String key : new String[]{"requesters", "properties", "buildings", "orders"}) if (!data.has(key)) data.add(key, new JsonArray());
        if (!data.has("requestTypes")) data.add("requestTypes", new JsonObject());
        for (JsonElement e : data.getAsJsonArray("orders")) named(e.getAsJsonObject());
    }

    /** Adds the names a request carries (requester, type, place) to a seed request that holds only their refs. */
    private void named(JsonObject o) {
        JsonObject requester = find("requesters", str(o, "requesterRefNum"));
        String property = requester == null ? null : str(requester, "propertyRefNum");
        if (!o.has("requesterName") && requester != null) o.addProperty("requesterName", str(requester, "name"));
        if (!o.has("requestTypeDescription")) o.addProperty("requestTypeDescription", typeName(property, str(o, "requestTypeRefNum")));
        String[] place = place(property, str(o, "locationRefNum"));
        if (!o.has("buildingName") && place != null) {
            o.addProperty("buildingRefNum", place[0]);
            o.addProperty("buildingName", place[1]);
            o.addProperty("floor", place[2]);
            o.addProperty("suite", place[3]);
        }
    }

    /** "Type - Sub-type" of a sub-type ref of the property, or null. */
    private String typeName(String property, String subTypeRef) {
        JsonArray types = data.getAsJsonObject("requestTypes").getAsJsonArray(String.valueOf(property));
        for (JsonElement t : types == null ? new JsonArray() : types)
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("sub"))
                if (String.valueOf(subTypeRef).equals(str(s.getAsJsonObject(), "ref")))
                    return str(t.getAsJsonObject(), "main") + " - " + str(s.getAsJsonObject(), "name");
        return null;
    }

    private JsonObject find(String list, String refNum) {
        for (JsonElement e : data.getAsJsonArray(list)) if (refNum != null && refNum.equals(str(e.getAsJsonObject(), "refNum"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject requester(String refNum) {
        JsonObject r = find("requesters", refNum);
        if (r == null) throw new Call.Refusal(404, "No requester " + refNum);
        return r;
    }

    synchronized JsonObject order(String workOrderRefNum) {
        for (JsonElement e : data.getAsJsonArray("orders")) if (workOrderRefNum.equals(str(e.getAsJsonObject(), "workOrderRefNum"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject ownOrder(String workOrderRefNum, String requesterRefNum) {
        JsonObject o = order(workOrderRefNum);
        if (o == null || !requesterRefNum.equals(str(o, "requesterRefNum"))) throw new Call.Refusal(404, "No request " + workOrderRefNum + " of " + requesterRefNum);
        return o;
    }

    /** POST /wointegrationapi/requests/search: the requester's requests, sorted by the column asked for. */
    synchronized Call.Reply search(Call c) {
        WoListRequest body = c.json(WoListRequest.class);
        requester(body.getRequesterRefNum());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) if (body.getRequesterRefNum().equals(str(e.getAsJsonObject(), "requesterRefNum"))) list.add(e.getAsJsonObject());
        String column = isBlank(body.getSortColumn()) ? "requestDate" : body.getSortColumn();
        Comparator<JsonObject> order = Comparator.comparing(o -> String.valueOf(str(o, column)));
        list.sort("true".equalsIgnoreCase(body.getSortAscending()) ? order : order.reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return Call.Reply.as(new TypeToken<List<WorkOrder>>() {}.getType(), out);
    }

    /** GET /wointegrationapi/location/properties/{propertyRefNum}/buildings. */
    synchronized Call.Reply buildings(Call c) {
        String property = c.param(1);
        if (find("properties", property) == null) throw new Call.Refusal(404, "No property " + property);
        List<Location> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (property.equals(str(b, "propertyRefNum"))) list.add(new Location(str(b, "name"), str(b, "refNum")));
        }
        return Call.Reply.json(list);
    }

    /** GET /wointegrationapi/location/areas/requester/{requesterRefNum}/{buildingRefNum}: the building's floors and suites. */
    synchronized Call.Reply floors(Call c) {
        JsonObject requester = requester(c.param(1));
        JsonObject building = find("buildings", c.param(2));
        if (building == null || !String.valueOf(str(requester, "propertyRefNum")).equals(str(building, "propertyRefNum"))) {
            throw new Call.Refusal(404, "No building " + c.param(2) + " for " + c.param(1));
        }
        return Call.Reply.as(new TypeToken<List<Floor>>() {}.getType(), building.getAsJsonArray("floors"));
    }

    /** POST /wointegrationapi/requests/requesttypesjson: the property's request types and sub-types. */
    synchronized Call.Reply requestTypes(Call c) {
        WoRequestTypeBody body = c.json(WoRequestTypeBody.class);
        requester(body.getRequesterRefNum());
        JsonArray types = data.getAsJsonObject("requestTypes").getAsJsonArray(String.valueOf(body.getPropertyRef()));
        if (types == null) throw new Call.Refusal(404, "No request types for property " + body.getPropertyRef());
        List<RequestType> list = Call.GSON.fromJson(types, new TypeToken<List<RequestType>>() {}.getType());
        Comparator<RequestType> byName = Comparator.comparing(t -> String.valueOf(t.getMain()));
        list.sort(Boolean.FALSE.equals(body.getSortAscending()) ? byName.reversed() : byName);
        return Call.Reply.json(list);
    }

    /** GET /wointegrationapi/requests/{workOrderRefNum}/{requesterRefNum}. */
    synchronized Call.Reply detail(Call c) {
        return Call.Reply.as(ServiceRequestDetail.class, ownOrder(c.param(1), c.param(2)));
    }

    /** POST /wointegrationapi/requests/create: checks the type, requester and location, then opens the request. */
    synchronized Call.Reply create(Call c) {
        CreateRequest body = c.json(CreateRequest.class);
        JsonObject requester = find("requesters", body.getRequesterRefNum());
        if (requester == null) return failed("Unknown requester " + body.getRequesterRefNum());
        String property = str(requester, "propertyRefNum");
        String typeName = typeName(property, body.getRequestTypeRefNum());
        if (typeName == null) return failed("Unknown request type " + body.getRequestTypeRefNum());
        if (isBlank(body.getDescription())) return failed("A description is required.");
        // no location chosen: the requester's own suite
        String location = isBlank(body.getLocationRefNum()) ? str(requester, "locationRefNum") : body.getLocationRefNum();
        String[] place = place(property, location);
        if (place == null) return failed("Unknown location " + body.getLocationRefNum());
        int number = ++nextNumber;
        String ref = "WO-" + number;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonObject o = new JsonObject();
        o.addProperty("workOrderRefNum", ref);
        o.addProperty("requesterRefNum", str(requester, "refNum"));
        o.addProperty("requesterName", str(requester, "name"));
        o.addProperty("tenantRefNum", str(requester, "tenantRefNum"));
        o.addProperty("tenantName", str(requester, "tenantName"));
        o.addProperty("propertyRefNum", property);
        JsonObject prop = find("properties", property);
        o.addProperty("propertyName", prop == null ? null : str(prop, "name"));
        o.addProperty("requestTypeRefNum", body.getRequestTypeRefNum());
        o.addProperty("requestTypeDescription", typeName);
        o.addProperty("description", body.getDescription());
        o.addProperty("locationRefNum", location);
        o.addProperty("buildingRefNum", place[0]);
        o.addProperty("buildingName", place[1]);
        o.addProperty("floor", place[2]);
        o.addProperty("suite", place[3]);
        o.addProperty("requestDate", now.format(LOCAL));
        o.addProperty("status", "Open");
        o.addProperty("statusCode", 1);
        o.add("workOrderHistory", new JsonArray());
        o.add("attachments", new JsonArray());
        addHistory(o, str(requester, "name"), "Request created");
        data.getAsJsonArray("orders").add(o);
        return Call.Reply.json(new ServiceReqWOResponse(new WorkOrderRefNum(ref, true, number, null)));
    }

    private static Call.Reply failed(String errors) {
        return Call.Reply.json(new ServiceReqWOResponse(new WorkOrderRefNum(null, false, null, errors)));
    }

    /** Building ref and name, floor name and suite name of a building, floor or suite ref of the property. */
    private String[] place(String property, String locationRef) {
        if (isBlank(locationRef)) return null;
        for (JsonElement e : data.getAsJsonArray("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (!String.valueOf(property).equals(str(b, "propertyRefNum"))) continue;
            if (locationRef.equals(str(b, "refNum"))) return new String[]{str(b, "refNum"), str(b, "name"), null, null};
            for (JsonElement f : b.getAsJsonArray("floors")) {
                JsonObject floor = f.getAsJsonObject();
                if (locationRef.equals(str(floor, "refNum"))) return new String[]{str(b, "refNum"), str(b, "name"), str(floor, "name"), null};
                JsonArray suites = floor.getAsJsonArray("suites");
                for (JsonElement s : suites == null ? new JsonArray() : suites)
                    if (locationRef.equals(str(s.getAsJsonObject(), "refNum")))
                        return new String[]{str(b, "refNum"), str(b, "name"), str(floor, "name"), str(s.getAsJsonObject(), "name")};
            }
        }
        return null;
    }

    private void addHistory(JsonObject order, String employee, String event) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonObject h = new JsonObject();
        h.addProperty("workOrderHistoryId", ++nextHistoryId);
        h.addProperty("date", now.atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(LOCAL));
        h.addProperty("localDate", now.format(LOCAL));
        h.addProperty("employeeName", employee);
        h.addProperty("event", event);
        if (!order.has("workOrderHistory") || order.get("workOrderHistory").isJsonNull()) order.add("workOrderHistory", new JsonArray());
        order.getAsJsonArray("workOrderHistory").add(h);
    }

    /** Moves a request on, as the building's staff would: new status and code, and a history line. */
    synchronized void setStatus(String workOrderRefNum, String status, int statusCode, String employee, String event) {
        JsonObject o = order(workOrderRefNum);
        if (o == null) throw new IllegalArgumentException("No request " + workOrderRefNum);
        o.addProperty("status", status);
        o.addProperty("statusCode", statusCode);
        addHistory(o, employee, event);
    }

    /** POST /wointegrationapi/attachments/upload/{workOrderRefNum}/{requesterRefNum} (multipart): keeps each file's name and size. */
    synchronized Call.Reply upload(Call c) {
        JsonObject o = ownOrder(c.param(1), c.param(2));
        String type = String.valueOf(c.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) throw new Call.Refusal(400, "A multipart body is required.");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(c.body, StandardCharsets.ISO_8859_1);
        int files = 0;
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            JsonObject file = new JsonObject();
            file.addProperty("fileName", name.group(1));
            file.addProperty("size", content.length());
            if (!o.has("attachments") || o.get("attachments").isJsonNull()) o.add("attachments", new JsonArray());
            o.getAsJsonArray("attachments").add(file);
            files++;
        }
        if (files == 0) throw new Call.Refusal(400, "No file in the upload.");
        return Call.Reply.empty();
    }

    /** The names of the files uploaded to a request. */
    synchronized List<String> attachments(String workOrderRefNum) {
        List<String> names = new ArrayList<>();
        JsonObject o = order(workOrderRefNum);
        if (o != null && o.has("attachments") && o.get("attachments").isJsonArray())
            for (JsonElement e : o.getAsJsonArray("attachments")) names.add(str(e.getAsJsonObject(), "fileName"));
        return names;
    }

    synchronized List<ServiceRequestDetail> all() {
        return Call.GSON.fromJson(data.getAsJsonArray("orders"), new TypeToken<List<ServiceRequestDetail>>() {}.getType());
    }
}
