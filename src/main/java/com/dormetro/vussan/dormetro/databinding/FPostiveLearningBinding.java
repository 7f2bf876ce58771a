/*
 * Exposes three parts of the f_postive_learning layout: the nested binding of an included header,
 * a RecyclerView and a TextView. Static factories inflate that layout or wrap an existing view
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The
 * overloads without a component use DataBindingUtil's default component. Unlike the plain view
 * fields, the include is held as a child binding that the parent registers so its changes reach
 * this binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout f_postive_learning: an included header, a text and a bullet list (ids spelt "positive").
 */
public abstract class FPostiveLearningBinding extends ViewDataBinding {
    /**
     * Child binding for the included header, not a view; its own fields give access to the
     * header's views.
     */
    @NonNull
    public final GenericImplementationHeaderBinding fPositiveLearningInclude;

    /**
     * List view, assigned once by the constructor.
     */
    @NonNull
    public final RecyclerView fPositiveLearningRv;

    /**
     * Text view, assigned once by the constructor.
     */
    @NonNull
    public final TextView fPositiveLearningTv;

    /**
     * Parameter order is include, recycler, text; the subclass supplies them from slots 1, 3 and
     * 2, so the slots do not follow this order.
     */
    protected FPostiveLearningBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericImplementationHeaderBinding fPositiveLearningInclude, RecyclerView fPositiveLearningRv, TextView fPositiveLearningTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fPositiveLearningInclude = fPositiveLearningInclude;
        // Registers the include as a contained binding; the Impl subclass then handles its change
        // reports as local field 0.
        setContainedBinding(this.fPositiveLearningInclude);
        this.fPositiveLearningRv = fPositiveLearningRv;
        this.fPositiveLearningTv = fPositiveLearningTv;
    }

    /**
     * Default-component inflate; attachToRoot picks between adding the tree to root and only
     * borrowing root's layout parameters.
     */
    @NonNull
    public static FPostiveLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component inflate that the three-argument overload reaches; component may be null.
     */
    @Deprecated
    @NonNull
    public static FPostiveLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FPostiveLearningBinding>inflateInternal(inflater, R.layout.f_postive_learning, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: forwards a null root and attachToRoot false.
     */
    @NonNull
    public static FPostiveLearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FPostiveLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FPostiveLearningBinding>inflateInternal(inflater, R.layout.f_postive_learning, null, false, component);
    }

    /**
     * Binds an existing view, which must come from f_postive_learning.
     */
    public static FPostiveLearningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FPostiveLearningBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result.
        return (FPostiveLearningBinding)bind(component, view, R.layout.f_postive_learning);
    }
}
