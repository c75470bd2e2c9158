package com.torletor.media.nvdos.status.interfaces;

/**
 * Callbacks from the comment screens to the screen that opened them, e.g. to update a comment
 * count.
 */
public class CommentListeners
{
    public interface CommentListener
    {
        void onCommentAdded();

        void onCommentRemoved();
    }
}
