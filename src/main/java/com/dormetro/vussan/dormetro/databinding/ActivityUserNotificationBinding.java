/*
 * Gives typed access to the toolbar and RecyclerView of the activity_user_notification layout
 * through the data binding library. A caller gets an instance either by inflating the layout with
 * an inflate overload or by wrapping an already inflated root with bind. Both routes pass the
 * layout resource id to ViewDataBinding, which creates the binding object. That object fills the
 * two final view fields once, through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout activity_user_notification: toolbar and the notification list.
 */
public abstract class ActivityUserNotificationBinding extends ViewDataBinding {
    /**
     * Toolbar found under the id activity_user_notification_toolbar. It is set once in the
     * constructor and never reassigned.
     */
    @NonNull
    public final Toolbar activityUserNotificationToolbar;

    /**
     * List view for the notifications. Like the toolbar it is final, so a binding only ever refers
     * to the views of the one inflated tree it was built for.
     */
    @NonNull
    public final RecyclerView activityUserNotificationRv;

    /**
     * Only subclasses call this, passing views they have already located in the inflated tree;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityUserNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Toolbar activityUserNotificationToolbar, RecyclerView activityUserNotificationRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityUserNotificationToolbar = activityUserNotificationToolbar;
        this.activityUserNotificationRv = activityUserNotificationRv;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the returned root view is not added to it.
     */
    @NonNull
    public static ActivityUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout resource id and the given component to ViewDataBinding.inflateInternal,
     * which inflates the layout and returns its binding; the three-argument overload above ends
     * here.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationBinding>inflateInternal(inflater, R.layout.activity_user_notification, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by delegating to the two-argument overload below with the default
     * component.
     */
    @NonNull
    public static ActivityUserNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false, so the caller must add
     * getRoot() to a view hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationBinding>inflateInternal(inflater, R.layout.activity_user_notification, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_user_notification, using the default component.
     */
    public static ActivityUserNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Asks ViewDataBinding.bind for a binding of the view, passing this layout's resource id, then
     * casts the result to this type.
     */
    @Deprecated
    public static ActivityUserNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserNotificationBinding)bind(component, view, R.layout.activity_user_notification);
    }
}
