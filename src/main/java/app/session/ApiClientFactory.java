package app.session;

import app.meta.AppStatus;
import app.offline.OfflineSyncSession;
import app.push.PushTokenInteractor;
import app.storage.DataStore;

import RA.d_2;
import RA.h_2;

/**
 * Builds a RestartOnLogout from four providers, resolving each one fresh on every get().
 */
public final class ApiClientFactory implements d_2 {
    private final h_2 firstProvider;
    private final h_2 fourthProvider;
    private final h_2 secondProvider;
    private final h_2 thirdProvider;

    /**
     * Parameter order matters: get() casts these to OfflineSyncSession, PushTokenInteractor,
     * DataStore and AppStatus in this order.
     */
    public ApiClientFactory(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Argument names show what type each provider must yield; a mismatch fails with a
     * ClassCastException in get().
     */
    public static ApiClientFactory create(h_2 offlineSyncSession, h_2 pushTokenInteractor, h_2 dataStore, h_2 appStatus) {
        return new ApiClientFactory(offlineSyncSession, pushTokenInteractor, dataStore, appStatus);
    }

    /**
     * Direct construction that needs no providers.
     */
    public static RestartOnLogout createClient(OfflineSyncSession offlineSyncSession, PushTokenInteractor pushTokenInteractor, DataStore dataStore, AppStatus appStatus) {
        return new RestartOnLogout(offlineSyncSession, pushTokenInteractor, dataStore, appStatus);
    }

    @Override
    public RestartOnLogout get() {
        // Each get() builds a new client from whatever the providers currently return.
        return createClient((OfflineSyncSession) this.firstProvider.get(), (PushTokenInteractor) this.secondProvider.get(), (DataStore) this.thirdProvider.get(), (AppStatus) this.fourthProvider.get());
    }
}
