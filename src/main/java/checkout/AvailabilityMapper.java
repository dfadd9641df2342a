/*
 * Turns an availability reason into a PaymentDecision that allows payment, restricts it with a
 * reason, or marks it unavailable. The order type is consulted only when the reason is
 * UNAVAILABLE_DUE_ORDER_TYPE. resolve is the public entry and delegates to mapAvailability, and no
 * state is kept between calls. Any enum constant not listed in a switch raises
 * NoWhenBranchMatchedException.
 */
package checkout;

import kotlin.NoWhenBranchMatchedException;
import app.checkout.model2.AvailabilityReason;
import app.checkout.model2.OrderType;

public abstract class AvailabilityMapper {
    /**
     * Passes both arguments unchanged to mapAvailability; orderType may be null, but a null
     * availabilityReason makes the switch throw NullPointerException.
     */
    public static final PaymentDecision resolve(AvailabilityReason availabilityReason, OrderType orderType) {
        return mapAvailability(availabilityReason, orderType);
    }

    private static final PaymentDecision mapAvailability(AvailabilityReason availabilityReason, OrderType orderType) {
        PaymentDecision reason;
        switch (availabilityReason) {
            case AVAILABLE:
                // AVAILABLE returns the shared Allowed singleton at once instead of going through
                // the shared return at the end.
                return PaymentDecision.Allowed.INSTANCE;
            case UNAVAILABLE_DUE_DEBT:
                reason = new PaymentDecision.Restricted(PaymentDecision.Reason.DUE_DEBT);
                break;
            case UNAVAILABLE_DUE_CART_CAP:
                reason = new PaymentDecision.Restricted(PaymentDecision.Reason.CART_CAP);
                break;
            case UNAVAILABLE_DUE_ORDER_TYPE:
                // A null order type gets the same ORDER_TYPE restriction as the taxi, courier and
                // merchant types below.
                if (orderType == null) {
                    reason = new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                    break;
                } else {
                    // Every branch here returns or throws, so control never falls through into the
                    // next outer case; for example, WALLET_TOP_UP yields Unavailable, while
                    // SERVICE_TAXI yields Restricted(ORDER_TYPE).
                    switch (orderType) {
                        case SERVICE_TAXI:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        case COURIER_MERCHANT_T0_ME:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        case COURIER_MERCHANT_TO_PERSON:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        case COURIER_PARCEL_TO_ME:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        case COURIER_PARCEL_TO_PERSON:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        case MERCHANT_TO_ME_REGULAR:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        case MERCHANT_TO_PERSON_REGULAR:
                            return new PaymentDecision.Restricted(PaymentDecision.Reason.ORDER_TYPE);
                        // The wallet and digital product types make payment fully unavailable
                        // rather than restricted.
                        case WALLET_TOP_UP:
                            return PaymentDecision.Unavailable.INSTANCE;
                        case WALLET_SUBSCRIPTION:
                            return PaymentDecision.Unavailable.INSTANCE;
                        case DIGITAL_PRODUCT:
                            return PaymentDecision.Unavailable.INSTANCE;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            // A temporary disable and a taxi order that has already started share the same
            // Unavailable result.
            case UNAVAILABLE_TEMPORARILY_DISABLED:
            case UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED:
                reason = PaymentDecision.Unavailable.INSTANCE;
                break;
            case UNAVAILABLE_FOR_SELECTED_ITEMS:
                // A refusal tied to the selected items is reported as a HIGH_RISK_ITEM
                // restriction.
                reason = new PaymentDecision.Restricted(PaymentDecision.Reason.HIGH_RISK_ITEM);
                break;
            case UNAVAILABLE_DUE_FAILED_PREPAYMENT:
                reason = PaymentDecision.Unavailable.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return reason;
    }
}
