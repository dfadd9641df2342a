/*
 * Builds FaqTopicPresenter instances for Dagger from five providers: session and FAQ interactors,
 * an error handler, the topic screen's Args and a coordinator for topic-feature actions. The
 * providers are stored at construction and resolved only when get is called. Each get call asks
 * every provider once and passes the results to newInstance, the single place where the presenter
 * constructor runs.
 */
package com.ixbevex.faq.presentation.topic;

import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.faq.ui.topic.FaqTopicFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqTopicPresenter_Factory implements Factory<FaqTopicPresenter> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<FaqInteractor> faqInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Read on every get call, so the presenter receives the Args this provider returns at that
   * moment, not at factory construction.
   */
  private final Provider<FaqTopicFeature.Args> argsProvider;

  private final Provider<FeatureCoordinator<FaqTopicFeature.Action>> coordinatorProvider;

  public FaqTopicPresenter_Factory(Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FaqInteractor> faqInteractorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FaqTopicFeature.Args> argsProvider,
      Provider<FeatureCoordinator<FaqTopicFeature.Action>> coordinatorProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.faqInteractorProvider = faqInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.argsProvider = argsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FaqTopicPresenter get() {
    // Arguments follow the constructor's order: session interactor, FAQ interactor, error handler,
    // args, coordinator. The two interactors have different types, so swapping them would fail to
    // compile rather than silently mix them up.
    return newInstance(sessionInteractorProvider.get(), faqInteractorProvider.get(), errorHandlerProvider.get(), argsProvider.get(), coordinatorProvider.get());
  }

  public static FaqTopicPresenter_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FaqInteractor> faqInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FaqTopicFeature.Args> argsProvider,
      Provider<FeatureCoordinator<FaqTopicFeature.Action>> coordinatorProvider) {
    return new FaqTopicPresenter_Factory(sessionInteractorProvider, faqInteractorProvider, errorHandlerProvider, argsProvider, coordinatorProvider);
  }

  public static FaqTopicPresenter newInstance(SessionInteractor sessionInteractor,
      FaqInteractor faqInteractor, ErrorHandler errorHandler, FaqTopicFeature.Args args,
      FeatureCoordinator<FaqTopicFeature.Action> coordinator) {
    return new FaqTopicPresenter(sessionInteractor, faqInteractor, errorHandler, args, coordinator);
  }
}
