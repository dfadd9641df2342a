/*
 * Registers share, like/dislike and close handlers on the GalveVo manager, and forwards cache
 * clearing and logout to that same manager. setupCallbacks must run before any reader events reach
 * analytics. Each handler drops events whose slide data has no story; otherwise it reports the
 * story id.
 */
package stories.session

import storiesapi.StoriesCallbacks
import analytics5.AnalyticsManager
import app.analytics.events.InAppStoriesEvents
import galvevo.GalveVoManagerProvider
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.stories.outercallbacks.common.reader.CloseReader
import com.galvevo.sdk.stories.outercallbacks.common.reader.LikeDislikeStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData

/**
 * Bridges GalveVo reader events to analytics; every call is a no-op while the provider returns
 * no manager.
 */
class GalveVoCallbacks : StoriesCallbacks {
    /**
     * The custom getter asks the provider on every access, so each call uses the current manager
     * rather than one captured at construction.
     */
    private val manager: GalveVoManager? get() = GalveVoManagerProvider.provideManager()

    override fun setupCallbacks() {
        // let captures a single manager, so all three registrations go to the same instance even
        // if the provider's result changes.
        manager?.let { manager ->
            manager.setClickOnShareStoryCallback { data ->
                onShareClicked(data)
            }
            manager.setLikeDislikeStoryCallback(LikeDislikeCallback())
            manager.setCloseStoryCallback { data, closeReader ->
                onCloseStory(data, closeReader)
            }
        }
    }

    override fun clearCache(cacheId: String) {
        manager?.clearCachedList(cacheId)
    }

    override fun logout() {
        val logOutId = ""

        manager?.setUserId(logOutId)
    }

    private fun onShareClicked(data: SlideData?) {
        val story = data?.story ?: return
        InAppStoriesEvents.shareClick(AnalyticsManager, story.id)
    }

    private fun onCloseStory(data: SlideData?, closeReader: CloseReader?) {
        val story = data?.story ?: return
        // Any close reason other than AUTO or CLICK, including null, is ignored.
        when (closeReader) {
            CloseReader.AUTO -> InAppStoriesEvents.closeAutoClick(AnalyticsManager, story.id)
            CloseReader.CLICK -> InAppStoriesEvents.closeClick(AnalyticsManager, story.id)
            else -> {}
        }
    }

    class LikeDislikeCallback : LikeDislikeStoryCallback {
        override fun dislikeStory(data: SlideData?, isActive: Boolean) {
            // A call with isActive false logs nothing.
            if (!isActive) {
                return
            }
            val story = data?.story ?: return
            InAppStoriesEvents.dislikeClick(AnalyticsManager, story.id)
        }

        override fun likeStory(data: SlideData?, isActive: Boolean) {
            // A call with isActive false logs nothing, the same as for dislikes.
            if (!isActive) {
                return
            }
            val story = data?.story ?: return
            InAppStoriesEvents.likeClick(AnalyticsManager, story.id)
        }
    }
}
