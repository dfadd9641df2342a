/*
 * Supplies an RxJava Observable of defined delivery locations by handing an ObservableValue
 * container to the module. get resolves the container from its provider and calls the static
 * provide method. That method asks the module to derive the Observable and rejects null.
 */
package com.ixbevex.acceptorder.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableFactory implements Factory<Observable<DeliveryLocation.Defined>> {
  private final AcceptOrderCheckoutFlowFeature.Module module;

  /**
   * The container is fetched from this provider on each get, so the returned Observable is derived
   * from whatever instance the provider yields at that moment.
   */
  private final Provider<ObservableValue<DeliveryLocation.Defined>> observableValueProvider;

  public AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableFactory(
      AcceptOrderCheckoutFlowFeature.Module module,
      Provider<ObservableValue<DeliveryLocation.Defined>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  @Override
  public Observable<DeliveryLocation.Defined> get() {
    return provideDeliverLocationObservable(module, observableValueProvider.get());
  }

  public static AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableFactory create(
      AcceptOrderCheckoutFlowFeature.Module module,
      Provider<ObservableValue<DeliveryLocation.Defined>> observableValueProvider) {
    return new AcceptOrderCheckoutFlowFeature_Module_ProvideDeliverLocationObservableFactory(module, observableValueProvider);
  }

  public static Observable<DeliveryLocation.Defined> provideDeliverLocationObservable(AcceptOrderCheckoutFlowFeature.Module instance,
      ObservableValue<DeliveryLocation.Defined> observableValue) {
    // A null Observable from the module raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverLocationObservable(observableValue));
  }
}
