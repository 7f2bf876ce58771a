/*
 * Exposes the five text views of one sessions-notification layout as public fields. It also offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * activity_user_notification_custom_sessions. The overloads without a component argument forward
 * the default component from DataBindingUtil. This abstract type only holds the view references;
 * its Impl subclass finds the views in the inflated tree and runs the rebind cycle.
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
 * Binding for layout activity_user_notification_custom_sessions: one sessions notification row.
 */
public abstract class ActivityUserNotificationCustomSessionsBinding extends ViewDataBinding {
    /**
     * Row title; like the other four view fields it is final and assigned once in the constructor,
     * so it can be read as soon as inflate or bind returns.
     */
    @NonNull
    public final TextView activityUserNotificationCustomSessionsTitleTv;

    @NonNull
    public final TextView activityUserNotificationCustomSessionsProgramTitleTv;

    @NonNull
    public final TextView activityUserNotificationCustomSessionsChapterNameTv;

    @NonNull
    public final TextView activityUserNotificationCustomSessionsBodyTv;

    @NonNull
    public final TextView activityUserNotificationCustomSessionsDateTv;

    /**
     * Stores the five views in the order given; the subclass passes them from mapped slots 1 to 5
     * in that same order, so adding or reordering a view means changing this parameter list and
     * that slot mapping together.
     */
    protected ActivityUserNotificationCustomSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                            TextView activityUserNotificationCustomSessionsTitleTv,
                                                            TextView activityUserNotificationCustomSessionsProgramTitleTv,
                                                            TextView activityUserNotificationCustomSessionsChapterNameTv,
                                                            TextView activityUserNotificationCustomSessionsBodyTv,
                                                            TextView activityUserNotificationCustomSessionsDateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityUserNotificationCustomSessionsTitleTv = activityUserNotificationCustomSessionsTitleTv;
        this.activityUserNotificationCustomSessionsProgramTitleTv = activityUserNotificationCustomSessionsProgramTitleTv;
        this.activityUserNotificationCustomSessionsChapterNameTv = activityUserNotificationCustomSessionsChapterNameTv;
        this.activityUserNotificationCustomSessionsBodyTv = activityUserNotificationCustomSessionsBodyTv;
        this.activityUserNotificationCustomSessionsDateTv = activityUserNotificationCustomSessionsDateTv;
    }

    /**
     * Uses the default component; with attachToRoot false the parent only supplies layout
     * parameters, and with true the inflated tree is also added to it.
     */
    @NonNull
    public static ActivityUserNotificationCustomSessionsBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that the three-argument overload reaches; the component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomSessionsBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomSessionsBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_sessions, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by forwarding to the two-argument overload, which passes a null root
     * and attachToRoot false.
     */
    @NonNull
    public static ActivityUserNotificationCustomSessionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomSessionsBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomSessionsBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_sessions, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one, using the default component.
     */
    public static ActivityUserNotificationCustomSessionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserNotificationCustomSessionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the view and this layout id to ViewDataBinding.bind and casts the returned binding
        // to this type.
        return (ActivityUserNotificationCustomSessionsBinding)bind(component, view, R.layout.activity_user_notification_custom_sessions);
    }
}
