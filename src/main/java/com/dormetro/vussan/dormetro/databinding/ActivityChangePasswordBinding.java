/*
 * Holds the change-password screen's three text fields, their TextInputLayouts and the change
 * button as final fields, and builds the binding from the activity_change_password layout. The
 * concrete binding finds the views and passes them in through the constructor. The static inflate
 * and bind methods only choose the layout id and the binding component, and they default to
 * DataBindingUtil.getDefaultComponent(). A caller reads field text and sets button behaviour
 * through these fields, because this binding holds no variables.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for layout activity_change_password: the old, new and confirm password fields and the change button.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText activityChangePasswordAcetConfirmPass;

    @NonNull
    public final TextInputEditText activityChangePasswordAcetNewPass;

    @NonNull
    public final TextInputEditText activityChangePasswordAcetOldPass;

    @NonNull
    public final Button activityChangePasswordBtnChange;

    @NonNull
    public final TextInputLayout activityChangePasswordTilConfirmPass;

    @NonNull
    public final TextInputLayout activityChangePasswordTilNewPass;

    @NonNull
    public final TextInputLayout activityChangePasswordTilOldPass;

    /**
     * The parameters are in name order, not screen order. The concrete class must pass confirm,
     * new and old fields, then the button, then the confirm, new and old layouts. Mixing up two
     * parameters of the same type would still compile.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText activityChangePasswordAcetConfirmPass, TextInputEditText activityChangePasswordAcetNewPass, TextInputEditText activityChangePasswordAcetOldPass, Button activityChangePasswordBtnChange, TextInputLayout activityChangePasswordTilConfirmPass, TextInputLayout activityChangePasswordTilNewPass, TextInputLayout activityChangePasswordTilOldPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityChangePasswordAcetConfirmPass = activityChangePasswordAcetConfirmPass;
        this.activityChangePasswordAcetNewPass = activityChangePasswordAcetNewPass;
        this.activityChangePasswordAcetOldPass = activityChangePasswordAcetOldPass;
        this.activityChangePasswordBtnChange = activityChangePasswordBtnChange;
        this.activityChangePasswordTilConfirmPass = activityChangePasswordTilConfirmPass;
        this.activityChangePasswordTilNewPass = activityChangePasswordTilNewPass;
        this.activityChangePasswordTilOldPass = activityChangePasswordTilOldPass;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_change_password using root's layout parameters; the view is added to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is inflated detached and gets no layout parameters from
        // a container.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    /**
     * Binds an existing view, which must come from activity_change_password.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The deprecated overload takes an explicit component instead of the default. The cast
        // needs the view to come from this layout.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
