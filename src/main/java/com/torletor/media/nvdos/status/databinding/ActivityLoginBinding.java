/*
 * Lets callers reach the sign-in form's views through fields instead of id lookups. The bind
 * overloads wrap a root that is already inflated, and the inflate overloads create one from
 * R.layout.activity_login. Each overload without a DataBindingComponent fetches the default and
 * delegates, so the forms that take a component are where the work happens. The constructor hands
 * the root to ViewDataBinding first and only then stores the views.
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
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.EditTextFont;

/**
 * Typed fields for activity_login: the sign-in button, the account id and password inputs and the
 * toolbar. All are final and non-null once constructed.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFont btnLogin;

  @NonNull
  public final EditTextFont edtAccountId;

  @NonNull
  public final EditTextFont edtPassword;

  /**
   * Typed as a plain View, so callers cast it to reach any toolbar-specific methods.
   */
  @NonNull
  public final View toolBar;

  /**
   * Parameters run alphabetically by field name. The two EditTextFont parameters share a type, so
   * swapping them in the subclass would still compile and would silently exchange the account id
   * and password inputs.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonFont btnLogin, EditTextFont edtAccountId, EditTextFont edtPassword, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtAccountId = edtAccountId;
    this.edtPassword = edtPassword;
    this.toolBar = toolBar;
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds with the default component; the view is expected to be the root of this layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks the view up against R.layout.activity_login and narrows the general result to this
    // type.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attach set to false means the caller attaches the returned root.
    return (ActivityLoginBinding)android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the new view is added to root as part of inflating.
    return (ActivityLoginBinding)android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }
}
