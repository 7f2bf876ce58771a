/*
 * Implements ProgramContainerDataDao on a Room database, using one insertion adapter and one
 * shared delete statement built in the constructor. insertAll and deleteAll each run in their own
 * transaction, which rolls back if the statement throws. getAll reads the whole table and maps
 * each cursor row into a new entity. Every method first checks that it is not inside a suspending
 * transaction, since each one blocks its calling thread.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramContainerDataDao_Impl implements ProgramContainerDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProgramContainerDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProgramContainerDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgramContainerDataEntity = new EntityInsertionAdapter<ProgramContainerDataEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database picks the key. Any other id is
        // kept, and OR REPLACE overwrites the row it conflicts with.
        return "INSERT OR REPLACE INTO `ProgramContainerDataEntity`(`id`,`pid`,`program_title`,`program_date`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramContainerDataEntity value) {
        // Bind indexes 1 to 5 follow the column order of the INSERT list above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPid());
        // Nullable text fields are bound as SQL NULL explicitly instead of being passed to
        // bindString.
        if (value.getProgram_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgram_title());
        }
        if (value.getProgram_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgram_date());
        }
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProgramContainerDataEntity";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<ProgramContainerDataEntity> containerDataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities commit together, so one failing row discards the whole batch. The returned
      // ids follow the input order, and an empty input gives an empty list.
      List<Long> _result = __insertionAdapterOfProgramContainerDataEntity.insertAndReturnIdsList(containerDataEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, so it returns to the pool even when the delete
    // throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ProgramContainerDataEntity> getAll() {
    // The query has no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM ProgramContainerDataEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved once before the loop, and a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfProgramDate = CursorUtil.getColumnIndexOrThrow(_cursor, "program_date");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<ProgramContainerDataEntity> _result = new ArrayList<ProgramContainerDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramContainerDataEntity _item;
        _item = new ProgramContainerDataEntity();
        final int _tmpId;
        // id is read back with getInt here, although the insert binds it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _item.setProgram_title(_tmpProgram_title);
        final String _tmpProgram_date;
        _tmpProgram_date = _cursor.getString(_cursorIndexOfProgramDate);
        _item.setProgram_date(_tmpProgram_date);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so neither leaks when mapping
      // fails.
      _cursor.close();
      _statement.release();
    }
  }
}
