/*
 * Checks how the app's shared HTTP client handles token failures against a local back end, which
 * is signed into before each test. personCall sends a GET to api/person through the client from
 * HttpClientProvider. The tests compare the stored login response before and after the server
 * expires or revokes its tokens.
 */
package app.auth.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.auth.prefs.AuthPrefs;
import app.network.client.HttpClientProvider;
import app.testing.Backend;

import com.elsavo.experience.ui.oauth.OAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okhttp3.Response;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** An expired access token is refreshed once and the call is retried with the new one. */
    @Test
    public void expiredTokenIsRefreshedAndCallRetried() throws Exception {
        String old = AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token();
        server.expireAccessTokens();
        try (Response response = personCall()) {
            assertEquals(200, response.code());
        }
        assertNotEquals(old, AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token());
    }

    /** A refused refresh signs the user out to the sign-in screen. */
    @Test
    public void refusedRefreshSignsOut() throws Exception {
        OAuthActivity screen = Robolectric.buildActivity(OAuthActivity.class).setup().get();
        // Discards the intent started during setup, so the next one read is the redirect caused by
        // the refused refresh.
        shadowOf(screen).getNextStartedActivity();
        server.revokeAllTokens();
        try (Response response = personCall()) {
            assertEquals(401, response.code());
        }
        // Idles the main looper so work queued by the failed call runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OAuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("refresh_token_expired", false));
        // Signing out also clears the stored login response.
        assertNull(AuthPrefs.AuthPrefsStore.getLoginResponse());
    }

    /**
     * Uses the app's configured client rather than a plain one, so the client's own token handling
     * takes part in the call.
     */
    private Response personCall() throws Exception {
        return HttpClientProvider.getHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/person").build()).execute();
    }
}
