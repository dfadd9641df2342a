/*
 * Sealed cart actions; a when over them must cover both: AddToCart adds cart parameters, BuyNow
 * only an action.
 */
package app.ui.promo

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.content.C3CartParameters

sealed interface CartAction {
    data class AddToCart(val cartParameters: C3CartParameters, val action: UiAction?) : CartAction
    data class BuyNow(val action: UiAction?) : CartAction
}
