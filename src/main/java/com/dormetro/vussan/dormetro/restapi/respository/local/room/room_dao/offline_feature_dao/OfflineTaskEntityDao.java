/*
 * Declares Room access to the OfflineTaskEntity table: single and batch inserts that replace rows
 * on key conflict, update, several reads, and deletes by id, by entity or of every row.
 * getAllAsObserver returns LiveData that Room re-queries when the table changes, while the other
 * reads run once and return directly; getByIds filters on both tid and rid.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;

import java.util.List;

@Dao
public interface OfflineTaskEntityDao {
    // INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(OfflineTaskEntity offlineTaskEntity);

    // INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<OfflineTaskEntity> data);

    // UPDATE
    @Update
    void update(OfflineTaskEntity offlineTaskEntity);

    // GET ALL TASKS
    @Query("SELECT * FROM OfflineTaskEntity")
    List<OfflineTaskEntity> getAll();

    // GET ALL TASKS AS AN OBSERVER
    @Query("SELECT * FROM OfflineTaskEntity")
    LiveData<List<OfflineTaskEntity>> getAllAsObserver();

    // GET ONE TASK BY ID
    @Query("SELECT * FROM OfflineTaskEntity WHERE id=:id")
    OfflineTaskEntity getById(long id);

    // GET TASKS BY IDs
    @Query("SELECT * FROM OfflineTaskEntity WHERE tid=:tid AND rid=:rid")
    List<OfflineTaskEntity> getByIds(int tid, long rid);

    // REMOVE ONE TASK BY ID
    @Query("DELETE FROM OfflineTaskEntity WHERE id=:id")
    void delete(long id);

    // REMOVE ONE TASK
    @Delete
    void delete(OfflineTaskEntity offlineTaskEntity);

    /**
     * Clears every task row; active observers of getAllAsObserver then receive an empty list.
     */
    @Query("DELETE FROM OfflineTaskEntity")
    public void deleteAll();
}
