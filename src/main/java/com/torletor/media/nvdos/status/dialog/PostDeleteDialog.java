/*
 * Confirmation dialog for deleting a post. setContent supplies a thumbnail URL and a listener, and
 * onCreateView loads that thumbnail with Glide and wires both buttons to this fragment. onClick
 * closes the dialog and then reports the choice.
 */
package com.torletor.media.nvdos.status.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.R;

/**
 * Asks to confirm the deletion of an own post, showing its thumbnail. Delete reports onSuccess and
 * Cancel onFailure to the listener given with setContent; both close the dialog.
 */
public class PostDeleteDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Both fields live only on this instance, not in the arguments Bundle, so they stay null until
     * setContent runs on it.
     */
    private String thumbUrl;
    private onCompletion completion;

    public static PostDeleteDialog newInstance()
    {
        return new PostDeleteDialog();
    }

    /**
     * Must be called before the dialog is shown.
     */
    public void setContent(String thumbUrl, onCompletion completion)
    {
        this.thumbUrl = thumbUrl;
        this.completion = completion;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_post_delete, container, false);
        ImageView imgPostThumb = view.findViewById(R.id.imgPostThumb);
        // Loads the image as a bitmap and shows thumb_ovrly until it arrives. Glide.with(this)
        // ties the request to this fragment's lifecycle.
        Glide.with(this)
                .asBitmap()
                .load(thumbUrl)
                .apply(new RequestOptions().placeholder(R.drawable.thumb_ovrly))
                .into(imgPostThumb);
        view.findViewById(R.id.btnDeletePost).setOnClickListener(this);
        view.findViewById(R.id.btnCancelDelete).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v)
    {
        // Dismisses before the null check, so without a listener a click only closes the dialog.
        // Any view other than btnDeletePost counts as cancel.
        dismiss();
        if (completion == null)
            return;
        if (v.getId() == R.id.btnDeletePost)
            completion.onSuccess();
        else
            completion.onFailure();
    }

    public interface onCompletion
    {
        void onSuccess();

        void onFailure();
    }
}
