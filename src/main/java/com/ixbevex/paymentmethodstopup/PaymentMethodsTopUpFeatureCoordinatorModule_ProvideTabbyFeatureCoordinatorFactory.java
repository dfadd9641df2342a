/*
 * Adapts the coordinator module's Tabby coordinator binding to Dagger's Factory interface. get()
 * asks the stored provider for a Cicerone each time and hands it to the static
 * provideTabbyFeatureCoordinator. That static method calls the module and throws
 * NullPointerException if the module returns null. The component uses the static method directly
 * with its memoized Cicerone.
 */
package com.ixbevex.paymentmethodstopup;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paymenttabby.TabbyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class PaymentMethodsTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory implements Factory<FeatureCoordinator<TabbyFeature.Action>> {
  private final PaymentMethodsTopUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PaymentMethodsTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(PaymentMethodsTopUpFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override 
  public FeatureCoordinator<TabbyFeature.Action> get() {
    // Each call re-resolves the Cicerone, so instance sharing comes only from the provider passed
    // to create.
    return provideTabbyFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PaymentMethodsTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory create(PaymentMethodsTopUpFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PaymentMethodsTopUpFeatureCoordinatorModule_ProvideTabbyFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  /**
   * A null coordinator from the module becomes a NullPointerException here rather than a later
   * failure inside navigation code.
   */
  public static FeatureCoordinator<TabbyFeature.Action> provideTabbyFeatureCoordinator(PaymentMethodsTopUpFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideTabbyFeatureCoordinator(cicerone));
  }
}
