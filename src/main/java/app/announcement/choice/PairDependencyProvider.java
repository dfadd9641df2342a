/*
 * Produces AnnouncementsLoader objects. The two stored providers are read on every get call,
 * SyncController first and then RemoteDataSource, and handed to newInstance, so no loader is
 * reused between calls.
 */
package app.announcement.choice;

import remote.SyncController;

import dagger.internal.Factory;
import javax.inject.Provider;

import remote.RemoteDataSource;

public final class PairDependencyProvider implements Factory {
  private final Provider syncControllerProvider;

  private final Provider remoteDataSourceProvider;

  public PairDependencyProvider(Provider syncControllerProvider,
      Provider remoteDataSourceProvider) {
    this.syncControllerProvider = syncControllerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static PairDependencyProvider create(Provider syncControllerProvider,
      Provider remoteDataSourceProvider) {
    return new PairDependencyProvider(syncControllerProvider, remoteDataSourceProvider);
  }

  public static AnnouncementsLoader newInstance(SyncController syncController,
      RemoteDataSource remoteDataSource) {
    return new AnnouncementsLoader(syncController, remoteDataSource);
  }

  @Override
  public AnnouncementsLoader get() {
    // The raw Provider values are cast here, so a provider that yields the wrong type fails with
    // ClassCastException at this point rather than when the providers are wired.
    return newInstance((SyncController) syncControllerProvider.get(), (RemoteDataSource) remoteDataSourceProvider.get());
  }
}
