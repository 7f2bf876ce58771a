/*
 * Wires the activity_navigation_ layout, whose content comes from an included content_navigation_
 * layout with its own binding. Construction maps three slots (drawer root, nested binding,
 * NavigationView) and then invalidates. The nested binding is the one observed field, id 0: its
 * changes set bit 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2 and cascades to the child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach the child as
 * well, so both bindings stay in step.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.dormetro.vussan.dormetro.BR;
import com.dormetro.vussan.dormetro.R;
import com.google.android.material.navigation.NavigationView;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Within the view at slot 0, the include tagged content_navigation_ becomes slot 1, bound
        // with R.layout.content_navigation_.
        sIncludes.setIncludes(0, 
            new String[] {"content_navigation_"},
            new int[] {1},
            new int[] {R.layout.content_navigation_});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_navigation_nav_view, 2);
    }
    // views

    public ActivityNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is one observed local field: the included binding, handled as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (ContentNavigationBinding) bindings[1]
            , (NavigationView) bindings[2]
            );
        // The drawer is the root at slot 0, so its tag is cleared before setRootTag records this
        // binding on the root.
        this.activityNavigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascading keeps the child dirty too, so the next pass has work on both levels.
        activityNavigationInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (activityNavigationInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so anything it observes follows this binding's
        // lifecycle.
        activityNavigationInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityNavigationInclude((ContentNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityNavigationInclude(ContentNavigationBinding ActivityNavigationInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // For example, flags at 0 become 0x1 when the child reports BR._all;
                        // returning true marks the change as relevant.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(activityNavigationInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityNavigationInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
