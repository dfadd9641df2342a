/*
 * Builds the guest screen's Dagger component, which supplies only what it reads from a
 * GuestFeature.Dependencies object. factory() hands out a Factory whose create rejects null
 * dependencies and wraps them. inject then writes the coordinator and localizator into a
 * GuestFragment.
 */
package com.ixbevex.auth.ui.guest;

import dagger.internal.Preconditions;

public final class DaggerGuestFeature_Component extends GuestFeature.Component {
  private final DaggerGuestFeature_Component component = this;

  private final GuestFeature.Dependencies dependencies;

  private DaggerGuestFeature_Component(GuestFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static GuestFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(GuestFragment fragment) {
    injectGuestFragment(fragment);
  }

  private GuestFragment injectGuestFragment(GuestFragment instance) {
    // Both values are fetched from dependencies on every injection, with nothing cached. If a
    // getter returns null, checkNotNullFromComponent throws at this point instead of leaving the
    // fragment field null.
    GuestFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getGuestCoordinator()));
    GuestFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements GuestFeature.Component.Factory {
    @Override
    public GuestFeature.Component create(GuestFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerGuestFeature_Component(dependencies);
    }
  }
}
