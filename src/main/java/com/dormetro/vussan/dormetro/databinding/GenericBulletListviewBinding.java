/*
 * Gives typed access to a layout holding one RecyclerView and offers the static ways to create
 * that access. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.generic_bullet_listview, and both bind overloads go through ViewDataBinding's static
 * bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The object handed back is built by a subclass such as
 * GenericBulletListviewBindingImpl, which finds the RecyclerView and passes it to the protected
 * constructor.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout generic_bullet_listview: the RecyclerView of a bullet list.
 */
public abstract class GenericBulletListviewBinding extends ViewDataBinding {
    /**
     * Final, so it keeps the view passed at construction for the binding's whole life.
     */
    @NonNull
    public final RecyclerView genericIconsTopicsFragmentRv;

    /**
     * Only subclasses call this; _localFieldCount goes to ViewDataBinding unchanged and the view
     * is stored as given.
     */
    protected GenericBulletListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView genericIconsTopicsFragmentRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericIconsTopicsFragmentRv = genericIconsTopicsFragmentRv;
    }

    @NonNull
    public static GenericBulletListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericBulletListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GenericBulletListviewBinding>inflateInternal(inflater, R.layout.generic_bullet_listview, root, attachToRoot, component);
    }

    @NonNull
    public static GenericBulletListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericBulletListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is attached nowhere and gets no
        // layout params from a parent.
        return ViewDataBinding.<GenericBulletListviewBinding>inflateInternal(inflater, R.layout.generic_bullet_listview, null, false, component);
    }

    /**
     * Binds an existing view, which must come from generic_bullet_listview.
     */
    public static GenericBulletListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericBulletListviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view is of this type.
        return (GenericBulletListviewBinding)bind(component, view, R.layout.generic_bullet_listview);
    }
}
