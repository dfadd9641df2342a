/*
 * Dagger factory that derives a RemoteLogDao from a LogMessageDatabase through
 * StorageModule.provideLogMessageDao; the database comes from the held provider on each get().
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.logs.RemoteLogDao;

import com.ixbevex.corestorageimpl.model.remotelogs.LogMessageDatabase;

public final class RemoteLogDaoFactory implements Factory {

    private final StorageModule module;
    /**
     * Must yield a LogMessageDatabase, the type RemoteLogDatabaseFactory returns; get() casts to
     * it.
     */
    private final Provider databaseProvider;

    public RemoteLogDaoFactory(StorageModule aModule, Provider aDatabase) {
        module = aModule;
        databaseProvider = aDatabase;
    }

    public static RemoteLogDaoFactory create(StorageModule aModule, Provider aLogMessageDatabase) {
        return new RemoteLogDaoFactory(aModule, aLogMessageDatabase);
    }

    /**
     * Throws NullPointerException if the module returns null instead of a DAO.
     */
    public static RemoteLogDao provideRemoteLogDao(StorageModule aModule, LogMessageDatabase aLogMessageDatabase) {
        // The module's result passes through Preconditions.e before the cast.
        return (RemoteLogDao) Preconditions.checkNotNullFromProvides(aModule.provideLogMessageDao(aLogMessageDatabase));
    }

    @Override
    public RemoteLogDao get() {
        return provideRemoteLogDao(module, (LogMessageDatabase) databaseProvider.get());
    }
}
