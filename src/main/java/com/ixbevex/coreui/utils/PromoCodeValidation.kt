/*
 * Accepts only ASCII letters and digits; an empty code also matches.
 */
package com.ixbevex.coreui.utils

object PromoCodeValidation {
    private val regex = Regex("^[a-zA-Z0-9]*$")

    fun isPromoCodeValid(promoCode: String): Boolean {
        return regex.matches(promoCode)
    }
}
