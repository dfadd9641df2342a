/*
 * Presents ItemFactoryBuilder as an IndexedFactory and wraps that adapter in a dagger
 * InstanceFactory, so every get returns the same adapter.
 */
package data.provider;

import dagger.internal.InstanceFactory;

public final class ProviderAdapter
        implements IndexedFactory {

    private final ItemFactoryBuilder delegate;

    ProviderAdapter(ItemFactoryBuilder builder) {
        this.delegate = builder;
    }

    public static dagger.internal.Provider wrap(ItemFactoryBuilder builder) {
        ProviderAdapter instance = new ProviderAdapter(builder);
        return InstanceFactory.create(instance);
    }

    @Override
    public PaymentInfoMessageFactory create(int attr) {
        return delegate.createAt(attr);
    }
}
