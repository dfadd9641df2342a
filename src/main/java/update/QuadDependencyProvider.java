/*
 * Produces AppUpdateChecker objects. The constructor keeps providers for the mobile config API,
 * vendor, client update source and network monitor, and each get call reads all four in that order
 * and builds a new checker through newInstance.
 */
package update;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.platform.Vendor;
import app.api.MobileConfigApi;
import app.update2.ClientUpdateSource;
import app.factory3.NetworkMonitor;
import app.update.check.AppUpdateChecker;

public final class QuadDependencyProvider implements Factory {
  /**
   * Read again on every get; this class keeps no checker between calls.
   */
  private final Provider mobileConfigApiProvider;

  private final Provider vendorProvider;

  private final Provider clientUpdateSourceProvider;

  private final Provider networkMonitorProvider;

  public QuadDependencyProvider(Provider mobileConfigApiProvider,
      Provider vendorProvider, Provider clientUpdateSourceProvider,
      Provider networkMonitorProvider) {
    this.mobileConfigApiProvider = mobileConfigApiProvider;
    this.vendorProvider = vendorProvider;
    this.clientUpdateSourceProvider = clientUpdateSourceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static QuadDependencyProvider create(Provider mobileConfigApiProvider,
      Provider vendorProvider, Provider clientUpdateSourceProvider,
      Provider networkMonitorProvider) {
    return new QuadDependencyProvider(mobileConfigApiProvider, vendorProvider, clientUpdateSourceProvider, networkMonitorProvider);
  }

  /**
   * This parameter order is the one create and get must follow; because the four types differ, a
   * swap shows up as a ClassCastException in get.
   */
  public static AppUpdateChecker newInstance(MobileConfigApi mobileConfigApi, Vendor vendor,
      ClientUpdateSource clientUpdateSource, NetworkMonitor networkMonitor) {
    return new AppUpdateChecker(mobileConfigApi, vendor, clientUpdateSource, networkMonitor);
  }

  @Override
  public AppUpdateChecker get() {
    return newInstance((MobileConfigApi) mobileConfigApiProvider.get(), (Vendor) vendorProvider.get(), (ClientUpdateSource) clientUpdateSourceProvider.get(), (NetworkMonitor) networkMonitorProvider.get());
  }
}
