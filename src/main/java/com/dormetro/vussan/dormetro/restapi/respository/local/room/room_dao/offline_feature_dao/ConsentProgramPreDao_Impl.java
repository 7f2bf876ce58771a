/*
 * Implements ConsentProgramPreDao on a RoomDatabase, binding entity fields to SQL parameters on
 * write and rebuilding entities from cursor rows on read. Adapters and shared statements are
 * created once in the constructor and reused by every call. Each write runs in its own transaction
 * that commits only if setTransactionSuccessful is reached. Unlike the post table's insert, a
 * duplicate key here makes the insert fail.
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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsentProgramPreDao_Impl implements ConsentProgramPreDao {
    private final RoomDatabase __db;

    // Inserts with INSERT OR ABORT: a row whose key already exists makes the statement fail and
    // throw rather than being replaced.
    private final EntityInsertionAdapter __insertionAdapterOfConsentProgramPreEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfConsentProgramPreEntity;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConsentProgramPreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsentProgramPreEntity = new EntityInsertionAdapter<ConsentProgramPreEntity>(__db) {
            public String createQuery() {
                // nullif(?, 0) maps id 0 to NULL so the database can assign the key; an entity
                // with a nonzero id that is already stored, such as 3, hits the abort.
                return "INSERT OR ABORT INTO `ConsentProgramPreEntity`(`id`,`pid`,`requestBody`,`program_title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Binds in column-list order, id through type; each nullable string is bound with
            // bindNull when null, since bindString rejects null.
            public void bind(SupportSQLiteStatement stmt, ConsentProgramPreEntity value) {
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
            }
        };
        this.__updateAdapterOfConsentProgramPreEntity = new EntityDeletionOrUpdateAdapter<ConsentProgramPreEntity>(__db) {
            public String createQuery() {
                // The entity's id picks the row to change; if no row has that id, no row changes
                // and no error is raised.
                return "UPDATE OR ABORT `ConsentProgramPreEntity` SET `id` = ?,`pid` = ?,`requestBody` = ?,`program_title` = ?,`type` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ConsentProgramPreEntity value) {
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
                // The WHERE key at position 6 reuses the id bound at position 1, so the id column
                // keeps its value.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM ConsentProgramPreEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM ConsentProgramPreEntity";
                return _query;
            }
        };
    }

    // Returns the new rowid; on a duplicate key the exception leaves before
    // setTransactionSuccessful, so endTransaction rolls back and nothing is returned.
    @Override
    public long insert(final ConsentProgramPreEntity consentProgramPreEntity) {
        // Throws when called inside a suspending Room transaction, as this method blocks.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfConsentProgramPreEntity.insertAndReturnId(consentProgramPreEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ConsentProgramPreEntity consentProgramPreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the entity and runs the UPDATE; the changed-row count it returns is not used.
            __updateAdapterOfConsentProgramPreEntity.handle(consentProgramPreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // Acquired and bound before beginTransaction and released only after endTransaction in the
        // finally, so the shared statement is held for the whole write.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // A missing id deletes nothing and raises no error.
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
        // No arguments to bind; the same pairing of acquire and release as in delete.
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
    public List<ConsentProgramPreEntity> getAll() {
        final String _sql = "SELECT * FROM ConsentProgramPreEntity";
        // Acquired per call with zero bind arguments and released in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each column index is resolved by name once, before the loop; if a column is missing
            // the call throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Capacity is the row count; no rows gives an empty list, not null.
            final List<ConsentProgramPreEntity> _result = new ArrayList<ConsentProgramPreEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConsentProgramPreEntity _item;
                _item = new ConsentProgramPreEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPid;
                // pid is read as an int, matching the entity setter.
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpRequestBody;
                // A NULL column comes back as null from getString, matching the bindNull used on
                // write.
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
            // Cleanup runs on success and failure alike: the cursor closes and the query is
            // released for reuse.
            _cursor.close();
            _statement.release();
        }
    }
}
