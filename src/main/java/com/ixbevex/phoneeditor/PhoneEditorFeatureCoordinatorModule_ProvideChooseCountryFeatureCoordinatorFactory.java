/*
 * Dagger factory that supplies the choose-country coordinator. It passes a `Cicerone<HostRouter>`
 * from its provider into the phone-editor coordinator module. The static method is also used
 * directly by the phone-editor component, which supplies its memoized `Cicerone` itself.
 */
package com.ixbevex.phoneeditor;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PhoneEditorFeatureCoordinatorModule_ProvideChooseCountryFeatureCoordinatorFactory implements Factory<FeatureCoordinator<ChooseCountryFeature.Action>> {
  private final PhoneEditorFeatureCoordinatorModule module;

  /**
   * Read on each `get()`; whether the same router holder comes back each time is up to the
   * provider.
   */
  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PhoneEditorFeatureCoordinatorModule_ProvideChooseCountryFeatureCoordinatorFactory(
      PhoneEditorFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<ChooseCountryFeature.Action> get() {
    // Resolves the `Cicerone` at call time and delegates to the static method, so a new
    // coordinator is built per request.
    return provideChooseCountryFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PhoneEditorFeatureCoordinatorModule_ProvideChooseCountryFeatureCoordinatorFactory create(
      PhoneEditorFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PhoneEditorFeatureCoordinatorModule_ProvideChooseCountryFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<ChooseCountryFeature.Action> provideChooseCountryFeatureCoordinator(
      PhoneEditorFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null return from the module method becomes a `NullPointerException` here instead of being
    // passed on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideChooseCountryFeatureCoordinator(cicerone));
  }
}
