/*
 * Maps a merchant availability value to the Tamara pay-later method state for checkout, or to no
 * state at all. AVAILABLE passes through the constructor's deferred flag. The merchant-restriction
 * case turns off both plans and adds an informational warning, with its title taken from the
 * resource manager. Plain unavailability gives null. Monthly installments are left off in every
 * case.
 */
package payments.tamara

import app.checkout.model2.InstallmentProvider
import app.checkout.model2.MerchantAvailability
import app.resources.ResourceIds
import app.theme3.ThemeVariant
import com.ixbevex.coreui.ui.ResourceManager
import payment.checkout.state.PayLaterState
import payment.checkout.state.WarningInfo
import paymentbutton.PaymentOptionSource

internal class PaymentOptionProvider(
    private val resourceManager: ResourceManager,
    private val deferredAllowed: Boolean
) : PaymentOptionSource {
    override fun optionFor(availability: MerchantAvailability): PayLaterState.PaymentMethodState? {
        return when (availability) {
            MerchantAvailability.AVAILABLE -> PayLaterState.PaymentMethodState(
                providerId = InstallmentProvider.TAMARA,
                isDeferredMonthlyAllowed = deferredAllowed,
                isMonthlyInstallmentAllowed = false
            )

            MerchantAvailability.UNAVAILABLE_MERCHANT_RESTRICTION -> PayLaterState.PaymentMethodState(
                providerId = InstallmentProvider.TAMARA,
                isDeferredMonthlyAllowed = false,
                isMonthlyInstallmentAllowed = false,
                warningInfo = WarningInfo.InformationWarningInfo(
                    title = resourceManager.getString(ResourceIds.merchantRestrictionWarningTitle),
                    themeVariant = ThemeVariant.CERULEAN
                )
            )

            // Unlike the merchant-restriction case, no state is built here, so the method is
            // absent rather than shown with a warning.
            MerchantAvailability.UNAVAILABLE -> null
        }
    }
}
