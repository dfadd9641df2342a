package app.ui.promo

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes

/**
 * The title always shows, while the action may be null.
 */
internal data class C3TitleLink(
    val action: UiAction?,
    val title: C3TextAttributes
)
