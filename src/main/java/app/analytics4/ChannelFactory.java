package app.analytics4;

import RA.d_2;
import RA.h_2;

import app.analytics3.ManagedResource;

/**
 * Builds a DeliveryLocationLifecycleObserver from a single ManagedResource provider.
 */
public final class ChannelFactory implements d_2<DeliveryLocationLifecycleObserver> {
    private final h_2<ManagedResource> provider;

    public ChannelFactory(h_2<ManagedResource> provider) {
        this.provider = provider;
    }

    public static ChannelFactory create(h_2<ManagedResource> provider) {
        return new ChannelFactory(provider);
    }

    /**
     * Static entry point that wraps the resource directly, without going through a provider.
     */
    public static DeliveryLocationLifecycleObserver createChannel(ManagedResource managedResource) {
        return new DeliveryLocationLifecycleObserver(managedResource);
    }

    @Override
    public DeliveryLocationLifecycleObserver get() {
        // Resolves the provider on each call, so every result is a new observer.
        return createChannel(this.provider.get());
    }
}
