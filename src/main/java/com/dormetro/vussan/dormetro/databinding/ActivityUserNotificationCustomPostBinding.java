/*
 * Gives typed access to the four text views of one post notification row in the
 * activity_user_notification_custom_post layout: title, program title, body and date. An instance
 * comes either from an inflate overload, which creates the row, or from bind, which wraps a row
 * that was already inflated. Either way ViewDataBinding receives the layout resource id and
 * returns the binding. The binding's constructor stores the four views once, as final fields.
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
 * Binding for layout activity_user_notification_custom_post: one post notification row.
 */
public abstract class ActivityUserNotificationCustomPostBinding extends ViewDataBinding {
    /**
     * Text view for the post's own title.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPostTitleTv;

    /**
     * Text view for the program title, separate from the post title above.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPostProgramTitleTv;

    /**
     * Text view for the notification body.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPostBodyTv;

    /**
     * Text view for the date; nothing in the binding fills it, so the caller sets its text.
     */
    @NonNull
    public final TextView activityUserNotificationCustomPostDateTv;

    /**
     * Only subclasses call this, passing the four text views found in the inflated row;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityUserNotificationCustomPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        TextView activityUserNotificationCustomPostTitleTv,
                                                        TextView activityUserNotificationCustomPostProgramTitleTv,
                                                        TextView activityUserNotificationCustomPostBodyTv,
                                                        TextView activityUserNotificationCustomPostDateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityUserNotificationCustomPostTitleTv = activityUserNotificationCustomPostTitleTv;
        this.activityUserNotificationCustomPostProgramTitleTv = activityUserNotificationCustomPostProgramTitleTv;
        this.activityUserNotificationCustomPostBodyTv = activityUserNotificationCustomPostBodyTv;
        this.activityUserNotificationCustomPostDateTv = activityUserNotificationCustomPostDateTv;
    }

    /**
     * Uses the default component. With attachToRoot false the parent only lends layout parameters,
     * which is the form a list adapter needs.
     */
    @NonNull
    public static ActivityUserNotificationCustomPostBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout resource id and the given component to ViewDataBinding.inflateInternal; the
     * three-argument overload above ends here.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomPostBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomPostBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_post, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent by way of the two-argument overload below and the default component.
     */
    @NonNull
    public static ActivityUserNotificationCustomPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false, so the row gets no layout
     * parameters from a parent and is left unattached.
     */
    @Deprecated
    @NonNull
    public static ActivityUserNotificationCustomPostBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityUserNotificationCustomPostBinding>inflateInternal(inflater, R.layout.activity_user_notification_custom_post, null, false, component);
    }

    /**
     * Wraps an already inflated post row using the default component.
     */
    public static ActivityUserNotificationCustomPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the view and this layout's resource id to ViewDataBinding.bind and casts the result
     * to this type.
     */
    @Deprecated
    public static ActivityUserNotificationCustomPostBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserNotificationCustomPostBinding)bind(component, view, R.layout.activity_user_notification_custom_post);
    }
}
