/*
 * Implements ScheduleAlarmDao on top of a RoomDatabase, using SQL that is built once in the
 * constructor: an insertion adapter, a deletion adapter and a shared delete-all statement. Each
 * write wraps its statement in beginTransaction, setTransactionSuccessful and endTransaction, so
 * an exception leaves the table unchanged. The three reads share one row-mapping loop and differ
 * only in the WHERE clause and the single integer they bind. Pooled statements and cursors are
 * released in finally blocks.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.alarm_dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity.ScheduleAlarmEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleAlarmDao_Impl implements ScheduleAlarmDao {
  // The database that every method runs against; the adapters and the shared statement below are
  // all bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleAlarmEntity> __insertionAdapterOfScheduleAlarmEntity;

  private final EntityDeletionOrUpdateAdapter<ScheduleAlarmEntity> __deletionAdapterOfScheduleAlarmEntity;

  // One compiled DELETE that is reused across calls; deleteAll acquires it and must release it
  // when it is done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScheduleAlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleAlarmEntity = new EntityInsertionAdapter<ScheduleAlarmEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0, so a new entity with its default
        // id does not take key 0; OR REPLACE overwrites a row that conflicts on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `ScheduleAlarmEntity`(`id`,`notificationId`,`programId`,`sessionId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleAlarmEntity value) {
        // Placeholders are 1-based and follow the column list: id, notificationId, programId,
        // sessionId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNotificationId());
        stmt.bindLong(3, value.getProgramId());
        stmt.bindLong(4, value.getSessionId());
      }
    };
    this.__deletionAdapterOfScheduleAlarmEntity = new EntityDeletionOrUpdateAdapter<ScheduleAlarmEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so the entity passed to deleteNotification needs just its id set; an
        // id with no row deletes nothing.
        return "DELETE FROM `ScheduleAlarmEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleAlarmEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleAlarmEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(ScheduleAlarmEntity scheduleAlarmEntity) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; if the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the change back.
      final long _result = __insertionAdapterOfScheduleAlarmEntity.insertAndReturnId(scheduleAlarmEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<ScheduleAlarmEntity> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any row undoes the whole batch; the
      // returned ids follow the list order, and an empty list gives an empty array.
      long[] _result = __insertionAdapterOfScheduleAlarmEntity.insertAndReturnIdsArray(notifications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotification(ScheduleAlarmEntity scheduleAlarmEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so the caller is not told when no row
      // matched.
      __deletionAdapterOfScheduleAlarmEntity.handle(scheduleAlarmEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public List<ScheduleAlarmEntity> getNotifications() {
    final String _sql = "SELECT * FROM ScheduleAlarmEntity";
    // Pooled query with no arguments; release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once per query; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ScheduleAlarmEntity> _result = new ArrayList<ScheduleAlarmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleAlarmEntity _item;
        _item = new ScheduleAlarmEntity();
        final long _tmpId;
        // id is read as a long and the other columns as ints; a NULL in any of them reads as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final int _tmpProgramId;
        _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on a normal return and on
      // an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleAlarmEntity> getNotificationByProgramId(int programId) {
    final String _sql = "SELECT * FROM ScheduleAlarmEntity WHERE programId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; index 1 is the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, programId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final List<ScheduleAlarmEntity> _result = new ArrayList<ScheduleAlarmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleAlarmEntity _item;
        _item = new ScheduleAlarmEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final int _tmpProgramId;
        _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleAlarmEntity> getNotificationBySessionId(int sessionId) {
    // Same mapping as getNotificationByProgramId but filtered on sessionId; no matches give an
    // empty list.
    final String _sql = "SELECT * FROM ScheduleAlarmEntity WHERE sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final List<ScheduleAlarmEntity> _result = new ArrayList<ScheduleAlarmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleAlarmEntity _item;
        _item = new ScheduleAlarmEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final int _tmpProgramId;
        _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally as in the other reads, so an exception in the mapping loop does not leak
      // the cursor or the pooled query.
      _statement.release();
    }
  }
}
