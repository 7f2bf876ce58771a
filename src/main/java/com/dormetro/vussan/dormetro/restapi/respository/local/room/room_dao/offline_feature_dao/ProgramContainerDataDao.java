/*
 * Declares the Room queries for ProgramContainerDataEntity: read the whole table, bulk insert with
 * replace on conflict, and delete every row.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;

import java.util.List;

@Dao
public interface ProgramContainerDataDao {
    @Query("SELECT * FROM ProgramContainerDataEntity")
    List<ProgramContainerDataEntity> getAll();

    /**
     * Returns one row id per input entity, in input order; a conflicting row is replaced rather
     * than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ProgramContainerDataEntity> containerDataEntities);

    @Query("DELETE FROM ProgramContainerDataEntity")
    void deleteAll();
}
