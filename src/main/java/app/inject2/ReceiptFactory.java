/*
 * Creates a FileDownloadPathCache on each get call from a single provider that must yield a
 * MediaStorage.
 */
package app.inject2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.MediaStorage;

public final class ReceiptFactory implements Factory {
    private final Provider repoProvider;

    public ReceiptFactory(Provider provider) {
        this.repoProvider = provider;
    }

    public static ReceiptFactory create(Provider provider) {
        return new ReceiptFactory(provider);
    }

    public static FileDownloadPathCache newInstance(MediaStorage mediaStorage) {
        return new FileDownloadPathCache(mediaStorage);
    }

    @Override
    public FileDownloadPathCache get() {
        // The raw provider value is cast to MediaStorage, which fails at runtime if it was bound
        // to another type.
        return newInstance((MediaStorage) this.repoProvider.get());
    }
}
