package app.request.list;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.experience.ui.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.testing.Backend;
import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RequestListFragmentTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        Backend.signInV4(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private RequestListFragment open() {
        Intent intent = new Intent().putExtra("title_webview", "REQUEST_LIST");
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RequestListFragment fragment = (RequestListFragment) host.getSupportFragmentManager().getFragments().get(0);
        // the device reports a working network
        fragment.getConnectivityViewModel().getNetworkState().setValue(true);
        return fragment;
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void listsTheRequestersRequestsNewestFirst() throws Exception {
        RequestListFragment fragment = open();
        RecyclerView list = fragment.binding.requestRecyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> rows = texts(list, new ArrayList<>());
        assertTrue(rows.toString(), rows.indexOf("#WO-1001") >= 0 && rows.indexOf("#WO-1001") < rows.indexOf("#WO-1000"));
        assertTrue(rows.toString(), rows.contains("IN PROGRESS") && rows.contains("Submitted Mar 3 2025 - 09:12AM"));
    }
}
