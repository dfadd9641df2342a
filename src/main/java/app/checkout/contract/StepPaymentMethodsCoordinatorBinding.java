/*
 * Builds the checkout's payment-methods FeatureCoordinator from CheckoutStepCoordinators around
 * the given Cicerone.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StepPaymentMethodsCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * Calls paymentMethodsCoordinator on CheckoutStepCoordinators, not on
     * DigitalProductCoordinators. A null result throws NullPointerException.
     */
    public static FeatureCoordinator provideBinding(final CheckoutStepCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.paymentMethodsCoordinator(context));
    }
}
