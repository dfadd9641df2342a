package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.liveactivity.LiveActivityRemoteViewsFactory;
import app.liveactivity.LiveActivityRemoteViewsHelper;

public final class LiveActivityRemoteViewsHelperProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 remoteViewsFactoryProvider;

    public LiveActivityRemoteViewsHelperProvider(AppComponentImpl module, h_2 remoteViewsFactoryProvider) {
        this.module = module;
        this.remoteViewsFactoryProvider = remoteViewsFactoryProvider;
    }

    /**
     * Keeps the module and the remote views factory provider; nothing is resolved until get is
     * called.
     */
    public static LiveActivityRemoteViewsHelperProvider create(AppComponentImpl module, h_2 remoteViewsFactoryProvider) {
        return new LiveActivityRemoteViewsHelperProvider(module, remoteViewsFactoryProvider);
    }

    /**
     * The module builds the helper from the remote views factory, and the result passes through
     * g_2.e.
     */
    public static LiveActivityRemoteViewsHelper provideLiveActivityRemoteViewsHelper(AppComponentImpl module, LiveActivityRemoteViewsFactory remoteViewsFactory) {
        return g_2.e(module.liveActivityRemoteViewsHelper(remoteViewsFactory));
    }

    @Override
    public LiveActivityRemoteViewsHelper get() {
        return provideLiveActivityRemoteViewsHelper(module, (LiveActivityRemoteViewsFactory) remoteViewsFactoryProvider.get());
    }
}
