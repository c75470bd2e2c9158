/*
 * Creates the concrete binding by walking the inflated view tree once with mapBindings, which
 * places each view into an array slot chosen by its id, and then passing those slots to the parent
 * constructor in the order it expects. Slot 0 holds the root FrameLayout, and slots 1 to 10 come
 * from the id table in the static block. The layout declares no variables or observed fields, so
 * the binding methods do no view work. The only mutable state is mDirtyFlags: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it, each under this object's lock.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torletor.media.nvdos.status.R;

public class FragmentForYouVideosBindingImpl extends FragmentForYouVideosBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads. For example,
        // R.id.btnRetry goes to slot 10, which is cast to ButtonFont and passed as btnRetry.
        // Changing one side without the other would hand a field the wrong view or throw
        // ClassCastException.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_videos, 2);
        sViewsWithIds.put(R.id.tv_no_more, 3);
        sViewsWithIds.put(R.id.ll_no_data_found1, 4);
        sViewsWithIds.put(R.id.tv_no_result_found1, 5);
        sViewsWithIds.put(R.id.btn_retry1, 6);
        sViewsWithIds.put(R.id.ll_no_data_found, 7);
        sViewsWithIds.put(R.id.tv_no_result_found, 8);
        sViewsWithIds.put(R.id.linearNetworkCheck, 9);
        sViewsWithIds.put(R.id.btnRetry, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentForYouVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: slot 0 for the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForYouVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; btnRetry1 comes from slot
        // 6 and linearNetworkCheck from slot 9.
        super(bindingComponent, root, 0
            , (com.torletor.media.nvdos.status.views.ButtonFont) bindings[10]
            , (com.torletor.media.nvdos.status.views.ButtonFont) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (com.torletor.media.nvdos.status.views.TextViewFont) bindings[3]
            , (com.torletor.media.nvdos.status.views.TextViewFont) bindings[8]
            , (com.torletor.media.nvdos.status.views.TextViewFont) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root so it no longer marks the view as unbound; setRootTag
        // then stores this binding on the root so a later DataBindingUtil lookup returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use, so assigning it marks everything dirty.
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
        // Reads and clears the flags in one synchronized step, so an invalidateAll that arrives
        // during this call sets them again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
