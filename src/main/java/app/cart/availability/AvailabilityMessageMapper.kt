/*
 * Chooses which information message, if any, the cart shows for a payment method, based on the
 * method, balance, amounts, unavailability flags and an availability reason. createState is the
 * only public entry point: its when picks a branch, and a private builder returns an Attention or
 * Information model from a resource string. Where the text has a placeholder, the builder fills it
 * with a formatted, highlighted amount. The cart cap, product cap and negative balance builders
 * also send an analytics event, but only when the limit kind held in currentLimit differs, so
 * repeated calls with the same reason report once.
 */
package app.cart.availability

import analytics5.AnalyticsManager
import android.content.Context
import app.analytics.events.trackForceCreditCardCashCap
import app.analytics.events.trackForceCreditCardNegativeBalance
import app.analytics.events.trackForceCreditCardProductCap
import app.checkout.model2.AvailabilityReason
import app.checkout.model2.AvailabilityReason.*
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import app.payment3.PaymentMethodInfoMessageModel
import app.resources.ResourceIds
import app.style.TextAppearances
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal

/**
 * Maps the availability of a payment method to the information message
 * ([PaymentMethodInfoMessageModel]) shown for it.
 */
internal class AvailabilityMessageMapper(
    private val uiLocalizator: UiLocalizator,
    private val resourceManager: ResourceManager
) {

    private companion object

    /**
     * Last limit kind reported to analytics; null means none is recorded, so the next limit
     * message of any kind is reported. All calls on one instance share this value, so which events
     * are sent depends on the order of createState calls.
     */
    private var currentLimit: LimitType? = null

    /**
     * Kinds of limit reported to analytics; a limit is reported again only after it changed.
     */
    enum class LimitType {
        CART_CAP,
        PRODUCT_CAP,
        NEGATIVE_BALANCE
    }

    /**
     * Reports CART_CAP only on a change. Two cart cap calls in a row send one event, but cart cap,
     * then temporarily disabled (which resets to null), then cart cap again sends two. The
     * {amount} placeholder gets the amount formatted by uiLocalizator.
     */
    private fun cartCapMessage(context: Context, amount: BigDecimal): PaymentMethodInfoMessageModel {
        if (currentLimit != LimitType.CART_CAP) {
            currentLimit = LimitType.CART_CAP
            trackForceCreditCardCashCap(AnalyticsManager)
        }
        return PaymentMethodInfoMessageModel.Attention(
            createSpannableFromVariables(
                resourceManager.getString(ResourceIds.cartCapLimit),
                context,
                StringVariable(
                    id = "{amount}",
                    value = uiLocalizator.formatAmount(amount),
                    type = TextAppearances.highlight
                ),
            )
        )
    }

    private fun temporarilyDisabledMessage(): PaymentMethodInfoMessageModel {
        currentLimit = null
        return PaymentMethodInfoMessageModel.Attention(
            resourceManager.getString(ResourceIds.paymentTemporarilyDisabled)
        )
    }

    /**
     * Fills {balance} with the absolute value, so a balance of -120 is shown as 120; the event is
     * sent only when the previous limit was not NEGATIVE_BALANCE.
     */
    private fun negativeBalanceMessage(context: Context, balance: BigDecimal): PaymentMethodInfoMessageModel {
        if (currentLimit != LimitType.NEGATIVE_BALANCE) {
            currentLimit = LimitType.NEGATIVE_BALANCE
            trackForceCreditCardNegativeBalance(AnalyticsManager)
        }
        return PaymentMethodInfoMessageModel.Attention(
            createSpannableFromVariables(
                resourceManager.getString(ResourceIds.negativeBalanceLimit),
                context,
                StringVariable(
                    id = "{balance}",
                    value = uiLocalizator.formatAmount(balance.abs()),
                    type = TextAppearances.highlight
                )
            )
        )
    }

    private fun productCapMessage(): PaymentMethodInfoMessageModel {
        if (currentLimit != LimitType.PRODUCT_CAP) {
            currentLimit = LimitType.PRODUCT_CAP
            trackForceCreditCardProductCap(AnalyticsManager)
        }
        return PaymentMethodInfoMessageModel.Attention(
            resourceManager.getString(ResourceIds.productCapLimit)
        )
    }

    /**
     * Clears currentLimit, so the next limit message after this one is reported even if it matches
     * the one before.
     */
    private fun orderTypeMessage(): PaymentMethodInfoMessageModel {
        currentLimit = null
        return PaymentMethodInfoMessageModel.Attention(
            resourceManager.getString(ResourceIds.unavailableForOrderType)
        )
    }

    /**
     * This is the only builder that returns an Information rather than an Attention model, and it
     * leaves currentLimit as it is.
     */
    private fun unavailableMessage(inactive: Boolean): PaymentMethodInfoMessageModel {
        return PaymentMethodInfoMessageModel.Information(
            resourceManager.getString(
                if (inactive) ResourceIds.unavailableInactive else ResourceIds.unavailableActive
            )
        )
    }

    /**
     * Convert relevant parameters to a message view model [PaymentMethodInfoMessageModel]
     */
    fun createState(
        context: Context,
        amount: BigDecimal?,
        paymentMethod: PaymentMethod?,
        balance: BigDecimal?,
        maxAmount: BigDecimal?,
        unavailable: Boolean,
        inactive: Boolean,
        availabilityReason: AvailabilityReason?
    ): PaymentMethodInfoMessageModel? {
        // Branches are tested in order. The reason is used only while paymentMethod is null; once
        // a method is set, only the unavailable flag decides, and inactive picks the wording.
        return when {
            (paymentMethod == null && availabilityReason != null) -> {
                when (availabilityReason) {
                    UNAVAILABLE_TEMPORARILY_DISABLED -> temporarilyDisabledMessage()

                    UNAVAILABLE_DUE_DEBT -> {
                        // Falls back from balance to maxAmount to zero: with balance null and
                        // maxAmount 500, the message shows 500.
                        val balanceOrMax: BigDecimal = balance ?: maxAmount ?: BigDecimal.ZERO
                        negativeBalanceMessage(context, balanceOrMax)
                    }

                    // amount must be non-null for this reason, or !! throws a
                    // NullPointerException.
                    UNAVAILABLE_DUE_CART_CAP -> cartCapMessage(context, amount!!)
                    UNAVAILABLE_DUE_ORDER_TYPE -> orderTypeMessage()
                    UNAVAILABLE_FOR_SELECTED_ITEMS -> productCapMessage()
                    // These three reasons yield no message and leave currentLimit unchanged.
                    AVAILABLE -> null
                    UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED -> null

                    UNAVAILABLE_DUE_FAILED_PREPAYMENT -> null
                }
            }

            // With neither a method nor a reason, the order type message is still shown.
            paymentMethod == null -> {
                orderTypeMessage()
            }

            unavailable -> {
                unavailableMessage(inactive)
            }

            else -> {
                null
            }
        }
    }

}
