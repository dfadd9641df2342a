/*
 * Builds a delivery promo item whose title is formatted from the old and new delivery prices, with
 * the free-from text as its body.
 */
package app.promotion

import app.ui.DateFormatter
import daltetia.utils.PlaceholderFormatter
import java.math.BigDecimal
import seldeto.PromoState

class PromoDeliveryMapper(
    private val uiLocalizator: DateFormatter,
) {
    fun toDeliveryPromo(
        oldDeliveryPrice: BigDecimal?,
        newDeliveryPrice: BigDecimal?,
        freeFrom: String?,
        promoCode: String,
    ): PromoState.PromoItem {
        // A null price is formatted as zero, so the title always receives two amounts.
        val oldPriceText = uiLocalizator.formatAmount(oldDeliveryPrice ?: BigDecimal.ZERO)
        val newPriceText = uiLocalizator.formatAmount(newDeliveryPrice ?: BigDecimal.ZERO)
        return PromoState.PromoItem(
            title = PlaceholderFormatter.format(oldPriceText, newPriceText),
            body = freeFrom,
            promoCode = promoCode,
        )
    }
}
