/*
 * Lists follower or following accounts, each with a follow button, and loads more pages as the
 * user scrolls. A null entry shows a spinner row. Binding picks one of three button states (self,
 * following, not following) from the stored user id, the bean's following flag and the page type
 * with list mode, and records that state as the button's tag. A tap on the card opens the profile
 * screen. A tap on the button records the position and reports the position, the tag state, the
 * page type and the user id to the listener. Paging compares nxt_page + 1 with page_count in a
 * scroll listener.
 */
package com.torletor.media.nvdos.status.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.ProfileActivityFullScroll;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.FollowersBean;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FollowersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as text but parsed with Integer.parseInt in the scroll check, so it must hold numeric
     * text whenever a downward scroll happens.
     */
    private String nxt_page = "";
    private int page_count;
    ArrayList<FollowersBean> followers;
    Activity activity;
    OnClickListener listener;
    /**
     * Position of the last follow-button tap. It is set before the listener runs, so the caller
     * can read it back through getSelected_pos.
     */
    int selectedPosition;
    int listMode;
    /**
     * Page type, also passed to the listener. Together with listMode equal to 1, type 2 forces
     * every row other than the user's own to show UnFollow.
     */
    int type;
    /**
     * View type for real entries; null entries use VIEW_PROG.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private final int VIEW_PROG = 1;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public FollowersAdapter(Activity activity, ArrayList<FollowersBean> followers, OnClickListener listener, int mode, int pageType, RecyclerView recyclerView) {
        this.listMode = mode;
        this.type = pageType;
        this.activity = activity;
        this.followers = followers;
        this.listener = listener;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs the RecyclerView to use a LinearLayoutManager or a subclass of
                // it.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0)
                {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads while another page exists and the last visible row is past half the
                    // list. For example, with nxt_page "3" and page_count 5, 4 ≤ 5 allows a load;
                    // with nxt_page "5", 6 > 5 stops paging.
                    if (Integer.parseInt(nxt_page) + 1 <= page_count
                            && !loading
                            && lastVisibleItemPosition >= followers.size() / 2) {
                        // Set even if no listener is registered, so the caller must call
                        // setLoading(false) after each page for loading to resume.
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

        return followers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null entry is a normal account row.
        return followers.get(position) == null ? VIEW_PROG : MENU_ITEM_VIEW_TYPE;
    }

    public String getNxt_page() {
        return nxt_page;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getSelected_pos() {
        return selectedPosition;
    }

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderView) {
            ViewHolderView viewHolderView = (ViewHolderView) holder;
            FollowersBean model = followers.get(position);

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.profile_pics);

            // Binding through Glide into the ImageView cancels any earlier request on a recycled
            // row. The placeholder shows while the image loads.
            Glide.with(activity)
                    .asBitmap()
                    .load(model.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolderView.profileImage);

            viewHolderView.username.setText(String.valueOf(model.getAccountIdentifier()));
            viewHolderView.accountNameText.setText(model.getAccountName());
            // The concatenation runs before String.valueOf, so a count of 12 gives "12 Followers".
            viewHolderView.followersText.setText(String.valueOf(model.getFollowersCount() + " Followers"));

            // Compares ignoring case with the signed-in user's id. getUserid must not be null
            // here, or the call throws.
            if (model.getUserid().equalsIgnoreCase(PreferenceManager.getInstance(activity).getUserId())) {
                viewHolderView.followButton.setText("You");
                // The tag encodes the button state (3 for self, 2 for following, 1 for not
                // following), and onClick parses it back as follow_state.
                viewHolderView.followButton.setTag(3);
                viewHolderView.followButton.setTextColor(Color.BLACK);
                viewHolderView.followButton.setBackgroundColor(Color.TRANSPARENT);
            } else if (model.isFollowing() || (type == 2 && listMode == 1)) {
                viewHolderView.followButton.setText("UnFollow");
                viewHolderView.followButton.setTag(2);
                viewHolderView.followButton.setTextColor(Color.WHITE);
                viewHolderView.followButton.setBackgroundResource(R.drawable.bg_green_filled);
            } else {
                viewHolderView.followButton.setText("Follow");
                viewHolderView.followButton.setTag(1);
                viewHolderView.followButton.setTextColor(Color.WHITE);
                viewHolderView.followButton.setBackgroundResource(R.drawable.bg_grey_filled);
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than 0 inflates the progress layout.
        if (viewType == MENU_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.followers_list_item, parent, false);
            return new ViewHolderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_list_item, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    /**
     * Pass false after a page has been appended; until then the scroll listener starts no more
     * loads.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Must be numeric text, since the scroll listener parses it.
     */
    public void setNxt_page(String nxt_page) {
        this.nxt_page = nxt_page;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setSelected_pos(int selected_pos) {
        this.selectedPosition = selected_pos;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void updateResults(ArrayList<FollowersBean> followers) {
        this.followers = followers;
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

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView profileImage;
        TextViewFont accountNameText;
        TextViewFont followersText;
        ButtonFont followButton;
        TextViewFont username;
        CardView cardView;

        public ViewHolderView(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image);
            accountNameText = itemView.findViewById(R.id.tv_likes);
            followersText = itemView.findViewById(R.id.tv_followers);
            followButton = itemView.findViewById(R.id.btn_follow);
            username = itemView.findViewById(R.id.tv_username);
            cardView = itemView.findViewById(R.id.followCardView);

            // The row, the button and the card all share this handler. Taps from a view whose id
            // matches neither case below do nothing.
            itemView.setOnClickListener(this);
            followButton.setOnClickListener(this);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.followCardView:
                    FollowersBean model = followers.get(getAdapterPosition());
                    // The flag is 1 when the profile belongs to the signed-in user and 2
                    // otherwise. The row's position is passed along as well.
                    activity.startActivity(new Intent(activity, ProfileActivityFullScroll.class)
                            .putExtra("flag", PreferenceManager.getInstance(activity).getUserId().equals(String.valueOf(model.getUserid())) ? 1 : 2)
                            .putExtra("user_id", model.getUserid())
                            .putExtra("itemPosition", getAdapterPosition()));
                    break;

                case R.id.btn_follow:
                    // Without a listener, the refresh flag and the selected position stay
                    // unchanged.
                    if (listener != null) {
                        // Both the refresh preference and selectedPosition are set before the
                        // listener runs, so the listener can read them.
                        PreferenceManager.getInstance(activity).setFavRefresh(true);
                        selectedPosition = getAdapterPosition();
                        // The tag set during binding (1, 2 or 3) is parsed back here as the follow
                        // state.
                        listener.onItemClick(getAdapterPosition(), Integer.parseInt(followButton.getTag().toString()), type, followers.get(getAdapterPosition()).getUserid());
                    }
                    break;
            }
        }
    }

    public interface OnClickListener {
        void onItemClick(int postion, int follow_state, int list_type, String accountId);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
