/*
 * Exposes a TabLayout and a ViewPager from the f_offline_tab_holder layout as public fields.
 * Static factories either inflate that layout or wrap a view already inflated from it, all through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument forward DataBindingUtil's default component. Connecting the tabs to
 * the pager is left to the code that uses this binding.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout f_offline_tab_holder: the tabs and their pager.
 */
public abstract class FOfflineTabHolderBinding extends ViewDataBinding {
    /**
     * Material tab strip; final and assigned once in the constructor.
     */
    @NonNull
    public final TabLayout fOfflineTabHolderTabl;

    /**
     * Pager shown beneath the tabs; also assigned once.
     */
    @NonNull
    public final ViewPager fOfflineTabHolderVp;

    /**
     * Takes the tab layout and pager in that order; the subclass supplies them from slots 1 and 2
     * respectively.
     */
    protected FOfflineTabHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TabLayout fOfflineTabHolderTabl, ViewPager fOfflineTabHolderVp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fOfflineTabHolderTabl = fOfflineTabHolderTabl;
        this.fOfflineTabHolderVp = fOfflineTabHolderVp;
    }

    /**
     * Default-component inflate; attachToRoot chooses between adding the tree to root and only
     * borrowing root's layout parameters.
     */
    @NonNull
    public static FOfflineTabHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component inflate that the three-argument overload reaches; the component may be
     * null.
     */
    @Deprecated
    @NonNull
    public static FOfflineTabHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FOfflineTabHolderBinding>inflateInternal(inflater, R.layout.f_offline_tab_holder, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: forwards a null root and attachToRoot false.
     */
    @NonNull
    public static FOfflineTabHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FOfflineTabHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<FOfflineTabHolderBinding>inflateInternal(inflater, R.layout.f_offline_tab_holder, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FOfflineTabHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FOfflineTabHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result.
        return (FOfflineTabHolderBinding)bind(component, view, R.layout.f_offline_tab_holder);
    }
}
