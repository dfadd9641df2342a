/*
 * Builds a BottomBar by passing the module an EventSource read from the provider on each get call.
 * The static provide method does the same for callers that already hold an EventSource.
 */
package app.command;

import app.events.EventSource;
import app.home.merchant.BottomBar;

public final class ServiceProvider implements dagger.internal.Factory {
    private final BottomBarComponent.BottomBarModule factory;
    private final dagger.internal.Provider locator;

    public ServiceProvider(BottomBarComponent.BottomBarModule factory, dagger.internal.Provider locator) {
        this.factory = factory;
        this.locator = locator;
    }

    @Override
    public BottomBar get() {
        // If the provider yields anything other than an EventSource, this cast throws
        // ClassCastException.
        return provide(factory, (EventSource) locator.get());
    }

    public static ServiceProvider create(BottomBarComponent.BottomBarModule factory, dagger.internal.Provider locator) {
        return new ServiceProvider(factory, locator);
    }

    public static BottomBar provide(BottomBarComponent.BottomBarModule factory, EventSource activity) {
        // The module's result passes through dagger.internal.Preconditions.e before being cast to BottomBar.
        return (BottomBar) dagger.internal.Preconditions.checkNotNullFromProvides(factory.provideBottomBar(activity));
    }
}
