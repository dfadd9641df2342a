/*
 * Turns app analytics events into Mixpanel track calls. send switches on the event name: some
 * names are ignored, several copy a fixed list of parameters under possibly renamed keys through
 * getAndPutParams, one is tracked with no properties, and every other name is sent with all its
 * parameters as they are. Each call builds its properties in a new JSONObject.
 */
package com.ixbevex.toyou.android.controller.analytics

import com.ixbevex.analytics.Event
import com.ixbevex.analytics.Tracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelTracker(private val mixpanelApi: MixpanelAPI): Tracker {
    override fun send(event: Event) {
        // These six names are matched only to be ignored, so they never reach Mixpanel.
        when (event.name) {
            "On pause screen",
            "On resume screen",
            "guestOpenedPush",
            "setPushToken",
            "View listing",
            "userAuthorized" -> Unit
            "Order placed" -> {
                val propertiesJson = JSONObject()
                // Each pair maps an event parameter key to a Mixpanel property name, and the list
                // acts as an allow list: other parameters of this event are left out. Every key
                // keeps its name except Order ID, which becomes Order id.
                getAndPutParams(event, propertiesJson, listOf(
                        "Order ID" to "Order id",
                        "Order type" to "Order type",
                        "Order time" to "Order time",
                        "Pick-up" to "Pick-up",
                        "Drop-off" to "Drop-off",
                        "Payment method" to "Payment method",
                        "Currency" to "Currency",
                        "Total price" to "Total price",
                        "Delivery fee" to "Delivery fee",
                        "Service fee" to "Service fee",
                        "Catalogue items price" to "Catalogue items price",
                        "Drop-off address" to "Drop-off address",
                        "Merchant id" to "Merchant id",
                        "Merchant name" to "Merchant name",
                        "Is gift" to "Is gift",
                        "ToYou credits applied" to "ToYou credits applied",
                        "Items purchased" to "Items purchased",
                        "Promo code applied" to "Promo code applied",
                        "Promo code value" to "Promo code value",
                        "Subscription discount is applied" to "Subscription discount is applied",
                        "Applied subscription name" to "Applied subscription name",
                        "Applied subscription id" to "Applied subscription id",
                        "Has comment" to "Has comment",
                        "Is high demand" to "Is high demand",
                        "Payment gateway" to "Payment gateway",
                        "Promo code type" to "Promo code type",
                        "Payment type" to "Payment type",
                        "Has debt" to "Has debt",
                        "New value" to "New value",
                        "POS quantity" to "POS quantity",
                        "POS toggle value" to "POS toggle value",
                        "Missing products ids" to "Missing products ids",
                        "Missing options value ids" to "Missing options value ids",
                        "Courier items price" to "Courier items price",
                        "Courier order type" to "Courier order type"
                ))
                mixpanelApi.track(event.name, propertiesJson)
            }
            "Cart viewed" -> {
                val propertiesJson = JSONObject()
                // Only these three properties are copied; keys missing from the event are skipped,
                // so the event may be tracked with an empty object.
                getAndPutParams(event, propertiesJson, listOf(
                        "Catalogue items price" to "Catalogue items price",
                        "Quantity: catalogue items (distinct)" to "Quantity: catalogue items (distinct)",
                        "Total quantity" to "Total quantity"
                ))
                mixpanelApi.track(event.name, propertiesJson)
            }
            "Product details shown" -> {
                val propertiesJson = JSONObject()
                getAndPutParams(event, propertiesJson, listOf(
                        "Product id" to "Product id",
                        "Product name" to "Product name",
                        "Product type" to "Product type",
                        "Has discount mark" to "Has discount mark",
                        "Has promo mark" to "Has promo mark",
                        "Has promo code promotion" to "Has promo code promotion",
                        "Has delivery discount promotion" to "Has delivery discount promotion"
                ))
                mixpanelApi.track(event.name, propertiesJson)
            }
            "Third party application: Deep link invoked" -> {
                val propertiesJson = JSONObject()
                // Renames Deep link to Deeplink: params holding Deep link=v and Source=s yield
                // only Deeplink=v.
                getAndPutParams(event, propertiesJson, listOf("Deep link" to "Deeplink"))
                mixpanelApi.track(event.name, propertiesJson)
            }
            "In-app: Deep link invoked" -> {
                val propertiesJson = JSONObject()
                // Same rename as above plus Source, so both deep link events report the Deeplink
                // property name.
                getAndPutParams(event, propertiesJson, listOf("Source" to "Source", "Deep link" to "Deeplink"))
                mixpanelApi.track(event.name, propertiesJson)
            }
            "Opened push" -> {
                val propertiesJson = JSONObject()
                // Only the deep link leaves this method; the payload is not forwarded, unlike in
                // IxbeVexTracker.
                getAndPutParams(event, propertiesJson, listOf("Deeplink" to "Deeplink"))
                // Tracked under a different name from the incoming event, and reads the key
                // Deeplink as is, while the two events above read Deep link.
                mixpanelApi.track("[Not default Mixpanel event] Opened push", propertiesJson)
            }
            "[AdWords] Delivery order placed" -> {
                // Event parameters are ignored for this name, whatever they hold.
                mixpanelApi.track(event.name)
            }
            else -> {
                // Names not listed above pass every parameter through by building a JSONObject
                // from the whole map; an empty map is tracked without properties.
                if (event.params.isNotEmpty()) {
                    mixpanelApi.track(event.name, JSONObject(event.params))
                } else {
                    mixpanelApi.track(event.name)
                }
            }
        }
    }

    /**
     * Copies each listed key found in event.params into propertiesJson under its Mixpanel name;
     * absent keys are skipped rather than written. With pairs Source to Source and Deep link to
     * Deeplink, and params holding only Deep link, the result holds just Deeplink.
     */
    private fun getAndPutParams(event: Event, propertiesJson: JSONObject, paramsToPut: List<Pair<String, String>>) {
        paramsToPut.forEach { (key, mixpanelKey) ->
            if (event.params.containsKey(key)) {
                propertiesJson.put(mixpanelKey, event.params[key])
            }
        }
    }
}
