/*
 * Dagger factory for a VendorProvider from AppModule.provideMobileServicesProvider with no inputs;
 * it is the type ProvideMetricsSink feeds into getMobileServicesType. Each get reruns the module
 * call and its null check.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.platform.VendorProvider;

public final class ProvideMetricsSource implements Factory<VendorProvider> {
  private final AppModule component;

  public ProvideMetricsSource(AppModule component) {
    this.component = component;
  }

  public static ProvideMetricsSource create(AppModule component) {
    return new ProvideMetricsSource(component);
  }

  public static VendorProvider provideMetricsSource(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideMobileServicesProvider());
  }

  @Override
  public VendorProvider get() {
    return provideMetricsSource(component);
  }
}
