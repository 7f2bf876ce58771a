/*
 * Exposes the views of the f_target_population layout as typed fields, and offers static ways to
 * inflate that layout or bind a view already inflated from it. Variants without a component
 * argument pick up DataBindingUtil's default component and forward it to the form that takes one.
 * That form passes the layout id to ViewDataBinding. The constructor stores the header, list and
 * text, and registers the header as contained in this binding.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout f_target_population: an included header, a text and a bullet list.
 */
public abstract class FTargetPopulationBinding extends ViewDataBinding {
    /**
     * Binding of the included header, handed in already built from the mapped views.
     */
    @NonNull
    public final GenericImplementationHeaderBinding fTargetPopulationInclude;

    /**
     * List view of the layout; its adapter is not set in the shown code, so the caller must attach
     * one.
     */
    @NonNull
    public final RecyclerView fTargetPopulationRv;

    @NonNull
    public final TextView fTargetPopulationTv;

    protected FTargetPopulationBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericImplementationHeaderBinding fTargetPopulationInclude, RecyclerView fTargetPopulationRv, TextView fTargetPopulationTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fTargetPopulationInclude = fTargetPopulationInclude;
        // Runs after the header is stored because it links that header to this binding; header
        // changes then also rebind this one.
        setContainedBinding(this.fTargetPopulationInclude);
        this.fTargetPopulationRv = fTargetPopulationRv;
        this.fTargetPopulationTv = fTargetPopulationTv;
    }

    @NonNull
    public static FTargetPopulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same as calling the four-argument form with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTargetPopulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. With false, root only supplies layout
        // parameters, per LayoutInflater.
        return ViewDataBinding.<FTargetPopulationBinding>inflateInternal(inflater, R.layout.f_target_population, root, attachToRoot, component);
    }

    @NonNull
    public static FTargetPopulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FTargetPopulationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the view detached and without parent layout parameters.
        return ViewDataBinding.<FTargetPopulationBinding>inflateInternal(inflater, R.layout.f_target_population, null, false, component);
    }

    /**
     * Binds an existing view, which must come from f_target_population.
     */
    public static FTargetPopulationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FTargetPopulationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an f_target_population layout; the cast expects the library
        // to return this binding type for that id.
        return (FTargetPopulationBinding)bind(component, view, R.layout.f_target_population);
    }
}
