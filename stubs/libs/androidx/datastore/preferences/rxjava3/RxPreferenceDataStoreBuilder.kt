// Stand-in for datastore-preferences-rxjava3 (androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder),
// which the registry does not serve. Written from the app's callers (constructor with context and name;
// addDataMigration, setCorruptionHandler, setIoScheduler, build); builds on the served PreferenceDataStoreFactory.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher

class RxPreferenceDataStoreBuilder(
    private val context: Context,
    private val name: String
) {
    private val migrations = mutableListOf<DataMigration<Preferences>>()
    private var corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null
    private var ioScheduler: Scheduler = Schedulers.io()

    fun addDataMigration(migration: DataMigration<Preferences>): RxPreferenceDataStoreBuilder =
        apply { migrations.add(migration) }

    fun setCorruptionHandler(handler: ReplaceFileCorruptionHandler<Preferences>): RxPreferenceDataStoreBuilder =
        apply { corruptionHandler = handler }

    fun setIoScheduler(scheduler: Scheduler): RxPreferenceDataStoreBuilder = apply { ioScheduler = scheduler }

    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(ioScheduler.asCoroutineDispatcher() + SupervisorJob())
        val dataStore = PreferenceDataStoreFactory.create(
            corruptionHandler = corruptionHandler,
            migrations = migrations.toList(),
            scope = scope,
            produceFile = { context.applicationContext.preferencesDataStoreFile(name) }
        )
        return RxDataStore(dataStore, scope)
    }
}
