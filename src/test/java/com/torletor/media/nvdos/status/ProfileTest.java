/*
 * Tests the profile screen against the stub server. On Asha's own profile it covers deleting and
 * editing posts through the long-press dialog, the followers and following lists, and a failed
 * next page. On other users' profiles it covers following and the lack of post options. Before
 * each test, Asha is stored as user 1 with English as her one language. The helpers find lists
 * inside whichever fragment fills frame_profile_content, pick an option from the long-press
 * dialog, and launch a profile with flag 1 for user 1 and flag 2 for anyone else.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torletor.media.nvdos.status.adapters.ProfileVideoContentAdapter;
import com.torletor.media.nvdos.status.bean.LanguageBean;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.StubServer;

/** Profiles: own posts with edit and delete, other users' posts, follow, followers lists. */
public class ProfileTest extends AppTestBase {
    @Before
    public void signedInAsAsha() {
        // The account is written straight into preferences rather than going through the sign-in
        // screen.
        PreferenceManager preferences = PreferenceManager.getInstance(context());
        preferences.setUserId("1");
        preferences.setUserName("Asha");
        preferences.setLanguages("en");
        // English is stored both as a code in preferences and as a row in the local language
        // table.
        AppDatabase.getDatabase(context()).languageModel().insert(new LanguageBean(1, "English", true, "en", 1));
    }

