/*
 * Shows a feed of notification entries in a RecyclerView, picking one of five row kinds per entry
 * from its notification type and status type. getItemViewType decides the kind, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it with a Glide-loaded avatar, a media
 * thumbnail for video and image rows, a message whose first word is bolded, and a relative time.
 * Paging is driven by a scroll listener installed in the constructor. It reads nxtpage and the
 * loading flag it shares with the host, and asks an OnLoadMoreListener for more entries. Taps in
 * each holder are forwarded to the NotificationActivity that serves as the adapter's context.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.NotificationActivity;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.NotificationBean;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The constructor keeps the caller's list itself rather than a copy, so host and adapter see the
 * same entries until updateResults swaps in another list.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NotificationBean> notificationBeanList = new ArrayList<>();
    /**
     * Next-page marker read by the scroll listener. It goes through Integer.parseInt, so it must
     * hold a decimal integer such as "2" before the user scrolls down. "0" switches the listener
     * to its end-of-list branch, which requests nothing.
     */
    private String nxtpage = "";
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    private int FOLLOW_VIEW = 1, VIDEO_VIEW = 2, IMAGE_VIEW = 3, QUOTE_VIEW = 4, PROFILE_VISITED_VIEW = 5;
    /**
     * Becomes true when a page is requested and stays true until setLoading(false). While it is
     * true, further scrolling requests nothing, so the listener issues one request per cycle.
     */
    private boolean loading;


    public String getNxtpage() {
        return nxtpage;
    }

    public void setNxtpage(String nxtpage) {
        this.nxtpage = nxtpage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    private int totalPages;

    private List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1));
    private List<String> timesString = Arrays.asList("year", "month", "day", "hour", "minute", "second");

    /**
     * Each construction adds another scroll listener to the given RecyclerView, and that listener
     * keeps reading this adapter's fields.
     */
    public NotificationAdapter(Context context, List<NotificationBean> notificationBeanList, RecyclerView recyclerView) {
        this.context = context;
        this.notificationBeanList = notificationBeanList;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass,
                // which supplies findLastVisibleItemPosition.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only downward scrolls (positive dy) can trigger paging; upward scrolls and
                // zero-delta callbacks are ignored.
                if (dy > 0) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (Integer.parseInt(nxtpage) != 0) {
                        // Request the next page once half of the list has been scrolled past
                        if (!loading && lastVisibleItem >= notificationBeanList.size() / 2) {
                            // Example: with 20 entries the request fires once the last visible
                            // position reaches 10. Setting the flag before calling the listener
                            // stops the following scroll events from firing again before the page
                            // arrives.
                            loading = true;
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    } else {
                        if (lastVisibleItem == notificationBeanList.size() - 1) {
                            if (context instanceof NotificationActivity) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Swaps in the new list but rebinds only selectedPosition, which suits an in-place change to
     * one entry such as a follow toggle. Entries added or removed through it leave the other rows
     * unrefreshed.
     */
    public void updateResults(List<NotificationBean> notificationBeanList, int selectedPosition) {
        this.notificationBeanList = notificationBeanList;
        notifyItemChanged(selectedPosition);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Passing false re-arms the scroll trigger; until then the listener makes no further
     * onLoadMore calls.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Turns createdon, seconds since the Unix epoch as a decimal string, into a coarse "ago" label
     * by taking the first unit whose count stays under its limit. Example: a timestamp 5400 s old
     * gives SECONDS 5400, MINUTES 90 and HOURS 1, so the hours branch yields "1 hours ago".
     */
    private String calculateTimeDuration(String createdon) {

        // Multiplying by 1000 converts the stored seconds to milliseconds to match
        // currentTimeMillis. A non-numeric createdon makes parseLong throw NumberFormatException.
        long timeDifference = System.currentTimeMillis() - Long.parseLong(createdon) * 1000;

        // Each count truncates toward zero, so 119 s counts as 1 minute. A createdon in the future
        // gives a negative difference, which lands in the seconds branch.
        long SECONDS = TimeUnit.MILLISECONDS.toSeconds(timeDifference);
        long MINUTES = TimeUnit.MILLISECONDS.toMinutes(timeDifference);
        long HOURS = TimeUnit.MILLISECONDS.toHours(timeDifference);
        long DAYS = TimeUnit.MILLISECONDS.toDays(timeDifference);
        String timeAgo = "";

        if (SECONDS < 60) {
            timeAgo = SECONDS + " seconds ago";
        } else if (MINUTES < 60) {
            timeAgo = MINUTES + " minutes ago";
        } else if (HOURS < 24) {
            timeAgo = HOURS + " hours ago";
        } else if (DAYS < 7) {
            timeAgo = DAYS + " days ago";
        } else if (DAYS <= 30) {
            // Days 7 through 30 become whole weeks: 13 days gives 1 and the singular form, while
            // 20 or 30 days give 2 or 4 weeks.
            long WEEKS = DAYS / 7;
            if (WEEKS == 1) {
                timeAgo = WEEKS + " week ago";
            } else {
                timeAgo = WEEKS + " weeks ago";
            }
        } else if (DAYS <= 360) {
            // Months are counted as 30 days, so 45 days gives 1 and 359 days gives 11.
            timeAgo = (DAYS / 30) + " months ago";
        } else if (DAYS > 360) {
            // Years are counted as 360 days, so 400 days gives 1 and 720 days gives 2.
            timeAgo = (DAYS / 360) + " years ago";
        }
        return timeAgo;
    }

    @Override
    public int getItemCount() {
        return notificationBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Notification type is checked before status type, so an entry of type "1" or "7" is a
        // follow or profile-visit row whatever its status type. Otherwise status type "1" is
        // video, "2" is image, and any other value falls to the quote row. Both getters must
        // return non-null strings, since equalsIgnoreCase is called on them.
        if (notificationBeanList.get(position).getNotificationtype().equalsIgnoreCase("1")) {
            return FOLLOW_VIEW;
        } else if (notificationBeanList.get(position).getNotificationtype().equalsIgnoreCase("7")) {
            return PROFILE_VISITED_VIEW;
        } else if (notificationBeanList.get(position).getStatusType().equalsIgnoreCase("1")) {
            return VIDEO_VIEW;
        } else if (notificationBeanList.get(position).getStatusType().equalsIgnoreCase("2")) {
            return IMAGE_VIEW;
        } else {
            return QUOTE_VIEW;
        }
    }

    /**
     * Set by the follow holder's click before followUser is called. getSelectedPosition exposes it
     * so the same row can be passed back to updateResults.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which RecyclerView sets from getItemViewType,
        // so each cast below matches the holder that onCreateViewHolder built.
        if (holder.getItemViewType() == FOLLOW_VIEW) {
            FollowViewHolder viewHolder = (FollowViewHolder) holder;
            NotificationBean notificationBean = notificationBeanList.get(position);

            // The avatar shows the profile_pics drawable until Glide finishes. The ALL disk
            // strategy caches both the source and the transformed image, so rebinding a recycled
            // row reuses them.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_pics);
            Glide.with(context).asBitmap()
                    .load(notificationBean.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolder.profile_image);

            // Bolds the first space-separated word and rejoins the rest. Example: "user42 started
            // following you" becomes "<b>user42</b> started following you " with a trailing space.
            String[] words = notificationBean.getMsg().split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < words.length; i++) {
                builder.append(words[i]).append(" ");
            }
            String text = "<b>" + words[0] + "</b> " + builder.toString();
            viewHolder.tv_username.setText(Html.fromHtml(text));
            viewHolder.txtTime.setText(calculateTimeDuration(notificationBean.getCreatedon()));
            // The button tag records the action a tap will request. It is 2 while already
            // following (shown as UnFollow, green) and 1 otherwise (Follow, grey), and
            // FollowViewHolder.onClick parses it back into the int sent to followUser. Both
            // branches set text, tag and background because a recycled holder may come from a row
            // in the other state.
            if (notificationBean.isFollowing()) {
                viewHolder.btn_follow.setText("UnFollow");
                viewHolder.btn_follow.setTag(2);
                viewHolder.btn_follow.setBackgroundResource(R.drawable.bg_green_filled);
            } else {
                viewHolder.btn_follow.setText("Follow");
                viewHolder.btn_follow.setTag(1);
                viewHolder.btn_follow.setBackgroundResource(R.drawable.bg_grey_filled);
            }
        } else if (holder.getItemViewType() == VIDEO_VIEW) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            NotificationBean notificationBean = notificationBeanList.get(position);

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_pics);
            Glide.with(context).asBitmap()
                    .load(notificationBean.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolder.profile_image);

            // Video rows load the entry's video thumbnail into imgVideo, with thumb_ovrly shown
            // until it arrives.
            RequestOptions thumbnailOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.thumb_ovrly);
            Glide.with(context).asBitmap()
                    .load(notificationBean.getVideoThumb())
                    .apply(thumbnailOptions)
                    .into(viewHolder.imgVideo);
            String[] words = notificationBean.getMsg().split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < words.length; i++) {
                builder.append(words[i]).append(" ");
            }
            String text = "<b>" + words[0] + "</b> " + builder.toString();
            viewHolder.tv_username.setText(Html.fromHtml(text));
            viewHolder.txtTime.setText(calculateTimeDuration(notificationBean.getCreatedon()));
        } else if (holder.getItemViewType() == IMAGE_VIEW) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;

            NotificationBean notificationBean = notificationBeanList.get(position);

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_pics);
            Glide.with(context).asBitmap()
                    .load(notificationBean.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolder.profile_image);

            RequestOptions thumbnailOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.thumb_ovrly);
            // Image rows reuse the same imgVideo view for the entry's image URL.
            Glide.with(context).asBitmap()
                    .load(notificationBean.getImageURL())
                    .apply(thumbnailOptions)
                    .into(viewHolder.imgVideo);
            String[] words = notificationBean.getMsg().split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < words.length; i++) {
                builder.append(words[i]).append(" ");
            }
            String text = "<b>" + words[0] + "</b> " + builder.toString();
            viewHolder.tv_username.setText(Html.fromHtml(text));
            viewHolder.txtTime.setText(calculateTimeDuration(notificationBean.getCreatedon()));
        } else if (holder.getItemViewType() == PROFILE_VISITED_VIEW) {
            // Profile-visit and quote rows carry no media; their imgVideo was hidden when the
            // holder was built.
            ProfileVisitedViewHolder viewHolder = (ProfileVisitedViewHolder) holder;
            NotificationBean notificationBean = notificationBeanList.get(position);

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_pics);
            Glide.with(context).asBitmap()
                    .load(notificationBean.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolder.profile_image);

            String[] words = notificationBean.getMsg().split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < words.length; i++) {
                builder.append(words[i]).append(" ");
            }
            String text = "<b>" + words[0] + "</b> " + builder.toString();
            viewHolder.tv_username.setText(Html.fromHtml(text));
            viewHolder.txtTime.setText(calculateTimeDuration(notificationBean.getCreatedon()));
        } else {
            QuoteViewHolder viewHolder = (QuoteViewHolder) holder;
            NotificationBean notificationBean = notificationBeanList.get(position);

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_pics);
            Glide.with(context).asBitmap()
                    .load(notificationBean.getAccountProfileImage())
                    .apply(requestOptions)
                    .into(viewHolder.profile_image);

            String[] words = notificationBean.getMsg().split(" ");
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < words.length; i++) {
                builder.append(words[i]).append(" ");
            }
            String text = "<b>" + words[0] + "</b> " + builder.toString();
            viewHolder.tv_username.setText(Html.fromHtml(text));
            viewHolder.txtTime.setText(calculateTimeDuration(notificationBean.getCreatedon()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only follow rows use their own layout. The other four kinds share
        // notification_video_item_list and differ only in holder class, with the quote and
        // profile-visit holders hiding imgVideo. An unknown view type falls to the quote holder,
        // matching getItemViewType's default.
        if (viewType == FOLLOW_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_follow_list_item, null);
            return new FollowViewHolder(view);
        } else if (viewType == VIDEO_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_video_item_list, null);
            return new VideoViewHolder(view);
        } else if (viewType == IMAGE_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_video_item_list, null);
            return new ImageViewHolder(view);
        } else if (viewType == PROFILE_VISITED_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_video_item_list, null);
            return new ProfileVisitedViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_video_item_list, null);
            return new QuoteViewHolder(view);
        }
    }

    /**
     * Holds the avatar, message, time and follow button of a follow row; the holder itself is the
     * click listener for the name, avatar and button.
     */
    private class FollowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView profile_image;
        private TextViewFont tv_username, txtTime;
        private ButtonFont btn_follow;

        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            tv_username = itemView.findViewById(R.id.tv_username);
            txtTime = itemView.findViewById(R.id.txtTime);
            btn_follow = itemView.findViewById(R.id.btn_follow);

            tv_username.setOnClickListener(this);
            profile_image.setOnClickListener(this);
            btn_follow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Name and avatar open the sender's profile. getAdapterPosition is read at click time,
            // so the entry matches the row's current position. The cast requires the adapter's
            // context to be a NotificationActivity; otherwise a ClassCastException is thrown.
            switch (view.getId()) {
                case R.id.tv_username:
                case R.id.profile_image:
                    ((NotificationActivity) context).userProfile(notificationBeanList.get(getAdapterPosition()).getUserid());
                    break;
                case R.id.btn_follow:
                    // Stored before followUser is called so the row can later be refreshed through
                    // updateResults.
                    selectedPosition = getAdapterPosition();
                    ((NotificationActivity) context).followUser(notificationBeanList.get(getAdapterPosition()).getUserid(), Integer.parseInt(btn_follow.getTag().toString()));
                    break;
            }
        }
    }

    /**
     * Row for a video status; its imgVideo shows the thumbnail bound in onBindViewHolder.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView profile_image;
        private TextViewFont tv_username, txtTime;
        private ImageView imgVideo;
        private CardView notificationCardView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            tv_username = itemView.findViewById(R.id.tv_username);
            txtTime = itemView.findViewById(R.id.txtTime);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            notificationCardView = itemView.findViewById(R.id.notificationCardView);

            tv_username.setOnClickListener(this);
            profile_image.setOnClickListener(this);
            notificationCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the avatar opens the profile here. The name and the card open the entry's
            // content by its content id, passing true as the first argument to getVideos.
            switch (view.getId()) {
                case R.id.profile_image:
                    ((NotificationActivity) context).userProfile(notificationBeanList.get(getAdapterPosition()).getUserid());
                    break;
                case R.id.tv_username:
                case R.id.notificationCardView:
                    ((NotificationActivity) context).getVideos(true, notificationBeanList.get(getAdapterPosition()).getContentid());
                    break;
            }
        }
    }

    /**
     * Row for an image status, wired like the video row but sending content taps to getImages.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView profile_image;
        private TextViewFont tv_username, txtTime;
        private ImageView imgVideo;
        private CardView notificationCardView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            tv_username = itemView.findViewById(R.id.tv_username);
            txtTime = itemView.findViewById(R.id.txtTime);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            notificationCardView = itemView.findViewById(R.id.notificationCardView);

            tv_username.setOnClickListener(this);
            profile_image.setOnClickListener(this);
            notificationCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.profile_image:
                    ((NotificationActivity) context).userProfile(notificationBeanList.get(getAdapterPosition()).getUserid());
                    break;
                case R.id.tv_username:
                case R.id.notificationCardView:
                    ((NotificationActivity) context).getImages(true, notificationBeanList.get(getAdapterPosition()).getContentid());
                    break;
            }
        }
    }

    /**
     * Row for a quote or any unmatched status type. Hiding imgVideo once at creation is enough,
     * since this class is only built for the quote view type and its holders are recycled only
     * within that type.
     */
    private class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView profile_image;
        private TextViewFont tv_username, txtTime;
        private ImageView imgVideo;
        private CardView notificationCardView;

        public QuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            tv_username = itemView.findViewById(R.id.tv_username);
            txtTime = itemView.findViewById(R.id.txtTime);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            notificationCardView = itemView.findViewById(R.id.notificationCardView);

            imgVideo.setVisibility(View.GONE);

            tv_username.setOnClickListener(this);
            profile_image.setOnClickListener(this);
            notificationCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.profile_image:
                    ((NotificationActivity) context).userProfile(notificationBeanList.get(getAdapterPosition()).getUserid());
                    break;
                case R.id.tv_username:
                case R.id.notificationCardView:
                    ((NotificationActivity) context).getQuotes(true, notificationBeanList.get(getAdapterPosition()).getContentid());
                    break;
            }
        }
    }

    /**
     * Row announcing a profile visit; each of its three tap targets opens the profile of the
     * entry's user id.
     */
    private class ProfileVisitedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView profile_image;
        private TextViewFont tv_username, txtTime;
        private ImageView imgVideo;
        private CardView notificationCardView;

        public ProfileVisitedViewHolder(@NonNull View itemView) {
            super(itemView);
            profile_image = itemView.findViewById(R.id.profile_image);
            tv_username = itemView.findViewById(R.id.tv_username);
            txtTime = itemView.findViewById(R.id.txtTime);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            notificationCardView = itemView.findViewById(R.id.notificationCardView);

            imgVideo.setVisibility(View.GONE);

            tv_username.setOnClickListener(this);
            profile_image.setOnClickListener(this);
            notificationCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_username:
                case R.id.profile_image:
                case R.id.notificationCardView:
                    ((NotificationActivity) context).userProfile(notificationBeanList.get(getAdapterPosition()).getUserid());
                    break;

            }
        }
    }

    /**
     * Implemented by the host to fetch the next page; the scroll listener calls it at most once
     * per loading cycle.
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }
}
