/*
 * Holds the profile screen's views as final fields, so callers can fill in the header and counts
 * without id lookups. bind wraps a root already inflated from R.layout.activity_profile, and
 * inflate creates one. Overloads without a DataBindingComponent fetch the default and forward,
 * leaving only two methods that reach the library. The constructor passes the root to
 * ViewDataBinding and then stores the ten views in the alphabetical order of its parameters.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
 * Typed fields for activity_profile: the toolbar, the account header (image, name, identifier,
 * follow button), the followers and following counts and the content frame.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFont btnFollow;

  /**
   * A plain FrameLayout; whatever appears inside it is added by other code.
   */
  @NonNull
  public final FrameLayout frameProfileContent;

  /**
   * A CircleImageView from the de.hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgProfile;

  /**
   * The followers row as a container; its count text is the separate txtFollowersCount.
   */
  @NonNull
  public final LinearLayout linearFollowers;

  /**
   * The following row as a container; its count text is the separate txtFollowingCount.
   */
  @NonNull
  public final LinearLayout linearFollowing;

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
   * The four TextViewFont and two LinearLayout parameters share types. The subclass's casts cannot
   * tell them apart, so a slot mix-up among them compiles and runs, showing text in the wrong
   * place.
   */
  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonFont btnFollow, FrameLayout frameProfileContent,
      CircleImageView imgProfile, LinearLayout linearFollowers, LinearLayout linearFollowing,
      View toolBar, TextViewFont txtAccountIdentifier, TextViewFont txtAccountName,
      TextViewFont txtFollowersCount, TextViewFont txtFollowingCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * The view must be the root inflated from activity_profile.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Narrows the general binding looked up for R.layout.activity_profile to this type.
    return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates unattached.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false: the caller adds the returned root to its parent.
    return (ActivityProfileBinding)android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for the four-argument form.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the new view is added to root while inflating.
    return (ActivityProfileBinding)android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }
}
