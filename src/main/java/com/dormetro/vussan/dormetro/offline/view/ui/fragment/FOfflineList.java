/*
 * Declares a fragment for the offline task list that adds no behaviour of its own: onCreateView
 * defers to the Fragment default, which returns null for a fragment built with the no-argument
 * constructor, so it creates no view.
 */
package com.dormetro.vussan.dormetro.offline.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * {@link Fragment} - Offline Tasks list
 *
 */
public class FOfflineList extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
