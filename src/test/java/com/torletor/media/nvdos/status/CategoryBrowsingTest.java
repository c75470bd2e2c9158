/*
 * Robolectric tests for category browsing, run against the stub server that the base class seeds
 * and points the app at. Before each test, `signedIn` stores a user and languages in preferences.
 * Each test then opens the tab screen, from the home menu or directly with the menu's extras, and
 * polls until one tab's grid reaches an expected cell count. `openFirst` taps that grid's first
 * cell and reads back the list handed to the player as "category:status" ids, so ordering can be
 * checked per tab and per sort order.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torletor.media.nvdos.status.adapters.HashTagAdapter;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.fragments.SortByFragment;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Category browsing: a tab per category with videos, each a grid of that category's statuses. */
public class CategoryBrowsingTest extends AppTestBase {
    private PreferenceManager preferences;

    @Before
    public void signedIn() {
        // Preferences are written before any activity is built, so the screen sees a signed-in
        // user with two languages from its first request.
        preferences = PreferenceManager.getInstance(context());
        preferences.setUserId("1");
        preferences.setUserName("Asha");
        preferences.setLanguages("en,hi");
    }

    private static RecyclerView grid(BottombarNavigationActivity screen, int tab) {
        // `list` returns null until the tab's fragment has a view, so callers must go through
        // `count`, which turns null into -1.
        return list(screen.tabList.get(tab).getFragment(), R.id.rv_videos);
    }

    private static void waitForGrid(BottombarNavigationActivity screen, int tab, int cells) {
        // The size check comes first so `tabList.get(tab)` is never reached before the tab exists;
        // a missing grid counts as -1 and so never equals a cell count.
        waitFor(cells + " cells in tab " + tab, () -> screen.tabList.size() > tab && count(grid(screen, tab)) == cells);
    }

    /** Ids of the statuses the player gets when the tab's first cell is tapped. */
    @SuppressWarnings("unchecked")
    private static List<String> openFirst(BottombarNavigationActivity screen, int tab) {
        // `item` measures and lays out the grid first, so the first cell has a view holder to
        // click even though nothing is on screen.
        item(grid(screen, tab), 0).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, player.getIntExtra("isFrom", 0));
        List<String> ids = new ArrayList<>();
        for (VideosBean video : (List<VideosBean>) player.getSerializableExtra("list")) {
            // Each status becomes e.g. "1:6" for category 1, status 6, so both the category and
            // the order show in one list.
            ids.add(video.getCategoryId() + ":" + video.getStatusdbId());
        }
        return ids;
    }

    private static boolean lastCellIsNoMore(RecyclerView grid) {
        // The grid must already have cells: on an empty grid the position asked for would be -1.
        return grid.getAdapter().getItemViewType(count(grid) - 1) == HashTagAdapter.NO_MORE_VIEW;
    }

    @Test
    public void homeMenuOpensCategoryTabsSortedByLikes() {
        MainActivity home = launch(MainActivity.class, new Intent(context(), MainActivity.class));
        shadowOf(home).clickMenuItem(R.id.action_categories);
        BottombarNavigationActivity screen = follow(home, BottombarNavigationActivity.class);
        waitForGrid(screen, 0, 2);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles sit in each tab's custom view, not in the tab's own text.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Love", "Funny", "Sad", "Friendship", "Motivation"), titles);

        // Newest first; the only page ends in the no-more cell.
        assertEquals(Arrays.asList("1:6", "1:1"), openFirst(screen, 0));
        // Only the last adapter position is checked, so a single page must already end in the
        // no-more cell.
        assertEquals(true, lastCellIsNoMore(grid(screen, 0)));

        tabs.getTabAt(1).select();
        // Selecting a tab makes its fragment load its own grid, so the wait is repeated for tab 1.
        waitForGrid(screen, 1, 2);
        assertEquals(Arrays.asList("2:7", "2:2"), openFirst(screen, 1));

        tabs.getTabAt(0).select();
        waitForGrid(screen, 0, 2);
        screen.findViewById(R.id.linearSortBy).performClick();
        waitFor("the sort sheet", () -> screen.getSupportFragmentManager().findFragmentByTag("SortByFragment") != null);
        SortByFragment sheet = (SortByFragment) screen.getSupportFragmentManager().findFragmentByTag("SortByFragment");
        // Choosing likes in the sort sheet is expected to store 3 as the sort preference, then
        // reload the open tab.
        sheet.getView().findViewById(R.id.rbLikes).performClick();
        assertEquals(3, preferences.getVideoSortBy());
        waitForGrid(screen, 0, 2);
        // Status 1 has 7 likes on the server, status 6 has 3.
        assertEquals(Arrays.asList("1:1", "1:6"), openFirst(screen, 0));
    }

    @Test
    public void gridPagesToTheNoMoreCellAndLeavingResetsTheFilters() throws Exception {
        for (int i = 0; i < 11; i++) {
            // The copy goes through the JSON text so each added status is a fresh object; only its
            // statusdbId changes, giving ids 100 to 110.
            JSONObject status = new JSONObject(server.store.find("statuses", "statusdbId", "5").toString());
            server.store.table("statuses").add(status.put("statusdbId", String.valueOf(100 + i)));
        }
        preferences.setVideoSortBy(3);
        // The extras are the ones the home menu sends (see HomeFeedTest), so this is the same
        // screen the menu opens.
        ActivityController<BottombarNavigationActivity> controller = Robolectric.buildActivity(BottombarNavigationActivity.class,
                new Intent(context(), BottombarNavigationActivity.class).putExtra("color_code", String.valueOf(R.color.colorPrimary)).putExtra("type", 1)).setup();
        BottombarNavigationActivity screen = controller.get();
        // The fifth tab's first page holds ten cells, the original statuses plus the copies
        // filling it.
        waitForGrid(screen, 4, 10);
        RecyclerView grid = grid(screen, 4);
        assertEquals(false, lastCellIsNoMore(grid));
        // Laying the grid out first gives `scrollBy` real child views, so the scroll reaches the
        // end and asks for the next page.
        item(grid, 0);
        grid.scrollBy(0, 1000);
        // The second page brings the grid to 13 cells, with the no-more cell last.
        waitFor("the second page", () -> count(grid) == 13);
        assertEquals(true, lastCellIsNoMore(grid));

        // Type is set to 1 just before destroying, to show teardown overwrites it: sort goes back
        // to 5 and type to 2.
        preferences.setVideoType(1);
        controller.pause().stop().destroy();
        assertEquals(5, preferences.getVideoSortBy());
        assertEquals(2, preferences.getVideoType());
    }
}
