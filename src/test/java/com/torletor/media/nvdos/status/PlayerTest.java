/*
 * Tests the video player opened from a home-feed card, using the HomeFeedTest helpers and the stub
 * server's store. The first test, signed in as Meena, follows an author from one page and checks
 * that every page by that author changes. It then opens comments, ends a video, pages past the
 * loaded set and pauses, after which it checks the view and watch counters on the server. The
 * second test, signed out, checks that each action asks for sign-in, that a hidden status leaves
 * both the player and the feed, and that signing in from Like returns to the same video.
 */
package com.torletor.media.nvdos.status;

import static com.torletor.media.nvdos.status.HomeFeedTest.feed;
import static com.torletor.media.nvdos.status.HomeFeedTest.home;
import static com.torletor.media.nvdos.status.HomeFeedTest.onboardedAs;
import static com.torletor.media.nvdos.status.HomeFeedTest.openCard;
import static com.torletor.media.nvdos.status.HomeFeedTest.page;
import static com.torletor.media.nvdos.status.HomeFeedTest.settle;
import static com.torletor.media.nvdos.status.HomeFeedTest.status;
import static com.torletor.media.nvdos.status.HomeFeedTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The player opened from a feed card: paging, follow, watched and viewed counts, hiding, and sign-in that returns there. */
public class PlayerTest extends AppTestBase {

    @Test
    public void followMarksTheAccountsPagesAndLeavingCountsViewsAndWatches() throws Exception {
        // Meena is user 3, so her follow is stored with followerid 3.
        onboardedAs("3", "Meena");
        MainActivity main = home().get();
        // The feed's first page of four cards has to be loaded before a card can be opened.
        waitFor("the first page", () -> feed(main).getAdapter().getItemCount() == 4);
        // The controller is kept so the player can be paused at the end.
        ActivityController<VideoPlayerActivity> controller = openCard(main, 0);
        VideoPlayerActivity player = controller.get();
        View first = page(player, 0).getView();
        assertEquals("Dance time", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // Asha posted pages 0 (Dance time) and 2 (Missing you); Ravi page 1.
        first.findViewById(R.id.btn_follow).performClick();
        // Waiting on page 2 covers the whole spread: it has the same author as page 0, so the
        // follow flag is set on both of them and not on Ravi's page 1.
        waitFor("the follow", () -> player.fragments.get(2).getVideosBean().isFollowing());
        assertTrue(player.fragments.get(0).getVideosBean().isFollowing());
        assertFalse(player.fragments.get(1).getVideosBean().isFollowing());
        assertEquals("Following", ((TextView) first.findViewById(R.id.btn_follow)).getText().toString());
        // The store is read under its lock because the server side writes it from other threads.
        synchronized (server.store) {
            assertEquals(1, server.store.where("follows", "followerid", "3").size());
        }

        first.findViewById(R.id.btn_comment).performClick();
        settle();
        assertTrue(player.getSupportFragmentManager().findFragmentByTag("comments") != null);

        // The first page's video plays to its end, then the last loaded page asks the trending feed for the rest.
        VideoView video = first.findViewById(R.id.video_view);
        // The completion listener is called by hand, since the shadow VideoView does not play; the
        // test later expects this to raise status 10's watched count.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // Index 3 is the last of the four loaded pages, and reaching it loads three more, for
        // seven in all.
        player.binding.verticalviewpager.setCurrentItem(3);
        waitFor("the next page", () -> player.binding.verticalviewpager.getAdapter().getCount() == 7);

        // The view and watch counts reach the server only after the pause, which is why the test
        // waits on them.
        controller.pause();
        waitFor("the views", () -> status(server, "5").optInt("contentviewed") == 51);
        assertEquals(101, status(server, "10").optInt("contentviewed"));
        assertEquals(80, status(server, "8").optInt("contentviewed"));
        waitFor("the watch", () -> status(server, "10").optInt("contentwatched") == 51);
    }

    @Test
    public void signedOutActionsAskForSignInAndAHiddenStatusLeavesTheFeed() {
        // An empty id and name leave the app signed out.
        onboardedAs("", "");
        ActivityController<MainActivity> home = home();
        RecyclerView feed = feed(home.get());
        waitFor("the first page", () -> feed.getAdapter().getItemCount() == 4);
        VideoPlayerActivity player = openCard(home.get(), 1).get();
        View road = page(player, 1).getView();
        // Each of Like, Follow and Comment starts LoginActivity for a result.
        for (int button : new int[]{R.id.btn_like, R.id.btn_follow, R.id.btn_comment}) {
            road.findViewById(button).performClick();
            // Only the low 16 bits are compared because the support library packs a fragment's
            // index into the upper bits of requests started from a fragment.
            assertEquals(7, shadowOf(player).getNextStartedActivityForResult().requestCode & 0xffff);
            assertEquals(LoginActivity.class.getName(), nextStarted(player));
        }

        // Not interested on page 1 (status 8) drops it from the pager, from four pages to three.
        // On the server it raises contentunliked, while contentliked stays at 4.
        road.findViewById(R.id.btn_not_interested).performClick();
        settle();
        assertEquals(3, player.binding.verticalviewpager.getAdapter().getCount());
        waitFor("the hide", () -> status(server, "8").optInt("contentunliked") == 1);
        assertEquals(4, status(server, "8").optInt("contentliked"));

        // Pausing and resuming home reloads the feed, which no longer lists the hidden status.
        home.pause().resume();
        assertEquals(List.of("Dance time", "Missing you", "Diwali lights"), titles(feed));

        // Signing in from Like returns to the same video, where Like then likes it.
        View missing = page(player, 1).getView();
        missing.findViewById(R.id.btn_like).performClick();
        // The request is kept so its result can be fed back to the player below.
        ShadowActivity.IntentForResult request = shadowOf(player).getNextStartedActivityForResult();
        LoginActivity login = follow(player, LoginActivity.class);
        login.binding.edtAccountId.setText("ravi");
        login.binding.edtPassword.setText("secret2");
        login.binding.btnLogin.performClick();
        waitFor("sign-in", () -> login.isFinishing());
        // The login screen finishes without starting anything else, so control falls back to the
        // player.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Robolectric does not route results between activities, so RESULT_OK is delivered to the
        // player by hand.
        shadowOf(player).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("Missing you", ((TextView) page(player, player.binding.verticalviewpager.getCurrentItem()).getView().findViewById(R.id.tv_title)).getText().toString());
        // The count is read first so the signed-in like can be checked as an increase of exactly
        // one.
        int likes = status(server, "7").optInt("contentliked");
        missing.findViewById(R.id.btn_like).performClick();
        waitFor("the like", () -> status(server, "7").optInt("contentliked") == likes + 1);

        // Swiping on to the last page after the hide: each page counts its own video as viewed.
        player.binding.verticalviewpager.setCurrentItem(2);
        // The viewed ids are, in order, 8 (the opened page), 7 (which moved into index 1 after the
        // hide) and 5 (index 2).
        assertEquals(List.of("8", "7", "5"), player.viewedIds);

        // Hiding a page other than the second shows the video that followed it.
        player.binding.verticalviewpager.setCurrentItem(0);
        // Hiding page 0 (Dance time) leaves the current item on Missing you, the video after it.
        page(player, 0).getView().findViewById(R.id.btn_not_interested).performClick();
        settle();
        assertEquals("Missing you", ((TextView) page(player, player.binding.verticalviewpager.getCurrentItem()).getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
