/*
 * Gives the comments screen typed access to the views of activity_comments. Each static bind or
 * inflate overload ends in a data binding library call made with R.layout.activity_comments. The
 * library builds the concrete binding, which fills the final fields through the protected
 * constructor. The overloads without a component pass the library's default component.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.EditTextFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

/**
 * Typed fields for activity_comments: the comment list, the message box with its send button, the
 * close button, the total and empty texts, the spacer view and the root LinearLayout.
 */
public abstract class ActivityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final EditTextFont chatBottomMessageEdittext;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextViewFont tvTotal;

  @NonNull
  public final TextViewFont txtNotFound;

  /**
   * The parameters are in alphabetical order, not screen order.
   */
  protected ActivityCommentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditTextFont chatBottomMessageEdittext, View emptyView,
      ImageView ivClose, ImageView ivSend, LinearLayout rootView, RecyclerView rvComments,
      TextViewFont tvTotal, TextViewFont txtNotFound) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes to the field of the same name, so swapping two arguments of one type,
    // such as ivClose and ivSend or tvTotal and txtNotFound, would silently swap those views with
    // no compile error.
    this.chatBottomMessageEdittext = chatBottomMessageEdittext;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.rootView = rootView;
    this.rvComments = rvComments;
    this.tvTotal = tvTotal;
    this.txtNotFound = txtNotFound;
  }

  /**
   * The view must be the root inflated from activity_comments. The default component may be null.
   */
  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommentsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding's static bind gets the layout id, so it builds the binding of
    // activity_comments; this is why the cast to this type holds.
    return (ActivityCommentsBinding)bind(bindingComponent, view, R.layout.activity_comments);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the root is inflated unattached and takes
    // no layout params from a parent; the caller adds it, for example through setContentView.
    return (ActivityCommentsBinding)android.databinding.DataBindingUtil.<ActivityCommentsBinding>inflate(inflater, R.layout.activity_comments, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to the given parent; LayoutInflater
    // ignores the flag when the parent is null.
    return (ActivityCommentsBinding)android.databinding.DataBindingUtil.<ActivityCommentsBinding>inflate(inflater, R.layout.activity_comments, root, attachToRoot, bindingComponent);
  }
}
