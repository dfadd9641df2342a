/*
 * Builds the pay-later section of checkout from two partner factories. Each factory may return
 * null, and only non-null states are kept in tabby-then-tamara order. If neither yields a state,
 * buildOptions returns null. Otherwise it wraps the partners in a PayLaterState whose warning is
 * an informational badge, shown only when the caller asks and at least one partner reports
 * AVAILABLE. The badge therefore depends on availability values, not on how many partner states
 * were produced.
 */
package paymentoptions

import app.checkout.model2.MerchantAvailability
import app.checkout.model2.ProductAvailability
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import paylater.PaymentOptionsFactory
import payment.checkout.state.PayLaterState
import payment.checkout.state.WarningInfo
import app.resources.ResourceIds
import app.tabby.TabbySessionFactory
import paymentbutton.PaymentOptionSource
import app.theme3.ThemeVariant
import app.ui.StringResolver

class PaymentOptionsProvider(
    private val tabbyStateFactory: TabbySessionFactory,
    private val tamaraStateFactory: PaymentOptionSource,
    private val resourceManager: StringResolver,
) : PaymentOptionsFactory {

    /**
     * For example, shouldShow true with tabby not available and tamara AVAILABLE gives a badge.
     * With shouldShow false, or neither AVAILABLE, it gives null.
     */
    private fun createBadge(
        tabbyAvailability: ProductAvailability,
        tamaraAvailability: MerchantAvailability,
        shouldShow: Boolean,
    ): WarningInfo.InformationWarningInfo? {
        if (!shouldShow || (tabbyAvailability == ProductAvailability.AVAILABLE || tamaraAvailability == MerchantAvailability.AVAILABLE).not()) {
            return null
        }
        return WarningInfo.InformationWarningInfo(
            message = resourceManager.getString(ResourceIds.payLaterBadge),
            themeVariant = ThemeVariant.CERULEAN,
        )
    }

    override fun buildOptions(
        tabbyInfo: PaymentSourceTabbyInfo,
        tamaraAvailability: MerchantAvailability,
        shouldShowBadge: Boolean,
    ): PayLaterState? {
        // If only tamaraStateFactory returns a state, this list has one element and a
        // PayLaterState is still built.
        val paymentOptions = listOfNotNull(
            tabbyStateFactory.createTabbySession(tabbyInfo),
            tamaraStateFactory.createState(tamaraAvailability),
        )

        return if (paymentOptions.isEmpty()) {
            null
        } else {
            // A non-empty partner list can still carry a null warning when neither availability is
            // AVAILABLE.
            PayLaterState(
                warning = createBadge(
                    tabbyAvailability = tabbyInfo.availability,
                    tamaraAvailability = tamaraAvailability,
                    shouldShow = shouldShowBadge,
                ),
                payLaterPartners = paymentOptions,
            )
        }
    }
}
