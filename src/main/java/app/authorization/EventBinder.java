/*
 * Two static setters that assign a FeatureCoordinator and a ValueStream into fields of a
 * DeliverToContactCheckoutFragment, with no null check, overwriting any earlier value.
 */
package app.authorization;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class EventBinder {
    public static void setNotifier(DeliverToContactCheckoutFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }

    public static void setListener(DeliverToContactCheckoutFragment target, ValueStream paymentMethodObservable) {
        target.paymentMethodObservableValue = paymentMethodObservable;
    }
}
