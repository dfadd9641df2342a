/*
 * Builds the graph for a single checkout screen, holding the order id, pick-up flag and delivery
 * location given at creation alongside the parent-supplied Dependencies. The fragment receives two
 * helpers through the static member-injector methods. The presenter is assembled from the stored
 * values plus interactors, the delivery-location stream, the error handler and the coordinator,
 * each null-checked as it is fetched.
 */
package com.ixbevex.acceptorder.ui.acceptdeliveryorder;

import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutPresenter;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import dagger.internal.Preconditions;

public final class DaggerAcceptOrderCheckoutFeature_Component extends AcceptOrderCheckoutFeature.Component {
  private final AcceptOrderCheckoutFeature.Dependencies dependencies;

  private final DaggerAcceptOrderCheckoutFeature_Component component = this;

  private final String orderId;

  private final Boolean isPickUpUser;

  private final DeliveryLocation.Defined deliveryLocation;

  private DaggerAcceptOrderCheckoutFeature_Component(AcceptOrderCheckoutFeature.Dependencies dependenciesParam,
      String orderId, Boolean isPickUpUser, DeliveryLocation.Defined deliveryLocation) {
    this.dependencies = dependenciesParam;
    this.orderId = orderId;
    this.isPickUpUser = isPickUpUser;
    this.deliveryLocation = deliveryLocation;
  }

  public static AcceptOrderCheckoutFeature.Component.Factory factory() {
    return new DaggerAcceptOrderCheckoutFeature_Component.Factory();
  }

  @Override
  public void inject(AcceptOrderCheckoutFragment fragment) {
    injectAcceptOrderCheckoutFragment(fragment);
  }

  @Override
  public AcceptOrderCheckoutPresenter getPresenter() {
    // No caching: every call builds a new presenter and re-reads each dependency, throwing
    // NullPointerException at the first one that comes back null.
    return new AcceptOrderCheckoutPresenter(orderId, isPickUpUser, deliveryLocation, Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationObservable()), Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getAcceptDeliveryOrderCoordinator()));
  }

  private AcceptOrderCheckoutFragment injectAcceptOrderCheckoutFragment(
      AcceptOrderCheckoutFragment instance) {
    // Values are fetched from Dependencies at injection time and checked for null, instead of
    // going through the injector's providers.
    AcceptOrderCheckoutFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    AcceptOrderCheckoutFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements AcceptOrderCheckoutFeature.Component.Factory {
    @Override
    public AcceptOrderCheckoutFeature.Component create(String orderId, boolean isPickUpUser,
        DeliveryLocation.Defined deliveryLocation, AcceptOrderCheckoutFeature.Dependencies dependenciesParam) {
      Preconditions.checkNotNull(orderId);
      // isPickUpUser is a primitive here; it is boxed for this check and again when passed to the
      // constructor's Boolean parameter.
      Preconditions.checkNotNull(isPickUpUser);
      Preconditions.checkNotNull(deliveryLocation);
      Preconditions.checkNotNull(dependenciesParam);
      // The component keeps these exact references for its lifetime, so every presenter it builds
      // sees the same order id, flag and location.
      return new DaggerAcceptOrderCheckoutFeature_Component(dependenciesParam, orderId, isPickUpUser, deliveryLocation);
    }
  }
}
