/*
 * Each function picks one of two calls on the k_2.b_2 receiver, passing the same index and size.
 * The choice depends on whether the UiLocalizator is enabled, and the function returns that call's
 * result.
 */
package app.card

import com.ixbevex.coreui.ui.UiLocalizator
import dw.k_2

fun k_2.b_2.setLocalizedSize(
    uiLocalizator: UiLocalizator,
    index: Int,
    size: Float,
): k_2.b_2 {
    return if (uiLocalizator.isEnabled) {
        q(index, size)
    } else {
        v(index, size)
    }
}

fun k_2.b_2.setLocalizedSpacing(
    uiLocalizator: UiLocalizator,
    index: Int,
    size: Float,
): k_2.b_2 {
    return if (uiLocalizator.isEnabled) {
        A(index, size)
    } else {
        F(index, size)
    }
}
