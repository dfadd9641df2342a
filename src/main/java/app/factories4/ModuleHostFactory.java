package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Returns the store from providePushNotificationSettingsDataStore, which needs only a Context.
 */
public final class ModuleHostFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;

    public ModuleHostFactory(StorageModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ModuleHostFactory create(StorageModule module, Provider contextProvider) {
        return new ModuleHostFactory(module, contextProvider);
    }

    public static u2.h_2 provideInstance(StorageModule module, Context context) {
        // The result goes through Preconditions.e before the cast to u2.h_2, which is not dagger.internal.Provider.
        return (u2.h_2) Preconditions.checkNotNullFromProvides(module.providePushNotificationSettingsDataStore(context));
    }

    @Override
    public u2.h_2 get() {
        return provideInstance(this.module, (Context) this.contextProvider.get());
    }
}
