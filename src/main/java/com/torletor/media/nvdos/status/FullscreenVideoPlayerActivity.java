package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.MediaController;

import com.torletor.media.nvdos.status.databinding.ActivityFullscreenVideoPlayerBinding;
import com.torletor.media.nvdos.status.utils.CommonUtils;

/**
 * Plays one local video file full screen. The file's absolute path comes in the "video_path"
 * extra.
 */
public class FullscreenVideoPlayerActivity extends AppCompatActivity {

    ActivityFullscreenVideoPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen_video_player);

        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        // Playback starts once the file is ready.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                binding.videoView.start();
            }
        });
        CommonUtils.logScreenVisit("Fullscreen Video Player Screen");
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }
}
