package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.locale.LocaleSettings;
import app.ui.ContextProvider;
import app.ui.DateFormatter;

public final class DateFormatterProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 contextProviderProvider;
    private final h_2 localeSettingsProvider;

    public DateFormatterProvider(AppComponentImpl module, h_2 contextProviderProvider, h_2 localeSettingsProvider) {
        this.module = module;
        this.contextProviderProvider = contextProviderProvider;
        this.localeSettingsProvider = localeSettingsProvider;
    }

    /**
     * Keeps the module plus the context and locale settings providers; both are resolved only on
     * get.
     */
    public static DateFormatterProvider create(AppComponentImpl module, h_2 contextProviderProvider, h_2 localeSettingsProvider) {
        return new DateFormatterProvider(module, contextProviderProvider, localeSettingsProvider);
    }

    /**
     * The module builds the formatter from the context and the locale settings, in that order, and
     * the result passes through g_2.e.
     */
    public static DateFormatter provideDateFormatter(AppComponentImpl module, ContextProvider contextProvider, LocaleSettings localeSettings) {
        return g_2.e(module.dateFormatter(contextProvider, localeSettings));
    }

    @Override
    public DateFormatter get() {
        return provideDateFormatter(module, (ContextProvider) contextProviderProvider.get(), (LocaleSettings) localeSettingsProvider.get());
    }
}
