package app.routes

import android.net.Uri
import app.deeplink.Deeplink
import app.link.GateState
import deeplink.DeepLinkRoute
import java.util.EnumSet

class StoriesRoute : DeepLinkRoute(path = "/stories/*") {
    override fun requiresAuth(): Boolean = true
    override val methods: EnumSet<GateState> = EnumSet.of(
        GateState.DELIVERY_LOCATION_SPECIFIED
    )
    /**
     * The id is the second path segment, so /stories/abc123 has pathSegments [stories, abc123] and
     * yields OpenStory("abc123").
     */
    override suspend fun handle(uri: Uri) = uri.pathSegments[1].let { id ->
        Deeplink.DeeplinkAction.OpenStory(id)
    }
}
