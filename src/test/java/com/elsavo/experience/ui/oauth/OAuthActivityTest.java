/*
 * Robolectric tests of the sign-in screen's paths: a full sign-in through the authorize page to
 * Home, a code the server refuses, a return with no code, and a redirect carrying an error. setUp
 * starts the server and builds OAuthActivity. Building the activity already starts the authorize
 * page, so each test first takes that start off the started-activity queue. The helpers bring the
 * app online, read a redirect, search the view tree for text and poll the main looper until a
 * result appears.
 */
package com.elsavo.experience.ui.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.auth.prefs.AuthPrefs;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OAuthActivityTest {
    private BackendServer server;
    private ActivityController<OAuthActivity> controller;
    private OAuthActivity activity;

    @Before
    public void start() {
        server = Backend.start();
        controller = Robolectric.buildActivity(OAuthActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The authorize page's redirect, caught by the sign-in WebView, ends on Home with the session stored. */
    @Test
    public void signInThroughAuthorizePageOpensHome() throws Exception {
        // The activity starts the authorize page for a result. Its intent is reused both to build
        // the WebViewActivity and to send the result back.
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        // Takes the page's start off the plain started-activity queue as well, so the later
        // waitFor on that queue returns the next start.
        shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page.intent).setup().get();
        WebView webView = web.binding.webView;
        // Marks the device online before waiting on the WebView's first load.
        online();
        // Waits for the WebView's first loaded URL, then fetches it without following redirects to
        // get the Location it points to.
        String redirect = follow(waitFor(() -> shadowOf(webView).getLastLoadedUrl()));
        // Feeding that redirect to the WebView client's onPageStarted, as if the page had
        // navigated there, must finish the WebViewActivity.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, redirect, null);
        assertTrue(web.isFinishing());
        // Hands the WebViewActivity's result code and data to OAuthActivity as the answer to the
        // request it started.
        shadowOf(activity).receiveResult(page.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The stored session must now hold an access token, and the person under
        // person_pref_key_for_sp must be the server's sign-in person.
        assertNotNull(AuthPrefs.AuthPrefsStore.getLoginResponse().getAccess_token());
        Person person = new PreferenceLiveData<Person>("person_pref_key_for_sp").loadValue();
        assertEquals(server.signInPersonId(), person.getId());
    }

    /** A refused code shows the sign-in-failed message. */
    @Test
    public void refusedCodeShowsSignInFailed() throws Exception {
        // The first started activity is taken as the request and answered with RESULT_OK and a
        // CODE extra the server does not know.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CODE", "no-such-code"));
        String failed = activity.getString(R.string.sign_in_failed_message);
        // Passes only once some TextView on screen shows the failure text. A false would count as
        // a value and end the wait, so the probe returns null until then.
        waitFor(() -> shows(activity.getWindow().getDecorView(), failed) ? true : null);
    }

    /** Coming back without a code shows the fallback button, which opens the page again. */
    @Test
    public void fallbackButtonReopensAuthorizePage() {
        shadowOf(activity).getNextStartedActivity();
        // Answers with RESULT_CANCELED and no data, as when the page is left without a code.
        shadowOf(activity).receiveResult(new Intent(activity, WebViewActivity.class), Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        View login = activity.findViewById(R.id.login_button);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        // Clicking must start the page again through a new WebViewActivity intent.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), again.getComponent().getClassName());
    }

    /** A redirect that brings no code (sign-in refused on the page) offers the sign-in button again. */
    @Test
    public void redirectWithoutACodeOffersSignInAgain() {
        shadowOf(activity).getNextStartedActivity();
        // Delivers the redirect URI with error=access_denied and no code to the running screen as
        // a new VIEW intent.
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse(activity.getString(R.string.redirect_uri) + "?error=access_denied")));
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_button).getVisibility());
    }

    /** The system reports a Wi-Fi network; the app probes the stand-in and learns it is online. */
    private static void online() {
        // Sets the Wi-Fi capabilities on whatever network the manager reports as active, then
        // sends a CONNECTIVITY_ACTION broadcast so receivers registered for it run.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static String follow(String url) throws Exception {
        // Redirects are not followed, so the response is the redirect itself and its Location
        // header is returned, or null if it has none. The try-with-resources block closes the
        // response.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.header("Location");
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly. contentEquals compares against any CharSequence, such as a Spanned.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Polls up to 1000 times: each round idles the main looper, reads the probe, then sleeps 10
     * ms. A null from the probe means not yet, and the loop gives up with an AssertionError after
     * roughly ten seconds.
     */
    private static <T> T waitFor(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
