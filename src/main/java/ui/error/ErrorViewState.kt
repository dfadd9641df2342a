/*
 * Input for ErrorView; a null iconState hides the image, and null texts render empty.
 */
package ui.error

import app.actions.ContentState
import ui.image.ImageViewState

data class ErrorViewState(
    val iconState: ImageViewState? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val errorBlockViewState: ContentState,
    val buttonAction: ErrorAction
)
