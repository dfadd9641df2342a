/*
 * Dagger factory for a PlanDetailsInteractor. get reads the untyped lookup provider, casts its
 * value to SubscriptionsLookup and passes it to the module's bindSubscriptionsImpl. It keeps no
 * result, so the component wraps it in DoubleCheck.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import subscriptions.PlanDetailsInteractor;
import subscriptions.SubscriptionsLookup;

public final class DataLookupProvider implements Factory<PlanDetailsInteractor> {
    private final SubscriptionsFeature.Module module;
    private final Provider lookup;

    public DataLookupProvider(SubscriptionsFeature.Module module, Provider lookup) {
        this.module = module;
        this.lookup = lookup;
    }

    public static DataLookupProvider create(SubscriptionsFeature.Module module, Provider lookup) {
        return new DataLookupProvider(module, lookup);
    }

    public static PlanDetailsInteractor provideData(SubscriptionsFeature.Module module, SubscriptionsLookup lookup) {
        return Preconditions.checkNotNullFromProvides(module.bindSubscriptionsImpl(lookup));
    }

    @Override
    public PlanDetailsInteractor get() {
        // A value of another type from the untyped provider fails here with ClassCastException.
        return provideData(module, (SubscriptionsLookup) lookup.get());
    }
}
