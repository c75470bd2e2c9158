/*
 * Tests for comments, both in the player's comment sheet and in CommentsActivity, checked against
 * what the stub server's store holds. They reuse helpers from NotificationsTest and HomeFeedTest
 * to sign in, open the player and reach list rows, and read the store only while holding its lock,
 * because the server thread writes to it. Each flow posts, replies, reports or deletes through the
 * UI. It then waits until both the shown list and the server rows have the expected counts, and
 * compares row text rendered as "@account text".
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torletor.media.nvdos.status.fragments.CommentDialogFragment;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Comments: the player's comment sheet and CommentsActivity, against the server's comments. */
public class CommentsTest extends AppTestBase {
    static final String GRIN = "\uD83D\uDE00";

    @Before
    public void signedInAsAsha() {
        // Every test in this class starts signed in as user 1, Asha.
        NotificationsTest.signIn("1", "Asha");
    }

    /** Each row as "@account text", as the list shows it. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = NotificationsTest.row(list, i);
            // The two text views are joined with one space, so the username view's text must
            // already carry the "@".
            rows.add(((TextView) row.findViewById(R.id.tv_username)).getText() + " " + ((TextView) row.findViewById(R.id.tv_comment)).getText());
        }
        return rows;
    }

    List<JSONObject> comments(String contentId) {
        // The rows are copied while the lock is held, so the caller gets a snapshot the server
        // thread cannot change while the assertions iterate it.
        synchronized (server.store) {
            return new ArrayList<>(server.store.where("comments", "contentid", contentId));
        }
    }

    /** Long-presses a row and picks an entry of the option sheet. */
    static void option(RecyclerView list, int position, int entryId) {
        NotificationsTest.row(list, position).performLongClick();
        // The option sheet is the most recent dialog, so this must run right after the long press.
        ShadowDialog.getLatestDialog().findViewById(entryId).performClick();
    }

