/*
 * Gives typed, final access to the four named views of the activity_bottombar_navigation layout,
 * and supplies static factories that either inflate that layout or attach to a view tree already
 * built from it. Every factory ends in a data binding library call keyed by
 * R.layout.activity_bottombar_navigation. The library creates the concrete subclass, which hands
 * the located views to the protected constructor. Overloads without a DataBindingComponent
 * substitute DataBindingUtil.getDefaultComponent() and forward to their fuller sibling.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.CustomTabLayout;

public abstract class ActivityBottombarNavigationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final View toolBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this, passing views already located in the tree. _localFieldCount goes
   * straight to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityBottombarNavigationBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AppBarLayout appbar, CustomTabLayout tabs, View toolBar,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  public static ActivityBottombarNavigationBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBottombarNavigationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited static ViewDataBinding.bind resolves the binding for this layout id, and the
    // cast narrows its general return type to this class.
    return (ActivityBottombarNavigationBinding)bind(bindingComponent, view, R.layout.activity_bottombar_navigation);
  }

  @NonNull
  public static ActivityBottombarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottombarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree, so the caller has to place
    // getRoot() in a hierarchy itself.
    return (ActivityBottombarNavigationBinding)android.databinding.DataBindingUtil.<ActivityBottombarNavigationBinding>inflate(inflater, R.layout.activity_bottombar_navigation, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBottombarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottombarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return (ActivityBottombarNavigationBinding)android.databinding.DataBindingUtil.<ActivityBottombarNavigationBinding>inflate(inflater, R.layout.activity_bottombar_navigation, root, attachToRoot, bindingComponent);
  }
}
