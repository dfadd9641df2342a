/*
 * Turns a LanveViaState snapshot into a LanveViaState2 with a camera tile, one item per selected
 * media in selection order, and a gallery tile. Both tiles depend on the selection count, with 10
 * as the same limit the store enforces. The camera tile also depends on the permission flag.
 */
package app.media.strip

import app.compose.CameraState
import app.compose.ConfigItem
import app.compose.GalleryState
import app.compose.MediaState
import app.compose.LanveViaState2
import app.media.MediaSource
import app.resources2.ActivityModule
import app.resources2.LanveViaStub
import app.resources2.MessageStrings
import com.ixbevex.chat.ui.entity.TextFormatter

class LanveViaMapper(private val textFormatter: TextFormatter) {
    fun map(state: LanveViaState): LanveViaState2 {
        return createStripState(state)
    }

    private fun createStripState(state: LanveViaState): LanveViaState2 {
        val cameraState = createCameraStub(state)
        // Values of a LinkedHashMap keep insertion order, so each index is the position in which
        // that media was selected.
        val medias = state.medias.values
            .mapIndexed(this::createItem)
        val galleryState = createGalleryStub(state)

        return LanveViaState2(
            cameraState = cameraState,
            medias = medias,
            galleryState = galleryState
        )
    }

    private fun createItem(index: Int, source: MediaSource): MediaState {
        val uri = source.uri
        // Only videos get a marker, built from the marker drawable and the duration converted to
        // Long and formatted by textFormatter; images get none.
        val videoMarker: MediaState.VideoMarker? = when (source) {
            is MediaSource.Image2 -> null
            is MediaSource.Video -> {
                val iconResId = ActivityModule.drawable(LanveViaStub.media_strip_video_marker)
                val text = textFormatter.formatDuration(source.videoProperties.duration.toLong())
                MediaState.VideoMarker(iconResId, text)
            }
        }

        return MediaState(
            uri = uri,
            galleryMarker = null,
            videoMarker = videoMarker,
            index = index
        )
    }

    private fun createCameraStub(state: LanveViaState): CameraState {
        // At exactly 10 selected media the camera tile is hidden. Otherwise the permission flag
        // chooses between a live preview with an overlay and a stub that shows an icon and a
        // prompt text.
        return if (state.medias.size == 10) {
            CameraState.Hidden
        } else if (state.hasCameraPermission) {
            CameraState.Preview(
                overlayStubResId = ActivityModule.drawable(LanveViaStub.media_strip_camera_preview_overlay)
            )
        } else {
            CameraState.Stub(
                ConfigItem(
                    iconResId = ActivityModule.drawable(LanveViaStub.media_strip_camera_stub),
                    text = ActivityModule.text(MessageStrings.media_strip_camera_stub),
                ),
            )
        }
    }

    private fun createGalleryStub(state: LanveViaState): GalleryState {
        // With no media the button opens the gallery, and with 1 to 9 it offers adding more; for
        // example, 3 selected gives the add-more button. At 10 or more the button is hidden.
        return if (state.medias.isEmpty()) {
            GalleryState.Button(
                ConfigItem(
                    iconResId = ActivityModule.drawable(LanveViaStub.media_strip_gallery_stub_gallery),
                    text = ActivityModule.text(MessageStrings.media_strip_gallery_stub_gallery),
                )
            )
        } else if (state.medias.size < 10) {
            GalleryState.Button(
                ConfigItem(
                    iconResId = ActivityModule.drawable(LanveViaStub.media_strip_gallery_stub_add_more),
                    text = ActivityModule.text(MessageStrings.media_strip_gallery_stub_add_more),
                )
            )
        } else {
            GalleryState.Hidden
        }
    }
}
