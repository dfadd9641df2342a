/*
 * Dagger factory that obtains a StringResolver from BottomSheetModule.provideStringProvider, using
 * the Context supplied by contextProvider. get resolves the context and delegates to the static
 * provideSettings on every call. Nothing is cached, and ComponentFactory uses it without
 * DoubleCheck.
 */
package app.chat.bottomsheet;

import app.chat.bottomsheet.AnnouncementBottomSheetLauncher.BottomSheetModule;
import app.ui.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public final class SettingsProviderFactory implements Factory {
    private final BottomSheetModule module;
    private final Provider contextProvider;

    public SettingsProviderFactory(BottomSheetModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsProviderFactory create(BottomSheetModule module, Provider contextProvider) {
        return new SettingsProviderFactory(module, contextProvider);
    }

    public static StringResolver provideSettings(BottomSheetModule module, Context context) {
        // The module's result is passed through Preconditions.e before it is cast and returned.
        return (StringResolver) Preconditions.checkNotNullFromProvides(module.provideStringProvider(context));
    }

    /**
     * Each call fetches the context again and calls the module again.
     */
    @Override
    public StringResolver get() {
        return provideSettings(this.module, (Context) this.contextProvider.get());
    }
}
