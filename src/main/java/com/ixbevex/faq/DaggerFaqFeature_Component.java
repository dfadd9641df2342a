/*
 * Builds the FAQ feature's object graph from an outside FaqFeature.Dependencies and a new
 * FaqFeatureCoordinatorModule. Callers use factory().create(dependencies). The constructor stores
 * both inputs, and initialize wraps the module's Cicerone binding in DoubleCheck. That way one
 * Cicerone is created lazily and shared by getCicerone and both coordinator getters for the life
 * of this component. The interactor, scheduler and error handler getters forward to the
 * dependencies, and inject fills a FaqFlowFragment's coordinator from that same source.
 */
package com.ixbevex.faq;

import com.ixbevex.core.model.interactor.faq.FaqInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.faq.ui.FaqFlowFragment;
import com.ixbevex.faq.ui.FaqFlowFragment_MembersInjector;
import com.ixbevex.faq.ui.main.FaqTopicListFeature;
import com.ixbevex.faq.ui.topic.FaqTopicFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerFaqFeature_Component extends FaqFeature.Component {
  private final DaggerFaqFeature_Component component = this;

  /**
   * This is assigned in initialize rather than as a final field, so it stays null until the
   * constructor has finished. Any getter that uses it must therefore run after construction.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final FaqFeatureCoordinatorModule faqFeatureCoordinatorModule;

  private final FaqFeature.Dependencies dependencies;

  private DaggerFaqFeature_Component(FaqFeatureCoordinatorModule faqFeatureCoordinatorModuleParam,
      FaqFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.faqFeatureCoordinatorModule = faqFeatureCoordinatorModuleParam;
    initialize(faqFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static FaqFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final FaqFeatureCoordinatorModule faqFeatureCoordinatorModuleParam,
      final FaqFeature.Dependencies dependenciesParam) {
    // DoubleCheck remembers the first get() result under a lock, so two threads asking at the same
    // time still share one Cicerone.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(faqFeatureCoordinatorModuleParam));
  }

  /**
   * This and the three getters after it throw NullPointerException when the dependencies return
   * null, rather than handing a null on to the caller.
   */
  @Override
  public FaqInteractor getFaqInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFaqInteractor());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  /**
   * The module method runs on every call and nothing is cached here, so repeated calls can give
   * distinct coordinators, all built on the same shared Cicerone.
   */
  @Override
  public FeatureCoordinator<FaqTopicListFeature.Action> getFaqTopicListCoordinator() {
    return FaqFeatureCoordinatorModule_ProvideFaqTopicListFeatureCoordinatorFactory.provideFaqTopicListFeatureCoordinator(faqFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<FaqTopicFeature.Action> getFaqTopicCoordinator() {
    return FaqFeatureCoordinatorModule_ProvideFaqTopicFeatureCoordinatorFactory.provideFaqTopicFeatureCoordinator(faqFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(FaqFlowFragment fragment) {
    injectFaqFlowFragment(fragment);
  }

  /**
   * The coordinator comes from dependencies.getFaqFeatureCoordinator(), not from this component's
   * module. The flow fragment is wired to the outside coordinator, while the topic list and topic
   * getters use the module's.
   */
  private FaqFlowFragment injectFaqFlowFragment(FaqFlowFragment instance) {
    FaqFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getFaqFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements FaqFeature.Component.Factory {
    @Override
    public FaqFeature.Component create(FaqFeature.Dependencies dependencies) {
      // A null dependencies argument fails here with NullPointerException before any module or
      // component is built.
      Preconditions.checkNotNull(dependencies);
      return new DaggerFaqFeature_Component(new FaqFeatureCoordinatorModule(), dependencies);
    }
  }
}
