/*
 * Dagger factory that returns the module's provideEffects result as an EventsInteractor and
 * rejects null with NullPointerException. Each get calls the module again; the component caches
 * one instance for both the change and activate getters.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscriptions.EventsInteractor;

public final class SourceBProvider implements Factory<EventsInteractor> {
    private final SubscriptionsFeature.Module module;

    public SourceBProvider(SubscriptionsFeature.Module module) {
        this.module = module;
    }

    public static SourceBProvider create(SubscriptionsFeature.Module module) {
        return new SourceBProvider(module);
    }

    public static EventsInteractor provideSourceB(SubscriptionsFeature.Module module) {
        return Preconditions.checkNotNullFromProvides(module.provideEffects());
    }

    @Override
    public EventsInteractor get() {
        return provideSourceB(module);
    }
}
