/*
 * Holds final, typed references to the views of the fragment_for_you_videos layout: the rvVideos
 * list, the swipeRefreshLayout, the tvNoMore label, the llNoDataFound and llNoDataFound1 panels
 * with tvNoResultFound and tvNoResultFound1, the linearNetworkCheck panel, and the btnRetry and
 * btnRetry1 buttons. The four inflate overloads only fill in defaults, namely the default binding
 * component and a detached inflate with no parent, and every path ends in DataBindingUtil.inflate
 * with this layout's resource id. The bind overloads wrap a view that has already been inflated.
 * FragmentForYouVideosBindingImpl finds the views and hands them to the protected constructor, so
 * each field is set once and never reassigned.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

public abstract class FragmentForYouVideosBinding extends ViewDataBinding {

    @NonNull
    public final ButtonFont btnRetry;

    @NonNull
    public final ButtonFont btnRetry1;

    @NonNull
    public final LinearLayout linearNetworkCheck;

    @NonNull
    public final LinearLayout llNoDataFound;

    @NonNull
    public final LinearLayout llNoDataFound1;

    @NonNull
    public final RecyclerView rvVideos;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextViewFont tvNoMore;

    @NonNull
    public final TextViewFont tvNoResultFound;

    @NonNull
    public final TextViewFont tvNoResultFound1;

    /**
     * Receives views the subclass has already found and cast, in this parameter order;
     * _localFieldCount goes straight to ViewDataBinding, and FragmentForYouVideosBindingImpl
     * passes 0.
     */
    protected FragmentForYouVideosBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ButtonFont btnRetry, ButtonFont btnRetry1, LinearLayout linearNetworkCheck,
        LinearLayout llNoDataFound, LinearLayout llNoDataFound1, RecyclerView rvVideos,
        SwipeRefreshLayout swipeRefreshLayout, TextViewFont tvNoMore, TextViewFont tvNoResultFound,
        TextViewFont tvNoResultFound1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.btnRetry1 = btnRetry1;
        this.linearNetworkCheck = linearNetworkCheck;
        this.llNoDataFound = llNoDataFound;
        this.llNoDataFound1 = llNoDataFound1;
        this.rvVideos = rvVideos;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoMore = tvNoMore;
        this.tvNoResultFound = tvNoResultFound;
        this.tvNoResultFound1 = tvNoResultFound1;
    }

    @NonNull
    public static FragmentForYouVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForYouVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // caller is responsible for adding it to a view hierarchy.
        return inflate(inflater, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentForYouVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForYouVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // Every inflate overload ends here; the type argument casts the result, so this call
        // depends on R.layout.fragment_for_you_videos being the layout tied to this binding class.
        return DataBindingUtil.<FragmentForYouVideosBinding>inflate(inflater, R.layout.fragment_for_you_videos, root, attachToRoot, _bindingComponent);
    }

    public static FragmentForYouVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForYouVideosBinding bind(@NonNull View view,
        @Nullable DataBindingComponent _bindingComponent) {
        // Gets the binding for a view already inflated from fragment_for_you_videos; the cast
        // assumes the view came from that layout and not from another.
        return (FragmentForYouVideosBinding)bind(_bindingComponent, view, R.layout.fragment_for_you_videos);
    }

}
