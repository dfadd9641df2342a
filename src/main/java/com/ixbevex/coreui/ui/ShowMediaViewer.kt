/*
 * Extension functions on FragmentManager open the media viewer dialog from Media, MediaItem or
 * plain URL string inputs. Each input becomes a List<Media>, which is passed with the start
 * position and a bundle holding the save flag, and the dialog is shown without a tag.
 */
package com.ixbevex.coreui.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.ixbevex.coreentity.entity.MediaItem
import media.MediaType
import com.ixbevex.mediaviewer.MediaViewerFeature
import com.ixbevex.mediaviewer.entity.Media

/**
 * Bundle key that carries the save-image flag to the viewer through params.
 */
const val CAN_SAVE_IMAGE = "CAN_SAVE_IMAGE"

fun FragmentManager.showMediaViewer(
    media: Media,
    canSaveImage: Boolean,
    itemPosition: Int = 0
) {
    // Wrapping the item in a one-element list means only itemPosition 0 points at an item.
    showMediaViewer(
        mediaList = listOf(media),
        canSaveImage = canSaveImage,
        itemPosition = itemPosition
    )
}

fun FragmentManager.showMediaViewer(
    mediaList: List<Media>,
    canSaveImage: Boolean,
    itemPosition: Int = 0
) {
    val dialog = MediaViewerFeature.createDialogFragment(
        itemsToShow = mediaList,
        itemPosition = itemPosition,
        params = bundleOf(CAN_SAVE_IMAGE to canSaveImage)
    )

    dialog.show(this, null)
}

fun FragmentManager.showMediaViewerListMediaItem(
    mediaList: List<MediaItem>,
    canSaveImage: Boolean,
    itemPosition: Int = 0
) {
    val dialog = MediaViewerFeature.createDialogFragment(
        itemsToShow = mediaList.toMediaList(),
        itemPosition = itemPosition,
        params = bundleOf(CAN_SAVE_IMAGE to canSaveImage)
    )

    dialog.show(this, null)
}

fun FragmentManager.showMediaViewerListString(
    mediaList: List<String>,
    canSaveImage: Boolean,
    itemPosition: Int = 0
) {
    val dialog = MediaViewerFeature.createDialogFragment(
        itemsToShow = mediaList.toMediaImageList(),
        itemPosition = itemPosition,
        params = bundleOf(CAN_SAVE_IMAGE to canSaveImage)
    )

    dialog.show(this, null)
}

/**
 * The when is used as a value, so it must cover every MediaType case. A new case will not compile
 * until it is mapped here. The item URL is also used as the thumbnail.
 */
fun MediaItem.toMedia(): Media {
    return Media(
        url = url,
        type = when (type) {
            MediaType.IMAGE -> com.ixbevex.mediaviewer.entity.MediaType.IMAGE
            MediaType.VIDEO -> com.ixbevex.mediaviewer.entity.MediaType.VIDEO
        },
        thumbnailUrl = url
    )
}

fun List<MediaItem>.toMediaList() : List<Media> {
    return map { it.toMedia() }
}

/**
 * Every string is treated as an image URL and used as both url and thumbnailUrl. For example,
 * "a.jpg" becomes Media(url = "a.jpg", IMAGE, thumbnailUrl = "a.jpg").
 */
fun List<String>.toMediaImageList() : List<Media> {
    return map {
        Media(
            url = it,
            type = com.ixbevex.mediaviewer.entity.MediaType.IMAGE,
            thumbnailUrl = it
        )
    }
}
