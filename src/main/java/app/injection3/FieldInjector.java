/*
 * Assigns injected values to CourierTypeFragment fields: a FeatureCoordinator and four ValueStream
 * holders. Each setter writes one field unchecked, so a null is stored as is. The four stream
 * setters all take ValueStream, so only the method chosen decides which field receives a stream.
 */
package app.injection3;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.chat.state.ValueStream;

public abstract class FieldInjector {
    public static void setCoordinator(CourierTypeFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setSoldeToObservableValue(CourierTypeFragment instance, ValueStream soldeTo) {
        instance.soldeToObservableValue = soldeTo;
    }

    public static void setDropOffObservableValue(CourierTypeFragment instance, ValueStream dropOff) {
        instance.dropOffObservableValue = dropOff;
    }

    public static void setPaymentDataObservableValue(CourierTypeFragment instance, ValueStream paymentData) {
        instance.paymentDataObservableValue = paymentData;
    }

    public static void setPickUpObservableValue(CourierTypeFragment instance, ValueStream pickUp) {
        instance.pickUpObservableValue = pickUp;
    }
}
