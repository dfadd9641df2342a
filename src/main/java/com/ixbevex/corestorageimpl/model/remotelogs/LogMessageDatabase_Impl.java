package com.ixbevex.corestorageimpl.model.remotelogs;

import U2.s_2;
import U2.u_2;

import Y2.g_2;
import Y2.h_2;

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
   * Volatile so a thread reading this outside the lock in getLogMessageDao sees a fully
   * constructed DAO.
   */
  private volatile LogMessageDao _logMessageDao;

  // Builds the SQLite open helper with the schema, migration and validation callbacks.
  @Override
  protected h_2 h(final U2.h_2 configuration) {
    final u_2 _openCallback = new u_2(configuration, new u_2.b_2(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public void a(final g_2 db) {
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so ids of deleted
        // rows are never reused; every column is NOT NULL.
        db.s("CREATE TABLE IF NOT EXISTS `remote_log_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `tag` TEXT NOT NULL, `message` TEXT NOT NULL)");
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed to the u_2 constructor below;
        // change both whenever the schema changes.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9264a2879261d8f875c451a8ae2a994')");
      }

      // Drops the tables and notifies the registered callbacks.
      @Override
      public void b(final g_2 db) {
        db.s("DROP TABLE IF EXISTS `remote_log_messages`");
        final List<? extends s_2.b_2> _callbacks = LogMessageDatabase_Impl.this.h;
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
        final List<? extends s_2.b_2> _callbacks = LogMessageDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Keeps the opened database and starts change tracking before notifying callbacks.
      @Override
      public void d(final g_2 db) {
        LogMessageDatabase_Impl.this.a = db;
        LogMessageDatabase_Impl.this.w(db);
        final List<? extends s_2.b_2> _callbacks = LogMessageDatabase_Impl.this.h;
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
        // Capacity 5 matches the five columns. Each entry must mirror the CREATE TABLE statement
        // above; any difference in type or nullability fails validation.
        final HashMap<String, W2.e_2.a_2> _columnsRemoteLogMessages = new HashMap<String, W2.e_2.a_2>(5);
        _columnsRemoteLogMessages.put("id", new W2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRemoteLogMessages.put("datetime", new W2.e_2.a_2("datetime", "INTEGER", true, 0, null, 1));
        _columnsRemoteLogMessages.put("priority", new W2.e_2.a_2("priority", "INTEGER", true, 0, null, 1));
        _columnsRemoteLogMessages.put("tag", new W2.e_2.a_2("tag", "TEXT", true, 0, null, 1));
        _columnsRemoteLogMessages.put("message", new W2.e_2.a_2("message", "TEXT", true, 0, null, 1));
        // The table declares no foreign keys or indices, so adding one to the schema means listing
        // it here too.
        final HashSet _foreignKeysRemoteLogMessages = new HashSet<>(0);
        final HashSet _indicesRemoteLogMessages = new HashSet<>(0);
        final W2.e_2 _infoRemoteLogMessages = new W2.e_2("remote_log_messages", _columnsRemoteLogMessages, _foreignKeysRemoteLogMessages, _indicesRemoteLogMessages);
        final W2.e_2 _existingRemoteLogMessages = W2.e_2.a(db, "remote_log_messages");
        // On mismatch the result carries both layouts, so the failure message shows exactly what
        // differs.
        if (!_infoRemoteLogMessages.equals(_existingRemoteLogMessages)) {
          return new u_2.c_2(false, "remote_log_messages(com.ixbevex.corestorageimpl.entity.remotelogs.LogMessageDbItem).\n"
                  + " Expected:\n" + _infoRemoteLogMessages + "\n"
                  + " Found:\n" + _existingRemoteLogMessages);
        }
        return new u_2.c_2(true, null);
      }
    }, "e9264a2879261d8f875c451a8ae2a994", "0d7ed8760c42efc5cb5e8f14c504d597");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // There are no shadow or view tables; only remote_log_messages is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remote_log_messages");
  }

  // Maps the DAO to the type converters it needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogMessageDao.class, LogMessageDaoImpl.emptyList());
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
  public LogMessageDao getLogMessageDao() {
    if (_logMessageDao != null) {
      return _logMessageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads cannot create two DAOs for this
        // database.
        if(_logMessageDao == null) {
          _logMessageDao = new LogMessageDaoImpl(this);
        }
        return _logMessageDao;
      }
    }
  }
}
