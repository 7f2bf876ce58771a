/*
 * Holds typed references to the text and icon views of a layout and supplies the static factories
 * that produce them. Each inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.generic_icon_content_view, and each bind overload resolves to ViewDataBinding's static
 * bind with the same id. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent(). GenericIconContentViewBindingImpl supplies the two views
 * through the protected constructor.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout generic_icon_content_view: one list row, an icon and its text.
 */
public abstract class GenericIconContentViewBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, like the icon field below.
     */
    @NonNull
    public final TextView genericIconContentViewContent;

    @NonNull
    public final ImageView genericIconContentViewIcon;

    /**
     * Argument order is text first, then icon; GenericIconContentViewBindingImpl passes slot 2
     * then slot 1 to match.
     */
    protected GenericIconContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView genericIconContentViewContent, ImageView genericIconContentViewIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericIconContentViewContent = genericIconContentViewContent;
        this.genericIconContentViewIcon = genericIconContentViewIcon;
    }

    @NonNull
    public static GenericIconContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericIconContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater: with a non-null root and true, the
        // new view is added to root.
        return ViewDataBinding.<GenericIconContentViewBinding>inflateInternal(inflater, R.layout.generic_icon_content_view, root, attachToRoot, component);
    }

    @NonNull
    public static GenericIconContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericIconContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<GenericIconContentViewBinding>inflateInternal(inflater, R.layout.generic_icon_content_view, null, false, component);
    }

    /**
     * Binds an existing view, which must come from generic_icon_content_view.
     */
    public static GenericIconContentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericIconContentViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (GenericIconContentViewBinding)bind(component, view, R.layout.generic_icon_content_view);
    }
}
