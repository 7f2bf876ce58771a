/*
 * Gives typed access to the single ViewPager in activity_implementation_inside and provides the
 * static ways to obtain the binding. Each inflate overload ends in inflateInternal with that
 * layout id. Each bind overload casts the result of ViewDataBinding.bind for the same id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout activity_implementation_inside: the pager holding one implementation page.
 */
public abstract class ActivityImplementationInsideBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager activityImplementationInsideVp;

    /**
     * Receives the pager already found by the concrete binding; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected ActivityImplementationInsideBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager activityImplementationInsideVp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityImplementationInsideVp = activityImplementationInsideVp;
    }

    @NonNull
    public static ActivityImplementationInsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImplementationInsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; when it is not, root
        // still supplies layout parameters.
        return ViewDataBinding.<ActivityImplementationInsideBinding>inflateInternal(inflater, R.layout.activity_implementation_inside, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImplementationInsideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImplementationInsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without a container's layout
        // parameters.
        return ViewDataBinding.<ActivityImplementationInsideBinding>inflateInternal(inflater, R.layout.activity_implementation_inside, null, false, component);
    }

    /**
     * Binds an existing view, which must come from activity_implementation_inside.
     */
    public static ActivityImplementationInsideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImplementationInsideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_implementation_inside; the
        // component argument replaces the default one.
        return (ActivityImplementationInsideBinding)bind(component, view, R.layout.activity_implementation_inside);
    }
}
