/*
 * Declares item and account operations shaped as Kotlin suspend functions seen from Java: each
 * method takes a Continuation last and returns either its result or the coroutine suspension
 * marker.
 */
package app.service3;

import app.checkout.model2.PaymentOptions;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface TeldaNorInteractor {
    Object fetchById(int itemId, Continuation continuation);

    Object fetchByName(String accountId, Continuation continuation);

    Object removeById(int itemId, Continuation continuation);

    Object submitBatch(String accountId, String paymentType, List items, Continuation continuation);

    Object updateRecord(String orderId, String accountId, PaymentOptions options, String session, Continuation continuation);
}
