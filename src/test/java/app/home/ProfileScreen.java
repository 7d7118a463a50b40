package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.client.HttpClientProvider;
import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Home opened on its Profile tab, once the tab's fetches have answered and the network is seen. */
final class ProfileScreen {
    final ActivityController<HomeActivity> controller;
    final HomeActivity home;
    final ProfileFragment profile;

    ProfileScreen() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_profile);
        Backend.networkUp(home);
        settle(() -> profile.connected && profile.minorListAdapter.getItemCount() > 0
                && profile.authorizedEntryListAdapter.getItemCount() > 0);
    }

    /** Runs the main looper until the condition holds and no fetch is running (at most ~20 s). */
    static void settle(BooleanSupplier done) {
        OkHttpClient client = HttpClientProvider.getHttpClient();
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() && client.dispatcher().runningCallsCount() == 0
                    && client.dispatcher().queuedCallsCount() == 0) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("The screen did not settle in time");
    }

    /** The text of the view with the given id in each row the list shows. */
    static List<String> rows(RecyclerView list, int id) {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
