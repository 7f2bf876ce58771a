/*
 * Holds the four CheckBoxes of pre_program_consent_page in final fields and provides the ways to
 * create this binding. Forms without a component take DataBindingUtil's default and delegate to
 * deprecated twins. Those twins call inflateInternal or bind with this layout id and cast the
 * result. The fields match those of PostProgramConsentPageBinding, but the two types share no
 * parent beyond ViewDataBinding, so code written for one does not accept the other.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout pre_program_consent_page: yes/no check boxes for taking part (q1) and for photos (q2).
 */
public abstract class PreProgramConsentPageBinding extends ViewDataBinding {
    /**
     * Question 1's first box, from slot 1; its second box comes from slot 2.
     */
    @NonNull
    public final CheckBox consentPageQ1Cb1;

    @NonNull
    public final CheckBox consentPageQ1Cb2;

    /**
     * Question 2's pair, from slots 3 and 4.
     */
    @NonNull
    public final CheckBox consentPageQ2Cb1;

    @NonNull
    public final CheckBox consentPageQ2Cb2;

    protected PreProgramConsentPageBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox consentPageQ1Cb1,
                                           CheckBox consentPageQ1Cb2, CheckBox consentPageQ2Cb1, CheckBox consentPageQ2Cb2) {
        // The subclass passes 0 here, as no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.consentPageQ1Cb1 = consentPageQ1Cb1;
        this.consentPageQ1Cb2 = consentPageQ1Cb2;
        this.consentPageQ2Cb1 = consentPageQ2Cb1;
        this.consentPageQ2Cb2 = consentPageQ2Cb2;
    }

    @NonNull
    public static PreProgramConsentPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreProgramConsentPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PreProgramConsentPageBinding>inflateInternal(inflater, R.layout.pre_program_consent_page, root, attachToRoot, component);
    }

    @NonNull
    public static PreProgramConsentPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreProgramConsentPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent with false returns the page detached, for the caller to add.
        return ViewDataBinding.<PreProgramConsentPageBinding>inflateInternal(inflater, R.layout.pre_program_consent_page, null, false, component);
    }

    public static PreProgramConsentPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreProgramConsentPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from pre_program_consent_page.
        return (PreProgramConsentPageBinding)bind(component, view, R.layout.pre_program_consent_page);
    }
}
