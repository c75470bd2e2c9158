/*
 * Makes the activity_change_password layout's update button, three password inputs and tool bar
 * available as final typed fields, with static bind and inflate factories. bind wraps a view tree
 * that already exists, while inflate builds it from the layout first. Either way the data binding
 * library, given R.layout.activity_change_password, produces the generated subclass. That
 * subclass's constructor locates the views and passes them up here. Shorter overloads supply
 * DataBindingUtil's default component.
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

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFont btnUpdate;

  @NonNull
  public final EditTextFont edtConfirmPassword;

  @NonNull
  public final EditTextFont edtCurrentPassword;

  @NonNull
  public final EditTextFont edtNewPassword;

  @NonNull
  public final View toolBar;

  /**
   * The three EditTextFont parameters share a type, so a subclass passing them in the wrong order
   * would compile and wire the wrong input to a field. The order here is alphabetical by name.
   */
  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonFont btnUpdate, EditTextFont edtConfirmPassword,
      EditTextFont edtCurrentPassword, EditTextFont edtNewPassword, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.toolBar = toolBar;
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Forwards with the app-wide default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls the inherited static ViewDataBinding.bind with this layout id and casts the result
    // down to this class.
    return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the tree unattached; the caller adds getRoot() to a
    // hierarchy.
    return (ActivityChangePasswordBinding)android.databinding.DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root means nothing is attached; a set root with attachToRoot true adds the new tree
    // to root.
    return (ActivityChangePasswordBinding)android.databinding.DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
  }
}
