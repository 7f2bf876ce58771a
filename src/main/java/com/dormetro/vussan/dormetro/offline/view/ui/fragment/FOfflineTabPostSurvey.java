/*
 * Lists one category of offline tasks and passes button clicks on them to the host activity.
 * onCreate gets an OfflineViewModel, and onCreateView inflates the list layout shared by all tabs
 * and starts observing the task list. Each emission is filtered into a new adapter, whose upload
 * and delete clicks come back here and go on to A_Offline.
 */
package com.dormetro.vussan.dormetro.offline.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.FOfflineTabSessionFeedbackBinding;
import com.dormetro.vussan.dormetro.offline.view.adapter.OfflineRecylerViewAdapter;
import com.dormetro.vussan.dormetro.offline.view.listener.IOfflineListener;
import com.dormetro.vussan.dormetro.offline.view.ui.activity.A_Offline;
import com.dormetro.vussan.dormetro.offline.viewmodel.OfflineViewModel;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Fragment} - Handles the views for {@link A_Offline} - Post survey tasks
 *
 */
public class FOfflineTabPostSurvey extends Fragment implements IOfflineListener.IOfflineViewClickListener {

    /* {@link FOfflineTabSessionFeedback} */
    private FOfflineTabSessionFeedback instance;
    /**
     * Binding for the layout that all four tabs inflate, which is why the session feedback binding
     * type appears here; it is replaced on each onCreateView.
     */
    private FOfflineTabSessionFeedbackBinding binder;
    /* {@link OfflineViewModel} */
    private OfflineViewModel offlineViewModel;
    /* List of {@link OfflineTaskEntity} */
    private List<OfflineTaskEntity> offlineTaskEntities;
    /* Adapter of {@link OfflineRecylerViewAdapter} */
    private OfflineRecylerViewAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so each tab has its own view model; it must be set here because
        // onCreateView reads it.
        offlineViewModel = ViewModelProviders.of(this).get(OfflineViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.f_offline_tab_session_feedback, container, false);
        // Runs after binder is assigned, since the observer writes to binder and LiveData delivers
        // only once the view lifecycle has started.
        initOfflineTasks();
        return binder.getRoot();
    }

    /*
     * Observe {@link OfflineViewModel#getOfflineTasks()} and show the tasks with tid 3 or 5
     * */
    private void initOfflineTasks() {
        // The observer is tied to the view lifecycle, so it ends with the view that onCreateView
        // returns and each new view has only its own.
        offlineViewModel.getOfflineTasks().observe(getViewLifecycleOwner(), new Observer<List<OfflineTaskEntity>>() {
            @Override
            public void onChanged(List<OfflineTaskEntity> offlineTaskEntities) {
                // A null emission is skipped, leaving the rows already shown.
                if (offlineTaskEntities != null) {
                    List<OfflineTaskEntity> filteredOfflineTaskEntities = new ArrayList<>();
                    for(OfflineTaskEntity entity: offlineTaskEntities) {
                        // Example: tasks with tids 1, 3, 4, 5 keep only the 3 and 5 entries in
                        // their original order; none matching gives an empty list.
                        if(entity.getTid() == 3 || entity.getTid() == 5) {
                            filteredOfflineTaskEntities.add(entity);
                        }
                    }
                    // A new adapter replaces the old one on each emission, so the rows always
                    // match the latest full list.
                    adapter = new OfflineRecylerViewAdapter(filteredOfflineTaskEntities);
                    adapter.setOfflineTaskClickListener(FOfflineTabPostSurvey.this);
                    binder.fOfflineTabSessionFeedbackRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    binder.fOfflineTabSessionFeedbackRv.setAdapter(adapter);
                }
            }
        });
    }

    /*
     * Listener for Upload Task button click
     * */
    @Override
    public void onOfflineUploadClicked(OfflineTaskEntity offlineTaskEntity) {
        // getActivity is null after detach, so the click is dropped then; the host must be
        // A_Offline, or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((A_Offline)getActivity()).confirmAndUploadTask(offlineTaskEntity);
        }
    }

    /*
     * Listener for Delete Task button click
     * */
    @Override
    public void onOfflineDeleteClicked(OfflineTaskEntity offlineTaskEntity) {
        // The same detach guard and host requirement as upload apply here.
        if (getActivity() != null) {
            ((A_Offline)getActivity()).confirmAndDeleteTask(offlineTaskEntity);
        }
    }
}
