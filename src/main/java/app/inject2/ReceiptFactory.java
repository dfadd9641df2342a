package app.inject2;

import RA.d_2;
import RA.h_2;

import app.callbacks4.MediaStorage;

/**
 * Creates a FileDownloadPathCache around the injected MediaStorage on every get() call.
 */
public final class ReceiptFactory implements d_2 {
    private final h_2 repoProvider;

    public ReceiptFactory(h_2 provider) {
        this.repoProvider = provider;
    }

    public static ReceiptFactory create(h_2 provider) {
        return new ReceiptFactory(provider);
    }

    public static FileDownloadPathCache newInstance(MediaStorage mediaStorage) {
        return new FileDownloadPathCache(mediaStorage);
    }

    @Override
    public FileDownloadPathCache get() {
        return newInstance((MediaStorage) this.repoProvider.get());
    }
}
