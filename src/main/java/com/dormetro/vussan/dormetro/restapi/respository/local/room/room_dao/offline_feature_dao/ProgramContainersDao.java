/*
 * Room data-access interface for ProgramContainersEntity rows. insert returns the new row id, and
 * update rewrites requestBody on every row with a given program_title. The remaining methods read
 * all rows, once or as LiveData, or delete one row by id or every row.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;

import java.util.List;

@Dao
public interface ProgramContainersDao {
    // INSERT
    @Insert
    long insert(ProgramContainersEntity programContainersEntity);

    // UPDATE THE REQUEST BODY BY TITLE
    @Query("UPDATE ProgramContainersEntity SET requestBody=:requestBody WHERE program_title=:title")
    void update(String title, String requestBody);

    // GET ALL
    @Query("SELECT * FROM ProgramContainersEntity")
    List<ProgramContainersEntity> get();

    // GET ALL AS AN OBSERVER
    @Query("SELECT * FROM ProgramContainersEntity")
    LiveData<List<ProgramContainersEntity>> getAllAsObservable();

    // REMOVE ONE BY ID
    @Query("DELETE FROM ProgramContainersEntity WHERE id=:id")
    void delete(long id);

    /**
     * Takes no argument and empties the table; clearing an empty table changes nothing.
     */
    @Query("DELETE FROM ProgramContainersEntity")
    void deleteAll();
}
