/*
 * Implements the pre-program survey DAO over a RoomDatabase. Its constructor prepares an insert
 * adapter, an update adapter and two shared delete statements, which each method call then reuses.
 * Every write is wrapped in its own transaction that commits only when the statement succeeds and
 * is rolled back by endTransaction otherwise. getAll walks a cursor over the table, maps each row
 * into a new entity, and always closes the cursor and returns the pooled query.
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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramSurveyPreDao_Impl implements ProgramSurveyPreDao {
    // Shared database handle; the adapters and statements created in the constructor all run
    // against it.
    private final RoomDatabase __db;

    // Created once and reused across inserts, so each call only rebinds values.
    private final EntityInsertionAdapter __insertionAdapterOfPreProgramSurveyEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPreProgramSurveyEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProgramSurveyPreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreProgramSurveyEntity = new EntityInsertionAdapter<PreProgramSurveyEntity>(__db) {
            @Override
            public String createQuery() {
                // An entity with id 0 becomes NULL through nullif, so SQLite assigns its key; any
                // other id, for example 3, is inserted unchanged.
                return "INSERT OR ABORT INTO `PreProgramSurveyEntity`(`id`,`pid`,`requestBody`,`program_title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreProgramSurveyEntity value) {
                // Positions follow the column order in createQuery: id, pid, requestBody,
                // program_title, type as 1 to 5.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPid());
                // bindString cannot take null, so a null string is bound with bindNull and stored
                // as SQL NULL.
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
        this.__updateAdapterOfPreProgramSurveyEntity = new EntityDeletionOrUpdateAdapter<PreProgramSurveyEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column is written, id included, and the row is found by that same id, so
                // the key never changes; no matching row means nothing is updated and no exception
                // occurs.
                return "UPDATE OR ABORT `PreProgramSurveyEntity` SET `id` = ?,`pid` = ?,`requestBody` = ?,`program_title` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreProgramSurveyEntity value) {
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
                // Parameter 6 is the WHERE id; for an entity with id 9, the value 9 is bound at
                // positions 1 and 6.
                stmt.bindLong(6, value.getId());
            }
        };
        // Compiled on first acquire and shared by later delete calls while it is free.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PreProgramSurveyEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PreProgramSurveyEntity";
                return _query;
            }
        };
    }

    @Override
    public long insert(final PreProgramSurveyEntity entity) {
        // Fails fast if called inside a suspending Room transaction; beginTransaction also runs
        // Room's main-thread check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR ABORT makes a constraint clash, such as a duplicate id, throw here;
            // setTransactionSuccessful is then skipped and the insert is rolled back. On success
            // this is the row id, including the key SQLite picked for an id of 0.
            long _result = __insertionAdapterOfPreProgramSurveyEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            // The finally block runs after this return, so the commit finishes before the id
            // reaches the caller.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PreProgramSurveyEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of changed rows from handle is ignored, so a missing row is not reported.
            __updateAdapterOfPreProgramSurveyEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PreProgramSurveyEntity> getAll() {
        final String _sql = "SELECT * FROM PreProgramSurveyEntity";
        // Pooled query object with no arguments; the finally block must release it back to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each column index is resolved by name once before the loop; a missing column throws
            // rather than mapping data to the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // No rows gives an empty list, not null; without ORDER BY the row order is not fixed.
            final List<PreProgramSurveyEntity> _result = new ArrayList<PreProgramSurveyEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PreProgramSurveyEntity _item;
                _item = new PreProgramSurveyEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpRequestBody;
                // A NULL column is read back as null by getString, mirroring the bindNull path
                // used on insert and update.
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
            // Both cleanup steps run even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // Reuses the shared compiled statement, which is returned only after endTransaction so
        // later calls can take it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Deleting an id with no matching row leaves the table unchanged and throws nothing.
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
            // A single statement inside the transaction removes all rows, so on failure the table
            // stays intact.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
