/*
 * Checks which screen the splash opens for each stored state. It also checks that a first launch
 * saves the server configuration into PreferenceManager, including the ad settings and the share
 * text.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.junit.Test;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    /**
     * Returns the intent of the screen started by the activity that splashDone from the base class
     * gives.
     */
    private static Intent launchSplash() {
        return shadowOf(splashDone()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchStoresTheConfigurationAndOpensOnboarding() {
        PreferenceManager preferences = PreferenceManager.getInstance(context());
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the configuration", () -> !preferences.getStringValue("ads_interstitial_id_android").isEmpty());
        // Advancing the main looper by 2000 ms lets the work the splash posted within that time
        // run, so the next intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals(CatLangSelectionActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("stub-interstitial", preferences.getStringValue("ads_interstitial_id_android"));
        assertEquals(1, preferences.getIntValue("is_show_interstitial_ads"));
        assertEquals(4, preferences.getIntValue("show_interstitial_row"));
        assertEquals("Try this status app", preferences.getStringValue("ShareTheApp"));
    }

    @Test
    public void storedStateChoosesHomeOrProfileSetup() {
        // One stored category is enough to skip onboarding; with no user id, the splash goes
        // straight home.
        AppDatabase.getDatabase(context()).categoryModel()
                .insert(new CategoryBean(1, "CAT1", "Love", 1, 1, "", true));
        PreferenceManager preferences = PreferenceManager.getInstance(context());

        assertEquals(MainActivity.class.getName(), launchSplash().getComponent().getClassName());

        // A user id without a name sends the splash to profile setup with isnewuser 1. Once a name
        // is stored, it goes home again.
        preferences.setUserId("4");
        Intent setup = launchSplash();
        assertEquals(EditProfileActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(1, setup.getIntExtra("isnewuser", 0));

        preferences.setUserName("Newbie");
        assertEquals(MainActivity.class.getName(), launchSplash().getComponent().getClassName());
    }
}
