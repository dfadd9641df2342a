/*
 * Groups the camera, media and add-media states that LanveVia renders as one row.
 */
package app.compose

data class LanveViaState(
    val cameraState: AppStateInfoWrapper,
    val mediaStates: List<MediaState>,
    val addMediaFromGalleryState: AddMediaFromGalleryState,
)
