package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

/**
 * Delegates creation to StorageModule and checks the result before returning it.
 */
public final class SettingsFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;

    public SettingsFactory(StorageModule aModule, h_2 aContext) {
        module = aModule;
        contextProvider = aContext;
    }

    public static SettingsFactory create(StorageModule aModule, h_2 aContext) {
        return new SettingsFactory(aModule, aContext);
    }

    public static u2.h_2 provideSettings(StorageModule aModule, Context aContext) {
        // The module's result passes through g_2.e before the cast.
        return (u2.h_2) g_2.e(aModule.provideAnnouncementDisplayDataStore(aContext));
    }

    @Override
    public u2.h_2 get() {
        return provideSettings(module, (Context) contextProvider.get());
    }
}
