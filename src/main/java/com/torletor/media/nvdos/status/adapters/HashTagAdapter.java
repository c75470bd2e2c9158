/*
 * Shows video thumbnails in a grid and pages in more videos as the user scrolls. A scroll listener
 * registered in the constructor calls onLoadMore once the last visible row passes the middle of
 * the list, unless nxt_page is "0". The loading flag guards that listener and is shared with the
 * owner. When nxt_page is "0", the final position becomes a footer view instead of a video. A tap
 * starts VideoPlayerActivity with the whole list and the current paging and filter state, so the
 * player can continue from the same place.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.NotificationActivity;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.VideoPlayerActivity;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.interfaces.VideoOptionUpdateListener;
import com.torletor.media.nvdos.status.views.ProportionalImageView;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

public class HashTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder uses them to choose the
     * layout and onBindViewHolder to decide whether to load a thumbnail.
     */
    public static final int VIDEO_VIEW = 1;
    public static final int NO_MORE_VIEW = 2;

    private VideoOptionUpdateListener videoOptionUpdateListener;

    private Context context;
    private ArrayList<VideosBean> lists;
    /**
     * Set to true by the scroll listener when it asks for a page; nothing in this class clears it,
     * so the owner must call setLoading(false) after the page arrives or no further load-more
     * calls happen.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Parsed as an integer on every downward scroll and every item type lookup, so it must hold a
     * numeric string before the list binds or scrolls; "0" means no next page remains.
     */
    private String nxt_page = "";
    /**
     * These paging and filter values are not used for display; onClick copies them into the
     * player's bundle.
     */
    private int page_count;
    private int isFrom;
    private int sortBy = 5;
    private String categoryId = "";
    private int videoType;
    private String excludeRec = "";

    public String getExcludeRec() {
        return excludeRec;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getNxt_page() {
        return nxt_page;
    }

    public int getPage_count() {
        return page_count;
    }

    public VideoOptionUpdateListener getVideoOptionUpdateListener() {
        return videoOptionUpdateListener;
    }

    public void setVideoOptionUpdateListener(VideoOptionUpdateListener videoOptionUpdateListener) {
        this.videoOptionUpdateListener = videoOptionUpdateListener;
    }

    public void setExcludeRec(String excludeRec) {
        this.excludeRec = excludeRec;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setNxt_page(String nxt_page) {
        this.nxt_page = nxt_page;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    private RecyclerView recyclerView;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Each adapter adds its own scroll listener to the given RecyclerView; creating a second
     * adapter for the same view adds another listener rather than replacing this one.
     */
    public HashTagAdapter(final Context context, final ArrayList<VideosBean> videos, RecyclerView recyclerView) {
        this.context = context;
        this.lists = videos;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the RecyclerView to use a GridLayoutManager; any other layout
                // manager throws ClassCastException on the first scroll.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    if (Integer.parseInt(nxt_page) != 0) {
                        // Fetches ahead once the last visible position reaches half the list: with
                        // 20 videos, position 10 triggers a single onLoadMore, and the loading
                        // flag blocks repeats until it is cleared.
                        if (!loading && lastVisibleItem >= videos.size()/2) {
                            loading = true;
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    } else {
                        if (lastVisibleItem == videos.size() -1) {
                            boolean ntf = context instanceof NotificationActivity ? true : false;
                        }
                    }
                }
            }
        });
    }

    // Return the size arrayList
    @Override
    public int getItemCount() {
        return lists.size();
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getItemViewType(int position) {
        // With no next page, the last list element is drawn as the footer in place of a video,
        // because getItemCount adds no extra row; with 12 items and nxt_page "0", position 11 is
        // NO_MORE_VIEW and positions 0 to 10 stay videos.
        if (Integer.parseInt(nxt_page) == 0)
            if (position == lists.size() - 1) return NO_MORE_VIEW;

        return VIDEO_VIEW;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only video rows load a thumbnail; the
        // placeholder stays visible until Glide delivers the bitmap.
        if (holder.getItemViewType() == VIDEO_VIEW){
            ViewHolder view = (ViewHolder)holder;
            VideosBean feedModel = lists.get(position);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.thumb_ovrly);

            Glide.with(context)
                    .asBitmap()
                    .load(feedModel.getVideoThumb())
                    .apply(options)
                    .into(view.thumbnail);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than VIDEO_VIEW gets the footer layout.
        if (viewType == VIDEO_VIEW) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.profile_list_item, null);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.no_more_item, null);
            return new NoMoreViewHolder(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView heartImage;
        TextViewFont viewsCountText;
        ProportionalImageView thumbnail;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            viewsCountText = itemView.findViewById(R.id.tv_views_count);
            // This grid shows no view count or heart, so both views are hidden once when the
            // holder is created, and this adapter never shows them again.
            viewsCountText.setVisibility(View.GONE);
            heartImage = itemView.findViewById(R.id.imgHeart);
            heartImage.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The list is put into the bundle as a Serializable, so every VideosBean in it must be
            // serializable for the launch to succeed.
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", lists);
            bundle.putInt("pos", getAdapterPosition());
            bundle.putInt("isFrom", isFrom);
            bundle.putString("nxtPage", getNxt_page());
            bundle.putString("excludeRec", excludeRec);
            bundle.putInt("totalPages", page_count);
            bundle.putString("param1", categoryId);
            // param2, fromSearch and showAd are fixed values for every launch from this adapter.
            bundle.putInt("param2", 0);
            bundle.putInt("videoType", videoType);
            bundle.putInt("fromSearch", 0);
            bundle.putInt("sortBy", getSortBy());
            bundle.putBoolean("showAd", false);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            // The update listener reaches the player through a static field, not through the
            // bundle; each click replaces any listener that an earlier launch set.
            VideoPlayerActivity.videoOptionUpdateListener = videoOptionUpdateListener;
        }
    }

    public class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * May stay null; the scroll listener then still sets loading to true, but no page is
     * requested.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
