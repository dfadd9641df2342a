package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.context.ContextHolder;
import places.autocomplete.PlacesClientHolder;

/**
 * Unlike its neighbours, this takes ModuleAccess rather than AppModule. It supplies
 * PlacesClientHolder via getPlacesClientHolder, given a ContextHolder.
 */
public final class ProvideBillingClient implements d_2<PlacesClientHolder> {
  private final ModuleAccess module;

  private final h_2<ContextHolder> requestProvider;

  public ProvideBillingClient(ModuleAccess module,
      h_2<ContextHolder> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ProvideBillingClient create(ModuleAccess module,
      h_2<ContextHolder> requestProvider) {
    return new ProvideBillingClient(module, requestProvider);
  }

  /**
   * The ContextHolder is passed through unchanged; the result goes through g_2.e.
   */
  public static PlacesClientHolder provideBillingClient(ModuleAccess module,
      ContextHolder request) {
    return g_2.e(module.getPlacesClientHolder(request));
  }

  @Override
  public PlacesClientHolder get() {
    return provideBillingClient(module, requestProvider.get());
  }
}
