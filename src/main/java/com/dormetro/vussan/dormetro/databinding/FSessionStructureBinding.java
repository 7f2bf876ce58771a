/*
 * Exposes the views of the f_session_structure layout as typed fields, and offers static ways to
 * inflate that layout or to bind a view already inflated from it. Variants without a component
 * argument use DataBindingUtil's default component and forward it to the form that takes one. That
 * form passes the layout id to ViewDataBinding. The constructor stores the three views and
 * registers the header as contained in this binding.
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
 * Binding for layout f_session_structure: an included header, a text and a bullet list.
 */
public abstract class FSessionStructureBinding extends ViewDataBinding {
    /**
     * Binding of the included header, supplied already built from the mapped views.
     */
    @NonNull
    public final GenericImplementationHeaderBinding fSessionStructureInclude;

    /**
     * List view of the layout; no adapter is attached in the shown code, so callers provide it.
     */
    @NonNull
    public final RecyclerView fSessionStructureRv;

    @NonNull
    public final TextView fSessionStructureTv;

    protected FSessionStructureBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericImplementationHeaderBinding fSessionStructureInclude, RecyclerView fSessionStructureRv, TextView fSessionStructureTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fSessionStructureInclude = fSessionStructureInclude;
        // Placed after the assignment because it links the stored header to this binding; without
        // it, header changes would not rebind this one.
        setContainedBinding(this.fSessionStructureInclude);
        this.fSessionStructureRv = fSessionStructureRv;
        this.fSessionStructureTv = fSessionStructureTv;
    }

    @NonNull
    public static FSessionStructureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the result matches the four-argument form called with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FSessionStructureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root. With false, root only provides layout
        // parameters, as in LayoutInflater.
        return ViewDataBinding.<FSessionStructureBinding>inflateInternal(inflater, R.layout.f_session_structure, root, attachToRoot, component);
    }

    @NonNull
    public static FSessionStructureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FSessionStructureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false produce a detached view; the caller must add it to a parent.
        return ViewDataBinding.<FSessionStructureBinding>inflateInternal(inflater, R.layout.f_session_structure, null, false, component);
    }

    /**
     * Binds an existing view, which must come from f_session_structure.
     */
    public static FSessionStructureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FSessionStructureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an f_session_structure layout, or the returned binding will
        // not be of this type and the cast fails.
        return (FSessionStructureBinding)bind(component, view, R.layout.f_session_structure);
    }
}
