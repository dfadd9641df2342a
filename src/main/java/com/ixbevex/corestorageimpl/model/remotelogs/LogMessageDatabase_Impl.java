/*
 * Implements a Room database that keeps remote log messages in one table, each with an
 * auto-assigned id, a datetime, a priority, a tag and a message. createOpenHelper gives Room an
 * anonymous delegate for creating, dropping, opening, migrating and validating that table. On
 * open, the database is stored and the invalidation tracker starts watching the table.
 * clearAllTables deletes every log row and compacts the file, while logMessageDao hands out one
 * lazily created DAO.
 */
package com.ixbevex.corestorageimpl.model.remotelogs;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import app.logs.LogMessageDao;
import app.logs.LogMessageDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogMessageDatabase_Impl extends LogMessageDatabase {
  /**
   * Volatile so a thread reading this outside the lock in logMessageDao sees a fully
   * constructed DAO.
   */
  private volatile LogMessageDao _logMessageDao;

  // Builds the SQLite open helper with the schema, migration and validation callbacks.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // Schema version is 1. The identity hash given after the delegate must equal the one written
    // into room_master_table, or RoomOpenHelper treats the file as holding a different schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids that only grow and are never reused. So if the
        // last row had id 57 and clearAllTables later removes every row, the next insert still
        // gets 58. datetime, priority, tag and message cannot be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_log_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed to the RoomOpenHelper constructor below;
        // change both whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9264a2879261d8f875c451a8ae2a994')");
      }

      // Drops the tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // room_master_table survives the drop; the INSERT OR REPLACE in createAllTables rewrites
        // its single row when the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS `remote_log_messages`");
        final List<? extends RoomDatabase.Callback> _callbacks = LogMessageDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards first-time creation to each registered callback, skipping the loop when none were
      // registered.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = LogMessageDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Keeps the opened database and starts change tracking before notifying callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database reference and the tracker are set up before callbacks run, so a callback
        // can already read or observe through this instance.
        LogMessageDatabase_Impl.this.mDatabase = db;
        LogMessageDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = LogMessageDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs ahead of any migration and removes FTS sync triggers first.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null flag, primary-key position, default and source
        // flag. Only id has position 1, and all five columns are not null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRemoteLogMessages = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsRemoteLogMessages.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRemoteLogMessages.put("datetime", new androidx.room.util.TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
        _columnsRemoteLogMessages.put("priority", new androidx.room.util.TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsRemoteLogMessages.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsRemoteLogMessages.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysRemoteLogMessages = new HashSet<>(0);
        final HashSet _indicesRemoteLogMessages = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoRemoteLogMessages = new androidx.room.util.TableInfo("remote_log_messages", _columnsRemoteLogMessages, _foreignKeysRemoteLogMessages, _indicesRemoteLogMessages);
        final androidx.room.util.TableInfo _existingRemoteLogMessages = androidx.room.util.TableInfo.read(db, "remote_log_messages");
        // If the table on disk differs from this expected layout, a failure listing both layouts
        // is returned, and Room rejects the database instead of reading a mismatched table.
        if (!_infoRemoteLogMessages.equals(_existingRemoteLogMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_log_messages(com.ixbevex.corestorageimpl.entity.remotelogs.LogMessageDbItem).\n"
                  + " Expected:\n" + _infoRemoteLogMessages + "\n"
                  + " Found:\n" + _existingRemoteLogMessages);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e9264a2879261d8f875c451a8ae2a994", "0d7ed8760c42efc5cb5e8f14c504d597");
    // The helper is built from the configured context and file name, with _openCallback as its
    // callback, so create, upgrade and open events all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Refuses to run on the main thread. The delete commits inside a transaction, and the finally
   * block then checkpoints the WAL in full, closing the unneeded cursor. VACUUM runs only if no
   * enclosing transaction is still active, because SQLite will not vacuum inside one.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `remote_log_messages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views to map, so change notifications cover just
    // remote_log_messages.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remote_log_messages");
  }

  // Maps the DAO to the type converters it needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogMessageDao.class, LogMessageDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs or auto-migrations are declared; a fresh empty collection is returned
   * on every call.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  /**
   * The first null check skips the lock once the DAO exists. The second check, under the lock on
   * this, stops two concurrent first callers from each building a LogMessageDaoImpl.
   */
  @Override
  public LogMessageDao logMessageDao() {
    if (_logMessageDao != null) {
      return _logMessageDao;
    } else {
      synchronized(this) {
        if(_logMessageDao == null) {
          _logMessageDao = new LogMessageDaoImpl(this);
        }
        return _logMessageDao;
      }
    }
  }
}
