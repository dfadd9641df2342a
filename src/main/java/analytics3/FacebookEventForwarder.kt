/*
 * Forwards analytics events to Facebook App Events. An event is logged only if the name resolver
 * returns a name and the converter returns an event. Its parameters are the merged partner,
 * callback and global parameters, put into a Bundle without nulls.
 */
package analytics3

import analytics.events2.Converter
import analytics.events2.Logger
import analytics.events2.NameResolver
import analytics5.AnalyticsEvent
import analytics5.ComponentListener
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import location.analytics.AnalyticsGlobalParamsCache

class FacebookEventForwarder(
    private val facebookEventsLogger: AppEventsLogger,
    private val facebookSupportedEventNamesMapper: NameResolver,
    private val facebookEventNameValidator: Logger,
    private val analyticsEventMapper: Converter,
    private val analyticsGlobalParameterCache: AnalyticsGlobalParamsCache
) : ComponentListener {

    override fun onComponent(event: AnalyticsEvent) {
        // A null from either the resolver or the converter drops the event silently.
        val eventName = facebookSupportedEventNamesMapper.resolveName(event) ?: return
        val analyticsEvent = analyticsEventMapper.convert(event) ?: return
        logFacebookEvent(
            eventName = eventName.trim(),
            bundle = analyticsEvent.mergeParameters(analyticsGlobalParameterCache).toBundle()
        )
    }

    private fun logFacebookEvent(eventName: String, bundle: Bundle) {
        // Receives the same trimmed name just before every logEvent call.
        facebookEventNameValidator.log(eventName)
        facebookEventsLogger.logEvent(eventName = eventName, parameters = bundle)
    }
}
