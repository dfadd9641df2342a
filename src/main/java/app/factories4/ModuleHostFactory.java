package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

/**
 * Returns the store from providePushNotificationSettingsDataStore, which needs only a Context.
 */
public final class ModuleHostFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;

    public ModuleHostFactory(StorageModule module, h_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ModuleHostFactory create(StorageModule module, h_2 contextProvider) {
        return new ModuleHostFactory(module, contextProvider);
    }

    public static u2.h_2 provideInstance(StorageModule module, Context context) {
        // The result goes through g_2.e before the cast to u2.h_2, which is not RA.h_2.
        return (u2.h_2) g_2.e(module.providePushNotificationSettingsDataStore(context));
    }

    @Override
    public u2.h_2 get() {
        return provideInstance(this.module, (Context) this.contextProvider.get());
    }
}
