package order.state

import app.checkout.model2.PaymentOption
import app.crash.isInvolvedUser
import app.errors.OrderSummaries
import app.order5.PaymentAction
import com.ixbevex.coreentity.entity.order.PaymentStatus
import app.order5.isCreatedByUser
import com.ixbevex.coreentity.entity.order.Order
import contact.Contact

interface OrderPaymentState : OrderSummaries {

    val order: Order
    val userId: String?
    val isOrderOwnedByUser: Boolean
    val isPayNowRetriable: Boolean
    val isPickupOrder: Boolean
    override val primaryOption: Contact
    override val secondaryOption: Contact
    override val tertiaryOption: Contact
    val placeId: String?

    abstract class OrderPaymentStateHelper {

        companion object {

            @JvmStatic
            fun OrderPaymentState.getPlaceName(): String? {
                // Branch order matters: a pickup order returns the order comment before either
                // party is checked.
                return when {
                    isPickupOrder -> order.comment
                    // Throws if placeId is null and the order is not a pickup order.
                    order.pickUp.isInvolvedUser(placeId!!) -> order.pickUp?.peerComment
                    order.dropOff.isInvolvedUser(placeId!!) -> order.dropOff?.peerComment
                    else -> null
                }
            }

            @JvmStatic
            fun OrderPaymentState.getPlaceIdOrEmpty(): String {
                // Gives an empty string when no place id is set, for callers that cannot take
                // null.
                return placeId ?: ""
            }

            @JvmStatic
            fun OrderPaymentState.isOrderCompleted() = order.isCourierOrder

            @JvmStatic
            fun OrderPaymentState.isOrderReviewed() = order.isRegularOrder

            @JvmStatic
            fun OrderPaymentState.isDeliveryOnly(): Boolean = order.isSurprise && !isPickupOrder

            @JvmStatic
            fun OrderPaymentState.isOrderOwnedByUser(): Boolean = order.isCreatedByUser(userId)

            /**
             * Pay-now retry applies only to a regular pickup order paid by credit card, not
             * through Nearpod, whose pay-now payment has not started yet.
             */
            @JvmStatic
            fun OrderPaymentState.isPayNowRetriable(): Boolean = order.paymentInfo.paymentAction == PaymentAction.PAY_NOW
                && order.paymentInfo.paymentStatus == PaymentStatus.NOT_STARTED
                && order.payment.mainWay == PaymentOption.CREDIT_CARD && !order.paymentInfo.isNearpodPayment
                && order.isRegularOrder && isPickupOrder
        }
    }
}
