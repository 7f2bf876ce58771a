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
 * Binding for layout program_session_edit_fragment: back views, chapter/date/time fields and done.
 */
public abstract class ProgramSessionEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView toolbarBackIv;

    @NonNull
    public final TextView toolbarBackTv;

    @NonNull
    public final TextView programSessionEditFragmentChapter;

    @NonNull
    public final TextView programSessionEditFragmentChapterHint;

    @NonNull
    public final TextView programSessionEditFragmentDate;

    @NonNull
    public final TextView programSessionEditFragmentDateHint;

    @NonNull
    public final TextView programSessionEditFragmentTime;

    @NonNull
    public final TextView programSessionEditFragmentTimeHint;

    @NonNull
    public final TextView programSessionEditFragmentDone;

    protected ProgramSessionEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ImageView toolbarBackIv, TextView toolbarBackTv,
                                                TextView programSessionEditFragmentChapter,
                                                TextView programSessionEditFragmentChapterHint,
                                                TextView programSessionEditFragmentDate,
                                                TextView programSessionEditFragmentDateHint,
                                                TextView programSessionEditFragmentTime,
                                                TextView programSessionEditFragmentTimeHint,
                                                TextView programSessionEditFragmentDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBackIv = toolbarBackIv;
        this.toolbarBackTv = toolbarBackTv;
        this.programSessionEditFragmentChapter = programSessionEditFragmentChapter;
        this.programSessionEditFragmentChapterHint = programSessionEditFragmentChapterHint;
        this.programSessionEditFragmentDate = programSessionEditFragmentDate;
        this.programSessionEditFragmentDateHint = programSessionEditFragmentDateHint;
        this.programSessionEditFragmentTime = programSessionEditFragmentTime;
        this.programSessionEditFragmentTimeHint = programSessionEditFragmentTimeHint;
        this.programSessionEditFragmentDone = programSessionEditFragmentDone;
    }

    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgramSessionEditFragmentBinding>inflateInternal(inflater, R.layout.program_session_edit_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgramSessionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<ProgramSessionEditFragmentBinding>inflateInternal(inflater, R.layout.program_session_edit_fragment, null, false, component);
    }

    public static ProgramSessionEditFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgramSessionEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProgramSessionEditFragmentBinding)bind(component, view, R.layout.program_session_edit_fragment);
    }
}
