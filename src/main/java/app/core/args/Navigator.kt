package app.core.args

import android.content.Context
import app.ui.DateFormatter
import app.ui.PaymentPartFormatter

class Navigator (private val paymentPartConverter: PaymentPartFormatter,
                 private val uiLocalizator: DateFormatter) {

    /**
     * Builds a new ReceiptRowBuilder on every call; the two formatters are shared between them.
     */
    fun create(context: Context): ReceiptRowBuilder {
        return ReceiptRowBuilder(context, paymentPartConverter, uiLocalizator)
    }
}
