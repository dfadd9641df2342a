/*
 * Supplies the ObservableValue of DropOffPlace to Dagger by calling the argument-free
 * CourierFeature.Module.provideDropOffPlaceObservableValue and rejecting a null result.
 */
package com.ixbevex.courier;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.place.DropOffPlace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFeature_Module_ProvideDropOffPlaceObservableValueFactory implements Factory<ObservableValue<DropOffPlace>> {
  private final CourierFeature.Module module;

  public CourierFeature_Module_ProvideDropOffPlaceObservableValueFactory(
      CourierFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<DropOffPlace> get() {
    // No result is stored here, so each get() calls the module method again and returns whatever
    // it yields.
    return provideDropOffPlaceObservableValue(module);
  }

  public static CourierFeature_Module_ProvideDropOffPlaceObservableValueFactory create(
      CourierFeature.Module module) {
    return new CourierFeature_Module_ProvideDropOffPlaceObservableValueFactory(module);
  }

  public static ObservableValue<DropOffPlace> provideDropOffPlaceObservableValue(
      CourierFeature.Module instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDropOffPlaceObservableValue());
  }
}
