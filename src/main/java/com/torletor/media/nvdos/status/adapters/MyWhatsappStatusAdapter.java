/*
 * Shows status video files as a grid of thumbnails, each with its duration, a downloaded marker
 * and a selection checkbox. Selection state lives in each Status item. Checkbox changes write into
 * that item and notify an optional listener. The onBind flag keeps checkbox updates made during
 * binding from counting as user changes. Tapping a row opens the file in
 * FullscreenVideoPlayerActivity by its absolute path.
 */
package com.torletor.media.nvdos.status.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.FullscreenVideoPlayerActivity;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.Status;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;
import com.torletor.media.nvdos.status.utils.SquareImageView;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.io.File;
import java.util.ArrayList;

public class MyWhatsappStatusAdapter extends RecyclerView.Adapter<MyWhatsappStatusAdapter.ViewHolderView> {
    Activity activity;
    ArrayList<Status> statuses;

    /**
     * True only while onBindViewHolder sets the checkbox; onCheckedChanged ignores any event
     * raised in that window.
     */
    private boolean onBind;
    private onCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(MyWhatsappStatusAdapter.onCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    public MyWhatsappStatusAdapter(Activity activity, ArrayList<Status> statuses) {
        this.activity = activity;
        this.statuses = statuses;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }


    @Override
    public void onBindViewHolder(ViewHolderView holder, int position) {
        Status statusmodel = statuses.get(position);
        // DiskCacheStrategy.ALL lets Glide keep both the source data and the decoded thumbnail on
        // disk, so rebinding a row can reuse them.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.thumb_ovrly);

        Glide.with(activity)
                .asBitmap()
                .load(statusmodel.getFile())
                .apply(options)
                .into(holder.thumbnail);

        // The duration is read from the file on every bind; Status does not store it.
        String videoDuration = CommonUtils.getDuration(activity, statusmodel.getFile());
        holder.durationText.setText(videoDuration);
        // A status counts as downloaded when a file with the same name exists in the download
        // directory: clip.mp4 gets the green tick if that directory holds a clip.mp4, whatever
        // that file contains.
        if(new File(Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY,statusmodel.getFile().getName()).exists()){
            holder.downloadImage.setImageResource(R.drawable.ic_download_tick);
            holder.downloadImage.setColorFilter(activity.getResources().getColor(R.color.colorLightGreen));
        }else{
            holder.downloadImage.setImageResource(R.drawable.ic_file_download);
            holder.downloadImage.setColorFilter(activity.getResources().getColor(R.color.colorBlue));
        }

        // setChecked calls onCheckedChanged when the state changes; raising onBind first turns
        // that call into a no-op, so binding never writes back into the model or reaches the
        // external listener.
        onBind = true;

        holder.checkBox.setChecked(statusmodel.isSelected());

        onBind = false;
    }

    @Override
    public ViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.whatsapp_status_list_item, parent, false);

        return new ViewHolderView(view);
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws every row.
     */
    public void updateResults(ArrayList<Status> newList){
        statuses = newList;
        notifyDataSetChanged();
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
        CheckBox checkBox;
        SquareImageView thumbnail;
        TextViewFont durationText;
        ImageView downloadImage;

        public ViewHolderView(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            checkBox = itemView.findViewById(R.id.checkbox);
            durationText = itemView.findViewById(R.id.tv_duration);
            downloadImage = itemView.findViewById(R.id.imgDownload);

            itemView.setOnClickListener(this);
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag is stored before notifyItemChanged, so the rebind reads the new value. The
            // external listener gets only the checked state, not the position.
            if(!onBind){
                statuses.get(getAdapterPosition()).setSelected(isChecked);
                notifyItemChanged(getAdapterPosition());

                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onChecked(isChecked);
                }
            }
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, FullscreenVideoPlayerActivity.class);
            // The player receives only the file's absolute path, not the Status item or its
            // position.
            intent.putExtra("video_path", statuses.get(getAdapterPosition()).getFile().getAbsolutePath());
            activity.startActivity(intent);
        }
    }

    public interface onCheckedChangeListener{
        void onChecked(boolean check);
    }

    public interface OnClickListener{
        void onItemClick(int pos);
    }
}
