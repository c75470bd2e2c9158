/*
 * Holds final, typed references to the views of the fragment_status_upload layout: the btnSubmit
 * button, the edtContentTitle, edtTag and edtUploadContent text inputs, the spinnerCategory,
 * spinnerLanguage and spinnerPostType MaterialSpinner pickers, a FlowLayout, the ivAddhashtag,
 * ivPlay and ivThumbnail images, the rlThumbnail container, the tvUploadContent label and a
 * NestedScrollView. Callers get a binding through the inflate overloads, which add a default
 * binding component and a detached inflate when those are omitted and all end in
 * DataBindingUtil.inflate with this layout's id. Callers can also use bind on a view that is
 * already inflated. The views arrive through the protected constructor, so each field is set once
 * and cannot be reassigned.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.nex3z.flowlayout.FlowLayout;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.EditTextFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

public abstract class FragmentStatusUploadBinding extends ViewDataBinding {

    @NonNull
    public final ButtonFont btnSubmit;

    @NonNull
    public final EditTextFont edtContentTitle;

    @NonNull
    public final EditTextFont edtTag;

    @NonNull
    public final EditTextFont edtUploadContent;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final ImageView ivAddhashtag;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout rlThumbnail;

    @NonNull
    public final MaterialSpinner spinnerCategory;

    @NonNull
    public final MaterialSpinner spinnerLanguage;

    @NonNull
    public final MaterialSpinner spinnerPostType;

    @NonNull
    public final TextViewFont tvUploadContent;

    /**
     * Each argument must be the view for the field of the same name, because the constructor
     * copies them by position. _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected FragmentStatusUploadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ButtonFont btnSubmit, EditTextFont edtContentTitle, EditTextFont edtTag
        , EditTextFont edtUploadContent, FlowLayout flowLayout, ImageView ivAddhashtag
        , ImageView ivPlay, ImageView ivThumbnail, NestedScrollView nestedScrollView
        , RelativeLayout rlThumbnail, MaterialSpinner spinnerCategory, MaterialSpinner spinnerLanguage
        , MaterialSpinner spinnerPostType, TextViewFont tvUploadContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtContentTitle = edtContentTitle;
        this.edtTag = edtTag;
        this.edtUploadContent = edtUploadContent;
        this.flowLayout = flowLayout;
        this.ivAddhashtag = ivAddhashtag;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.nestedScrollView = nestedScrollView;
        this.rlThumbnail = rlThumbnail;
        this.spinnerCategory = spinnerCategory;
        this.spinnerLanguage = spinnerLanguage;
        this.spinnerPostType = spinnerPostType;
        this.tvUploadContent = tvUploadContent;
    }

    @NonNull
    public static FragmentStatusUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatusUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Uses a null parent and attachToRoot false, so the inflated root comes back unattached
        // for the caller to add to a view hierarchy.
        return inflate(inflater, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentStatusUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatusUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // Every inflate overload ends here. The type argument casts the result, so this binding
        // class and R.layout.fragment_status_upload have to stay paired.
        return DataBindingUtil.<FragmentStatusUploadBinding>inflate(inflater, R.layout.fragment_status_upload, root, attachToRoot, _bindingComponent);
    }

    public static FragmentStatusUploadBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStatusUploadBinding bind(@NonNull View view,
        @Nullable DataBindingComponent _bindingComponent) {
        // Gets the binding for a view that is already inflated; the cast assumes the view came
        // from fragment_status_upload.
        return (FragmentStatusUploadBinding)bind(_bindingComponent, view, R.layout.fragment_status_upload);
    }

}
