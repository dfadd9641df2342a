/*
 * Implements a Room database that holds one table of dismissed live-activity items, each keyed by
 * a text id and carrying text content and an integer lastUpdated value. createOpenHelper passes an
 * anonymous delegate to a RoomOpenHelper, which Room calls to create, drop, open, migrate and
 * validate the schema. The open callback stores the database and starts the invalidation tracker
 * on the single table. clearAllTables empties that table, and dismissedLiveActivityItemsDao lazily
 * builds one DAO that all callers share.
 */
package com.ixbevex.corestorageimpl.model.liveactivity;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import app.dismissed.ZalroRelDao;
import app.dismissed.ZalroRelDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DismissedLiveActivityItemsDatabase_Impl extends DismissedLiveActivityItemsDatabase {
  /**
   * Volatile so a thread reading this outside the lock in dismissedLiveActivityItemsDao sees a fully
   * constructed DAO.
   */
  private volatile ZalroRelDao _zalroRelDao;

  // Builds the SQLite open helper with the schema, migration and validation callbacks.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two hashes after the delegate are the expected
    // identity hash and a legacy hash, which RoomOpenHelper checks against room_master_table when
    // an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the primary key, so a second row with an existing id conflicts instead of being
        // stored alongside the first. content and lastUpdated can never be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dismissed_live_activity_items` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed to the RoomOpenHelper constructor below;
        // change both whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1d5e83b0dfe548b1079ab73d535b7c8')");
      }

      // Drops the tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table stays, and createAllTables
        // overwrites its row 42 through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `dismissed_live_activity_items`");
        final List<? extends RoomDatabase.Callback> _callbacks = DismissedLiveActivityItemsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after the tables are first created, and forwards the event to each
      // registered callback; the null check covers a database built without callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = DismissedLiveActivityItemsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Keeps the opened database and starts change tracking before notifying callbacks.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker started before any callback runs, so a callback that
        // queries or observes through this database finds it ready.
        DismissedLiveActivityItemsDatabase_Impl.this.mDatabase = db;
        DismissedLiveActivityItemsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = DismissedLiveActivityItemsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run, and removes FTS sync triggers first.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column lists name, declared type, not-null flag, position in the primary key (1 for
        // id, 0 otherwise), default value (none) and a source flag. All three columns are not
        // null, as in the CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDismissedLiveActivityItems = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsDismissedLiveActivityItems.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDismissedLiveActivityItems.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsDismissedLiveActivityItems.put("lastUpdated", new androidx.room.util.TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDismissedLiveActivityItems = new HashSet<>(0);
        final HashSet _indicesDismissedLiveActivityItems = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoDismissedLiveActivityItems = new androidx.room.util.TableInfo("dismissed_live_activity_items", _columnsDismissedLiveActivityItems, _foreignKeysDismissedLiveActivityItems, _indicesDismissedLiveActivityItems);
        final androidx.room.util.TableInfo _existingDismissedLiveActivityItems = androidx.room.util.TableInfo.read(db, "dismissed_live_activity_items");
        // Any difference in columns, types, nullability or keys yields a failure that carries both
        // layouts, so Room refuses the mismatched table instead of using it.
        if (!_infoDismissedLiveActivityItems.equals(_existingDismissedLiveActivityItems)) {
          return new RoomOpenHelper.ValidationResult(false, "dismissed_live_activity_items(com.ixbevex.corestorageimpl.entity.liveactivity.DismissedLiveActivityDbItem).\n"
                  + " Expected:\n" + _infoDismissedLiveActivityItems + "\n"
                  + " Found:\n" + _existingDismissedLiveActivityItems);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1d5e83b0dfe548b1079ab73d535b7c8", "6f87fd4ec8fea607189c3fa9248a9cbc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Must not run on the main thread. The delete is wrapped in a transaction so it is
   * all-or-nothing. The finally block forces a full WAL checkpoint, closing its result cursor at
   * once. It then runs VACUUM to shrink the file, but only when no outer transaction is open,
   * since SQLite rejects VACUUM inside a transaction.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dismissed_live_activity_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * With no shadow tables or views, the tracker watches only dismissed_live_activity_items and
   * notifies its observers after writes to it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dismissed_live_activity_items");
  }

  // Maps the DAO to the type converters it needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ZalroRelDao.class, ZalroRelDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs or auto-migrations exist here; each call returns a new, empty
   * collection.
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
   * Double-checked locking: the unlocked read returns an existing DAO without contention, and the
   * second null check inside the lock makes sure that threads racing here create only one
   * instance.
   */
  @Override
  public ZalroRelDao dismissedLiveActivityItemsDao() {
    if (_zalroRelDao != null) {
      return _zalroRelDao;
    } else {
      synchronized(this) {
        if(_zalroRelDao == null) {
          _zalroRelDao = new ZalroRelDaoImpl(this);
        }
        return _zalroRelDao;
      }
    }
  }
}
