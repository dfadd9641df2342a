package app.navigation4;

import RA.d_2;
import RA.h_2;

import app.ui.MediaModel;

/**
 * Creates a ContextUriProvider around the injected MediaModel on each get() call.
 */
public final class AddressFactory implements d_2 {
    private final h_2 addressProvider;

    public AddressFactory(h_2 provider) {
        this.addressProvider = provider;
    }

    public static AddressFactory create(h_2 provider) {
        return new AddressFactory(provider);
    }

    public static ContextUriProvider newInstance(MediaModel mediaModel) {
        return new ContextUriProvider(mediaModel);
    }

    @Override
    public ContextUriProvider get() {
        return newInstance((MediaModel) this.addressProvider.get());
    }
}
