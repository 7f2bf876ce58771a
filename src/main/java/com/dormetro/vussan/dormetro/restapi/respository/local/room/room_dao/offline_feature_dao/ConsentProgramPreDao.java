/*
 * Declares Room access to the ConsentProgramPreEntity table with the same operations as the post
 * table, except that insert uses the default conflict strategy, which aborts when a row with the
 * same key exists.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity;

import java.util.List;

@Dao
public interface ConsentProgramPreDao {
    // INSERT
    @Insert
    long insert(ConsentProgramPreEntity consentProgramPreEntity);

    // UPDATE
    @Update
    void update(ConsentProgramPreEntity consentProgramPreEntity);

    // GET ALL
    @Query("SELECT * FROM ConsentProgramPreEntity")
    List<ConsentProgramPreEntity> getAll();

    // REMOVE ONE BY ID
    @Query("DELETE FROM ConsentProgramPreEntity WHERE id=:id")
    void delete(long id);

    /**
     * Leaves an already empty table as it is, without error.
     */
    @Query("DELETE FROM ConsentProgramPreEntity")
    void deleteAll();
}
