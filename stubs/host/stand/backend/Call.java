// Stands in for the app's back end and sign-in service (test scope, loopback only): one HTTP
// request as the stand-in server sees it, and the answer it sends back.
package stand.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

final class Call {

    /** The app reads and writes JSON with a plain Gson, so the server does too. */
    static final Gson GSON = new Gson();

    final String method;
    final String path;
    final Map<String, String> query;
    final byte[] body;
    final HttpExchange exchange;
    /** Set by the router: the path parameters of the matched route. */
    Matcher match;
    /** Set by the token check: who the bearer token belongs to. */
    String personId;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = exchange.getRequestURI().getRawPath();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Path parameter number i of the matched route (1-based), URL-decoded. */
    String param(int i) {
        return decode(match.group(i));
    }

    /** A query value; the key is matched without regard to case, as the app sends "Status" and "status". */
    String q(String key) {
        String exact = query.get(key);
        if (exact != null) return exact;
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    Map<String, String> form() {
        return parseForm(text());
    }

    /** The JSON body read as the app's own request model; a body that is not JSON is refused with 400. */
    <T> T json(Class<T> type) {
        try {
            T value = GSON.fromJson(text(), type);
            if (value == null) throw new Refusal(400, "A request body is required.");
            return value;
        } catch (com.google.gson.JsonParseException e) {
            throw new Refusal(400, "The request body is not valid JSON: " + e.getMessage());
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.putIfAbsent(k, v);
        }
        return map;
    }

    static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The answer to one call. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** A model object (or list of them) as JSON. */
        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        /** A stored JSON value read back through the app's model type, so only the model's fields go out. */
        static Reply as(Type modelType, JsonElement stored) {
            return json(GSON.fromJson(stored, modelType));
        }

        /** 200 with no body: what the app reads as an empty answer to its Void calls. */
        static Reply empty() {
            return new Reply(200, null, new byte[0]);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, null, new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** A request the server turns down: status and the body the app reads as its error message. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String body;
        final String contentType;

        Refusal(int status, String message) {
            this(status, jsonMessage(message), "application/json; charset=utf-8");
        }

        Refusal(int status, String body, String contentType) {
            super(body);
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        private static String jsonMessage(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return GSON.toJson(o);
        }
    }
}
