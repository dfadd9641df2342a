/*
 * Dagger factory for the screen's AppScreen. Each get asks the module's provideCheckoutFlow again.
 * The checkout graph wraps this factory in DoubleCheck, so within one graph the module is asked
 * only once.
 */
package app.providers4;

import app.providers4.DeliverToContactCheckoutScreen.DeliverToContactCheckoutProvidesModule;
import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory {
    private final DeliverToContactCheckoutProvidesModule module;

    public SessionProvider(DeliverToContactCheckoutProvidesModule deliverToContactCheckoutProvidesModule) {
        this.module = deliverToContactCheckoutProvidesModule;
    }

    public static SessionProvider create(DeliverToContactCheckoutProvidesModule deliverToContactCheckoutProvidesModule) {
        return new SessionProvider(deliverToContactCheckoutProvidesModule);
    }

    /**
     * Throws NullPointerException if the module returns null, so a null AppScreen never reaches
     * the fragment.
     */
    public static AppScreen provideSession(DeliverToContactCheckoutProvidesModule instance) {
        return (AppScreen) Preconditions.checkNotNullFromProvides(instance.provideCheckoutFlow());
    }

    @Override
    public AppScreen get() {
        return provideSession(this.module);
    }
}
