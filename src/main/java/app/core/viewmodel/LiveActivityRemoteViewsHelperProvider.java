/*
 * Dagger factory for LiveActivityRemoteViewsHelper. get takes a LiveActivityRemoteViewsFactory
 * from its provider and passes it to provideLiveActivityRemoteViewsHelper. That method has the
 * module build the helper and rejects a null result. create builds the factory, and the provide
 * method can be called directly with a ready factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.liveactivity.LiveActivityRemoteViewsFactory;
import app.liveactivity.LiveActivityRemoteViewsHelper;

public final class LiveActivityRemoteViewsHelperProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider remoteViewsFactoryProvider;

    public LiveActivityRemoteViewsHelperProvider(AppComponentImpl module, Provider remoteViewsFactoryProvider) {
        this.module = module;
        this.remoteViewsFactoryProvider = remoteViewsFactoryProvider;
    }

    public static LiveActivityRemoteViewsHelperProvider create(AppComponentImpl module, Provider remoteViewsFactoryProvider) {
        return new LiveActivityRemoteViewsHelperProvider(module, remoteViewsFactoryProvider);
    }

    /**
     * The module builds the helper from the remote views factory, and the result passes through
     * Preconditions.e.
     */
    public static LiveActivityRemoteViewsHelper provideLiveActivityRemoteViewsHelper(AppComponentImpl module, LiveActivityRemoteViewsFactory remoteViewsFactory) {
        return Preconditions.checkNotNullFromProvides(module.liveActivityRemoteViewsHelper(remoteViewsFactory));
    }

    @Override
    public LiveActivityRemoteViewsHelper get() {
        // The remote views factory is fetched again on every call. A provider wired to the wrong
        // type fails at this cast with ClassCastException.
        return provideLiveActivityRemoteViewsHelper(module, (LiveActivityRemoteViewsFactory) remoteViewsFactoryProvider.get());
    }
}
