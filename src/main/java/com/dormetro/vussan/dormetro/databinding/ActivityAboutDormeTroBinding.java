/*
 * Exposes the layout's included sub-binding and its non-swappable pager as final fields, with the
 * same inflate and bind factories as the other bindings. The include is registered as a contained
 * binding during construction. The concrete class relies on this to forward invalidation,
 * pending-binding checks, the lifecycle owner and rebinding to the include.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.view.pager.NonSwappableViewPager;

/**
 * Binding for layout activity_about_ahealthy_me: the About A Healthy Me list (an included a_aboutahealthyme) and the pager that shows its sections.
 */
public abstract class ActivityAboutDormeTroBinding extends ViewDataBinding {
    @NonNull
    public final AAboutahealthymeBinding activityAboutAhealthyMeInclude;

    @NonNull
    public final NonSwappableViewPager activityAboutAhealthyMeNsvp;

    /**
     * The include field is assigned and passed to setContainedBinding before the pager is set, so
     * the child is tied to this parent as soon as the object exists.
     */
    protected ActivityAboutDormeTroBinding(Object _bindingComponent, View _root, int _localFieldCount, AAboutahealthymeBinding activityAboutAhealthyMeInclude, NonSwappableViewPager activityAboutAhealthyMeNsvp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAboutAhealthyMeInclude = activityAboutAhealthyMeInclude;
        setContainedBinding(this.activityAboutAhealthyMeInclude);
        this.activityAboutAhealthyMeNsvp = activityAboutAhealthyMeNsvp;
    }

    @NonNull
    public static ActivityAboutDormeTroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutDormeTroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_about_ahealthy_me; the returned binding already holds the included
        // layout's binding in activityAboutAhealthyMeInclude.
        return ViewDataBinding.<ActivityAboutDormeTroBinding>inflateInternal(inflater, R.layout.activity_about_ahealthy_me, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutDormeTroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutDormeTroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is inflated detached and without a container's layout
        // parameters.
        return ViewDataBinding.<ActivityAboutDormeTroBinding>inflateInternal(inflater, R.layout.activity_about_ahealthy_me, null, false, component);
    }

    /**
     * Binds an existing view, which must come from activity_about_ahealthy_me.
     */
    public static ActivityAboutDormeTroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutDormeTroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root came from activity_about_ahealthy_me; the deprecated
        // form lets a caller supply a component other than the default.
        return (ActivityAboutDormeTroBinding)bind(component, view, R.layout.activity_about_ahealthy_me);
    }
}
