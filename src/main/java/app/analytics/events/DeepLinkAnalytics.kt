/*
 * Extension functions on AnalyticsManager that record a deep link being opened, either from
 * another app or from inside the app, sending the full URI string as a parameter.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import android.net.Uri

fun AnalyticsManager.trackExternalDeepLinkInvoked(deepLink: Uri) {
    trackEvent("Third party application: Deep link invoked", mapOf("Deep link" to deepLink.toString()))
}

fun AnalyticsManager.trackInAppDeepLinkInvoked(deepLink: Uri, source: ChargeRequest.ChargeSource) {
    trackEvent(
        "In-app: Deep link invoked",
        mapOf(
            "Deep link" to deepLink.toString(),
            "Source" to source.stringRepr,
        )
    )
}
