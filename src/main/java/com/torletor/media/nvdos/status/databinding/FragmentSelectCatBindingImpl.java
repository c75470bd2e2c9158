/*
 * Builds the category screen's binding by mapping the inflated tree into a four-slot array with
 * mapBindings: slot 0 holds the root FrameLayout and slots 1 to 3 come from the id table in the
 * static block. The slots are cast and passed to FragmentSelectCatBinding's constructor. With no
 * variables or observed fields, the binding methods only manage mDirtyFlags, which invalidateAll
 * sets, executeBindings clears, and hasPendingBindings reads, each under this object's lock.
 */
package com.torletor.media.nvdos.status.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torletor.media.nvdos.status.R;

public class FragmentSelectCatBindingImpl extends FragmentSelectCatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices the private constructor reads; rv_category in slot 1
        // becomes rvCategory.
        sViewsWithIds.put(R.id.rv_category, 1);
        sViewsWithIds.put(R.id.linearNetworkCheck, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentSelectCatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parent parameter order, so btnRetry comes from slot 3 first.
        super(bindingComponent, root, 0
            , (com.torletor.media.nvdos.status.views.ButtonFont) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, stands for all bindings being dirty.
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
            // Read and reset together under the lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
