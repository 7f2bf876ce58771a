/*
 * Binds the activity_about_ahealthy_me layout, whose root FrameLayout holds one included
 * a_aboutahealthyme layout and the pager. It keeps two dirty bits: 0x1 for a change reported by
 * the included binding and 0x2 for a full invalidate. invalidateAll, setLifecycleOwner and
 * executeBindings each pass the same call on to the included binding, so parent and child stay in
 * step.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormetro.vussan.dormetro.BR;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

public class ActivityAboutDormeTroBindingImpl extends ActivityAboutDormeTroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the include at 1 and the pager at 2.
        // setIncludes(0, ...) says the view in slot 0 contains the include tagged
        // a_aboutahealthyme, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"a_aboutahealthyme"},
            new int[] {1},
            new int[] {R.layout.a_aboutahealthyme});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_about_ahealthy_me_nsvp, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityAboutDormeTroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAboutDormeTroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is the only observed field, handled as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AAboutahealthymeBinding) bindings[1]
            , (NonSwappableViewPager) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind the included views, not just
        // this binding's own state.
        activityAboutAhealthyMeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (activityAboutAhealthyMeInclude.hasPendingBindings()) {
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
        // The include gets the same owner, so it observes with the same lifecycle as this binding.
        activityAboutAhealthyMeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAboutAhealthyMeInclude((AAboutahealthymeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAboutAhealthyMeInclude(AAboutahealthymeBinding ActivityAboutAhealthyMeInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A change reported by the include as BR._all sets bit 0x1. Returning true
                        // tells ViewDataBinding to request a rebind.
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
        // The included binding runs inside this pass, after this binding's flags are cleared, so
        // both update together.
        executeBindingsOn(activityAboutAhealthyMeInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityAboutAhealthyMeInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
