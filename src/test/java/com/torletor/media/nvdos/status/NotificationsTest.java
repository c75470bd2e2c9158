package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torletor.media.nvdos.status.fragments.NotificationSortByFragment;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/** Notifications: the list of several kinds and its paging, the follows filter, follow back, and a video row. */
public class NotificationsTest extends AppTestBase {

    @Before
    public void signedInAsAsha() {
        signIn("1", "Asha");
    }

    /** Onboarded (a category stored, English) and signed in, as the sign-in screen stores an account. */
    static void signIn(String userId, String name) {
        HomeFeedTest.onboardedAs(userId, name);
        PreferenceManager.getInstance(context()).setKeyAccountIdentifier(name.toLowerCase());
    }

    /** From the launcher to home, then the menu's Notifications entry, with the list loaded. */
    static NotificationActivity notifications(int expectedRows) {
        MainActivity main = HomeFeedTest.home().get();
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        NotificationActivity screen = follow(main, NotificationActivity.class);
        waitFor("the notifications", () -> list(screen).getAdapter().getItemCount() == expectedRows);
        return screen;
    }

    static RecyclerView list(NotificationActivity screen) {
        return screen.findViewById(R.id.recyclerViewNotification);
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString().trim();
    }

    static List<String> messages(RecyclerView list) {
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            messages.add(text(list, i, R.id.tv_username));
        }
        return messages;
    }

    /** Picks a choice in the sort sheet opened from the toolbar. */
    static void filter(NotificationActivity screen, int radioId) {
        screen.findViewById(R.id.linearSortBy).performClick();
        HomeFeedTest.settle();
        NotificationSortByFragment sheet = (NotificationSortByFragment) screen.getSupportFragmentManager().findFragmentByTag("SortByFragment");
        sheet.getView().findViewById(radioId).performClick();
        sheet.dismiss();
    }

    static boolean follows(StubServer server, String follower, String following) {
        synchronized (server.store) {
            return server.store.where("follows", "followerid", follower).stream()
                    .anyMatch(f -> f.optString("followingid").equals(following));
        }
    }

    /** The like on status 1 ("ravi liked your status"), a video row, opens the player there. */
    static VideoPlayerActivity openLikedVideo(NotificationActivity screen) {
        row(list(screen), 3).performClick();
        waitFor("the status", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return follow(screen, VideoPlayerActivity.class);
    }

    /** Six notifications older than the seeded ones, from Newbie, of every kind but a follow. */
    void olderNotifications() throws Exception {
        synchronized (server.store) {
            for (int type = 2; type <= 7; type++) {
                server.store.table("notifications").add(new JSONObject().put("notificationId", 100 + type).put("touserid", "1")
                        .put("fromuserid", "4").put("notificationtype", type).put("contentid", type == 7 ? "" : "1")
                        .put("createdon", 1765000000 - type));
            }
        }
    }

    @Test
    public void homeMenuPagesListsKindsFiltersFollowsFollowsBackAndOpensTheVideo() throws Exception {
        olderNotifications();
        NotificationActivity screen = notifications(10);
        RecyclerView list = list(screen);
        // Right after opening, with a second page to come, a filter starts from its own first page.
        filter(screen, R.id.rbFollowings);
        waitFor("the follow rows", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("meena started following you", "ravi started following you"), messages(list));
        assertEquals(1, PreferenceManager.getInstance(screen).getNotificationSortBy());

        assertEquals("Follow", text(list, 0, R.id.btn_follow));
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        waitFor("Asha following Meena", () -> follows(server, "1", "3") && text(list, 0, R.id.btn_follow).equals("UnFollow"));
        row(list, 0).findViewById(R.id.btn_follow).performClick();
        waitFor("Asha no longer following Meena", () -> !follows(server, "1", "3") && text(list, 0, R.id.btn_follow).equals("Follow"));

        filter(screen, R.id.rbAll);
        waitFor("the first page of every kind again", () -> list.getAdapter().getItemCount() == 10);
        // One long scroll to the end of the first page loads the second, each notification once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals(List.of("meena visited your profile", "ravi posted a new status", "ravi commented on your status",
                "ravi liked your status", "meena started following you", "ravi started following you",
                "newbie liked your status", "newbie commented on your status", "newbie liked your comment",
                "newbie posted a new status", "newbie reported your content", "newbie visited your profile"), messages(list));
        // A visit has no picture, content rows have one, follow rows a button (Asha follows Ravi).
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imgVideo).getVisibility());
        assertEquals("UnFollow", text(list, 5, R.id.btn_follow));

        VideoPlayerActivity player = openLikedVideo(screen);
        HomeFeedTest.settle();
        assertEquals("Sunrise walk", ((TextView) HomeFeedTest.page(player, 0).getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutNotificationsTheNoContentTextShows() {
        signIn("4", "Newbie");
        NotificationActivity screen = notifications(0);
        waitFor("the empty answer", () -> screen.findViewById(R.id.txtNoContent).getVisibility() == View.VISIBLE);
        assertTrue(list(screen).getVisibility() == View.GONE);
    }
}
