/*
 * Declares the binding type for the activity_program_preparation layout, exposing two TextViews
 * and a Button that are final and set once in the constructor. Callers get an instance from an
 * inflate overload, which ends in inflateInternal with R.layout.activity_program_preparation, or
 * from a bind overload, which wraps a view already inflated from that layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so the two
 * paths differ only in that argument.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout activity_program_preparation: program and date pickers and the submit button.
 */
public abstract class ActivityProgramPreparationBinding extends ViewDataBinding {
    @NonNull
    public final TextView activityProgramPreparationProgramTv;

    @NonNull
    public final TextView activityProgramPreparationDateTv;

    @NonNull
    public final Button activityProgramPreparationSubmitBtn;

    protected ActivityProgramPreparationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView activityProgramPreparationProgramTv,
                                                TextView activityProgramPreparationDateTv,
                                                Button activityProgramPreparationSubmitBtn) {
        // The base constructor receives the component, root and observed-field count; the three
        // views are just stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityProgramPreparationProgramTv = activityProgramPreparationProgramTv;
        this.activityProgramPreparationDateTv = activityProgramPreparationDateTv;
        this.activityProgramPreparationSubmitBtn = activityProgramPreparationSubmitBtn;
    }

    @NonNull
    public static ActivityProgramPreparationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true and root is non-null, the tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProgramPreparationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProgramPreparationBinding>inflateInternal(inflater, R.layout.activity_program_preparation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProgramPreparationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProgramPreparationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Null parent and attachToRoot false: the root is returned unattached for the caller to
        // place.
        return ViewDataBinding.<ActivityProgramPreparationBinding>inflateInternal(inflater, R.layout.activity_program_preparation, null, false, component);
    }

    public static ActivityProgramPreparationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProgramPreparationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view must come from.
        return (ActivityProgramPreparationBinding)bind(component, view, R.layout.activity_program_preparation);
    }
}
