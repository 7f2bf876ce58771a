/*
 * Gives typed access to the four TextViews of offline_recyclerview_custom and provides the entry
 * points that create its binding. The inflate and bind forms without a component pass
 * DataBindingUtil's default one to deprecated twins that take it as Object. Those twins call
 * inflateInternal or bind with the layout id and cast the result. A concrete subclass finds the
 * views and hands them to the protected constructor, which stores each once in a final field.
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
 * Binding for layout offline_recyclerview_custom: one offline task row with its delete and upload actions.
 */
public abstract class OfflineRecyclerviewCustomBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the view array that the Impl subclass maps; slots 2 to 4 feed the
     * three fields below.
     */
    @NonNull
    public final TextView offlineRecyclerViewCustomProgramTitle;

    @NonNull
    public final TextView offlineRecyclerViewCustomType;

    @NonNull
    public final TextView offlineRecyclerViewCustomDelete;

    @NonNull
    public final TextView offlineRecyclerViewCustomUpload;

    /**
     * The subclass passes 0 for _localFieldCount, as it watches no observable field.
     */
    protected OfflineRecyclerviewCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView offlineRecyclerViewCustomProgramTitle,
                                               TextView offlineRecyclerViewCustomType, TextView offlineRecyclerViewCustomDelete,
                                               TextView offlineRecyclerViewCustomUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineRecyclerViewCustomProgramTitle = offlineRecyclerViewCustomProgramTitle;
        this.offlineRecyclerViewCustomType = offlineRecyclerViewCustomType;
        this.offlineRecyclerViewCustomDelete = offlineRecyclerViewCustomDelete;
        this.offlineRecyclerViewCustomUpload = offlineRecyclerViewCustomUpload;
    }

    @NonNull
    public static OfflineRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The row is attached to root only when attachToRoot is true; a null root attaches
        // nothing.
        return ViewDataBinding.<OfflineRecyclerviewCustomBinding>inflateInternal(inflater, R.layout.offline_recyclerview_custom, root, attachToRoot, component);
    }

    @NonNull
    public static OfflineRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // A null parent and false give a detached view with no layout params from a parent.
        return ViewDataBinding.<OfflineRecyclerviewCustomBinding>inflateInternal(inflater, R.layout.offline_recyclerview_custom, null, false, component);
    }

    public static OfflineRecyclerviewCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineRecyclerviewCustomBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns a plain ViewDataBinding for the layout id; the cast narrows it and expects
        // the view to come from offline_recyclerview_custom.
        return (OfflineRecyclerviewCustomBinding)bind(component, view, R.layout.offline_recyclerview_custom);
    }
}
