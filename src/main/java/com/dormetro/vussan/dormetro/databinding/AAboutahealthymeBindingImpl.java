/*
 * Concrete binding for a_aboutahealthyme that picks the root LinearLayout, the included header and
 * the RecyclerView out of the inflated views. Static tables tell mapBindings which slot each view
 * fills, and the constructor stores those views and schedules a first binding pass. Pending work
 * is tracked in mDirtyFlags under this object's lock: invalidation or a header change sets a bit,
 * executeBindings clears the flags and runs the header's bindings, and hasPendingBindings reports
 * set bits or pending header work. setVariable stores nothing and returns true for any id.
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

public class AAboutahealthymeBindingImpl extends AAboutahealthymeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the header and 2 the RecyclerView; setIncludes says the
        // view in slot 0 contains generic_implementation_header, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"generic_implementation_header"},
            new int[] {1},
            new int[] {R.layout.generic_implementation_header});
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's id to slot 2 so mapBindings can find it by id.
        sViewsWithIds.put(R.id.a_aboutahealthyme_rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AAboutahealthymeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 3-entry array filled as the tables
        // say, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AAboutahealthymeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the header, which onFieldChange sees
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (GenericImplementationHeaderBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with flag 1 alone; invalidating the header as well
                // makes both layers rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        aAboutahealthymeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside the lock; pending work there counts as pending here.
        if (aAboutahealthymeInclude.hasPendingBindings()) {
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
        // The header gets the same lifecycle owner, so both follow one lifecycle.
        aAboutahealthymeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 0 is the only local field, so any other id falls through to false.
                return onChangeAAboutahealthymeInclude((GenericImplementationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAAboutahealthymeInclude(GenericImplementationHeaderBinding AAboutahealthymeInclude, int fieldId) {
        switch (fieldId) {
            // BR._all reports a change to everything in the header; setting flag 0 marks this
            // binding dirty, and returning true asks for a rebind. Other field ids are ignored.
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
        // The flags are copied and reset under the lock, but no bound expression reads them, so
        // the only work is running the header's bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(aAboutahealthymeInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aAboutahealthymeInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
