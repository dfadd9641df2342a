/*
 * Maps each error button action to the string resource used as its label, which is readable only
 * within the module.
 */
package com.ixbevex.coreui.views

import androidx.annotation.StringRes
import com.ixbevex.coreui.R

enum class ErrorButtonAction(@StringRes internal val textResId: Int) {
    BROWSE_OUR_SPECIALS(R.string.common_button_browse_our_specials),
    TRY_AGAIN(R.string.common_button_retry),
    BACK_TO_CART(R.string.cart_checkout_products_are_not_available_error_action)
}
