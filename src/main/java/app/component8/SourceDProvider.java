/*
 * Dagger factory that returns the module's provideBootstrapper result as an EventsInteractor and
 * rejects null with NullPointerException. Each get asks the module anew; the component caches the
 * instance served by provideSubscriptionViewModel.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscriptions.EventsInteractor;

public final class SourceDProvider implements Factory<EventsInteractor> {
    private final SubscriptionsFeature.Module module;

    public SourceDProvider(SubscriptionsFeature.Module module) {
        this.module = module;
    }

    public static SourceDProvider create(SubscriptionsFeature.Module module) {
        return new SourceDProvider(module);
    }

    public static EventsInteractor provideSourceD(SubscriptionsFeature.Module module) {
        return Preconditions.checkNotNullFromProvides(module.provideBootstrapper());
    }

    @Override
    public EventsInteractor get() {
        return provideSourceD(module);
    }
}
