/*
 * Implements the post-program survey DAO against a RoomDatabase. The constructor builds one insert
 * adapter, one update adapter and two shared delete statements once, and the methods reuse them on
 * every call. Each write runs in its own transaction that commits only when the statement finishes
 * without an exception; otherwise endTransaction rolls it back. get reads all rows through a
 * cursor, copies each into a new entity, and frees the cursor and pooled query afterwards.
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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramSurveyPostDao_Impl implements ProgramSurveyPostDao {
    // Database handle that every adapter and statement below is bound to; all transactions and
    // queries in this class run against it.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert, so only the bound values change
    // between calls.
    private final EntityInsertionAdapter __insertionAdapterOfPostProgramSurveyEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPostProgramSurveyEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProgramSurveyPostDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPostProgramSurveyEntity = new EntityInsertionAdapter<PostProgramSurveyEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 lets SQLite
                // choose the key, while a nonzero id such as 7 is inserted as given.
                return "INSERT OR ABORT INTO `PostProgramSurveyEntity`(`id`,`pid`,`requestBody`,`program_title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostProgramSurveyEntity value) {
                // Bind positions must follow the column list in createQuery: id 1, pid 2,
                // requestBody 3, program_title 4, type 5.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPid());
                // Null strings use bindNull because bindString does not accept null; such fields
                // are stored as SQL NULL.
                if (value.getRequestBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRequestBody());
                }
                if (value.getProgram_title() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProgram_title());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }
            }
        };
        this.__updateAdapterOfPostProgramSurveyEntity = new EntityDeletionOrUpdateAdapter<PostProgramSurveyEntity>(__db) {
            @Override
            public String createQuery() {
                // SET rewrites every column including id, and WHERE matches that same id, so the
                // row keeps its key; an entity whose id matches no row changes nothing and raises
                // no error.
                return "UPDATE OR ABORT `PostProgramSurveyEntity` SET `id` = ?,`pid` = ?,`requestBody` = ?,`program_title` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostProgramSurveyEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPid());
                if (value.getRequestBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRequestBody());
                }
                if (value.getProgram_title() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProgram_title());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getType());
                }
                // Parameter 6 feeds the WHERE clause, so an entity with id 5 has 5 bound at both
                // position 1 and position 6.
                stmt.bindLong(6, value.getId());
            }
        };
        // Compiled when first acquired and then shared by later delete calls whenever it is not
        // already in use.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PostProgramSurveyEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PostProgramSurveyEntity";
                return _query;
            }
        };
    }

    @Override
    public long insert(final PostProgramSurveyEntity entity) {
        // Rejects use of this blocking method inside a suspending Room transaction;
        // beginTransaction also applies Room's main-thread check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With OR ABORT, a constraint clash such as a duplicate id throws here, which skips
            // setTransactionSuccessful so endTransaction rolls back. Otherwise the result is the
            // row id, for example the key SQLite assigned when the entity's id was 0.
            long _result = __insertionAdapterOfPostProgramSurveyEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            // The finally block still runs after this return, so the transaction is closed and
            // committed before the caller receives the id.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PostProgramSurveyEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns how many rows changed, but the count is dropped, so callers cannot
            // tell whether any row matched.
            __updateAdapterOfPostProgramSurveyEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PostProgramSurveyEntity> get() {
        final String _sql = "SELECT * FROM PostProgramSurveyEntity";
        // Pooled query with zero bound arguments; it has to be released in the finally block so
        // the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once before the loop; a column missing from
            // the result throws instead of filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // An empty table gives an empty list, never null; the query has no ORDER BY, so row
            // order is whatever SQLite returns.
            final List<PostProgramSurveyEntity> _result = new ArrayList<PostProgramSurveyEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PostProgramSurveyEntity _item;
                _item = new PostProgramSurveyEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpRequestBody;
                // getString gives null for a NULL column, so strings stored through bindNull come
                // back as null.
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
            // Cursor and pooled statement are freed even when building an entity throws partway
            // through the rows.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it is released only after the transaction ends, so
        // the next caller can reuse it.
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
            // Removes every row with one statement inside the transaction, so a failure leaves the
            // table as it was.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
