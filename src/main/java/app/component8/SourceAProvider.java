/*
 * Dagger factory that returns the module's provideRouter result as an EventsInteractor and turns a
 * null into NullPointerException. It stores only the module, so each get calls the module again;
 * the component caches it for getSubscriptionViewModel.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscriptions.EventsInteractor;

public final class SourceAProvider implements Factory<EventsInteractor> {
    private final SubscriptionsFeature.Module module;

    public SourceAProvider(SubscriptionsFeature.Module module) {
        this.module = module;
    }

    public static SourceAProvider create(SubscriptionsFeature.Module module) {
        return new SourceAProvider(module);
    }

    public static EventsInteractor provideSourceA(SubscriptionsFeature.Module module) {
        return Preconditions.checkNotNullFromProvides(module.provideRouter());
    }

    @Override
    public EventsInteractor get() {
        return provideSourceA(module);
    }
}