    /**
     * The fragment in this frame changes between the post grid and the follower lists, so it is
     * looked up on each call rather than cached.
     */
    private static Fragment content(ProfileActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_profile_content);
    }

    private static RecyclerView list(ProfileActivity screen, int id) {
        return list(content(screen), id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A long press opens the options dialog, and the latest shown dialog is that one.
     */
    private static void chooseOption(RecyclerView grid, int position, int option) {
        item(grid, position).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    private static ProfileActivityFullScroll profile(String userId) {
        return launch(ProfileActivityFullScroll.class, new Intent(context(), ProfileActivityFullScroll.class)
                .putExtra("flag", userId.equals("1") ? 1 : 2).putExtra("user_id", userId));
    }

    @Test
    public void ownPostsAreEditedAndDeletedAndAFollowerIsFollowedBack() {
        // Own profile is reached through the home menu, as a user would reach it.
        MainActivity home = launch(MainActivity.class, new Intent(context(), MainActivity.class));
        shadowOf(home).clickMenuItem(R.id.action_my_profile);
        ProfileActivityFullScroll me = follow(home, ProfileActivityFullScroll.class);
        waitFor("own posts", () -> count(list(me, R.id.rv_videos)) == 4);
        assertEquals("Asha", text(me, R.id.txt_account_name));
        // Asha has two followers, Ravi and Meena, and her own profile hides the Follow button.
        assertEquals("2", text(me, R.id.txt_followers_count));
        assertEquals(View.GONE, me.findViewById(R.id.btn_follow).getVisibility());

        // Newest first: 10, 7, 4, 1. Delete 10.
        chooseOption(list(me, R.id.rv_videos), 0, R.id.txtDeletePost);
        // The delete confirmation is a fragment shown asynchronously, so the test waits for its
        // tag.
        waitFor("the delete dialog", () -> me.getSupportFragmentManager().findFragmentByTag("Delete Post") != null);
        me.getSupportFragmentManager().findFragmentByTag("Delete Post").getView().findViewById(R.id.btnDeletePost).performClick();
        // The grid drops from four posts to three, and the status row is gone from the server.
        waitFor("the post gone", () -> count(list(me, R.id.rv_videos)) == 3);
        assertNull(server.store.find("statuses", "statusdbId", "10"));

        // Edit 7 in the upload form: the server keeps it and the saved bean updates the grid's item.
        chooseOption(list(me, R.id.rv_videos), 0, R.id.txtEditPost);
        FragmentReplaceActivity edit = follow(me, FragmentReplaceActivity.class);
        assertEquals(4, edit.getIntent().getIntExtra("sub_type", 0));
        EditText title = edit.findViewById(R.id.edt_content_title);
        assertEquals("Missing you", title.getText().toString());
        // The test waits for the category spinner to fill before it submits the form.
        waitFor("the categories", () -> ((MaterialSpinner) edit.findViewById(R.id.spinner_category)).getItems() != null);
        title.setText("Edited title");
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor("the edit", edit::isFinishing);
        assertEquals("Edited title", server.store.find("statuses", "statusdbId", "7").optString("statusTitle"));
        // The edit form's result is passed back by hand; the returned bean replaces the grid's
        // item.
        shadowOf(me).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        item(list(me, R.id.rv_videos), 0).performClick();
        // Clicking a tile starts the player with the grid's list as a serializable extra, so its
        // first entry shows the edited title.
        @SuppressWarnings("unchecked")
        List<VideosBean> played = (List<VideosBean>) shadowOf(me).getNextStartedActivity().getSerializableExtra("list");
        assertEquals("Edited title", played.get(0).getStatusTitle());

        // Followers: Ravi and Meena; Meena's row opens her profile, where Asha follows her.
        me.findViewById(R.id.linear_followers).performClick();
        // The followers list replaces the grid in the same frame.
        waitFor("the followers", () -> count(list(me, R.id.rv_followers)) == 2);
        // Meena is at position 1.
        item(list(me, R.id.rv_followers), 1).performClick();
        ProfileActivityFullScroll meena = follow(me, ProfileActivityFullScroll.class);
        // The same activity class first shows Asha's data, so the test waits for both Meena's
        // three posts and her name.
        waitFor("Meena's posts", () -> count(list(meena, R.id.rv_videos)) == 3 && text(meena, R.id.txt_account_name).equals("Meena"));
        assertEquals("Follow", text(meena, R.id.btn_follow));
        meena.findViewById(R.id.btn_follow).performClick();
        waitFor("following Meena", () -> text(meena, R.id.btn_follow).equals("UnFollow"));
        // Meena's follower count goes from 0 to 1.
        assertEquals("1", text(meena, R.id.txt_followers_count));
        // A single click stores exactly one follow row from 1 to 3.
        assertEquals(1, server.store.where("follows", "followerid", "1").stream()
                .filter(row -> row.optString("followingid").equals("3")).count());
        // Meena is told of the visit (7) and the follow (1).
        assertEquals("[7, 1]", server.store.where("notifications", "touserid", "3").stream()
                .map(row -> row.optInt("notificationtype")).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void othersPostsHaveNoOptions() {
        ProfileActivityFullScroll ravi = profile("2");
        waitFor("Ravi's posts", () -> count(list(ravi, R.id.rv_videos)) == 3);
        // Asha already follows Ravi, so his button reads UnFollow.
        assertEquals("UnFollow", text(ravi, R.id.btn_follow));
        // The number of dialogs is the same before and after the long press, which shows that no
        // options dialog opened on another user's post.
        int dialogs = ShadowDialog.getShownDialogs().size();
        item(list(ravi, R.id.rv_videos), 0).performLongClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFailedNextPageLeavesNoLoadingRowInTheGrid() throws Exception {
        // Nine copies of status 1 with ids 100 to 108 give Asha 13 posts, so there is a full first
        // page of 12 and one post left for a second page.
        for (int i = 0; i < 9; i++) {
            JSONObject status = new JSONObject(server.store.find("statuses", "statusdbId", "1").toString());
            server.store.table("statuses").add(status.put("statusdbId", String.valueOf(100 + i)));
        }
        ProfileActivityFullScroll me = profile("1");
        waitFor("the first page", () -> count(list(me, R.id.rv_videos)) == 12);
        RecyclerView grid = list(me, R.id.rv_videos);
        ProfileVideoContentAdapter adapter = (ProfileVideoContentAdapter) grid.getAdapter();
        StubServer.Endpoint history = server.endpoint("status_history");
        // The history endpoint throws, so scrolling to the end makes the next-page request fail.
        server.route("status_history", request -> { throw new Exception("down"); });
        item(grid, 0);
        grid.scrollBy(0, 1000);
        // Once loading has ended after the failure, the count stays at 12: no loading row is left
        // behind.
        waitFor("the failed page", () -> !adapter.isLoading());
        server.route("status_history", history);
        assertEquals(12, count(grid));

        // Scrolling back up and down again asks once more, now against the working endpoint, and
        // the thirteenth post arrives.
        grid.scrollBy(0, -1000);
        item(grid, 0);
        grid.scrollBy(0, 1000);
        waitFor("the second page", () -> !adapter.isLoading());
        assertEquals(13, count(grid));
    }

    @Test
    public void unfollowingOnOwnFollowingListDropsTheRow() {
        ProfileActivityFullScroll me = profile("1");
        waitFor("own posts", () -> count(list(me, R.id.rv_videos)) == 4);
        me.findViewById(R.id.linear_following).performClick();
        // Asha follows only Ravi, so her following list has one row.
        waitFor("the following list", () -> count(list(me, R.id.rv_followers)) == 1);
        TextView unfollow = item(list(me, R.id.rv_followers), 0).findViewById(R.id.btn_follow);
        assertEquals("UnFollow", unfollow.getText().toString());
        unfollow.performClick();
        // Unfollowing from her own following list removes the row and Asha's last follow on the
        // server.
        waitFor("the row gone", () -> count(list(me, R.id.rv_followers)) == 0);
        assertEquals(0, server.store.where("follows", "followerid", "1").size());
    }
}
