package com.elsavo.experience.broadcasters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.livedata.LiveDataRegistry;
import app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import android.content.Intent;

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
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        LiveDataRegistry.getLiveData(1000).setValue(null); // what an earlier test left
        new ConnectivityReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 1000 && LiveDataRegistry.getLiveData(1000).getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, LiveDataRegistry.getLiveData(1000).getValue());
        assertTrue(server.requests().contains("GET /generate_204"));
    }
}
