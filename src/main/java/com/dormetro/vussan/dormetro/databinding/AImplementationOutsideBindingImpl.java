/*
 * Concrete binding for a_implementation_outside that takes the root LinearLayout, the included
 * header and the RecyclerView from the inflated views. The static tables tell mapBindings where
 * each view goes, and the constructor keeps those views and queues a first binding pass. Pending
 * work lives in mDirtyFlags, guarded by this object's lock: invalidation or a header change sets a
 * bit, executeBindings resets the flags and runs the header's bindings, and hasPendingBindings
 * checks both. setVariable keeps nothing and returns true whatever the id.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.BR;
import com.dormetro.vussan.dormetro.R;

public class AImplementationOutsideBindingImpl extends AImplementationOutsideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 header include, 2 RecyclerView; setIncludes records that the view
        // in slot 0 contains generic_implementation_header, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"generic_implementation_header"},
            new int[] {1},
            new int[] {R.layout.generic_implementation_header});
        sViewsWithIds = new SparseIntArray();
        // Registers the RecyclerView's id for slot 2, the only view found by id rather than by
        // include.
        sViewsWithIds.put(R.id.a_implementation_outside_rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AImplementationOutsideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree into a 3-entry array following these tables; the
        // private constructor then casts each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AImplementationOutsideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header alone, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (GenericImplementationHeaderBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag the inflated root carried; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with flag 1 only, and invalidating the header as well
                // makes both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        aImplementationOutsideInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; any pending header work makes this binding pending
        // too.
        if (aImplementationOutsideInclude.hasPendingBindings()) {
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
        // Passes the same lifecycle owner to the header so both follow one lifecycle.
        aImplementationOutsideInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false.
                return onChangeAImplementationOutsideInclude((GenericImplementationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAImplementationOutsideInclude(GenericImplementationHeaderBinding AImplementationOutsideInclude, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole header changed; setting flag 0 marks this binding dirty, and
            // returning true requests a rebind. Other field ids are ignored.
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
        // The flags are copied and cleared under the lock, but nothing here reads the copy, so the
        // pass only runs the header's bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(aImplementationOutsideInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aImplementationOutsideInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
