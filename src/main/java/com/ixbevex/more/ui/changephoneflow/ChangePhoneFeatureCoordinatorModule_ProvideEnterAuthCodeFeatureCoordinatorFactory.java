/*
 * Supplies the coordinator that handles enter-auth-code actions inside the change-phone flow. get
 * asks the Cicerone provider for a Cicerone<HostRouter> and hands it, through the static helper,
 * to the module's provideEnterAuthCodeFeatureCoordinator. Nothing is cached here, so each get call
 * returns whatever the module produces for that call's Cicerone.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.authcode.EnterAuthCodeFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChangePhoneFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EnterAuthCodeFeature.Action>> {
  private final ChangePhoneFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChangePhoneFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory(
      ChangePhoneFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EnterAuthCodeFeature.Action> get() {
    return provideEnterAuthCodeFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChangePhoneFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory create(
      ChangePhoneFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChangePhoneFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * Static, so a component can reach the module method without building this factory. The
   * checkNotNullFromProvides wrapper turns a null from the module into an immediate
   * NullPointerException instead of passing null on to the consumer.
   */
  public static FeatureCoordinator<EnterAuthCodeFeature.Action> provideEnterAuthCodeFeatureCoordinator(
      ChangePhoneFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnterAuthCodeFeatureCoordinator(cicerone));
  }
}
