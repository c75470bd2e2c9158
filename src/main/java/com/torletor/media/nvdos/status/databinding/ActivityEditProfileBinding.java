/*
 * Declares the typed view fields of the edit-profile layout and the static factories that produce
 * them. Each overload without a component passes DataBindingUtil's default component on to its
 * fuller overload. The fullest overloads cast the result of ViewDataBinding.bind or
 * DataBindingUtil.inflate to this type, and the concrete subclass supplies the views through the
 * protected constructor.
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
 * Typed fields for activity_edit_profile: the save button, the name and account id inputs and the
 * toolbar. All are final and non-null once constructed.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFont btnSave;

  @NonNull
  public final EditTextFont edtAccountIdentifier;

  @NonNull
  public final EditTextFont edtUserName;

  /**
   * toolBar is typed as plain View, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View toolBar;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass must
   * pass its views in exactly this order.
   */
  protected ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonFont btnSave, EditTextFont edtAccountIdentifier, EditTextFont edtUserName, View toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtAccountIdentifier = edtAccountIdentifier;
    this.edtUserName = edtUserName;
    this.toolBar = toolBar;
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_edit_profile.
    return (ActivityEditProfileBinding)bind(bindingComponent, view, R.layout.activity_edit_profile);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false returns a detached root. The caller must add it to a
    // hierarchy, and the XML root's layout params are not applied without a parent.
    return (ActivityEditProfileBinding)android.databinding.DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is given but attachToRoot is false, root only supplies layout params and the view
    // comes back unattached.
    return (ActivityEditProfileBinding)android.databinding.DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
  }
}
