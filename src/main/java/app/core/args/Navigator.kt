package app.core.args

import android.content.Context
import app.ui.DateFormatter
import app.ui.PaymentPartFormatter
import com.ixbevex.coreui.utils.ReceiptHelper

class Navigator (private val paymentPartConverter: PaymentPartFormatter,
                 private val uiLocalizator: DateFormatter) {

    /**
     * Builds a new ReceiptHelper on every call; the two formatters are shared between them.
     */
    fun create(context: Context): ReceiptHelper {
        return ReceiptHelper(context, paymentPartConverter, uiLocalizator)
    }
}
