/*
 * Gives typed, non-null access to the toolbar in the a_offline layout and to its sync image and
 * text views, and provides static factories that build the binding. Every inflate overload ends in
 * inflateInternal with R.layout.a_offline. Every bind overload casts what ViewDataBinding.bind
 * returns for that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout a_offline: toolbar with the sync views.
 */
public abstract class AOfflineBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar aOfflineToolbar;

    @NonNull
    public final ImageView aOfflineToolbarSyncIv;

    @NonNull
    public final TextView aOfflineToolbarSyncTv;

    /**
     * The concrete binding calls this after it has found the views. _localFieldCount is the number
     * of observed fields the subclass tracks, and it goes unchanged to ViewDataBinding.
     */
    protected AOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar aOfflineToolbar,
                              ImageView aOfflineToolbarSyncIv, TextView aOfflineToolbarSyncTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aOfflineToolbar = aOfflineToolbar;
        this.aOfflineToolbarSyncIv = aOfflineToolbarSyncIv;
        this.aOfflineToolbarSyncTv = aOfflineToolbarSyncTv;
    }

    @NonNull
    public static AOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<AOfflineBinding>inflateInternal(inflater, R.layout.a_offline, root, attachToRoot, component);
    }

    @NonNull
    public static AOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // No parent is given, so the inflated view gets no layout parameters from a container and
        // stays detached.
        return ViewDataBinding.<AOfflineBinding>inflateInternal(inflater, R.layout.a_offline, null, false, component);
    }

    public static AOfflineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AOfflineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root was inflated from a_offline; the component argument
        // replaces the default one.
        return (AOfflineBinding)bind(component, view, R.layout.a_offline);
    }
}
