/*
 * Supplies the coordinator for custom product widget actions by passing a Cicerone to the list
 * coordinator module and refusing a null result. A component can call the static provide method
 * directly with a resolved Cicerone, as the list component does, or wrap it in an instance whose
 * get() reads the Cicerone provider on every call.
 */
package com.ixbevex.courier.ui.productlist.customproductlist;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class CustomProductListFeatureCoordinatorModule_ProvideCustomProductWidgetFeatureCoordinatorFactory implements Factory<FeatureCoordinator<CustomProductWidgetFeature.Action>> {
  /**
   * The same module instance serves every get() call on this factory.
   */
  private final CustomProductListFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public CustomProductListFeatureCoordinatorModule_ProvideCustomProductWidgetFeatureCoordinatorFactory(
      CustomProductListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<CustomProductWidgetFeature.Action> get() {
    // Nothing is cached here: each call reads the provider again and asks the module again, so any
    // reuse of the Cicerone depends on the provider passed in.
    return provideCustomProductWidgetFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static CustomProductListFeatureCoordinatorModule_ProvideCustomProductWidgetFeatureCoordinatorFactory create(
      CustomProductListFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new CustomProductListFeatureCoordinatorModule_ProvideCustomProductWidgetFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<CustomProductWidgetFeature.Action> provideCustomProductWidgetFeatureCoordinator(
      CustomProductListFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // Throws NullPointerException when the module method returns null, so callers never receive a
    // null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomProductWidgetFeatureCoordinator(cicerone));
  }
}
