/*
 * Implements the OfflineTaskEntityDao interface on a Room database that keeps OfflineTaskEntity
 * rows in a ten-column table. The constructor builds the insert, delete and update adapters and
 * two shared delete statements once, and every later call reuses them. Each write method runs its
 * one statement inside a transaction that commits only if the statement returns normally. Each
 * synchronous read runs a SELECT, copies every cursor row column by column into a new entity, and
 * then closes the cursor and releases the query. getAllAsObserver instead hands its query to the
 * database's invalidation tracker, so observers get a fresh list whenever the table changes.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineTaskEntityDao_Impl implements OfflineTaskEntityDao {
  // The database that every adapter and statement is bound to; it provides the transactions and
  // query execution used by all methods.
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both follow the same INSERT OR REPLACE conflict rule.
  private final EntityInsertionAdapter __insertionAdapterOfOfflineTaskEntity;

  // Matches rows on id alone, so delete(entity) needs only a correct id on the entity it is given.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOfflineTaskEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOfflineTaskEntity;

  // Shared statements are compiled once and handed out through acquire; each caller must release
  // its statement so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfflineTaskEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineTaskEntity = new EntityInsertionAdapter<OfflineTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key for a new entity.
        // A nonzero id such as 7 is written as given, and OR REPLACE drops any existing row that
        // conflicts with it before the new row is written.
        return "INSERT OR REPLACE INTO `OfflineTaskEntity`(`id`,`tid`,`rid`,`status`,`program_title`,`session_name`,`requestBody`,`type`,`program_id`,`session_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTaskEntity value) {
        // Bind indexes 1 to 10 follow the column order in the INSERT list above; reordering that
        // list without moving these binds would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTid());
        stmt.bindLong(3, value.getRid());
        // Each nullable text field is bound as SQL NULL explicitly instead of being passed to
        // bindString, so a missing value is stored as NULL.
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getProgram_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgram_title());
        }
        if (value.getSession_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSession_name());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRequestBody());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // program_id and session_id are written with bindLong, but the read methods below load
        // them back with getInt.
        stmt.bindLong(9, value.getProgram_id());
        stmt.bindLong(10, value.getSession_id());
      }
    };
    this.__deletionAdapterOfOfflineTaskEntity = new EntityDeletionOrUpdateAdapter<OfflineTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used; every other field of the passed entity is ignored.
        return "DELETE FROM `OfflineTaskEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTaskEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineTaskEntity = new EntityDeletionOrUpdateAdapter<OfflineTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // The id column is set to parameter 1 and matched by parameter 11. With OR ABORT, a
        // constraint violation aborts the statement and the error reaches update(), where the
        // transaction rolls back.
        return "UPDATE OR ABORT `OfflineTaskEntity` SET `id` = ?,`tid` = ?,`rid` = ?,`status` = ?,`program_title` = ?,`session_name` = ?,`requestBody` = ?,`type` = ?,`program_id` = ?,`session_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTaskEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTid());
        stmt.bindLong(3, value.getRid());
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getProgram_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgram_title());
        }
        if (value.getSession_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSession_name());
        }
        if (value.getRequestBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRequestBody());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        stmt.bindLong(9, value.getProgram_id());
        stmt.bindLong(10, value.getSession_id());
        // Parameter 11 repeats the entity's id, so the key itself never changes. An entity whose
        // id matches no row updates nothing and raises no error.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets a row by its raw id; it backs delete(long), so callers can delete without
        // building an entity.
        final String _query = "DELETE FROM OfflineTaskEntity WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineTaskEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(OfflineTaskEntity task) {
    // Fails at once if called inside a coroutine-suspending transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls back, leaving the
      // table unchanged.
      long _result = __insertionAdapterOfOfflineTaskEntity.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<OfflineTaskEntity> taskList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the order of taskList; an empty list gives an empty
      // result. All rows commit together, so a failure on any one entity also discards the rows
      // inserted before it.
      List<Long> _result = __insertionAdapterOfOfflineTaskEntity.insertAndReturnIdsList(taskList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OfflineTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an entity that is not stored passes
      // silently.
      __deletionAdapterOfOfflineTaskEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OfflineTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded here as well; callers cannot tell whether any row
      // matched.
      __updateAdapterOfOfflineTaskEntity.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released in
    // finally so it returns to the pool even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and is not reported as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every row in one transaction; no WHERE clause means nothing is kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OfflineTaskEntity> getAll() {
    // The query has no ORDER BY, so the order of the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM OfflineTaskEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once before the loop, and a column missing from the result
      // throws here rather than part way through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      // The list is sized to the cursor's row count, so a table with no rows yields an empty list,
      // never null.
      final List<OfflineTaskEntity> _result = new ArrayList<OfflineTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineTaskEntity _item;
        _item = new OfflineTaskEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTid;
        _tmpTid = _cursor.getInt(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _item.setProgram_title(_tmpProgram_title);
        final String _tmpSession_name;
        _tmpSession_name = _cursor.getString(_cursorIndexOfSessionName);
        _item.setSession_name(_tmpSession_name);
        final String _tmpRequestBody;
        _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        _item.setRequestBody(_tmpRequestBody);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpProgram_id;
        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
        _item.setProgram_id(_tmpProgram_id);
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so neither leaks when a row fails
      // to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfflineTaskEntity> getByIds(int id, long sessionId) {
    // The parameter names do not match the columns: the first argument filters tid and the second
    // filters rid.
    final String _sql = "SELECT * FROM OfflineTaskEntity WHERE tid=? AND rid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final List<OfflineTaskEntity> _result = new ArrayList<OfflineTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineTaskEntity _item;
        _item = new OfflineTaskEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTid;
        _tmpTid = _cursor.getInt(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _item.setProgram_title(_tmpProgram_title);
        final String _tmpSession_name;
        _tmpSession_name = _cursor.getString(_cursorIndexOfSessionName);
        _item.setSession_name(_tmpSession_name);
        final String _tmpRequestBody;
        _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        _item.setRequestBody(_tmpRequestBody);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpProgram_id;
        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
        _item.setProgram_id(_tmpProgram_id);
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        _result.add(_item);
      }
      // Returns every row that matches both columns, or an empty list when none does.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineTaskEntity getById(long id) {
    final String _sql = "SELECT * FROM OfflineTaskEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final OfflineTaskEntity _result;
      // Only the first row is read; when no row has this id the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new OfflineTaskEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTid;
        _tmpTid = _cursor.getInt(_cursorIndexOfTid);
        _result.setTid(_tmpTid);
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _result.setProgram_title(_tmpProgram_title);
        final String _tmpSession_name;
        _tmpSession_name = _cursor.getString(_cursorIndexOfSessionName);
        _result.setSession_name(_tmpSession_name);
        final String _tmpRequestBody;
        _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
        _result.setRequestBody(_tmpRequestBody);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpProgram_id;
        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
        _result.setProgram_id(_tmpProgram_id);
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<OfflineTaskEntity>> getAllAsObserver() {
    final String _sql = "SELECT * FROM OfflineTaskEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the OfflineTaskEntity table is invalidated while the
    // LiveData has an active observer. The query is acquired once, outside the callable, and kept
    // for every re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OfflineTaskEntity"}, false, new Callable<List<OfflineTaskEntity>>() {
      @Override
      public List<OfflineTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
          final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
          final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final List<OfflineTaskEntity> _result = new ArrayList<OfflineTaskEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineTaskEntity _item;
            _item = new OfflineTaskEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpTid;
            _tmpTid = _cursor.getInt(_cursorIndexOfTid);
            _item.setTid(_tmpTid);
            final long _tmpRid;
            _tmpRid = _cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpProgram_title;
            _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
            _item.setProgram_title(_tmpProgram_title);
            final String _tmpSession_name;
            _tmpSession_name = _cursor.getString(_cursorIndexOfSessionName);
            _item.setSession_name(_tmpSession_name);
            final String _tmpRequestBody;
            _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
            _item.setRequestBody(_tmpRequestBody);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpProgram_id;
            _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
            _item.setProgram_id(_tmpProgram_id);
            final int _tmpSession_id;
            _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
            _item.setSession_id(_tmpSession_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query is reused on the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is garbage-collected, not when a
        // single run finishes.
        _statement.release();
      }
    });
  }
}
