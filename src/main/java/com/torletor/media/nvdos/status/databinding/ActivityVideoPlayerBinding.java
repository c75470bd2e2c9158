/*
 * Typed view handle for the activity_video_player layout, exposing its vertical pager, with static
 * factories to inflate or bind that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The inflate overloads all lead to the four-argument one,
 * which calls DataBindingUtil.inflate with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. ActivityVideoPlayerBindingImpl supplies the pager to the protected
 * constructor.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.VerticalViewPager;

/**
 * Typed view handle for R.layout.activity_video_player: the vertical pager of player pages.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final VerticalViewPager verticalviewpager;

    protected ActivityVideoPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , VerticalViewPager verticalviewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verticalviewpager = verticalviewpager;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Delegates to the four-argument form with a null parent and attachToRoot false, so the
        // inflated root is returned unattached.
        return inflate(inflater, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return DataBindingUtil.<ActivityVideoPlayerBinding>inflate(inflater, R.layout.activity_video_player, root, attachToRoot, _bindingComponent);
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The layout id tells the library which binding to build for a view already inflated from
        // activity_video_player, and the result is cast to this type.
        return (ActivityVideoPlayerBinding)bind(_bindingComponent, view, R.layout.activity_video_player);
    }

}
