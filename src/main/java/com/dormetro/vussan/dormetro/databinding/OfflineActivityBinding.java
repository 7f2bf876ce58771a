/*
 * Gives typed access to four views of an activity layout (a Toolbar, an ImageView, a TextView and
 * a RecyclerView) plus the static factories for the binding. Inflation runs through
 * ViewDataBinding.inflateInternal with R.layout.offline_activity. Binding an existing view runs
 * through ViewDataBinding's static bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). OfflineActivityBindingImpl looks the views up by id and
 * passes them to the protected constructor in the order toolbar, image, text, list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout offline_activity: toolbar with the sync views and the offline task list.
 */
public abstract class OfflineActivityBinding extends ViewDataBinding {
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar offlineActivityToolbar;

    @NonNull
    public final ImageView offlineActivityToolbarSyncIv;

    @NonNull
    public final TextView offlineActivityToolbarSyncTv;

    @NonNull
    public final RecyclerView offlineActivityRv;

    /**
     * Arguments are stored in the order given; OfflineActivityBindingImpl passes bindings slots 1
     * to 4 in this same order.
     */
    protected OfflineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar offlineActivityToolbar,
                                     ImageView offlineActivityToolbarSyncIv, TextView offlineActivityToolbarSyncTv,
                                     RecyclerView offlineActivityRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineActivityToolbar = offlineActivityToolbar;
        this.offlineActivityToolbarSyncIv = offlineActivityToolbarSyncIv;
        this.offlineActivityToolbarSyncTv = offlineActivityToolbarSyncTv;
        this.offlineActivityRv = offlineActivityRv;
    }

    @NonNull
    public static OfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the inflated layout to root; with false,
        // root only supplies layout params.
        return ViewDataBinding.<OfflineActivityBinding>inflateInternal(inflater, R.layout.offline_activity, root, attachToRoot, component);
    }

    @NonNull
    public static OfflineActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfflineActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // No parent and false, so the returned root has no parent view.
        return ViewDataBinding.<OfflineActivityBinding>inflateInternal(inflater, R.layout.offline_activity, null, false, component);
    }

    public static OfflineActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (OfflineActivityBinding)bind(component, view, R.layout.offline_activity);
    }
}
