/*
 * Finds the activity_comments views once and passes them, cast to their widget types, to the
 * abstract binding's final fields. The layout has no variables or expressions, so the rebind cycle
 * runs with nothing to write: invalidateAll sets a flag, requestRebind schedules executeBindings,
 * and executeBindings only clears the flag.
 */
package com.torletor.media.nvdos.status.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.EditTextFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

/**
 * Binding for activity_comments, with the LinearLayout root (id root_view) in slot 0 and seven
 * children found by id.
 */
public class ActivityCommentsBindingImpl extends ActivityCommentsBinding  {

    /**
     * No include tags are mapped, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root is not listed here; it is read
     * from slot 0 in the constructor below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the layout order: emptyView 1, tv_total 2, iv_close 3, txtNotFound 4,
        // rv_comments 5, chat_bottom_message_edittext 6, iv_send 7.
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.tv_total, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.txtNotFound, 4);
        sViewsWithIds.put(R.id.rv_comments, 5);
        sViewsWithIds.put(R.id.chat_bottom_message_edittext, 6);
        sViewsWithIds.put(R.id.iv_send, 7);
    }
    // views

    public ActivityCommentsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the only way in is the public constructor, which builds the bindings array
     * first.
     */
    private ActivityCommentsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order: 6, 1, 3, 7, 0, 5, 2, 4.
        super(bindingComponent, root, 0
            , (EditTextFont) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (TextViewFont) bindings[2]
            , (TextViewFont) bindings[4]
            );
        // mapBindings has already read the root's tag, so it is cleared here.
        this.rootView.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it
        // instead of mapping again.
        setRootTag(root);
        // Sets the dirty flag so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    /**
     * 0x1 is the single flag this binding has. requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while the flag is nonzero, from invalidateAll until executeBindings
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, so a rebind requested during execution sets them again
     * rather than being lost. No view is written.
     */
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
