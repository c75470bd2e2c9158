/*
 * Typed view handle for the activity_webview layout, with static factories to bind or inflate that
 * layout. The bind overloads end in ViewDataBinding.bind and the inflate overloads in
 * DataBindingUtil.inflate, each passing this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ActivityWebviewBindingImpl looks up both views and passes
 * them to the protected constructor in the order toolBar, webview.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torletor.media.nvdos.status.R;

/**
 * Typed fields for activity_webview: the toolbar and the WebView, final and non-null once constructed.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * The toolbar is typed only as View, so any toolbar-specific call needs a cast by the caller.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final WebView webview;

  protected ActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View toolBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.webview = webview;
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root detached, with no parent
    // layout parameters applied.
    return (ActivityWebviewBinding)android.databinding.DataBindingUtil.<ActivityWebviewBinding>inflate(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here; the parent and the attach flag pass through unchanged
    // to the four-argument form.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWebviewBinding)android.databinding.DataBindingUtil.<ActivityWebviewBinding>inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
  }
}
