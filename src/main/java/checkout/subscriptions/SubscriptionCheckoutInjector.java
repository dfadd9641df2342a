/*
 * Static setters, each writing one field of a SubscriptionCheckoutFragment directly.
 * CheckoutComponentFactory's injectMembers calls all three with values it has already
 * null-checked. The setters only assign and do no checking of their own.
 */
package checkout.subscriptions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;
import app.ui.PaymentPartFormatter;

public abstract class SubscriptionCheckoutInjector {
    public static void setOptions(SubscriptionCheckoutFragment receiver, FeatureCoordinator delegate) {
        receiver.coordinator = delegate;
    }

    public static void setSession(SubscriptionCheckoutFragment receiver, PaymentPartFormatter delegate) {
        receiver.paymentPartConverter = delegate;
    }

    public static void setRepository(SubscriptionCheckoutFragment receiver, DateFormatter delegate) {
        receiver.uiLocalizator = delegate;
    }
}
