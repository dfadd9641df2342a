/*
 * Exposes Firebase Remote Config values as flows that re-read a key whenever an update naming that
 * key passes through one shared flow. fetchValue starts a listener that activates each real-time
 * update and republishes it, applies the bundled defaults, publishes every known key as one
 * update, then waits for fetchAndActivate to finish. getBoolean and getString emit the current
 * value first and then follow the shared flow; getLong only follows it. The private flow classes
 * either keep only updates whose key set contains the key or turn each update into a fresh read.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.configUpdates
import com.google.firebase.remoteconfig.remoteConfig
import config.DimenIds
import config.RemoteConfigSource
import app.callbacks4.ServiceProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import logging.Logger

class RemoteConfigRepository(coroutineDispatcherProvider: ServiceProvider) : RemoteConfigSource {

    /**
     * Created with no replay or buffer, so a collector sees only updates emitted after it
     * subscribes, and an emit with no subscribers is dropped.
     */
    private val updates = MutableSharedFlow<ConfigUpdate>()
    /**
     * Holds the listener started by the latest fetchValue call, so a repeated call can cancel the
     * old one and only one stays active.
     */
    private var fetchJob: Job? = null
    private val scope = CoroutineScope(coroutineDispatcherProvider.getCacheService())

    /**
     * Unlike getBoolean, this emits nothing at first: it reads the boolean for the key only when
     * an update naming that key arrives.
     */
    override fun getLong(key: String): Flow<Boolean> {
        return BooleanKeyFlow(KeyChangeFlow(updates, key), key)
    }

    override suspend fun fetchValue(timeout: Long) {
        withTimeout(timeout) {
            // Cancelling first keeps repeated fetches from stacking listeners that would each
            // activate and emit the same update.
            fetchJob?.cancel()
            // Launched in the repository's scope, not the timeout block, so the listener outlives
            // both the timeout and this call's return.
            fetchJob = scope.launch {
                Firebase.remoteConfig.configUpdates.collect {
                    Firebase.remoteConfig.activate().await()
                    updates.emit(it)
                }
            }
            // Apply the bundled defaults
            Firebase.remoteConfig.setDefaultsAsync(DimenIds.dimenPrimary).await()

            // Publish all currently known keys as one update
            val updatedKeys = Firebase.remoteConfig.all.keys
            // With no keys known yet there is nothing to re-read. If the defaults define keys a
            // and b, collectors for either key get one fresh read here.
            if (updatedKeys.isNotEmpty()) {
                updates.emit(ConfigUpdate.create(updatedKeys))
            }

            // Fetch, activate and wait for completion
            suspendCancellableCoroutine<Unit> { continuation ->
                Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(continuation))
            }
        }
    }

    override fun getBoolean(key: String): Flow<Boolean> {
        return flow {
            // The first read makes sure a collector gets a value right away, even if no later
            // update ever names the key.
            emit(Firebase.remoteConfig.getBoolean(key))
            emitAll(BooleanValueFlow(KeyFilteredFlow(updates, key), key))
        }
    }

    override fun getString(key: String): Flow<String> {
        return flow {
            emit(Firebase.remoteConfig.getString(key))
            emitAll(StringValueFlow(StringKeyFlow(updates, key), key))
        }
    }

    private class FetchCompleteListener(private val continuation: CancellableContinuation<Unit>) :
        OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            when {
                task.isSuccessful -> {
                    // True when the fetch changed the active values; it only selects the log
                    // message.
                    val isUpdated = task.result
                    Logger.info("Fetched task and ${if (isUpdated) "has updates" else "there's no updates"}")
                    continuation.resume(Unit)
                }

                else -> {
                    // Logs with the exception when the task has one, and with a message alone
                    // otherwise.
                    task.exception?.let { Logger.error(it, "Failed to fetch config") } ?: Logger.error("Failed to fetch config")
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * Turns every incoming update into a read of the key's boolean value, without looking at which
     * keys it contains.
     */
    private class BooleanKeyFlow(
        private val source: Flow<ConfigUpdate>,
        private val key: String
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(BooleanKeyCollector(collector, key))
        }
    }

    private class BooleanKeyCollector(
        private val collector: FlowCollector<Boolean>,
        private val key: String
    ) : FlowCollector<ConfigUpdate> {
        override suspend fun emit(value: ConfigUpdate) {
            collector.emit(Firebase.remoteConfig.getBoolean(key))
        }
    }

    /**
     * Lets through only updates whose key set contains the key; the other update is dropped, not
     * delayed.
     */
    private class KeyChangeFlow(
        private val source: Flow<ConfigUpdate>,
        private val key: String
    ) : Flow<ConfigUpdate> {
        override suspend fun collect(collector: FlowCollector<ConfigUpdate>) {
            source.collect(KeyChangeCollector(collector, key))
        }
    }

    private class KeyChangeCollector(
        private val collector: FlowCollector<ConfigUpdate>,
        private val key: String
    ) : FlowCollector<ConfigUpdate> {
        override suspend fun emit(value: ConfigUpdate) {
            if (key in value.updatedKeys) {
                collector.emit(value)
            }
        }
    }

    /**
     * Same key filter as KeyChangeFlow, used by getBoolean ahead of the boolean read.
     */
    private class KeyFilteredFlow(
        private val source: Flow<ConfigUpdate>,
        private val key: String
    ) : Flow<ConfigUpdate> {
        private class KeyFilterCollector(
            private val collector: FlowCollector<ConfigUpdate>,
            private val key: String
        ) : FlowCollector<ConfigUpdate> {
            override suspend fun emit(value: ConfigUpdate) {
                if (key in value.updatedKeys) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<ConfigUpdate>) {
            source.collect(KeyFilterCollector(collector, key))
        }
    }

    /**
     * Same key filter again, used by getString ahead of the string read.
     */
    private class StringKeyFlow(
        private val source: Flow<ConfigUpdate>,
        private val key: String
    ) : Flow<ConfigUpdate> {
        private class StringKeyCollector(
            private val collector: FlowCollector<ConfigUpdate>,
            private val key: String
        ) : FlowCollector<ConfigUpdate> {
            override suspend fun emit(value: ConfigUpdate) {
                if (key in value.updatedKeys) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<ConfigUpdate>) {
            source.collect(StringKeyCollector(collector, key))
        }
    }

    /**
     * Maps each update that passes the filter to a new string read, so the value comes from the
     * active config and not from the update.
     */
    private class StringValueFlow(
        private val source: Flow<ConfigUpdate>,
        private val key: String
    ) : Flow<String> {
        private class StringValueCollector(
            private val collector: FlowCollector<String>,
            private val key: String
        ) : FlowCollector<ConfigUpdate> {
            override suspend fun emit(value: ConfigUpdate) {
                collector.emit(Firebase.remoteConfig.getString(key))
            }
        }

        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(StringValueCollector(collector, key))
        }
    }

    /**
     * Maps each update that passes the filter to a new boolean read of the active config.
     */
    private class BooleanValueFlow(
        private val source: Flow<ConfigUpdate>,
        private val key: String
    ) : Flow<Boolean> {
        private class BooleanValueCollector(
            private val collector: FlowCollector<Boolean>,
            private val key: String
        ) : FlowCollector<ConfigUpdate> {
            override suspend fun emit(value: ConfigUpdate) {
                collector.emit(Firebase.remoteConfig.getBoolean(key))
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(BooleanValueCollector(collector, key))
        }
    }
}
