/*
 * Reports deeplinks to the URI handler, internal ones as resolves with their origin and external
 * ones as opens.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.DeepLinkOrigin
import app.links.UriHandler

class DeeplinkEventTracker(
    private val analytics: UriHandler
) {
    
    fun track(uri: Uri, isInternal: Boolean, source: DeepLinkOrigin?) {
        if (isInternal) {
            // An internal link without an origin goes unreported.
            source?.let { analytics.handleResolve(uri, it) }
        } else {
            analytics.handleOpen(uri)
        }
    }
}
