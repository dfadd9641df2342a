/*
 * Dagger factory that supplies a ContextProvider. It builds the provider by passing a
 * LocaleContextProvider, taken from its provider, to the module's localizedContextProvider. create
 * builds the factory, and provideContextProvider can be called directly with ready arguments.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ui.ContextProvider;
import app.ui.LocaleContextProvider;

public final class AppContextProviderProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider localeContextProviderProvider;

    public AppContextProviderProvider(AppComponentImpl module, Provider localeContextProviderProvider) {
        this.module = module;
        this.localeContextProviderProvider = localeContextProviderProvider;
    }

    public static AppContextProviderProvider create(AppComponentImpl module, Provider localeContextProviderProvider) {
        return new AppContextProviderProvider(module, localeContextProviderProvider);
    }

    public static ContextProvider provideContextProvider(AppComponentImpl module, LocaleContextProvider localeContextProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null ContextProvider.
        return Preconditions.checkNotNullFromProvides(module.localizedContextProvider(localeContextProvider));
    }

    @Override
    public ContextProvider get() {
        // The LocaleContextProvider is fetched again on every get; its provider's scope decides
        // whether it is shared between calls.
        return provideContextProvider(module, (LocaleContextProvider) localeContextProviderProvider.get());
    }
}
