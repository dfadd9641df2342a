/*
 * Assembles OrderVideoManagerImpl from a DownloadManager, an OrderVideoStorage, a CrashTracker and
 * a result Scheduler. The DownloadManager is requested by its interface type, so whatever is bound
 * to that interface is what this manager receives. get() resolves all four providers and passes
 * the results to newInstance, which calls the constructor. Every get() therefore produces a new
 * manager, and no instance is held between calls.
 */
package com.ixbevex.coreimpl.model.data.download;

import com.ixbevex.core.model.data.download.DownloadManager;
import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage;
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderVideoManagerImpl_Factory implements Factory<OrderVideoManagerImpl> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<OrderVideoStorage> orderVideoStorageProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  /**
   * As with the download manager, the Scheduler is unqualified, so the provider supplied at
   * construction alone decides which scheduler is used.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public OrderVideoManagerImpl_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<OrderVideoStorage> orderVideoStorageProvider,
      Provider<CrashTracker> crashTrackerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.orderVideoStorageProvider = orderVideoStorageProvider;
    this.crashTrackerProvider = crashTrackerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public OrderVideoManagerImpl get() {
    // Providers are resolved left to right; a failure in, for example, the DownloadManager
    // provider prevents the storage, tracker and scheduler from being requested.
    return newInstance(downloadManagerProvider.get(), orderVideoStorageProvider.get(), crashTrackerProvider.get(), resultSchedulerProvider.get());
  }

  public static OrderVideoManagerImpl_Factory create(
      Provider<DownloadManager> downloadManagerProvider,
      Provider<OrderVideoStorage> orderVideoStorageProvider,
      Provider<CrashTracker> crashTrackerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new OrderVideoManagerImpl_Factory(downloadManagerProvider, orderVideoStorageProvider, crashTrackerProvider, resultSchedulerProvider);
  }

  public static OrderVideoManagerImpl newInstance(DownloadManager downloadManager,
      OrderVideoStorage orderVideoStorage, CrashTracker crashTracker,
      Scheduler resultScheduler) {
    // The constructor receives the four objects exactly as given, with no null checks performed in
    // this factory.
    return new OrderVideoManagerImpl(downloadManager, orderVideoStorage, crashTracker, resultScheduler);
  }
}
