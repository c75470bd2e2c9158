/*
 * Builds the scrolling profile binding the same way as the plain profile one. The difference is
 * the AppBarLayout in slot 1, which pushes every other id one slot higher and grows the array to
 * twelve entries. The private constructor casts those slots to the superclass's parameter types
 * and keeps slot 0 as the CoordinatorLayout root. It ends by tagging the root and calling
 * invalidateAll; executeBindings later just clears the flags, since nothing is bound from data.
 */
package com.torletor.media.nvdos.status.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_profile_scroll, with a CoordinatorLayout root in slot 0 and its children
 * found by id.
 */
public class ActivityProfileScrollBindingImpl extends ActivityProfileScrollBinding  {

    /**
     * No included layouts; every view comes from the id map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the layout's order: appbar 1, tool_bar 2, img_profile 3,
        // txt_account_name 4, txt_account_identifier 5, btn_follow 6, linear_followers 7,
        // txt_followers_count 8, linear_following 9, txt_following_count 10,
        // frame_profile_content 11.
        sViewsWithIds.put(R.id.appbar, 1);
        // tool_bar is slot 2 here, not 1 as in the plain profile binding, because appbar holds 1.
        sViewsWithIds.put(R.id.tool_bar, 2);
        // The image is slot 3, passed fourth to the superclass after appbar, btnFollow and
        // frameProfileContent.
        sViewsWithIds.put(R.id.img_profile, 3);
        sViewsWithIds.put(R.id.txt_account_name, 4);
        sViewsWithIds.put(R.id.txt_account_identifier, 5);
        sViewsWithIds.put(R.id.btn_follow, 6);
        // linear_followers (7) and linear_following (9) share the LinearLayout type, so only these
        // numbers keep them apart.
        sViewsWithIds.put(R.id.linear_followers, 7);
        sViewsWithIds.put(R.id.txt_followers_count, 8);
        sViewsWithIds.put(R.id.linear_following, 9);
        sViewsWithIds.put(R.id.txt_following_count, 10);
        // Slot 11 is the highest and must stay below the array size of 12.
        sViewsWithIds.put(R.id.frame_profile_content, 11);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    /**
     * Entry point for a root already inflated from this layout.
     */
    public ActivityProfileScrollBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus one slot per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Example: appbar is slot 1 and the first view parameter, so bindings[1] is cast to
     * AppBarLayout and passed first.
     */
    private ActivityProfileScrollBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, which is alphabetical.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (ButtonFont) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (TextViewFont) bindings[5]
            , (TextViewFont) bindings[4]
            , (TextViewFont) bindings[8]
            , (TextViewFont) bindings[10]
            );
        // The root is a CoordinatorLayout here, unlike the LinearLayout root of the plain profile
        // layout.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag now that it sits in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Leaves one pass pending from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means the first pass has not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset share invalidateAll's lock, so no invalidate slips between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
