/*
 * Typed access to the a_aboutahealthyme layout, exposing its included header binding and its
 * RecyclerView as final fields. The inflate overloads create the view tree, and the bind overloads
 * attach to a view that is already inflated; the overloads without a component pass the default
 * component to those that take one. Both routes go through ViewDataBinding, which returns the
 * concrete subclass for this layout.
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

public abstract class AAboutahealthymeBinding extends ViewDataBinding {
    /**
     * Binding of the included header layout; the constructor registers it as a contained binding.
     */
    @NonNull
    public final GenericImplementationHeaderBinding aAboutahealthymeInclude;

    @NonNull
    public final RecyclerView aAboutahealthymeRv;

    /**
     * _localFieldCount tells the base class how many observed fields to track; the implementation
     * passes 1, for the included header.
     */
    protected AAboutahealthymeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      GenericImplementationHeaderBinding aAboutahealthymeInclude, RecyclerView aAboutahealthymeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aAboutahealthymeInclude = aAboutahealthymeInclude;
        // Makes this binding the header's container, so a rebind the header requests is passed up
        // and run through this binding.
        setContainedBinding(this.aAboutahealthymeInclude);
        this.aAboutahealthymeRv = aAboutahealthymeRv;
    }

    @NonNull
    public static AAboutahealthymeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AAboutahealthymeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here, so every inflate overload produces this layout's view
        // tree.
        return ViewDataBinding.<AAboutahealthymeBinding>inflateInternal(inflater, R.layout.a_aboutahealthyme, root, attachToRoot, component);
    }

    @NonNull
    public static AAboutahealthymeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AAboutahealthymeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // A null root with attach false returns the views detached, with no parent layout
        // parameters applied.
        return ViewDataBinding.<AAboutahealthymeBinding>inflateInternal(inflater, R.layout.a_aboutahealthyme, null, false, component);
    }

    public static AAboutahealthymeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AAboutahealthymeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from a_aboutahealthyme, since the layout id
        // passed tells the helper which binding class to build.
        return (AAboutahealthymeBinding)bind(component, view, R.layout.a_aboutahealthyme);
    }
}
