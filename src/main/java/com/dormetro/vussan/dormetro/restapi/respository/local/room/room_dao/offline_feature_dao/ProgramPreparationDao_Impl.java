/*
 * Implements ProgramPreparationDao on a RoomDatabase. It keeps one insertion adapter, one update
 * adapter and two reusable delete statements. Every write runs in its own transaction that commits
 * only if the statement succeeds. getAll reads the whole table at once into new
 * ProgramPreparationEntity objects, mapping columns by name.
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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramPreparationDao_Impl implements ProgramPreparationDao {
    private final RoomDatabase __db;

    // Binds the five columns of one entity into the INSERT statement.
    private final EntityInsertionAdapter __insertionAdapterOfProgramPreparationEntity;

    // Binds one entity into the UPDATE statement, which is keyed by its id.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfProgramPreparationEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProgramPreparationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProgramPreparationEntity = new EntityInsertionAdapter<ProgramPreparationEntity>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so SQLite picks a new id. A non-zero id
                // is inserted as given, and a duplicate aborts the insert.
                return "INSERT OR ABORT INTO `ProgramPreparationEntity`(`id`,`pid`,`requestBody`,`program_title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramPreparationEntity value) {
                stmt.bindLong(1, value.getId());
                // pid comes from an int getter and is bound as a long; getAll reads it back with
                // getInt.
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
            }
        };
        this.__updateAdapterOfProgramPreparationEntity = new EntityDeletionOrUpdateAdapter<ProgramPreparationEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column, id included, is set from the entity, and the row is found by that
                // same id, so the id itself never changes. An entity whose id matches no row
                // updates nothing.
                return "UPDATE OR ABORT `ProgramPreparationEntity` SET `id` = ?,`pid` = ?,`requestBody` = ?,`program_title` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramPreparationEntity value) {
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
                // The sixth placeholder is the WHERE id, bound from the same getter as the first.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProgramPreparationEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProgramPreparationEntity";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ProgramPreparationEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite gave the new row.
            long _result = __insertionAdapterOfProgramPreparationEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ProgramPreparationEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the entity and runs the UPDATE once; the count of rows changed is not passed
            // back to the caller.
            __updateAdapterOfProgramPreparationEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ProgramPreparationEntity> getAll() {
        final String _sql = "SELECT * FROM ProgramPreparationEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked after the query object is acquired but before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Sized to the row count; an empty table gives an empty list, not null.
            final List<ProgramPreparationEntity> _result = new ArrayList<ProgramPreparationEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ProgramPreparationEntity _item;
                _item = new ProgramPreparationEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPid;
                // pid is read with getInt, matching the entity's int setter.
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpRequestBody;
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
            _cursor.close();
            // The cursor is closed and the pooled query released even if mapping a row fails.
            _statement.release();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Deleting an id that no row has changes nothing and raises no error.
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
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned after the transaction ends, so the next delete-all call can reuse the
            // statement.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
