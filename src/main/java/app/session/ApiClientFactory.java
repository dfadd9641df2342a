/*
 * Dagger factory that builds a RestartOnLogout from four dependencies: an offline sync session, a
 * push token interactor, a DataStore and an app status. Each get() pulls one value from every
 * provider and constructs a new instance; the factory itself keeps no instance.
 */
package app.session;

import app.meta.AppStatus;
import app.offline.OfflineSyncSession;
import app.push5.PushTokenInteractor;
import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiClientFactory implements Factory {
    private final Provider firstProvider;
    private final Provider fourthProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ApiClientFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Providers must come in constructor order; get() casts each provider's value, so a wrong
     * order fails with ClassCastException at get() time.
     */
    public static ApiClientFactory create(Provider offlineSyncSession, Provider pushTokenInteractor, Provider dataStore, Provider appStatus) {
        return new ApiClientFactory(offlineSyncSession, pushTokenInteractor, dataStore, appStatus);
    }

    /**
     * Builds the object directly, for callers that already hold all four dependencies.
     */
    public static RestartOnLogout createClient(OfflineSyncSession offlineSyncSession, PushTokenInteractor pushTokenInteractor, DataStore dataStore, AppStatus appStatus) {
        return new RestartOnLogout(offlineSyncSession, pushTokenInteractor, dataStore, appStatus);
    }

    @Override
    public RestartOnLogout get() {
        return createClient((OfflineSyncSession) this.firstProvider.get(), (PushTokenInteractor) this.secondProvider.get(), (DataStore) this.thirdProvider.get(), (AppStatus) this.fourthProvider.get());
    }
}
