/*
 * Builds the title and message shown when a pay-later payment fails. create returns null unless
 * the settings, the failed order and the method are all present. It then checks the order's
 * payment kind against the method type to choose the Tabby or Tamara texts. The message is looked
 * up by the current language code and falls back to empty text.
 */
package app.order.view

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.checkout.model2.PaymentOption
import com.ixbevex.core.model.data.locale.LocaleManager
import app.payment.state.PaymentFailedContactButtonState
import app.resources.ResourceIds
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.settings.MobileSettings

class PaymentFailureMessageProvider(
    private val resourceManager: StringResolver,
    private val localeManager: LocaleManager
) : PaymentMethodFactory {

    /**
     * A missing language entry becomes an empty message, while the title is still resolved from
     * resources.
     */
    private fun buildMessage(resourceId: Int, message: String?): PaymentFailedContactButtonState {
        return PaymentFailedContactButtonState(
            title = resourceManager.getString(resourceId),
            message = message.orEmpty()
        )
    }

    private fun isTabby(paymentOption: PaymentOption, paymentMethod: PaymentMethod): Boolean {
        return paymentOption == PaymentOption.TABBY && paymentMethod is PaymentMethod.Tabby
    }

    private fun isTamara(paymentOption: PaymentOption, paymentMethod: PaymentMethod): Boolean {
        return paymentOption == PaymentOption.TAMARA && paymentMethod is PaymentMethod.Tamara
    }

    override fun create(
        mobileSettings: MobileSettings?,
        paymentFailedOrder: PaymentFailedOrder?,
        paymentMethod: PaymentMethod?
    ): PaymentFailedContactButtonState? {
        // Any single missing input yields null rather than a partial state.
        if (mobileSettings == null || paymentFailedOrder == null || paymentMethod == null) {
            return null
        }

        val order = paymentFailedOrder.order
        val payment = order.payment
        val language = localeManager.language.code

        // The order's payment kind and the method's runtime type must agree. For example, a TABBY
        // kind with a Tamara method matches neither branch and returns null.
        return when {
            isTabby(payment.paymentKind, paymentMethod) -> {
                buildMessage(
                    resourceId = ResourceIds.tabbyPaymentFailedTitle,
                    message = mobileSettings.payLaterSettings.tabbyMessages[language]
                )
            }

            isTamara(payment.paymentKind, paymentMethod) -> {
                buildMessage(
                    resourceId = ResourceIds.tamaraPaymentFailedTitle,
                    message = mobileSettings.payLaterSettings.tamaraMessages[language]
                )
            }

            else -> null
        }
    }
}
