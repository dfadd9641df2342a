/*
 * Reports deep links to analytics, with separate events for links from another app and links
 * opened inside the app. Both functions send the link's full string form under the shared Deep
 * link key. The in-app function also adds a Source label.
 */
package com.ixbevex.analytics.events

import android.net.Uri
import com.ixbevex.analytics.Analytics

object DeepLinkEvents {
    const val DEEP_LINK_EXTERNAL_INVOKED_EVENT = "Third party application: Deep link invoked"
    const val DEEP_LINK_INTERNAL_INVOKED_EVENT = "In-app: Deep link invoked"
    const val DEEP_LINK = "Deep link"
    const val SOURCE = "Source"

    /**
     * stringRepr, not the enum name, is the value sent under the Source key.
     */
    enum class Source(val stringRepr: String) {
        Chat("In-app chat"), Push("Push")
    }
}

fun Analytics.trackExternalDeepLinkInvokedEvent(deepLink: Uri) {
    send(DeepLinkEvents.DEEP_LINK_EXTERNAL_INVOKED_EVENT, mapOf(DeepLinkEvents.DEEP_LINK to deepLink.toString()))
}

fun Analytics.trackInternalDeepLinkInvokedEvent(deepLink: Uri, source: DeepLinkEvents.Source) {
    send(DeepLinkEvents.DEEP_LINK_INTERNAL_INVOKED_EVENT,
        mapOf(DeepLinkEvents.DEEP_LINK to deepLink.toString(),
            DeepLinkEvents.SOURCE to source.stringRepr))
}
