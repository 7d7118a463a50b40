/*
 * Checks the pass carousel that NavigationActivity shows for the "QRCODE" extra: one page, one
 * indicator tab and one QR image per stored pass. The backend is started and signed into before
 * each test and stopped after. The passes are written to the preference before the activity is
 * built, so the screen finds them when it is created.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.sdk.common.models.onescreen.response.PersonQRCodeInfo;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ResultsFragmentTest {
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

    @Test
    public void showsACarouselOfThePassesWithTheirCodes() throws Exception {
        // the passes Home stores for the user and a minor who passed
        new PreferenceLiveData<List<PersonQRCodeInfo>>("person_pass_id_pref_key_for_sp").writePreference(List.of(
                new PersonQRCodeInfo("person-1", "Jordan", "Lee", "PASS-AAAA1111", "2026-12-17T23:59:59"),
                new PersonQRCodeInfo("minor-1", "Avery", "Lee", "PASS-BBBB2222", "2026-12-17T23:59:59")));
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("title_webview", "QRCODE")).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        ImageView code = null;
        // Runs up to 1000 rounds of 10 ms. Each round idles the looper, lays the pager out at
        // 1000x2000 so that its first page can be bound, and then looks up that page's QR image.
        // The loop ends only when the image also has a drawable, which can come later than the
        // binding.
        for (int i = 0; i < 1000 && (code == null || code.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            pager.measure(1000, 2000);
            pager.layout(0, 0, 1000, 2000);
            // ViewPager2 holds its pages in a RecyclerView, which is its first child.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            if (pages.getChildCount() > 0) code = pages.getChildAt(0).findViewById(R.id.qr_image);
        }
        // Two stored passes give two pages and two indicator tabs.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.page_indicator)).getTabCount());
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertEquals("Jordan Lee", ((TextView) pages.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        // The cast expects the QR to be drawn as a BitmapDrawable that holds a bitmap.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }
}
