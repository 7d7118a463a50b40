// Stands in for the app's sign-in service (test scope, loopback only): a plain OAuth 2 stand-in.
// The authorize page signs the seed's person in at once and redirects with a one-time code; the
// token endpoint checks the PKCE verifier (S256) and gives access and refresh tokens; a refresh
// token works once. It also issues the V4 tokens of the work-order API.
package stand.backend;

import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse;
import com.elsavo.sdk.common.models.v4.response.V4Token;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class SignIn {

    /** Seconds an access token lives; the answer's expires_in. */
    static final int ACCESS_LIFETIME = 3600;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    /** Token kinds: the app's own API (V1, from connect/token) and the work-order API (V4). */
    static final String V1 = "V1";
    static final String V4 = "V4";

    private static final class Code {
        String personId, clientId, redirectUri, challenge;
        long expiresAt;
    }

    private static final class Token {
        String personId, kind;
        long expiresAt;
    }

    private static final class Refresh {
        String personId, kind, clientId;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Refresh> refreshTokens = new HashMap<>();
    /** The person the authorize page signs in. */
    String signInPersonId;

    SignIn(String signInPersonId) {
        this.signInPersonId = signInPersonId;
    }

    /**
     * GET connect/authorize: checks the request and answers with a redirect to redirect_uri
     * carrying a one-time code bound to the client, the redirect URI and the PKCE challenge.
     */
    synchronized Call.Reply authorize(Call call) {
        String clientId = call.q("client_id");
        String redirectUri = call.q("redirect_uri");
        String responseType = call.q("response_type");
        String challenge = call.q("code_challenge");
        String method = call.q("code_challenge_method");
        String problem = null;
        if (isBlank(clientId)) problem = "client_id is missing";
        else if (isBlank(redirectUri)) problem = "redirect_uri is missing";
        else if (responseType != null && !"code".equals(responseType)) problem = "response_type must be code";
        else if (isBlank(challenge)) problem = "code_challenge is missing";
        else if (method != null && !"S256".equals(method)) problem = "code_challenge_method must be S256";
        if (problem != null) {
            return Call.Reply.html(400, "<html><body><h1>Sign-in error</h1><p id=\"error\">invalid_request: " + problem + "</p></body></html>");
        }
        Code code = new Code();
        code.personId = signInPersonId;
        code.clientId = clientId;
        code.redirectUri = redirectUri;
        code.challenge = challenge;
        code.expiresAt = System.currentTimeMillis() + CODE_LIFETIME_MS;
        String value = newSecret();
        codes.put(value, code);
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + value;
        String state = call.q("state");
        if (state != null) location += "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8);
        return Call.Reply.redirect(location);
    }

    /** POST connect/token (form): grant types authorization_code and refresh_token. */
    synchronized Call.Reply token(Call call) {
        Map<String, String> form = call.form();
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            Code code = codes.remove(nullToEmpty(form.get("code")));
            if (code == null || code.expiresAt < System.currentTimeMillis()) {
                return oauthError("invalid_grant", "The code is unknown, used or expired.");
            }
            if (!code.clientId.equals(form.get("client_id"))) {
                return oauthError("invalid_client", "The code was issued to another client.");
            }
            if (form.get("redirect_uri") != null && !code.redirectUri.equals(form.get("redirect_uri"))) {
                return oauthError("invalid_grant", "redirect_uri differs from the authorize request.");
            }
            String verifier = form.get("code_verifier");
            if (verifier == null || !s256(verifier).equals(code.challenge)) {
                return oauthError("invalid_grant", "The code_verifier does not match the code_challenge.");
            }
            return Call.Reply.json(issueV1(code.personId, code.clientId));
        }
        if ("refresh_token".equals(grant)) {
            Refresh refresh = refreshTokens.remove(nullToEmpty(form.get("refresh_token")));
            if (refresh == null || !V1.equals(refresh.kind)) {
                return oauthError("invalid_grant", "The refresh token is unknown or already used.");
            }
            return Call.Reply.json(issueV1(refresh.personId, refresh.clientId));
        }
        return oauthError("unsupported_grant_type", "grant_type " + grant + " is not supported.");
    }

    /** GET /ola/v4/authentications/token: a V4 token pair for the signed-in caller. */
    synchronized V4Token issueV4(String personId) {
        String access = newSecret();
        String refresh = newSecret();
        remember(access, refresh, personId, V4, null);
        return new V4Token(access, ACCESS_LIFETIME, "Bearer", refresh, null);
    }

    /** POST /ola/v4/authentications/token/refresh: a V4 refresh token works once. */
    synchronized V4Token refreshV4(String refreshToken) {
        Refresh refresh = refreshTokens.remove(nullToEmpty(refreshToken));
        if (refresh == null || !V4.equals(refresh.kind)) {
            throw new Call.Refusal(401, "The refresh token is unknown or already used.");
        }
        return issueV4(refresh.personId);
    }

    synchronized OAuthTokenResponse issueV1(String personId, String clientId) {
        String access = newSecret();
        String refresh = newSecret();
        remember(access, refresh, personId, V1, clientId);
        return new OAuthTokenResponse(access, ACCESS_LIFETIME, refresh, "Bearer", null, null, null, null);
    }

    /** The person a live access token of the given kind belongs to, or null. */
    synchronized String personOf(String accessToken, String kind) {
        if (accessToken == null) return null;
        Token t = accessTokens.get(accessToken);
        if (t == null || !t.kind.equals(kind) || t.expiresAt < System.currentTimeMillis()) return null;
        return t.personId;
    }

    /** Makes every access token issued so far expire now (their refresh tokens still work once). */
    synchronized void expireAccessTokens() {
        for (Token t : accessTokens.values()) t.expiresAt = 0;
    }

    /** Forgets every token and code: every later call needs a new sign-in. */
    synchronized void revokeAll() {
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
    }

    private void remember(String access, String refresh, String personId, String kind, String clientId) {
        Token t = new Token();
        t.personId = personId;
        t.kind = kind;
        t.expiresAt = System.currentTimeMillis() + ACCESS_LIFETIME * 1000L;
        accessTokens.put(access, t);
        Refresh r = new Refresh();
        r.personId = personId;
        r.kind = kind;
        r.clientId = clientId;
        refreshTokens.put(refresh, r);
    }

    /** base64url (no padding) of SHA-256 over the verifier's ASCII bytes (RFC 7636, S256). */
    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Call.Reply oauthError(String error, String description) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return Call.Reply.json(400, o);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
