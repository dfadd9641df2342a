package app.update.check

import app.api.MobileConfigApi
import app.factory3.NetworkMonitor
import app.platform.Vendor
import app.update2.ClientUpdateSource
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import logging.Logger
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AppUpdateChecker(
    private val mobileConfigApi: MobileConfigApi,
    private val mobileServices: Vendor,
    private val appUpdateInfoStorage: ClientUpdateSource,
    private val networkConnectionHelper: NetworkMonitor,
) {

    /**
     * Returns null on any failure except cancellation, so the caller can keep retrying.
     */
    private suspend fun loadUpdateInfo(): ClientUpdateInfo? =
        runCatching { mobileConfigApi.getVersionsConfig().client }.onFailure {
            // cancellation is propagated, not logged
            if (it is CancellationException) throw it
            Logger.e(it)
        }
            .map {
                when (mobileServices) {
                    Vendor.GMS -> it.google
                    Vendor.HMS -> it.huawei
                }
            }.getOrNull()

    suspend fun syncUpdateInfo() {
        var updateInfo = loadUpdateInfo()
        var retryAttempt = 0

        // retry with exponential backoff while online, otherwise wait until the network is back
        while (updateInfo == null) {
            if (networkConnectionHelper.isAvailable()) {
                // Waits 1 s, 2 s, 4 s, 8 s and so on; the shift is capped, so a long outage while
                // online keeps the wait at 256 s at most.
                val delay = (1 shl minOf(retryAttempt, 8)).toDuration(DurationUnit.SECONDS)
                kotlinx.coroutines.delay(delay)
                retryAttempt++
            } else {
                // Suspends until the availability flow emits true instead of polling.
                networkConnectionHelper.getAvailability()
                    .first { it }
                // Once the network returns, backoff starts again at one second.
                retryAttempt = 0
            }
            updateInfo = loadUpdateInfo()
        }
        // Reached only with a non-null value; the loop never ends while loading keeps failing.
        appUpdateInfoStorage.sendUpdateInfo(updateInfo)
    }
}
