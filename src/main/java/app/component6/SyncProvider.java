package app.component6;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.keystore.KeyStore2;
import app.presenter.creator.NavigationSourceStateHolder;
import app.route.AppScreen;

/**
 * Creates the NavigationSourceStateHolder from a KeyStore2 and an AppScreen. Both are pulled from
 * their providers on every get().
 */
public final class SyncProvider implements d_2 {
    private final h_2 keyStoreProvider;
    private final LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory;
    private final h_2 appScreenProvider;

    public SyncProvider(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, h_2 keyStoreProvider, h_2 appScreenProvider) {
        this.navigationSourceFactory = navigationSourceFactory;
        this.keyStoreProvider = keyStoreProvider;
        this.appScreenProvider = appScreenProvider;
    }

    public static SyncProvider create(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, h_2 keyStoreProvider, h_2 appScreenProvider) {
        return new SyncProvider(navigationSourceFactory, keyStoreProvider, appScreenProvider);
    }

    public static NavigationSourceStateHolder provideSync(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, KeyStore2 keyStore, AppScreen appScreen) {
        // The factory result is passed through g_2.e. The key store and screen are forwarded in
        // the order createNavigationSource expects.
        return (NavigationSourceStateHolder) g_2.e(navigationSourceFactory.createNavigationSource(keyStore, appScreen));
    }

    @Override
    public NavigationSourceStateHolder get() {
        // Each cast assumes the provider order given to create(). A swap throws
        // ClassCastException.
        return provideSync(this.navigationSourceFactory, (KeyStore2) this.keyStoreProvider.get(), (AppScreen) this.appScreenProvider.get());
    }
}
