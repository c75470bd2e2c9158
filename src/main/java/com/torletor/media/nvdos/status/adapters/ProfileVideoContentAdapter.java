/*
 * A RecyclerView adapter that shows a grid of video thumbnails with like counts, where a null
 * entry in the list is drawn as a progress spinner row. The scroll listener set up in the
 * constructor drives paging. On a downward scroll, once the last visible position reaches half the
 * list size and no load is running, it sets loading and calls the load-more listener. When the
 * next page is 0 and the last row is visible, a ProfileActivity host is told there is no more. A
 * tap opens VideoPlayerActivity with the whole list, and a long press reports the position to the
 * click listener.
 */
package com.torletor.media.nvdos.status.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.ProfileActivity;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.VideoPlayerActivity;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.utils.SquareImageView;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

public class ProfileVideoContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private final int VIEW_PROG = 1;
    Activity activity;
    ArrayList<VideosBean> videos;
    OnClickListener itemClickListener;
    private String nxt_page="";
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private int page_count;
    private int selected_index;

    public ProfileVideoContentAdapter(Activity activity, ArrayList<VideosBean> videos, RecyclerView recyclerView) {
        this.activity = activity;
        this.videos = videos;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast runs on every scroll callback, so the RecyclerView must use a
                // GridLayoutManager (or a subclass), or this line throws.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Positive dy is a downward scroll; scrolling up never triggers a load or the
                // end-of-list call.
                if (dy > 0 && !nxt_page.isEmpty()) //check for scroll down
                {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // nxt_page holds the next page number as text and must parse as an int; 0
                    // means there is no further page. It is empty until the owner sets it, and
                    // scrolling does nothing until then.
                    if (Integer.parseInt(nxt_page)!=0){
                        {
                            // loading stays true until the owner calls setLoading(false), so only
                            // one load request fires per page.
                            if (!loading) {
                                // The threshold is half the current size: with 20 videos, a load
                                // starts once position 10 is visible. The list is read through the
                                // outer field, so lists swapped in by updateResults are seen.
                                if (lastVisibleItem >= ProfileVideoContentAdapter.this.videos.size() / 2) {
                                    loading = true;
                                    if (onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
                                }
                            }
                        }
                    }else {
                        // The no-more call needs the very last row on screen: with 20 videos, that
                        // is position 19.
                        if (layoutManager.findLastVisibleItemPosition()==ProfileVideoContentAdapter.this.videos.size()-1){
                            if (activity instanceof ProfileActivity){
                                ((ProfileActivity) activity).setNoMore();
                            }
                        }
                    }

                }

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the progress row, so the owner shows a spinner by adding null to the
        // list.
        return videos.get(position) != null ? MENU_ITEM_VIEW_TYPE : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MENU_ITEM_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.profile_list_item, parent, false);
            return new ViewHolderView(itemView);


        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_list_item, parent, false);
            return new ProgressViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderView) {
            ViewHolderView view = (ViewHolderView) viewHolder;
            // Only non-null entries reach this branch, because getItemViewType sends nulls to
            // ProgressViewHolder.
            VideosBean videoObject = videos.get(position);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.thumb_ovrly);
            Glide.with(activity)
                    .asBitmap()
                    .load(videoObject.getVideoThumb())
                    .apply(options)
                    .into(view.thumbnail);
            // Appending an empty string turns the like count into text for the label.
            view.viewsCount.setText(videoObject.getContentliked() + "");
        } else if (viewHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public String getNxt_page() {
        return nxt_page;
    }

    public void setNxt_page(String nxt_page) {
        this.nxt_page = nxt_page;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getSelected_index() {
        return selected_index;
    }

    public void setSelected_index(int selected_index) {
        this.selected_index = selected_index;
    }

    public void setOnClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps the list reference rather than copying it, then redraws every row.
     */
    public void updateResults(ArrayList<VideosBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        SquareImageView thumbnail;
        TextViewFont viewsCount;

        public ViewHolderView(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            viewsCount = itemView.findViewById(R.id.tv_views_count);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            // The whole list is passed together with the tapped position, so the player can page
            // through the same videos.
            b.putSerializable("list", videos);
            b.putInt("pos", getAdapterPosition());
            b.putInt("isFrom", 1);
            b.putInt("sortBy", 5);
            Intent i = new Intent(activity, VideoPlayerActivity.class);
            i.putExtras(b);
            // The request code 2005 lets the host's onActivityResult recognise the player's
            // return.
            activity.startActivityForResult(i, 2005);
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getAdapterPosition());
            }
            // Returning true consumes the long press even when no listener is set, so no tap or
            // player launch follows it.
            return true;
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
