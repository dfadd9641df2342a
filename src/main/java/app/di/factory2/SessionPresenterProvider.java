/*
 * Builds DownloadManagerImpl objects from a FileDownloader, a Store, a Logger and a ProviderSet.
 * get resolves the four providers in constructor order and passes them to newPresenter, which
 * calls the constructor, while create stores the providers without resolving them.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage.Store;

import app.callbacks4.FileDownloader;
import app.callbacks4.ProviderSet;

import app.crashreporting.Logger;

public final class SessionPresenterProvider implements Factory<DownloadManagerImpl> {
  private final Provider<FileDownloader> fileDownloader;

  private final Provider<Store> store;

  private final Provider<Logger> logger;

  private final Provider<ProviderSet> providerSet;

  public SessionPresenterProvider(Provider<FileDownloader> fileDownloader,
      Provider<Store> store, Provider<Logger> logger, Provider<ProviderSet> providerSet) {
    this.fileDownloader = fileDownloader;
    this.store = store;
    this.logger = logger;
    this.providerSet = providerSet;
  }

  @Override
  public DownloadManagerImpl get() {
    // Providers are read on every call, so each get returns a new DownloadManagerImpl; the
    // argument order must stay in step with the constructor.
    return newPresenter(fileDownloader.get(), store.get(), logger.get(), providerSet.get());
  }

  public static SessionPresenterProvider create(Provider<FileDownloader> fileDownloader,
      Provider<Store> store, Provider<Logger> logger, Provider<ProviderSet> providerSet) {
    return new SessionPresenterProvider(fileDownloader, store, logger, providerSet);
  }

  public static DownloadManagerImpl newPresenter(FileDownloader fileDownloader, Store store,
      Logger logger, ProviderSet providerSet) {
    return new DownloadManagerImpl(fileDownloader, store, logger, providerSet);
  }
}
