/*
 * Declares the Room data-access methods for the PostProgramSurveyEntity table: insert one entity
 * and get back its row id, update a row matched by id, read every row, delete a single row by id,
 * and clear the table.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity;

import java.util.List;

@Dao
public interface ProgramSurveyPostDao {
    // INSERT
    @Insert
    long insert(PostProgramSurveyEntity entity);

    // UPDATE
    @Update
    void update(PostProgramSurveyEntity entity);

    // GET ALL
    @Query("SELECT * FROM PostProgramSurveyEntity")
    List<PostProgramSurveyEntity> get();

    // REMOVE ONE BY ID
    @Query("DELETE FROM PostProgramSurveyEntity WHERE id=:id")
    void delete(long id);

    /**
     * Empties the whole table in one statement; unlike delete(id) it takes no key and removes
     * every stored post-program survey.
     */
    @Query("DELETE FROM PostProgramSurveyEntity")
    void deleteAll();
}
