package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torletor.media.nvdos.status.databinding.ActivityEditProfileBinding;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class AccountTest extends AppTestBase {
    private PreferenceManager preferences;

    /** Onboarding done. */
    @Before
    public void onboarded() {
        HomeFeedTest.onboardedAs("", "");
        preferences = PreferenceManager.getInstance(context());
    }

    @Test
    public void newUserSetsUpProfileAndThenGoesStraightHome() throws Exception {
        preferences.setUserId("4");
        EditProfileActivity setup = follow(splashDone(), EditProfileActivity.class);
        ActivityEditProfileBinding b = setup.binding;
        b.btnSave.performClick();
        assertEquals("Please enter the user name.", toast());
        b.edtUserName.setText("Nina");
        b.edtAccountIdentifier.setText("asha");
        b.btnSave.performClick();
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
    public void signInForCommentsReturnsOkOnlyWithTheRightPassword() {
        LoginActivity login = launch(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("request_from", true));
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
        assertEquals("2", preferences.getUserId());
        assertEquals("ravi", preferences.getKeyAccountIdentifier());
        assertTrue(preferences.isUserNameExists());
        assertEquals(server.mediaUrl("thumb1.png"), preferences.getStringValue("userImage"));
    }
}
