/*
 * Dagger factory that turns a SubscriptionsStore into a SubscriptionsListInteractor through the
 * module's bindNavigationImpl, rejecting a null result with NullPointerException. Nothing is
 * cached here; the component wraps it in DoubleCheck. The static provideHeader does the same work
 * without a factory instance.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import subscriptions.SubscriptionsListInteractor;
import subscriptions.SubscriptionsStore;

public final class HeaderLookupProvider implements Factory<SubscriptionsListInteractor> {
    private final SubscriptionsFeature.Module module;
    private final Provider lookup;

    public HeaderLookupProvider(SubscriptionsFeature.Module module, Provider lookup) {
        this.module = module;
        this.lookup = lookup;
    }

    public static HeaderLookupProvider create(SubscriptionsFeature.Module module, Provider lookup) {
        return new HeaderLookupProvider(module, lookup);
    }

    public static SubscriptionsListInteractor provideHeader(SubscriptionsFeature.Module module, SubscriptionsStore lookup) {
        return Preconditions.checkNotNullFromProvides(module.bindNavigationImpl(lookup));
    }

    @Override
    public SubscriptionsListInteractor get() {
        // The provider is untyped, so a value that is not a store throws ClassCastException here.
        return provideHeader(module, (SubscriptionsStore) lookup.get());
    }
}
