/*
 * Implements ProgramContainersDao on a RoomDatabase. The constructor prepares one insertion
 * adapter and three reusable statements. Each write binds its arguments, runs inside a transaction
 * and releases its statement afterwards. Both reads map every cursor column into a new
 * ProgramContainersEntity: get runs at once on the calling thread, while getAllAsObservable wraps
 * the same mapping in LiveData that runs again whenever the table changes.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramContainersDao_Impl implements ProgramContainersDao {
    // Database that every statement runs against and whose transactions wrap each write.
    private final RoomDatabase __db;

    // Builds the INSERT statement and binds one entity's four columns into it.
    private final EntityInsertionAdapter __insertionAdapterOfProgramContainersEntity;

    // Compiled once and reused across calls; each call borrows it with acquire and returns it with
    // release.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProgramContainersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProgramContainersEntity = new EntityInsertionAdapter<ProgramContainersEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. An
                // entity with id 0 therefore gets a fresh id, while id 7 is inserted as 7. OR
                // ABORT makes a clash with an existing id fail the statement.
                return "INSERT OR ABORT INTO `ProgramContainersEntity`(`id`,`program_title`,`requestBody`,`type`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramContainersEntity value) {
                // The id is always bound as a long; the 0 case is left to nullif in the SQL.
                stmt.bindLong(1, value.getId());
                // A null string is bound as SQL NULL because bindString does not accept null.
                if (value.getProgram_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProgram_title());
                }
                if (value.getRequestBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRequestBody());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
            }
        };
        // The placeholders take the body first and the title second, matching the argument indexes
        // used in update().
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ProgramContainersEntity SET requestBody=? WHERE program_title=?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProgramContainersEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProgramContainersEntity";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ProgramContainersEntity entity) {
        // Throws if called from inside a suspending transaction. Otherwise the insert runs in its
        // own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfProgramContainersEntity.insertAndReturnId(entity);
            // Marks the transaction successful so endTransaction commits it. If the insert throws,
            // this is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final String title, final String requestBody) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared statement; the release in the finally block lets the next call reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null argument is bound as NULL. Since program_title=NULL matches no row in SQL,
        // update(null, body) changes nothing.
        if (requestBody == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, requestBody);
        }
        _argIndex = 2;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        __db.beginTransaction();
        try {
            // The number of rows changed is not returned to the caller; no match is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, on failure as well as success.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public List<ProgramContainersEntity> get() {
        final String _sql = "SELECT * FROM ProgramContainersEntity";
        // A pooled query object with no arguments, returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up once by name; a missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is sized to the row count up front.
            final List<ProgramContainersEntity> _result = new ArrayList<ProgramContainersEntity>(_cursor.getCount());
            // An empty table gives an empty list, never null.
            while(_cursor.moveToNext()) {
                final ProgramContainersEntity _item;
                _item = new ProgramContainersEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpProgram_title;
                // getString yields null for a NULL column, so null titles and bodies come back as
                // null.
                _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
                _item.setProgram_title(_tmpProgram_title);
                final String _tmpRequestBody;
                _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
                _item.setRequestBody(_tmpRequestBody);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ProgramContainersEntity>> getAllAsObservable() {
        final String _sql = "SELECT * FROM ProgramContainersEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches the ProgramContainersEntity table and reruns the callable after any
        // change to it while it has active observers.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ProgramContainersEntity"}, false, new Callable<List<ProgramContainersEntity>>() {
            @Override
            public List<ProgramContainersEntity> call() throws Exception {
                // The same query object is run again on every rerun, so it is not released here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
                    final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<ProgramContainersEntity> _result = new ArrayList<ProgramContainersEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProgramContainersEntity _item;
                        _item = new ProgramContainersEntity();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpProgram_title;
                        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
                        _item.setProgram_title(_tmpProgram_title);
                        final String _tmpRequestBody;
                        _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
                        _item.setRequestBody(_tmpRequestBody);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the query is kept for later reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to the pool only once this callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // An id with no matching row deletes nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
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
        // Takes no arguments and removes every row in a single statement.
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
}
