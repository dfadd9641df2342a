/*
 * Forwards four analytics event names to the client events backend, tagging each with the
 * installation id and push token. send filters by name, zips those two values on an Rx chain, then
 * routes to one of two helpers: one adds a parsed JSON payload, the other first waits for the
 * user's WelleLor and the app locale. Both helpers end in sendEvent. The chain is subscribed at
 * the end of send, so the caller never sees its result.
 */
package com.ixbevex.toyou.android.controller.analytics

import com.ixbevex.analytics.Event
import com.ixbevex.analytics.Tracker
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Locale

/**
 * Implements Tracker; moshi is used only to parse the Payload string of push events into a map.
 */
class IxbeVexTracker(private val clientEventsInteractor: ClientEventsInteractor,
                      private val pushTokenInteractor: PushTokenInteractor,
                      private val installationIdInteractor: InstallationIdInteractor,
                      private val welleLorInteractor: WelleLorInteractor,
                      private val localeManager: LocaleManager,
                      private val schedulerProvider: SchedulerProvider,
                      private val moshi: Moshi): Tracker {
    override fun send(event: Event) {
        // Any name outside these four returns at once, so no ids are fetched and nothing is sent
        // for other events.
        when (event.name) {
            "userAuthorized",
            "guestOpenedPush",
            "setPushToken",
            "Opened push" -> Unit
            else -> return
        }

        // Both sources must succeed; if either fails, zip fails and the error skips straight to
        // onErrorLogAndComplete at the end, so no event goes out.
        val sendEventCompletable = Single.zip(
                installationIdInteractor.installationId,
                pushTokenInteractor.getPushToken(),
                BiFunction<String, String, Pair<String, String>> {
                    installationId: String, pushToken: String ->
                    Pair(installationId, pushToken)
                })
                .observeOn(schedulerProvider.io())
                .flatMapCompletable { (installationId, pushToken) ->
                    val parameters: MutableMap<String, Any> = mutableMapOf(
                            INSTALLATION_ID to installationId,
                            PUSH_TOKEN to pushToken
                    )
                    // A when over a String needs an else to yield a Completable; because of the
                    // filter above, only the four named cases can arrive here.
                    when (event.name) {
                        "setPushToken", "guestOpenedPush" -> {
                            internalTrackEventWithWelleLorAndLocale(event, parameters)
                        }
                        "userAuthorized",
                        "Opened push" -> {
                            internalTrackEventNoExtraParameters(event, parameters)
                        }
                        else -> Completable.complete()
                    }
                }

        // The Disposable returned by subscribe is not kept, so nothing can cancel the send once it
        // has started.
        sendEventCompletable.onErrorLogAndComplete().subscribe()
    }

    /**
     * Adds the parsed Payload for Opened push and otherwise passes the map through unchanged, so
     * userAuthorized carries only installationId and pushToken.
     */
    private fun internalTrackEventNoExtraParameters(event: Event, parameters: MutableMap<String, Any>): Completable {
        if (event.name == "Opened push") {
            // Payload must be a JSON object string in event.params; a missing key makes !! throw
            // inside flatMapCompletable and fails the whole chain. For example {"id":5} is stored
            // under payload as a map with id 5.0, since Moshi reads untyped numbers as Double.
            val payloadMap = moshi.adapter(Map::class.java).fromJson(event.params["Payload"]!! as String)
            parameters[PAYLOAD] = payloadMap as Map<*, *>
        }
        return sendEvent(event, parameters)
    }

    /**
     * Each pair the two Observables emit produces its own send, and every send reuses and
     * overwrites the same parameters map.
     */
    private fun internalTrackEventWithWelleLorAndLocale(event: Event, parameters: MutableMap<String, Any>): Completable {
        return Observable.zip(welleLorInteractor.getUserWelleLor(),
                localeManager.locale,
                BiFunction<NullableWrapper<WelleLor>, Locale, Pair<NullableWrapper<WelleLor>, Locale>> {
                    welleLor, locale -> Pair(welleLor, locale) })
                .observeOn(schedulerProvider.io())
                .flatMapCompletable { (welleLor, locale) ->
                    when (event.name) {
                    "guestOpenedPush" -> {
                        val payloadMap = moshi.adapter(Map::class.java).fromJson(event.params["Payload"]!! as String)
                        parameters[PAYLOAD] = payloadMap as Map<*, *>
                    }
                    "setPushToken" -> {
                        // A push token is not reported while the user has no WelleLor; the event
                        // completes without any call to the backend.
                        if (welleLor.value == null) {
                            return@flatMapCompletable Completable.complete()
                        }
                        // For example, a WelleLor id of "12" and an Arabic locale add OA=12 and
                        // lang=ar next to installationId and pushToken.
                        parameters[OPERATION_AREA] = welleLor.value?.id ?: ""
                        parameters[LANGUAGE] = locale.language
                    }
                    else -> { Unit }
                }
                return@flatMapCompletable sendEvent(event, parameters)
            }
    }

    /**
     * Errors from the backend call are handled here for each event, so a failed send completes
     * instead of failing the outer chain.
     */
    private fun sendEvent(event: Event, params: Map<String, Any>): Completable {
        return clientEventsInteractor.sendClientEvent(event.name, params).onErrorLogAndComplete()
    }

    /**
     * Keys of the parameter map sent to the backend.
     */
    private companion object {
        const val LANGUAGE = "lang"
        const val OPERATION_AREA = "OA"
        const val INSTALLATION_ID = "installationId"
        const val PUSH_TOKEN = "pushToken"
        const val PAYLOAD = "payload"
    }
}
