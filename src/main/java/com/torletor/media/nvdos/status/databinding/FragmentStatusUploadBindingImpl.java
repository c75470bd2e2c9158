/*
 * Concrete binding for fragment_status_upload: mapBindings fills a fifteen-slot array from the
 * root and the ids below, and the private constructor casts each slot to its parent field's type.
 * Among those views are three MaterialSpinners, three EditTextFont fields, a thumbnail area with
 * two ImageViews, a FlowLayout and a ButtonFont. There are no variables or observable fields, so
 * the binding tracks only the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.torletor.media.nvdos.status.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torletor.media.nvdos.status.R;

/**
 * Binding for fragment_status_upload, with a FrameLayout root in slot 0 and fourteen views found by id.
 */
public class FragmentStatusUploadBindingImpl extends FragmentStatusUploadBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow this map from 1 to 14, with 0 kept for the root. Each cast in the private
        // constructor must use the slot of the id whose view it expects; for example,
        // spinner_post_type is slot 2 and becomes the thirteenth argument.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.spinner_post_type, 2);
        sViewsWithIds.put(R.id.rl_thumbnail, 3);
        sViewsWithIds.put(R.id.iv_thumbnail, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.tv_upload_content, 6);
        sViewsWithIds.put(R.id.edt_upload_content, 7);
        sViewsWithIds.put(R.id.edt_content_title, 8);
        sViewsWithIds.put(R.id.spinner_category, 9);
        sViewsWithIds.put(R.id.spinner_language, 10);
        sViewsWithIds.put(R.id.edt_tag, 11);
        sViewsWithIds.put(R.id.iv_addhashtag, 12);
        sViewsWithIds.put(R.id.flowLayout, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentStatusUploadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStatusUploadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. A mismatch
        // fails with a ClassCastException, or silently binds the wrong view when the types agree:
        // slots 8, 11 and 7 are all EditTextFont.
        super(bindingComponent, root, 0
            , (com.torletor.media.nvdos.status.views.ButtonFont) bindings[14]
            , (com.torletor.media.nvdos.status.views.EditTextFont) bindings[8]
            , (com.torletor.media.nvdos.status.views.EditTextFont) bindings[11]
            , (com.torletor.media.nvdos.status.views.EditTextFont) bindings[7]
            , (com.nex3z.flowlayout.FlowLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[9]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[10]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[2]
            , (com.torletor.media.nvdos.status.views.TextViewFont) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
