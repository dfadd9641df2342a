/*
 * Turns a few named analytics events into client events sent through ClientEventsInteractor.
 * Push-related events first fetch the push token and put it in a mutable params map that later
 * steps add to. For "guestOpenedPush" and "setPushToken", the current area is then paired with the
 * locale. For "Opened push" and "guestOpenedPush", the JSON payload parsed with Moshi is attached.
 * "HD banner shown" is sent with no parameters, and every other name yields null, so nothing runs
 * for it.
 */
package analytics3

import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import analytics5.AnalyticsEvent
import analytics5.ComponentListener
import app.callbacks4.NullableWrapper
import app.callbacks4.ProviderSet
import com.ixbevex.core.model.data.locale.LocaleManager
import app.util3.adapt
import area.service.AreaService
import clientevents.ClientEventsInteractor
import com.ixbevex.coreentity.entity.locale.WelleLor
import io.reactivex.functions.BiFunction
import app.push5.PushTokenInteractor
import java.util.Locale

class ClientEventHandler(
    private val clientEventsInteractor: ClientEventsInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val welleLorInteractor: AreaService,
    private val localeManager: LocaleManager,
    private val schedulerProvider: ProviderSet,
    private val moshi: Moshi,
) : ComponentListener {

    override fun onComponent(event: AnalyticsEvent) {
        // Each branch yields a Completable or null; null means the event is ignored.
        val op = when (event.name) {
            "userAuthorized", "guestOpenedPush", "setPushToken", "Opened push" -> {
                pushTokenInteractor.getPushToken()
                    .A(schedulerProvider.cacheStore)
                    .s(
                        { pushToken ->
                            val params = mutableMapOf<String, Any?>("pushToken" to pushToken)

                            // Event names are split again here so that every push-related event
                            // gets the token before its own handling.
                            when (event.name) {
                                "guestOpenedPush", "setPushToken" -> handleLocalizedEvent(
                                    event,
                                    params
                                )
                                "userAuthorized", "Opened push" -> handleOpenedPush(
                                    event,
                                    params
                                )
                                else -> Completable.complete()
                            }
                        }
                    )
                    .adapt()
            }
            "HD banner shown" -> sendEvent(event, emptyMap())
            else -> {
                null
            }
        }
        op?.A()
    }

    private fun handleLocalizedEvent(
        event: AnalyticsEvent,
        params: MutableMap<String, Any?>
    ): Completable {
        // Combines the latest area and locale through the shared LocalePairing instance, so each
        // sent event sees both values.
        return Observable.k1(
            welleLorInteractor.getCurrent(),
            localeManager.locale,
            LocalePairing.instance
        )
            .q0(schedulerProvider.cacheStore)
            .U { (welleLorContainer, locale) ->
                when (event.name) {
                    "guestOpenedPush" -> {
                        // A missing "Payload" parameter throws here, and so does a payload that
                        // does not parse to a map.
                        params["payload"] = parseJson(event.params["Payload"]!!)
                    }
                    "setPushToken" -> {
                        val welleLor = welleLorContainer.value

                        // Without a current area, "setPushToken" completes without sending
                        // anything.
                        if (welleLor == null) {
                            return@U Completable.complete()
                        }

                        // An area with a null id is still sent, with "OA" set to an empty string.
                        params["OA"] = welleLor.id ?: ""
                        params["lang"] = locale.language
                    }
                }

                sendEvent(event, params)
            }
    }

    private fun handleOpenedPush(
        event: AnalyticsEvent,
        params: MutableMap<String, Any?>
    ): Completable {
        // Only "Opened push" carries a payload; "userAuthorized" is sent with just the push token.
        if (event.name == "Opened push") {
            params["payload"] = parseJson(event.params["Payload"]!!)
        }
        return sendEvent(event, params)
    }

    private fun sendEvent(
        event: AnalyticsEvent,
        params: Map<String, Any?>
    ): Completable {
        return clientEventsInteractor.track(event.name, params).adapt()
    }

    private fun parseJson(json: String): Map<*, *> {
        // Parses into an untyped Map; JSON that decodes to null fails the cast and throws, as does
        // malformed JSON.
        val adapter = moshi.adapter(Map::class.java)
        return adapter.fromJson(json) as Map<*, *>
    }

    // Combines the current operation area with the current locale.
    private class LocalePairing :
        BiFunction<NullableWrapper<WelleLor>, Locale, Pair<NullableWrapper<WelleLor>, Locale>> {

        override fun apply(
            t1: NullableWrapper<WelleLor>,
            t2: Locale
        ): Pair<NullableWrapper<WelleLor>, Locale> {
            return Pair(t1, t2)
        }

        companion object {
            val instance: LocalePairing = LocalePairing()
        }
    }
}
