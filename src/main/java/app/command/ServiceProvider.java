package app.command;

import app.events.EventSource;
import bottombar.BottomBar;

/**
 * Factory for the BottomBar; it looks up the EventSource each time get is called, so every call
 * builds a fresh bar.
 */
public final class ServiceProvider implements RA.d_2 {
    private final BottomBarComponent.BottomBarModule factory;
    private final RA.h_2 locator;

    public ServiceProvider(BottomBarComponent.BottomBarModule factory, RA.h_2 locator) {
        this.factory = factory;
        this.locator = locator;
    }

    @Override
    public BottomBar get() {
        // The locator must provide an EventSource, or the cast fails at runtime.
        return provide(factory, (EventSource) locator.get());
    }

    public static ServiceProvider create(BottomBarComponent.BottomBarModule factory, RA.h_2 locator) {
        return new ServiceProvider(factory, locator);
    }

    public static BottomBar provide(BottomBarComponent.BottomBarModule factory, EventSource activity) {
        // The module's result passes through RA.g_2.e before being cast to BottomBar.
        return (BottomBar) RA.g_2.e(factory.provideBottomBar(activity));
    }
}
