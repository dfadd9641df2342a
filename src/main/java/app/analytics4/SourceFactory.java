/*
 * Dagger factory that builds a new ResetGlobalParametersObserver around a ResourceHandle. get()
 * fetches the handle from its provider each time, while createSource serves callers that already
 * hold a handle.
 */
package app.analytics4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics3.ResourceHandle;

public final class SourceFactory implements Factory<ResetGlobalParametersObserver> {
    private final Provider<ResourceHandle> provider;

    public SourceFactory(Provider<ResourceHandle> provider) {
        this.provider = provider;
    }

    public static SourceFactory create(Provider<ResourceHandle> provider) {
        return new SourceFactory(provider);
    }

    public static ResetGlobalParametersObserver createSource(ResourceHandle resourceHandle) {
        return new ResetGlobalParametersObserver(resourceHandle);
    }

    @Override
    public ResetGlobalParametersObserver get() {
        return createSource(this.provider.get());
    }
}
