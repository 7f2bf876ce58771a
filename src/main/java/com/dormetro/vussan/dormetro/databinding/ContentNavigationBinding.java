/*
 * Exposes the toolbar of the content_navigation_ layout as a public field. It provides factories
 * that inflate that layout or wrap an already inflated view. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout content_navigation_: toolbar of the main screen.
 */
public abstract class ContentNavigationBinding extends ViewDataBinding {
    /**
     * AndroidX toolbar view, not the platform Toolbar; assigned once by the constructor.
     */
    @NonNull
    public final Toolbar contentNavigationToolbar;

    /**
     * Stores the toolbar that the Impl subclass cast from mapped slot 1.
     */
    protected ContentNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Toolbar contentNavigationToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentNavigationToolbar = contentNavigationToolbar;
    }

    /**
     * Default-component inflate; with attachToRoot true the inflated tree is added to root, with
     * false root only shapes its layout parameters.
     */
    @NonNull
    public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component inflate that the three-argument overload reaches; component may be null.
     */
    @Deprecated
    @NonNull
    public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentNavigationBinding>inflateInternal(inflater, R.layout.content_navigation_, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: forwards with a null root and attachToRoot false.
     */
    @NonNull
    public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ContentNavigationBinding>inflateInternal(inflater, R.layout.content_navigation_, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of creating one, with the default component.
     */
    public static ContentNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id to this type.
        return (ContentNavigationBinding)bind(component, view, R.layout.content_navigation_);
    }
}
