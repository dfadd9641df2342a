package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import com.ixbevex.corestorageimpl.model.liveactivity.DismissedLiveActivityItemsDatabase;

/**
 * Builds the dismissed live activity database through StorageModule; each get() call asks the
 * module again.
 */
public final class DismissedLiveActivityDatabaseFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;

    public DismissedLiveActivityDatabaseFactory(StorageModule aModule, h_2 aContext) {
        this.module = aModule;
        contextProvider = aContext;
    }

    public static DismissedLiveActivityDatabaseFactory create(StorageModule aModule, h_2 aContext) {
        return new DismissedLiveActivityDatabaseFactory(aModule, aContext);
    }

    public static DismissedLiveActivityItemsDatabase provideDismissedLiveActivityDatabase(StorageModule aModule, Context aContext) {
        // The module's result passes through g_2.e before the cast.
        return (DismissedLiveActivityItemsDatabase) g_2.e(aModule.provideDismissedLiveActivityItemsDatabase(aContext));
    }

    @Override
    public DismissedLiveActivityItemsDatabase get() {
        return provideDismissedLiveActivityDatabase(module, (Context) contextProvider.get());
    }
}
