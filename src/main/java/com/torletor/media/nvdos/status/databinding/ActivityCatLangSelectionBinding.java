/*
 * Binds the activity_cat_lang_selection layout to six typed, final view fields and offers bind and
 * inflate factories for it. bind works on a tree the caller already inflated, while inflate
 * creates the tree itself. Both paths reach the data binding library with the layout id. The
 * library instantiates the generated subclass and passes the found views into the protected
 * constructor. Each overload without a component parameter forwards with the library's default
 * component.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.utils.NonSwipeableViewPager;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityCatLangSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFont btnBuildNow;

  @NonNull
  public final ButtonFont btnNext;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final TextViewFont tvTitle;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Views arrive in parameter order, which is alphabetical by field name rather than slot order.
   * btnBuildNow and btnNext share a type, so a subclass that swaps them still compiles, and the
   * mistake only shows at runtime.
   */
  protected ActivityCatLangSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ButtonFont btnBuildNow, ButtonFont btnNext,
      CircleIndicator indicator, RelativeLayout rlButtons, TextViewFont tvTitle,
      NonSwipeableViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuildNow = btnBuildNow;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.rlButtons = rlButtons;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  public static ActivityCatLangSelectionBinding bind(@NonNull View view) {
    // Forwards with the app-wide default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCatLangSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through ViewDataBinding's own static bind with this layout id and narrows the result to
    // this type.
    return (ActivityCatLangSelectionBinding)bind(bindingComponent, view, R.layout.activity_cat_lang_selection);
  }

  @NonNull
  public static ActivityCatLangSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatLangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent and left unattached, so callers must add getRoot()
    // to a hierarchy themselves.
    return (ActivityCatLangSelectionBinding)android.databinding.DataBindingUtil.<ActivityCatLangSelectionBinding>inflate(inflater, R.layout.activity_cat_lang_selection, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCatLangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only fills in the default component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatLangSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot has an effect only with a non-null root; in that case the new tree is added to
    // root before the binding is returned.
    return (ActivityCatLangSelectionBinding)android.databinding.DataBindingUtil.<ActivityCatLangSelectionBinding>inflate(inflater, R.layout.activity_cat_lang_selection, root, attachToRoot, bindingComponent);
  }
}
