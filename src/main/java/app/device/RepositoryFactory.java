package app.device;

import JA.r_2;

import RA.d_2;
import RA.h_2;

import app.callbacks4.ProviderSet;
import app.data.DataSource;

/**
 * Each get() builds a new PushNotificationHandler from three providers.
 */
public final class RepositoryFactory implements d_2 {

    private final h_2 dataProvider;
    private final h_2 remoteProvider;
    private final h_2 authProvider;

    public RepositoryFactory(h_2 aData, h_2 aRemote, h_2 aAuth) {
        dataProvider = aData;
        remoteProvider = aRemote;
        authProvider = aAuth;
    }

    public static RepositoryFactory create(h_2 aDataSource, h_2 aRemoteSource, h_2 aAuthenticatedSource) {
        return new RepositoryFactory(aDataSource, aRemoteSource, aAuthenticatedSource);
    }

    /**
     * The order is data source, remote, then the ProviderSet; swapping providers fails at the
     * cast.
     */
    public static PushNotificationHandler provideRepository(DataSource aData, r_2 aRemote, ProviderSet aAuth) {
        return new PushNotificationHandler(aData, aRemote, aAuth);
    }

    @Override
    public PushNotificationHandler get() {
        return provideRepository((DataSource) dataProvider.get(), (r_2) remoteProvider.get(), (ProviderSet) authProvider.get());
    }
}
