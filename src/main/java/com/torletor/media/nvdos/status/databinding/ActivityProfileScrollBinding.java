/*
 * Holds the views of the scrolling profile screen as final fields, adding the AppBarLayout to the
 * set the plain profile binding has. This type is not related to ActivityProfileBinding, so code
 * written for one cannot take the other. bind wraps a root already inflated from
 * R.layout.activity_profile_scroll, and inflate creates one. Each overload without a
 * DataBindingComponent fetches the default and forwards, so only the two-argument bind and the
 * four-argument inflate reach the library. The constructor sets up ViewDataBinding with the root
 * and then stores eleven views.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed fields for activity_profile_scroll: the same views as activity_profile, with the header in
 * an AppBarLayout that scrolls away over the content frame.
 */
public abstract class ActivityProfileScrollBinding extends ViewDataBinding {
  /**
   * AppBarLayout from the design support library; callers can register an offset-changed listener
   * on it to follow the header as it scrolls.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The follow button inside the scrolling header.
   */
  @NonNull
  public final ButtonFont btnFollow;

  @NonNull
  public final FrameLayout frameProfileContent;

  /**
   * A circular image view from the de.hdodenhof library.
   */
  @NonNull
  public final CircleImageView imgProfile;

  /**
   * The followers row container; its number is shown by txtFollowersCount.
   */
  @NonNull
  public final LinearLayout linearFollowers;

  /**
   * The following row container; its number is shown by txtFollowingCount.
   */
  @NonNull
  public final LinearLayout linearFollowing;

  /**
   * Plain View type; cast it before calling toolbar methods.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final TextViewFont txtAccountIdentifier;

  @NonNull
  public final TextViewFont txtAccountName;

  @NonNull
  public final TextViewFont txtFollowersCount;

  @NonNull
  public final TextViewFont txtFollowingCount;

  /**
   * appbar comes first alphabetically, which moves every other parameter one place later than in
   * ActivityProfileBinding. The repeated TextViewFont and LinearLayout types mean a swapped slot
   * is not caught by a cast.
   */
  protected ActivityProfileScrollBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ButtonFont btnFollow, FrameLayout
      frameProfileContent, CircleImageView imgProfile, LinearLayout linearFollowers,
      LinearLayout linearFollowing, View toolBar, TextViewFont txtAccountIdentifier,
      TextViewFont txtAccountName, TextViewFont txtFollowersCount, TextViewFont
      txtFollowingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnFollow = btnFollow;
    this.frameProfileContent = frameProfileContent;
    this.imgProfile = imgProfile;
    this.linearFollowers = linearFollowers;
    this.linearFollowing = linearFollowing;
    this.toolBar = toolBar;
    this.txtAccountIdentifier = txtAccountIdentifier;
    this.txtAccountName = txtAccountName;
    this.txtFollowersCount = txtFollowersCount;
    this.txtFollowingCount = txtFollowingCount;
  }

  /**
   * The view must be the root inflated from activity_profile_scroll.
   */
  public static ActivityProfileScrollBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileScrollBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Narrows the general binding found for R.layout.activity_profile_scroll to this type.
    return (ActivityProfileScrollBinding)bind(bindingComponent, view, R.layout.activity_profile_scroll);
  }

  @NonNull
  public static ActivityProfileScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates unattached.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false: the caller adds the returned root to its parent.
    return (ActivityProfileScrollBinding)android.databinding.DataBindingUtil.<ActivityProfileScrollBinding>inflate(inflater, R.layout.activity_profile_scroll, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProfileScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for the four-argument form.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return (ActivityProfileScrollBinding)android.databinding.DataBindingUtil.<ActivityProfileScrollBinding>inflate(inflater, R.layout.activity_profile_scroll, root, attachToRoot, bindingComponent);
  }
}
