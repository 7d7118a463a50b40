/*
 * Calls ConnectivityReceiver.onReceive directly with two kinds of intent, against a started
 * BackendServer. A connectivity-change intent on a Wi-Fi network should send the probe request to
 * the server and post true to the LiveDataRegistry entry keyed 1000. An alarm intent carrying a
 * person id should remove that person's stored assessment result and entry code, and the screening
 * status, while other persons' entries stay in the stored lists.
 */
package com.elsavo.experience.broadcasters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.livedata.LiveDataRegistry;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import android.content.Intent;

import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;

import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    private BackendServer server;

    @Before
    public void start() {
        server = Backend.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A network change on Wi-Fi runs the connectivity probe on the stand-in, and the app learns it is online. */
    @Test
    public void probeOnStandInTellsAppItIsOnline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The shadow gives the active network Wi-Fi transport, the case in which the receiver runs
        // its probe.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        LiveDataRegistry.getLiveData(1000).setValue(null); // what an earlier test left
        new ConnectivityReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The probe answers off the main thread and its result is posted back, so the test polls
        // up to 1000 times with a 10 ms sleep and a main-looper idle. It stops as soon as any
        // value is set.
        for (int i = 0; i < 1000 && LiveDataRegistry.getLiveData(1000).getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, LiveDataRegistry.getLiveData(1000).getValue());
        // The server's request log shows the probe went to the generate_204 path that
        // Backend.start stored.
        assertTrue(server.requests().contains("GET /generate_204"));
    }

    /** The alarm set at a pass's expiry clears that person's result and pass and the screening status; the minor's stay. */
    @Test
    public void thePassExpiryAlarmClearsThatPersonsResultAndPass() {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the preferences as after passes for person-1 and minor-1: a PASS screening status,
        // an assessment result recorded on the server for each, and an entry code for each.
        new PreferenceLiveData<String>("screening_form_status_pref_key_for_sp").writePreference("PASS");
        new PreferenceLiveData<>("pref_assessment_result_minor_and_guardian").writePreference(List.of(
                server.recordAssessment("person-1", "PASS"), server.recordAssessment("minor-1", "PASS")));
        new PreferenceLiveData<>("pref_ola_app_qr_code_list_for_sp").writePreference(List.of(
                new PersonEntryCode("pass-1", "PASS-AAAA1111", "person-1"), new PersonEntryCode("pass-2", "PASS-BBBB2222", "minor-1")));

        // The action string and the extra key must match what the receiver reads; only person-1's
        // entries should be removed.
        new ConnectivityReceiver().onReceive(app, new Intent("com.angussystems.connect100peachtree.ALARM_MANAGER")
                .putExtra("com.angussystems.connect100peachtree.alarm.manager.person.id", "person-1"));

        assertNull(new PreferenceLiveData<String>("screening_form_status_pref_key_for_sp").loadValue());
        List<AssessmentStatus> results = new PreferenceLiveData<List<AssessmentStatus>>("pref_assessment_result_minor_and_guardian").loadValue();
        // Exactly one result and one code remain, both for minor-1, so the receiver removed
        // entries by person id instead of clearing the whole lists.
        assertEquals(1, results.size());
        assertEquals("minor-1", results.get(0).getPersonId());
        List<PersonEntryCode> passes = new PreferenceLiveData<List<PersonEntryCode>>("pref_ola_app_qr_code_list_for_sp").loadValue();
        assertEquals(1, passes.size());
        assertEquals("minor-1", passes.get(0).getPersonId());
    }
}
