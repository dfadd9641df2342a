/*
 * Forwards analytics events to the Adjust SDK: two named screen events become resume and pause
 * calls, while others are converted and preprocessed before tracking.
 */
package analytics3

import analytics.events2.Converter
import analytics.events2.ValueMapper
import analytics5.AnalyticsEvent
import analytics5.ComponentListener
import com.adjust.sdk.Adjust

internal class AdjustEventTracker(
    private val adjustEventPreProcessor: ValueMapper,
    private val eventMapper: Converter,
) : ComponentListener {

    override fun onComponent(event: AnalyticsEvent) {
        // Names must match exactly; if conversion or preprocessing returns null, the event is
        // dropped without being tracked.
        when (event.name) {
            "On resume screen" -> Adjust.onResume()
            "On pause screen" -> Adjust.onPause()
            else -> eventMapper.convert(event)?.let { partnerEvent ->
                adjustEventPreProcessor.apply(partnerEvent)?.let { preProcessed ->
                    preProcessed.toAdjustEvent()?.let { adjustEvent ->
                        Adjust.trackEvent(adjustEvent)
                    }
                }
            }
        }
    }
}
