/*
 * Holds final, typed references to the views of the fragment_select_lang layout: the rvLanguages
 * list, the linearNetworkCheck panel and the btnRetry button. The inflate overloads supply
 * DataBindingUtil's default component and a detached inflate when the caller omits them, and all
 * of them end in DataBindingUtil.inflate with this layout's id. The bind overloads wrap a view
 * that is already inflated. FragmentSelectLangBindingImpl locates the views and passes them to the
 * protected constructor, which sets each field once.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;

public abstract class FragmentSelectLangBinding extends ViewDataBinding {

    @NonNull
    public final ButtonFont btnRetry;

    @NonNull
    public final LinearLayout linearNetworkCheck;

    @NonNull
    public final RecyclerView rvLanguages;

    /**
     * The views arrive already cast by FragmentSelectLangBindingImpl, which passes 0 for
     * _localFieldCount.
     */
    protected FragmentSelectLangBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ButtonFont btnRetry, LinearLayout linearNetworkCheck, RecyclerView rvLanguages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.linearNetworkCheck = linearNetworkCheck;
        this.rvLanguages = rvLanguages;
    }

    @NonNull
    public static FragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned without being
        // attached.
        return inflate(inflater, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // Every inflate overload ends here; the type argument casts the result, so the layout id
        // must remain fragment_select_lang.
        return DataBindingUtil.<FragmentSelectLangBinding>inflate(inflater, R.layout.fragment_select_lang, root, attachToRoot, _bindingComponent);
    }

    public static FragmentSelectLangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectLangBinding bind(@NonNull View view,
        @Nullable DataBindingComponent _bindingComponent) {
        // The cast relies on the view having been inflated from fragment_select_lang.
        return (FragmentSelectLangBinding)bind(_bindingComponent, view, R.layout.fragment_select_lang);
    }

}
