/*
 * Supplies a FeatureCoordinator for MediaPickerFeature actions by handing a Cicerone of HostRouter
 * to the module's provideMediaPickerFeatureCoordinator method. get() asks the Cicerone provider on
 * each call and delegates to the static provide method, which the component calls directly as
 * well. The factory keeps no instance of its own.
 */
package com.ixbevex.courier.ui.productlist;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.selneza.mediapicker.MediaPickerFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChangeProductListFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaPickerFeature.Action>> {
  private final ChangeProductListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChangeProductListFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory(
      ChangeProductListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MediaPickerFeature.Action> get() {
    // Each call yields a separate coordinator. Any sharing comes from the Cicerone provider, not
    // from this factory.
    return provideMediaPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChangeProductListFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory create(
      ChangeProductListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChangeProductListFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MediaPickerFeature.Action> provideMediaPickerFeatureCoordinator(
      ChangeProductListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPickerFeatureCoordinator(cicerone));
  }
}
