/*
 * Supplies an Observable<SoldeTo> for Dagger. get takes an ObservableValue<SoldeTo> from the
 * provider and passes it, with the stored CourierFeature.Module, to the static provide method,
 * which asks the module for the Observable and rejects null. The Observable's values therefore
 * come from whatever ObservableValue the provider supplies.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.product.SoldeTo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CourierFeature_Module_ProvideSoldeToObservableFactory implements Factory<Observable<SoldeTo>> {
  private final CourierFeature.Module module;

  private final Provider<ObservableValue<SoldeTo>> soldeToObservableValueProvider;

  public CourierFeature_Module_ProvideSoldeToObservableFactory(
      CourierFeature.Module module,
      Provider<ObservableValue<SoldeTo>> soldeToObservableValueProvider) {
    this.module = module;
    this.soldeToObservableValueProvider = soldeToObservableValueProvider;
  }

  @Override
  public Observable<SoldeTo> get() {
    // The ObservableValue is requested on every call, so repeated gets only share one source if
    // the provider returns the same instance.
    return provideSoldeToObservable(module, soldeToObservableValueProvider.get());
  }

  public static CourierFeature_Module_ProvideSoldeToObservableFactory create(
      CourierFeature.Module module,
      Provider<ObservableValue<SoldeTo>> soldeToObservableValueProvider) {
    // Same as the constructor. Arguments are stored unchecked and used only in get.
    return new CourierFeature_Module_ProvideSoldeToObservableFactory(module, soldeToObservableValueProvider);
  }

  public static Observable<SoldeTo> provideSoldeToObservable(
      CourierFeature.Module instance, ObservableValue<SoldeTo> soldeToObservableValue) {
    // A null Observable from the module fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideSoldeToObservable(soldeToObservableValue));
  }
}
