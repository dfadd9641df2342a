/*
 * Builds the object graph for the top-up screen from a dependencies object, a category id and a
 * top-up source. After create, inject sets the fragment's localizer. getPresenter builds a
 * presenter from the id, the source and three collaborators taken from the dependencies.
 */
package com.ixbevex.wallet.ui.topup;

import com.ixbevex.analytics.events.TopUpSource;
import com.ixbevex.wallet.presentation.topup.TopUpPresenter;

import dagger.internal.Preconditions;

public final class DaggerTopUpFeature_Component extends TopUpFeature.Component {
  private final DaggerTopUpFeature_Component component = this;

  private final TopUpFeature.Dependencies dependencies;

  /**
   * Not checked by the factory, so it may be null and reaches the presenter as given.
   */
  private final String categoryId;

  private final TopUpSource source;

  private DaggerTopUpFeature_Component(TopUpFeature.Dependencies dependenciesParam, String categoryIdParam,
      TopUpSource sourceParam) {
    this.dependencies = dependenciesParam;

    this.categoryId = categoryIdParam;

    this.source = sourceParam;
  }

  public static TopUpFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(TopUpFragment topUpFragment) {
    injectTopUpFragment(topUpFragment);
  }

  @Override
  public TopUpPresenter getPresenter() {
    // Each call yields a new presenter. If any of the three dependency getters returns null, a
    // NullPointerException is thrown.
    return new TopUpPresenter(categoryId, source, Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTopUpCoordinator()));
  }

  private TopUpFragment injectTopUpFragment(TopUpFragment instance) {
    // Only the localizer is injected; the presenter comes from getPresenter.
    TopUpFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements TopUpFeature.Component.Factory {
    @Override
    public TopUpFeature.Component create(String categoryId, TopUpSource source,
        TopUpFeature.Dependencies dependencies) {
      // Only dependencies is checked here. categoryId and source pass through unchecked, whereas
      // the subscription factories reject null for every argument.
      Preconditions.checkNotNull(dependencies);
      return new DaggerTopUpFeature_Component(dependencies, categoryId, source);
    }
  }
}
