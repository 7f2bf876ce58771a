/*
 * Exposes the RecyclerView of the f_offline_tab_session_feedback layout, which is the list for one
 * offline tab. Factories inflate that layout or wrap an already inflated view through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The overloads
 * without a component fall back to DataBindingUtil's default component. Filling the list with an
 * adapter and layout manager is left to the caller.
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

/**
 * Binding for layout f_offline_tab_session_feedback: the list of one offline tab.
 */
public abstract class FOfflineTabSessionFeedbackBinding extends ViewDataBinding {
    /**
     * The list view; in this layout it is also the root view, as the Impl subclass takes it from
     * slot 0.
     */
    @NonNull
    public final RecyclerView fOfflineTabSessionFeedbackRv;

    /**
     * Stores the recycler the subclass cast from slot 0.
     */
    protected FOfflineTabSessionFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView fOfflineTabSessionFeedbackRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fOfflineTabSessionFeedbackRv = fOfflineTabSessionFeedbackRv;
    }

    /**
     * Default-component inflate; attachToRoot decides whether the tree is added to root or root
     * only supplies layout parameters.
     */
    @NonNull
    public static FOfflineTabSessionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component inflate that the three-argument overload reaches; component may be null.
     */
    @Deprecated
    @NonNull
    public static FOfflineTabSessionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FOfflineTabSessionFeedbackBinding>inflateInternal(inflater, R.layout.f_offline_tab_session_feedback, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: forwards a null root and attachToRoot false.
     */
    @NonNull
    public static FOfflineTabSessionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FOfflineTabSessionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<FOfflineTabSessionFeedbackBinding>inflateInternal(inflater, R.layout.f_offline_tab_session_feedback, null, false, component);
    }

    /**
     * Wraps an already inflated view with the default component.
     */
    public static FOfflineTabSessionFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FOfflineTabSessionFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id to this type.
        return (FOfflineTabSessionFeedbackBinding)bind(component, view, R.layout.f_offline_tab_session_feedback);
    }
}
