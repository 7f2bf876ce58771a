/*
 * Stores, changes, deletes and reads rows of the LocalOfflineNotificationEntity table through the
 * Room database given to the constructor, mapping each row to and from a
 * LocalOfflineNotificationEntity with sixteen columns. The constructor builds three entity
 * adapters and five shared statements once, and the public methods reuse them. Every write method
 * runs its statement inside its own transaction, marking it successful only after the statement
 * returns, so a thrown error leaves the table unchanged. The plain reads bind their argument into
 * a pooled RoomSQLiteQuery, walk the cursor and copy each column into a new entity through its
 * setters, freeing the cursor and query in finally. getAllAsObservable instead hands a reusable
 * query to Room's invalidation tracker, so the returned LiveData re-reads the viewable rows after
 * the table changes.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.notification_dao;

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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LocalOfflineNotificationDao over one RoomDatabase; all SQL text, bind positions and
 * column names here must stay in step with the entity's table, because nothing checks them until a
 * statement runs or a column lookup throws.
 */
@SuppressWarnings("unchecked")
public final class LocalOfflineNotificationDao_Impl implements LocalOfflineNotificationDao {
  /**
   * Database that owns every transaction and statement below; all adapters and shared statements
   * are created against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for insert: a row whose key already exists makes the insert abort with an error
   * instead of changing the stored row.
   */
  private final EntityInsertionAdapter<LocalOfflineNotificationEntity> __insertionAdapterOfLocalOfflineNotificationEntity;

  /**
   * Adapter for insertAll: a row that clashes with an existing key replaces the stored row rather
   * than failing.
   */
  private final EntityInsertionAdapter<LocalOfflineNotificationEntity> __insertOrReplaceAdapterOfLocalOfflineNotificationEntity;

