/*
 * Room DAO for the offline notification table: bulk and single inserts, deletes by row id,
 * notification_id or program_id, and reads, with a LiveData list that holds only rows flagged
 * is_viewable.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.notification_dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;

import java.util.List;

@Dao
public interface LocalOfflineNotificationDao {

    /**
     * Rows that conflict on a unique key replace the stored ones; returns the new row ids in list
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<LocalOfflineNotificationEntity> notificationEntities);

    @Query("DELETE FROM LocalOfflineNotificationEntity")
    void deleteAll();

    /**
     * Matches the stored row by primary key; if nothing matches, nothing changes.
     */
    @Update
    void update(LocalOfflineNotificationEntity notificationEntity);

    @Query("DELETE FROM LocalOfflineNotificationEntity WHERE notification_id=:notification_id")
    void deleteByNotificationId(int notification_id);

    @Query("DELETE FROM LocalOfflineNotificationEntity WHERE id=:id")
    void delete(long id);

    /**
     * Returns null when no row has this notification_id.
     */
    @Query("SELECT * FROM LocalOfflineNotificationEntity WHERE notification_id=:notification_id")
    LocalOfflineNotificationEntity getNotificationIntentById(int notification_id);

    @Query("SELECT * FROM LocalOfflineNotificationEntity")
    List<LocalOfflineNotificationEntity> getAll();

    /**
     * Newest expected_time first; observers get a fresh list whenever the table changes.
     */
    @Query("SELECT * FROM LocalOfflineNotificationEntity WHERE is_viewable=1 ORDER BY expected_time DESC")
    LiveData<List<LocalOfflineNotificationEntity>> getAllAsObservable();

    @Query("SELECT * FROM LocalOfflineNotificationEntity WHERE id=:id")
    LocalOfflineNotificationEntity getNotificationById(long id);

    /**
     * Setting this flag is what makes a row appear in getAllAsObservable.
     */
    @Query("UPDATE LocalOfflineNotificationEntity SET is_viewable=1 WHERE id=:id")
    void updateIsViewable(long id);

    /**
     * Insert a [LocalOfflineNotificationEntity] row in the database.
     *
     * @param notificationEntity The notification entity to be inserted.
     */
    @Insert
    long insert(LocalOfflineNotificationEntity notificationEntity);

    @Query("DELETE FROM LocalOfflineNotificationEntity WHERE program_id=:programId")
    void deleteNotificationByProgramId(int programId);

}
