package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.logs.RemoteLogDao;

import com.ixbevex.corestorageimpl.model.remotelogs.LogMessageDatabase;

/**
 * Gets the log message DAO from a database instance that is provided, not created here.
 */
public final class RemoteLogDaoFactory implements d_2 {

    private final StorageModule module;
    private final h_2 databaseProvider;

    public RemoteLogDaoFactory(StorageModule aModule, h_2 aDatabase) {
        module = aModule;
        databaseProvider = aDatabase;
    }

    public static RemoteLogDaoFactory create(StorageModule aModule, h_2 aLogMessageDatabase) {
        return new RemoteLogDaoFactory(aModule, aLogMessageDatabase);
    }

    public static RemoteLogDao provideRemoteLogDao(StorageModule aModule, LogMessageDatabase aLogMessageDatabase) {
        // The module's result passes through g_2.e before the cast.
        return (RemoteLogDao) g_2.e(aModule.provideLogMessageDao(aLogMessageDatabase));
    }

    @Override
    public RemoteLogDao get() {
        return provideRemoteLogDao(module, (LogMessageDatabase) databaseProvider.get());
    }
}
