/*
 * Room database exposing log messages through its LogMessageDao accessor.
 */
package com.ixbevex.corestorageimpl.model.remotelogs

import androidx.room.RoomDatabase
import app.logs.LogMessageDao

abstract class LogMessageDatabase: RoomDatabase() {
    abstract fun logMessageDao(): LogMessageDao
}
