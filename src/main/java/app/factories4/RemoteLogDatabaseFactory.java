package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import com.ixbevex.corestorageimpl.model.remotelogs.LogMessageDatabase;

/**
 * Builds the log message database through StorageModule; each get() call asks the module again.
 */
public final class RemoteLogDatabaseFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;

    public RemoteLogDatabaseFactory(StorageModule aModule, h_2 aContext) {
        module = aModule;
        contextProvider = aContext;
    }

    public static RemoteLogDatabaseFactory create(StorageModule aModule, h_2 aContext) {
        return new RemoteLogDatabaseFactory(aModule, aContext);
    }

    public static LogMessageDatabase provideRemoteLogDatabase(StorageModule aModule, Context aContext) {
        // The module's result passes through g_2.e before the cast.
        return (LogMessageDatabase) g_2.e(aModule.provideLogMessageDatabase(aContext));
    }

    @Override
    public LogMessageDatabase get() {
        return provideRemoteLogDatabase(module, (Context) contextProvider.get());
    }
}
