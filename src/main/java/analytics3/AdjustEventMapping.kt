/*
 * Converts an analytics event into an Adjust SDK event, copying its key, partner and callback
 * parameters, and its revenue.
 */
package analytics3

import app.analytics2.AnalyticsEvent
import com.adjust.sdk.AdjustEvent

fun AnalyticsEvent.toAdjustEvent(): AdjustEvent {
    val adjustEvent = AdjustEvent(key)
    partnerParameters.entries.forEach { (name, value) ->
        adjustEvent.addPartnerParameter(name, value)
    }
    callbackParameters.entries.forEach { (name, value) ->
        adjustEvent.addCallbackParameter(name, value)
    }
    // Revenue and currency are set only when the event carries a revenue; otherwise the Adjust
    // event has none.
    revenue?.let { analyticsRevenue ->
        adjustEvent.setRevenue(analyticsRevenue.revenue, analyticsRevenue.currency)
    }
    return adjustEvent
}
