/*
 * Suspends the caller while the thumbnail generator builds media items for the given list on the
 * injected I/O dispatcher.
 */
package gallery

import app.continuation.CoroutineBuilders
import kotlinx.coroutines.CoroutineDispatcher
import app.thumbnail.ThumbnailGenerator

class GalleryPageLoader(
	private val gallery: ThumbnailGenerator,
	private val ioDispatcher: CoroutineDispatcher
) {
	suspend fun loadPages(items: List<*>) =
		CoroutineBuilders.withContext(ioDispatcher) { gallery.createMediaItems(items) }
}
