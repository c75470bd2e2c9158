/*
 * Drives the language-and-interest picker against the stub server on three paths: first launch
 * from the splash, an offline start, and server failures on each page. Both pages fill their lists
 * asynchronously, so each test waits on a row count before it touches any row. The first test
 * reads its results from three places: the preferences, the category rows in the local database,
 * and the screen a second splash starts.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.ActivityCatLangSelectionBinding;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.StubServer;

public class OnboardingTest extends AppTestBase {

    /**
     * A visible tick on a language row is how the page shows that the language is picked.
     */
    static boolean ticked(RecyclerView list, int position) {
        return item(list, position).findViewById(R.id.iv_tick).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the ids of the category rows held in the local database, in the order the query
     * returns them, so the test can compare them with the interests that were picked.
     */
    static List<Integer> storedCategoryIds() {
        return AppDatabase.getDatabase(context()).categoryModel().getCategoryList().stream()
                .map(bean -> bean.getCategoryId()).collect(Collectors.toList());
    }

    @Test
    public void firstLaunchPicksLanguagesAndInterestsThenGoesHome() {
        // With nothing onboarded yet, the activity the splash starts is the picker.
        CatLangSelectionActivity screen = follow(splashDone(), CatLangSelectionActivity.class);
        ActivityCatLangSelectionBinding b = screen.binding;
        // Index 0 of the pager holds the language page and index 1 the category page.
        Fragment langPage = screen.viewPagerBeans.get(0).getFragment();
        // The stub server answers with five languages, and the rows exist only after that answer
        // arrives.
        waitFor("the languages", () -> count(list(langPage, R.id.rv_languages)) == 5);
        RecyclerView languages = list(langPage, R.id.rv_languages);

        // Only the IN languages, alphabetically; nothing picked yet, so Next is off.
        assertEquals("Bengali", ((TextView) item(languages, 0).findViewById(R.id.tv_language)).getText().toString());
        assertFalse(b.btnNext.isEnabled());
        // Bengali and the second language are picked, and later stored as "bn,en" in the order
        // they were clicked.
        item(languages, 0).performClick();
        item(languages, 1).performClick();
        assertTrue(b.btnNext.isEnabled() && ticked(languages, 1));
        // Next moves the pager to the category page.
        b.btnNext.performClick();

        Fragment catPage = screen.viewPagerBeans.get(1).getFragment();
        waitFor("the categories", () -> count(list(catPage, R.id.rv_category)) == 6);
        RecyclerView categories = list(catPage, R.id.rv_category);
        assertEquals(View.VISIBLE, b.btnBuildNow.getVisibility());
        // Three interests are one fewer than the four needed, so Build Now stays disabled and the
        // title shows the blue hint.
        for (int i = 0; i < 3; i++) {
            item(categories, i).performClick();
        }
        assertFalse(b.btnBuildNow.isEnabled());
        assertEquals(screen.getString(R.string.label_select_atleast_four_interests), b.tvTitle.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.colorBlue), b.tvTitle.getCurrentTextColor());
        // The fourth pick crosses the threshold, so the button enables and the title turns to the
        // green label.
        item(categories, 3).performClick();
        assertTrue(b.btnBuildNow.isEnabled());
        assertEquals(screen.getString(R.string.label_awesome), b.tvTitle.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.colorGreen), b.tvTitle.getCurrentTextColor());

        // Build Now saves the choices, starts home and finishes the picker.
        b.btnBuildNow.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
        PreferenceManager preferences = PreferenceManager.getInstance(context());
        assertEquals("bn,en", preferences.getLanguages());
        assertEquals("1,2,3,4", preferences.getFavInterestIDs());
        assertEquals(Arrays.asList(1, 2, 3, 4), storedCategoryIds());
        // Once onboarding is stored, a fresh splash goes straight to home.
        assertEquals(MainActivity.class.getName(), nextStarted(splashDone()));
    }

    @Test
    public void offlinePageShowsTheNetworkPanelUntilRetry() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network is what makes the page treat the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        CatLangSelectionActivity screen = launch(CatLangSelectionActivity.class, null);
        Fragment langPage = screen.viewPagerBeans.get(0).getFragment();
        // Only the list view has to exist here; it stays empty while offline.
        waitFor("the page", () -> list(langPage, R.id.rv_languages) != null);
        View panel = langPage.getView().findViewById(R.id.linearNetworkCheck);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The network comes back before Retry, so the reload succeeds and hides the panel.
        shadowOf(manager).setActiveNetworkInfo(online);
        langPage.getView().findViewById(R.id.btnRetry).performClick();
        waitFor("the languages", () -> count(list(langPage, R.id.rv_languages)) == 5);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void serverErrorsShowTheRetryPanelOnBothPages() throws Exception {
        // These arrays run in parallel: index 0 is the language page and index 1 the category
        // page.
        String[] endpoints = {"languages", "categories"};
        int[] lists = {R.id.rv_languages, R.id.rv_category};
        int[] sizes = {5, 6};
        // The working handlers are saved so each page's endpoint can be restored before its own
        // retry.
        StubServer.Endpoint[] working = new StubServer.Endpoint[2];
        for (int i = 0; i < 2; i++) {
            working[i] = server.endpoint(endpoints[i]);
            // Every request to either endpoint throws, so both pages fail to load.
            server.route(endpoints[i], request -> { throw new Exception("down"); });
        }
        CatLangSelectionActivity screen = launch(CatLangSelectionActivity.class, null);
        for (int i = 0; i < 2; i++) {
            Fragment page = screen.viewPagerBeans.get(i).getFragment();
            // These are copied into locals because the wait lambdas below need effectively final
            // values.
            int listId = lists[i], size = sizes[i];
            waitFor("the page", () -> list(page, listId) != null);
            View panel = page.getView().findViewById(R.id.linearNetworkCheck);
            // The failure reaches the page asynchronously, so the panel is waited for rather than
            // checked at once.
            waitFor("the retry panel", () -> panel.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list(page, listId).getVisibility());

            // Only this page's endpoint is restored, so the category page stays broken until its
            // own turn in the loop.
            server.route(endpoints[i], working[i]);
            page.getView().findViewById(R.id.btnRetry).performClick();
            waitFor("the list", () -> count(list(page, listId)) == size);
            assertEquals(View.GONE, panel.getVisibility());
        }
    }
}
