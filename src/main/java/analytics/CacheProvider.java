/*
 * Dagger factory that builds an identity provider object around an AnalyticsTracker taken from a
 * delegate provider.
 */
package analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics3.AnalyticsTracker;

public final class CacheProvider implements Factory {
    private final Provider delegate;

    public CacheProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static CacheProvider of(Provider delegate) {
        return new CacheProvider(delegate);
    }

    public static MixpanelIdentityProvider wrap(AnalyticsTracker analyticsTracker) {
        return new MixpanelIdentityProvider(analyticsTracker);
    }

    @Override
    public MixpanelIdentityProvider get() {
        // A new identity provider is built on every get, and the delegate is asked for its tracker
        // each time; nothing is cached here.
        return wrap((AnalyticsTracker) this.delegate.get());
    }
}
