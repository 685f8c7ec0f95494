/*
 * Checks which fragment the account activity shows. With no user it shows the login fragment, and
 * once FirebaseAuth.signInForTest has set a user it shows the profile fragment. Each fragment is
 * looked up by a tag equal to its class's full name. The database's value map is cleared before
 * each test and the user is signed out after it, so neither carries into the next test. After each
 * lifecycle step the main looper is idled so that posted fragment transactions run before the
 * assertions.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.lorvedor.app.feature.account.AccountActivity;
import com.lorvedor.app.feature.account.login.LoginFragment;
import com.lorvedor.app.feature.account.profile.ProfileFragment;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The account screen: login with no user, the profile of a signed-in user, login after sign out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private ActivityController<AccountActivity> controller;

    @Before
    public void setUp() {
        // Values are keyed by paths such as users/u1/displayName, which the tests below read back.
        FirebaseDatabase.getInstance().getValues().clear();
    }

    @After
    public void tearDown() {
        FirebaseAuth.signInForTest(null);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void noUserShowsLogin() {
        start();

        assertNotNull(fragment(LoginFragment.class));
        assertNull(fragment(ProfileFragment.class));
    }

    @Test
    public void signedInUserSeesAndSavesTheProfile() {
        // The profile must show this name, and it must store both the name and the photo URI under
        // users/u1.
        FirebaseAuth.signInForTest(new FirebaseUser("u1", "Ann", Uri.parse("file:///photo.png")));

        start();

        ProfileFragment profile = (ProfileFragment) fragment(ProfileFragment.class);
        assertNull(fragment(LoginFragment.class));
        assertEquals("Ann", ((TextView) profile.getView().findViewById(R.id.profile_user_name)).getText().toString());
        assertEquals("Ann", FirebaseDatabase.getInstance().getValues().get("users/u1/displayName"));
        assertEquals("file:///photo.png", FirebaseDatabase.getInstance().getValues().get("users/u1/photoUrl"));
    }

    @Test
    public void signOutShowsLoginAgain() {
        // The user has no name, so the stored display name must come out as "Anonymous".
        FirebaseAuth.signInForTest(new FirebaseUser("u1", null, null));
        start();
        assertEquals("Anonymous", FirebaseDatabase.getInstance().getValues().get("users/u1/displayName"));

        fragment(ProfileFragment.class).getView().findViewById(R.id.logout_button).performClick();
        // Sends the activity to the background and brings it back after logout. Once it resumes,
        // no user is left and the login fragment is shown.
        controller.pause().stop().restart().resume();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNotNull(fragment(LoginFragment.class));
    }

    @Test
    public void logoutSwitchesToLogin() {
        FirebaseAuth.signInForTest(new FirebaseUser("u1", "Ann", null));
        start();

        fragment(ProfileFragment.class).getView().findViewById(R.id.logout_button).performClick();
        idle();

        assertNull(fragment(ProfileFragment.class));
        assertNotNull(fragment(LoginFragment.class));
    }

    @Test
    public void returningOrRotatingShowsOneScreen() {
        FirebaseAuth.signInForTest(new FirebaseUser("u1", "Ann", null));
        start();

        controller.pause().stop().restart().resume();
        idle();
        // After a return from the background there is still exactly one fragment, so the resume
        // did not add a second screen.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());

        // recreate destroys the activity and rebuilds it from saved state. The fragment restored
        // from that state must not be joined by a new one.
        controller.recreate();
        idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    private void start() {
        controller = Robolectric.buildActivity(AccountActivity.class).setup();
        idle();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        return controller.get().getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static void idle() {
        // Runs everything queued on the main looper, including posted fragment commits.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
