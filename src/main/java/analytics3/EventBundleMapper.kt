/*
 * Builds Bundles and parameter maps for the analytics forwarders: single-pair bundles, bundles
 * whose keys pass through an optional renaming function, and snake-cased maps of an event's
 * partner and callback parameters. The public functions only delegate to private helpers.
 */
package analytics3

import android.os.Bundle
import analytics.events2.EventNameFormatter
import app.analytics2.AnalyticsEvent
import timber.log.Timber

object EventBundleMapper {

    fun singleBundle(parameterName: String, value: String): Bundle {
        return createBundle(parameterName, value)
    }

    fun mapSubscriptionClubSubscribeEventParameterName(parameterName: String): String? {
        return mapSubscriptionParameterName(parameterName)
    }

    fun buildBundleWithMapping(
        parameters: Map<String, String>,
        mapping: ((String) -> String?)?
    ): Bundle {
        return buildBundleFromMap(parameters, mapping)
    }

    private fun createBundle(key: String, value: String): Bundle {
        return Bundle().apply {
            putString(key, value)
        }
    }

    /**
     * Example: "Bundle id" becomes "bundle_id". An unknown name logs a warning and returns null,
     * and buildBundleFromMap then leaves that pair out.
     */
    private fun mapSubscriptionParameterName(name: String): String? {
        return when (name) {
            "Subscription id" -> "subscription_id"
            "Subscription name" -> "subscription_name"
            "Subscription scenario" -> "subscription_scenario"
            "Bundle id" -> "bundle_id"
            else -> {
                Timber.w("Unknown SubscriptionClubSubscribeEvent parameter name: $name")
                null
            }
        }
    }

    private fun buildBundleFromMap(
        occurredEvent: Map<String, String>,
        mapping: ((String) -> String?)?
    ): Bundle = Bundle().apply {
        // With a mapping, each key is renamed and keys mapped to null are dropped; with no
        // mapping, every pair is copied unchanged.
        mapping?.also { f ->
            occurredEvent.forEach { (key, value) ->
                f(key)?.also { newKey ->
                    this.putString(
                        newKey,
                        value
                    )
                }
            }
        } ?: occurredEvent.forEach(::putString)
    }

    fun mapEventParameters(
        event: AnalyticsEvent
    ): Map<String, String?> {
        // Callback parameters override partner ones on equal keys. If two keys snake-case to the
        // same name, mapKeys keeps the later pair.
        return (event.partnerParameters + event.callbackParameters).mapKeys { (key, _) ->
            EventNameFormatter.toSnakeCase(key)
        }
    }
}
