/*
 * Builds the more-list screen's objects from one Dependencies instance passed to
 * factory().create(...). getPresenter assembles a new MoreListPresenter from eleven dependency
 * getters. inject gives the fragment its localizer and shopping cart interactor through the static
 * setters of MoreListFragment_MembersInjector. No value is stored beyond the dependencies
 * reference, so every call reads the getters again.
 */
package com.ixbevex.more.ui.more;

import com.ixbevex.more.presentation.more.MoreListPresenter;

import dagger.internal.Preconditions;

public final class DaggerMoreListFeature_Component extends MoreListFeature.Component {
  private final MoreListFeature.Dependencies dependencies;

  private final DaggerMoreListFeature_Component component = this;

  private DaggerMoreListFeature_Component(MoreListFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static MoreListFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MoreListFeature.Component.Factory {
    @Override
    public MoreListFeature.Component create(MoreListFeature.Dependencies dependencies) {
      // Null dependencies fail here with a NullPointerException instead of on a later getter call.
      Preconditions.checkNotNull(dependencies);
      return new DaggerMoreListFeature_Component(dependencies);
    }
  }

  @Override
  public void inject(MoreListFragment fragment) {
    injectMoreListFragment(fragment);
  }

  @Override
  public MoreListPresenter getPresenter() {
    // Eleven values are read and null-checked in constructor order. A null from any getter throws
    // before the presenter exists, and each call returns a separate presenter instance.
    return new MoreListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getMoreListCoordinator()));
  }

  private MoreListFragment injectMoreListFragment(MoreListFragment instance) {
    // The localizer is checked and set before the shopping cart interactor, so a null interactor
    // throws after the fragment already has its localizer.
    MoreListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MoreListFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    return instance;
  }
}
