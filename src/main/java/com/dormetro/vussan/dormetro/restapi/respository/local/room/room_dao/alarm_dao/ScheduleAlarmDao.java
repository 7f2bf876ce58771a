package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.alarm_dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity.ScheduleAlarmEntity;

import java.util.List;

/**
 * Accessing methods for the [ScheduleAlarmEntity] table.
 */
@Dao
public interface ScheduleAlarmDao {

    /**
     * Insert a scheduled alarm in the database. If it already exists, replace it.
     *
     * @param scheduleAlarmEntity the scheduled alarm to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ScheduleAlarmEntity scheduleAlarmEntity);

    /**
     * Insert a list of scheduled alarms in the database. If one already exists, replace it.
     *
     * @param notifications the list of scheduled alarms to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<ScheduleAlarmEntity> notifications);

    /**
     * Matches the row by primary key id only, so the entity's other fields need not match what is
     * stored.
     */
    @Delete
    void deleteNotification(ScheduleAlarmEntity scheduleAlarmEntity);

    /**
     * Delete all scheduled alarms.
     */
    @Query("DELETE FROM ScheduleAlarmEntity")
    void deleteAll();

    /**
     * Get the scheduled alarms from the table.
     *
     * @return the scheduled alarms from the table.
     */
    @Query("SELECT * FROM ScheduleAlarmEntity")
    List<ScheduleAlarmEntity> getNotifications();

    /**
     * Get the [ScheduleAlarmEntity] rows for the given program Id.
     *
     * @param programId The program Id for the alarms to load.
     * @return the [ScheduleAlarmEntity] rows for the given programId.
     */
    @Query("SELECT * FROM ScheduleAlarmEntity WHERE programId=:programId")
    List<ScheduleAlarmEntity> getNotificationByProgramId(int programId);

    /**
     * Several alarms can share one session, so this returns a list that may be empty and is never
     * a single row.
     */
    @Query("SELECT * FROM ScheduleAlarmEntity WHERE sessionId=:sessionId")
    List<ScheduleAlarmEntity> getNotificationBySessionId(int sessionId);

}
