/*
 * Exposes the views of the topic_bullets_view layout as typed fields: three text views, the root
 * scroll view and the binding of an included bullet list. The static inflate and bind methods
 * build an instance either by inflating the layout or from a view that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin,
 * which hands the layout id to ViewDataBinding. A subclass supplies the found views through the
 * protected constructor.
 */
package com.dormetro.vussan.dormetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormetro.vussan.dormetro.R;

/**
 * Binding for layout topic_bullets_view: one topic: label, text, header and an included bullet list, in a scroll view.
 */
public abstract class TopicBulletsViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView topicBulletsViewContentTv;

    @NonNull
    public final TextView topicBulletsViewHeaderTv;

    @NonNull
    public final GenericBulletListviewBinding topicBulletsViewInclude;

    @NonNull
    public final TextView topicBulletsViewLabelTv;

    @NonNull
    public final NestedScrollView topicsBulletsViewNestedView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the remaining
     * arguments are the views it located in the inflated layout.
     */
    protected TopicBulletsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView topicBulletsViewContentTv, TextView topicBulletsViewHeaderTv, GenericBulletListviewBinding topicBulletsViewInclude, TextView topicBulletsViewLabelTv, NestedScrollView topicsBulletsViewNestedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicBulletsViewContentTv = topicBulletsViewContentTv;
        this.topicBulletsViewHeaderTv = topicBulletsViewHeaderTv;
        this.topicBulletsViewInclude = topicBulletsViewInclude;
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.topicBulletsViewInclude);
        this.topicBulletsViewLabelTv = topicBulletsViewLabelTv;
        this.topicsBulletsViewNestedView = topicsBulletsViewNestedView;
    }

    @NonNull
    public static TopicBulletsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root with the default component, attaching only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicBulletsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicBulletsViewBinding>inflateInternal(inflater, R.layout.topic_bullets_view, root, attachToRoot, component);
    }

    @NonNull
    public static TopicBulletsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicBulletsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return ViewDataBinding.<TopicBulletsViewBinding>inflateInternal(inflater, R.layout.topic_bullets_view, null, false, component);
    }

    /**
     * Binds an existing view, which must come from topic_bullets_view.
     */
    public static TopicBulletsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicBulletsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view is bound as; the cast assumes
        // the result is this type.
        return (TopicBulletsViewBinding)bind(component, view, R.layout.topic_bullets_view);
    }
}
