/*
 * Holds final, typed references to the views of the fragment_select_cat layout: the rvCategory
 * list, the linearNetworkCheck panel and the btnRetry button. The inflate overloads add defaults,
 * namely DataBindingUtil's default component and a detached inflate, and all of them end in
 * DataBindingUtil.inflate with this layout's id. The bind overloads wrap an already inflated view.
 * FragmentSelectCatBindingImpl finds the three views and passes them to the protected constructor.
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

public abstract class FragmentSelectCatBinding extends ViewDataBinding {

    @NonNull
    public final ButtonFont btnRetry;

    @NonNull
    public final LinearLayout linearNetworkCheck;

    @NonNull
    public final RecyclerView rvCategory;

    /**
     * The views arrive already cast by FragmentSelectCatBindingImpl, which passes 0 for
     * _localFieldCount.
     */
    protected FragmentSelectCatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ButtonFont btnRetry, LinearLayout linearNetworkCheck, RecyclerView rvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.linearNetworkCheck = linearNetworkCheck;
        this.rvCategory = rvCategory;
    }

    @NonNull
    public static FragmentSelectCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root unattached for the caller
        // to place.
        return inflate(inflater, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentSelectCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // Every inflate overload ends here; the type argument casts the result, so the layout id
        // must stay fragment_select_cat.
        return DataBindingUtil.<FragmentSelectCatBinding>inflate(inflater, R.layout.fragment_select_cat, root, attachToRoot, _bindingComponent);
    }

    public static FragmentSelectCatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectCatBinding bind(@NonNull View view,
        @Nullable DataBindingComponent _bindingComponent) {
        // The cast assumes the view was inflated from fragment_select_cat.
        return (FragmentSelectCatBinding)bind(_bindingComponent, view, R.layout.fragment_select_cat);
    }

}
