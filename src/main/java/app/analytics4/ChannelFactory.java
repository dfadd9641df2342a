/*
 * Dagger factory that builds a new DeliveryLocationLifecycleObserver from a ManagedResource. get()
 * pulls the resource from the stored provider on every call. createChannel builds the same object
 * directly for callers that already hold a resource.
 */
package app.analytics4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics3.ManagedResource;

public final class ChannelFactory implements Factory<DeliveryLocationLifecycleObserver> {
    private final Provider<ManagedResource> provider;

    public ChannelFactory(Provider<ManagedResource> provider) {
        this.provider = provider;
    }

    public static ChannelFactory create(Provider<ManagedResource> provider) {
        return new ChannelFactory(provider);
    }

    public static DeliveryLocationLifecycleObserver createChannel(ManagedResource managedResource) {
        return new DeliveryLocationLifecycleObserver(managedResource);
    }

    @Override
    public DeliveryLocationLifecycleObserver get() {
        return createChannel(this.provider.get());
    }
}
