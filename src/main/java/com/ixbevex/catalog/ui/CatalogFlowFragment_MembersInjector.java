/*
 * Sets a CatalogFlowFragment's coordinator and sessionInteractor fields from two providers held by
 * the injector. Each injectMembers call takes one value from each provider, coordinator first, and
 * passes it to the matching static setter. Other code can also call those setters directly with a
 * value it has already built.
 */
package com.ixbevex.catalog.ui;

import com.ixbevex.catalog.CatalogFeature;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogFlowFragment_MembersInjector implements MembersInjector<CatalogFlowFragment> {
  private final Provider<FeatureCoordinator<CatalogFeature.Action>> coordinatorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public CatalogFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<CatalogFeature.Action>> coordinatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // Providers are kept rather than values, so every injectMembers call asks them again. Whether
    // that yields a new object depends on how each provider is scoped.
    this.coordinatorProvider = coordinatorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<CatalogFlowFragment> create(
      Provider<FeatureCoordinator<CatalogFeature.Action>> coordinatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new CatalogFlowFragment_MembersInjector(coordinatorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(CatalogFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectSessionInteractor(instance, sessionInteractorProvider.get());
  }

  public static void injectCoordinator(CatalogFlowFragment instance,
      FeatureCoordinator<CatalogFeature.Action> coordinator) {
    // This is a direct field write, so the fragment's coordinator field must be visible from this
    // package. Any earlier value is overwritten.
    instance.coordinator = coordinator;
  }

  public static void injectSessionInteractor(CatalogFlowFragment instance,
      SessionInteractor sessionInteractor) {
    instance.sessionInteractor = sessionInteractor;
  }
}
