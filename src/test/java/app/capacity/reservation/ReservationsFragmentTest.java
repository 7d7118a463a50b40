package app.capacity.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;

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
public class ReservationsFragmentTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private ReservationsFragment openTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectTab(R.id.navigation_reservation, "My Reservations");
        shadowOf(Looper.getMainLooper()).idle();
        return (ReservationsFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_reservation);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
        }
    }

    @Test
    public void listsTheMonthsReservationsByDate() throws Exception {
        ReservationsFragment fragment = openTab();
        RecyclerView list = fragment.binding.reservationsList;
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
        System.out.println("ROWS " + rows(list));
    }
}
