/*
 * Adapts the coordinator module's picker-coordinator method to Dagger's Factory interface. get()
 * resolves the Cicerone from its provider and delegates to the static helper, which the component
 * also calls directly. The helper throws NullPointerException when the module returns null.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DamagedItemsFeatureCoordinatorModule_ProvideDamagedNormeLixFeatureCoordinatorFactory implements Factory<FeatureCoordinator<DamagedNormeLixFeature.Action>> {
  private final DamagedItemsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DamagedItemsFeatureCoordinatorModule_ProvideDamagedNormeLixFeatureCoordinatorFactory(
      DamagedItemsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<DamagedNormeLixFeature.Action> get() {
    // The Cicerone provider is read on every get(). Any memoization belongs to the provider passed
    // in, such as a DoubleCheck wrapper.
    return provideDamagedNormeLixFeatureCoordinator(this.module, ciceroneProvider.get());
  }

  public static DamagedItemsFeatureCoordinatorModule_ProvideDamagedNormeLixFeatureCoordinatorFactory create(
      DamagedItemsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    // Stores the module and provider without calling either, so nothing is created until get().
    return new DamagedItemsFeatureCoordinatorModule_ProvideDamagedNormeLixFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<DamagedNormeLixFeature.Action> provideDamagedNormeLixFeatureCoordinator(
      DamagedItemsFeatureCoordinatorModule module, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, not
    // in the code that later uses the coordinator.
    return Preconditions.checkNotNullFromProvides(module.provideDamagedNormeLixFeatureCoordinator(cicerone));
  }
}
