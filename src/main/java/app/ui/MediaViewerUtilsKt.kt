/*
 * Opens the media viewer dialog from a FragmentManager, either for Media values or for MediaItem
 * entities mapped to them. Each path passes the save permission under the CAN_SAVE_IMAGE argument
 * key.
 */
package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.ixbevex.coreentity.entity.MediaItem
import media.model.Media
import mediaviewer.MediaViewerFeature

fun FragmentManager.showMediaViewer(
    mediaList: List<Media>,
    canSaveImage: Boolean,
    startIndex: Int = 0
) {
    val dialogFragment = MediaViewerFeature.createFragment(
        mediaList = mediaList,
        startIndex = startIndex,
        args = bundleOf("CAN_SAVE_IMAGE" to canSaveImage)
    )
    dialogFragment.show(this, null)
}

fun FragmentManager.showSingleMediaViewer(
    media: Media,
    canSaveImage: Boolean,
    startIndex: Int = 0
) {
    // Wraps the single item in a one-element list and reuses the list path.
    showMediaViewer(
        mediaList = listOf(media),
        canSaveImage = canSaveImage,
        startIndex = startIndex
    )
}

fun FragmentManager.showPreviewMediaViewer(
    mediaList: List<MediaItem>,
    canSaveImage: Boolean,
    startIndex: Int = 0
) {
    val dialogFragment = MediaViewerFeature.createFragment(
        mediaList = mediaList.toPreviewItems(),
        startIndex = startIndex,
        args = bundleOf("CAN_SAVE_IMAGE" to canSaveImage)
    )
    dialogFragment.show(this, null)
}

fun MediaItem.toPreviewItem(): Media {
    // The when covers both entity media types, mapping each to the viewer type of the same name.
    val previewType = when (type) {
        app.media.MediaType.IMAGE -> media.model.MediaType.IMAGE
        app.media.MediaType.VIDEO -> media.model.MediaType.VIDEO
    }
    // The first argument prefers displayUrl and falls back to url when it is null, while the last
    // always carries url. For example, an item with no displayUrl passes url in both places.
    return Media(
        displayUrl ?: url,
        previewType,
        url
    )
}

fun List<MediaItem>.toPreviewItems(): List<Media> {
    return map { it.toPreviewItem() }
}
