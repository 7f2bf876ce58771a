/*
 * Converts server response models into local database entities. Program container items keep their
 * id, title and date as columns, plus the whole item as a Gson JSON string. Remote offline
 * notifications are filtered and copied field by field, with their date and time joined and parsed
 * into a long timestamp. The stored Context is used only to ask whether the current user is a
 * facilitator.
 */
package com.dormetro.vussan.dormetro.share.view.converters;

import android.content.Context;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.provider.MUserHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MEntityConverter {
    /**
     * Read only by toLocalOfflineNotificationEntity, for the facilitator check.
     */
    private Context context;

    public MEntityConverter(Context context) {
        this.context = context;
    }

    /**
     * Builds one entity per data item, in the response's order. The data column holds a JSON copy
     * of the whole item, so fields without a column of their own are still kept.
     */
    public List<ProgramContainerDataEntity> getProgramContainerDataForEntity(MResponse.ProgramContainerGetResponse response) {
        List<ProgramContainerDataEntity> programDataList = new ArrayList<>();
        for(MData.ProgramContainerDataGetResponse data : response.getData()) {


            ProgramContainerDataEntity programContainerDataEntity = new ProgramContainerDataEntity();
            programContainerDataEntity.setPid(data.getProgram_id());
            programContainerDataEntity.setProgram_title(data.getProgram_title());
            programContainerDataEntity.setProgram_date(data.getProgram_date());
            programContainerDataEntity.setData(new Gson().toJson(data));
            //add to list
            programDataList.add(programContainerDataEntity);

        }

        return programDataList;
    }

    /**
     * Output keeps the input order minus skipped items, and an empty input gives an empty list.
     */
    public List<LocalOfflineNotificationEntity> toLocalOfflineNotificationEntity(List<MData.RemoteOfflineNotificationResponse> responses){


        // Read once before the loop, so every notification is judged against the same role.
        boolean isFacilitator = MUserHandler.isFacilitator(context);
        // Writes one tab-separated header line to the offline notification log; this method logs
        // nothing per item.
        MLog.offlineNotification("TYPE:\t\t\tCHAPTER:\t\t\t\tdate:\t\t\t nid:" + "\n");
        List<LocalOfflineNotificationEntity> entities = new ArrayList<>();
        for (MData.RemoteOfflineNotificationResponse response: responses){
            LocalOfflineNotificationEntity entity = new LocalOfflineNotificationEntity();
            // The joined "date time" text is written back onto the caller's response object, even
            // for items skipped below.
            response.setExpected_time(response.getDate() + " " + response.getTime());
            long timestamp = MDateTimeConverter.dateString2Long(response.getExpected_time());
            // skip invalid dates, session feedback, and type 2 notifications for facilitators
            if (!MDateTimeConverter.isValidDateTime(timestamp)
                    || response.getN_type().equals("sessionfeedback730") || isFacilitator && response.getType() == 2) {
                continue;
            }
            entity.setTitle(response.getTitle());
            entity.setBody(response.getBody());
            entity.setType(response.getType());
            entity.setProgram_id(response.getProgram_id());
            entity.setSession_id(response.getSession_id());
            entity.setChapter_name(response.getChapter_name());
            entity.setChapter_id(response.getChapter_id());
            entity.setStatus(response.getStatus());
            entity.setProgram_title(response.getProgram_title());
            // Stores the parsed long, not the joined string left on the response.
            entity.setExpected_time(timestamp);
            entity.setN_type(response.getN_type());
            // The remote id becomes notification_id on the entity.
            entity.setNotification_id(response.getId());
            entity.setMode(response.getMode());
            entities.add(entity);
        }

        return entities;
    }

}
