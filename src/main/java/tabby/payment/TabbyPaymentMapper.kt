/*
 * Turns Tabby availability into a pay-later method state for checkout. Each unavailable reason
 * becomes a state marked unavailable with a message from the string resolver: amount and
 * prescoring reasons get an attention warning, merchant restriction an information one. AVAILABLE
 * gives a selectable state without a warning, and plain UNAVAILABLE gives null. Whether the method
 * can be removed depends only on the Tabby version flag.
 */
package tabby.payment

import androidx.annotation.StringRes
import app.checkout.model2.InstallmentProvider
import app.checkout.model2.ProductAvailability
import app.resources.ResourceIds
import app.tabby.TabbySessionFactory
import app.theme3.ThemeColors
import app.theme3.ThemeVariant
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import payment.checkout.state.PayLaterState
import payment.checkout.state.WarningInfo

class TabbyPaymentMapper(private val resourceManager: StringResolver): TabbySessionFactory {

    /**
     * Builds an unavailable Tabby state whose attention warning uses the resolved text and the
     * amaranth action color.
     */
    private fun createWarningResult(@StringRes descrId: Int, canBeRemoved: Boolean) =
        PayLaterState.PaymentMethodState(
            paymentMethod = InstallmentProvider.TABBY,
            available = false,
            canBeRemoved = canBeRemoved,
            warningInfo = WarningInfo.AttentionWarningInfo(
                description = resourceManager.getString(descrId),
                actionColor = ThemeColors.AMARANTH
            )
        )

    /**
     * Same shape as the warning result, but an information warning with the cerulean variant.
     */
    private fun createInfoResult(@StringRes descrId: Int, canBeRemoved: Boolean) =
        PayLaterState.PaymentMethodState(
            paymentMethod = InstallmentProvider.TABBY,
            available = false,
            canBeRemoved = canBeRemoved,
            warningInfo = WarningInfo.InformationWarningInfo(
                description = resourceManager.getString(descrId),
                actionColor = ThemeVariant.CERULEAN
            )
        )

    override fun createTabbySession(tabbyInfo: PaymentSourceTabbyInfo): PayLaterState.PaymentMethodState? {
        // Example: isTabbyV2 true gives canBeRemoved false; a non-V2 Tabby can be removed.
        val canBeRemoved = !tabbyInfo.isTabbyV2
        // With no else branch, this when must cover every availability value, so a new value fails
        // to compile until it is mapped here.
        return when (tabbyInfo.availability) {
            ProductAvailability.UNAVAILABLE_PRESCORING_GENERAL ->
                createWarningResult(
                    descrId = ResourceIds.tabby_unavailable_prescoring_general,
                    canBeRemoved = canBeRemoved
                )
            ProductAvailability.UNAVAILABLE_HIGH_ORDER_AMOUNT ->
                createWarningResult(
                    descrId = ResourceIds.tabby_unavailable_high_order_amount,
                    canBeRemoved = canBeRemoved
                )
            ProductAvailability.UNAVAILABLE_LOW_ORDER_AMOUNT ->
                createWarningResult(
                    descrId = ResourceIds.tabby_unavailable_low_order_amount,
                    canBeRemoved = canBeRemoved
                )
            ProductAvailability.UNAVAILABLE_MERCHANT_RESTRICTION ->
                createInfoResult(
                    descrId = ResourceIds.tabby_unavailable_merchant_restriction,
                    canBeRemoved = canBeRemoved
                )
            ProductAvailability.AVAILABLE ->
                PayLaterState.PaymentMethodState(
                    paymentMethod = InstallmentProvider.TABBY,
                    available = true,
                    canBeRemoved = canBeRemoved
                )
            // Null means no Tabby state at all, unlike the cases above that show an unavailable
            // state with a message.
            ProductAvailability.UNAVAILABLE -> null
        }
    }

}
