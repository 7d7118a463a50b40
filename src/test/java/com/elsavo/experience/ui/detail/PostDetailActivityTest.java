/*
 * Checks that the post detail screen, opened with a post id extra, shows the post's title, HTML
 * body, image carousel and event answers from a local backend. Before each test a backend is
 * started and signed in, and after it the backend is stopped. open() builds the activity, marks
 * the network up and pumps the main looper until the web view has received its body, so the
 * assertions run after the asynchronous load.
 */
package com.elsavo.experience.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {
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

    /**
     * Polls at most 1000 times, 10 ms apart, which is about ten seconds, idling the main looper so
     * posted callbacks run. It returns even if nothing loaded, so a later read of the body fails
     * instead of this helper.
     */
    private static PostDetailActivity open(String postId) throws InterruptedException {
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class,
                new Intent().putExtra("post_id", postId)).setup().get();
        Backend.networkUp(activity);
        ShadowWebView web = shadowOf(activity.dataBinding.webView);
        for (int i = 0; i < 1000 && web.getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void showsThePostWithDotsOnlyForSeveralImages() throws Exception {
        PostDetailActivity post = open("post-1");
        assertEquals("Welcome to 100 Peachtree", post.dataBinding.toolbarLayout.titleText.getText().toString());
        assertEquals("Welcome to 100 Peachtree", post.dataBinding.highlightItem.titleText.getText().toString());
        String body = shadowOf(post.dataBinding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.startsWith("<p>Your building app for passes, reservations and service requests.</p><style>"));
        // Two adapter pages mean the post has two images, which is the case where the page
        // indicator must be visible.
        assertEquals(2, post.dataBinding.highlightItem.carouselPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, post.dataBinding.highlightItem.rhiHighlightsIndicator.getVisibility());
        assertEquals(View.VISIBLE, post.dataBinding.contentLayout.getVisibility());

        // the answers to the event: one at a time, a second tap takes it back
        assertEquals(View.VISIBLE, post.dataBinding.eventLayout.getVisibility());
        // Going and then maybe: the second answer replaces the first, so only isMaybe stays set.
        post.dataBinding.going.performClick();
        post.dataBinding.maybe.performClick();
        assertTrue(post.isMaybe && !post.isGoing && !post.isNotGoing);
        post.dataBinding.notGoing.performClick();
        assertTrue(post.isNotGoing && !post.isMaybe && !post.isGoing);
        // Tapping the selected answer a second time clears it and leaves all three flags false.
        post.dataBinding.notGoing.performClick();
        assertTrue(!post.isNotGoing && !post.isMaybe && !post.isGoing);

        // A second activity in the same test, for a post with a single image. There the indicator
        // is INVISIBLE and its group is GONE.
        PostDetailActivity single = open("post-2");
        assertEquals("Fire drill on Thursday", single.dataBinding.highlightItem.titleText.getText().toString());
        assertEquals(1, single.dataBinding.highlightItem.carouselPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, single.dataBinding.highlightItem.rhiHighlightsIndicator.getVisibility());
        assertEquals(View.GONE, single.dataBinding.highlightItem.indicatorGroup.getVisibility());
    }
}
