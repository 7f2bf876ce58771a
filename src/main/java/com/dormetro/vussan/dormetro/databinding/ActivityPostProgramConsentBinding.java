/*
 * Declares the binding type for the activity_post_program_consent layout, which exposes no views
 * beyond the root. Each inflate overload reaches inflateInternal with
 * R.layout.activity_post_program_consent and each bind overload reaches the base bind with the
 * same id; the overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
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

/**
 * Binding for layout activity_post_program_consent: hosts the consent page fragment, no bound views.
 */
public abstract class ActivityPostProgramConsentBinding extends ViewDataBinding {
    /**
     * No view arguments: subclasses pass only the component, root and observed-field count.
     */
    protected ActivityPostProgramConsentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPostProgramConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostProgramConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostProgramConsentBinding>inflateInternal(inflater, R.layout.activity_post_program_consent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostProgramConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostProgramConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller places the returned root.
        return ViewDataBinding.<ActivityPostProgramConsentBinding>inflateInternal(inflater, R.layout.activity_post_program_consent, null, false, component);
    }

    public static ActivityPostProgramConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostProgramConsentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view was inflated from.
        return (ActivityPostProgramConsentBinding)bind(component, view, R.layout.activity_post_program_consent);
    }
}
