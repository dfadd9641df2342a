/*
 * Dagger factory that produces a DateFormatter by passing the locale and context from its two
 * providers to BottomSheetModule.provideFormatter. get reads both providers and delegates to the
 * static provideFormatter, which throws NullPointerException if the module returns null. Nothing
 * is cached, so each get calls the module again.
 */
package app.chat.bottomsheet;

import app.chat.bottomsheet.AnnouncementBottomSheetLauncher.BottomSheetModule;
import app.ui.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import java.util.Locale;

public final class FormatterProviderFactory implements Factory {
    private final BottomSheetModule module;
    private final Provider localeProvider;
    private final Provider contextProvider;

    public FormatterProviderFactory(BottomSheetModule module, Provider localeProvider, Provider contextProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
        this.contextProvider = contextProvider;
    }

    public static FormatterProviderFactory create(BottomSheetModule module, Provider localeProvider, Provider contextProvider) {
        return new FormatterProviderFactory(module, localeProvider, contextProvider);
    }

    /**
     * Static, so a formatter can be produced without a factory instance when the locale and
     * context are already resolved.
     */
    public static DateFormatter provideFormatter(BottomSheetModule module, Locale locale, Context context) {
        return (DateFormatter) Preconditions.checkNotNullFromProvides(module.provideFormatter(locale, context));
    }

    @Override
    public DateFormatter get() {
        return provideFormatter(this.module, (Locale) this.localeProvider.get(), (Context) this.contextProvider.get());
    }
}
