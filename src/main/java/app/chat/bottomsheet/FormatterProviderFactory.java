package app.chat.bottomsheet;

import announcements.AnnouncementsInjection.BottomSheetModule;
import app.ui.DateFormatter;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import java.util.Locale;

/**
 * Supplies a DateFormatter that depends on both a Locale and a Context.
 */
public final class FormatterProviderFactory implements d_2 {
    private final BottomSheetModule module;
    private final h_2 localeProvider;
    private final h_2 contextProvider;

    public FormatterProviderFactory(BottomSheetModule module, h_2 localeProvider, h_2 contextProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
        this.contextProvider = contextProvider;
    }

    public static FormatterProviderFactory create(BottomSheetModule module, h_2 localeProvider, h_2 contextProvider) {
        return new FormatterProviderFactory(module, localeProvider, contextProvider);
    }

    public static DateFormatter provideFormatter(BottomSheetModule module, Locale locale, Context context) {
        // The locale comes first, then the context; the module method uses the same order.
        return (DateFormatter) g_2.e(module.provideFormatter(locale, context));
    }

    @Override
    public DateFormatter get() {
        // Both values are fetched on every get call, so each call builds a new formatter from the
        // current values.
        return provideFormatter(this.module, (Locale) this.localeProvider.get(), (Context) this.contextProvider.get());
    }
}
