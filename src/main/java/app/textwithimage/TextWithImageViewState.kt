/*
 * Holds a text state with an optional image on each of its four sides; a null side shows no image.
 */
package app.textwithimage

import daltetia.text.TextViewState
import ui.image.ImageViewState

data class TextWithImageViewState(
    val textState: TextViewState,
    val startImageState: ImageViewState? = null,
    val endImageState: ImageViewState? = null,
    val topImageState: ImageViewState? = null,
    val bottomImageState: ImageViewState? = null,
)
