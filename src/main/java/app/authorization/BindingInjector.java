/*
 * Static setters that write collaborators straight into fields of a
 * DeliverToAddressCheckoutFragment, one setter per field: a FeatureCoordinator, a
 * DeliveryLocationStateModel, a ValueStream and a DateFormatter. None checks for null or for an
 * earlier value, so a later call overwrites an earlier one.
 */
package app.authorization;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;
import delivery.DeliveryLocationStateModel;

public abstract class BindingInjector {
    public static void setModel(DeliverToAddressCheckoutFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }

    public static void setOwner(DeliverToAddressCheckoutFragment target, DeliveryLocationStateModel deliveryLocationStateModel) {
        target.deliveryLocationStateModel = deliveryLocationStateModel;
    }

    public static void setNavigator(DeliverToAddressCheckoutFragment target, ValueStream paymentMethodObservableValue) {
        target.paymentMethodObservableValue = paymentMethodObservableValue;
    }

    public static void setPresenter(DeliverToAddressCheckoutFragment target, DateFormatter featureHolder) {
        target.featureHolder = featureHolder;
    }
}
