/*
 * Supplies an ObservableValue<SoldeTo> by calling provideSoldeToObservableValue on the stored
 * CourierFeature.Module. It needs no other providers. This class caches nothing, so each get asks
 * the module again.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.product.SoldeTo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFeature_Module_ProvideSoldeToObservableValueFactory implements Factory<ObservableValue<SoldeTo>> {
  private final CourierFeature.Module module;

  public CourierFeature_Module_ProvideSoldeToObservableValueFactory(
      CourierFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<SoldeTo> get() {
    // Calling this twice yields two results from the module, which are only one shared value if
    // the module returns the same object.
    return provideSoldeToObservableValue(module);
  }

  public static CourierFeature_Module_ProvideSoldeToObservableValueFactory create(
      CourierFeature.Module module) {
    return new CourierFeature_Module_ProvideSoldeToObservableValueFactory(module);
  }

  public static ObservableValue<SoldeTo> provideSoldeToObservableValue(
      CourierFeature.Module instance) {
    // A null from the module fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideSoldeToObservableValue());
  }
}
