/*
 * Builds the label for a payment method: its masked phone number after trimming by the
 * UiLocalizator, or a default label resource when no number is present. The two functions differ
 * only in where that string is read from, a StringResolver or a Context.
 */
package app.card

import android.content.Context
import app.resources.ResourceIds
import app.ui.StringResolver
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo

private val defaultLabelRes = ResourceIds.brasaFenLabel

fun BrasaFenInfo.getPaymentLabel(
    resourceManager: StringResolver,
    uiLocalizator: UiLocalizator,
): CharSequence {
    return maskedPhoneNumber?.let(uiLocalizator::trimSequence)
        ?: resourceManager.getString2(defaultLabelRes)
}

fun BrasaFenInfo.getPaymentLabelText(
    context: Context,
    uiLocalizator: UiLocalizator,
): CharSequence {
    return maskedPhoneNumber?.let(uiLocalizator::trimSequence)
        ?: context.getString(defaultLabelRes)
}
