/*
 * Shows a video trimmer for the file path passed in EXTRA_VIDEO_PATH and returns the trimmed video
 * to the caller. The trimmer calls back getResult with the output URI, which goes back as
 * RESULT_OK with a video/mp4 intent. On cancelAction it releases the trimmer and closes without
 * setting a result, so the caller receives RESULT_CANCELED.
 */
package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Activity class for showing the Video Trimmer screen.
 */
public class TrimmerActivity extends AppCompatActivity implements OnTrimVideoListener {

    private K4LVideoTrimmer mVideoTrimmer;

    @Override
    public void cancelAction() {
        mVideoTrimmer.destroy();
        finish();
    }

    @Override
    public void getResult(Uri uri) {
        // The trimmed file's URI is both the intent data and, with its MIME type, the value the
        // caller reads from the result.
        Intent resultIntent = new Intent(Intent.ACTION_VIEW,uri);
        resultIntent.setDataAndType(uri, "video/mp4");
        setResult(RESULT_OK,resultIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);

        // Stays empty when no intent is present.
        String videoPath = "";
        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            videoPath = extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
        }

        //setting up the presets for the trimmer
        mVideoTrimmer = findViewById(R.id.timeLine);
        // Trimmer setup is skipped when the layout has no timeLine view.
        if (mVideoTrimmer != null) {
            // Caps the length of clip the user can select at 30.
            mVideoTrimmer.setMaxDuration(30);
            mVideoTrimmer.setOnTrimVideoListener(this);

            mVideoTrimmer.setVideoURI(Uri.parse(videoPath));
        }
    }
}
