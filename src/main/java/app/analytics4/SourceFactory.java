package app.analytics4;

import RA.d_2;
import RA.h_2;

import app.analytics3.ResourceHandle;

/**
 * Builds a ResetGlobalParametersObserver from a single ResourceHandle provider.
 */
public final class SourceFactory implements d_2<ResetGlobalParametersObserver> {
    private final h_2<ResourceHandle> provider;

    public SourceFactory(h_2<ResourceHandle> provider) {
        this.provider = provider;
    }

    public static SourceFactory create(h_2<ResourceHandle> provider) {
        return new SourceFactory(provider);
    }

    /**
     * Static entry point so callers can build the observer without a factory instance.
     */
    public static ResetGlobalParametersObserver createSource(ResourceHandle resourceHandle) {
        return new ResetGlobalParametersObserver(resourceHandle);
    }

    @Override
    public ResetGlobalParametersObserver get() {
        // Each call resolves the provider again and returns a new observer.
        return createSource(this.provider.get());
    }
}
