/*
 * Dagger factory that assembles a PushTokenManager from a PushTokenSource, a PushTokenStorage and
 * a ProviderSet. It fetches all three from their providers on each get() and passes them
 * positionally to provideMapper.
 */
package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import app.push2.PushTokenSource;
import com.ixbevex.corestorage.model.pushtoken.PushTokenStorage;

public final class MapperFactory implements Factory {

    /**
     * The providers are positional: the first, second and third given to create must yield a
     * PushTokenSource, a PushTokenStorage and a ProviderSet, in that order, because get() casts
     * them that way.
     */
    private final Provider mapperProvider;
    private final Provider geoProvider;
    private final Provider authProvider;

    public MapperFactory(Provider aMapper, Provider aGeo, Provider aAuth) {
        mapperProvider = aMapper;
        geoProvider = aGeo;
        authProvider = aAuth;
    }

    public static MapperFactory create(Provider aPushTokenSource, Provider aPushTokenStorage, Provider aAuthenticatedSource) {
        return new MapperFactory(aPushTokenSource, aPushTokenStorage, aAuthenticatedSource);
    }

    public static PushTokenManager provideMapper(PushTokenSource aMapper, PushTokenStorage aGeo, ProviderSet aAuth) {
        return new PushTokenManager(aMapper, aGeo, aAuth);
    }

    @Override
    public PushTokenManager get() {
        return provideMapper((PushTokenSource) mapperProvider.get(), (PushTokenStorage) geoProvider.get(), (ProviderSet) authProvider.get());
    }
}
