/*
 * Robolectric tests of two account flows, each driving real activities against the test server and
 * checking both the screens and the stored preferences. One test shows that a user id without a
 * name sends the splash screen to profile setup, that a local check and a server refusal both
 * leave the name unsaved, and that a successful save updates the server record and sends later
 * launches home. The other signs in from the home menu and checks the returned result, the
 * refreshed menu, the stored account details and the reloaded feed.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torletor.media.nvdos.status.databinding.ActivityEditProfileBinding;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class AccountTest extends AppTestBase {
    private PreferenceManager preferences;

    /** Onboarding done. */
    @Before
    public void onboarded() {
        // Every test starts with onboarding done and an empty user id and name.
        HomeFeedTest.onboardedAs("", "");
        preferences = PreferenceManager.getInstance(context());
    }

    @Test
    public void newUserSetsUpProfileAndThenGoesStraightHome() throws Exception {
        // An id with no name is what makes the splash screen open profile setup instead of home.
        preferences.setUserId("4");
        EditProfileActivity setup = follow(splashDone(), EditProfileActivity.class);
        ActivityEditProfileBinding b = setup.binding;
        b.btnSave.performClick();
        // Checked without waiting, because the empty-name refusal comes before any request.
        assertEquals("Please enter the user name.", toast());
        b.edtUserName.setText("Nina");
        b.edtAccountIdentifier.setText("asha");
        b.btnSave.performClick();
        // The taken id is refused by the server, so the toast arrives later and must be waited
        // for.
        waitFor("the refusal", () -> "This account id is already taken.".equals(toast()));
        assertEquals("", preferences.getUserName());

        b.edtAccountIdentifier.setText("nina");
        b.btnSave.performClick();
        waitFor("the save", () -> setup.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(setup));
        JSONObject user = server.store.find("users", "userid", "4");
        assertEquals("Nina", user.getString("accountname"));
        assertEquals("nina", user.getString("accountIdentifier"));
        assertEquals("nina", preferences.getKeyAccountIdentifier());
        assertEquals(MainActivity.class.getName(), nextStarted(splashDone()));
    }

    @Test
    public void signInFromTheHomeMenuReturnsThereOnlyWithTheRightPassword() {
        ActivityController<MainActivity> home = HomeFeedTest.home();
        MainActivity main = home.get();
        shadowOf(main).clickMenuItem(R.id.action_sign_in);
        // Taken before signing in, so the login result can later be delivered back to this same
        // home screen.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = follow(main, LoginActivity.class);
        login.binding.btnLogin.performClick();
        assertEquals("Please enter the account id.", toast());
        login.binding.edtAccountId.setText("ravi");
        login.binding.edtPassword.setText("secret1");
        login.binding.btnLogin.performClick();
        waitFor("the refusal", () -> "Invalid account id or password.".equals(toast()));
        assertEquals("", preferences.getUserId());

        login.binding.edtPassword.setText("secret2");
        login.binding.btnLogin.performClick();
        waitFor("sign-in", () -> login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Back on the same home screen, no second one started, and the menu has no sign-in entry now.
        assertNull(shadowOf(login).getNextStartedActivity());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Right after the result the entry is still shown; it disappears only once the screen is
        // paused and resumed.
        assertTrue(main.toolbar.getMenu().findItem(R.id.action_sign_in).isVisible());
        home.pause().resume();
        HomeFeedTest.settle();
        assertFalse(main.toolbar.getMenu().findItem(R.id.action_sign_in).isVisible());
        assertEquals("2", preferences.getUserId());
        assertEquals("ravi", preferences.getKeyAccountIdentifier());
        assertTrue(preferences.isUserNameExists());
        assertEquals(server.mediaUrl("thumb1.png"), preferences.getStringValue("userImage"));
        // The feed is fetched again for ravi: Asha's "Dance time" opens showing Following.
        RecyclerView feed = HomeFeedTest.feed(main);
        // Four cards appear once the feed reloads for the signed-in user.
        waitFor("the feed for ravi", () -> feed.getAdapter().getItemCount() == 4);
        VideoPlayerActivity player = HomeFeedTest.openCard(main, 0).get();
        assertEquals("Following", ((TextView) HomeFeedTest.page(player, 0).getView().findViewById(R.id.btn_follow)).getText().toString());
    }
}
