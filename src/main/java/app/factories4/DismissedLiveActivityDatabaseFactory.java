/*
 * Dagger factory that obtains a DismissedLiveActivityItemsDatabase from StorageModule for a given
 * Context and refuses a null result. LiveActivityDaoFactory in this package takes this same
 * database type as its input.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.ixbevex.corestorageimpl.model.liveactivity.DismissedLiveActivityItemsDatabase;

public final class DismissedLiveActivityDatabaseFactory implements Factory {

    private final StorageModule module;
    /**
     * Must yield an Android Context, because get() casts its value.
     */
    private final Provider contextProvider;

    public DismissedLiveActivityDatabaseFactory(StorageModule aModule, Provider aContext) {
        this.module = aModule;
        contextProvider = aContext;
    }

    public static DismissedLiveActivityDatabaseFactory create(StorageModule aModule, Provider aContext) {
        return new DismissedLiveActivityDatabaseFactory(aModule, aContext);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
     * returning.
     */
    public static DismissedLiveActivityItemsDatabase provideDismissedLiveActivityDatabase(StorageModule aModule, Context aContext) {
        // The module's result passes through Preconditions.e before the cast.
        return (DismissedLiveActivityItemsDatabase) Preconditions.checkNotNullFromProvides(aModule.provideDismissedLiveActivityItemsDatabase(aContext));
    }

    @Override
    public DismissedLiveActivityItemsDatabase get() {
        return provideDismissedLiveActivityDatabase(module, (Context) contextProvider.get());
    }
}
