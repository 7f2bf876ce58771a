/*
 * Gives typed access to the four text views of one pre notification row in the
 * activity_user_notification_custom_pre layout: title, program title, body and date. An inflate
 * overload creates the row, while bind wraps a row inflated elsewhere. Both routes give
 * ViewDataBinding this layout's resource id and get the binding back. The binding's constructor
 * assigns the four final view fields once.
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
 * Binding for layout activity_user_notification_custom_pre: one pre notification row.
 */
public abstract class ActivityUserNotificationCustomPreBinding extends ViewDataBinding {
    /**
     * Text view for the notification title.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPreTitleTv;

    /**
     * Text view for the program title, kept apart from the notification title.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPreProgramTitleTv;

    /**
     * Text view for the notification body.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPreBodyTv;

    /**
     * Text view for the date; the binding never writes it, so the caller fills it.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPreDateTv;

    /**
     * Only subclasses call this, passing the four text views found in the inflated row;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityUserNotificationCustomPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       TextView activityUserNotificationCustomPreTitleTv,
                                                       TextView activityUserNotificationCustomPreProgramTitleTv,
                                                       TextView activityUserNotificationCustomPreBodyTv,
                                                       TextView activityUserNotificationCustomPreDateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityUserNotificationCustomPreTitleTv = activityUserNotificationCustomPreTitleTv;
        this.activityUserNotificationCustomPreProgramTitleTv = activityUserNotificationCustomPreProgramTitleTv;
        this.activityUserNotificationCustomPreBodyTv = activityUserNotificationCustomPreBodyTv;
        this.activityUserNotificationCustomPreDateTv = activityUserNotificationCustomPreDateTv;
    }

    /**
     * Uses the default component. With attachToRoot false the parent only supplies layout
     * parameters and the row is returned unattached.
     */
    @NonNull
    public static ActivityUserNotificationCustomPreBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sends the layout resource id and the given component to ViewDataBinding.inflateInternal; the
     * three-argument overload above ends here.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomPreBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomPreBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_pre, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent through the two-argument overload below and the default component.
     */
    @NonNull
    public static ActivityUserNotificationCustomPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false, so no parent layout
     * parameters are applied.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomPreBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomPreBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_pre, null, false, component);
    }

    /**
     * Wraps an already inflated pre row using the default component.
     */
    public static ActivityUserNotificationCustomPreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view and this layout's resource id to ViewDataBinding.bind and casts the result to
     * this type.
     */
    @Deprecated
    public static ActivityUserNotificationCustomPreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserNotificationCustomPreBinding)bind(component, view, R.layout.activity_user_notification_custom_pre);
    }
}
