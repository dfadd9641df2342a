/*
 * Assembles DownloadManagerImpl from four dependencies: a FileDownloader, a
 * DownloadFilePathStorage, a CrashTracker and an RxJava Scheduler for results. Each is held as a
 * Provider and resolved only when get() runs, after which all four go to newInstance, which calls
 * the constructor. Nothing is cached, so every get() yields a new manager built from whatever the
 * providers return at that moment. newInstance can also be called directly with ready-made
 * objects.
 */
package com.ixbevex.coreimpl.model.data.download;

import com.ixbevex.core.model.utils.FileDownloader;
import com.ixbevex.corestorage.model.download.DownloadFilePathStorage;
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DownloadManagerImpl_Factory implements Factory<DownloadManagerImpl> {
  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DownloadFilePathStorage> downloadFilePathStorageProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  /**
   * Scheduler carries no qualifier in this class, so which scheduler the manager receives is
   * decided entirely by the provider passed to the constructor.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public DownloadManagerImpl_Factory(Provider<FileDownloader> fileDownloaderProvider,
      Provider<DownloadFilePathStorage> downloadFilePathStorageProvider,
      Provider<CrashTracker> crashTrackerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.downloadFilePathStorageProvider = downloadFilePathStorageProvider;
    this.crashTrackerProvider = crashTrackerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public DownloadManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order; if one
    // throws, the later ones are not called and no manager is built.
    return newInstance(fileDownloaderProvider.get(), downloadFilePathStorageProvider.get(), crashTrackerProvider.get(), resultSchedulerProvider.get());
  }

  public static DownloadManagerImpl_Factory create(
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DownloadFilePathStorage> downloadFilePathStorageProvider,
      Provider<CrashTracker> crashTrackerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new DownloadManagerImpl_Factory(fileDownloaderProvider, downloadFilePathStorageProvider, crashTrackerProvider, resultSchedulerProvider);
  }

  /**
   * Parameter order must match the DownloadManagerImpl constructor; because all four types differ,
   * a mismatch fails to compile rather than quietly swapping arguments.
   */
  public static DownloadManagerImpl newInstance(FileDownloader fileDownloader,
      DownloadFilePathStorage downloadFilePathStorage, CrashTracker crashTracker,
      Scheduler resultScheduler) {
    return new DownloadManagerImpl(fileDownloader, downloadFilePathStorage, crashTracker, resultScheduler);
  }
}
