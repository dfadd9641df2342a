/*
 * Implements the topic-list feature component by keeping the Dependencies passed to its factory
 * and building a FaqTopicListPresenter from three of its getters. The constructor is private, so
 * the nested Factory is the only way to get an instance, and it rejects a null Dependencies up
 * front.
 */
package com.ixbevex.faq.ui.main;

import com.ixbevex.faq.presentation.main.FaqTopicListPresenter;

import dagger.internal.Preconditions;

public final class DaggerFaqTopicListFeature_Component extends FaqTopicListFeature.Component {
  private final FaqTopicListFeature.Dependencies dependencies;

  private final DaggerFaqTopicListFeature_Component component = this;

  private DaggerFaqTopicListFeature_Component(FaqTopicListFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static FaqTopicListFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(FaqTopicListFragment fragment) {
  }

  @Override
  public FaqTopicListPresenter getPresenter() {
    // Creates a new presenter on each call. If any of the three dependency getters returns null,
    // checkNotNullFromComponent throws instead of passing null on.
    return new FaqTopicListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getFaqTopicListCoordinator()));
  }

  private static final class Factory implements FaqTopicListFeature.Component.Factory {
    @Override
    public FaqTopicListFeature.Component create(FaqTopicListFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerFaqTopicListFeature_Component(dependencies);
    }
  }
}
