// Stand-in for datastore-rxjava2 (androidx.datastore.rxjava2.RxDataStoreBuilder), which the registry does not
// serve. Written from the app's callers (constructor with context, file name and serializer; addDataMigration,
// setCorruptionHandler, setIoScheduler, build); builds on the served androidx.datastore DataStoreFactory.
package androidx.datastore.rxjava2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx2.asCoroutineDispatcher

class RxDataStoreBuilder<T : Any>(
    private val context: Context,
    private val fileName: String,
    private val serializer: Serializer<T>
) {
    private val migrations = mutableListOf<DataMigration<T>>()
    private var corruptionHandler: ReplaceFileCorruptionHandler<T>? = null
    private var ioScheduler: Scheduler = Schedulers.io()

    fun addDataMigration(migration: DataMigration<T>): RxDataStoreBuilder<T> = apply { migrations.add(migration) }

    fun setCorruptionHandler(handler: ReplaceFileCorruptionHandler<T>): RxDataStoreBuilder<T> =
        apply { corruptionHandler = handler }

    fun setIoScheduler(scheduler: Scheduler): RxDataStoreBuilder<T> = apply { ioScheduler = scheduler }

    fun build(): RxDataStore<T> {
        val scope = CoroutineScope(ioScheduler.asCoroutineDispatcher() + SupervisorJob())
        val dataStore = DataStoreFactory.create(
            serializer = serializer,
            corruptionHandler = corruptionHandler,
            migrations = migrations.toList(),
            scope = scope,
            produceFile = { context.applicationContext.dataStoreFile(fileName) }
        )
        return RxDataStore(dataStore, scope)
    }
}
