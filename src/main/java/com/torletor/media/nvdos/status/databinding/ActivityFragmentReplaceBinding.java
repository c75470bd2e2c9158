/*
 * Declares the two typed views of the fragment-replace layout and the static ways to get them:
 * bind wraps a view that is already inflated, and inflate creates a new one. Overloads without a
 * component fill in DataBindingUtil's default component and delegate, so every path ends in
 * ViewDataBinding.bind or DataBindingUtil.inflate with this layout id.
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
 * Typed fields for activity_fragment_replace: the toolbar and the container the fragment is put in.
 */
public abstract class ActivityFragmentReplaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * toolBar is typed as plain View, so Toolbar methods need a cast.
   */
  @NonNull
  public final android.view.View toolBar;

  /**
   * The concrete subclass must pass container first and toolBar second.
   */
  protected ActivityFragmentReplaceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout container,
      android.view.View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolBar = toolBar;
  }

  public static ActivityFragmentReplaceBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFragmentReplaceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from activity_fragment_replace.
    return (ActivityFragmentReplaceBinding)bind(bindingComponent, view, R.layout.activity_fragment_replace);
  }

  @NonNull
  public static ActivityFragmentReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller must place the root, and its XML layout params are
    // not applied yet.
    return (ActivityFragmentReplaceBinding)android.databinding.DataBindingUtil.<ActivityFragmentReplaceBinding>inflate(inflater, R.layout.activity_fragment_replace, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFragmentReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned object is the concrete binding that DataBindingUtil creates for this layout,
    // cast to the abstract type.
    return (ActivityFragmentReplaceBinding)android.databinding.DataBindingUtil.<ActivityFragmentReplaceBinding>inflate(inflater, R.layout.activity_fragment_replace, root, attachToRoot, bindingComponent);
  }
}
