/*
 * Declares the Room operations on the ConsentProgramPostEntity table: an insert that replaces any
 * row with a conflicting key, an update, a read of every row, and deletes by id or of all rows.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity;

import java.util.List;

@Dao
public interface ConsentProgramPostDao {
    // INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ConsentProgramPostEntity consentProgramPostEntity);

    // UPDATE
    @Update
    void update(ConsentProgramPostEntity consentProgramPostEntity);

    // GET ALL
    @Query("SELECT * FROM ConsentProgramPostEntity")
    List<ConsentProgramPostEntity> getAll();

    // REMOVE ONE BY ID
    @Query("DELETE FROM ConsentProgramPostEntity WHERE id=:id")
    void delete(long id);

    /**
     * Clears the whole table; on an empty table nothing changes.
     */
    @Query("DELETE FROM ConsentProgramPostEntity")
    void deleteAll();
}
