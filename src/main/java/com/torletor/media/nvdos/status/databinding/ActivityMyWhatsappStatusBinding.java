/*
 * Lets callers reach a list screen's views as fields: the toolbar, a select-all box, the list and
 * a download button. bind wraps an existing root and inflate creates one. Each form without a
 * DataBindingComponent fetches the default and forwards to the fuller form, so only the
 * two-argument bind and the four-argument inflate call into the library. The constructor sets up
 * ViewDataBinding with the root before storing the four views, and the fields do not change after
 * that.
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
 * Typed fields for activity_my_whatsapp_status: toolbar, Select all box, the grid and the download button.
 */
public abstract class ActivityMyWhatsappStatusBinding extends ViewDataBinding {
  @NonNull
  public final com.torletor.media.nvdos.status.views.ButtonFont btnDownload;

  @NonNull
  public final android.widget.CheckBox checkboxSelectall;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvVideos;

  /**
   * Plain View type; cast it before using any toolbar methods.
   */
  @NonNull
  public final android.view.View toolBar;

  /**
   * Parameters run alphabetically by field name. A mix-up among the first three slots surfaces as
   * a ClassCastException in the subclass, while the toolBar slot accepts any view.
   */
  protected ActivityMyWhatsappStatusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      com.torletor.media.nvdos.status.views.ButtonFont btnDownload,
      android.widget.CheckBox checkboxSelectall,
      android.support.v7.widget.RecyclerView rvVideos,
      android.view.View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.checkboxSelectall = checkboxSelectall;
    this.rvVideos = rvVideos;
    this.toolBar = toolBar;
  }

  public static ActivityMyWhatsappStatusBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of this layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyWhatsappStatusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks the view up by this layout's id and narrows the general binding to this type.
    return (ActivityMyWhatsappStatusBinding)bind(bindingComponent, view, R.layout.activity_my_whatsapp_status);
  }

  @NonNull
  public static ActivityMyWhatsappStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component, then inflates unattached.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWhatsappStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // parent.
    return (ActivityMyWhatsappStatusBinding)android.databinding.DataBindingUtil.<ActivityMyWhatsappStatusBinding>inflate(inflater, R.layout.activity_my_whatsapp_status, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyWhatsappStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the four-argument form does the work.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWhatsappStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return (ActivityMyWhatsappStatusBinding)android.databinding.DataBindingUtil.<ActivityMyWhatsappStatusBinding>inflate(inflater, R.layout.activity_my_whatsapp_status, root, attachToRoot, bindingComponent);
  }
}
