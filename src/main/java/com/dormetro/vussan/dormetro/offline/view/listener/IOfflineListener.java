/*
 * Callbacks through which the offline task list hands the tapped entity to its owner, one for
 * delete and one for upload.
 */
package com.dormetro.vussan.dormetro.offline.view.listener;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;

public interface IOfflineListener {

    interface IOfflineViewClickListener{
        void onOfflineDeleteClicked(OfflineTaskEntity offlineTaskEntity);
        void onOfflineUploadClicked(OfflineTaskEntity offlineTaskEntity);
    }

}
