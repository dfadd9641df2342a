/*
 * Contract for mapping a CashAvailability and an order type into a PaymentDecision.
 */
package checkout;

import com.ixbevex.coreentity.entity.payment.CashAvailability;
import app.checkout.model2.OrderType;

public interface AvailabilityResolver {
    PaymentDecision resolve(CashAvailability availability, OrderType orderType);
}
