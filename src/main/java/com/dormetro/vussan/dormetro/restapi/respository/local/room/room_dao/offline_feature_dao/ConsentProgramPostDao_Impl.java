/*
 * Implements ConsentProgramPostDao on a RoomDatabase, binding entity fields to SQL parameters for
 * writes and mapping cursor rows back to entities for reads. The constructor builds the insert and
 * update adapters and two shared delete statements once, and each DAO method reuses one of them.
 * Each write opens its own transaction that commits only when setTransactionSuccessful is reached,
 * so an exception rolls it back.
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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsentProgramPostDao_Impl implements ConsentProgramPostDao {
    private final RoomDatabase __db;

    // Writes with INSERT OR REPLACE, so a conflicting row is deleted and replaced instead of the
    // insert failing.
    private final EntityInsertionAdapter __insertionAdapterOfConsentProgramPostEntity;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfConsentProgramPostEntity;

    // Reused across delete calls: acquire hands it out and release returns it, and each method
    // pairs them in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConsentProgramPostDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsentProgramPostEntity = new EntityInsertionAdapter<ConsentProgramPostEntity>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns id 0 into NULL so the database can assign the key; any other
                // id, such as 7, is kept and overwrites an existing row 7.
                return "INSERT OR REPLACE INTO `ConsentProgramPostEntity`(`id`,`pid`,`requestBody`,`program_title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Parameter positions follow the column list: 1 id, 2 pid, 3 requestBody, 4
            // program_title, 5 type; null strings go through bindNull because bindString rejects
            // null.
            public void bind(SupportSQLiteStatement stmt, ConsentProgramPostEntity value) {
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
        this.__updateAdapterOfConsentProgramPostEntity = new EntityDeletionOrUpdateAdapter<ConsentProgramPostEntity>(__db) {
            public String createQuery() {
                // Rows are matched by the entity's id; an id with no stored row changes nothing,
                // and a constraint violation aborts the statement.
                return "UPDATE OR ABORT `ConsentProgramPostEntity` SET `id` = ?,`pid` = ?,`requestBody` = ?,`program_title` = ?,`type` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, ConsentProgramPostEntity value) {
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
                // Parameter 6 is the WHERE key and repeats the id of parameter 1, so the key
                // column is rewritten with its own value.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM ConsentProgramPostEntity WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM ConsentProgramPostEntity";
                return _query;
            }
        };
    }

    // Returns the rowid of the written row, which is the newly assigned id when the entity's id
    // was 0.
    @Override
    public long insert(final ConsentProgramPostEntity consentProgramPostEntity) {
        // Throws if the current thread is inside a suspending Room transaction, where this
        // blocking call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfConsentProgramPostEntity.insertAndReturnId(consentProgramPostEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ConsentProgramPostEntity consentProgramPostEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; its count of changed rows is dropped,
            // so updating a missing row is silent.
            __updateAdapterOfConsentProgramPostEntity.handle(consentProgramPostEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction and released only after it
        // ends, so it is not handed to another caller mid-use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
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
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<ConsentProgramPostEntity> getAll() {
        final String _sql = "SELECT * FROM ConsentProgramPostEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once before the loop; a missing column throws
            // IllegalArgumentException instead of reading a wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<ConsentProgramPostEntity> _result = new ArrayList<ConsentProgramPostEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConsentProgramPostEntity _item;
                _item = new ConsentProgramPostEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPid;
                // pid is an int on the entity: it is widened to long by bindLong on write and read
                // back with getInt.
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpRequestBody;
                // getString returns null for a NULL column, so fields stored through bindNull come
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
            // Runs even if mapping throws, closing the cursor and returning the query object for
            // reuse.
            _cursor.close();
            _statement.release();
        }
    }
}
