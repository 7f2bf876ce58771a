/*
 * Supplies only the factory methods for program_session_edit_fragment, because this binding
 * exposes no views as fields and getRoot is the way into the tree. Forms without a component fill
 * in DataBindingUtil's default and forward to deprecated twins. Those twins call inflateInternal
 * or bind with the layout id and cast the result.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout program_session_edit_fragment: the add and edit session sheet, which its fragments inflate and read by id.
 */
public abstract class ProgramSessionEditFragmentBinding extends ViewDataBinding {
    /**
     * Takes no views, only the root and the field count, which the subclass sets to 0.
     */
    protected ProgramSessionEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the sheet to root only when attachToRoot is true and root is non-null.
        return ViewDataBinding.<ProgramSessionEditFragmentBinding>inflateInternal(inflater, R.layout.program_session_edit_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // With no parent, the sheet comes back detached and without parent layout params.
        return ViewDataBinding.<ProgramSessionEditFragmentBinding>inflateInternal(inflater, R.layout.program_session_edit_fragment, null, false, component);
    }

    public static ProgramSessionEditFragmentBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgramSessionEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from program_session_edit_fragment.
        return (ProgramSessionEditFragmentBinding)bind(component, view, R.layout.program_session_edit_fragment);
    }
}
