/*
 * Drives the settings screens opened from the home menu and checks what each save leaves behind:
 * the toast, the PreferenceManager values, the local category table and, for signed-in interest
 * changes, the user record on the test server. Every test starts from the state set up in
 * onboarded, which is four local categories and the favourite list "1,2,3,4", and opens its screen
 * through fromMenu. Tests that need an account call signIn first, which writes user id "1". The
 * other tests set no user id here, and their toasts are asserted straight after the click, with no
 * wait.
 */
package com.torletor.media.nvdos.status;

import static com.torletor.media.nvdos.status.OnboardingTest.storedCategoryIds;
import static com.torletor.media.nvdos.status.OnboardingTest.ticked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.ActivityChangePasswordBinding;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The settings screens, started with the intents the home menu uses. */
public class SettingsTest extends AppTestBase {
    /**
     * Taken from PreferenceManager.getInstance in onboarded. Tests write the user id through it to
     * switch between signed-in, refused and signed-out states, and read the saved choices back
     * from it.
     */
    private PreferenceManager preferences;

    /** Onboarding done with interests 1-4. */
    @Before
    public void onboarded() {
        // Inserts ids 1 to 4 with empty texts. Together with the favourite list below, they are
        // the baseline that storedCategoryIds must still return after a refused save.
        for (int id = 1; id <= 4; id++) {
            AppDatabase.getDatabase(context()).categoryModel().insert(new CategoryBean(id, "", "", 1, 1, "", true));
        }
        preferences = PreferenceManager.getInstance(context());
        preferences.setFavInterestIDs("1,2,3,4");
    }

    /**
     * Polls until the latest toast reads exactly text. It is used for messages that arrive after a
     * server reply, while validation toasts are asserted at once with toast().
     */
    private static void waitForToast(String text) {
        waitFor(text, () -> text.equals(toast()));
    }

    /** From the launcher to home, then the menu entry that opens the screen. */
    private static <T extends Activity> T fromMenu(int itemId, Class<T> screen) {
        MainActivity home = HomeFeedTest.home().get();
        shadowOf(home).clickMenuItem(itemId);
        return follow(home, screen);
    }

    /**
     * Only the id and the name are written. The server record with userid 1 is the one the
     * interest save later updates.
     */
    private void signIn() {
        preferences.setUserId("1");
        preferences.setUserName("Asha");
    }

    @Test
    public void signedInUserChangesInterests() throws Exception {
        signIn();
        ChangeCategoryActivity screen = fromMenu(R.id.action_interests, ChangeCategoryActivity.class);
        // Six categories are listed, although only four are stored locally.
        waitFor("the categories", () -> count(list(screen.categoryFragment, R.id.rv_category)) == 6);
        RecyclerView categories = list(screen.categoryFragment, R.id.rv_category);
        // Position 3 must be ticked and position 4 not; the clicks below rely on this starting
        // state.
        assertTrue(ticked(categories, 3) && !ticked(categories, 4));

        // Saving picks that have not changed is refused with a toast before anything else is
        // checked.
        screen.binding.btnSave.performClick();
        assertEquals("You have made no changes to update.", toast());
        // Clicking position 3 unticks id 4, which leaves three picks, so the four-pick minimum
        // refuses the save.
        item(categories, 3).performClick();
        screen.binding.btnSave.performClick();
        assertEquals("Please select atleast four categories.", toast());

        // Position 4 holds id 5, so the picks become 1,2,3,5: four picks again, and different from
        // the stored list.
        item(categories, 4).performClick();
        // A change the server refuses is not stored.
        preferences.setUserId("99");
        screen.binding.btnSave.performClick();
        // The latest dialog closing marks that the refused reply has been handled; only then are
        // the unchanged preference and table checked.
        waitFor("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1,2,3,4", preferences.getFavInterestIDs());
        assertEquals(Arrays.asList(1, 2, 3, 4), storedCategoryIds());

        // With the real user id, the same picks are accepted and written in three places: the
        // server's user record, the preference string and the local category table, each as
        // 1,2,3,5.
        preferences.setUserId("1");
        screen.binding.btnSave.performClick();
        waitForToast("Your preference updated successfully.");
        assertEquals("1,2,3,5", server.store.find("users", "userid", "1").getString("favCategories"));
        assertEquals("1,2,3,5", preferences.getFavInterestIDs());
        assertEquals(Arrays.asList(1, 2, 3, 5), storedCategoryIds());
    }

