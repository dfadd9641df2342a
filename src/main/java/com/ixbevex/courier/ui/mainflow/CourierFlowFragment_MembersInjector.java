/*
 * Fills five fields of a CourierFlowFragment. Four are observable holders for the pick-up place,
 * drop-off place, SoldeTo data and payment change, and the fifth is a coordinator for
 * CourierFeature actions. Each field has its own Provider, stored through the constructor or
 * create, and its own public static setter. injectMembers asks every provider for a value and
 * passes it to the matching setter in a fixed order: pick-up, drop-off, SoldeTo, payment, then
 * coordinator. The setters assign the fragment fields directly, so those fields cannot be private.
 */
package com.ixbevex.courier.ui.mainflow;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.courier.CourierFeature;
import com.ixbevex.courier.entity.payment.PaymentChange;
import com.ixbevex.courier.entity.place.DropOffPlace;
import com.ixbevex.courier.entity.place.PickUpPlace;
import com.ixbevex.courier.entity.product.SoldeTo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourierFlowFragment_MembersInjector implements MembersInjector<CourierFlowFragment> {
  /**
   * There is one Provider per injected field. Each ObservableValue type parameter ties a provider
   * to its matching fragment field, so passing providers in the wrong order fails to compile
   * instead of mixing up data.
   */
  private final Provider<ObservableValue<PickUpPlace>> pickUpObservableValueProvider;

  private final Provider<ObservableValue<DropOffPlace>> dropOffObservableValueProvider;

  private final Provider<ObservableValue<SoldeTo>> soldeToObservableValueProvider;

  private final Provider<ObservableValue<PaymentChange>> paymentDataObservableValueProvider;

  private final Provider<FeatureCoordinator<CourierFeature.Action>> coordinatorProvider;

  /**
   * The providers are only stored here and none is invoked until injectMembers, so creating the
   * injector resolves nothing.
   */
  public CourierFlowFragment_MembersInjector(
      Provider<ObservableValue<PickUpPlace>> pickUpObservableValueProvider,
      Provider<ObservableValue<DropOffPlace>> dropOffObservableValueProvider,
      Provider<ObservableValue<SoldeTo>> soldeToObservableValueProvider,
      Provider<ObservableValue<PaymentChange>> paymentDataObservableValueProvider,
      Provider<FeatureCoordinator<CourierFeature.Action>> coordinatorProvider) {
    this.pickUpObservableValueProvider = pickUpObservableValueProvider;
    this.dropOffObservableValueProvider = dropOffObservableValueProvider;
    this.soldeToObservableValueProvider = soldeToObservableValueProvider;
    this.paymentDataObservableValueProvider = paymentDataObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CourierFlowFragment> create(
      Provider<ObservableValue<PickUpPlace>> pickUpObservableValueProvider,
      Provider<ObservableValue<DropOffPlace>> dropOffObservableValueProvider,
      Provider<ObservableValue<SoldeTo>> soldeToObservableValueProvider,
      Provider<ObservableValue<PaymentChange>> paymentDataObservableValueProvider,
      Provider<FeatureCoordinator<CourierFeature.Action>> coordinatorProvider) {
    return new CourierFlowFragment_MembersInjector(pickUpObservableValueProvider, dropOffObservableValueProvider, soldeToObservableValueProvider, paymentDataObservableValueProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CourierFlowFragment instance) {
    // get() is called once per field for each injection. If a provider throws, the sequence stops:
    // earlier fields stay assigned and later ones, such as the coordinator, stay unset.
    injectPickUpObservableValue(instance, pickUpObservableValueProvider.get());
    injectDropOffObservableValue(instance, dropOffObservableValueProvider.get());
    injectSoldeToObservableValue(instance, soldeToObservableValueProvider.get());
    injectPaymentDataObservableValue(instance, paymentDataObservableValueProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Static setters let a caller that already holds the values assign them without building an
   * injector or its providers.
   */
  public static void injectPickUpObservableValue(CourierFlowFragment instance,
      ObservableValue<PickUpPlace> pickUpObservableValue) {
    instance.pickUpObservableValue = pickUpObservableValue;
  }

  public static void injectDropOffObservableValue(CourierFlowFragment instance,
      ObservableValue<DropOffPlace> dropOffObservableValue) {
    instance.dropOffObservableValue = dropOffObservableValue;
  }

  public static void injectSoldeToObservableValue(CourierFlowFragment instance,
      ObservableValue<SoldeTo> soldeToObservableValue) {
    instance.soldeToObservableValue = soldeToObservableValue;
  }

  public static void injectPaymentDataObservableValue(CourierFlowFragment instance,
      ObservableValue<PaymentChange> paymentDataObservableValue) {
    instance.paymentDataObservableValue = paymentDataObservableValue;
  }

  /**
   * The coordinator is typed to CourierFeature.Action, so only a coordinator for that action type
   * can be assigned.
   */
  public static void injectCoordinator(CourierFlowFragment instance,
      FeatureCoordinator<CourierFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
