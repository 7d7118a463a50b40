/*
 * Checks the web view screen's page types. Custom building pages and handbook pages are loaded as
 * HTML data from the backend and shown with their title, while a portal page is loaded by url with
 * an Authorization header. Setup signs in twice and keeps the V4 requester, whose portal base uri
 * the url is checked against, and it sends a sticky connectivity broadcast. open() builds the
 * activity from a type and a page id and polls until the web view has received either HTML data or
 * a url.
 */
package com.elsavo.experience.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import app.testing.Backend;

import com.elsavo.sdk.common.models.v4.response.V4Requester;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityPagesTest {
    private BackendServer server;
    private V4Requester requester;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        requester = Backend.signInV4(server);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WebViewActivity open(String type, String pageId) throws InterruptedException {
        Intent intent = new Intent().putExtra("title_webview", type).putExtra("com.elsavo.experience.ui.home.page_id", pageId);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.binding.webView);
        // Both load kinds are checked because data pages and url pages load differently. The loop
        // ends on whichever comes first, or after 1000 tries.
        for (int i = 0; i < 1000 && web.getLastLoadDataWithBaseURL() == null && web.getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /**
     * If the page was loaded by url rather than by data, this throws a NullPointerException and
     * the test fails at that point.
     */
    private String content(WebViewActivity activity) {
        return shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void customAndHandbookPagesLoadTheirContentAndBackCloses() throws Exception {
        WebViewActivity custom = open("BUILDING_CUSTOM_PAGE", "50");
        assertTrue(content(custom), content(custom).contains("Fitness center on level 3"));
        assertEquals("Amenities", custom.binding.toolbarLayout.titleText.getText().toString());
        custom.binding.toolbarLayout.backButton.performClick();
        // The toolbar's back button finishes the activity directly.
        assertTrue(custom.isFinishing());

        WebViewActivity handbook = open("HANDBOOK", "121");
        assertTrue(content(handbook), content(handbook).contains("Leave by the nearest stairwell"));
    }

    @Test
    public void aPortalPageLoadsWithTheTokenHeader() throws Exception {
        // The page id is null because the portal type takes its url from the requester.
        WebViewActivity portal = open("APPROVE_WO", null);
        WebView web = portal.binding.webView;
        // The expected url is the portal base uri plus a returnUrl query that names the
        // authorization list page.
        assertEquals(requester.getServicePortalBaseUri() + "?returnUrl=ta/authorizationlists.aspx", shadowOf(web).getLastLoadedUrl());
        // Only a non-empty Authorization header is checked, not its value. The headers map is the
        // assertion message, so a failure shows what was sent.
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().toString(),
                shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization").length() > 0);
    }
}
