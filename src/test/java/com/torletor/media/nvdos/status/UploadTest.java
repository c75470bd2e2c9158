/*
 * Posts a video and a quote through the upload screen and checks the results on the test server:
 * the stored status records, the uploaded bytes in its media folder and the listings fetched over
 * HTTP. Each test starts signed in as user 1, with English and Hindi stored locally. Afterwards it
 * deletes the media files whose names start with "upload". Other tests cover the refusal of a
 * missing title, replacing the video with a trimmed one, and a denied storage request.
 */
package com.torletor.media.nvdos.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torletor.media.nvdos.status.bean.LanguageBean;
import com.torletor.media.nvdos.status.database.AppDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Posting a video and a quote from the home menu, the form's refusals, the trimmer, permissions and editing. */
public class UploadTest extends AppTestBase {

    @Before
    public void signedIn() {
        HomeFeedTest.onboardedAs("1", "Asha");
        // English and Hindi get ids 1 and 2; the quote's language index 1 later stores "hi".
        AppDatabase.getDatabase(context()).languageModel().insertAll(List.of(
                new LanguageBean(1, "English", true, "en", 1), new LanguageBean(2, "Hindi", true, "hi", 1)));
    }

    @After
    public void removeUploads() {
        // listFiles gives null when the folder is missing or cannot be read, which is why an empty
        // array is used instead.
        File[] uploads = server.mediaDir.listFiles((dir, name) -> name.startsWith("upload"));
        for (File file : uploads == null ? new File[0] : uploads) {
            file.delete();
        }
    }

