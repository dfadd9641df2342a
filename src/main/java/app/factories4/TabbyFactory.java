package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.stores.MappedFlowStore;
import app.update.proto.UpdateInfoMapper;
import app.update.proto.UpdateInfoSerializer;

/**
 * Builds the client update info store through StorageModule.
 */
public final class TabbyFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 authProvider;
    private final h_2 clientProvider;

    public TabbyFactory(StorageModule aModule, h_2 aContext, h_2 aAuth, h_2 aClient) {
        module = aModule;
        contextProvider = aContext;
        authProvider = aAuth;
        clientProvider = aClient;
    }

    public static TabbyFactory create(StorageModule aModule, h_2 aContext, h_2 aUpdateInfoEntity, h_2 aUpdateInfo) {
        return new TabbyFactory(aModule, aContext, aUpdateInfoEntity, aUpdateInfo);
    }

    public static MappedFlowStore provideTabby(StorageModule aModule, Context aContext, UpdateInfoMapper aUpdateInfoEntity, UpdateInfoSerializer aUpdateInfo) {
        // The mapper comes before the serializer, matching the module's parameter order.
        return (MappedFlowStore) g_2.e(aModule.provideClientUpdateInfoStore(aContext, aUpdateInfoEntity, aUpdateInfo));
    }

    @Override
    public MappedFlowStore get() {
        // The auth provider supplies the mapper and the client provider the serializer.
        return provideTabby(module, (Context) contextProvider.get(), (UpdateInfoMapper) authProvider.get(), (UpdateInfoSerializer) clientProvider.get());
    }
}
