/*
 * Lets callers inflate the fragment_implementation_outside layout, or attach to a view already
 * inflated from it, through ViewDataBinding. The layout exposes no view fields here, so the
 * binding mainly gives access to its root. Variants without a component argument use
 * DataBindingUtil's default component and forward it to the form that takes one, which supplies
 * the layout id.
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
 * Binding for layout fragment_implementation_outside: no bound views.
 */
public abstract class FragmentImplementationOutsideBinding extends ViewDataBinding {
    protected FragmentImplementationOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Stores nothing of its own; the root view and observed-field count go straight to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same as the four-argument form called with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. With false, root only provides layout
        // parameters, as in LayoutInflater.
        return ViewDataBinding.<FragmentImplementationOutsideBinding>inflateInternal(inflater, R.layout.fragment_implementation_outside, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentImplementationOutsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view that the caller must add to a parent.
        return ViewDataBinding.<FragmentImplementationOutsideBinding>inflateInternal(inflater, R.layout.fragment_implementation_outside, null, false, component);
    }

    /**
     * Binds an existing view, which must come from fragment_implementation_outside.
     */
    public static FragmentImplementationOutsideBinding bind(@NonNull View view) {
        // Forwards with the default component to the two-argument form below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImplementationOutsideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_implementation_outside layout; the cast relies
        // on the library returning this type for that id.
        return (FragmentImplementationOutsideBinding)bind(component, view, R.layout.fragment_implementation_outside);
    }
}
