/*
 * Fills the coordinator, localizator and session interactor fields of a
 * SelectDeliveryFriendFlowFragment through Dagger's MembersInjector contract. The three providers
 * are stored once and queried on each injectMembers call. The public static setters give a
 * component a path to set one field with a value it has already resolved.
 */
package com.ixbevex.delivery.ui.selectdeliveryfriend;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.delivery.SelectDeliveryFriendFlowFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeliveryFriendFlowFragment_MembersInjector implements MembersInjector<SelectDeliveryFriendFlowFragment> {
  private final Provider<FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>> coordinatorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public SelectDeliveryFriendFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<SelectDeliveryFriendFlowFragment> create(
      Provider<FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>> coordinatorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new SelectDeliveryFriendFlowFragment_MembersInjector(coordinatorProvider, uiLocalizatorProvider, sessionInteractorProvider);
  }

  /**
   * Each provider's get() runs just before its own field write, in the order coordinator,
   * localizator, session interactor. If one provider throws, the fields before it are already set
   * and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SelectDeliveryFriendFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectSessionInteractor(instance, sessionInteractorProvider.get());
  }

  public static void injectCoordinator(SelectDeliveryFriendFlowFragment instance,
      FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectUiLocalizator(SelectDeliveryFriendFlowFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * A plain field write with no validation, so a null passes through unchanged and overwrites any
   * earlier value.
   */
  public static void injectSessionInteractor(SelectDeliveryFriendFlowFragment instance,
      SessionInteractor sessionInteractor) {
    instance.sessionInteractor = sessionInteractor;
  }
}
