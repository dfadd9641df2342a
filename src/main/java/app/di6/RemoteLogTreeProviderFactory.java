package app.di6;

import HB.J_2;
import RA.d_2;
import RA.g_2;
import RA.h_2;
import config.RemoteConfigSource;
import clock.ClockSource;
import app.remotelog.RemoteLogTree;

/**
 * Builds a RemoteLogTree from three inputs: remote config, a clock and a J_2 scope.
 */
public final class RemoteLogTreeProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 remoteConfigSourceProvider;

  private final h_2 clockProvider;

  private final h_2 scopeProvider;

  public RemoteLogTreeProviderFactory(AppModule module, h_2 remoteConfigSourceProvider,
      h_2 clockProvider, h_2 scopeProvider) {
    this.module = module;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.clockProvider = clockProvider;
    this.scopeProvider = scopeProvider;
  }

  public static RemoteLogTreeProviderFactory create(AppModule module, h_2 remoteConfigSourceProvider,
      h_2 clockProvider, h_2 scopeProvider) {
    return new RemoteLogTreeProviderFactory(module, remoteConfigSourceProvider, clockProvider, scopeProvider);
  }

  public static RemoteLogTree provideRemoteLogTree(AppModule instance, RemoteConfigSource remoteConfigSource,
      ClockSource clockSource, J_2 coroutineScope) {
    // Arguments are passed in the same order as the module method declares them: config, then
    // clock, then scope.
    return g_2.e(instance.provideRemoteConfigLogger(remoteConfigSource, clockSource, coroutineScope));
  }

  @Override
  public RemoteLogTree get() {
    // The three providers are called left to right on each get(). Any provider yielding the wrong
    // type fails its cast before the module is called.
    return provideRemoteLogTree(module, (RemoteConfigSource) remoteConfigSourceProvider.get(), (ClockSource) clockProvider.get(), (J_2) scopeProvider.get());
  }
}
