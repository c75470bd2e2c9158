package com.torletor.media.nvdos.status.interfaces;

/**
 * Tells the list that opened the player what the user did to the selected video there, so the
 * list can change that video's counters.
 */
public interface VideoOptionUpdateListener
{
    void onLike();

    void onUnlike();

    void onShare();

    void onDownload();

    void onCommentAdded();

    void onCommentRemoved();
}
