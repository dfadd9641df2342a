/*
 * Handles incoming deeplinks. It logs each one, normalizes it with the configured scheme, looks up
 * its route and lets the helper run the gate checks and the handler. Successful deeplinks are also
 * emitted on a shared flow exposed as source. isSupported only repeats the normalize-and-lookup
 * step.
 */
package app.deeplink2

import android.net.Uri
import app.deeplink.Deeplink
import app.deeplink.DeeplinkConfig
import app.deeplink.DeeplinkResult
import app.deeplink.DeepLinkOrigin
import deeplink5.DeeplinkUriNormalizer
import app.identity.ContentUriHandler
import app.links.UriHandler
import app.crashreporting.Logger
import app.logging.DebugLog
import com.ixbevex.coredeeplinks.entity.error.DeeplinkProcessorError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeeplinkRouterImpl(
    private val analytics: UriHandler,
    private val data: DeeplinkConfig,
    private val eventTracker: DeeplinkEventTracker,
    private val processorHelper: DeeplinkProcessorHelper,
    private val crashTracker: Logger
) : ContentUriHandler {

    private val eventFlow = MutableSharedFlow<Deeplink>()
    private val processingState = eventFlow.asSharedFlow()

    override suspend fun resolve(
        uri: Uri,
        isInternal: Boolean,
        source: DeepLinkOrigin?
    ): DeeplinkResult {
        crashTracker.warn(
            """
                Processing deeplink
                uri: $uri
                isInternal: $isInternal
                source: $source
            """.trimIndent()
        )
        // Only https links count as shares, reported with the raw URI.
        if (uri.scheme == "https") analytics.handleShare(uri)
        val normalizedUri = DeeplinkUriNormalizer.normalize(uri, data.uriScheme)
        DebugLog.log("Handle uri: $uri. Normalized uri: $normalizedUri.")
        val route = processorHelper.findHandler(normalizedUri)
            ?: return DeeplinkResult.Failure(DeeplinkProcessorError.UnexpectedLink(uri))
        // Tracking happens only for routes that require auth, and before any gate runs.
        if (route.requiresAuth())
            eventTracker.track(uri, isInternal, source)
        // Gates and handler receive the original uri, and only the route lookup uses the
        // normalized one.
        val result = processorHelper.checkPreconditions(uri, route)
        // With no replay or buffer, emit waits until each active collector takes the deeplink and
        // drops it when none collect.
        if (result is DeeplinkResult.Success) eventFlow.emit(result.deeplink)
        return result
    }

    override val source: Flow<Deeplink>
        get() = processingState

    override fun isSupported(uri: Uri): Boolean {
        val normalizedUri = DeeplinkUriNormalizer.normalize(uri, data.uriScheme)
        return processorHelper.findHandler(normalizedUri) != null
    }

}
