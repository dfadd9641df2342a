/*
 * Models three price displays: one price, an original and discounted price pair, or a customizable
 * offer with no amount; each also carries an active flag and an optional mark.
 */
package app.promo3

sealed interface PriceState {

    val isActive: Boolean
    val priceMark: PromoType?

    data class Price(
        val price: String,
        override val isActive: Boolean,
        override val priceMark: PromoType?,
    ) : PriceState

    data class DiscountedPrice(
        val price: String,
        val discountedPrice: String,
        override val isActive: Boolean,
        override val priceMark: PromoType?,
    ) : PriceState

    data class Customizable(
        override val isActive: Boolean,
        override val priceMark: PromoType?,
    ) : PriceState

}
