/*
 * Builds a single client event stamped with the current time and the app's details, then sends it
 * to the API. The session's user id decides which endpoint gets it: the authorized one if there is
 * a user id, the unauthorized one if not. The timestamp and app info are read as soon as
 * sendClientEvent is called. The user id, the event id and the request itself are only made when
 * the returned Completable is subscribed.
 */
package com.ixbevex.coreimpl.model.interactor.clientevents

import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ClientEventRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.DateWithTimeZoneRequest
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource
import io.reactivex.Completable
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Inject

@ApplicationScope
internal class ClientEventsInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
    private val appInfoDataSource: AppInfoDataSource,
    private val sessionInteractor: SessionInteractor
) : ClientEventsInteractor {

    override fun sendClientEvent(eventType: String, params: Map<String, Any?>): Completable {
        // The time is read once, at call time rather than at subscribe time, and is used for both
        // the happened date and the sent date. For example, at offset +02:00 timeZoneOffset is
        // 7200 seconds.
        val dateRequest = ZonedDateTime.now().let { currentZonedDateTime ->
            DateWithTimeZoneRequest(
                date = currentZonedDateTime.toEpochSecond(),
                timeZoneOffset = currentZonedDateTime.offset.totalSeconds
            )
        }
        val appInfo = appInfoDataSource.getAppInfo()
        // Only the first user-id value is used. If that stream completes without a value,
        // firstOrError fails the Completable. Each subscription makes a new UUID, so subscribing
        // again sends an event with a different id.
        return sessionInteractor.getUserId()
            .firstOrError()
            .flatMapCompletable { authorizedOptionalUserId ->
                val eventId = UUID.randomUUID().toString()
                val authorizedUserId = authorizedOptionalUserId.orElse(null)
                val event = ClientEventRequest(
                    id = eventId,
                    eventType = eventType,
                    eventHappenedDate = dateRequest,
                    eventSentDate = dateRequest,
                    userId = authorizedUserId,
                    deviceId = null,
                    osGroup = appInfo.osName,
                    osVersion = appInfo.osVersion,
                    application = appInfo.applicationId,
                    applicationVersion = appInfo.applicationVersion,
                    // Null values are left out of the request.
                    parameters = buildMap { params.forEach { (key, value) -> if (value != null) put(key, value) } }
                )
                // A present user id picks the authorized endpoint. Either way, the single event is
                // sent as a one-element list, with io and result threading applied to whichever
                // call is chosen.
                if (authorizedOptionalUserId.isPresent) {
                    ixbeVexApi.sendAuthorizedClientEvents(listOf(event))
                } else {
                    ixbeVexApi.sendUnauthorizedClientEvents(listOf(event))
                }.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.result())
            }
    }
}
