/*
 * Typed access to the a_implementation_outside layout, with its included header binding and its
 * RecyclerView held in final fields. The inflate overloads build the view tree, and the bind
 * overloads wrap a view that already exists. The overloads without a component fill in the default
 * component and call the ones that take it, and all of them end in ViewDataBinding, which returns
 * this layout's concrete subclass.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

public abstract class AImplementationOutsideBinding extends ViewDataBinding {
    /**
     * Binding for the included header layout, registered as a contained binding in the
     * constructor.
     */
    @NonNull
    public final GenericImplementationHeaderBinding aImplementationOutsideInclude;

    @NonNull
    public final RecyclerView aImplementationOutsideRv;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the implementation passes
     * 1, for the included header.
     */
    protected AImplementationOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            GenericImplementationHeaderBinding aImplementationOutsideInclude, RecyclerView aImplementationOutsideRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aImplementationOutsideInclude = aImplementationOutsideInclude;
        // Sets this binding as the header's container, so rebinds the header asks for are passed
        // up and run from here.
        setContainedBinding(this.aImplementationOutsideInclude);
        this.aImplementationOutsideRv = aImplementationOutsideRv;
    }

    @NonNull
    public static AImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new views are added to root; when false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixing the layout id here ties every inflate overload to a_implementation_outside.
        return ViewDataBinding.<AImplementationOutsideBinding>inflateInternal(inflater, R.layout.a_implementation_outside, root, attachToRoot, component);
    }

    @NonNull
    public static AImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // No root and no attaching: the views come back without a parent and without parent layout
        // parameters.
        return ViewDataBinding.<AImplementationOutsideBinding>inflateInternal(inflater, R.layout.a_implementation_outside, null, false, component);
    }

    public static AImplementationOutsideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AImplementationOutsideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from a_implementation_outside, because
        // that layout id selects which binding class is created.
        return (AImplementationOutsideBinding)bind(component, view, R.layout.a_implementation_outside);
    }
}
