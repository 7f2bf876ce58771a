/*
 * Declares the Room data-access methods for the SessionFeedbackEntity table: insert one entity
 * returning its row id, update a row by id, read all rows, delete one row by id, and clear the
 * table.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity;

import java.util.List;

@Dao
public interface SessionFeedbackDao {
    // INSERT
    @Insert
    long insert(SessionFeedbackEntity entity);

    // UPDATE
    @Update
    void update(SessionFeedbackEntity entity);

    // GET ALL
    @Query("SELECT * FROM SessionFeedbackEntity")
    List<SessionFeedbackEntity> getAll();

    // REMOVE ONE BY ID
    @Query("DELETE FROM SessionFeedbackEntity WHERE id=:id")
    void delete(long id);

    /**
     * Deletes every session feedback row in one statement, with no key argument, unlike
     * delete(id).
     */
    @Query("DELETE FROM SessionFeedbackEntity")
    void deleteAll();
}
