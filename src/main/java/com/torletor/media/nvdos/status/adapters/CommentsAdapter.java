/*
 * Lists comments and replies with paging driven by scrolling. A null entry is a placeholder drawn
 * as a spinner row, and every other entry picks its layout by whether getChild is null. A scroll
 * listener added in the constructor calls onLoadMore when the user scrolls down past half the list
 * while nxt_page is nonzero and no load is running. The listener sets loading to true itself, so
 * the caller must call setLoading(false) after appending the next page, and setNxt_page(0) to stop
 * further loads. Long presses report the row position to the OnClickListener.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.CommentsBean;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for entries whose getChild is non-null; both comment types use ViewHolderView and
     * differ only in layout.
     */
    final int viewTypeItem = 1;
    final int viewTypeReply = 2;
    ArrayList<CommentsBean> comments;
    Context context;
    OnClickListener listener;
    /**
     * View type for null entries, which show the spinner row.
     */
    private final int VIEW_PROG = 3;
    RecyclerView recyclerView;
    private int page_count;
    /**
     * Zero means no further page to fetch, and the scroll listener checks it before loading.
     */
    private int nxt_page = 0;
    /**
     * Blocks repeated onLoadMore calls while the user keeps scrolling. The scroll listener sets it
     * to true, and only setLoading clears it.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public CommentsAdapter(Context context, ArrayList<CommentsBean> comments, RecyclerView recyclerView) {
        this.context = context;
        this.comments = comments;
        this.recyclerView = recyclerView;

        // Attached once when the adapter is built. It casts the layout manager to
        // LinearLayoutManager, so the RecyclerView must use that class or a subclass of it.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls can start a load, so scrolling back up never fetches more.
                if (dy > 0) //check for scroll down
                {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    // The threshold is half the list size, using integer division. With 21
                    // comments, 21/2 = 10, so a load starts once position 10 or later is the last
                    // visible row.
                    if (nxt_page != 0 &&
                            !loading
                            && lastVisibleItemPosition >= comments.size() / 2) {
                        // Set before the listener is called, and set even when no listener exists,
                        // so nothing more loads until setLoading(false).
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

        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives VIEW_PROG. A null child gives the reply layout, and anything else
        // gives the main comment layout.
        return comments.get(position) == null ? VIEW_PROG : comments.get(position).getChild() == null ? viewTypeReply : viewTypeItem;
    }

    public int getNxt_page() {
        return nxt_page;
    }

    public int getPage_count() {
        return page_count;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Matches both comment layouts, since both are built as ViewHolderView.
        if (holder instanceof ViewHolderView) {
            ViewHolderView viewHolderView = (ViewHolderView) holder;
            CommentsBean commentsBean = comments.get(position);

            // The account identifier is shown with an "@" prefix.
            viewHolderView.username.setText("@" + commentsBean.getAccountIdentifier());
            viewHolderView.commentText.setText(commentsBean.getDescription());
            viewHolderView.timeText.setText(CommonUtils.calculateDateDifference(commentsBean.getCreatedon()));

            // DiskCacheStrategy.ALL caches both the original and the resized image. The grey
            // profile drawable shows while the image loads.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.profile_pics_grey);

            // Loading into the ImageView makes Glide cancel any earlier request on that view, so a
            // recycled row does not receive the previous comment's picture.
            Glide.with(context)
                    .asBitmap()
                    .load(commentsBean.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolderView.profileImage);

        } else if (holder instanceof CommentsAdapter.ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType that is neither the item type nor VIEW_PROG falls through to the reply
        // layout.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item, parent, false);
            return new ViewHolderView(view);
        } else if (viewType == VIEW_PROG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_list_item, parent, false);
            return new ProgressViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_reply_list_item, parent, false);
            return new ViewHolderView(view);
        }
    }

    /**
     * The caller must pass false once the requested page has been added, or the scroll listener
     * never fires again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A nonzero value allows the next load; 0 stops paging.
     */
    public void setNxt_page(int nxt_page) {
        this.nxt_page = nxt_page;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Stored so callers can read it back with getPage_count; the scroll check itself looks only at
     * nxt_page and loading.
     */
    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and rebinds all rows. Any null placeholder the caller wants shown must be
     * part of the new list.
     */
    public void updateResults(ArrayList<CommentsBean> comments) {
        this.comments = comments;
        //Triggers the list update
        notifyDataSetChanged();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);

        }
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        CircleImageView profileImage;
        TextViewFont username;
        TextViewFont commentText;
        TextViewFont timeText;
        ImageView likeIcon;
        TextViewFont likesCountText;

        public ViewHolderView(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image);
            username = itemView.findViewById(R.id.tv_username);
            commentText = itemView.findViewById(R.id.tv_comment);
            timeText = itemView.findViewById(R.id.tv_time);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likesCountText = itemView.findViewById(R.id.tv_likes_count);

            itemView.setOnLongClickListener(this);
        }

        /**
         * Returning true consumes the long press, so no ordinary click follows it.
         */
        @Override
        public boolean onLongClick(View view) {

            // Passes the adapter position. A listener must be set through setOnClickListener
            // before the first long press.
            listener.onItemClick(getAdapterPosition());
            return true;
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
