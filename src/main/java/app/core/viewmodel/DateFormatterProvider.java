/*
 * Dagger factory for DateFormatter. get takes a ContextProvider and a LocaleManager from two
 * providers and hands both to provideDateFormatter. That method asks the module to build the
 * formatter and rejects a null result. create builds the factory, and provideDateFormatter can be
 * called directly with ready arguments.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.ui.ContextProvider;
import app.ui.DateFormatter;

public final class DateFormatterProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider contextProviderProvider;
    private final Provider localeSettingsProvider;

    public DateFormatterProvider(AppComponentImpl module, Provider contextProviderProvider, Provider localeSettingsProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
        this.localeSettingsProvider = localeSettingsProvider;
    }

    public static DateFormatterProvider create(AppComponentImpl module, Provider contextProviderProvider, Provider localeSettingsProvider) {
        return new DateFormatterProvider(module, contextProviderProvider, localeSettingsProvider);
    }

    /**
     * The module builds the formatter from the context and the locale settings, in that order, and
     * the result passes through Preconditions.e.
     */
    public static DateFormatter provideDateFormatter(AppComponentImpl module, ContextProvider contextProvider, LocaleManager localeSettings) {
        return Preconditions.checkNotNullFromProvides(module.dateFormatter(contextProvider, localeSettings));
    }

    @Override
    public DateFormatter get() {
        // The context is fetched before the locale settings. Both are fetched anew on every call,
        // so the module sees their current provider output each time. The raw casts fail with
        // ClassCastException if a provider is wired to the wrong type.
        return provideDateFormatter(module, (ContextProvider) contextProviderProvider.get(), (LocaleManager) localeSettingsProvider.get());
    }
}
