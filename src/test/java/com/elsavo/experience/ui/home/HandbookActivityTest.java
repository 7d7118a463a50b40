/*
 * Checks that the handbook screen loads its groups from the backend into an expandable list, and
 * that tapping a child opens the web view screen for that page. Setup signs in twice, once plainly
 * and once for V4, and sends a sticky connectivity broadcast so that each screen's receiver sees
 * it when it registers.
 */
package com.elsavo.experience.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HandbookActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
        Backend.signInV4(server);
        // the system's connectivity broadcast, which each screen's receiver gets on registering
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheHandbookAndOpensAChildPage() throws Exception {
        HandbookActivity activity = Robolectric.buildActivity(HandbookActivity.class,
                new Intent().putExtra("title_webview", "BUILDING_CUSTOM_PAGE")).setup().get();
        ExpandableListView list = activity.binding.handbookList;
        // The list fills asynchronously, so this waits up to 1000 polls, 10 ms apart, until the
        // adapter exists and has at least three groups.
        for (int i = 0; i < 1000 && (list.getExpandableListAdapter() == null || list.getExpandableListAdapter().getGroupCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Building Hours", activity.handbookAdapter.getGroup(0).getTitle());
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());

        list.expandGroup(1);
        // Robolectric does no layout on its own. Measuring and laying out the list at 1000×2000
        // creates its row views, which getChildAt reads below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Packs group 1, child 0 and converts it to a flat position, which counts the headers and
        // expanded children above it. With group 0 collapsed and group 1 expanded, group 0's
        // header is at 0, group 1's header is at 1 and its first child is at 2.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        View child = list.getChildAt(position);
        assertEquals("Fire", ((TextView) child.findViewById(com.angussystems.connect100peachtree.R.id.tv_handbook_child)).getText().toString());
        // Clicking the child starts WebViewActivity with type HANDBOOK and the child's page id,
        // and the started intent is read from the application's shadow.
        list.performItemClick(child, position, 0);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("HANDBOOK", page.getStringExtra("title_webview"));
        assertEquals("121", page.getStringExtra("com.elsavo.experience.ui.home.page_id"));
    }
}
