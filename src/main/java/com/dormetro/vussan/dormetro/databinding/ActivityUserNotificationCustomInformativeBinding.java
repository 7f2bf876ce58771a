/*
 * Gives typed access to the title, body and date text views of one informative notification row in
 * the activity_user_notification_custom_informative layout. An instance comes either from an
 * inflate overload, which creates the views, or from bind, which wraps a root that was already
 * inflated. Both routes hand the layout resource id to ViewDataBinding. It returns the binding
 * object, whose constructor stores the three views. With an adapter, the usual order is to inflate
 * or bind once per row view, then set text on the fields.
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
 * Binding for layout activity_user_notification_custom_informative: one informative notification row.
 */
public abstract class ActivityUserNotificationCustomInformativeBinding extends ViewDataBinding {
    /**
     * Text view for the row's title, stored once by the constructor.
     */
    @NonNull
    public final TextView activityUserNotificationCustomInformativeTitleTv;

    /**
     * Text view for the notification body.
     */
    @NonNull
    public final TextView activityUserNotificationCustomInformativeBodyTv;

    /**
     * Text view for the notification date; the binding sets no text on it, so the caller must fill
     * it.
     */
    @NonNull
    public final TextView activityUserNotificationCustomInformativeDateTv;

    /**
     * Only subclasses call this, passing the three text views they located in the inflated row;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityUserNotificationCustomInformativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                               TextView activityUserNotificationCustomInformativeTitleTv,
                                                               TextView activityUserNotificationCustomInformativeBodyTv,
                                                               TextView activityUserNotificationCustomInformativeDateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityUserNotificationCustomInformativeTitleTv = activityUserNotificationCustomInformativeTitleTv;
        this.activityUserNotificationCustomInformativeBodyTv = activityUserNotificationCustomInformativeBodyTv;
        this.activityUserNotificationCustomInformativeDateTv = activityUserNotificationCustomInformativeDateTv;
    }

    /**
     * Uses the default component. Passing a parent with attachToRoot false, as a list adapter
     * does, gives the row correct layout parameters without adding it to the parent.
     */
    @NonNull
    public static ActivityUserNotificationCustomInformativeBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's resource id and the given component to ViewDataBinding.inflateInternal;
     * the three-argument overload above ends here.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomInformativeBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomInformativeBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_informative, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent through the two-argument overload below and the default component.
     */
    @NonNull
    public static ActivityUserNotificationCustomInformativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false, so the row is detached and
     * has no parent layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomInformativeBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomInformativeBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_informative, null, false, component);
    }

    /**
     * Wraps a row view already inflated from this layout, using the default component.
     */
    public static ActivityUserNotificationCustomInformativeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view and this layout's resource id to ViewDataBinding.bind and casts the result to
     * this type.
     */
    @Deprecated
    public static ActivityUserNotificationCustomInformativeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserNotificationCustomInformativeBinding)bind(component, view, R.layout.activity_user_notification_custom_informative);
    }
}
