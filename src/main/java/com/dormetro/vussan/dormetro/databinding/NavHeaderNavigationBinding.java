/*
 * Provides typed access to two text views of a drawer header layout, together with static ways to
 * obtain it. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.nav_header_navigation_, and the bind overloads reach ViewDataBinding's static bind with
 * that id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * NavHeaderNavigationBindingImpl maps the views and hands them to the protected constructor.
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

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout nav_header_navigation_: name and email of the drawer header.
 */
public abstract class NavHeaderNavigationBinding extends ViewDataBinding {
    @NonNull
    public final TextView navHeaderNavigationNameTv;

    @NonNull
    public final TextView navHeaderNavigationEmailTv;

    /**
     * The name view comes first; NavHeaderNavigationBindingImpl passes slot 1 then slot 2
     * accordingly.
     */
    protected NavHeaderNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView navHeaderNavigationNameTv, TextView navHeaderNavigationEmailTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHeaderNavigationNameTv = navHeaderNavigationNameTv;
        this.navHeaderNavigationEmailTv = navHeaderNavigationEmailTv;
    }

    @NonNull
    public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout params and the
        // view stays detached.
        return ViewDataBinding.<NavHeaderNavigationBinding>inflateInternal(inflater, R.layout.nav_header_navigation_, root, attachToRoot, component);
    }

    @NonNull
    public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<NavHeaderNavigationBinding>inflateInternal(inflater, R.layout.nav_header_navigation_, null, false, component);
    }

    public static NavHeaderNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding's bind returns for this layout id; a binding of another
        // class would throw ClassCastException.
        return (NavHeaderNavigationBinding)bind(component, view, R.layout.nav_header_navigation_);
    }
}
