/*
 * Holds the three id'd views of the activity_change_category layout as final fields: a save
 * button, a content frame and a tool bar. Instances are created through bind or inflate. Every
 * factory reaches the data binding library with R.layout.activity_change_category, and the library
 * builds the generated subclass, which hands the views up through the protected constructor.
 * Factories without a component argument pass the default component.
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

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;

public abstract class ActivityChangeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFont btnSave;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View toolBar;

  /**
   * toolBar is typed as a plain View, so callers needing a narrower type must cast it themselves.
   */
  protected ActivityChangeCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonFont btnSave, FrameLayout contentFrame, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.contentFrame = contentFrame;
    this.toolBar = toolBar;
  }

  public static ActivityChangeCategoryBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows ViewDataBinding's return value to this class for this layout id.
    return (ActivityChangeCategoryBinding)bind(bindingComponent, view, R.layout.activity_change_category);
  }

  @NonNull
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent the tree comes back detached, so the caller must attach getRoot() itself.
    return (ActivityChangeCategoryBinding)android.databinding.DataBindingUtil.<ActivityChangeCategoryBinding>inflate(inflater, R.layout.activity_change_category, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and only supplies the default component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is given, it supplies layout parameters, and attachToRoot decides whether the tree
    // is also added to it.
    return (ActivityChangeCategoryBinding)android.databinding.DataBindingUtil.<ActivityChangeCategoryBinding>inflate(inflater, R.layout.activity_change_category, root, attachToRoot, bindingComponent);
  }
}
