/*
 * Supplies a CustomProductStorage by calling provideCustomProductStorage on the
 * CourierFeature.Module held from construction. This class caches nothing, so each get asks the
 * module again.
 */
package com.ixbevex.courier;

import com.ixbevex.courier.model.data.CustomProductStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFeature_Module_ProvideCustomProductStorageFactory implements Factory<CustomProductStorage> {
  private final CourierFeature.Module module;

  public CourierFeature_Module_ProvideCustomProductStorageFactory(CourierFeature.Module module) {
    this.module = module;
  }

  @Override
  public CustomProductStorage get() {
    // The module takes no arguments here, so this factory depends on no other providers.
    return provideCustomProductStorage(module);
  }

  public static CourierFeature_Module_ProvideCustomProductStorageFactory create(
      CourierFeature.Module module) {
    return new CourierFeature_Module_ProvideCustomProductStorageFactory(module);
  }

  public static CustomProductStorage provideCustomProductStorage(CourierFeature.Module instance) {
    // A null storage from the module fails here with a null-pointer error.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomProductStorage());
  }
}
