/*
 * A Dagger Factory for the media-capture coordinator, shaped like the fill-profile factory. get()
 * resolves a Cicerone from its provider and delegates to the static method. That method calls
 * RegistrationFeatureCoordinatorModule and null-checks the result, and the component uses it
 * directly with its memoized Cicerone.
 */
package com.ixbevex.auth.ui.registration;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.mediacapture.MediaCaptureFeature;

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
public final class RegistrationFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MediaCaptureFeature.Action>> {
  private final RegistrationFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public RegistrationFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(
      RegistrationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> get() {
    // A new coordinator is requested on each get(). Only the Cicerone can be shared, depending on
    // how ciceroneProvider behaves.
    return provideMediaCaptureFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static RegistrationFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory create(
      RegistrationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new RegistrationFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MediaCaptureFeature.Action> provideMediaCaptureFeatureCoordinator(
      RegistrationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // If the module's media-capture method returns null, checkNotNullFromProvides throws here
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCaptureFeatureCoordinator(cicerone));
  }
}
