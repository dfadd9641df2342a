/*
 * Holds the immutable display data for one widget item: image, logo, title and subtitle, each with
 * an optional background color.
 */
package click.action

import androidx.compose.ui.graphics.Color
import app.customizable.BlockWrapper
import app.customizable.NavigationAction
import daltetia.text.TextViewState
import ui.image.Background
import ui.image.ImageViewState

/**
 * The fields id, action and isAllowScrollToBlock implement BlockWrapper. By default action and
 * aspectRatio are null and isAllowScrollToBlock is false.
 */
data class WidgetItemViewState(
    override val id: String,
    val image: ImageViewState?,
    val imageLogo: ImageViewState?,
    val title: TextViewState?,
    val titleBackgroundColor: Color?,
    val subTitle: TextViewState?,
    val subtitleBackgroundColor: Color?,
    val background: Background,
    val aspectRatio: Float? = null,
    override val action: NavigationAction? = null,
    override val isAllowScrollToBlock: Boolean = false
) : BlockWrapper
