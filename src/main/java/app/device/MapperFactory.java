package app.device;

import RA.d_2;
import RA.h_2;

import app.callbacks4.ProviderSet;
import app.push2.PushTokenSource;
import app.pushtoken.PushTokenStorage;

/**
 * Each get() builds a new PushTokenManager.
 */
public final class MapperFactory implements d_2 {

    private final h_2 mapperProvider;
    private final h_2 geoProvider;
    private final h_2 authProvider;

    public MapperFactory(h_2 aMapper, h_2 aGeo, h_2 aAuth) {
        mapperProvider = aMapper;
        geoProvider = aGeo;
        authProvider = aAuth;
    }

    public static MapperFactory create(h_2 aPushTokenSource, h_2 aPushTokenStorage, h_2 aAuthenticatedSource) {
        return new MapperFactory(aPushTokenSource, aPushTokenStorage, aAuthenticatedSource);
    }

    /**
     * The order is token source, token storage, then the ProviderSet, matching the constructor.
     */
    public static PushTokenManager provideMapper(PushTokenSource aMapper, PushTokenStorage aGeo, ProviderSet aAuth) {
        return new PushTokenManager(aMapper, aGeo, aAuth);
    }

    @Override
    public PushTokenManager get() {
        return provideMapper((PushTokenSource) mapperProvider.get(), (PushTokenStorage) geoProvider.get(), (ProviderSet) authProvider.get());
    }
}
