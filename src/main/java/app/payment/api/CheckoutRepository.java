/*
 * Contract for a checkout source: a callback setter and loadCheckout, which takes a Kotlin
 * coroutine Continuation.
 */
package app.payment.api;

import announcement3.AnnouncementEvent;

import kotlin.coroutines.Continuation;

public interface CheckoutRepository {
    void setCallback(AnnouncementEvent event);

    Object loadCheckout(Continuation continuation);
}
