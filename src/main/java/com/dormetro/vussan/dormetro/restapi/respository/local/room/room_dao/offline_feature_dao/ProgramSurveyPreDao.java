/*
 * Declares the Room data-access methods for the PreProgramSurveyEntity table: insert one entity
 * and get its row id, update a row by id, list every row, delete one row by id, and clear the
 * table.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;

import java.util.List;

@Dao
public interface ProgramSurveyPreDao {
    // INSERT
    @Insert
    long insert(PreProgramSurveyEntity entity);

    // UPDATE
    @Update
    void update(PreProgramSurveyEntity entity);

    // GET ALL
    @Query("SELECT * FROM PreProgramSurveyEntity")
    List<PreProgramSurveyEntity> getAll();

    // REMOVE ONE BY ID
    @Query("DELETE FROM PreProgramSurveyEntity WHERE id=:id")
    void delete(long id);

    /**
     * Wipes every pre-program survey row at once; no key is needed, unlike delete(id).
     */
    @Query("DELETE FROM PreProgramSurveyEntity")
    void deleteAll();
}
