/*
 * Tests for the home feed driven from the launcher: the splash opens MainActivity, whose feed
 * loads pages from the stub server. Before each test `onboarded` stores a category, English and a
 * signed-in user in the database and preferences, so home opens straight onto the feed. The static
 * helpers (launching home, reading card titles and counts, opening a card in the player, reading a
 * player page or a server status) are also used by other test classes. Tests cover liking from the
 * player and the like's effect on the server and the card, paging with an offline moment,
 * pull-to-refresh, the offline and empty panels, and the menu's routes.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torletor.media.nvdos.status.adapters.VideoPlayerAdapter;
import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.fragments.VideoPlayerFragment;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/** The home feed: launch, paging, refresh, offline and empty states, and a like made in the player. */
public class HomeFeedTest extends AppTestBase {

    /** Onboarded (a category stored, English) and signed in as Meena, who has no English posts. */
    @Before
    public void onboarded() {
        onboardedAs("3", "Meena");
    }

    static void onboardedAs(String userId, String name) {
        // Stored in the database after the base class reset it, so the app finds a chosen category
        // at start-up.
        AppDatabase.getDatabase(context()).categoryModel().insert(new CategoryBean(1, "CAT1", "Love", 1, 1, "", true));
        PreferenceManager preferences = PreferenceManager.getInstance(context());
        preferences.setLanguages("en");
        preferences.setUserId(userId);
        preferences.setUserName(name);
    }

