/*
 * Implements the topic_bullets_view binding. A static table maps layout ids and the include to
 * slots in a six-entry array, which mapBindings fills from the inflated hierarchy. The constructor
 * then hands those slots to the parent as typed views. The layout has no variables, so a binding
 * pass only forwards to the included list binding. A 64-bit dirty mask records pending work, and
 * every change to it is made under the instance lock.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormetro.vussan.dormetro.BR;
import com.dormetro.vussan.dormetro.R;

public class TopicBulletsViewBindingImpl extends TopicBulletsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root scroll view, 1 the linear layout holding the include, 2 to 4 the
        // label, content and header text views, and 5 the included list binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"generic_bullet_listview"},
            new int[] {5},
            new int[] {R.layout.generic_bullet_listview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_bullets_view_label_tv, 2);
        sViewsWithIds.put(R.id.topic_bullets_view_content_tv, 3);
        sViewsWithIds.put(R.id.topic_bullets_view_header_tv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public TopicBulletsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopicBulletsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (GenericBulletListviewBinding) bindings[5]
            , (TextView) bindings[2]
            , (NestedScrollView) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topicsBulletsViewNestedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, replacing the all-ones start value; flag 0 is only set by
                // changes in the include.
                mDirtyFlags = 0x2L;
        }
        topicBulletsViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topicBulletsViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and value are ignored and true is
        // returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topicBulletsViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicBulletsViewInclude((GenericBulletListviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicBulletsViewInclude(GenericBulletListviewBinding TopicBulletsViewInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // BR._all means any property of the include changed; flag 0 records it,
                        // and true reports that something changed.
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
            // Reading and clearing under the lock means a change that arrives during the pass sets
            // a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included list binds its own views; this layout has no expressions of its own.
        executeBindingsOn(topicBulletsViewInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicBulletsViewInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
