/*
 * Image and title an item shows in place of its own when selected.
 */
package elnovio

import daltetia.text.TextViewState
import ui.image.ImageViewState

data class ElnoVioSelection(
    val imageWithBackground: ImageViewState,
    val title: TextViewState,
)
