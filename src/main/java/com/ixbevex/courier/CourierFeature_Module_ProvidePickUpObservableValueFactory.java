/*
 * Supplies the ObservableValue of PickUpPlace to Dagger by calling the argument-free
 * CourierFeature.Module.providePickUpObservableValue and rejecting a null result.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.place.PickUpPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFeature_Module_ProvidePickUpObservableValueFactory implements Factory<ObservableValue<PickUpPlace>> {
  private final CourierFeature.Module module;

  public CourierFeature_Module_ProvidePickUpObservableValueFactory(
      CourierFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<PickUpPlace> get() {
    // No result is stored here, so each get() calls the module method again and returns whatever
    // it yields.
    return providePickUpObservableValue(module);
  }

  public static CourierFeature_Module_ProvidePickUpObservableValueFactory create(
      CourierFeature.Module module) {
    return new CourierFeature_Module_ProvidePickUpObservableValueFactory(module);
  }

  public static ObservableValue<PickUpPlace> providePickUpObservableValue(
      CourierFeature.Module instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePickUpObservableValue());
  }
}
