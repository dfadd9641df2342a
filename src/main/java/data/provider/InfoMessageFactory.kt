/*
 * Turns optional payment parts and a total into a Context-taking builder of a payment header; the
 * info-message builder defaults to returning null.
 */
package data.provider

import android.content.Context
import app.payment3.PaymentMethodHeaderModel
import app.payment3.PaymentMethodInfoMessageModel
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

interface InfoMessageFactory {
    fun convert(
        payment: List<PaymentPart>?,
        totalAmount: BigDecimal?,
        infoMessageModelFactory: (Context) -> PaymentMethodInfoMessageModel? = { null },
    ): (Context) -> PaymentMethodHeaderModel
}
