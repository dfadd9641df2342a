/*
 * Builds a new ContextUriProvider on every get call, using a MediaModel taken from its single
 * provider.
 */
package app.navigation4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import flow.MediaModel;

public final class AddressFactory implements Factory {
    private final Provider addressProvider;

    public AddressFactory(Provider provider) {
        this.addressProvider = provider;
    }

    public static AddressFactory create(Provider provider) {
        return new AddressFactory(provider);
    }

    public static ContextUriProvider newInstance(MediaModel mediaModel) {
        return new ContextUriProvider(mediaModel);
    }

    @Override
    public ContextUriProvider get() {
        // The provider is resolved again on each call; the result is then cast to MediaModel.
        return newInstance((MediaModel) this.addressProvider.get());
    }
}
