package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.ui.ContextProvider;
import app.ui.LocaleContextProvider;

public final class AppContextProviderProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 localeContextProviderProvider;

    public AppContextProviderProvider(AppComponentImpl module, h_2 localeContextProviderProvider) {
        this.module = module;
        this.localeContextProviderProvider = localeContextProviderProvider;
    }

    /**
     * Takes the locale context provider, which the module wraps into the app ContextProvider.
     */
    public static AppContextProviderProvider create(AppComponentImpl module, h_2 localeContextProviderProvider) {
        return new AppContextProviderProvider(module, localeContextProviderProvider);
    }

    /**
     * The module builds the ContextProvider from the locale provider, so the context it gives
     * reflects those locale settings.
     */
    public static ContextProvider provideContextProvider(AppComponentImpl module, LocaleContextProvider localeContextProvider) {
        return g_2.e(module.localizedContextProvider(localeContextProvider));
    }

    @Override
    public ContextProvider get() {
        return provideContextProvider(module, (LocaleContextProvider) localeContextProviderProvider.get());
    }
}
