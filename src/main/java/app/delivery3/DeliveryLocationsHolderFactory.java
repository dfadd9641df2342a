/*
 * Dagger factory that builds a DeliveryLocationsHolder from a provided
 * DeliveryLocationsInteractor.
 */
package app.delivery3;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliveryLocationsHolderFactory implements Factory<DeliveryLocationsHolder> {
    private final Provider<DeliveryLocationsInteractor> provider;

    public DeliveryLocationsHolderFactory(Provider<DeliveryLocationsInteractor> provider) {
        this.provider = provider;
    }

    public static DeliveryLocationsHolderFactory create(Provider<DeliveryLocationsInteractor> provider) {
        return new DeliveryLocationsHolderFactory(provider);
    }

    /**
     * Static so a holder can be built straight from an interactor, bypassing the Provider.
     */
    public static DeliveryLocationsHolder provideInstance(DeliveryLocationsInteractor deliveryLocationsInteractor) {
        return new DeliveryLocationsHolder(deliveryLocationsInteractor);
    }

    @Override
    public DeliveryLocationsHolder get() {
        // Creates a new holder on every call; sharing one holder requires a memoizing provider
        // around this factory.
        return provideInstance(provider.get());
    }
}
