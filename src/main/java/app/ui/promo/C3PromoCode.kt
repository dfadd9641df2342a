/*
 * Pairs promo code text attributes with an optional UI action.
 */
package app.ui.promo

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes

internal data class C3PromoCode(
    val text: C3TextAttributes,
    val action: UiAction?
)
