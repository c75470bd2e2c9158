/*
 * Concrete binding for the change-password layout. It collects five id'd views and the
 * LinearLayout root through mapBindings, hands the five to the parent's fields, and marks itself
 * dirty. With no variables or observable fields, the sole state is a dirty flag. invalidateAll
 * raises it together with a rebind request, executeBindings clears it, and hasPendingBindings
 * checks it, each under the lock on this instance.
 */
package com.torletor.media.nvdos.status.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.EditTextFont;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here decide which array entry each view lands in; mapBindings puts the root
        // in slot 0.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.edt_current_password, 2);
        sViewsWithIds.put(R.id.edt_new_password, 3);
        sViewsWithIds.put(R.id.edt_confirm_password, 4);
        sViewsWithIds.put(R.id.btn_update, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityChangePasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 6 covers the root slot and slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is not slot order: edtConfirmPassword comes from slot 4,
        // edtCurrentPassword from slot 2 and edtNewPassword from slot 3. The three share a type,
        // so a mismatch would not make the casts fail.
        super(bindingComponent, root, 0
            , (ButtonFont) bindings[5]
            , (EditTextFont) bindings[4]
            , (EditTextFont) bindings[2]
            , (EditTextFont) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root to this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value counts as pending.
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
            // Every variable id is reported as set, though nothing is stored, since the class has
            // no variable fields.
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
            // Nothing is applied after the flag is taken, because the class holds no variables.
            // The effect is only that hasPendingBindings turns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
