/*
 * Payment operations in the shape Kotlin suspend functions take when seen from Java. The
 * Object-returning methods take a trailing Continuation, while getConfig returns a Flow and
 * cancelPayment returns nothing.
 */
package app.injection.session;

import kotlinx.coroutines.flow.Flow;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import kotlin.coroutines.Continuation;

public interface PaymentApi {

    Flow getConfig();

    Object refresh(Continuation continuation);

    Object requestToken(String callerOrderId, Continuation continuation);

    Object submitPayment(
            String callerOrderId,
            PaymentMethod method,
            boolean saveCard,
            Continuation continuation
    );

    void cancelPayment(String callerOrderId, PaymentMethod method);
}
