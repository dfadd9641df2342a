/*
 * Supplies a FileDownloader by resolving a FileHelper and passing it to
 * CoreModule.provideFileDownloader. create stores the module and the Provider. Every get resolves
 * the helper from that Provider at call time and goes through the static provide method, which
 * throws a NullPointerException if the module returns null.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.FileDownloader;
import com.ixbevex.core.model.utils.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final CoreModule module;

  private final Provider<FileHelper> fileHelperProvider;

  public CoreModule_ProvideFileDownloaderFactory(CoreModule module,
      Provider<FileHelper> fileHelperProvider) {
    this.module = module;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public FileDownloader get() {
    return provideFileDownloader(module, fileHelperProvider.get());
  }

  public static CoreModule_ProvideFileDownloaderFactory create(CoreModule module,
      Provider<FileHelper> fileHelperProvider) {
    return new CoreModule_ProvideFileDownloaderFactory(module, fileHelperProvider);
  }

  /**
   * Lets code that already has a FileHelper build the downloader without going through a Provider.
   */
  public static FileDownloader provideFileDownloader(CoreModule instance,
      FileHelper fileHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloader(fileHelper));
  }
}