    @Test
    public void guestInterestsAreStoredAtOnce() throws Exception {
        // Runs without signIn, so the save reports success straight after the click, with no wait,
        // and stores the picks locally.
        ChangeCategoryActivity screen = fromMenu(R.id.action_interests, ChangeCategoryActivity.class);
        waitFor("the categories", () -> count(list(screen.categoryFragment, R.id.rv_category)) == 6);
        // Position 5 ticks id 6, so the five picks 1,2,3,4,6 pass the minimum of four.
        item(list(screen.categoryFragment, R.id.rv_category), 5).performClick();
        screen.binding.btnSave.performClick();
        assertEquals("Your preference updated successfully.", toast());
        assertEquals("1,2,3,4,6", preferences.getFavInterestIDs());
        assertEquals(Arrays.asList(1, 2, 3, 4, 6), storedCategoryIds());
    }

    @Test
    public void languagesNeedOnePick() {
        // Five languages are listed. Saving with none chosen is refused, and choosing position 2
        // stores the code "hi".
        ChangeLanguageActivity screen = fromMenu(R.id.action_languages, ChangeLanguageActivity.class);
        waitFor("the languages", () -> count(list(screen.languageFragment, R.id.rv_languages)) == 5);
        screen.binding.btnSave.performClick();
        assertEquals("Please select the language.", toast());
        item(list(screen.languageFragment, R.id.rv_languages), 2).performClick();
        screen.binding.btnSave.performClick();
        assertEquals("Your preference updated successfully.", toast());
        assertEquals("hi", preferences.getLanguages());
    }

    @Test
    public void changedPasswordReplacesTheOldOneForSignIn() throws Exception {
        // Checks run in this order: an empty current password is refused first, then a new and
        // confirm pair that differ, both at once. A wrong current password is refused only after
        // the server answers.
        signIn();
        ActivityChangePasswordBinding b = fromMenu(R.id.action_change_password, ChangePasswordActivity.class).binding;
        b.btnUpdate.performClick();
        assertEquals("Please enter the current password.", toast());
        b.edtCurrentPassword.setText("wrong");
        b.edtNewPassword.setText("fresh1");
        b.edtConfirmPassword.setText("fresh2");
        b.btnUpdate.performClick();
        assertEquals("Password Mismatch.Please try again.", toast());
        b.edtConfirmPassword.setText("fresh1");
        b.btnUpdate.performClick();
        waitForToast("Current password is incorrect.");

        // secret1 is the account's current password on the test server. A successful change clears
        // the new-password field.
        b.edtCurrentPassword.setText("secret1");
        b.btnUpdate.performClick();
        waitForToast("Password changed successfully.");
        assertEquals("", b.edtNewPassword.getText().toString());

        // Clearing the user id signs out, so LoginActivity is opened directly. The old password is
        // now refused, and the new one signs in, which finishes the screen and stores user id 1.
        preferences.setUserId("");
        LoginActivity login = launch(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("request_from", true));
        login.binding.edtAccountId.setText("asha");
        login.binding.edtPassword.setText("secret1");
        login.binding.btnLogin.performClick();
        waitForToast("Invalid account id or password.");
        login.binding.edtPassword.setText("fresh1");
        login.binding.btnLogin.performClick();
        waitFor("sign-in", () -> login.isFinishing());
        assertEquals("1", preferences.getUserId());
    }

    @Test
    public void homeMenuOpensTheConfiguredWebPage() {
        MainActivity home = HomeFeedTest.home().get();
        // Waits until ShareWebsiteURL is stored, so the menu click happens after the configuration
        // has been fetched.
        waitFor("the configuration", () -> !preferences.getStringValue("ShareWebsiteURL").isEmpty());
        shadowOf(home).clickMenuItem(R.id.action_web_page);

        WebviewActivity screen = follow(home, WebviewActivity.class);
        assertEquals("About", screen.toolbar.getTitle().toString());
        assertEquals(server.mediaUrl("about.html"), shadowOf(screen.binding.webview).getLastLoadedUrl());
        // A link on the page opens in the same view.
        String link = server.mediaUrl("about.html#team");
        // The client returning true means the view handled the link itself; the shadow then
        // reports the link as the last loaded URL.
        assertTrue(shadowOf(screen.binding.webview).getWebViewClient().shouldOverrideUrlLoading(screen.binding.webview, link));
        assertEquals(link, shadowOf(screen.binding.webview).getLastLoadedUrl());
    }
}
