/*
 * Sets up stored state from the nvdos.state property and builds the splash activity. It then pumps
 * the main looper while real time passes, so network replies can arrive. The intent the splash
 * started is then built into its own activity, with the same pumping. The visible text of that
 * screen is printed, along with the configuration value app_name.
 */
package com.torletor.media.nvdos.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app from its launcher activity under Robolectric against the backend named by
 * -Dnvdos.base_url, and prints the screen the splash opens and the text it shows. -Dnvdos.state
 * sets the stored state first: "first" (nothing stored), "guest" (interests chosen), "user" (signed
 * in with a name) or "newuser" (signed in without a name). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Any value other than the four named ones still stores the category and the language, so
        // it acts like guest.
        String state = System.getProperty("nvdos.state", "first");
        PreferenceManager preferences = PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
        if (!state.equals("first")) {
            AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).categoryModel()
                    .insert(new CategoryBean(1, "CAT1", "Love", 1, 1, "", true));
            preferences.setLanguages("en");
        }
        // "user" writes id 1 with a name; "newuser" writes only id 4, the case SplashTest shows
        // going to profile setup.
        if (state.equals("user")) {
            preferences.setUserId("1");
            preferences.setUserName("Asha");
        } else if (state.equals("newuser")) {
            preferences.setUserId("4");
        }
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        settle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Configuration stored: app_name=" + preferences.getStringValue("app_name"));
        // A null intent means the splash had not started a screen within the settle window.
        if (next == null) {
            System.out.println("The splash opened no screen.");
            return;
        }
        // Building the activity with the intent itself passes the intent's extras, such as
        // isnewuser, to the next screen.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle(3000);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        StringBuilder shown = new StringBuilder();
        collectText(screen.getWindow().getDecorView(), shown);
        System.out.println("It shows:" + shown);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class by the name in the intent's component; an unknown name is rethrown
            // as an unchecked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the network threads run for a while. */
    private static void settle(long millis) {
        // Each round advances the main looper by 100 ms and sleeps 50 ms of real time. So 3000 ms
        // gives at most about 60 rounds and about 6 seconds of looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void collectText(View view, StringBuilder into) {
        // Views that are INVISIBLE or GONE are skipped, along with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button and EditText count too. Each non-empty text goes on
        // its own indented line, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
