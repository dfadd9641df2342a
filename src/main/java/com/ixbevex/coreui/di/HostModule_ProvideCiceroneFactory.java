/*
 * Dagger factory that returns the Cicerone<HostRouter> made by HostModule.provideCicerone; it
 * needs no other dependencies, and the static helper rejects a null result.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;

public final class HostModule_ProvideCiceroneFactory implements Factory<Cicerone<HostRouter>> {
  private final HostModule module;

  public HostModule_ProvideCiceroneFactory(HostModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<HostRouter> get() {
    // Each call runs the module method again; reuse of one Cicerone depends on how the component
    // scopes this factory.
    return provideCicerone(module);
  }

  public static HostModule_ProvideCiceroneFactory create(HostModule module) {
    return new HostModule_ProvideCiceroneFactory(module);
  }

  public static Cicerone<HostRouter> provideCicerone(HostModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCicerone());
  }
}
