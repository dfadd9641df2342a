/*
 * Dagger factory that gets a LogMessageDatabase from StorageModule.provideLogMessageDatabase for a
 * Context. RemoteLogDaoFactory takes this database type to build its DAO.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.ixbevex.corestorageimpl.model.remotelogs.LogMessageDatabase;

public final class RemoteLogDatabaseFactory implements Factory {

    private final StorageModule module;
    /**
     * Must yield an Android Context, because get() casts its value.
     */
    private final Provider contextProvider;

    public RemoteLogDatabaseFactory(StorageModule aModule, Provider aContext) {
        module = aModule;
        contextProvider = aContext;
    }

    public static RemoteLogDatabaseFactory create(StorageModule aModule, Provider aContext) {
        return new RemoteLogDatabaseFactory(aModule, aContext);
    }

    /**
     * A null database from the module makes checkNotNullFromProvides throw NullPointerException.
     */
    public static LogMessageDatabase provideRemoteLogDatabase(StorageModule aModule, Context aContext) {
        // The module's result passes through Preconditions.e before the cast.
        return (LogMessageDatabase) Preconditions.checkNotNullFromProvides(aModule.provideLogMessageDatabase(aContext));
    }

    @Override
    public LogMessageDatabase get() {
        // The module is called again on every get().
        return provideRemoteLogDatabase(module, (Context) contextProvider.get());
    }
}
