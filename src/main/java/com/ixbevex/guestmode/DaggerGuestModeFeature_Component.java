/*
 * Implements the guest-mode feature component and holds the Dependencies and entrance source
 * passed to its factory. getPresenter builds a new GuestModePresenter from the session interactor,
 * the guest-mode coordinator and that source. inject fills a GuestModeFragment's localizator and
 * shopping-cart fields from the same Dependencies. Every value read from Dependencies is
 * null-checked, so a missing binding raises an exception at the point of use.
 */
package com.ixbevex.guestmode;

import com.ixbevex.analytics.events.GuestModeEntranceSource;
import com.ixbevex.guestmode.presetation.GuestModePresenter;
import com.ixbevex.guestmode.ui.GuestModeFragment;
import com.ixbevex.guestmode.ui.GuestModeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGuestModeFeature_Component extends GuestModeFeature.Component {
  private final GuestModeFeature.Dependencies dependencies;

  private final GuestModeEntranceSource source;

  private final DaggerGuestModeFeature_Component component = this;

  private DaggerGuestModeFeature_Component(GuestModeFeature.Dependencies dependenciesParam,
      GuestModeEntranceSource sourceParam) {

    this.dependencies = dependenciesParam;
    this.source = sourceParam;
  }

  public static GuestModeFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(GuestModeFragment fragment) {
    injectGuestModeFragment(fragment);
  }

  @Override
  public GuestModePresenter getPresenter() {
    return new GuestModePresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getGuestModeCoordinator()), source);
  }

  /**
   * The localizator is set before the cart interactor. If the second getter returns null, the
   * exception leaves the fragment with its localizator already set.
   */
  private GuestModeFragment injectGuestModeFragment(GuestModeFragment instance) {
    GuestModeFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    GuestModeFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    return instance;
  }

  private static final class Factory implements GuestModeFeature.Component.Factory {
    @Override
    public GuestModeFeature.Component create(GuestModeEntranceSource source,
        GuestModeFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(source);
      Preconditions.checkNotNull(dependencies);
      // create takes the source before the dependencies, but the constructor expects them the
      // other way round, so this line reorders them.
      return new DaggerGuestModeFeature_Component(dependencies, source);
    }
  }
}
