/*
 * For "Checkout viewed" events only, returns a copy with the "Products id" key removed from both
 * partner and callback parameters; any other event is returned as is.
 */
package analytics.events2

import app.analytics2.AnalyticsEvent

class ProductsIdEventMapper : ValueMapper {

    override fun apply(event: AnalyticsEvent): AnalyticsEvent {
        return if (event.name == "Checkout viewed") {
            val newCallbackParameters = event.callbackParameters - "Products id"
            event.copy(
                partnerParameters = event.partnerParameters - "Products id",
                callbackParameters = newCallbackParameters,
            )
        } else {
            event
        }
    }
}
