package com.ixbevex.corestorageimpl.model.liveactivity;

import U2.s_2;
import U2.u_2;

import Y2.g_2;
import Y2.h_2;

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
   * Volatile so a thread reading this outside the lock in getDismissedLiveActivityDao sees a fully
   * constructed DAO.
   */
  private volatile ZalroRelDao _zalroRelDao;

  // Builds the SQLite open helper with the schema, migration and validation callbacks.
  @Override
  protected h_2 h(final U2.h_2 configuration) {
    final u_2 _openCallback = new u_2(configuration, new u_2.b_2(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public void a(final g_2 db) {
        // The primary key on id allows at most one row per id; content and lastUpdated may never
        // be null.
        db.s("CREATE TABLE IF NOT EXISTS `dismissed_live_activity_items` (`id` TEXT NOT NULL, `content` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed to the u_2 constructor below;
        // change both whenever the schema changes.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1d5e83b0dfe548b1079ab73d535b7c8')");
      }

      // Drops the tables and notifies the registered callbacks.
      @Override
      public void b(final g_2 db) {
        db.s("DROP TABLE IF EXISTS `dismissed_live_activity_items`");
        final List<? extends s_2.b_2> _callbacks = DismissedLiveActivityItemsDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      // Forwards to each registered callback; a null list means none were registered, so nothing
      // is called.
      @Override
      public void c(final g_2 db) {
        final List<? extends s_2.b_2> _callbacks = DismissedLiveActivityItemsDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Keeps the opened database and starts change tracking before notifying callbacks.
      @Override
      public void d(final g_2 db) {
        DismissedLiveActivityItemsDatabase_Impl.this.a = db;
        DismissedLiveActivityItemsDatabase_Impl.this.w(db);
        final List<? extends s_2.b_2> _callbacks = DismissedLiveActivityItemsDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void f(final g_2 db) {
        W2.b_2.b(db);
      }

      @Override
      public void e(final g_2 db) {
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public u_2.c_2 g(final g_2 db) {
        // Capacity 3 matches the three columns. Each entry must mirror the CREATE TABLE statement
        // above; any difference in type or nullability makes the comparison below fail.
        final HashMap<String, W2.e_2.a_2> _columnsDismissedLiveActivityItems = new HashMap<String, W2.e_2.a_2>(3);
        _columnsDismissedLiveActivityItems.put("id", new W2.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsDismissedLiveActivityItems.put("content", new W2.e_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsDismissedLiveActivityItems.put("lastUpdated", new W2.e_2.a_2("lastUpdated", "INTEGER", true, 0, null, 1));
        // The table declares no foreign keys or indices, so adding one to the schema means listing
        // it here too.
        final HashSet _foreignKeysDismissedLiveActivityItems = new HashSet<>(0);
        final HashSet _indicesDismissedLiveActivityItems = new HashSet<>(0);
        final W2.e_2 _infoDismissedLiveActivityItems = new W2.e_2("dismissed_live_activity_items", _columnsDismissedLiveActivityItems, _foreignKeysDismissedLiveActivityItems, _indicesDismissedLiveActivityItems);
        final W2.e_2 _existingDismissedLiveActivityItems = W2.e_2.a(db, "dismissed_live_activity_items");
        // On mismatch the result carries both layouts, so the failure message shows exactly what
        // differs.
        if (!_infoDismissedLiveActivityItems.equals(_existingDismissedLiveActivityItems)) {
          return new u_2.c_2(false, "dismissed_live_activity_items(com.ixbevex.corestorageimpl.entity.liveactivity.DismissedLiveActivityDbItem).\n"
                  + " Expected:\n" + _infoDismissedLiveActivityItems + "\n"
                  + " Found:\n" + _existingDismissedLiveActivityItems);
        }
        return new u_2.c_2(true, null);
      }
    }, "c1d5e83b0dfe548b1079ab73d535b7c8", "6f87fd4ec8fea607189c3fa9248a9cbc");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // There are no shadow or view tables; only dismissed_live_activity_items is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dismissed_live_activity_items");
  }

  // Maps the DAO to the type converters it needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ZalroRelDao.class, ZalroRelDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set p() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(final Map autoMigrationSpecsMap) {
    // Ignores the given map and always returns a new empty list.
    return new ArrayList<>();
  }

  @Override
  public ZalroRelDao getDismissedLiveActivityDao() {
    if (_zalroRelDao != null) {
      return _zalroRelDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads cannot create two DAOs for this
        // database.
        if(_zalroRelDao == null) {
          _zalroRelDao = new ZalroRelDaoImpl(this);
        }
        return _zalroRelDao;
      }
    }
  }
}
