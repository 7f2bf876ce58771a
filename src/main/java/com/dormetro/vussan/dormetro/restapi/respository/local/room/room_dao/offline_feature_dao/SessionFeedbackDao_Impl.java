/*
 * Implements the session feedback DAO over a RoomDatabase. The constructor sets up an insert
 * adapter, an update adapter and two shared delete statements that every call reuses. Each write
 * runs in its own transaction, committed only when the statement completes without an exception
 * and rolled back by endTransaction otherwise. getAll maps each cursor row, including the extra
 * sid column, into a new entity and always frees the cursor and pooled query.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionFeedbackDao_Impl implements SessionFeedbackDao {
    // Database handle that all adapters and statements here are created against.
    private final RoomDatabase __db;

    // Built once and reused for every insert; only the bound values differ per call.
    private final EntityInsertionAdapter __insertionAdapterOfSessionFeedbackEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSessionFeedbackEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SessionFeedbackDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionFeedbackEntity = new EntityInsertionAdapter<SessionFeedbackEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so SQLite supplies the key; a nonzero id
                // like 4 is kept. The sid column makes this six parameters, one more than the
                // survey tables.
                return "INSERT OR ABORT INTO `SessionFeedbackEntity`(`id`,`pid`,`sid`,`requestBody`,`program_title`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionFeedbackEntity value) {
                // Order must match the column list: id 1, pid 2, sid 3, requestBody 4,
                // program_title 5, type 6.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPid());
                stmt.bindLong(3, value.getSid());
                // bindString rejects null, so null strings are bound with bindNull and saved as
                // SQL NULL.
                if (value.getRequestBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRequestBody());
                }
                if (value.getProgram_title() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProgram_title());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
            }
        };
        this.__updateAdapterOfSessionFeedbackEntity = new EntityDeletionOrUpdateAdapter<SessionFeedbackEntity>(__db) {
            @Override
            public String createQuery() {
                // All six columns are overwritten, including id, and the row is located by that
                // same id, so the key stays put; an id with no row updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `SessionFeedbackEntity` SET `id` = ?,`pid` = ?,`sid` = ?,`requestBody` = ?,`program_title` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionFeedbackEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPid());
                stmt.bindLong(3, value.getSid());
                if (value.getRequestBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRequestBody());
                }
                if (value.getProgram_title() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProgram_title());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                // Parameter 7 is the WHERE id because sid shifts every later index by one; an
                // entity with id 5 binds 5 at positions 1 and 7.
                stmt.bindLong(7, value.getId());
            }
        };
        // Compiled on first acquire and shared by later delete calls whenever it is free.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SessionFeedbackEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SessionFeedbackEntity";
                return _query;
            }
        };
    }

    @Override
    public long insert(final SessionFeedbackEntity entity) {
        // Refuses to run inside a suspending Room transaction; beginTransaction also runs Room's
        // main-thread check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under OR ABORT a constraint clash such as a duplicate id throws here, so
            // setTransactionSuccessful is skipped and the transaction rolls back. A successful
            // call yields the row id, for instance the key chosen for an id of 0.
            long _result = __insertionAdapterOfSessionFeedbackEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            // The finally block runs after this return, so the commit is complete before the
            // caller gets the id.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final SessionFeedbackEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle reports the changed-row count but it is discarded, so an unmatched id goes
            // unnoticed.
            __updateAdapterOfSessionFeedbackEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SessionFeedbackEntity> getAll() {
        final String _sql = "SELECT * FROM SessionFeedbackEntity";
        // Pooled query holding zero arguments; it is released in the finally block so the pool can
        // reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // All six column indexes are found by name before the loop; a missing column throws
            // rather than filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // An empty table returns an empty list, never null; with no ORDER BY the row order is
            // not guaranteed.
            final List<SessionFeedbackEntity> _result = new ArrayList<SessionFeedbackEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SessionFeedbackEntity _item;
                _item = new SessionFeedbackEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final int _tmpSid;
                // sid is read as an int, like pid, and copied into the entity before the string
                // fields.
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _item.setSid(_tmpSid);
                final String _tmpRequestBody;
                // getString returns null for a NULL column, matching values that were stored with
                // bindNull.
                _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
                _item.setRequestBody(_tmpRequestBody);
                final String _tmpProgram_title;
                _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
                _item.setProgram_title(_tmpProgram_title);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled statement are freed even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement and hands it back only after the transaction ends,
        // so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // An id that matches no row deletes nothing and throws no error.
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Clears all rows with one statement inside the transaction, so a failure leaves every
            // row in place.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returns the shared statement so the next deleteAll reuses the same compiled
            // statement.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
