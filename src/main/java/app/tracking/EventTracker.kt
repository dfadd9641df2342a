/*
 * Sends one client event per track call to a backend, enriched with the current time, app info,
 * the session user id and the installation id. The timestamp and app info are taken when track is
 * called. The user id and installation id are read only when the returned Completable is
 * subscribed, and Single.zip combines them. Whether a user id is present picks the endpoint. The
 * request is subscribed on one scheduler from the provider set and observed on another.
 */
package app.tracking

import app.api.BackendApi
import app.callbacks4.ProviderSet
import app.device.AppInfoProvider
import app.events.ClientEventTracker
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ClientEventRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.DateWithTimeZoneRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime
import java.util.UUID

class EventTracker(
    private val ixbeVexApi: BackendApi,
    private val schedulerProvider: ProviderSet,
    private val appInfoDataSource: AppInfoProvider,
    private val sessionInteractor: SessionInteractor,
    private val installationIdInteractor: InstallationIdInteractor
) : ClientEventTracker {

    private companion object Defaults {

    }

    override fun track(eventType: String, params: Map<String, String>): Completable {
        // The same offset-aware value fills both formatDate and formatDateUTC0 below; at an offset
        // of +02:00, timeZoneSeconds is 7200.
        val zonedDateTime = ZonedDateTime.now()
        val localDateTime = DateWithTimeZoneRequest(
            seconds = zonedDateTime.toEpochSecond(),
            timeZoneSeconds = zonedDateTime.offset.totalSeconds
        )

        val appInfo = appInfoDataSource.getAppInfo()

        // firstOrError takes only the first user id emission and fails the Completable if that
        // stream completes empty; PairBuilder::toPair lets the lambda destructure the result.
        return Single.zip(
            sessionInteractor.userId.firstOrError(),
            buildInstallationParams(),
            PairBuilder::toPair
        ).flatMapCompletable { (userIdOptional, installationParams) ->
            val events = listOf(
                ClientEventRequest(
                    id = UUID.randomUUID().toString(),
                    type = eventType,
                    formatDate = localDateTime,
                    formatDateUTC0 = localDateTime,
                    userId = userIdOptional.orElse(null),
                    height = null,
                    os = appInfo.osName,
                    osVersion = appInfo.osVersion,
                    applicationId = appInfo.applicationId,
                    applicationVersion = appInfo.applicationVersion,
                    params = installationParams + params
                )
            )
            // Signed-in users go to the authorized endpoint, everyone else to the unauthorized one
            (if (userIdOptional.isPresent) {
                ixbeVexApi.sendClientEvents(events)
            } else {
                ixbeVexApi.sendUnauthorizedClientEvents(events)
            })
                .subscribeOn(schedulerProvider.cacheStore)
                .observeOn(schedulerProvider.remoteStore)
        }
    }

    /**
     * Maps the installation id to a one-entry map that is later merged under the caller's params,
     * so a caller key named installationId wins.
     */
    private fun buildInstallationParams(): Single<Map<String, String>> =
        installationIdInteractor.installationId.map(InstallationParams::toParams)

    private object PairBuilder {

        fun <A, B> toPair(a: A, b: B): Pair<A, B> = Pair(a, b)
    }

    private object InstallationParams {

        fun toParams(installationId: String): Map<String, String> = buildMap {
            put("installationId", installationId)
        }
    }
}
