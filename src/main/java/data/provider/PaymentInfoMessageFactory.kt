/*
 * Builds a payment header model lazily: convert only captures its arguments, and all formatting
 * and string lookups run when the returned lambda is invoked with a Context. One payment part is
 * chosen. The formatter supplies that part's title, amount subtitle and icon, and a default title
 * and icon apply when there is no part.
 */
package data.provider

import android.content.Context
import app.payment3.PaymentMethodHeaderModel
import app.payment3.PaymentMethodIconModel
import app.payment3.PaymentMethodInfoMessageModel
import app.payment3.PaymentMethodTextModel
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.PaymentPartFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

class PaymentInfoMessageFactory(
    private val headerTitleResId: Int,
    private val paymentPartConverter: PaymentPartFormatter,
    private val resourceManager: StringResolver,
) : InfoMessageFactory {
    override fun convert(
        payment: List<PaymentPart>?,
        totalAmount: BigDecimal?,
        infoMessageModelFactory: (Context) -> PaymentMethodInfoMessageModel?,
    ): (Context) -> PaymentMethodHeaderModel {
        return { context ->
            val targetPayment = payment?.selectWalletIfExists()
            val title = targetPayment?.run(paymentPartConverter::format)
                ?: resourceManager.getString(ResourceIds.defaultPaymentTitle)
            val subtitle = targetPayment?.run {
                // A missing total is formatted as zero, and the subtitle stays null when no
                // payment part was chosen.
                paymentPartConverter.createPartAmount(this, totalAmount ?: BigDecimal.ZERO)
            }
            val icon = targetPayment?.run(paymentPartConverter::getIconRes) ?: DrawableIds.defaultPaymentIcon

            PaymentMethodHeaderModel(
                header = PaymentMethodTextModel(resourceManager.getString(headerTitleResId)),
                title = PaymentMethodTextModel(title.toString()),
                subtitle = subtitle?.let { PaymentMethodTextModel(text = it.text, icon = it.icon) },
                icon = PaymentMethodIconModel(id = icon),
                infoMessageModel = infoMessageModelFactory(context),
            )
        }
    }

    /**
     * Prefers the first Wallet part, otherwise takes the last part; for example, parts [A, Wallet,
     * B] give Wallet, while [A, B] give B.
     */
    private fun List<PaymentPart>.selectWalletIfExists() = firstOrNull { it is PaymentPart.Wallet } ?: last()
}
