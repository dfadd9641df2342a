/*
 * Supplies the module's AppScreen in two ways: through the static provide, or as a Provider whose
 * get calls provide on the stored module each time. The component wraps it in DoubleCheck, so
 * within one component the module is asked only once.
 */
package app.digitalproduct.di;

import app.route.AppScreen;
import dagger.internal.Preconditions;
import app.provide.Provider;

public final class AppScreenProvider implements Provider {
    private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;

    public AppScreenProvider(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2) {
        this.module = module2;
    }

    public static AppScreenProvider create(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2) {
        return new AppScreenProvider(module2);
    }

    /**
     * Throws NullPointerException if provideAppScreen returns null, so callers never receive a
     * null screen.
     */
    public static AppScreen provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance) {
        return (AppScreen) Preconditions.checkNotNullFromProvides(instance.provideAppScreen());
    }

    @Override
    public AppScreen get() {
        return provide(this.module);
    }
}
