/*
 * Gives the graph an androidx DataStore built by
 * StorageModule.providePushNotificationSettingsDataStore from a single Context. get() reads that
 * Context from its Provider and hands it to the static provideInstance.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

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

    /**
     * checkNotNullFromProvides turns a null from the module method into a NullPointerException
     * rather than returning it.
     */
    public static androidx.datastore.core.DataStore provideInstance(StorageModule module, Context context) {
        // The result goes through Preconditions.e before the cast to androidx.datastore.core.DataStore, which is not dagger.internal.Provider.
        return (androidx.datastore.core.DataStore) Preconditions.checkNotNullFromProvides(module.providePushNotificationSettingsDataStore(context));
    }

    @Override
    public androidx.datastore.core.DataStore get() {
        // No DataStore is kept here; whether repeated calls share one instance depends on the
        // module method and on how this factory is scoped.
        return provideInstance(this.module, (Context) this.contextProvider.get());
    }
}
