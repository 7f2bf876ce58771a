/*
 * Exposes the one TextView of spinner_dialog_view and provides the factory methods for this
 * binding. Forms without a component take DataBindingUtil's default and forward to deprecated
 * twins. Those twins call inflateInternal or bind with the layout id and cast the result.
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
 * Binding for layout spinner_dialog_view: the message of the progress dialog.
 */
public abstract class SpinnerDialogViewBinding extends ViewDataBinding {
    /**
     * In the Impl subclass, this view is the layout's root itself, taken from slot 0 of the mapped
     * array.
     */
    @NonNull
    public final TextView fragmentMprogressDialogFragmentInfoTv;

    /**
     * Stores the TextView as passed; the subclass sends 0 observable fields.
     */
    protected SpinnerDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView fragmentMprogressDialogFragmentInfoTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMprogressDialogFragmentInfoTv = fragmentMprogressDialogFragmentInfoTv;
    }

    @NonNull
    public static SpinnerDialogViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpinnerDialogViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the view to root only when attachToRoot is true and root is non-null.
        return ViewDataBinding.<SpinnerDialogViewBinding>inflateInternal(inflater, R.layout.spinner_dialog_view, root, attachToRoot, component);
    }

    @NonNull
    public static SpinnerDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpinnerDialogViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null parent and false return the view detached.
        return ViewDataBinding.<SpinnerDialogViewBinding>inflateInternal(inflater, R.layout.spinner_dialog_view, null, false, component);
    }

    public static SpinnerDialogViewBinding bind(@NonNull View view) {
        // The view must come from spinner_dialog_view for the cast in the two-argument form to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpinnerDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpinnerDialogViewBinding)bind(component, view, R.layout.spinner_dialog_view);
    }
}
