package app.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import app.chatshare.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider for the select-pay-now-payment coordinator bound to the given consumer.
 */
public abstract class ProvideNinthDependencyFactory implements Factory {

    public static FeatureCoordinator provide(
        PayNowCoordinators payNowCoordinators,
        ConsumerHandle consumer
    ) {
        // A null return from the module fails here instead of at a later point of use.
        return Preconditions.checkNotNullFromProvides(
            payNowCoordinators.provideSelectPayNowPaymentCoordinator(consumer)
        );
    }
}
