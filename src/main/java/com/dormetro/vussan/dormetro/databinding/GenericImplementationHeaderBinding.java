/*
 * Exposes the icon and title views of a header layout and the static entry points that create or
 * attach that binding. Inflating goes through ViewDataBinding.inflateInternal with
 * R.layout.generic_implementation_header. Binding an existing view goes through ViewDataBinding's
 * static bind with the same id, and the result is cast to this type. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. GenericImplementationHeaderBindingImpl finds both
 * views and passes them to the protected constructor.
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
 * Binding for layout generic_implementation_header: the section header, an icon and a title.
 */
public abstract class GenericImplementationHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView genericImplementationHeaderIv;

    @NonNull
    public final TextView genericImplementationHeaderTv;

    /**
     * Icon comes before title here, and GenericImplementationHeaderBindingImpl passes slots 1 and
     * 2 in that order.
     */
    protected GenericImplementationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView genericImplementationHeaderIv, TextView genericImplementationHeaderTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericImplementationHeaderIv = genericImplementationHeaderIv;
        this.genericImplementationHeaderTv = genericImplementationHeaderTv;
    }

    @NonNull
    public static GenericImplementationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload, which holds the only inflateInternal
        // call that takes a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericImplementationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GenericImplementationHeaderBinding>inflateInternal(inflater, R.layout.generic_implementation_header, root, attachToRoot, component);
    }

    @NonNull
    public static GenericImplementationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericImplementationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GenericImplementationHeaderBinding>inflateInternal(inflater, R.layout.generic_implementation_header, null, false, component);
    }

    /**
     * Binds an existing view, which must come from generic_implementation_header.
     */
    public static GenericImplementationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericImplementationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for the view is of another class.
        return (GenericImplementationHeaderBinding)bind(component, view, R.layout.generic_implementation_header);
    }
}
