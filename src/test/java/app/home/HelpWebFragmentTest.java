/*
 * Tests the Help tab of HomeActivity, opened by selecting its bottom navigation item, against a
 * test back end started and signed in before each test. The tab's WebView is checked through
 * Robolectric's shadow: the URL and headers of its last load, and the intents the fragment starts
 * when its WebViewClient reports a finished page. follow clears earlier started intents, fires
 * onPageFinished for one URL and returns what was started, so each link is judged on its own; the
 * page's JavaScript bridge is called directly to close the activity.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.webkit.WebView;

import app.global.JsBridge;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HelpWebFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The link the page opens goes to the app named by the intent the fragment starts. */
    private static Intent follow(HomeActivity home, WebView web, String url) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // onPageFinished is called on the shadow's client directly, with no page load, so only the
        // fragment's handling of that URL runs.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Null here means the URL started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the Help tab as the bottom bar does. */
    private static HelpWebFragment openHelp(HomeActivity home) {
        // Selecting the item through the bottom bar and then draining the looper lets the
        // navigation code add the fragment, which is found by the tag made from the item's id as a
        // string.
        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_help);
        shadowOf(Looper.getMainLooper()).idle();
        return (HelpWebFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_help);
    }

    @Test
    public void helpLoadsHandsLinksOnAndTheScriptCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HelpWebFragment help = openHelp(home);
        WebView web = help.binding.webView;
        ShadowWebView shadow = shadowOf(web);
        // The tab loads the help path on the test server's base URL.
        assertEquals(server.baseUrl() + "help", shadow.getLastLoadedUrl());
        // A true result means part of the non-video layout lies on screen.
        assertTrue(help.binding.nonVideoLayout.getGlobalVisibleRect(new Rect()));
        assertEquals("Help", help.binding.toolbar.title.getText().toString());

        // A mailto link starts ACTION_SENDTO with the same URI, while a PDF under the server and
        // another page on it are both handed out with ACTION_VIEW.
        Intent mail = follow(home, web, "mailto:help@example.com");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());
        Intent pdf = follow(home, web, server.baseUrl() + "files/rules.pdf");
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(server.baseUrl() + "files/rules.pdf", pdf.getDataString());
        Intent outside = follow(home, web, server.baseUrl() + "map");
        assertEquals(server.baseUrl() + "map", outside.getDataString());
        assertEquals(Intent.ACTION_VIEW, outside.getAction());

        ((JsBridge) shadow.getJavascriptInterface("JSInterface")).close();
        // close is called as the page's script would call it through the "JSInterface" name, and
        // once the looper runs the activity finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** The help page the user ends up on is the signed-in one: its last load carries the login headers. */
    @Test
    public void helpLoadsWithTheLoginHeaders() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HelpWebFragment help = openHelp(home);
        ShadowWebView shadow = shadowOf(help.binding.webView);
        assertEquals(server.baseUrl() + "help", shadow.getLastLoadedUrl());
        // The extra headers of the last load must exist and carry "webview" set to "true".
        assertNotNull(shadow.getLastAdditionalHttpHeaders());
        assertEquals("true", shadow.getLastAdditionalHttpHeaders().get("webview"));
    }

    @Test
    public void mailLinkWithNoMailAppStartsNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HelpWebFragment help = openHelp(home);
        // no app on the device answers a mail link
        shadowOf(home.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity answers, so null means no start was recorded and the test did not end on
        // that exception.
        assertNull(follow(home, help.binding.webView, "mailto:help@example.com"));
    }
}
