/*
 * Fetches mobile settings, remote config and the delivery location concurrently, then publishes
 * READY. The three jobs run as sibling async children on the settings dispatcher. Each job wraps
 * ordinary exceptions in a Result so they don't cancel the others. The results are discarded, so
 * readiness marks that the jobs finished, not that they succeeded.
 */
package app.presenter

import app.action2.ReadinessState
import app.async.Loader
import app.callbacks4.ServiceProvider
import config.RemoteConfigSource
import com.google.firebase.perf.ktx.trace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import schedule.Synchronizer

/**
 * Loads the data required for the main app experience:
 * - Mobile settings
 * - Firebase Remote Config
 * - Current delivery location
 */
class InitialDataLoader(
    private val settingsInteractor: Synchronizer,
    private val deliveryLocationsInteractor: Loader,
    private val remoteConfig: RemoteConfigSource,
    private val dispatcherProvider: ServiceProvider,
) {
    /**
     * Starts at NOT_READY and is only ever set to READY, inside loadInitialData; collectors
     * observe it through the read-only loadState.
     */
    private val mutableLoadState = MutableStateFlow(ReadinessState.NOT_READY)
    val loadState: StateFlow<ReadinessState> = mutableLoadState.asStateFlow()

    suspend fun loadInitialData() {
        // Once READY, later calls return without refetching; a call made while another load is
        // still running passes this check and loads again.
        if (mutableLoadState.value == ReadinessState.READY) {
            return
        }

        withContext(dispatcherProvider.settingsService) {
            val mobileSettings =
                async {
                    // Catching here keeps an ordinary exception inside this child, since a failing
                    // async child would otherwise cancel the withContext scope and its siblings.
                    catchNonCancellation {
                        trace("requestInitialData#mobileSettings") {
                            withTimeout(DEFAULT_TIMEOUT_MS) {
                                settingsInteractor.sync()
                            }
                        }
                    }
                }

            val firebaseConfig =
                async {
                    catchNonCancellation {
                        trace("requestInitialData#firebaseConfig") {
                            // The timeout is handed to fetchValue instead of wrapping the call in
                            // withTimeout, so RemoteConfigSource decides how it is enforced.
                            remoteConfig.fetchValue(DEFAULT_TIMEOUT_MS)
                        }
                    }
                }

            val deviceLocation =
                async {
                    catchNonCancellation {
                        trace("requestInitialData#refreshDeviceLocation") {
                            withTimeout(LOCATION_TIMEOUT_MS) {
                                deliveryLocationsInteractor.load()
                            }
                        }
                    }
                }

            trace("requestInitialData") {
                // All three children are awaited, but their Results are never inspected, so READY
                // is set even if every job failed.
                joinAll(mobileSettings, firebaseConfig, deviceLocation)
                mutableLoadState.value = ReadinessState.READY
            }
        }
    }

    // Wraps failures in a Result while still propagating cancellation.
    private inline fun <T> catchNonCancellation(action: () -> T): Result<T> =
        try {
            Result.success(action())
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so a cancelled caller still stops the load instead of it
            // being recorded as an ordinary failure.
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 10_000L
        /**
         * Location gets 2.5 s, against 10 s for the settings sync and the remote config fetch.
         */
        private const val LOCATION_TIMEOUT_MS = 2_500L
    }
}
