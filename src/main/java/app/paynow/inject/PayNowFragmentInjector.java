/*
 * Static member-injection helpers that write a coordinator, a payment StateHolder and a
 * ValueStream straight into a PayNowFragment's fields; each method sets one field and does no
 * checking, so a null value is stored as is.
 */
package app.paynow.inject;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.payment5.StateHolder;

import com.ixbevex.paynow.ui.PayNowFragment;

public abstract class PayNowFragmentInjector {

    public static void injectCoordinator(PayNowFragment instance, FeatureCoordinator value) {
        instance.coordinator = value;
    }

    public static void injectCourierPaymentDataStore(PayNowFragment instance, StateHolder value) {
        instance.courierPaymentDataStore = value;
    }

    public static void injectSelectedPaymentObservableValue(PayNowFragment instance, ValueStream value) {
        instance.selectedPaymentObservableValue = value;
    }
}
