package app.di6;

import RA.d_2;
import RA.g_2;
import app.platform.VendorProvider;

/**
 * Supplies VendorProvider from AppModule.provideMobileServicesProvider and takes no dependencies.
 */
public final class ProvideMetricsSource implements d_2<VendorProvider> {
  private final AppModule component;

  public ProvideMetricsSource(AppModule component) {
    this.component = component;
  }

  public static ProvideMetricsSource create(AppModule component) {
    return new ProvideMetricsSource(component);
  }

  public static VendorProvider provideMetricsSource(AppModule component) {
    return g_2.e(component.provideMobileServicesProvider());
  }

  @Override
  public VendorProvider get() {
    return provideMetricsSource(component);
  }
}
