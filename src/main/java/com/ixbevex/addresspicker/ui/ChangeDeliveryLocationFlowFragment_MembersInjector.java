/*
 * Fills the two injected fields of a ChangeDeliveryLocationFlowFragment, its FeatureCoordinator
 * for delivery-location-change actions and its SessionInteractor, from Dagger providers.
 * injectMembers resolves each provider and passes the value to a static setter, which assigns the
 * fragment's field directly. The static setters can also be called on their own with values
 * already at hand.
 */
package com.ixbevex.addresspicker.ui;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeDeliveryLocationFlowFragment_MembersInjector
    implements MembersInjector<ChangeDeliveryLocationFlowFragment> {
  private final Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> coordinatorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ChangeDeliveryLocationFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> coordinatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<ChangeDeliveryLocationFlowFragment> create(
      Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> coordinatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new ChangeDeliveryLocationFlowFragment_MembersInjector(coordinatorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(ChangeDeliveryLocationFlowFragment instance) {
    // The coordinator is resolved and assigned before the session interactor, so if
    // sessionInteractorProvider throws, the fragment keeps its new coordinator but is left without
    // the session interactor from this call.
    injectCoordinator(instance, coordinatorProvider.get());
    injectSessionInteractor(instance, sessionInteractorProvider.get());
  }

  /**
   * Both setters write package-visible fields without checks, so a null argument is stored as is.
   */
  public static void injectCoordinator(ChangeDeliveryLocationFlowFragment instance,
      FeatureCoordinator<ChangeDeliveryLocationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectSessionInteractor(ChangeDeliveryLocationFlowFragment instance,
      SessionInteractor sessionInteractor) {
    instance.sessionInteractor = sessionInteractor;
  }
}
