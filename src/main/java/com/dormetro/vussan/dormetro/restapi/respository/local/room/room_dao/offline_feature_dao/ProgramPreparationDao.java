/*
 * Room data-access interface for ProgramPreparationEntity rows. insert returns the new id, update
 * rewrites a whole row matched by its id, and getAll reads every row. delete removes one row by
 * id, and deleteAll removes every row.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity;

import java.util.List;

@Dao
public interface ProgramPreparationDao {
    // INSERT
    @Insert
    long insert(ProgramPreparationEntity entity);

    // UPDATE
    @Update
    void update(ProgramPreparationEntity entity);

    // GET ALL
    @Query("SELECT * FROM ProgramPreparationEntity")
    List<ProgramPreparationEntity> getAll();

    // REMOVE ONE BY ID
    @Query("DELETE FROM ProgramPreparationEntity WHERE id=:id")
    void delete(long id);

    @Query("DELETE FROM ProgramPreparationEntity")
    void deleteAll();
}
