/*
 * Declares the typed handle for the activity_navigation_ layout: the drawer, the nested binding of
 * the included content layout and the NavigationView, all fixed at construction. The static
 * factories reduce to two base-class calls: each inflate overload ends in inflateInternal with
 * R.layout.activity_navigation_, and each bind overload ends in the base bind with the same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so both paths behave the same apart from that argument.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dormetro.vussan.dormetro.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for layout activity_navigation_: the drawer, its included content and the navigation view.
 */
public abstract class ActivityNavigationBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout activityNavigationDrawer;

    @NonNull
    public final ContentNavigationBinding activityNavigationInclude;

    @NonNull
    public final NavigationView activityNavigationNavView;

    protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        DrawerLayout activityNavigationDrawer,
                                        ContentNavigationBinding activityNavigationInclude,
                                        NavigationView activityNavigationNavView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityNavigationDrawer = activityNavigationDrawer;
        this.activityNavigationInclude = activityNavigationInclude;
        // Registers this binding as the included one's container, so rebind requests from the
        // content layout go through this binding.
        setContainedBinding(this.activityNavigationInclude);
        this.activityNavigationNavView = activityNavigationNavView;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: the inflated tree is added to root only when this
        // is true and root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation_, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree is inflated standalone and the
        // caller places its root view.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation_, null, false, component);
    }

    public static ActivityNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view was inflated from.
        return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation_);
    }
}
