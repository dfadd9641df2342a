/*
 * Dagger factory that asks StorageModule.provideClientUpdateInfoStore for a MappedFlowStore, given
 * a Context, an UpdateInfoMapper and an UpdateInfoSerializer. get() casts the three provider
 * values to those types in order, and a null store becomes a NullPointerException.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.stores.MappedFlowStore;
import app.update.proto.UpdateInfoMapper;
import app.update.proto.UpdateInfoSerializer;

public final class TabbyFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    /**
     * Second provider; its value is cast to UpdateInfoMapper.
     */
    private final Provider authProvider;
    /**
     * Third provider; its value is cast to UpdateInfoSerializer.
     */
    private final Provider clientProvider;

    public TabbyFactory(StorageModule aModule, Provider aContext, Provider aAuth, Provider aClient) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
    }

    public static TabbyFactory create(StorageModule aModule, Provider aContext, Provider aUpdateInfoEntity, Provider aUpdateInfo) {
        return new TabbyFactory(aModule, aContext, aUpdateInfoEntity, aUpdateInfo);
    }

    /**
     * Unlike the MappedStore factories in this package, no ProviderSet is passed.
     */
    public static MappedFlowStore provideTabby(StorageModule aModule, Context aContext, UpdateInfoMapper aUpdateInfoEntity, UpdateInfoSerializer aUpdateInfo) {
        return (MappedFlowStore) Preconditions.checkNotNullFromProvides(aModule.provideClientUpdateInfoStore(aContext, aUpdateInfoEntity, aUpdateInfo));
    }

    @Override
    public MappedFlowStore get() {
        return provideTabby(module, (Context) contextProvider.get(), (UpdateInfoMapper) authProvider.get(), (UpdateInfoSerializer) clientProvider.get());
    }
}
