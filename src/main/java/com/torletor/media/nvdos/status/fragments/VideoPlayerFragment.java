/*
 * Each page shares one VideosBean with its host VideoPlayerActivity. The activity calls
 * startPlayer and stopMedia as pages come and go, and updateFollow after a follow. Playback state
 * is split across playRequested, videoPathSet and the VideoView reference. A start asked for
 * before the view exists is replayed in onCreateView, and a rebuilt view gets its path set again.
 * Button taps change the bean's counters at once, redraw them through showCounts, and report the
 * action to the server and, when set, to the activity's static videoOptionUpdateListener.
 */
package com.torletor.media.nvdos.status.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.torletor.media.nvdos.status.LoginActivity;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.VideoPlayerActivity;
import com.torletor.media.nvdos.status.bean.HashtagBean;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.interfaces.CommentListeners;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the player: a status (video through the cache proxy, or its image), its title,
 * account, hashtags and counts, and the like, comment, share, download, follow and not-interested
 * buttons. Status updates go to the server with request code 1, a follow with code 2.
 */
public class VideoPlayerFragment extends Fragment implements View.OnClickListener, Response.ErrorListener,
        Response.Listener<String>, Listeners.POSTMethodListener {
    /**
     * Bundle keys read back in onCreate.
     */
    private static final String ARG_BEAN = "bean";
    private static final String ARG_IS_FROM = "isFrom";

    /**
     * Set in newInstance as well as in the arguments, because the activity reads it from pages
     * whose fragment has not been created yet.
     */
    private VideosBean videosBean;
    private int isFrom;
    /**
     * True between startPlayer and stopMedia. A start asked for before the view exists runs when
     * the view is created.
     */
    private boolean playRequested;
    /**
     * Whether the current VideoView has already been given the proxy URL; onCreateView clears it.
     */
    private boolean videoPathSet;

    /**
     * Null before onCreateView and after onDestroyView; startPlayer and stopMedia check it first.
     */
    private VideoView videoView;
    private ImageView thumbImage;
    private ButtonFont likeButton, commentButton, shareButton, downloadButton, followButton;
    private TextViewFont viewsText;

    public static VideoPlayerFragment newInstance(VideosBean videosBean, int videoType, int isFrom) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN, videosBean);
        args.putInt(ARG_IS_FROM, isFrom);
        fragment.setArguments(args);
        fragment.videosBean = videosBean;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments only when the fragment was rebuilt without the field newInstance
        // sets.
        if (videosBean == null)
            videosBean = (VideosBean) getArguments().getSerializable(ARG_BEAN);
        // isFrom is only passed on to the comment dialog.
        isFrom = getArguments().getInt(ARG_IS_FROM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        // A page built again gets a new VideoView, which needs the path again.
        videoPathSet = false;
        videoView = view.findViewById(R.id.video_view);
        thumbImage = view.findViewById(R.id.iv_thumb);
        likeButton = view.findViewById(R.id.btn_like);
        commentButton = view.findViewById(R.id.btn_comment);
        shareButton = view.findViewById(R.id.btn_share);
        downloadButton = view.findViewById(R.id.btn_download);
        followButton = view.findViewById(R.id.btn_follow);
        viewsText = view.findViewById(R.id.tv_views);
        ((TextViewFont) view.findViewById(R.id.tv_title)).setText(videosBean.getStatusTitle());
        ((TextViewFont) view.findViewById(R.id.tv_account_name)).setText("@" + videosBean.getAccountIdentifier());
        StringBuilder hashtags = new StringBuilder();
        if (videosBean.getHashtags() != null) {
            for (HashtagBean hashtag : videosBean.getHashtags()) {
                // Joined with spaces and trimmed, e.g. two tags show as "#a #b".
                hashtags.append(hashtag.getHashtag()).append(" ");
            }
        }
        ((TextViewFont) view.findViewById(R.id.tv_hashtags)).setText(hashtags.toString().trim());
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        view.findViewById(R.id.btn_not_interested).setOnClickListener(this);
        // A video shows its thumbnail until it plays; an image or quote shows its picture only.
        Glide.with(this).load(videosBean.getStatusType() == 2 ? videosBean.getVideoURL() : videosBean.getVideoThumb()).into(thumbImage);
        // Only type 1 keeps the VideoView; every other type shows just the picture.
        if (videosBean.getStatusType() != 1)
            videoView.setVisibility(View.GONE);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (getActivity() != null)
                    ((VideoPlayerActivity) getActivity()).addWatched(videosBean.getStatusdbId());
                videoView.start();
            }
        });
        // Counts and follow state are drawn from the bean each time the view is built.
        showCounts();
        updateFollow();
        // Replays a start that was asked for while no view existed.
        if (playRequested)
            startPlayer();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The old view's VideoView is gone with it; a start asked for now waits for the next view.
        videoView = null;
    }

    private void showCounts() {
        // Each label is a string resource followed by a space and the count; the like label also
        // switches between liked and like.
        likeButton.setText(getString(videosBean.isContentliked() ? R.string.label_liked : R.string.label_like) + " " + videosBean.getContentliked());
        commentButton.setText(getString(R.string.label_comments) + " " + videosBean.getCommentscnt());
        shareButton.setText(getString(R.string.label_share) + " " + videosBean.getContentshared());
        downloadButton.setText(getString(R.string.label_download) + " " + videosBean.getContentdownloaded());
        viewsText.setText(getString(R.string.format_views, videosBean.getContentviewed()));
    }

    public VideosBean getVideosBean() {
        return videosBean;
    }

    public void startPlayer() {
        playRequested = true;
        // playRequested is set first so the request is remembered; non-video pages stop here.
        if (videoView == null || videosBean.getStatusType() != 1)
            return;
        if (!videoPathSet) {
            // The path is set once per VideoView, so a start after a pause resumes instead of
            // loading again.
            videoView.setVideoPath(MyApplication.getProxy(getActivity()).getProxyUrl(videosBean.getVideoURL()));
            videoPathSet = true;
        }
        // The thumbnail is hidden once playback is asked for.
        thumbImage.setVisibility(View.GONE);
        videoView.start();
    }

    public void stopMedia() {
        playRequested = false;
        // A page still preparing its video is not playing yet, but must not start once ready.
        if (videoView != null)
            videoView.pause();
    }

    /**
     * Shows the account as followed once the bean says so; one's own statuses have no follow button.
     */
    public void updateFollow() {
        // Before the view exists there is no button; onCreateView calls this again.
        if (followButton == null)
            return;
        if (videosBean.getUserid().equals(PreferenceManager.getInstance(getActivity()).getUserId())) {
            followButton.setVisibility(View.GONE);
        } else if (videosBean.isFollowing()) {
            followButton.setText(R.string.label_following);
            followButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Signed in means the stored user id is not empty.
        boolean signedIn = !PreferenceManager.getInstance(getActivity()).getUserId().equals("");
        // Only like, follow and comment need a sign-in; share, download and not-interested work
        // signed out.
        if (!signedIn && (v.getId() == R.id.btn_like || v.getId() == R.id.btn_follow || v.getId() == R.id.btn_comment)) {
            // Signing in returns here (LoginActivity hands back RESULT_OK), to the same video.
            startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("request_from", true), 7);
            return;
        }
        String id = videosBean.getStatusdbId();
        if (v.getId() == R.id.btn_like) {
            // One tap likes, the next takes the like back (status 5 and 7).
            boolean like = !videosBean.isContentliked();
            videosBean.setContentliked(like);
            videosBean.setContentliked(videosBean.getContentliked() + (like ? 1 : -1));
            // The new count is also stored in the shared Constants.mVideoLikeCount map under the
            // status id.
            Constants.mVideoLikeCount.put(id, videosBean.getContentliked());
            CommonUtils.updateVideoStatus(getActivity(), id, like ? 5 : 7, this, this, this, 1);
            if (VideoPlayerActivity.videoOptionUpdateListener != null) {
                if (like)
                    VideoPlayerActivity.videoOptionUpdateListener.onLike();
                else
                    VideoPlayerActivity.videoOptionUpdateListener.onUnlike();
            }
        } else if (v.getId() == R.id.btn_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the stored ShareContent value, a space and the status URL.
            share.putExtra(Intent.EXTRA_TEXT, PreferenceManager.getInstance(getActivity()).getStringValue("ShareContent") + " " + videosBean.getVideoURL());
            startActivity(Intent.createChooser(share, getString(R.string.label_share)));
            // The share is counted as soon as the chooser opens and is reported as status 4.
            videosBean.setContentshared(true);
            videosBean.setContentshared(videosBean.getContentshared() + 1);
            CommonUtils.updateVideoStatus(getActivity(), id, 4, this, this, this, 1);
            if (VideoPlayerActivity.videoOptionUpdateListener != null)
                VideoPlayerActivity.videoOptionUpdateListener.onShare();
        } else if (v.getId() == R.id.btn_download) {
            // The system's download manager copies the file into the public Downloads folder.
            Uri uri = Uri.parse(videosBean.getVideoURL());
            // The saved file takes the URL's last path segment as its name.
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment())
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            CommonUtils.showToast(getActivity(), getString(R.string.message_download_started));
            videosBean.setContentdownloaded(true);
            // Downloads are counted locally and reported as status 3.
            videosBean.setContentdownloaded(videosBean.getContentdownloaded() + 1);
            CommonUtils.updateVideoStatus(getActivity(), id, 3, this, this, this, 1);
            if (VideoPlayerActivity.videoOptionUpdateListener != null)
                VideoPlayerActivity.videoOptionUpdateListener.onDownload();
        } else if (v.getId() == R.id.btn_follow) {
            // The button changes only after the server confirms, through request code 2 in
            // onPostCompleted.
            CommonUtils.setFollowers(getActivity(), videosBean.getUserid(), 1, this, this, this, 2);
        } else if (v.getId() == R.id.btn_not_interested) {
            // The page leaves the pager here, so nothing more is shown on it.
            ((VideoPlayerActivity) getActivity()).hideVideoFromList();
            return;
        } else if (v.getId() == R.id.btn_comment) {
            // The dialog gets the status id, isFrom and the status type; its callbacks keep the
            // comment count in step.
            CommentDialogFragment commentDialogFragment = CommentDialogFragment.newInstance(id, isFrom, videosBean.getStatusType());
            commentDialogFragment.setCommentListener(new CommentListeners.CommentListener() {
                @Override
                public void onCommentAdded() {
                    // Adding a comment raises the count by one; removing one lowers it, and both
                    // redraw at once.
                    videosBean.setCommentscnt(videosBean.getCommentscnt() + 1);
                    showCounts();
                    if (VideoPlayerActivity.videoOptionUpdateListener != null)
                        VideoPlayerActivity.videoOptionUpdateListener.onCommentAdded();
                }

                @Override
                public void onCommentRemoved() {
                    videosBean.setCommentscnt(videosBean.getCommentscnt() - 1);
                    showCounts();
                    if (VideoPlayerActivity.videoOptionUpdateListener != null)
                        VideoPlayerActivity.videoOptionUpdateListener.onCommentRemoved();
                }
            });
            commentDialogFragment.show(getFragmentManager(), "comments");
        }
        // Redraws the counts after every action that reaches this point.
        showCounts();
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
        // Code 2: the follow went through, so every page of this account shows it.
        if (requestCode == 2 && jsonObject.getString("result").equalsIgnoreCase("1") && getActivity() != null) {
            ((VideoPlayerActivity) getActivity()).updateFollow(videosBean.getUserid());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(String response) {
    }
}
