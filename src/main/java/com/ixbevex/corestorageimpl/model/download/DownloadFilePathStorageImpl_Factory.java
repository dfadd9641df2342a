/*
 * Supplies DownloadFilePathStorageImpl instances built around a FileHelper. get() resolves the
 * helper from the held provider and passes it through newInstance to the constructor.
 */
package com.ixbevex.corestorageimpl.model.download;

import com.ixbevex.core.model.utils.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFilePathStorageImpl_Factory implements Factory<DownloadFilePathStorageImpl> {
  private final Provider<FileHelper> fileHelperProvider;

  public DownloadFilePathStorageImpl_Factory(Provider<FileHelper> fileHelperProvider) {
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public DownloadFilePathStorageImpl get() {
    return newInstance(fileHelperProvider.get());
  }

  /**
   * Only stores the provider, so no FileHelper is requested until get() is called, and then once
   * per call.
   */
  public static DownloadFilePathStorageImpl_Factory create(Provider<FileHelper> fileHelperProvider) {
    return new DownloadFilePathStorageImpl_Factory(fileHelperProvider);
  }

  public static DownloadFilePathStorageImpl newInstance(FileHelper fileHelper) {
    return new DownloadFilePathStorageImpl(fileHelper);
  }
}
