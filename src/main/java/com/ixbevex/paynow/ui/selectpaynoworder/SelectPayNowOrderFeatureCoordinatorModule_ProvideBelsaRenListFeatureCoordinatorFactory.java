/*
 * Supplies the BelsaRenList feature coordinator by asking the coordinator module to build it from
 * a Cicerone. Callers can use it as a Provider through get(), which fetches a Cicerone from the
 * held provider on each call. They can also call the static method directly, as the component does
 * with its cached Cicerone. Either path rejects a null result from the module.
 */
package com.ixbevex.paynow.ui.selectpaynoworder;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature;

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
public final class SelectPayNowOrderFeatureCoordinatorModule_ProvideBelsaRenListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<BelsaRenListFeature.Action>> {
  private final SelectPayNowOrderFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectPayNowOrderFeatureCoordinatorModule_ProvideBelsaRenListFeatureCoordinatorFactory(
      SelectPayNowOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<BelsaRenListFeature.Action> get() {
    // No caching here: each get() pulls a Cicerone and calls the module again; any sharing comes
    // from the Cicerone provider passed in.
    return provideBelsaRenListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectPayNowOrderFeatureCoordinatorModule_ProvideBelsaRenListFeatureCoordinatorFactory create(
      SelectPayNowOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectPayNowOrderFeatureCoordinatorModule_ProvideBelsaRenListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<BelsaRenListFeature.Action> provideBelsaRenListFeatureCoordinator(
      SelectPayNowOrderFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws NullPointerException if the module's provide method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBelsaRenListFeatureCoordinator(cicerone));
  }
}
