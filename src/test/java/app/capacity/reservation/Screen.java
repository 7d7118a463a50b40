/*
 * Helpers the reservation tests share to act as the user. waitFor polls a condition while running
 * the main looper. texts and find lay out a view tree and read its shown text in depth-first
 * order. tap clicks the first match, or the nearest clickable ancestor. reservationsTab hosts the
 * tab and keeps its host in the static home, and next builds whatever activity the previous one
 * started. Each helper expects to run on the test thread, with the main looper paused as
 * Robolectric keeps it.
 */
package app.capacity.reservation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.angussystems.connect100peachtree.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the reservation tests do as the user: wait for the app, read the screen, tap a text. */
final class Screen {
    /**
     * Only static helpers; nothing creates an instance.
     */
    private Screen() {
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most a thousand rounds of idling the main looper and sleeping 10 ms, about ten
        // seconds plus the work. The sleep lets background threads, such as network calls, move on
        // between checks.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more, so a condition that never came true fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /** The "My Reservations" tab, hosted as HomeActivity hosts it: in fragment_container, tagged with its menu id. */
    static ActivityController<AppCompatActivity> home;

    static ReservationsFragment reservationsTab() {
        // Each call replaces home, so home is always the host of the tab built last.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = home.get();
        host.setContentView(R.layout.activity_common);
        ReservationsFragment fragment = new ReservationsFragment();
        // The tag is the menu id written as text, and commitNow adds the fragment before this
        // method returns.
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "" + R.id.navigation_reservation).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The activity the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Waits until the caller has started something, then takes that intent off the queue so
        // the next call sees the one after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the started activity is not the expected class.
        assertTrue(intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> texts(View root) {
        // The root is measured at exactly 1080 wide and at most 20000 high, then laid out. This
        // makes lists create their rows before the tree is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Text is collected depth-first, so a row's texts appear together and in order; the tests
        // rely on this when they index by neighbour.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        collect(root, texts, null, null);
        return texts;
    }

    static View find(View root, String text) {
        // Laid out first, so rows that exist only after layout can match.
        texts(root);
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), text, found);
        // The first match in depth-first order; null when no shown view has exactly this text.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the shown view with this text (or the row that holds it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // After the parent walk above, a label inside a row clicks the row. If no ancestor is
        // clickable, the top view reached is clicked.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(FragmentActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static void collect(View v, List<String> texts, String wanted, List<View> found) {
        // A view that is not VISIBLE is skipped together with everything under it, so hidden
        // children never count as shown.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            texts.add(t);
            if (t.equals(wanted)) found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, wanted, found);
        }
    }
}
