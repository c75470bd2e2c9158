/*
 * Concrete binding for the activity_cat_lang_selection layout. mapBindings finds the six id'd
 * views plus the root, the constructor forwards them to the parent's fields, and the binding
 * starts dirty so the first rebind pass runs. No variables or observable fields exist, so the only
 * state is one dirty flag. invalidateAll raises it, executeBindings clears it and
 * hasPendingBindings reads it, each under this object's lock.
 */
package com.torletor.media.nvdos.status.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.utils.NonSwipeableViewPager;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import me.relex.circleindicator.CircleIndicator;

public class ActivityCatLangSelectionBindingImpl extends ActivityCatLangSelectionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view used here is found by id in slots 1 to 6, with slot 0 reserved for the root
        // layout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.rl_buttons, 3);
        sViewsWithIds.put(R.id.btn_build_now, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.indicator, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityCatLangSelectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 7 covers slot 0 through slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCatLangSelectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btnBuildNow is slot 4 yet
        // goes first, and tvTitle from slot 1 goes fifth.
        super(bindingComponent, root, 0
            , (ButtonFont) bindings[4]
            , (ButtonFont) bindings[5]
            , (CircleIndicator) bindings[6]
            , (RelativeLayout) bindings[3]
            , (TextViewFont) bindings[1]
            , (NonSwipeableViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root to this binding so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and hasPendingBindings tests for any nonzero value.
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
            // Reports every variable id as set while storing nothing, as the class has no variable
            // fields.
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observable to react to, since the parent was told there are 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag under the same lock means an invalidateAll racing with
            // this call leaves the flag raised again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