    private static File file(String name, String content) throws Exception {
        // The file is written under the app's external files folder. A file URI to it can then
        // stand for a picked or trimmed video, and its bytes can be compared with the server's
        // copy.
        File file = new File(context().getExternalFilesDir(null), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Picks an entry of a MaterialSpinner's drop-down, which leaves out the entry shown. */
    private static void choose(Activity screen, int spinnerId, int index) {
        MaterialSpinner spinner = screen.findViewById(spinnerId);
        // With entry 0 shown, index 2 sits at list position 1 and is clicked as 1. An index below
        // the shown entry keeps its position.
        spinner.getListView().performItemClick(null, index > spinner.getSelectedIndex() ? index - 1 : index, 0);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private StatusUploadActivity openUpload(MainActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_upload);
        StatusUploadActivity upload = follow(home, StatusUploadActivity.class);
        // Non-null spinner items mark that the categories have loaded, so a later call to choose
        // has entries to pick from.
        waitFor("the categories", () -> ((MaterialSpinner) upload.findViewById(R.id.spinner_category)).getItems() != null);
        return upload;
    }

    private String firstTitle(String listing) throws Exception {
        // Reads a listing path from the test server and returns the statusTitle of the first entry
        // of listDetails. An empty list throws a JSONException.
        try (InputStream in = new URL(server.getBaseUrl() + listing).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("listDetails").getJSONObject(0).getString("statusTitle");
        }
    }

    @Test
    public void videoAndQuotePostedFromHomeMenuAreListedUnderUserAndCategory() throws Exception {
        // Permissions are granted up front so the screen does not stop at a permission request,
        // unlike in storageDenialIsLoggedAndTheScreenStays.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = HomeFeedTest.home().get();
        StatusUploadActivity upload = openUpload(home);

        upload.findViewById(R.id.rl_thumbnail).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        File video = file("beach.mp4", "beach video bytes");
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        type(upload, R.id.edt_content_title, "Beach day");
        // Category index 2 ends up stored as "Sad" and listed under categoryId 3. The tag "sea" is
        // added with the hashtag button and saved as "#sea".
        choose(upload, R.id.spinner_category, 2);
        type(upload, R.id.edt_tag, "sea");
        upload.findViewById(R.id.iv_addhashtag).performClick();
        upload.findViewById(R.id.btn_submit).performClick();
        waitFor("the post", upload::isFinishing);

        JSONObject posted = server.store.find("statuses", "statusTitle", "Beach day");
        assertEquals("1", posted.getString("userid"));
        assertEquals(1, posted.getInt("statusType"));
        assertEquals("Sad", posted.getString("categoryTitle"));
        assertEquals("#sea", posted.getJSONArray("hashtags").getJSONObject(0).getString("hashtag"));
        // The file the server stored under videoName must hold exactly the picked bytes.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(server.mediaDir, posted.getString("videoName")).toPath()));
        // The new post must be the first entry both in user 1's history and in category 3's
        // listing.
        assertEquals("Beach day", firstTitle("status_history?actionflag=7&userid=1"));
        assertEquals("Beach day", firstTitle("status_content_list?categoryId=3"));

        StatusUploadActivity quoteUpload = openUpload(home);
        // Post type index 2 gives statusType 3, which carries the typed quote instead of a video.
        // No category is chosen, and the quote is listed under category 1.
        choose(quoteUpload, R.id.spinner_post_type, 2);
        type(quoteUpload, R.id.edt_upload_content, "Be kind");
        type(quoteUpload, R.id.edt_content_title, "Kindness");
        choose(quoteUpload, R.id.spinner_language, 1);
        quoteUpload.findViewById(R.id.btn_submit).performClick();
        waitFor("the quote", quoteUpload::isFinishing);
        JSONObject quote = server.store.find("statuses", "statusTitle", "Kindness");
        assertEquals(3, quote.getInt("statusType"));
        assertEquals("Be kind", quote.getString("quote"));
        assertEquals("hi", quote.getString("languagecode"));
        assertEquals("Kindness", firstTitle("status_content_list?categoryId=1"));
    }

    @Test
    public void emptyTitleIsRefusedAndTheTrimmedVideoIsPosted() throws Exception {
        File original = file("long.mp4", "the whole video");
        // Started directly with a path extra, so a video is set without the picker and the title
        // check is the first refusal.
        StatusUploadActivity upload = launch(StatusUploadActivity.class,
                new Intent(context(), StatusUploadActivity.class).putExtra("path", original.getAbsolutePath()));
        waitFor("the categories", () -> ((MaterialSpinner) upload.findViewById(R.id.spinner_category)).getItems() != null);
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter a title.", ShadowToast.getTextOfLatestToast());

        upload.findViewById(R.id.iv_play).performClick();
        Intent trim = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(trim, Activity.RESULT_CANCELED, null);
        // A cancelled trim keeps the original; the next trim's result replaces it.
        upload.findViewById(R.id.iv_play).performClick();
        trim = shadowOf(upload).getNextStartedActivity();
        // The second trim is still given the original path, which shows that the cancelled result
        // changed nothing.
        assertEquals(original.getAbsolutePath(), trim.getStringExtra("EXTRA_VIDEO_PATH"));
        File trimmed = file("trimmed.mp4", "the best part");
        shadowOf(upload).receiveResult(trim, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(trimmed)));
        type(upload, R.id.edt_content_title, "Short one");
        upload.findViewById(R.id.btn_submit).performClick();
        waitFor("the post", upload::isFinishing);
        JSONObject posted = server.store.find("statuses", "statusTitle", "Short one");
        // The posted file must hold the trimmed content, not the original's.
        assertEquals("the best part", new String(Files.readAllBytes(new File(server.mediaDir, posted.getString("videoName")).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void storageDenialIsLoggedAndTheScreenStays() {
        // Launched without granted storage permissions, the screen asks for them, and the test
        // answers with two denials.
        StatusUploadActivity upload = launch(StatusUploadActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(upload).getLastRequestedPermission();
        upload.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial is only logged under "Permission Result", and the screen stays open.
        assertTrue(ShadowLog.getLogsForTag("Permission Result").stream().anyMatch(log -> log.msg.equals("Permission Denied")));
        assertFalse(upload.isFinishing());
    }
}
