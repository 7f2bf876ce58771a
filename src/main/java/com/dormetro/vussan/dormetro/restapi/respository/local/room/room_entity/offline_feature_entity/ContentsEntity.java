package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Public fields are mapped directly. The id here is int, while most other tables use long ids.
 */
@Entity
public class ContentsEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String contents_json;
}