  /**
   * Adapter for update; it rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<LocalOfflineNotificationEntity> __updateAdapterOfLocalOfflineNotificationEntity;

  /**
   * Shared compiled statement for delete(long); each use must acquire it, bind, run, then release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement that removes every row carrying a given notification_id, which may be more
   * than one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNotificationId;

  /**
   * Shared statement that removes every row with a given program_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationByProgramId;

  /**
   * Shared statement with no parameters that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that only ever sets is_viewable to 1; no statement here sets it back to 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsViewable;

  /**
   * Builds each adapter and statement once; their SQL text is produced lazily by createQuery, so a
   * typo in any query only surfaces the first time that method is called.
   */
  public LocalOfflineNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalOfflineNotificationEntity = new EntityInsertionAdapter<LocalOfflineNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // inserted without a stored id of 0 and the database fills the column; any other id is
        // written as given.
        return "INSERT OR ABORT INTO `LocalOfflineNotificationEntity`(`id`,`notification_id`,`user_id`,`title`,`body`,`type`,`program_id`,`session_id`,`chapter_name`,`chapter_id`,`status`,`program_title`,`expected_time`,`is_viewable`,`mode`,`n_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalOfflineNotificationEntity value) {
        // Bind positions 1 to 16 follow the column list in createQuery one to one; reordering
        // either the list or these calls without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNotification_id());
        stmt.bindLong(3, value.getUser_id());
        // Text fields may be null, so each is checked and bound as SQL NULL instead of being
        // handed to bindString; reading back with getString then returns null again.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getProgram_id());
        stmt.bindLong(8, value.getSession_id());
        if (value.getChapter_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapter_name());
        }
        stmt.bindLong(10, value.getChapter_id());
        stmt.bindLong(11, value.getStatus());
        if (value.getProgram_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProgram_title());
        }
        stmt.bindLong(13, value.getExpected_time());
        stmt.bindLong(14, value.getIs_viewable());
        if (value.getMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMode());
        }
        if (value.getN_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getN_type());
        }
      }
    };
    this.__insertOrReplaceAdapterOfLocalOfflineNotificationEntity = new EntityInsertionAdapter<LocalOfflineNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif rule as the insert adapter, but OR REPLACE deletes any
        // existing row that clashes on a unique key and inserts this one in its place.
        return "INSERT OR REPLACE INTO `LocalOfflineNotificationEntity`(`id`,`notification_id`,`user_id`,`title`,`body`,`type`,`program_id`,`session_id`,`chapter_name`,`chapter_id`,`status`,`program_title`,`expected_time`,`is_viewable`,`mode`,`n_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalOfflineNotificationEntity value) {
        // These bindings repeat the insert adapter's exactly; a column added to the entity has to
        // be added to all three adapters, the SQL of each, and every read method.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNotification_id());
        stmt.bindLong(3, value.getUser_id());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getProgram_id());
        stmt.bindLong(8, value.getSession_id());
        if (value.getChapter_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapter_name());
        }
        stmt.bindLong(10, value.getChapter_id());
        stmt.bindLong(11, value.getStatus());
        if (value.getProgram_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProgram_title());
        }
        stmt.bindLong(13, value.getExpected_time());
        stmt.bindLong(14, value.getIs_viewable());
        if (value.getMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMode());
        }
        if (value.getN_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getN_type());
        }
      }
    };
    this.__updateAdapterOfLocalOfflineNotificationEntity = new EntityDeletionOrUpdateAdapter<LocalOfflineNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all sixteen columns, id included, for the row picked by the trailing WHERE id; OR
        // ABORT makes a constraint clash throw rather than silently skipping the row.
        return "UPDATE OR ABORT `LocalOfflineNotificationEntity` SET `id` = ?,`notification_id` = ?,`user_id` = ?,`title` = ?,`body` = ?,`type` = ?,`program_id` = ?,`session_id` = ?,`chapter_name` = ?,`chapter_id` = ?,`status` = ?,`program_title` = ?,`expected_time` = ?,`is_viewable` = ?,`mode` = ?,`n_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalOfflineNotificationEntity value) {
        // Positions 1 to 16 fill the SET list in order; position 17 is the WHERE argument bound
        // further down.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNotification_id());
        stmt.bindLong(3, value.getUser_id());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getProgram_id());
        stmt.bindLong(8, value.getSession_id());
        if (value.getChapter_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapter_name());
        }
        stmt.bindLong(10, value.getChapter_id());
        stmt.bindLong(11, value.getStatus());
        if (value.getProgram_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProgram_title());
        }
        stmt.bindLong(13, value.getExpected_time());
        stmt.bindLong(14, value.getIs_viewable());
        if (value.getMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMode());
        }
        if (value.getN_type() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getN_type());
        }
        // The 17th argument is the entity's own id, so the row is found by the same id it is
        // rewritten with and keeps its key; an id with no stored row updates nothing and raises no
        // error.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the row id bound at position 1 by delete(long).
        final String _query = "DELETE FROM LocalOfflineNotificationEntity WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNotificationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on notification_id rather than the row id, so all rows sharing that
        // notification_id are removed together.
        final String _query = "DELETE FROM LocalOfflineNotificationEntity WHERE notification_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotificationByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every notification row tied to the given program id; zero matches is not an
        // error.
        final String _query = "DELETE FROM LocalOfflineNotificationEntity WHERE program_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM LocalOfflineNotificationEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsViewable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flips one row, chosen by its id, to is_viewable=1; that is the condition
        // getAllAsObservable filters on, so this makes the row appear in the observed list.
        final String _query = "UPDATE LocalOfflineNotificationEntity SET is_viewable=1 WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the rowid SQLite reports for the new row; a key clash throws
   * from the adapter, the transaction is rolled back and nothing is returned.
   */
  @Override
  public long insert(LocalOfflineNotificationEntity notification) {
    // Room's check that this blocking call is not made from inside a suspending, coroutine-based
    // transaction, where it could deadlock; it throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalOfflineNotificationEntity.insertAndReturnId(notification);
      // Marking success only after the insert returns means an exception skips this line and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths, committing when success was marked and rolling back
      // otherwise, so the database is never left with an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction with insert-or-replace, returning one rowid per
   * entity in list order; if any row throws, none of the batch is kept.
   */
  @Override
  public long[] insertAll(List<LocalOfflineNotificationEntity> localOfflineNotificationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertOrReplaceAdapterOfLocalOfflineNotificationEntity.insertAndReturnIdsArray(localOfflineNotificationEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose id equals the entity's id.
   */
  @Override
  public void update(LocalOfflineNotificationEntity notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here, so callers
      // cannot tell whether a row with that id existed.
      __updateAdapterOfLocalOfflineNotificationEntity.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single row with this id; a missing id simply changes nothing.
   */
  @Override
  public void delete(long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use, so
    // it must always be paired with the release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; position 1 is the only placeholder in the
    // DELETE.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and even on failure, so later calls can reuse the compiled
      // statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Deletes every row whose notification_id equals the argument, not the row with that primary id.
   */
  @Override
  public void deleteByNotificationId(int notificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNotificationId.acquire();
    int _argIndex = 1;
    // The int argument widens to long for binding, so any int value, including negative ones, is
    // matched exactly.
    _stmt.bindLong(_argIndex, notificationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNotificationId.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, run, release pattern as delete, applied to program_id.
   */
  @Override
  public void deleteNotificationByProgramId(int programId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationByProgramId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, programId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationByProgramId.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction; with no parameters nothing is bound before running.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Marks one row viewable by id; a row already at 1 stays at 1, and an unknown id changes
   * nothing.
   */
  @Override
  public void updateIsViewable(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsViewable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsViewable.release(_stmt);
    }
  }

  /**
   * Returns every row regardless of is_viewable, in whatever order SQLite yields with no ORDER BY;
   * an empty table gives an empty list, never null.
   */
  @Override
  public List<LocalOfflineNotificationEntity> getAll() {
    final String _sql = "SELECT * FROM LocalOfflineNotificationEntity";
    // The second argument is the number of placeholders, zero here; the query object comes from
    // Room's pool and is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order SELECT * returns; a missing column throws here instead of reading
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_time");
      final int _cursorIndexOfIsViewable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewable");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfNType = CursorUtil.getColumnIndexOrThrow(_cursor, "n_type");
      // The list is sized from the cursor's row count so it does not grow while filling.
      final List<LocalOfflineNotificationEntity> _result = new ArrayList<LocalOfflineNotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalOfflineNotificationEntity _item;
        _item = new LocalOfflineNotificationEntity();
        final long _tmpId;
        // id and expected_time are read with getLong, the other numeric columns with getInt; a
        // value outside int range in an int column would not survive getInt.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNotification_id;
        _tmpNotification_id = _cursor.getInt(_cursorIndexOfNotificationId);
        _item.setNotification_id(_tmpNotification_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        // getString returns null for a NULL column, so null text fields round-trip from the insert
        // bindings unchanged.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpProgram_id;
        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
        _item.setProgram_id(_tmpProgram_id);
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapter_name(_tmpChapter_name);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.setChapter_id(_tmpChapter_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _item.setProgram_title(_tmpProgram_title);
        final long _tmpExpected_time;
        _tmpExpected_time = _cursor.getLong(_cursorIndexOfExpectedTime);
        _item.setExpected_time(_tmpExpected_time);
        final int _tmpIs_viewable;
        _tmpIs_viewable = _cursor.getInt(_cursorIndexOfIsViewable);
        _item.setIs_viewable(_tmpIs_viewable);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final String _tmpN_type;
        _tmpN_type = _cursor.getString(_cursorIndexOfNType);
        _item.setN_type(_tmpN_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if a column lookup
      // or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by its id and returns it, or null when no row has that id.
   */
  @Override
  public LocalOfflineNotificationEntity getNotificationById(long id) {
    final String _sql = "SELECT * FROM LocalOfflineNotificationEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound as a long, matching how the adapters bind the id column.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_time");
      final int _cursorIndexOfIsViewable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewable");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfNType = CursorUtil.getColumnIndexOrThrow(_cursor, "n_type");
      final LocalOfflineNotificationEntity _result;
      // moveToFirst is false for an empty result, which leads to the null return; otherwise only
      // the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new LocalOfflineNotificationEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpNotification_id;
        _tmpNotification_id = _cursor.getInt(_cursorIndexOfNotificationId);
        _result.setNotification_id(_tmpNotification_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _result.setBody(_tmpBody);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpProgram_id;
        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
        _result.setProgram_id(_tmpProgram_id);
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapter_name(_tmpChapter_name);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _result.setChapter_id(_tmpChapter_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _result.setProgram_title(_tmpProgram_title);
        final long _tmpExpected_time;
        _tmpExpected_time = _cursor.getLong(_cursorIndexOfExpectedTime);
        _result.setExpected_time(_tmpExpected_time);
        final int _tmpIs_viewable;
        _tmpIs_viewable = _cursor.getInt(_cursorIndexOfIsViewable);
        _result.setIs_viewable(_tmpIs_viewable);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _result.setMode(_tmpMode);
        final String _tmpN_type;
        _tmpN_type = _cursor.getString(_cursorIndexOfNType);
        _result.setN_type(_tmpN_type);
      } else {
        // Null, not an empty entity, signals "not found", so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches a row by notification_id rather than by id; it returns null when nothing matches.
   */
  @Override
  public LocalOfflineNotificationEntity getNotificationIntentById(int notficationId) {
    final String _sql = "SELECT * FROM LocalOfflineNotificationEntity WHERE notification_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, notficationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
      final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_time");
      final int _cursorIndexOfIsViewable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewable");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfNType = CursorUtil.getColumnIndexOrThrow(_cursor, "n_type");
      final LocalOfflineNotificationEntity _result;
      // notification_id is not the row key here, so several rows may match; only the first row the
      // cursor returns is mapped, and with no ORDER BY which one that is is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new LocalOfflineNotificationEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpNotification_id;
        _tmpNotification_id = _cursor.getInt(_cursorIndexOfNotificationId);
        _result.setNotification_id(_tmpNotification_id);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _result.setBody(_tmpBody);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpProgram_id;
        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
        _result.setProgram_id(_tmpProgram_id);
        final int _tmpSession_id;
        _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
        final String _tmpChapter_name;
        _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapter_name(_tmpChapter_name);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _result.setChapter_id(_tmpChapter_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpProgram_title;
        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
        _result.setProgram_title(_tmpProgram_title);
        final long _tmpExpected_time;
        _tmpExpected_time = _cursor.getLong(_cursorIndexOfExpectedTime);
        _result.setExpected_time(_tmpExpected_time);
        final int _tmpIs_viewable;
        _tmpIs_viewable = _cursor.getInt(_cursorIndexOfIsViewable);
        _result.setIs_viewable(_tmpIs_viewable);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _result.setMode(_tmpMode);
        final String _tmpN_type;
        _tmpN_type = _cursor.getString(_cursorIndexOfNType);
        _result.setN_type(_tmpN_type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of viewable rows, newest expected_time first; for stored expected_time
   * values 100, 300 and 200 with is_viewable=1 the list comes out as 300, 200, 100, while rows
   * with any other is_viewable value are left out.
   */
  @Override
  public LiveData<List<LocalOfflineNotificationEntity>> getAllAsObservable() {
    final String _sql = "SELECT * FROM LocalOfflineNotificationEntity WHERE is_viewable=1 ORDER BY expected_time DESC";
    // This query is acquired once, outside the callable, and reused on every re-run, so unlike the
    // other reads it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch; after a write to
    // LocalOfflineNotificationEntity the callable runs again and the LiveData gets a fresh list,
    // and false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocalOfflineNotificationEntity"}, false, new Callable<List<LocalOfflineNotificationEntity>>() {
      @Override
      public List<LocalOfflineNotificationEntity> call() throws Exception {
        // Each run opens a new cursor on the shared query; no argument needs binding since the
        // query has no placeholders.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
          final int _cursorIndexOfExpectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expected_time");
          final int _cursorIndexOfIsViewable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_viewable");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfNType = CursorUtil.getColumnIndexOrThrow(_cursor, "n_type");
          // A fresh list is built on each run, so observers receive a new list object rather than
          // a changed one.
          final List<LocalOfflineNotificationEntity> _result = new ArrayList<LocalOfflineNotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalOfflineNotificationEntity _item;
            _item = new LocalOfflineNotificationEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpNotification_id;
            _tmpNotification_id = _cursor.getInt(_cursorIndexOfNotificationId);
            _item.setNotification_id(_tmpNotification_id);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _item.setBody(_tmpBody);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpProgram_id;
            _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
            _item.setProgram_id(_tmpProgram_id);
            final int _tmpSession_id;
            _tmpSession_id = _cursor.getInt(_cursorIndexOfSessionId);
            _item.setSession_id(_tmpSession_id);
            final String _tmpChapter_name;
            _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
            _item.setChapter_name(_tmpChapter_name);
            final int _tmpChapter_id;
            _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
            _item.setChapter_id(_tmpChapter_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpProgram_title;
            _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
            _item.setProgram_title(_tmpProgram_title);
            final long _tmpExpected_time;
            _tmpExpected_time = _cursor.getLong(_cursorIndexOfExpectedTime);
            _item.setExpected_time(_tmpExpected_time);
            final int _tmpIs_viewable;
            _tmpIs_viewable = _cursor.getInt(_cursorIndexOfIsViewable);
            _item.setIs_viewable(_tmpIs_viewable);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            _item.setMode(_tmpMode);
            final String _tmpN_type;
            _tmpN_type = _cursor.getString(_cursorIndexOfNType);
            _item.setN_type(_tmpN_type);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay usable for the next
          // invalidation-triggered run.
          _cursor.close();
        }
      }

      // The reused query is handed back to Room's pool only in finalize, that is when the garbage
      // collector reclaims this callable, so its release timing is not tied to any call made here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
