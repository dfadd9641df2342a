/*
 * Static setters that write the coordinator and the payment-method state straight into a
 * SubscriptionPaymentMethodsFragment's fields. They do no null checks of their own, so values must
 * be checked before the call, as ComponentImpl does.
 */
package wallet.subscription.payment;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.chat.state.ValueStream;

public abstract class FieldInjector {
    public static void injectCoordinator(SubscriptionPaymentMethodsFragment sourceComponent, FeatureCoordinator sourceService) {
        sourceComponent.coordinator = sourceService;
    }

    public static void injectPaymentMethodState(SubscriptionPaymentMethodsFragment sourceComponent, ValueStream selectedPaymentMethod) {
        sourceComponent.paymentMethodState = selectedPaymentMethod;
    }
}
