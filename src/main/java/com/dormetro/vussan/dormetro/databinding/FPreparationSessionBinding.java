/*
 * Exposes the views of the f_preparation_session layout as typed fields, and lets callers create
 * the binding by inflating that layout or by attaching to a view already inflated from it. Each
 * inflate or bind variant without a component argument fetches the default component from
 * DataBindingUtil and forwards it to the variant that takes one. That variant passes the layout id
 * to ViewDataBinding. The constructor registers the included header as contained in this binding,
 * so the header's rebind requests pass through this one.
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
 * Binding for layout f_preparation_session: an included header, a text and a bullet list.
 */
public abstract class FPreparationSessionBinding extends ViewDataBinding {
    /**
     * Binding of the included header layout, handed in already built by the subclass from the
     * mapped views.
     */
    @NonNull
    public final GenericImplementationHeaderBinding fPreparationSessionInclude;

    /**
     * List view of the layout; the shown code neither sets its adapter nor reads it, so callers
     * must supply one.
     */
    @NonNull
    public final RecyclerView fPreparationSessionRv;

    @NonNull
    public final TextView fPreparationSessionTv;

    protected FPreparationSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericImplementationHeaderBinding fPreparationSessionInclude, RecyclerView fPreparationSessionRv, TextView fPreparationSessionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fPreparationSessionInclude = fPreparationSessionInclude;
        // Runs after the field is assigned, because it links the header binding to this one.
        // Without it, a change inside the header would rebind the header alone and not this
        // binding.
        setContainedBinding(this.fPreparationSessionInclude);
        this.fPreparationSessionRv = fPreparationSessionRv;
        this.fPreparationSessionTv = fPreparationSessionTv;
    }

    @NonNull
    public static FPreparationSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; the result is the same as the
        // four-argument form with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FPreparationSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, following the LayoutInflater rules.
        return ViewDataBinding.<FPreparationSessionBinding>inflateInternal(inflater, R.layout.f_preparation_session, root, attachToRoot, component);
    }

    @NonNull
    public static FPreparationSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FPreparationSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view gets no parent layout parameters and the
        // caller must attach it.
        return ViewDataBinding.<FPreparationSessionBinding>inflateInternal(inflater, R.layout.f_preparation_session, null, false, component);
    }

    /**
     * Binds an existing view, which must come from f_preparation_session.
     */
    public static FPreparationSessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FPreparationSessionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an f_preparation_session layout; the cast assumes the
        // binding the library returns for that layout id is this type.
        return (FPreparationSessionBinding)bind(component, view, R.layout.f_preparation_session);
    }
}
