package app.api2;

import io.reactivex.Single;

import app.checkout.model2.PaymentOptions;
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType;

public interface Submitter {
    /**
     * All five arguments are passed through as given. The returned Single is whatever the
     * implementation produces for this submission.
     */
    Single submit(String id, String reference, SubscriptionCheckoutType checkoutType, PaymentOptions paymentOptions, String description);
}
