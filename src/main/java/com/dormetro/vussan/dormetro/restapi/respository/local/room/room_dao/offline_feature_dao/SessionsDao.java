/*
 * Declares the Room queries for the SessionsEntity table. There are four: a batch insert, a
 * one-shot read of every row, an observable read of every row, and a delete of every row.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionsEntity;

import java.util.List;

@Dao
public interface SessionsDao {
    // INSERT
    @Insert
    long[] insertAll(List<SessionsEntity> sessionsEntities);

    // GET ALL
    @Query("SELECT * FROM SessionsEntity")
    List<SessionsEntity> getAll();

    // GET ALL AS AN OBSERVER
    @Query("SELECT * FROM SessionsEntity")
    LiveData<List<SessionsEntity>> getAllAsObservable();

    /**
     * Removes every row while the table itself stays.
     */
    @Query("DELETE FROM SessionsEntity")
    void deleteAll();
}
