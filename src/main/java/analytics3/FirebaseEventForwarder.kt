/*
 * Forwards analytics events to Firebase Analytics. Four event names are logged under fixed
 * Firebase names with fixed or remapped parameters. Any other event goes through the label
 * resolver and converter, then the Decorator, then snake-cased partner and callback parameters,
 * and is sent as a Bundle.
 */
package analytics3

import android.os.Bundle
import analytics.events2.Decorator
import analytics.events2.Converter
import analytics.events2.LabelResolver
import analytics5.AnalyticsEvent
import analytics5.ComponentListener
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventForwarder(
    private val firebase: FirebaseAnalytics,
    private val firebaseSupportedEventNamesMapper: LabelResolver,
    private val firebaseEventPreProcessor: Decorator,
    private val analyticsEventMapper: Converter
) : ComponentListener {

    override fun onComponent(event: AnalyticsEvent) {
        when (event.name) {
            "Digital: Order placed" -> {
                logFirebaseEvent("order_placed", EventBundleMapper.singleBundle("type", "digital"))
            }
            "Subscription: Payment successful screen shown" -> {
                // Parameter values are stringified, and keys are renamed, e.g. "Subscription id"
                // to "subscription_id"; unknown keys are dropped.
                logFirebaseEvent(
                    eventName = "subscription_subscribed",
                    parameters = EventBundleMapper.buildBundleWithMapping(
                        event.params.mapValues { it.value.toString() },
                        EventBundleMapper::mapSubscriptionClubSubscribeEventParameterName
                    )
                )
            }
            "Wallet: Top up: Payment successful screen shown" -> {
                // Sent with a null Bundle, i.e. no parameters.
                logFirebaseEvent("top_up_success")
            }
            "Merchant shown" -> {
                logFirebaseEvent("view_merchant")
            }
            else -> {
                // A null label or a null conversion ends handling without logging anything.
                val eventName = firebaseSupportedEventNamesMapper.resolveLabel(event)
                    ?: return
                val analyticsEvent = analyticsEventMapper.convert(event) ?: return

                logFirebaseEvent(
                    eventName = eventName,
                    parameters = analyticsEvent
                        .let(firebaseEventPreProcessor::apply)
                        .let(EventBundleMapper::mapEventParameters)
                        .toBundle()
                )
            }
        }
    }

    private fun logFirebaseEvent(
        eventName: String,
        parameters: Bundle? = null
    ) {
        firebase.logEvent(eventName, parameters)
    }
}
