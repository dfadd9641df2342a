/*
 * Builds FaqTopicListPresenter instances for Dagger from three providers: an FAQ interactor, an
 * error handler and a coordinator for the topic-list feature's actions. The constructor and create
 * only store the providers, so no value is resolved until get runs. Each get call pulls one value
 * from every provider and passes them to newInstance, the single place where the presenter
 * constructor is called.
 */
package com.ixbevex.faq.presentation.main;

import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.faq.ui.main.FaqTopicListFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqTopicListPresenter_Factory implements Factory<FaqTopicListPresenter> {
  private final Provider<FaqInteractor> faqInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<FaqTopicListFeature.Action>> coordinatorProvider;

  public FaqTopicListPresenter_Factory(Provider<FaqInteractor> faqInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<FaqTopicListFeature.Action>> coordinatorProvider) {
    this.faqInteractorProvider = faqInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FaqTopicListPresenter get() {
    // Provider order must match the presenter constructor's parameter order: interactor, then
    // error handler, then coordinator.
    return newInstance(faqInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static FaqTopicListPresenter_Factory create(
      Provider<FaqInteractor> faqInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<FaqTopicListFeature.Action>> coordinatorProvider) {
    return new FaqTopicListPresenter_Factory(faqInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static FaqTopicListPresenter newInstance(FaqInteractor faqInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<FaqTopicListFeature.Action> coordinator) {
    return new FaqTopicListPresenter(faqInteractor, errorHandler, coordinator);
  }
}
