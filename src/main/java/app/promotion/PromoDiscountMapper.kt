package app.promotion

import D1.d_2
import seldeto.PromoState

class PromoDiscountMapper {
    /**
     * The name is passed through d_2 for the title. The description is the body and may be null.
     */
    fun toDiscountPromo(name: String, description: String?, promoCode: String): PromoState.PromoItem {
        return PromoState.PromoItem(
            title = d_2(name),
            body = description,
            promoCode = promoCode,
        )
    }
}
