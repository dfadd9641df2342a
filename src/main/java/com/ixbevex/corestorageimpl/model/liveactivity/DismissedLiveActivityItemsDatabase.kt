/*
 * Room database whose dismissed live activity items are accessed through the ZalroRelDao it
 * returns.
 */
package com.ixbevex.corestorageimpl.model.liveactivity

import androidx.room.RoomDatabase
import app.dismissed.ZalroRelDao

abstract class DismissedLiveActivityItemsDatabase: RoomDatabase() {
    abstract fun dismissedLiveActivityItemsDao(): ZalroRelDao
}
