/*
 * Routes each analytics event to the tracker wrapper by its exact name, choosing which properties
 * to send and under which event name. Most named events build a fresh JSONObject, copy a fixed
 * list of params through copyEventProperties with optional key renaming, and pass the result to
 * trackEventWithProps. A listed group of names returns without any tracker call. Merchant shown
 * sends all params but turns the promo code value into a list, and Opened push goes out under a
 * different event name. Any event not named here sends all its params, or is logged as a screen
 * when it has none.
 */
package analytics3

import analytics5.AnalyticsEvent
import analytics5.ComponentListener
import app.analytics3.AnalyticsTracker
import org.json.JSONObject

/**
 * Holds no state besides the wrapper; every onComponent call builds its properties from scratch,
 * so calls do not affect one another.
 */
internal class MixpanelEventTracker(
    private val mixpanelApiWrapper: AnalyticsTracker,
) : ComponentListener {

    /**
     * Matching is on the exact string, so a name that differs in case or spacing falls to the else
     * branch and is forwarded with all of its params.
     */
    override fun onComponent(event: AnalyticsEvent) {
        when (event.name) {
            "Third party application: Deep link invoked" -> {
                val mixpanelEventProperties = JSONObject()

                // Only "Deep link" is copied, and it is sent under the key "Deeplink"; any other
                // param on the event is left out.
                val overlappingParams = listOf(
                    "Deep link" to "Deeplink",
                )

                event.copyEventProperties(mixpanelEventProperties, overlappingParams)
                mixpanelApiWrapper.trackEventWithProps(event.name, mixpanelEventProperties)
            }
            "In-app: Deep link invoked" -> {
                val mixpanelEventProperties = JSONObject()

                // "Source" keeps its key, while "Deep link" is renamed to "Deeplink" as in the
                // third-party branch.
                val overlappingParams = listOf(
                    "Source" to "Source",
                    "Deep link" to "Deeplink",
                )

                event.copyEventProperties(mixpanelEventProperties, overlappingParams)
                mixpanelApiWrapper.trackEventWithProps(event.name, mixpanelEventProperties)
            }
            "Product details shown" -> {
                val mixpanelEventProperties = JSONObject()

                // Every key maps to itself, so this list only filters: params not listed are
                // dropped, and listed keys absent from params are simply not sent.
                val overlappingParams = listOf(
                    "Product id" to "Product id",
                    "Product name" to "Product name",
                    "Product type" to "Product type",
                    "Has discount mark" to "Has discount mark",
                    "Has promo mark" to "Has promo mark",
                    "Has promo code promotion" to "Has promo code promotion",
                    "Has delivery discount promotion" to "Has delivery discount promotion",
                    "Option count" to "Option count",
                    "Recommended" to "Recommended",
                    "Source" to "Source",
                )

                event.copyEventProperties(mixpanelEventProperties, overlappingParams)
                mixpanelApiWrapper.trackEventWithProps(event.name, mixpanelEventProperties)
            }
            "Cart viewed" -> {
                val mixpanelEventProperties = JSONObject()

                // Same filtering as above; a cart event without, say, "Loyalty level" is sent
                // without that key rather than with a null value.
                val overlappingParams = listOf(
                    "Catalogue items price" to "Catalogue items price",
                    "Quantity: catalogue items (distinct)" to "Quantity: catalogue items (distinct)",
                    "Total quantity" to "Total quantity",
                    "Merchant count" to "Merchant count",
                    "Loyalty level" to "Loyalty level",
                    "Point reward value" to "Point reward value",
                    "Min basket not reached" to "Min basket not reached")

                event.copyEventProperties(mixpanelEventProperties, overlappingParams)
                mixpanelApiWrapper.trackEventWithProps(event.name, mixpanelEventProperties)
            }
            "Order placed" -> {
                val mixpanelEventProperties = JSONObject()

                // Only "Order ID" is renamed, to "Order id"; all other listed keys pass through
                // under their own names.
                val overlappingParams = listOf(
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
                    "Subscription status" to "Subscription status",
                    "Has comment" to "Has comment",
                    "Is high demand" to "Is high demand",
                    "Promo code type" to "Promo code type",
                    "Payment type" to "Payment type",
                    "Has debt" to "Has debt",
                    "New value" to "New value",
                    "POS quantity" to "POS quantity",
                    "POS toggle value" to "POS toggle value",
                    "Missing products ids" to "Missing products ids",
                    "Missing options value ids" to "Missing options value ids",
                    "Courier items price" to "Courier items price",
                    "Courier order type" to "Courier order type",
                    "POS Id" to "POS Id",
                    "Recommended products" to "Recommended products",
                    "Recommended products total price" to "Recommended products total price",
                    "Loyalty level" to "Loyalty level",
                    "Point reward value" to "Point reward value",
                    "Referral bonus" to "Referral bonus")

                event.copyEventProperties(mixpanelEventProperties, overlappingParams)
                mixpanelApiWrapper.trackEventWithProps(event.name, mixpanelEventProperties)
            }
            "PT Orders Placed",
            "On resume screen",
            "userAuthorized",
            "Food view item",
            "HD banner shown",
            "[AdWords] Delivery order placed",
            "View listing",
            "On pause screen",
            "Grocery First Order Placed",
            "guestOpenedPush",
            "PT View",
            "Food First Order Placed",
            "setPushToken",
            "Grocery view item",
            "Grocery Orders Placed",
            "Merchant added to favorites",
            "[AdWords] Courier order placed",
            "Food Orders Placed",
            "First App Open",
            "PT First Order Placed",
            "Subscription: Tapped upon Read more on Subscription card" -> {
                // These events return before any tracker call, so this listener never forwards
                // them.
                return
            }
            "Merchant shown" -> {
                // Starts from every param rather than a filtered list, so all keys on the event
                // are sent.
                val mixpanelEventProperties = JSONObject(event.params)

                // The value must be a String or absent: a missing key gives null and skips the
                // split, while a non-String value makes this cast throw.
                val promoValue = event.params["Promo code value"] as String?
                if (promoValue != null) {
                    // Overwrites the copied string with its comma-separated pieces, e.g. "A,B"
                    // becomes "A" and "B"; a trailing comma as in "A," yields "A" and an empty
                    // string.
                    mixpanelEventProperties.put("Promo code value", promoValue.split(","))
                }

                mixpanelApiWrapper.trackEventWithProps(event.name, mixpanelEventProperties)
            }
            "Opened push" -> {
                val mixpanelEventProperties = JSONObject()

                val overlappingParams = listOf(
                    "Deeplink" to "Deeplink",
                )

                event.copyEventProperties(mixpanelEventProperties, overlappingParams)
                // This is the only branch that sends a name other than event.name.
                mixpanelApiWrapper.trackEventWithProps("[Not default Mixpanel event] Opened push", mixpanelEventProperties)

            }
            else -> {
                // An event with params is sent whole; one with an empty params map is reported
                // through logScreen instead.
                if (event.params.isNotEmpty()) {
                    mixpanelApiWrapper.trackEventWithProps(event.name, JSONObject(event.params))
                } else {
                    mixpanelApiWrapper.logScreen(event.name)
                }
            }
        }
    }
}
