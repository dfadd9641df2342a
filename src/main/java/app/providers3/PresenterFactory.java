/*
 * Dagger factory that builds a new LoyaltyStore on each get(), passing it the AnalyticsManager the
 * delegate provider returns at that moment. create() builds a LoyaltyStore directly, without a
 * provider.
 */
package app.providers3;

import dagger.internal.Factory;

import analytics5.AnalyticsManager;

public final class PresenterFactory implements Factory {
    private final dagger.internal.Provider delegate;

    public PresenterFactory(dagger.internal.Provider delegate) {
        this.delegate = delegate;
    }

    public static PresenterFactory of(dagger.internal.Provider delegate) {
        return new PresenterFactory(delegate);
    }

    public static LoyaltyStore create(AnalyticsManager analyticsManager) {
        return new LoyaltyStore(analyticsManager);
    }

    @Override
    public LoyaltyStore get() {
        // The delegate is a raw provider, so if it yields something other than an
        // AnalyticsManager, get() throws ClassCastException here.
        return create((AnalyticsManager) delegate.get());
    }
}
