/*
 * Same pattern for the widget coordinator: get() resolves the Cicerone provider and passes it to
 * the static method, which calls the module and requires a non-null result. The component calls
 * the static method directly instead of creating this factory.
 */
package com.ixbevex.paynow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayNowFeatureCoordinatorModule_ProvidePayNowWidgetFeatureCoordinatorFactory implements Factory<FeatureCoordinator<PayNowWidgetFeature.Action>> {
  private final PayNowFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public PayNowFeatureCoordinatorModule_ProvidePayNowWidgetFeatureCoordinatorFactory(
      PayNowFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<PayNowWidgetFeature.Action> get() {
    // No memoization; each call resolves the provider and asks the module again.
    return providePayNowWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static PayNowFeatureCoordinatorModule_ProvidePayNowWidgetFeatureCoordinatorFactory create(
      PayNowFeatureCoordinatorModule module, Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new PayNowFeatureCoordinatorModule_ProvidePayNowWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<PayNowWidgetFeature.Action> providePayNowWidgetFeatureCoordinator(
      PayNowFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowWidgetFeatureCoordinator(cicerone));
  }
}
