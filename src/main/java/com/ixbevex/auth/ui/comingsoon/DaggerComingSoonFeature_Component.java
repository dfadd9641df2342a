/*
 * Builds the coming-soon screen's objects from a WelleLorData value and a Dependencies object
 * passed to the factory. Factory.create rejects null for both, and the component keeps them.
 * inject fills the fragment's location helper from Dependencies. getPresenter assembles a
 * ComingSoonPresenter from the stored WelleLorData and the coordinator read from Dependencies.
 */
package com.ixbevex.auth.ui.comingsoon;

import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.auth.presentation.comingsoon.ComingSoonPresenter;

import dagger.internal.Preconditions;

public final class DaggerComingSoonFeature_Component extends ComingSoonFeature.Component {
  private final ComingSoonFeature.Dependencies dependencies;

  private final WelleLorData welleLorData;

  private final DaggerComingSoonFeature_Component component = this;

  private DaggerComingSoonFeature_Component(ComingSoonFeature.Dependencies dependenciesParam,
      WelleLorData welleLorDataParam) {
    this.dependencies = dependenciesParam;
    this.welleLorData = welleLorDataParam;
  }

  public static ComingSoonFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ComingSoonFragment fragment) {
    injectComingSoonFragment(fragment);
  }

  @Override
  public ComingSoonPresenter getPresenter() {
    // Each call builds a fresh presenter; checkNotNullFromComponent throws a NullPointerException
    // if Dependencies returns a null coordinator.
    return new ComingSoonPresenter(welleLorData, Preconditions.checkNotNullFromComponent(dependencies.getComingSoonCoordinator()));
  }

  private ComingSoonFragment injectComingSoonFragment(ComingSoonFragment instance) {
    // The helper is read from Dependencies on every inject call rather than cached in this
    // component.
    ComingSoonFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    return instance;
  }

  private static final class Factory implements ComingSoonFeature.Component.Factory {
    @Override
    public ComingSoonFeature.Component create(WelleLorData welleLorData,
        ComingSoonFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(welleLorData);
      Preconditions.checkNotNull(dependencies);
      // The constructor takes dependencies first, the reverse of create's parameter order.
      return new DaggerComingSoonFeature_Component(dependencies, welleLorData);
    }
  }
}
