package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.platform.Vendor;
import app.platform.VendorProvider;

/**
 * Supplies Vendor from AppModule.getMobileServicesType, given a VendorProvider. That
 * VendorProvider comes from ProvideMetricsSource.
 */
public final class ProvideMetricsSink implements d_2<Vendor> {
  private final AppModule component;

  private final h_2<VendorProvider> sourceProvider;

  public ProvideMetricsSink(AppModule component, h_2<VendorProvider> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideMetricsSink create(AppModule component,
      h_2<VendorProvider> sourceProvider) {
    return new ProvideMetricsSink(component, sourceProvider);
  }

  /**
   * The provider is passed through unchanged; the result goes through g_2.e.
   */
  public static Vendor provideMetricsSink(AppModule component,
      VendorProvider metricsSource) {
    return g_2.e(component.getMobileServicesType(metricsSource));
  }

  @Override
  public Vendor get() {
    return provideMetricsSink(component, sourceProvider.get());
  }
}
