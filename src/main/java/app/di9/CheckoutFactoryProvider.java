/*
 * Supplies an InfoMessageFactory on demand. get() pulls an InfoMessageFactoryProvider from the
 * held Provider, passes it to DeliveryProviders.provideCheckoutFactory, and throws through
 * checkNotNullFromProvides on a null result. The dependency is resolved again on every get() call,
 * and create() is the same as calling the constructor.
 */
package app.di9;

import data.provider.InfoMessageFactory;
import data.provider.InfoMessageFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckoutFactoryProvider implements Factory {
    private final DeliveryFeatureModule.DeliveryProviders component;
    private final Provider dependency;

    public CheckoutFactoryProvider(DeliveryFeatureModule.DeliveryProviders component, Provider dependency) {
        this.component = component;
        this.dependency = dependency;
    }

    public static CheckoutFactoryProvider create(DeliveryFeatureModule.DeliveryProviders component, Provider dependency) {
        return new CheckoutFactoryProvider(component, dependency);
    }

    public static InfoMessageFactory provideCheckoutFactory(DeliveryFeatureModule.DeliveryProviders instance, InfoMessageFactoryProvider dependency) {
        return (InfoMessageFactory) Preconditions.checkNotNullFromProvides(instance.provideCheckoutFactory(dependency));
    }

    @Override
    public InfoMessageFactory get() {
        // The cast expects the wrapped Provider to yield an InfoMessageFactoryProvider; any other
        // type fails here with ClassCastException.
        return provideCheckoutFactory(component, (InfoMessageFactoryProvider) dependency.get());
    }
}
