/*
 * Drives the health assessment web page. Opening WebViewActivity with the assessment type, form
 * key and person id loads a backend url carrying the form key and the person id, and the page's
 * JavaScript bridge reporting a result makes the app fetch and store the assessment results. The
 * stored pass's validUntil then sets an alarm whose intent names the person, which the test reads
 * back from the scheduled alarm. The person signed in during setUp supplies the id used
 * throughout.
 */
package com.elsavo.experience.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.global.JsBridge;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityAssessmentTest {
    private BackendServer server;
    private Person me;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        me = Backend.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFormsResultIsStoredAndTheResultsFetched() throws Exception {
        Intent intent = new Intent().putExtra("title_webview", "HEALTH_ASSESSMENT")
                .putExtra("com.elsavo.experience.ui.home.extra.health_assessment", "questions")
                .putExtra("pass_person_id_for_assessment", me.getId());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.binding.webView;
        // The url is set after the activity starts, so this waits up to 500 polls, 10 ms apart,
        // for the web view to get it.
        for (int i = 0; i < 500 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        assertTrue(url, url.contains("formKey=questions") && url.contains("personId=" + me.getId()));

        // the page reports the result as its script does once the user submits
        server.recordAssessment(me.getId(), "PASS");
        ((JsBridge) shadowOf(web).getJavascriptInterface("JSInterface")).screeningCompleted("PASS");
        List<AssessmentStatus> stored = null;
        for (int i = 0; i < 1000 && (stored == null || stored.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // Each poll builds a fresh PreferenceLiveData and observes it with a no-op observer so
            // that it is active. getValue is read before the observer is removed.
            PreferenceLiveData<List<AssessmentStatus>> results = new PreferenceLiveData<>("pref_assessment_result_minor_and_guardian");
            androidx.lifecycle.Observer<List<AssessmentStatus>> none = x -> { };
            results.observeForever(none);
            stored = results.getValue();
            results.removeObserver(none);
        }
        // The stored form key is lowercase pass, although the bridge was given PASS.
        assertEquals("pass", stored.get(0).getResultFormKey());
        assertEquals(me.getId(), stored.get(0).getPersonId());

        // a pass expires at its validUntil: an alarm then tells the receiver whose pass it was
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // The pattern has no zone, so validUntil is parsed in the default time zone. The
        // comparison is in whole seconds, so for example 5123 ms and 5999 ms both give 5.
        long validUntil = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(stored.get(0).getValidUntil()).getTime();
        assertEquals(validUntil / 1000, alarm.getTriggerAtMs() / 1000);
        // The alarm's PendingIntent is unwrapped to its saved intent to read the action and the
        // person id extra.
        Intent expiry = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.angussystems.connect100peachtree.ALARM_MANAGER", expiry.getAction());
        assertEquals(me.getId(), expiry.getStringExtra("com.angussystems.connect100peachtree.alarm.manager.person.id"));
    }
}
