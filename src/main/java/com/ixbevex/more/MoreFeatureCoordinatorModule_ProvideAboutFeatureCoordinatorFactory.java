/*
 * Wraps the module's About-coordinator method as a Dagger factory. get() pulls a Cicerone from the
 * provider and hands it with the module to the static provider method. That method calls the
 * module and throws if the result is null. The More component calls the static method directly
 * with its own memoized Cicerone.
 */
package com.ixbevex.more;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.more.ui.about.AboutFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class MoreFeatureCoordinatorModule_ProvideAboutFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AboutFeature.Action>> {
  private final MoreFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public MoreFeatureCoordinatorModule_ProvideAboutFeatureCoordinatorFactory(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AboutFeature.Action> get() {
    // Each get() asks ciceroneProvider again. With a DoubleCheck provider that yields one shared
    // Cicerone, while a plain provider could yield a new one each time.
    return provideAboutFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static MoreFeatureCoordinatorModule_ProvideAboutFeatureCoordinatorFactory create(
      MoreFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new MoreFeatureCoordinatorModule_ProvideAboutFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AboutFeature.Action> provideAboutFeatureCoordinator(
      MoreFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutFeatureCoordinator(cicerone));
  }
}
