/*
 * Room-backed implementation of ZalroRelDao over the dismissed_live_activity_items table, with
 * columns id, content and lastUpdated. The constructor builds one insertion adapter and three
 * reusable delete statements on the shared RoomDatabase. Each write runs inside a transaction
 * through CoroutinesRoom.execute, and getById runs a one-row SELECT. Statements and queries are
 * released and cursors closed in finally blocks, so a failure rolls the transaction back and still
 * frees the statement for reuse.
 */
package app.dismissed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.zalrorel.DismissedLiveActivityDbItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ZalroRelDaoImpl implements ZalroRelDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<DismissedLiveActivityDbItem> __insertionAdapterOfDismissedLiveActivityItem;
   /**
    * SharedSQLiteStatement compiles its query once and hands it out through acquire() while it is
    * not in use, so every acquire must be matched by a release.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public ZalroRelDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDismissedLiveActivityItem = new EntityInsertionAdapter<DismissedLiveActivityDbItem>(__db) {
         @Override
         protected String createQuery() {
            // OR REPLACE makes an insert with an existing id overwrite that row instead of
            // failing, so insert also serves as an update.
            return "INSERT OR REPLACE INTO `dismissed_live_activity_items` (`id`,`content`,`lastUpdated`) VALUES (?,?,?)";
         }

         @Override
         protected void bind(final SupportSQLiteStatement statement, final DismissedLiveActivityDbItem entity) {
            // Bind indexes are 1-based and follow the column order in the query: id, content,
            // lastUpdated.
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getContent());
            statement.bindLong(3, entity.getLastUpdated());
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM dismissed_live_activity_items WHERE id = ?";
         }
      };
      this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM dismissed_live_activity_items WHERE lastUpdated < ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM dismissed_live_activity_items";
         }
      };
   }

   @Override
   public Object insert(final DismissedLiveActivityDbItem item, final Continuation<? super Unit> continuation) {
      // true tells Room this call is a transaction, so it runs on Room's transaction dispatcher;
      // the continuation resumes with the Callable's Unit or its exception.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // An exception from insert skips setTransactionSuccessful, so endTransaction in
            // finally rolls the write back rather than committing it.
            ZalroRelDaoImpl.this.__db.beginTransaction();

            try {
               ZalroRelDaoImpl.this.__insertionAdapterOfDismissedLiveActivityItem.insert(item);
               ZalroRelDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ZalroRelDaoImpl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object deleteById(final String id, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The shared statement is rebound with this call's id each time. The outer finally
            // releases it even when the delete or the transaction throws, so later calls can reuse
            // it.
            SupportSQLiteStatement _stmt = ZalroRelDaoImpl.this.__preparedStmtOfDeleteById.acquire();
            _stmt.bindString(1, id);

            try {
               ZalroRelDaoImpl.this.__db.beginTransaction();

               Unit result;
               try {
                  // An id with no matching row is not an error: zero rows are deleted and the call
                  // still returns Unit.
                  _stmt.executeUpdateDelete();
                  ZalroRelDaoImpl.this.__db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  ZalroRelDaoImpl.this.__db.endTransaction();
               }

               return result;
            } finally {
               ZalroRelDaoImpl.this.__preparedStmtOfDeleteById.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object deleteOlderThan(final long timestamp, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = ZalroRelDaoImpl.this.__preparedStmtOfDeleteOlderThan.acquire();
            // The comparison is strict less-than: with timestamp 1000, a row with lastUpdated 999
            // is deleted and one with 1000 is kept.
            _stmt.bindLong(1, timestamp);

            try {
               ZalroRelDaoImpl.this.__db.beginTransaction();

               Unit result;
               try {
                  _stmt.executeUpdateDelete();
                  ZalroRelDaoImpl.this.__db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  ZalroRelDaoImpl.this.__db.endTransaction();
               }

               return result;
            } finally {
               ZalroRelDaoImpl.this.__preparedStmtOfDeleteOlderThan.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // There are no parameters to bind, so this statement clears the whole table in one
            // transaction.
            SupportSQLiteStatement _stmt = ZalroRelDaoImpl.this.__preparedStmtOfDeleteAll.acquire();

            try {
               ZalroRelDaoImpl.this.__db.beginTransaction();

               Unit result;
               try {
                  _stmt.executeUpdateDelete();
                  ZalroRelDaoImpl.this.__db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  ZalroRelDaoImpl.this.__db.endTransaction();
               }

               return result;
            } finally {
               ZalroRelDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object getById(final String id, final Continuation<? super DismissedLiveActivityDbItem> continuation) {
      // The query is acquired with one bind slot and bound on the calling thread, before the work
      // is handed to Room.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dismissed_live_activity_items WHERE id = ?", 1);
      _statement.bindString(1, id);

      // false marks a plain read that runs without a transaction.
      return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<DismissedLiveActivityDbItem>() {
         @Override
         public DismissedLiveActivityDbItem call() throws Exception {
            DismissedLiveActivityDbItem _result = null;
            Cursor _cursor = DBUtil.query(ZalroRelDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            try {
               // Column indexes are looked up by name, so they do not depend on the column order
               // that SELECT * returns; a missing column throws.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
               int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
               // Only the first row is read; when no row matches, _result stays null and the
               // continuation receives null.
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);
                  String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                  long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                  _result = new DismissedLiveActivityDbItem(_tmpId, _tmpContent, _tmpLastUpdated);
               }

               return _result;
            } finally {
               // Closing the cursor and releasing the query in finally frees both even when
               // reading a column throws.
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   public static List<Class<?>> emptyList() {
      return Collections.emptyList();
   }
}
