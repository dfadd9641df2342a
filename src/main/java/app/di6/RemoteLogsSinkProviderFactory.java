package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.LifecycleOwnerListener;
import app.remotelog.ProcessLifecycleObserver;

/**
 * Supplies a LifecycleOwnerListener from a ProcessLifecycleObserver via provideRemoteLogsSink.
 */
public final class RemoteLogsSinkProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 observerProvider;

  public RemoteLogsSinkProviderFactory(AppModule module, h_2 observerProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
  }

  public static LifecycleOwnerListener provideLifecycleOwnerListener(AppModule instance,
      ProcessLifecycleObserver processLifecycleObserver) {
    return g_2.e(instance.provideRemoteLogsSink(processLifecycleObserver));
  }

  public static RemoteLogsSinkProviderFactory create(AppModule module, h_2 observerProvider) {
    return new RemoteLogsSinkProviderFactory(module, observerProvider);
  }

  @Override
  public LifecycleOwnerListener get() {
    // The observer is fetched per call. A provider of another type throws ClassCastException.
    return provideLifecycleOwnerListener(module, (ProcessLifecycleObserver) observerProvider.get());
  }
}
