/*
 * Dagger factory that yields a Vendor by passing a VendorProvider to
 * AppModule.getMobileServicesType. ProvideMetricsSource produces the VendorProvider type, and
 * Vendor is an input type of ProvideCacheStore, so this factory sits between those two in the type
 * chain.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.platform.Vendor;
import app.platform.VendorProvider;

public final class ProvideMetricsSink implements Factory<Vendor> {
  private final AppModule component;

  private final Provider<VendorProvider> sourceProvider;

  public ProvideMetricsSink(AppModule component, Provider<VendorProvider> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideMetricsSink create(AppModule component,
      Provider<VendorProvider> sourceProvider) {
    return new ProvideMetricsSink(component, sourceProvider);
  }

  /**
   * The provider is passed through unchanged; the result goes through Preconditions.e.
   */
  public static Vendor provideMetricsSink(AppModule component,
      VendorProvider metricsSource) {
    return Preconditions.checkNotNullFromProvides(component.getMobileServicesType(metricsSource));
  }

  @Override
  public Vendor get() {
    // The VendorProvider is looked up on every call; nothing is cached here.
    return provideMetricsSink(component, sourceProvider.get());
  }
}
