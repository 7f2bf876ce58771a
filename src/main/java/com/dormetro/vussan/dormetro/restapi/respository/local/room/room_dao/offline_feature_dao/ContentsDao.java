/*
 * Stores and reads ContentsEntity rows that carry a contents_json text field, with insert, a
 * JSON-only update by id, and a full read.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ContentsEntity;

import java.util.List;

@Dao
public interface ContentsDao {
    @Insert
    void insert(ContentsEntity contentsEntity);

    /**
     * An id that matches no row updates nothing, silently.
     */
    @Query("UPDATE ContentsEntity SET contents_json= :contents_json WHERE id=:id")
    void update(int id, String contents_json);

    @Query("SELECT * FROM ContentsEntity")
    List<ContentsEntity> get();
}
