package app.providers3;

import RA.d_2;

import app.analytics.AnalyticsManager;

/**
 * Resolves the analytics dependency through the stored delegate each time get is called.
 */
public final class PresenterFactory implements d_2 {
    private final RA.h_2 delegate;

    public PresenterFactory(RA.h_2 delegate) {
        this.delegate = delegate;
    }

    public static PresenterFactory of(RA.h_2 delegate) {
        return new PresenterFactory(delegate);
    }

    /**
     * A static entry point, so callers that already hold an AnalyticsManager can skip the
     * delegate.
     */
    public static LoyaltyStore create(AnalyticsManager analyticsManager) {
        return new LoyaltyStore(analyticsManager);
    }

    @Override
    public LoyaltyStore get() {
        // The cast fails at runtime if the delegate yields anything other than an
        // AnalyticsManager.
        return create((AnalyticsManager) delegate.get());
    }
}
