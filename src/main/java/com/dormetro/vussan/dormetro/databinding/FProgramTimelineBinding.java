/*
 * Exposes the views of the f_program_timeline layout as typed fields: three RecyclerViews, four
 * TextViews and the included header binding. It also offers static ways to inflate that layout or
 * to attach to a view already inflated from it. Variants without a component argument fetch the
 * default component from DataBindingUtil and forward it to the variant that takes one, which
 * passes the layout id to ViewDataBinding. The constructor stores every view and then registers
 * the header as a contained binding.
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
 * Binding for layout f_program_timeline: an included header and three sections of text and bullet list.
 */
public abstract class FProgramTimelineBinding extends ViewDataBinding {
    /**
     * The parameter order of the constructor below differs from the field order here: the header
     * comes last. Any subclass must pass the views in that exact sequence.
     */
    @NonNull
    public final RecyclerView fProgramTimeline1Rv;

    @NonNull
    public final TextView fProgramTimeline1Tv;

    /**
     * A second TextView beside fProgramTimeline2Tv, bound to its own layout id.
     */
    @NonNull
    public final TextView fProgramTimeline21Tv;

    @NonNull
    public final RecyclerView fProgramTimeline2Rv;

    @NonNull
    public final TextView fProgramTimeline2Tv;

    @NonNull
    public final RecyclerView fProgramTimeline3Rv;

    @NonNull
    public final TextView fProgramTimeline3Tv;

    /**
     * Binding of the included header; it is registered as contained in this binding once the
     * constructor has stored it.
     */
    @NonNull
    public final GenericImplementationHeaderBinding fProgramTimelineInclude;

    protected FProgramTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fProgramTimeline1Rv, TextView fProgramTimeline1Tv, TextView fProgramTimeline21Tv, RecyclerView fProgramTimeline2Rv, TextView fProgramTimeline2Tv, RecyclerView fProgramTimeline3Rv, TextView fProgramTimeline3Tv, GenericImplementationHeaderBinding fProgramTimelineInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fProgramTimeline1Rv = fProgramTimeline1Rv;
        this.fProgramTimeline1Tv = fProgramTimeline1Tv;
        this.fProgramTimeline21Tv = fProgramTimeline21Tv;
        this.fProgramTimeline2Rv = fProgramTimeline2Rv;
        this.fProgramTimeline2Tv = fProgramTimeline2Tv;
        this.fProgramTimeline3Rv = fProgramTimeline3Rv;
        this.fProgramTimeline3Tv = fProgramTimeline3Tv;
        this.fProgramTimelineInclude = fProgramTimelineInclude;
        // Must follow the assignment above; it links the header to this binding so a change inside
        // the header also rebinds this one.
        setContainedBinding(this.fProgramTimelineInclude);
    }

    @NonNull
    public static FProgramTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the result is the same as the four-argument form with that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FProgramTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, following LayoutInflater.
        return ViewDataBinding.<FProgramTimelineBinding>inflateInternal(inflater, R.layout.f_program_timeline, root, attachToRoot, component);
    }

    @NonNull
    public static FProgramTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FProgramTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters; the
        // caller attaches it.
        return ViewDataBinding.<FProgramTimelineBinding>inflateInternal(inflater, R.layout.f_program_timeline, null, false, component);
    }

    /**
     * Binds an existing view, which must come from f_program_timeline.
     */
    public static FProgramTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FProgramTimelineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an f_program_timeline layout; the cast relies on the
        // library returning this type for that layout id.
        return (FProgramTimelineBinding)bind(component, view, R.layout.f_program_timeline);
    }
}
