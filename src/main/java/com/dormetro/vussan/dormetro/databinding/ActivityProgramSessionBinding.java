/*
 * Declares the binding type for the activity_program_session layout, exposing a Toolbar, an
 * ImageView and a TextView that are fixed at construction. Every inflate overload ends in
 * inflateInternal with R.layout.activity_program_session, and every bind overload ends in the base
 * bind with that id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, so both paths behave
 * alike apart from that argument.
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

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout activity_program_session: toolbar with the add-session views.
 */
public abstract class ActivityProgramSessionBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar activityProgramSessionToolbar;

    @NonNull
    public final ImageView activityProgramSessionAddIv;

    @NonNull
    public final TextView activityProgramSessionAddTv;

    protected ActivityProgramSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Toolbar activityProgramSessionToolbar, ImageView activityProgramSessionAddIv,
                                            TextView activityProgramSessionAddTv) {
        // The base class gets the component, root and observed-field count; only the three views
        // are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityProgramSessionToolbar = activityProgramSessionToolbar;
        this.activityProgramSessionAddIv = activityProgramSessionAddIv;
        this.activityProgramSessionAddTv = activityProgramSessionAddTv;
    }

    @NonNull
    public static ActivityProgramSessionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: only when true, with a non-null root, is the tree
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProgramSessionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProgramSessionBinding>inflateInternal(inflater, R.layout.activity_program_session, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProgramSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProgramSessionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Null parent and attachToRoot false, so the returned root is unattached.
        return ViewDataBinding.<ActivityProgramSessionBinding>inflateInternal(inflater, R.layout.activity_program_session, null, false, component);
    }

    public static ActivityProgramSessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProgramSessionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view was inflated from.
        return (ActivityProgramSessionBinding)bind(component, view, R.layout.activity_program_session);
    }
}
