package com.torletor.media.nvdos.status.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torletor.media.nvdos.status.CommentsActivity;
import com.torletor.media.nvdos.status.LoginActivity;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.VideoPlayerActivity;
import com.torletor.media.nvdos.status.bean.VideosBean;
import com.torletor.media.nvdos.status.interfaces.VideoOptionUpdateListener;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

/**
 * One card per video (thumbnail, title, account, counts) with paging. A null entry in the list is
 * the loading footer. A tap opens the player with the whole list and the paging state; a tap on
 * the counts line opens the status' comments (sign-in first while signed out).
 */
public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIDEO_VIEW = 1;
    public static final int PROGRESS_VIEW = 2;

    private Context context;
    private ArrayList<VideosBean> lists;
    private OnClickListener onClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private VideoOptionUpdateListener videoOptionUpdateListener;
    private boolean loading;
    /**
     * Empty before the first page; "0" once the server has no further page.
     */
    private String nxt_page = "";
    private int page_count;
    private int isFrom;
    private int videoType;
    private String excludeRec = "";
    private int selected_index;

    public interface OnClickListener {
        void onItemClick(int pos);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public VideosAdapter(Context context, final ArrayList<VideosBean> videos, OnClickListener onClickListener, RecyclerView recyclerView) {
        this.context = context;
        this.lists = videos;
        this.onClickListener = onClickListener;
        // Only downward scrolls request the next page, once the last card is in view and no page
        // is on its way. The owner calls setLoading(false) when the page arrives.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0 && !loading && !nxt_page.equals("") && !nxt_page.equals("0")) {
                    int lastVisibleItem = 0;
                    for (int position : layoutManager.findLastVisibleItemPositions(null)) {
                        lastVisibleItem = Math.max(lastVisibleItem, position);
                    }
                    if (lastVisibleItem >= lists.size() - 1) {
                        loading = true;
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        return lists.get(position) == null ? PROGRESS_VIEW : VIDEO_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIDEO_VIEW) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_card_item, viewGroup, false));
        }
        return new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.progress_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder view = (ViewHolder) holder;
            VideosBean bean = lists.get(position);
            view.titleText.setText(bean.getStatusTitle());
            view.accountText.setText(bean.getAccountname());
            view.countsText.setText(context.getString(R.string.format_video_counts, bean.getContentviewed(),
                    bean.getContentliked(), bean.getCommentscnt()));
            Glide.with(context)
                    .asBitmap()
                    .load(bean.getVideoThumb())
                    .into(view.thumbnail);
        }
    }

    public void updateResults(ArrayList<VideosBean> videos) {
        this.lists = videos;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        TextViewFont titleText, accountText, countsText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_video_thumb);
            titleText = itemView.findViewById(R.id.tv_video_title);
            accountText = itemView.findViewById(R.id.tv_account_name);
            countsText = itemView.findViewById(R.id.tv_video_counts);
            itemView.setOnClickListener(this);
            // The counts line opens the status' comments, or sign-in while signed out, as the
            // player's Comment button does; the rest of the card opens the player.
            countsText.setOnClickListener(view -> {
                if (PreferenceManager.getInstance(context).getUserId().equals("")) {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class).putExtra("request_from", true), 7);
                } else {
                    context.startActivity(new Intent(context, CommentsActivity.class)
                            .putExtra("content_id", lists.get(getAdapterPosition()).getStatusdbId()));
                }
            });
        }

        @Override
        public void onClick(View view) {
            // The owner's listener methods change lists.get(selected_index), so it is recorded
            // before the player opens.
            selected_index = getAdapterPosition();
            if (onClickListener != null) {
                onClickListener.onItemClick(selected_index);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", lists);
            bundle.putInt("pos", selected_index);
            bundle.putInt("isFrom", isFrom);
            bundle.putString("nxtPage", nxt_page);
            bundle.putString("excludeRec", excludeRec);
            bundle.putInt("totalPages", page_count);
            bundle.putString("param1", "");
            bundle.putInt("param2", 0);
            bundle.putInt("videoType", videoType);
            bundle.putInt("fromSearch", 0);
            bundle.putInt("sortBy", 5);
            bundle.putBoolean("showAd", false);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            VideoPlayerActivity.videoOptionUpdateListener = videoOptionUpdateListener == null ? null : new CardUpdater();
        }
    }

    /**
     * Passes the player's actions on to the owner's listener and redraws the selected card, so its
     * counts are current when the user comes back.
     */
    private class CardUpdater implements VideoOptionUpdateListener {
        @Override
        public void onLike() {
            videoOptionUpdateListener.onLike();
            notifyItemChanged(selected_index);
        }

        @Override
        public void onUnlike() {
            videoOptionUpdateListener.onUnlike();
            notifyItemChanged(selected_index);
        }

        @Override
        public void onShare() {
            videoOptionUpdateListener.onShare();
            notifyItemChanged(selected_index);
        }

        @Override
        public void onDownload() {
            videoOptionUpdateListener.onDownload();
            notifyItemChanged(selected_index);
        }

        @Override
        public void onCommentAdded() {
            videoOptionUpdateListener.onCommentAdded();
            notifyItemChanged(selected_index);
        }

        @Override
        public void onCommentRemoved() {
            videoOptionUpdateListener.onCommentRemoved();
            notifyItemChanged(selected_index);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public int getSelected_index() {
        return selected_index;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getNxt_page() {
        return nxt_page;
    }

    public void setNxt_page(String nxt_page) {
        this.nxt_page = nxt_page;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setExcludeRec(String excludeRec) {
        this.excludeRec = excludeRec;
    }

    public void setVideoOptionUpdateListener(VideoOptionUpdateListener videoOptionUpdateListener) {
        this.videoOptionUpdateListener = videoOptionUpdateListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
