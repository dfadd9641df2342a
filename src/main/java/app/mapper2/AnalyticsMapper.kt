/*
 * Builds a PromoCodeViewState from a PromoCode: its text goes through mapTextState, and a null
 * action leaves actionState null.
 */
package app.mapper2

import app.promo.PromoCodeViewState
import app.ui.promo.PromoCode
import app.decoder.DecoderHolder
import app.mapper.mapActionState
import app.mapper.mapTextState

fun PromoCode.map(analyticsPayload: DecoderHolder): PromoCodeViewState {
    val action = this.action
    return PromoCodeViewState(
        promoCode = mapTextState(text),
        actionState = action?.let { mapActionState(it, analyticsPayload) },
    )
}
