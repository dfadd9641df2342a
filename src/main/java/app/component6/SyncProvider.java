/*
 * Provider that builds a NavigationSourceStateHolder. It resolves a key store and an app screen
 * from two providers and hands both to the navigation source factory. get() delegates to the
 * static provideSync, which also serves callers that already hold both values. A null holder from
 * the factory is rejected rather than returned.
 */
package app.component6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.keystore.KeyStore2;
import app.presenter.creator.NavigationSourceStateHolder;
import app.route.AppScreen;

public final class SyncProvider implements Factory {
    private final Provider keyStoreProvider;
    private final LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory;
    private final Provider appScreenProvider;

    public SyncProvider(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, Provider keyStoreProvider, Provider appScreenProvider) {
        this.navigationSourceFactory = navigationSourceFactory;
        this.keyStoreProvider = keyStoreProvider;
        this.appScreenProvider = appScreenProvider;
    }

    public static SyncProvider create(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, Provider keyStoreProvider, Provider appScreenProvider) {
        return new SyncProvider(navigationSourceFactory, keyStoreProvider, appScreenProvider);
    }

    public static NavigationSourceStateHolder provideSync(LoyaltyNavigator.NavigationSourceFactory navigationSourceFactory, KeyStore2 keyStore, AppScreen appScreen) {
        // The factory result is passed through Preconditions.e. The key store and screen are forwarded in
        // the order createNavigationSource expects.
        return (NavigationSourceStateHolder) Preconditions.checkNotNullFromProvides(navigationSourceFactory.createNavigationSource(keyStore, appScreen));
    }

    @Override
    public NavigationSourceStateHolder get() {
        // Both providers are resolved on every call, key store first. The loyalty component wraps
        // this provider in DoubleCheck, so there it runs at most once per component.
        return provideSync(this.navigationSourceFactory, (KeyStore2) this.keyStoreProvider.get(), (AppScreen) this.appScreenProvider.get());
    }
}
