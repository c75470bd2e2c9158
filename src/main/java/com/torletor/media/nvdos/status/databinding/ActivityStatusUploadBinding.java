/*
 * Typed view handle for the activity_status_upload layout, with three final view fields and static
 * factories to bind or inflate that layout. Every bind overload ends in ViewDataBinding.bind and
 * every inflate overload ends in DataBindingUtil.inflate, each passing this layout id. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 * ActivityStatusUploadBindingImpl finds the views and passes them to the protected constructor.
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
 * Typed fields for activity_status_upload: the toolbar, the tab strip and the pager under it.
 */
public abstract class ActivityStatusUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.support.design.widget.TabLayout tabs;

  @NonNull
  public final android.view.View toolBar;

  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  /**
   * The order tabs, toolBar, viewpager is set by this signature, not by the views' slot numbers,
   * so the subclass passes slots 2, 1 and 3 in that order.
   */
  protected ActivityStatusUploadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.design.widget.TabLayout tabs,
      android.view.View toolBar,
      android.support.v4.view.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  public static ActivityStatusUploadBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStatusUploadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build for a view already inflated from this
    // layout, and the result is cast to this type.
    return (ActivityStatusUploadBinding)bind(bindingComponent, view, R.layout.activity_status_upload);
  }

  @NonNull
  public static ActivityStatusUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStatusUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and
    // LayoutInflater applies no parent layout parameters to it.
    return (ActivityStatusUploadBinding)android.databinding.DataBindingUtil.<ActivityStatusUploadBinding>inflate(inflater, R.layout.activity_status_upload, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityStatusUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStatusUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityStatusUploadBinding)android.databinding.DataBindingUtil.<ActivityStatusUploadBinding>inflate(inflater, R.layout.activity_status_upload, root, attachToRoot, bindingComponent);
  }
}
