/*
 * Implements the SessionsDao operations on a RoomDatabase with Room's statement and cursor
 * helpers. The constructor builds two reusable statement holders, one for inserts and one for the
 * full delete, and the write methods borrow them inside a transaction. Both read methods run the
 * same SELECT and map each cursor row onto a new SessionsEntity column by column. getAll does this
 * once on the caller's thread. getAllAsObservable wraps the same mapping in a Callable that Room
 * reruns whenever the table is invalidated. The column names and bind positions here must stay in
 * step with the SessionsEntity fields.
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

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionsDao_Impl implements SessionsDao {
    // The database that every statement and cursor in this class runs against; it also supplies
    // the transactions and the invalidation tracker.
    private final RoomDatabase __db;

    // Holds the compiled INSERT and binds one entity per execution; it is reused across insertAll
    // calls.
    private final EntityInsertionAdapter __insertionAdapterOfSessionsEntity;

    // Caches the DELETE statement so repeated deleteAll calls borrow and return the same compiled
    // statement instead of recompiling it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only prepares the statement holders; no SQL runs until an operation is called.
    public SessionsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionsEntity = new EntityInsertionAdapter<SessionsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception.
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key. An entity
                // left at id 0 gets a fresh key, while one carrying id 7 is stored under 7 and
                // aborts if row 7 already exists. The order of the column list fixes the bind
                // positions used below.
                return "INSERT OR ABORT INTO `SessionsEntity`(`id`,`sessionId`,`user_id`,`topic_id`,`chapter_id`,`date`,`time`,`status`,`chapter`,`program_id`,`program_title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionsEntity value) {
                stmt.bindLong(1, value.getId());
                // Primitive int fields widen to long for bindLong and can never be null, so they
                // need no null check.
                stmt.bindLong(2, value.getSessionId());
                stmt.bindLong(3, value.getUser_id());
                stmt.bindLong(4, value.getTopic_id());
                stmt.bindLong(5, value.getChapter_id());
                // Text fields are checked first because bindString does not accept null, so a null
                // date is stored as SQL NULL instead; the same check guards time, chapter and
                // program_title below.
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTime());
                }
                stmt.bindLong(8, value.getStatus());
                if (value.getChapter() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChapter());
                }
                stmt.bindLong(10, value.getProgram_id());
                if (value.getProgram_title() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProgram_title());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SessionsEntity";
                return _query;
            }
        };
    }

    @Override
    public long[] insertAll(final List<SessionsEntity> entities) {
        // Guards against running this blocking call inside a suspending transaction, before any
        // transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfSessionsEntity.insertAndReturnIdsArray(entities);
            // Marking success before endTransaction is what commits. An exception from the insert
            // skips this line, so the finally block rolls the whole batch back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SessionsEntity> getAll() {
        final String _sql = "SELECT * FROM SessionsEntity";
        // Borrows a pooled query object with zero bind arguments; it must be released, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
            final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
            // Sized to the row count so the list does not grow while it is filled.
            final List<SessionsEntity> _result = new ArrayList<SessionsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SessionsEntity _item;
                _item = new SessionsEntity();
                final long _tmpId;
                // id is read as long to match how it is bound; the other numeric columns are read
                // as int, matching the entity's int fields.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpSessionId;
                _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                _item.setSessionId(_tmpSessionId);
                final int _tmpUser_id;
                _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                final int _tmpTopic_id;
                _tmpTopic_id = _cursor.getInt(_cursorIndexOfTopicId);
                _item.setTopic_id(_tmpTopic_id);
                final int _tmpChapter_id;
                _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
                _item.setChapter_id(_tmpChapter_id);
                final String _tmpDate;
                // Text columns are read with getString, so a value stored as NULL on insert comes
                // back as null.
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpChapter;
                _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                _item.setChapter(_tmpChapter);
                final int _tmpProgram_id;
                _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
                _item.setProgram_id(_tmpProgram_id);
                final String _tmpProgram_title;
                _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
                _item.setProgram_title(_tmpProgram_title);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws, so a
            // failed read leaves nothing open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<SessionsEntity>> getAllAsObservable() {
        final String _sql = "SELECT * FROM SessionsEntity";
        // The query object is acquired once and shared by every rerun of the Callable, so it is
        // not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what invalidates the result; false means the Callable is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SessionsEntity"}, false, new Callable<List<SessionsEntity>>() {
            @Override
            public List<SessionsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "program_title");
                    final List<SessionsEntity> _result = new ArrayList<SessionsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SessionsEntity _item;
                        _item = new SessionsEntity();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpSessionId;
                        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                        _item.setSessionId(_tmpSessionId);
                        final int _tmpUser_id;
                        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                        _item.setUser_id(_tmpUser_id);
                        final int _tmpTopic_id;
                        _tmpTopic_id = _cursor.getInt(_cursorIndexOfTopicId);
                        _item.setTopic_id(_tmpTopic_id);
                        final int _tmpChapter_id;
                        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
                        _item.setChapter_id(_tmpChapter_id);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmpTime;
                        _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpChapter;
                        _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                        _item.setChapter(_tmpChapter);
                        final int _tmpProgram_id;
                        _tmpProgram_id = _cursor.getInt(_cursorIndexOfProgramId);
                        _item.setProgram_id(_tmpProgram_id);
                        final String _tmpProgram_title;
                        _tmpProgram_title = _cursor.getString(_cursorIndexOfProgramTitle);
                        _item.setProgram_title(_tmpProgram_title);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query object stays alive for later
                    // reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query object goes back to the pool only when the Callable is garbage
                // collected, because no single run marks the end of its use.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed before the transaction opens. It is handed back in
        // the finally block after endTransaction, so it is returned whether or not the delete
        // succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The call returns the number of rows deleted, which is discarded; an empty table is
            // not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
