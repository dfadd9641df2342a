/*
 * Room-backed access to the remote_log_messages table. Every operation runs through
 * CoroutinesRoom.execute with the caller's Continuation. Writes pass true and open an explicit
 * transaction inside the callable; reads pass false with a fresh CancellationSignal and release
 * their acquired query in a finally. Instants are stored as epoch milliseconds through one shared
 * InstantConverter, which both the insert binder and the row reader use. The insert adapter and
 * shared delete statement are built once in the constructor and reused on every call.
 */
package app.logs;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.logs.db.LogMessageDbItem;

public final class LogMessageDaoImpl implements LogMessageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final InstantConverter converter = new InstantConverter();
    private final SharedSQLiteStatement deleteAdapter;

    public LogMessageDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        // Binds the entity to the five placeholders in the order the query lists its columns: id,
        // datetime, priority, tag, message.
        this.insertAdapter = new EntityInsertionAdapter<LogMessageDbItem>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final LogMessageDbItem entity) {
                statement.bindLong(1, entity.getId());
                final Long datetime = converter.toEpochMillis(entity.getDatetime());
                // A null datetime is stored as SQL NULL, but getRecent throws when it reads such a
                // row back.
                if (datetime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, datetime);
                }
                statement.bindLong(3, entity.getPriority());
                statement.bindString(4, entity.getTag());
                statement.bindString(5, entity.getMessage());
            }

            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a zero id is not written as a literal
                // value; OR REPLACE overwrites a row on a key conflict instead of failing.
                return "INSERT OR REPLACE INTO `remote_log_messages` (`id`,`datetime`,`priority`,`tag`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // A compiled statement shared across calls and acquired and released per use. Its single
        // parameter is a LIMIT, so it deletes up to that many rows with the earliest datetime.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM remote_log_messages WHERE id IN (SELECT id FROM remote_log_messages ORDER BY datetime ASC LIMIT ?)";
            }
        };
    }

    /**
     * Returns the immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final LogMessageDbItem src, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only if insert does not throw, so a failed
                // insert is rolled back when endTransaction runs in the finally.
                LogMessageDaoImpl.this.database.beginTransaction();
                try {
                    LogMessageDaoImpl.this.insertAdapter.insert(src);
                    LogMessageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LogMessageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final int id, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction opens and released in the outer
                // finally, so it goes back to the shared adapter even when the delete throws.
                final SupportSQLiteStatement _stmt = LogMessageDaoImpl.this.deleteAdapter.acquire();
                _stmt.bindLong(1, id);
                try {
                    LogMessageDaoImpl.this.database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        LogMessageDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        LogMessageDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    LogMessageDaoImpl.this.deleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List ids, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The SQL is built on each call because the IN list needs one placeholder per id;
                // three ids give IN (?,?,?).
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM remote_log_messages WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh rather than shared like deleteAdapter, since the statement text
                // changes with the list size.
                final SupportSQLiteStatement _stmt = LogMessageDaoImpl.this.database.compileStatement(_sql);
                // SQLite bind indexes start at 1.
                int _argIndex = 1;
                Iterator iterator = ids.iterator();
                while (iterator.hasNext()) {
                    // Each element is unboxed as a Long, so another element type throws
                    // ClassCastException and a null element throws NullPointerException.
                    final long id = (Long) iterator.next();
                    _stmt.bindLong(_argIndex, id);
                    _argIndex++;
                }
                LogMessageDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    LogMessageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LogMessageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRecent(final int limit, final Continuation continuation) {
        // The query is acquired outside the callable and released in its finally, so the callable
        // must run exactly once. With no direction given, rows come in ascending datetime order,
        // earliest first, capped at limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM remote_log_messages ORDER BY datetime LIMIT ?", 1);
        _statement.bindLong(1, limit);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(LogMessageDaoImpl.this.database, _statement, false, null);
                final List _result;
                try {
                    final int _idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _datetimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    final int _priorityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _tagIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _messageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    // Sized from the cursor's row count so the list does not have to grow.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _id = _cursor.getLong(_idIndex);
                        // A NULL datetime is read as null, so the check below fails the whole call
                        // with IllegalStateException instead of skipping that row.
                        final Long _epochMillis = _cursor.isNull(_datetimeIndex) ? null : Long.valueOf(_cursor.getLong(_datetimeIndex));
                        final Instant _datetime = converter.fromEpochMillis(_epochMillis);
                        if (_datetime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                        }
                        final int _priority = _cursor.getInt(_priorityIndex);
                        final String _tag = _cursor.getString(_tagIndex);
                        final String _message = _cursor.getString(_messageIndex);
                        _result.add(new LogMessageDbItem(_id, _datetime, _priority, _tag, _message));
                    }
                } finally {
                    // The cursor and the pooled query are released whether the mapping succeeds or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object count(final Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM remote_log_messages", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(LogMessageDaoImpl.this.database, _statement, false, null);
                try {
                    // A cursor with no row yields 0 rather than throwing.
                    return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
