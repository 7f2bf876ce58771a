/*
 * Holds typed references to four text views of a layout and offers the static factories that
 * create the binding. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.offline_activity_custom, and each bind overload reaches ViewDataBinding's static bind
 * with that id. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the four views through the protected constructor, in the order title, type,
 * delete, upload.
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
 * Binding for layout offline_activity_custom: one offline task row with its delete and upload actions.
 */
public abstract class OfflineActivityCustomBinding extends ViewDataBinding {
    /**
     * All four fields are final and set once in the constructor, so each binding keeps the views
     * it was built with.
     */
    @NonNull
    public final TextView offlineActivityCustomProgramTitle;

    @NonNull
    public final TextView offlineActivityCustomType;

    /**
     * The delete and upload entries are TextViews; this class sets no click handling on them, so
     * any is added by the caller.
     */
    @NonNull
    public final TextView offlineActivityCustomDelete;

    @NonNull
    public final TextView offlineActivityCustomUpload;

    /**
     * Parameters are stored in declaration order; since all four share one type, a caller passing
     * them in another order would swap views without a compile error.
     */
    protected OfflineActivityCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView offlineActivityCustomProgramTitle, TextView offlineActivityCustomType,
                                           TextView offlineActivityCustomDelete, TextView offlineActivityCustomUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineActivityCustomProgramTitle = offlineActivityCustomProgramTitle;
        this.offlineActivityCustomType = offlineActivityCustomType;
        this.offlineActivityCustomDelete = offlineActivityCustomDelete;
        this.offlineActivityCustomUpload = offlineActivityCustomUpload;
    }

    @NonNull
    public static OfflineActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OfflineActivityCustomBinding>inflateInternal(inflater, R.layout.offline_activity_custom, root, attachToRoot, component);
    }

    @NonNull
    public static OfflineActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached.
        return ViewDataBinding.<OfflineActivityCustomBinding>inflateInternal(inflater, R.layout.offline_activity_custom, null, false, component);
    }

    public static OfflineActivityCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineActivityCustomBinding bind(@NonNull View view, @Nullable Object component) {
        return (OfflineActivityCustomBinding)bind(component, view, R.layout.offline_activity_custom);
    }
}
