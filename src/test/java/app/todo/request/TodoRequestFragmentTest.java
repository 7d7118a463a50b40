package app.todo.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.Backend;
import app.ui.binding.TodoItemBinding;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TodoRequestFragmentTest {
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private TodoRequestFragment open() {
        Intent intent = new Intent().putExtra("splash_to_home_push_category", "person_auth_status");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (TodoRequestFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_person_auth);
    }

    /** The tab lists the pending persons by location, the community access requests and the posts to review. */
    @Test
    public void showsPendingTodos() throws Exception {
        TodoRequestFragment todo = open();
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2
                && todo.communityAdapter.getItemCount() == 1 && todo.postAdapter.getItemCount() == 2);
        TodoItemBinding posts = todo.binding.todoGroup.todoGroupItemLayoutPost;
        assertEquals(View.GONE, posts.tvEmpty.getVisibility());
        assertEquals("100 Peachtree Community", posts.tvSubtitle.getText().toString());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Decline asks first: Cancel leaves the person pending, OK declines; approve approves at once. */
    @Test
    public void approvesAndDeclinesPersons() throws Exception {
        TodoRequestFragment todo = open();
        RecyclerView locations = todo.binding.todoGroup.todoGroupItemLayoutPerson.rvTodoList;
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2);
        RecyclerView persons = row(locations, 0).findViewById(R.id.recycler_view);
        row(persons, 0).findViewById(R.id.right_image_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PENDING", server.authorizationStatus("person-2", "loc-1"));
        row(persons, 0).findViewById(R.id.right_image_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "DECLINED".equals(server.authorizationStatus("person-2", "loc-1")));
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 1);
        RecyclerView left = row(locations, 0).findViewById(R.id.recycler_view);
        row(left, 0).findViewById(R.id.left_image_button).performClick();
        waitFor(() -> "APPROVED".equals(server.authorizationStatus("person-3", "loc-2")));
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 0);
    }

    /** Two locations with two persons each: three show, the second location counts both, and
     *  "view more" lists all four. */
    @Test
    public void viewMoreShowsEveryPendingPerson() throws Exception {
        server.addPendingPerson("biz-1", "loc-1", "Ana", "Ruiz", "ana@example.com", "EMPLOYEE");
        server.addPendingPerson("biz-1", "loc-2", "Ben", "Ode", "ben@example.com", "EMPLOYEE");
        TodoRequestFragment todo = open();
        TodoItemBinding section = todo.binding.todoGroup.todoGroupItemLayoutPerson;
        waitFor(() -> todo.businessLocationAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, section.tvViewMore.getVisibility());
        View second = row(section.rvTodoList, 1);
        assertEquals("2 requests", ((TextView) second.findViewById(R.id.count_text)).getText().toString());
        assertEquals(1, ((RecyclerView) second.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        section.tvViewMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, section.todoLayout.getVisibility());
        assertEquals(2, ((RecyclerView) row(section.rvTodoList, 1).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
