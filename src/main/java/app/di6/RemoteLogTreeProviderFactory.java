/*
 * get() resolves three inputs from separate providers: a RemoteConfigSource, a ClockSource and a
 * CoroutineScope. It passes them with the module to the static provideRemoteLogTree, which calls
 * AppModule and null-checks the result. Nothing is cached, so every call reads all three providers
 * again.
 */
package app.di6;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import config.RemoteConfigSource;
import clock.ClockSource;
import app.remotelog.RemoteLogTree;

/**
 * Builds a RemoteLogTree from three inputs: remote config, a clock and a CoroutineScope scope.
 */
public final class RemoteLogTreeProviderFactory implements Factory {
  private final AppModule module;

  /**
   * The three raw Providers are cast in get() to RemoteConfigSource, ClockSource and
   * CoroutineScope in that order; constructor arguments must follow the same order.
   */
  private final Provider remoteConfigSourceProvider;

  private final Provider clockProvider;

  private final Provider scopeProvider;

  public RemoteLogTreeProviderFactory(AppModule module, Provider remoteConfigSourceProvider,
      Provider clockProvider, Provider scopeProvider) {
    this.module = module;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.clockProvider = clockProvider;
    this.scopeProvider = scopeProvider;
  }

  public static RemoteLogTreeProviderFactory create(AppModule module, Provider remoteConfigSourceProvider,
      Provider clockProvider, Provider scopeProvider) {
    return new RemoteLogTreeProviderFactory(module, remoteConfigSourceProvider, clockProvider, scopeProvider);
  }

  public static RemoteLogTree provideRemoteLogTree(AppModule instance, RemoteConfigSource remoteConfigSource,
      ClockSource clockSource, CoroutineScope coroutineScope) {
    // checkNotNullFromProvides raises NullPointerException if the module returns a null
    // RemoteLogTree.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigLogger(remoteConfigSource, clockSource, coroutineScope));
  }

  @Override
  public RemoteLogTree get() {
    // Left-to-right evaluation means config is resolved first, then the clock, then the scope,
    // before the module call.
    return provideRemoteLogTree(module, (RemoteConfigSource) remoteConfigSourceProvider.get(), (ClockSource) clockProvider.get(), (CoroutineScope) scopeProvider.get());
  }
}
