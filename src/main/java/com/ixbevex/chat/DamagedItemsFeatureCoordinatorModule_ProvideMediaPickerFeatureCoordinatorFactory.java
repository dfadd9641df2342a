/*
 * Supplies a FeatureCoordinator for media picker actions by delegating to
 * DamagedItemsFeatureCoordinatorModule.provideMediaPickerFeatureCoordinator. Each get() takes a
 * Cicerone from ciceroneProvider and passes it, together with the held module, to the static
 * helper. The helper rejects a null result. The only state is the two final references set at
 * construction.
 */
package com.ixbevex.chat;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.selneza.mediapicker.MediaPickerFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DamagedItemsFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaPickerFeature.Action>> {
  private final DamagedItemsFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public DamagedItemsFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory(
      DamagedItemsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MediaPickerFeature.Action> get() {
    // Nothing is cached here, so every get() fetches a Cicerone from the provider and calls the
    // module method again; whether callers share one coordinator depends on how the provider and
    // module are scoped.
    return provideMediaPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  // Static counterpart of the constructor, with the same two arguments in the same order.
  public static DamagedItemsFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory create(
      DamagedItemsFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new DamagedItemsFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MediaPickerFeature.Action> provideMediaPickerFeatureCoordinator(
      DamagedItemsFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPickerFeatureCoordinator(cicerone));
  }
}
