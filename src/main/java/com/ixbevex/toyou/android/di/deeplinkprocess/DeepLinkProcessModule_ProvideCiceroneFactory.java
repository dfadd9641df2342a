/*
 * Dagger factory for the Cicerone<Router> used by the deep-link screen; get() calls the module's
 * provideCicerone each time, and the component wraps it in DoubleCheck so only one Cicerone exists
 * per component.
 */
package com.ixbevex.toyou.android.di.deeplinkprocess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class DeepLinkProcessModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  private final DeepLinkProcessModule module;

  public DeepLinkProcessModule_ProvideCiceroneFactory(DeepLinkProcessModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    return provideCicerone(module);
  }

  public static DeepLinkProcessModule_ProvideCiceroneFactory create(DeepLinkProcessModule module) {
    return new DeepLinkProcessModule_ProvideCiceroneFactory(module);
  }

  /**
   * Rejects a null Cicerone with a NullPointerException.
   */
  public static Cicerone<Router> provideCicerone(DeepLinkProcessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCicerone());
  }
}
