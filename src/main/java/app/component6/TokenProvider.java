package app.component6;

import RA.d_2;
import RA.g_2;

import app.route.AppScreen;

/**
 * Provides the AppScreen from getLoyaltyScreen(). Each get() asks the factory again, with no
 * caching in this class.
 */
public final class TokenProvider implements d_2 {
    private final LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory;

    public TokenProvider(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory) {
        this.navigationSourceFactory = navigationSourceFactory;
    }

    public static TokenProvider create(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory) {
        return new TokenProvider(navigationSourceFactory);
    }

    public static AppScreen provideToken(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory) {
        // The factory result goes through g_2.e before it reaches callers.
        return (AppScreen) g_2.e(navigationSourceFactory.getLoyaltyScreen());
    }

    @Override
    public AppScreen get() {
        return provideToken(this.navigationSourceFactory);
    }
}
