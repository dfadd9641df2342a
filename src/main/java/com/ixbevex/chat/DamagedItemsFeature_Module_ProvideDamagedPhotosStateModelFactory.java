/*
 * Exposes the damaged-photos StateModel over a list of strings from DamagedItemsFeature.Module
 * through Dagger's Factory interface.
 */
package com.ixbevex.chat;

import com.ixbevex.core.presentation.StateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DamagedItemsFeature_Module_ProvideDamagedPhotosStateModelFactory implements Factory<StateModel<List<String>>> {
  private final DamagedItemsFeature.Module module;

  public DamagedItemsFeature_Module_ProvideDamagedPhotosStateModelFactory(
      DamagedItemsFeature.Module module) {
    this.module = module;
  }

  @Override
  public StateModel<List<String>> get() {
    // Nothing is cached here, so each get() calls the module method again and returns whatever it
    // yields on that call.
    return provideDamagedPhotosStateModel(module);
  }

  public static DamagedItemsFeature_Module_ProvideDamagedPhotosStateModelFactory create(
      DamagedItemsFeature.Module module) {
    return new DamagedItemsFeature_Module_ProvideDamagedPhotosStateModelFactory(module);
  }

  public static StateModel<List<String>> provideDamagedPhotosStateModel(
      DamagedItemsFeature.Module instance) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDamagedPhotosStateModel());
  }
}
