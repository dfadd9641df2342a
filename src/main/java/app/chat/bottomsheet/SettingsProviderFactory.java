package app.chat.bottomsheet;

import announcements.AnnouncementsInjection.BottomSheetModule;
import app.ui.StringResolver;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

/**
 * Supplies a StringResolver built by the module from an Android Context.
 */
public final class SettingsProviderFactory implements d_2 {
    private final BottomSheetModule module;
    private final h_2 contextProvider;

    public SettingsProviderFactory(BottomSheetModule module, h_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsProviderFactory create(BottomSheetModule module, h_2 contextProvider) {
        return new SettingsProviderFactory(module, contextProvider);
    }

    public static StringResolver provideSettings(BottomSheetModule module, Context context) {
        // The module's result is passed through g_2.e before it is cast and returned.
        return (StringResolver) g_2.e(module.provideStringProvider(context));
    }

    @Override
    public StringResolver get() {
        // contextProvider must return an android Context, or this cast throws.
        return provideSettings(this.module, (Context) this.contextProvider.get());
    }
}
