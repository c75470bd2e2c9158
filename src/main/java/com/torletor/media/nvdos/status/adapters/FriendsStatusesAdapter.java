/*
 * Shows status thumbnails in which position 0 is a fixed entry with only a download icon. Tapping
 * it opens MyWhatsappStatusActivity directly. Every later position loads its status file from disk
 * through Glide, taking a frame 5000 microseconds in for videos, and reports taps to the listener
 * by position. The list must hold an entry at index 0 even though its content is not displayed.
 */
package com.torletor.media.nvdos.status.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.MyWhatsappStatusActivity;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.Status;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FriendsStatusesAdapter extends RecyclerView.Adapter<FriendsStatusesAdapter.ViewHolderView> {

    ArrayList<Status> statuses;
    Context context;
    OnClickListener listener;

    public FriendsStatusesAdapter(Activity context, ArrayList<Status> statuses, OnClickListener listener) {
        this.context = context;
        this.statuses = statuses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return statuses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderView holder, int position) {

        // The status is read for every row, including position 0, where it is not used.
        Status status = statuses.get(position);

        // The first row hides the profile frame and the small download image and shows the
        // download icon instead.
        if (position == 0) {
            holder.profileContainer.setVisibility(View.GONE);
            holder.downloadImage.setVisibility(View.GONE);
            holder.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches, so a recycled holder that last showed position 0
            // is fully reset.
            holder.profileContainer.setVisibility(View.VISIBLE);
            holder.downloadImage.setVisibility(View.VISIBLE);
            holder.downloadIcon.setVisibility(View.GONE);
            RequestOptions requestOptions;
            if (status.isVideo()) {
                // Glide's frame option takes microseconds, so 5000L picks the frame 5 ms into the
                // video.
                requestOptions = new RequestOptions()
                                    .frame(5000L)
                                    .placeholder(R.drawable.instabug_ic_avatar);
            } else {
                requestOptions = new RequestOptions()
                                    .placeholder(R.drawable.instabug_ic_avatar);
            }

            // The image is loaded from the file's absolute path, and binding into the view cancels
            // any earlier request on a recycled row.
            Glide.with(context)
                    .asBitmap()
                    .load(status.getFile().getAbsolutePath())
                    .apply(requestOptions)
                    .into(holder.profileImage);
        }
    }


    @Override
    public ViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_status_list_item, parent, false);
        return new ViewHolderView(view);
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView profileImage;
        CircleImageView downloadImage;
        ImageView downloadIcon;
        FrameLayout profileContainer;

        public ViewHolderView(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            downloadIcon = itemView.findViewById(R.id.iv_download);
            profileContainer = itemView.findViewById(R.id.fl_profile_image);
            downloadImage = itemView.findViewById(R.id.ic_download);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The first entry never reaches the listener; it always opens
            // MyWhatsappStatusActivity.
            if (getAdapterPosition() == 0) {
                context.startActivity(new Intent(context, MyWhatsappStatusActivity.class));
            } else {
                // Taps on other rows do nothing when no listener was given.
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Replaces the list and rebinds every row. Index 0 of the new list again becomes the fixed
     * download entry.
     */
    public void updateResults(ArrayList<Status> statuses) {
        this.statuses = statuses;
        //Triggers the list update
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onItemClick(int pos);
    }
}
