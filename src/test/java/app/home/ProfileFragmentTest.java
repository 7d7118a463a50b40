package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.testing.Backend;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stand.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private BackendServer server;
    private Person person;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        person = Backend.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The Profile tab shows the signed-in person's name. */
    @Test
    public void profileShowsThePerson() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigation.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("" + R.id.navigation_profile);
        assertEquals(person.getFullName(), profile.binding.userDetail.nameText.getText().toString());
    }
}
