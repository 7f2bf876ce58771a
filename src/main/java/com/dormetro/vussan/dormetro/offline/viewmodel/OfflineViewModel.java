/*
 * Gives screens one access point for offline data and offline work. Local notifications and
 * offline tasks come as LiveData from MDatabaseHelper, remote notifications and decline updates go
 * through ScheduleRepository.NetworkRepository, and program-container syncing and task uploads run
 * as WorkManager work that the caller watches through LiveData. The constructor builds the network
 * repository, so the two IOfflineNotification methods can use it at once. The databaseHelper field
 * stays null until the first getLocalOfflineNotifications call fills it through initDatabase.
 */
package com.dormetro.vussan.dormetro.offline.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.offline.view.manager.OfflineWorkManager;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.ScheduleRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;

import java.util.List;

public class OfflineViewModel extends AndroidViewModel implements IRepository.IOfflineNotification{


    /**
     * Holds the LiveData from the latest getOfflineTasks call; each call replaces it with a fresh
     * query result.
     */
    private LiveData<List<OfflineTaskEntity>> offlineTaskLivedata;

    private LiveData<List<ProgramContainersEntity>> singleProgramContainerLivedata;

    /**
     * Application context rather than an Activity one, so it stays valid for the whole life of
     * this ViewModel and can be passed to MDatabaseHelper.builder at any time.
     */
    private Context context;

    private ScheduleRepository.NetworkRepository networkRepository;

    private MDatabaseHelper databaseHelper;


    public OfflineViewModel(@NonNull Application application) {
        super(application);
        context=application.getApplicationContext();
        initRepository();
    }

    /**
     * Creates the repository only when the field is null; the constructor calls this, so the field
     * is set before any public method can run.
     */
    private void initRepository() {
        if (networkRepository==null){
            networkRepository=new ScheduleRepository.NetworkRepository(getApplication());
        }
    }

    /**
     * Enqueues the given one-time request and returns a LiveData that is set to null when the work
     * reaches a finished state (succeeded, failed or cancelled), so the caller learns that the
     * work ended but not how. The observer is bound to owner, so if owner is destroyed before the
     * work finishes, the returned LiveData is never set.
     */
    public MutableLiveData<MResponse.ProgramContainerSaveResponse> syncProgramContainer(LifecycleOwner owner, OneTimeWorkRequest request){
        final MutableLiveData<MResponse.ProgramContainerSaveResponse>livedata=new MutableLiveData<>();

        /** WorkManager manager and observe*/
        WorkManager manager=WorkManager.getInstance();
        manager.beginWith(request)
                .enqueue();
        manager.getWorkInfoByIdLiveData(request.getId()).observe(owner, new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo info) {
                if (info.getState().isFinished()){
                    info.getOutputData();
                    livedata.setValue(null);
                }
            }
        });
        return livedata;
    }
    /**
     * Calls initDatabase first because databaseHelper starts out null; the returned LiveData comes
     * from the notification helper's observable query.
     */
    public LiveData<List<LocalOfflineNotificationEntity>> getLocalOfflineNotifications(){
        initDatabase();
        return databaseHelper.getLocalOfflineNotification().getAllAsObservable();
    }

    private void initDatabase() {
        if (databaseHelper==null){
            databaseHelper= MDatabaseHelper.builder(context);
        }
    }

    /**
     * Gets a helper straight from MDatabaseHelper.builder instead of the databaseHelper field, so
     * this works whether or not initDatabase has run.
     */
    public LiveData<List<OfflineTaskEntity>> getOfflineTasks(){
        offlineTaskLivedata= MDatabaseHelper.builder(context).getOfflineTaskHelper().getAllAsObserver();
        return offlineTaskLivedata;
    }

    /**
     * Builds a new OfflineWorkManager on every call and hands back whatever WorkInfo list LiveData
     * its run method returns.
     */
    public LiveData<List<WorkInfo>> uploadOfflineTasks(){
        OfflineWorkManager manager=new OfflineWorkManager(getApplication());
        return manager.run();
    }

    @Override
    public MutableLiveData<MResponse.RemoteOfflineNotificationResponse> getRemoteOfflineNotifications() {
       // Depends on networkRepository, which the constructor has already set.
       return networkRepository.getRemoteOfflineNotifications();
    }

    @Override
    public MutableLiveData<MResponse.RemoteOfflineDeclineResponse> sendDeclineStatus(int id, int status) {
        return networkRepository.sendDeclineStatus(status,id);
    }
}
