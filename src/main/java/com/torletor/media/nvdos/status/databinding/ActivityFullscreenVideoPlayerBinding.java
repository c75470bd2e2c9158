/*
 * Gives callers a typed handle on the activity_fullscreen_video_player layout. It can bind a view
 * that is already inflated, or inflate the layout itself. Each overload without a
 * DataBindingComponent fetches the default component and forwards to its fuller twin. Only the
 * two-argument bind and the four-argument inflate reach DataBindingUtil or ViewDataBinding. The
 * VideoView field is set once by the constructor and never changes.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.R;

/**
 * Typed field for activity_fullscreen_video_player: the one VideoView that fills the screen.
 */
public abstract class ActivityFullscreenVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * The local field count is handed to ViewDataBinding unchanged; the VideoView must already have
   * been found in the inflated tree by the caller.
   */
  protected ActivityFullscreenVideoPlayerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  /**
   * Uses the default component; the view is expected to be the root of this layout.
   */
  public static ActivityFullscreenVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFullscreenVideoPlayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result to this type, because the lookup by layout id returns the general binding
    // type.
    return (ActivityFullscreenVideoPlayerBinding)bind(bindingComponent, view, R.layout.activity_fullscreen_video_player);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and forwards, so the two-argument form does the inflating.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root is not attached and the caller adds it
    // to a parent itself.
    return (ActivityFullscreenVideoPlayerBinding)android.databinding.DataBindingUtil.<ActivityFullscreenVideoPlayerBinding>inflate(inflater, R.layout.activity_fullscreen_video_player, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; the binding still refers to
    // the inflated layout's own views.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The only overload that passes a caller-supplied parent and component straight to
    // DataBindingUtil.inflate.
    return (ActivityFullscreenVideoPlayerBinding)android.databinding.DataBindingUtil.<ActivityFullscreenVideoPlayerBinding>inflate(inflater, R.layout.activity_fullscreen_video_player, root, attachToRoot, bindingComponent);
  }
}
