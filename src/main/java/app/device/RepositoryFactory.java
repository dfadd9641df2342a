/*
 * Dagger factory that builds a PushNotificationHandler from a DataSource, a Moshi instance and a
 * ProviderSet. get() resolves all three providers, casts them in that fixed order and constructs a
 * fresh handler each time.
 */
package app.device;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import app.checkout.mvp.DataSource;

public final class RepositoryFactory implements Factory {

    private final Provider dataProvider;
    /**
     * Second provider; get() casts its value to Moshi.
     */
    private final Provider remoteProvider;
    private final Provider authProvider;

    public RepositoryFactory(Provider aData, Provider aRemote, Provider aAuth) {
        dataProvider = aData;
        remoteProvider = aRemote;
        authProvider = aAuth;
    }

    public static RepositoryFactory create(Provider aDataSource, Provider aRemoteSource, Provider aAuthenticatedSource) {
        return new RepositoryFactory(aDataSource, aRemoteSource, aAuthenticatedSource);
    }

    /**
     * Creates a new handler on every call; nothing is cached here.
     */
    public static PushNotificationHandler provideRepository(DataSource aData, Moshi aRemote, ProviderSet aAuth) {
        return new PushNotificationHandler(aData, aRemote, aAuth);
    }

    @Override
    public PushNotificationHandler get() {
        return provideRepository((DataSource) dataProvider.get(), (Moshi) remoteProvider.get(), (ProviderSet) authProvider.get());
    }
}
