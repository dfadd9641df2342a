/*
 * Implements the topic feature component. Its factory null-checks and stores a Dependencies object
 * and the screen's Args, and getPresenter combines them into a new FaqTopicPresenter on every
 * call. The constructor is private, so instances come only from the nested Factory.
 */
package com.ixbevex.faq.ui.topic;

import com.ixbevex.faq.presentation.topic.FaqTopicPresenter;

import dagger.internal.Preconditions;

public final class DaggerFaqTopicFeature_Component extends FaqTopicFeature.Component {
  private final FaqTopicFeature.Dependencies dependencies;

  private final FaqTopicFeature.Args args;

  private final DaggerFaqTopicFeature_Component component = this;

  private DaggerFaqTopicFeature_Component(FaqTopicFeature.Dependencies dependenciesParam,
      FaqTopicFeature.Args argsParam) {

    this.dependencies = dependenciesParam;
    this.args = argsParam;
  }

  public static FaqTopicFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(FaqTopicFragment fragment) {
  }

  @Override
  public FaqTopicPresenter getPresenter() {
    // Args are passed as stored with no further check, because create already rejected null. The
    // four dependency values are null-checked here because they are fetched fresh from
    // Dependencies on each call.
    return new FaqTopicPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), args, Preconditions.checkNotNullFromComponent(dependencies.getFaqTopicCoordinator()));
  }

  private static final class Factory implements FaqTopicFeature.Component.Factory {
    @Override
    public FaqTopicFeature.Component create(FaqTopicFeature.Dependencies dependencies,
        FaqTopicFeature.Args args) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(args);
      return new DaggerFaqTopicFeature_Component(dependencies, args);
    }
  }
}
