/*
 * Describes an order as seen by the current place: the order, the place id, three optional
 * contacts, and default getters that derive ownership, pickup and pay-now retry eligibility from
 * the order. The nested helper's companion exposes the same checks as @JvmStatic extension
 * functions, some reading order flags directly. Implementers supply order, placeId and the
 * contacts; everything else is derived from them.
 */
package order.state

import app.checkout.model2.PaymentOption
import app.crash.isInvolvedUser
import com.ixbevex.coreentity.entity.order.PaymentFlow
import com.ixbevex.coreentity.entity.order.PaymentStatus
import app.order5.isCreatedByUser
import com.ixbevex.coreentity.entity.order.Order
import contact.Contact

interface OrderPaymentState {

    val order: Order
    /**
     * Falls back to an empty id when placeId is null, so ownership checks still get a non-null
     * value.
     */
    val userId: String get() = placeId.orEmpty()
    val isOrderOwnedByUser: Boolean get() = order.isCreatedByUser(userId.orEmpty())
    /**
     * All six conditions must hold: pay-now flow, payment not started, credit card, no 3DS, a
     * regular order and a pickup order; failing any one makes it false.
     */
    val isPayNowRetriable: Boolean get() = order.paymentInfo.paymentFlow == PaymentFlow.PAY_NOW
        && order.paymentInfo.paymentStatus == PaymentStatus.NOT_STARTED
        && order.payment.paymentKind == PaymentOption.CREDIT_CARD && !order.paymentInfo.is3DSRequired
        && order.isRegularOrder && isPickupOrder
    val isPickupOrder: Boolean get() = order.isPickUpFromMerchant
    val primaryOption: Contact?
    val secondaryOption: Contact?
    val tertiaryOption: Contact?
    val placeId: String?

    abstract class OrderPaymentStateHelper {

        companion object {

            @JvmStatic
            fun OrderPaymentState.getPlaceName(): String? {
                return when {
                    isPickupOrder -> order.comment
                    order.pickUp.isInvolvedUser(placeId!!) -> order.pickUp?.peerComment
                    order.dropOff.isInvolvedUser(placeId!!) -> order.dropOff?.peerComment
                    else -> null
                }
            }

            @JvmStatic
            fun OrderPaymentState.getPlaceIdOrEmpty(): String {
                return placeId ?: ""
            }

            @JvmStatic
            fun OrderPaymentState.isOrderCompleted() = order.isCourierOrder

            @JvmStatic
            fun OrderPaymentState.isOrderReviewed() = order.isRegularOrder

            @JvmStatic
            fun OrderPaymentState.isDeliveryOnly(): Boolean = order.surprise && !isPickupOrder

            @JvmStatic
            fun OrderPaymentState.isOrderOwnedByUser(): Boolean = order.isCreatedByUser(userId.orEmpty())

            /**
             * Delegates to the interface property so Java callers and Kotlin callers get the same
             * result.
             */
            @JvmStatic
            fun OrderPaymentState.isPayNowRetriable(): Boolean = isPayNowRetriable
        }
    }
}
