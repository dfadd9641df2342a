/*
 * Provider of the loyalty AppScreen, read from the navigation source factory through
 * getLoyaltyScreen. get() goes through the static provideToken, and a null screen is rejected
 * rather than returned.
 */
package app.component6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.route.AppScreen;

public final class TokenProvider implements Factory {
    private final LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory;

    public TokenProvider(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory) {
        this.navigationSourceFactory = navigationSourceFactory;
    }

    public static TokenProvider create(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory) {
        return new TokenProvider(navigationSourceFactory);
    }

    public static AppScreen provideToken(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory) {
        // The factory result goes through Preconditions.e before it reaches callers.
        return (AppScreen) Preconditions.checkNotNullFromProvides(navigationSourceFactory.getLoyaltyScreen());
    }

    @Override
    public AppScreen get() {
        // Asks the factory again on every call; the loyalty component caches the result with
        // DoubleCheck.
        return provideToken(this.navigationSourceFactory);
    }
}