    static void settle() {
        // Runs main-looper tasks due within 200 ms, enough for posted UI updates and rebinding
        // without waiting on the network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** From the launcher: the splash opens home. */
    static ActivityController<MainActivity> home() {
        // `splashDone` has already advanced past the splash delay, so the intent it started is
        // available here.
        Intent next = shadowOf(splashDone()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.rv_videos);
    }

    /** The titles of all cards, each scrolled into view in turn. */
    static List<String> titles(RecyclerView feed) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // Holders exist only for laid-out cards, so each card is scrolled into view and
            // settled before its holder is read.
            feed.scrollToPosition(i);
            settle();
            titles.add(((TextView) feed.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_video_title)).getText().toString());
        }
        // Scrolling back to the top leaves the feed where callers expect it, so holders near
        // position 0 can be found.
        feed.scrollToPosition(0);
        settle();
        return titles;
    }

    static String counts(RecyclerView feed, int position) {
        settle();
        // Settling first lets a changed count (such as after a like) be rebound before the text is
        // read.
        return ((TextView) feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_video_counts)).getText().toString();
    }

    /** Taps a card and opens the player with the extras passed as the system would (parcelled). */
    static ActivityController<VideoPlayerActivity> openCard(MainActivity main, int position) {
        // A card's holder may not exist right after loading, so clicking waits until it does.
        waitFor("the card", () -> feed(main).findViewHolderForAdapterPosition(position) != null);
        feed(main).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Writing and reading the intent through a Parcel drops anything that would not survive a
        // real launch, such as extras that cannot be parcelled.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, delivered).setup();
        settle();
        return player;
    }

    static VideoPlayerFragment page(VideoPlayerActivity player, int position) {
        // Returns a page only once the adapter has registered its fragment; callers settle first
        // so the page exists.
        return (VideoPlayerFragment) ((VideoPlayerAdapter) player.binding.verticalviewpager.getAdapter()).getRegisteredFragment(position);
    }

    static JSONObject status(StubServer server, String id) {
        // The server thread edits statuses too, so the lookup holds the store's lock; callers then
        // edit the returned object directly.
        synchronized (server.store) {
            return server.store.find("statuses", "statusdbId", id);
        }
    }

    @Test
    public void feedFromLaunchOpensThePlayerAndALikeReachesServerAndCard() throws Exception {
        MainActivity main = home().get();
        RecyclerView feed = feed(main);
        // The first page holds four cards.
        waitFor("the first page", () -> feed.getAdapter().getItemCount() == 4);
        assertEquals(List.of("Dance time", "Road trip", "Missing you", "Diwali lights"), titles(feed));
        assertEquals("100 views · 5 likes · 0 comments", counts(feed, 0));
        // The counts line opens the status' comments; the rest of the card opens the player.
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_video_counts).performClick();
        Intent comments = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // Card 1 is "Road trip", whose content id is 8.
        assertEquals("8", comments.getStringExtra("content_id"));
        // Signed out, it asks for sign-in instead, as the player's Comment button does.
        PreferenceManager.getInstance(context()).setUserId("");
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_video_counts).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Here the request code is checked whole, as it comes from the activity itself; the
        // comment sheet's code comes from a fragment and is masked instead.
        assertEquals(7, login.requestCode);
        assertTrue(login.intent.getBooleanExtra("request_from", false));
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        // The login start appears in both queues, and nothing else was started, so the plain queue
        // is empty after one read.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Signs back in as Meena before the player is opened.
        PreferenceManager.getInstance(context()).setUserId("3");

        VideoPlayerActivity player = openCard(main, 1).get();
        // The player opens on the tapped card's position, not on the first card.
        assertEquals(1, player.binding.verticalviewpager.getCurrentItem());
        View page = page(player, 1).getView();
        assertEquals("Road trip", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Like 4", ((TextView) page.findViewById(R.id.btn_like)).getText().toString());

        page.findViewById(R.id.btn_like).performClick();
        // The button flips to "Liked 5" at once, before the server answers.
        assertEquals("Liked 5", ((TextView) page.findViewById(R.id.btn_like)).getText().toString());
        waitFor("the like on the server", () -> status(server, "8").optInt("contentliked") == 5);
        synchronized (server.store) {
            assertEquals(1, server.store.where("likes", "contentid", "8").size());
            // The like makes exactly one notification for user 2 about content 8.
            assertEquals(1, server.store.where("notifications", "touserid", "2").stream()
                    .filter(n -> n.optString("contentid").equals("8")).count());
        }
        // The feed card picks up the new like count from the player.
        assertEquals("80 views · 5 likes · 0 comments", counts(feed, 1));

        // A second tap takes the like back, on the server and on the card.
        page.findViewById(R.id.btn_like).performClick();
        waitFor("the like taken back", () -> status(server, "8").optInt("contentliked") == 4);
        synchronized (server.store) {
            assertEquals(0, server.store.where("likes", "contentid", "8").size());
        }
        // The unlike removes the like row and brings both server and card back to 4.
        assertEquals("80 views · 4 likes · 0 comments", counts(feed, 1));
    }

    @Test
    public void scrollingLoadsTheRestWithoutRepeatsAfterAnOfflineMomentAndRefreshStartsOver() throws Exception {
        MainActivity main = home().get();
        RecyclerView feed = feed(main);
        waitFor("the first page", () -> feed.getAdapter().getItemCount() == 4);
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, scrolling to the end must toast and leave the four cards as they
        // were.
        shadowOf(manager).setActiveNetworkInfo(null);
        feed.scrollBy(0, 5000);
        settle();
        assertEquals(main.getString(R.string.message_internet_connection), toast());
        assertEquals(4, feed.getAdapter().getItemCount());
        shadowOf(manager).setActiveNetworkInfo(online);
        // Scrolling back up lets the next scroll down reach the end again and fire a fresh load.
        feed.scrollBy(0, -5000);
        // Each inserted card is reported at a position inside the list it was added to.
        List<Integer> outside = new ArrayList<>();
        feed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Records any insert whose range runs past the adapter's current size, e.g. start
                // 4 with count 3 while only 5 items exist.
                if (start + count > feed.getAdapter().getItemCount()) outside.add(start);
            }
        });
        // Sunrise walk becomes the most viewed: a second page taken by position alone would repeat
        // a listed status, the excludeRec list handed back keeps it out.
        // Holding the store keeps the server from answering while the footer shows.
        synchronized (server.store) {
            // Done under the lock so the server sees the change before it can answer the page
            // request.
            status(server, "1").put("contentviewed", 1000);
            settle();
            feed.scrollBy(0, 5000);
            settle();
            // Four cards plus the loading footer; the server cannot answer while this thread holds
            // the store.
            assertEquals(5, feed.getAdapter().getItemCount()); // the loading footer
        }
        // The footer is replaced by three more cards, seven in all, none repeating the first page.
        waitFor("the second page", () -> feed.getAdapter().getItemCount() == 7);
        assertEquals(List.of(), outside);
        assertEquals(List.of("Dance time", "Road trip", "Missing you", "Diwali lights", "Sunrise walk",
                "Never give up", "Best friends forever"), titles(feed));
        feed.scrollBy(0, 10000);
        settle();
        assertEquals(7, feed.getAdapter().getItemCount()); // nxtpage "0": no further request

        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh_layout);
        // The support SwipeRefreshLayout exposes no getter for its listener, so it is read through
        // reflection and called as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the first page again", () -> feed.getAdapter().getItemCount() == 4);
        // The refreshed first page is ordered anew, so the most viewed "Sunrise walk" now leads.
        assertEquals("Sunrise walk", titles(feed).get(0));
    }

    @Test
    public void offlineShowsTheNetworkPanelAndRetryFindsNoStatusesInTamil() {
        // Tamil is set before launch so the retry's request asks for a language with no statuses
        // in the seed.
        PreferenceManager.getInstance(context()).setLanguages("ta");
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Going offline before home is built makes the first load show the network panel instead
        // of the feed.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity main = home().get();
        settle();
        View panel = main.findViewById(R.id.linearNetworkCheck);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, feed(main).getVisibility());

        shadowOf(manager).setActiveNetworkInfo(online);
        main.findViewById(R.id.btnRetry).performClick();
        View empty = main.findViewById(R.id.tv_no_result_found1);
        // After the retry the panel hides; the feed also stays hidden, as the empty text shows
        // instead.
        waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, feed(main).getVisibility());
    }
    @Test
    public void menuOpensTheScreensAndSendsSignedOutUsersToSignIn() {
        // Overrides `onboarded` with an empty user id, which the app treats as signed out.
        onboardedAs("", "");
        MainActivity main = home().get();
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        // When signed out, both the notifications entry and the sign-in entry start LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        shadowOf(main).clickMenuItem(R.id.action_sign_in);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        shadowOf(main).clickMenuItem(R.id.action_categories);
        Intent categories = shadowOf(main).getNextStartedActivity();
        assertEquals(BottombarNavigationActivity.class.getName(), categories.getComponent().getClassName());
        // The menu sends the primary colour's resource id as text and type 1, the same extras
        // CategoryBrowsingTest builds by hand.
        assertEquals(String.valueOf(R.color.colorPrimary), categories.getStringExtra("color_code"));
        assertEquals(1, categories.getIntExtra("type", 0));

        PreferenceManager.getInstance(context()).setUserId("3");
        shadowOf(main).clickMenuItem(R.id.action_my_profile);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivityFullScroll.class.getName(), profile.getComponent().getClassName());
        // Once signed in, My profile opens the profile screen for the stored user id.
        assertEquals("3", profile.getStringExtra("user_id"));
    }
}
