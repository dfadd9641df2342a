/*
 * Models an image slot as either content to draw or an empty placeholder.
 */
package ui.image

sealed interface ImageState {

  data class Data(val viewState: ImageViewState) : ImageState

  data class Empty(val placeholder: ImagePlaceholderViewState? = null) : ImageState
}
