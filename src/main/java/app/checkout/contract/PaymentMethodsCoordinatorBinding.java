/*
 * Builds the payment-methods FeatureCoordinator from DigitalProductCoordinators, for the product
 * component.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentMethodsCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * This is distinct from StepPaymentMethodsCoordinatorBinding, which calls the same-named
     * method on CheckoutStepCoordinators. A null result throws.
     */
    public static FeatureCoordinator provideBinding(final DigitalProductCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.paymentMethodsCoordinator(context));
    }
}
