package app.digitalproduct.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;
import dagger.internal.Preconditions;
import di.internal.Provider;

/**
 * Static provision helper. A null coordinator from the module fails fast at the provides check.
 */
public abstract class PayNowWidgetCoordinatorProvider implements Provider {
    public static MembersInjector provide(DigitalProductCoordinatorProviders instance, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(instance.providePayNowWidgetCoordinator(consumerHandle));
    }
}
