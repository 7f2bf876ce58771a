/*
 * Gives typed access to the four text views of one program monitoring notification row in the
 * activity_user_notification_custom_program_monitoring layout: title, program title, body and
 * date. The row is obtained in one of two ways. An inflate overload creates it from the layout
 * resource, and bind wraps a root that has already been inflated. Both routes pass the layout
 * resource id to ViewDataBinding, which returns the binding object. That object's constructor
 * stores each text view once in a final field, so later text updates go straight to these fields.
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
 * Binding for layout activity_user_notification_custom_program_monitoring: one program monitoring notification row.
 */
public abstract class ActivityUserNotificationCustomProgramMonitoringBinding extends ViewDataBinding {
    /**
     * Text view for the notification title.
     */
    @NonNull
    public final TextView activityUserNotificationCustomProgramMonitoringTitleTv;

    /**
     * Text view for the title of the monitored program, distinct from the notification title.
     */
    @NonNull
    public final TextView activityUserNotificationCustomProgramMonitoringProgramTitleTv;

    /**
     * Text view for the notification body.
     */
    @NonNull
    public final TextView activityUserNotificationCustomProgramMonitoringBodyTv;

    /**
     * Text view for the date; the binding writes no text here, so the caller must.
     */
    @NonNull
    public final TextView activityUserNotificationCustomProgramMonitoringDateTv;

    /**
     * Only subclasses call this, passing the four text views found in the inflated row;
     * _localFieldCount tells the base class how many observable fields to track. The parameter
     * order sets which view becomes which field.
     */
    protected ActivityUserNotificationCustomProgramMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                                     TextView activityUserNotificationCustomProgramMonitoringTitleTv,
                                                                     TextView activityUserNotificationCustomProgramMonitoringProgramTitleTv,
                                                                     TextView activityUserNotificationCustomProgramMonitoringBodyTv,
                                                                     TextView activityUserNotificationCustomProgramMonitoringDateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityUserNotificationCustomProgramMonitoringTitleTv = activityUserNotificationCustomProgramMonitoringTitleTv;
        this.activityUserNotificationCustomProgramMonitoringProgramTitleTv = activityUserNotificationCustomProgramMonitoringProgramTitleTv;
        this.activityUserNotificationCustomProgramMonitoringBodyTv = activityUserNotificationCustomProgramMonitoringBodyTv;
        this.activityUserNotificationCustomProgramMonitoringDateTv = activityUserNotificationCustomProgramMonitoringDateTv;
    }

    /**
     * Uses the default component. Passing the list as root with attachToRoot false gives the row
     * the list's layout parameters without adding it, leaving placement to the list.
     */
    @NonNull
    public static ActivityUserNotificationCustomProgramMonitoringBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gives this layout's resource id and the caller's component to
     * ViewDataBinding.inflateInternal; the three-argument overload above ends here.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomProgramMonitoringBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomProgramMonitoringBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_program_monitoring, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by way of the two-argument overload below and the default component.
     */
    @NonNull
    public static ActivityUserNotificationCustomProgramMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false, so the returned row is
     * detached and has no parent layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomProgramMonitoringBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomProgramMonitoringBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_program_monitoring, null, false, component);
    }

    /**
     * Wraps a program monitoring row that was already inflated, using the default component.
     */
    public static ActivityUserNotificationCustomProgramMonitoringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the view and this layout's resource id to ViewDataBinding.bind, then casts the result
     * to this type.
     */
    @Deprecated
    public static ActivityUserNotificationCustomProgramMonitoringBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserNotificationCustomProgramMonitoringBinding)bind(component, view, R.layout.activity_user_notification_custom_program_monitoring);
    }
}
