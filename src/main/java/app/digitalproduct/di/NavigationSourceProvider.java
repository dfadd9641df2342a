/*
 * Builds the navigation source state holder from the module, given a KeyStore2 and an AppScreen.
 * The constructor only stores the two input providers; nothing is read until get. provide calls
 * the module and throws NullPointerException if it returns null.
 */
package app.digitalproduct.di;

import app.keystore.KeyStore2;
import app.presenter.creator.NavigationSourceStateHolder;
import app.route.AppScreen;
import dagger.internal.Preconditions;
import app.provide.Provider;

public final class NavigationSourceProvider implements Provider {
    private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;
    private final dagger.internal.Provider keyStore;
    private final dagger.internal.Provider appScreen;

    public NavigationSourceProvider(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2, dagger.internal.Provider keyStore2, dagger.internal.Provider appScreen2) {
        this.module = module2;
        this.keyStore = keyStore2;
        this.appScreen = appScreen2;
    }

    public static NavigationSourceProvider create(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2, dagger.internal.Provider keyStore2, dagger.internal.Provider appScreen2) {
        return new NavigationSourceProvider(module2, keyStore2, appScreen2);
    }

    public static NavigationSourceStateHolder provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance, KeyStore2 keyStore2, AppScreen appScreen2) {
        return (NavigationSourceStateHolder) Preconditions.checkNotNullFromProvides(instance.provideNavigationSource(keyStore2, appScreen2));
    }

    @Override
    public NavigationSourceStateHolder get() {
        // Reads the key store first and then the app screen on every call, then asks the module
        // again. Caching comes only from a wrapper such as the component's DoubleCheck.
        return provide(this.module, (KeyStore2) this.keyStore.get(), (AppScreen) this.appScreen.get());
    }
}
