/*
 * Builds the profile binding. mapBindings fills an eleven-slot array from the inflated tree using
 * sViewsWithIds. The private constructor passes ten of those slots up as typed views and keeps
 * slot 0 as the LinearLayout root. After tagging the root with this binding, it calls
 * invalidateAll, so one pass is pending until executeBindings clears the flags. The layout binds
 * no data, so the flags are the only state this class changes.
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
 * Binding for activity_profile, with a LinearLayout root in slot 0 and its children found by id.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * No included layouts, so mapBindings has only the id map to go on.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the layout's order: tool_bar 1, img_profile 2, txt_account_name 3,
        // txt_account_identifier 4, btn_follow 5, linear_followers 6, txt_followers_count 7,
        // linear_following 8, txt_following_count 9, frame_profile_content 10.
        sViewsWithIds.put(R.id.tool_bar, 1);
        // The CircleImageView slot, passed third to the superclass after btnFollow and
        // frameProfileContent.
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.txt_account_name, 3);
        sViewsWithIds.put(R.id.txt_account_identifier, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        // linear_followers (6) and linear_following (8) are both LinearLayout, so only these
        // numbers keep them apart.
        sViewsWithIds.put(R.id.linear_followers, 6);
        sViewsWithIds.put(R.id.txt_followers_count, 7);
        sViewsWithIds.put(R.id.linear_following, 8);
        // The four count and name texts share the TextViewFont type, so slots 3, 4, 7 and 9 must
        // stay matched to their ids.
        sViewsWithIds.put(R.id.txt_following_count, 9);
        // The highest slot, 10, must stay below the array size given to mapBindings.
        sViewsWithIds.put(R.id.frame_profile_content, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Entry point for a root already inflated from this layout; the private constructor does the
     * rest.
     */
    public ActivityProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus one slot per id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Example: btn_follow is slot 5 in the map, so bindings[5] is cast to ButtonFont and passed as
     * the first view argument.
     */
    private ActivityProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, which is alphabetical.
        super(bindingComponent, root, 0
            , (ButtonFont) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (TextViewFont) bindings[4]
            , (TextViewFont) bindings[3]
            , (TextViewFont) bindings[7]
            , (TextViewFont) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the root sits in slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // Leaves one pass pending, which hasPendingBindings reports.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, with the count passed up being 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under the same lock as invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
