/*
 * Writes a FeatureCoordinator and a ValueStream into fields of a SelectPaymentMethodsFragment, one
 * static method per field, with no checks and in any order.
 */
package app.di.members;

import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class MemberInjector {
    public static void setPresenter(SelectPaymentMethodsFragment fragment, FeatureCoordinator coordinator) {
        fragment.coordinator = coordinator;
    }

    public static void setOwner(SelectPaymentMethodsFragment fragment, ValueStream paymentMethodObservable) {
        fragment.paymentMethodObservable = paymentMethodObservable;
    }
}
