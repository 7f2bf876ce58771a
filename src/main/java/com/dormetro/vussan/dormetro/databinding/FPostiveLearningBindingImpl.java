/*
 * Concrete binding for the positive-learning screen. It maps a four-slot tree: the root
 * LinearLayout in slot 0, the included header binding in slot 1, the text in slot 2 and the list
 * in slot 3. Unlike the other bindings here, it observes one local field, the include.
 * Invalidation, pending-state checks, lifecycle owner and each rebind pass are forwarded to that
 * child. Bit 0x1 records a change reported by the include and bit 0x2 a full invalidation;
 * executeBindings clears both and then runs the include's pending bindings.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.BR;
import com.dormetro.vussan.dormetro.R;

public class FPostiveLearningBindingImpl extends FPostiveLearningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include table sized for all four slots of this tree.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root in slot 0 contains an include tagged
        // generic_implementation_header, whose binding goes in slot 1 and is inflated from
        // R.layout.generic_implementation_header.
        sIncludes.setIncludes(0, 
            new String[] {"generic_implementation_header"},
            new int[] {1},
            new int[] {R.layout.generic_implementation_header});
        sViewsWithIds = new SparseIntArray();
        // Text at slot 2 and list at slot 3; the constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.f_positive_learning_tv, 2);
        sViewsWithIds.put(R.id.f_positive_learning_rv, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FPostiveLearningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, include, text and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FPostiveLearningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (GenericImplementationHeaderBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and also invalidates the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any pending 0x1 from the include is replaced by 0x2; for
                // example, a value of 0x3 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // Forces the header to rebind too, so a full refresh of this screen covers the included
        // views.
        fPositiveLearningInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (fPositiveLearningInclude.hasPendingBindings()) {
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
        // Passes the owner on so the included header observes with the same lifecycle as this
        // binding.
        fPositiveLearningInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the include registered by setContainedBinding in the parent
            // constructor.
            case 0 :
                return onChangeFPositiveLearningInclude((GenericImplementationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFPositiveLearningInclude(GenericImplementationHeaderBinding FPositiveLearningInclude, int fieldId) {
        // Only BR._all is handled: it ORs in 0x1 and returns true, so a change that leaves flags
        // at 0x2 turns them into 0x3. Any other field id returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        // Takes and zeroes both bits under the lock that invalidateAll and the include handler
        // also use.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included header gets its pass even though this
        // binding updates none of its own views.
        executeBindingsOn(fPositiveLearningInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fPositiveLearningInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
