/*
 * Dagger factory that derives a ZalroRelDao from a DismissedLiveActivityItemsDatabase through
 * StorageModule.provideZalroRelDao, so the database must be resolvable before this DAO can be
 * made.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.dismissed.ZalroRelDao;

import com.ixbevex.corestorageimpl.model.liveactivity.DismissedLiveActivityItemsDatabase;

public final class LiveActivityDaoFactory implements Factory {

    private final StorageModule module;
    /**
     * Must yield a DismissedLiveActivityItemsDatabase, such as the one
     * DismissedLiveActivityDatabaseFactory returns; get() casts to that type.
     */
    private final Provider databaseProvider;

    public LiveActivityDaoFactory(StorageModule aModule, Provider aDatabase) {
        module = aModule;
        databaseProvider = aDatabase;
    }

    public static LiveActivityDaoFactory create(StorageModule aModule, Provider aDismissedLiveActivityItemsDatabase) {
        return new LiveActivityDaoFactory(aModule, aDismissedLiveActivityItemsDatabase);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null for the DAO.
     */
    public static ZalroRelDao provideLiveActivityDao(StorageModule aModule, DismissedLiveActivityItemsDatabase aDismissedLiveActivityItemsDatabase) {
        // The module's result passes through Preconditions.e before the cast.
        return (ZalroRelDao) Preconditions.checkNotNullFromProvides(aModule.provideZalroRelDao(aDismissedLiveActivityItemsDatabase));
    }

    @Override
    public ZalroRelDao get() {
        return provideLiveActivityDao(module, (DismissedLiveActivityItemsDatabase) databaseProvider.get());
    }
}
