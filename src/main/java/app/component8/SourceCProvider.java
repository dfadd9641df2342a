/*
 * Dagger factory that returns the module's provideReducer result as an EventsInteractor and
 * rejects null with NullPointerException. It holds no result, so the component's DoubleCheck keeps
 * the single instance behind provideSubscriptionsViewModel and provideSubscriptionViewModel2.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import subscriptions.EventsInteractor;

public final class SourceCProvider implements Factory<EventsInteractor> {
    private final SubscriptionsFeature.Module module;

    public SourceCProvider(SubscriptionsFeature.Module module) {
        this.module = module;
    }

    public static SourceCProvider create(SubscriptionsFeature.Module module) {
        return new SourceCProvider(module);
    }

    public static EventsInteractor provideSourceC(SubscriptionsFeature.Module module) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer());
    }

    @Override
    public EventsInteractor get() {
        return provideSourceC(module);
    }
}
