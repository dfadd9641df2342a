/*
 * Pairs title text attributes with an optional UI action.
 */
package app.ui.promo

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes

data class C3TitleLink(
    val action: UiAction?,
    val text: C3TextAttributes
)