    @Test
    public void playerSheetListsPostsWithEmojiRepliesAndDeletes() {
        // Reaches the player through NotificationsTest's helpers; the sheet then opened from page
        // 0 lists content 1's comments.
        VideoPlayerActivity player = NotificationsTest.openLikedVideo(NotificationsTest.notifications(6));
        HomeFeedTest.settle();
        HomeFeedTest.page(player, 0).getView().findViewById(R.id.btn_comment).performClick();
        HomeFeedTest.settle();
        View sheet = ((CommentDialogFragment) player.getSupportFragmentManager().findFragmentByTag("comments")).getView();
        RecyclerView list = sheet.findViewById(R.id.rv_comments);
        // Content 1 starts with three comments in the seed.
        waitFor("the comments", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("@meena Where is this?", "@ravi Lovely view", "@asha Thank you"), rows(list));
        assertEquals("3 Comments", ((TextView) sheet.findViewById(R.id.tv_total)).getText().toString());

        ((EditText) sheet.findViewById(R.id.chat_bottom_message_edittext)).setText("Nice view " + GRIN);
        sheet.findViewById(R.id.iv_send).performClick();
        waitFor("the new comment", () -> list.getAdapter().getItemCount() == 4);
        // The new comment is shown first, but on the server it is the fourth row for content 1,
        // after the three seeded ones.
        assertEquals("@asha Nice view " + GRIN, rows(list).get(0));
        assertEquals("Nice view \\ud83d\\ude00", comments("1").get(3).optString("comment"));
        // The server-side id is kept so the reply below can be checked against it as parentid.
        String newId = comments("1").get(3).optString("commentId");

        option(list, 0, R.id.txt_reply);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edt_comments)).setText("Thanks " + GRIN);
        reply.findViewById(R.id.btn_submit).performClick();
        // The list shown at once is reloaded after the post: wait for the reload's dialog to close.
        waitFor("the reply", () -> comments("1").size() == 5 && list.getAdapter().getItemCount() == 5
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(newId, comments("1").get(4).optString("parentid"));
        // The reply is shown directly under its parent at row 0.
        assertEquals("@asha Thanks " + GRIN, rows(list).get(1));

        // Row 2 is Meena's comment; reporting it with the first reason must give a report of type
        // 2 and exactly one notification for user 3.
        option(list, 2, R.id.txt_report);
        Dialog report = ShadowDialog.getLatestDialog();
        NotificationsTest.row(report.findViewById(R.id.rvReportReason), 0).performClick();
        report.findViewById(R.id.btn_submit).performClick();
        waitFor("the report", () -> "Report message posted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store) {
            assertEquals("3", server.store.find("reports", "reporttype", 2).optString("contentid"));
            assertEquals(1, server.store.where("notifications", "touserid", "3").size());
        }

        // Delete is offered on one's own rows only: Asha's reply under Ravi's comment, which goes alone.
        NotificationsTest.row(list, 3).performLongClick();
        // Row 3 is Ravi's comment, so no delete entry appears on it.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.txt_delete).getVisibility());
        NotificationsTest.row(list, 4).performLongClick();
        View delete = ShadowDialog.getLatestDialog().findViewById(R.id.txt_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Only the reply is removed: five server rows go to four, and the list likewise.
        waitFor("the reply's deletion", () -> comments("1").size() == 4 && list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("@asha Nice view " + GRIN, "@asha Thanks " + GRIN, "@meena Where is this?", "@ravi Lovely view"), rows(list));

        // One's own comment further down the list asks first, then goes with its reply.
        ((EditText) sheet.findViewById(R.id.chat_bottom_message_edittext)).setText("Second");
        sheet.findViewById(R.id.iv_send).performClick();
        waitFor("the second comment", () -> list.getAdapter().getItemCount() == 5);
        // After "Second" is posted at the top, row 1 is the earlier "Nice view" comment. Deleting
        // it is confirmed through an alert and removes its reply too, so five rows drop to three.
        option(list, 1, R.id.txt_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(player.getString(R.string.all_reply_msg_will_be_deleted), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", () -> comments("1").size() == 3 && list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("@asha Second", "@meena Where is this?", "@ravi Lovely view"), rows(list));

        // A reply the server never gets is taken back, with a word on the failure.
        server.route("set_comment", request -> { throw new Exception("down"); });
        option(list, 0, R.id.txt_reply);
        Dialog lost = ShadowDialog.getLatestDialog();
        ((EditText) lost.findViewById(R.id.edt_comments)).setText("Lost");
        lost.findViewById(R.id.btn_submit).performClick();
        // The reply is added to the list before the request resolves (three rows become four),
        // then removed again once the failure toast shows.
        assertEquals(4, list.getAdapter().getItemCount());
        waitFor("the failure", () -> "Please check your internet connection.".equals(toast()));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void feedCardCountsOpenTheCommentsScreenThatListsRefusesEmptyAndShowsAPostAtOnce() throws Exception {
        // Sunrise walk (status 1) as the most viewed heads the feed.
        synchronized (server.store) {
            // With 1000 views status 1 is the most viewed, so it is card 0 in the feed; the change
            // is made under the lock the server uses.
            HomeFeedTest.status(server, "1").put("contentviewed", 1000);
        }
        MainActivity main = HomeFeedTest.home().get();
        RecyclerView feed = HomeFeedTest.feed(main);
        waitFor("the feed", () -> feed.getAdapter().getItemCount() == 4);
        // A comment with an emoji posted from the player's sheet reads the same on this screen.
        VideoPlayerActivity player = HomeFeedTest.openCard(main, 0).get();
        HomeFeedTest.page(player, 0).getView().findViewById(R.id.btn_comment).performClick();
        HomeFeedTest.settle();
        View commentSheet = ((CommentDialogFragment) player.getSupportFragmentManager().findFragmentByTag("comments")).getView();
        ((EditText) commentSheet.findViewById(R.id.chat_bottom_message_edittext)).setText("Evening " + GRIN);
        commentSheet.findViewById(R.id.iv_send).performClick();
        // Waits for the server row rather than the sheet, since this screen loads from the server.
        waitFor("the sheet's comment", () -> comments("1").size() == 4);
        HomeFeedTest.settle();
        // The counts line of the card opens CommentsActivity; the rest of the card opens the
        // player.
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_counts).performClick();
        CommentsActivity screen = follow(main, CommentsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_comments);
        waitFor("the comments", () -> list.getAdapter().getItemCount() == 4);
        // This screen lists the same content in a different order from the sheet, with the newest
        // comment last.
        assertEquals(List.of("@ravi Lovely view", "@asha Thank you", "@meena Where is this?", "@asha Evening " + GRIN), rows(list));
        // Its option sheet offers Reply and Report, not Delete, even on one's own comment.
        NotificationsTest.row(list, 1).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.txt_reply).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.txt_report).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.txt_delete).getVisibility());
        sheet.dismiss();

        EditText box = screen.findViewById(R.id.chat_bottom_message_edittext);
        // Text of only spaces counts as empty and is refused with a toast, with no request made.
        box.setText("   ");
        screen.findViewById(R.id.iv_send).performClick();
        assertEquals("Please enter the comment", ShadowToast.getTextOfLatestToast());

        box.setText("Hello " + GRIN);
        screen.findViewById(R.id.iv_send).performClick();
        // The new comment appears at once at row 4 and the total becomes 5 before the server
        // confirms.
        assertEquals("@asha Hello " + GRIN, rows(list).get(4));
        assertEquals("5 Comments", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        waitFor("the comment on the server", () -> comments("1").size() == 5);
        // Sent in the form the player's sheet sends and reads.
        assertEquals("Hello \\ud83d\\ude00", comments("1").get(4).optString("comment"));

        // Once the list has reloaded with the new comment's id, a reply to it lands under it.
        waitFor("the saved ids", () -> screen.displayList.size() == 5 && screen.displayList.get(4).getId() != 0);
        option(list, 4, R.id.txt_reply);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edt_comments)).setText("Hi back");
        reply.findViewById(R.id.btn_submit).performClick();
        waitFor("the reply", () -> screen.displayList.size() == 6 && screen.displayList.get(5).getId() != 0);
        // The reply's parentid is the commentId of the comment posted just before, the fifth
        // server row.
        assertEquals(comments("1").get(4).optString("commentId"), comments("1").get(5).optString("parentid"));

        // A comment the server never gets is taken back, with a word on the failure.
        server.route("set_comment", request -> { throw new Exception("down"); });
        box.setText("Lost");
        screen.findViewById(R.id.iv_send).performClick();
        // The failed comment is shown first, making seven rows, then removed after the failure
        // toast, leaving six.
        assertEquals(7, list.getAdapter().getItemCount());
        waitFor("the failure", () -> "Please check your internet connection.".equals(toast()));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void signedOutFocusingTheBoxOpensLoginWithRequest7() {
        VideoPlayerActivity player = HomeFeedTest.openCard(HomeFeedTest.home().get(), 0).get();
        HomeFeedTest.page(player, 0).getView().findViewById(R.id.btn_comment).performClick();
        HomeFeedTest.settle();
        View sheet = ((CommentDialogFragment) player.getSupportFragmentManager().findFragmentByTag("comments")).getView();
        // The player opens the sheet for signed-in users only; the sheet checks again on focus.
        PreferenceManager.getInstance(player).setUserId("");
        sheet.findViewById(R.id.chat_bottom_message_edittext).requestFocus();
        // The sign-in screen is started for a result, so it is read from the for-result queue, not
        // from the plain started-activity queue.
        ShadowActivity.IntentForResult login = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A fragment's request code travels in the low 16 bits.
        assertEquals(7, login.requestCode & 0xffff);
    }
}
