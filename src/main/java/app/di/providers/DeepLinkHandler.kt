/*
 * Routes deep-link URIs to analytics or to Adjust. Opened links are tracked as external, shared
 * links are passed to Adjust with the provider's context, and resolved links are tracked as in-app
 * together with their origin.
 */
package app.di.providers

import analytics5.AnalyticsManager
import android.net.Uri
import app.analytics.events.ChargeRequest
import app.analytics.events.trackExternalDeepLinkInvoked
import app.analytics.events.trackInAppDeepLinkInvoked
import app.deeplink.DeepLinkOrigin
import app.links.UriHandler
import app.ui.ContextProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink

class DeepLinkHandler(private val contextManager: ContextProvider) : UriHandler {

    override fun handleOpen(uri: Uri) {
        AnalyticsManager.trackExternalDeepLinkInvoked(uri)
    }

    override fun handleShare(uri: Uri) {
        Adjust.processDeeplink(AdjustDeeplink(uri), contextManager.context)
    }

    override fun handleResolve(uri: Uri, source: DeepLinkOrigin) =
        AnalyticsManager.trackInAppDeepLinkInvoked(uri, when (source) {
            DeepLinkOrigin.CHAT -> ChargeRequest.ChargeSource.Chat
            DeepLinkOrigin.PUSH -> ChargeRequest.ChargeSource.Push
        })
}
