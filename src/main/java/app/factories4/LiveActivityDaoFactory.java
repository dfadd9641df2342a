package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.dismissed.ZalroRelDao;

import com.ixbevex.corestorageimpl.model.liveactivity.DismissedLiveActivityItemsDatabase;

/**
 * Gets the dismissed-activity DAO from a database instance that is provided, not created here.
 */
public final class LiveActivityDaoFactory implements d_2 {

    private final StorageModule module;
    private final h_2 databaseProvider;

    public LiveActivityDaoFactory(StorageModule aModule, h_2 aDatabase) {
        module = aModule;
        databaseProvider = aDatabase;
    }

    public static LiveActivityDaoFactory create(StorageModule aModule, h_2 aDismissedLiveActivityItemsDatabase) {
        return new LiveActivityDaoFactory(aModule, aDismissedLiveActivityItemsDatabase);
    }

    public static ZalroRelDao provideLiveActivityDao(StorageModule aModule, DismissedLiveActivityItemsDatabase aDismissedLiveActivityItemsDatabase) {
        // The module's result passes through g_2.e before the cast.
        return (ZalroRelDao) g_2.e(aModule.provideZalroRelDao(aDismissedLiveActivityItemsDatabase));
    }

    @Override
    public ZalroRelDao get() {
        return provideLiveActivityDao(module, (DismissedLiveActivityItemsDatabase) databaseProvider.get());
    }
}
