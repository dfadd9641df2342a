package app.promotion

import androidx.compose.ui.text.AnnotatedString
import seldeto.PromoState

class PromoDiscountMapper {
    /**
     * The name is passed through AnnotatedString for the title. The description is the body and may be null.
     */
    fun toDiscountPromo(name: String, description: String?, promoCode: String): PromoState.PromoItem {
        return PromoState.PromoItem(
            title = AnnotatedString(name),
            body = description,
            promoCode = promoCode,
        )
    }
}
