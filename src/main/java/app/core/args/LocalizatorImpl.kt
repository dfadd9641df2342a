/*
 * Adapts a DateFormatter to PaymentTextFormatter, with each method delegating directly. Payment
 * info goes through getPaymentLabelText, and range and trim calls go to the formatter's own
 * methods.
 */
package app.core.args

import android.content.Context
import app.card.getPaymentLabelText
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo

class LocalizatorImpl(private val uiLocalizator: DateFormatter) : PaymentTextFormatter {

    override fun formatPaymentInfo(context: Context, brasaFenInfo: BrasaFenInfo): CharSequence {
        return getPaymentLabelText(brasaFenInfo, context, uiLocalizator)
    }

    override fun formatRange(start: Int, end: Int): CharSequence =
        uiLocalizator.subSequence(start, end)

    override fun formatText(text: CharSequence): CharSequence {
        return uiLocalizator.trimSequence(text)
    }
}
