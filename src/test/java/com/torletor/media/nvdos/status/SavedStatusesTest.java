/*
 * Tests the screen that lists the videos in the status directory, saves the chosen ones to the
 * temporary download directory and plays one full screen. Setup empties both directories, then
 * writes three mp4 files whose modification times are out of name order, plus a text file. It also
 * registers a 65-second duration for the newest video. The tests cover the home row that leads
 * there, newest-first order, the duration label, selection and saving with tick marks, playback,
 * and select-all.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.torletor.media.nvdos.status.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The saved-statuses screen: listing the status directory's videos, saving them and playing one. */
public class SavedStatusesTest extends AppTestBase {
    /**
     * The files are kept so that played paths and the expected order can be compared against them.
     */
    private File newest, middle, oldest;

    /** Three videos and one other file in the status directory, none saved yet. */
    @Before
    public void statusDirectory() throws Exception {
        HomeFeedTest.onboardedAs("3", "Meena");
        // Both directories are emptied so files left by earlier tests cannot change the counts;
        // listFiles returns null when a directory does not exist yet.
        for (File dir : new File[]{Constants.STATUS_DIRECTORY, Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY}) {
            File[] old = dir.listFiles();
            for (File file : old == null ? new File[0] : old) {
                file.delete();
            }
        }
        Constants.STATUS_DIRECTORY.mkdirs();
        long now = System.currentTimeMillis();
        // Names and times are set out of step (b newest, c middle, a oldest), so the ordering
        // shown must come from modification time, not from the name.
        oldest = status("a.mp4", now - 30000);
        newest = status("b.mp4", now - 10000);
        middle = status("c.mp4", now - 20000);
        // The text file is the newest of all, yet it is not a video, so it never shows among the
        // three.
        status("note.txt", now);
        // The duration is given in milliseconds: 65000 ms is 65 s.
        ShadowMediaMetadataRetriever.addMetadata(newest.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
    }

    private static File status(String name, long modified) throws Exception {
        File file = new File(Constants.STATUS_DIRECTORY, name);
        // The content does not matter here; the file only has to exist with a set modification
        // time.
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        return file;
    }

    private static View tile(RecyclerView grid, int position) {
        // Running the main looper for 100 ms lets posted work finish before the view holder is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String played(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getStringExtra("video_path");
    }

    /**
     * Returns the drawable resource the download icon was built from, to tell the tick apart from
     * the plain download icon.
     */
    private static int mark(View tile) {
        return shadowOf(((ImageView) tile.findViewById(R.id.imgDownload)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeRowOpensTheScreenWhichListsSavesAndPlaysTheVideos() {
        MainActivity home = HomeFeedTest.home().get();
        RecyclerView row = home.findViewById(R.id.rv_friends_statuses);
        // Four tiles: position 0 opens the screen, and positions 1 to 3 are the videos, starting
        // with the newest.
        assertEquals(4, row.getAdapter().getItemCount());
        tile(row, 1).performClick();
        assertEquals(newest.getAbsolutePath(), played(home));
        tile(row, 0).performClick();
        MyWhatsappStatusActivity screen = follow(home, MyWhatsappStatusActivity.class);

        RecyclerView grid = screen.findViewById(R.id.rv_videos);
        assertEquals(3, grid.getAdapter().getItemCount());
        File[] expected = {newest, middle, oldest};
        for (int i = 0; i < 3; i++) {
            tile(grid, i).performClick();
            assertEquals(expected[i].getAbsolutePath(), played(screen));
        }
        // 65 seconds is shown as one minute and five seconds: "1:05".
        assertEquals("1:05", ((TextView) tile(grid, 0).findViewById(R.id.tv_duration)).getText().toString());

        // Ticking positions 0 and 2 selects the newest and the oldest videos.
        tile(grid, 0).findViewById(R.id.checkbox).performClick();
        tile(grid, 2).findViewById(R.id.checkbox).performClick();
        assertEquals("2 selected", screen.toolbar.getTitle().toString());
        View download = screen.findViewById(R.id.btn_download);
        assertTrue(download.isEnabled());
        download.performClick();
        waitFor("the save", () -> "File saved to gallery.".equals(ShadowToast.getTextOfLatestToast()));
        // Only the ticked files are copied: b and a, but not c.
        assertTrue(new File(Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY, "b.mp4").exists());
        assertTrue(new File(Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY, "a.mp4").exists());
        assertFalse(new File(Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY, "c.mp4").exists());
        // The ticked tiles switch to the tick icon, and the middle one keeps the download icon.
        assertEquals(R.drawable.ic_download_tick, mark(tile(grid, 0)));
        assertEquals(R.drawable.ic_file_download, mark(tile(grid, 1)));
        assertEquals(R.drawable.ic_download_tick, mark(tile(grid, 2)));

        tile(grid, 1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        // The player is launched from the intent the screen started, since Robolectric does not
        // start it.
        FullscreenVideoPlayerActivity player = launch(FullscreenVideoPlayerActivity.class, play);
        assertEquals(middle.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void selectAllCountsEveryVideoAndClearingItDisablesDownload() {
        // With a null intent, the screen lists the directory on its own.
        MyWhatsappStatusActivity screen = launch(MyWhatsappStatusActivity.class, null);
        CheckBox selectAll = screen.findViewById(R.id.checkbox_selectall);
        // Select-all picks all three videos; a second click clears them and disables the download
        // button.
        selectAll.performClick();
        assertEquals("3 selected", screen.toolbar.getTitle().toString());
        assertTrue(screen.findViewById(R.id.btn_download).isEnabled());
        selectAll.performClick();
        assertEquals("0 selected", screen.toolbar.getTitle().toString());
        assertFalse(screen.findViewById(R.id.btn_download).isEnabled());
    }
}
