/*
 * Produces a LifecycleOwnerListener from a ProcessLifecycleObserver. get() reads the observer from
 * its provider, and the static method hands it to AppModule and throws if the listener is null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.LifecycleOwnerListener;
import app.remotelog.ProcessLifecycleObserver;

public final class RemoteLogsSinkProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to ProcessLifecycleObserver.
   */
  private final Provider observerProvider;

  public RemoteLogsSinkProviderFactory(AppModule module, Provider observerProvider) {
    this.module = module;
    this.observerProvider = observerProvider;
  }

  public static LifecycleOwnerListener provideLifecycleOwnerListener(AppModule instance,
      ProcessLifecycleObserver processLifecycleObserver) {
    // A null listener from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLogsSink(processLifecycleObserver));
  }

  public static RemoteLogsSinkProviderFactory create(AppModule module, Provider observerProvider) {
    return new RemoteLogsSinkProviderFactory(module, observerProvider);
  }

  @Override
  public LifecycleOwnerListener get() {
    return provideLifecycleOwnerListener(module, (ProcessLifecycleObserver) observerProvider.get());
  }
}
