/*
 * Exposes the single button of the bottom_sheet_offline_mode layout. It offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component use DataBindingUtil's default component.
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

/**
 * Binding for layout bottom_sheet_offline_mode: the save-offline button.
 */
public abstract class BottomSheetOfflineModeBinding extends ViewDataBinding {
    /**
     * The one bound view; final and set once by the constructor.
     */
    @NonNull
    public final Button bottomSheetOfflineModeBtn;

    /**
     * Receives the button that the Impl subclass cast from mapped slot 1.
     */
    protected BottomSheetOfflineModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button bottomSheetOfflineModeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetOfflineModeBtn = bottomSheetOfflineModeBtn;
    }

    /**
     * Default-component inflate; attachToRoot decides whether the new tree is added to root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static BottomSheetOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Final step of the parented inflate path; component may be null.
     */
    @Deprecated
    @NonNull
    public static BottomSheetOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetOfflineModeBinding>inflateInternal(inflater, R.layout.bottom_sheet_offline_mode, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: forwards with a null root and attachToRoot false.
     */
    @NonNull
    public static BottomSheetOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<BottomSheetOfflineModeBinding>inflateInternal(inflater, R.layout.bottom_sheet_offline_mode, null, false, component);
    }

    public static BottomSheetOfflineModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout id and casts the result.
     */
    @Deprecated
    public static BottomSheetOfflineModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetOfflineModeBinding)bind(component, view, R.layout.bottom_sheet_offline_mode);
    }
}
