package app.di6;

import RA.d_2;
import RA.g_2;
import app.platform.PackageNameSource;

/**
 * Supplies a PackageNameSource from provideMobileServicesInstanceId.
 */
public final class PackageNameSourceProviderFactory implements d_2 {
  private final AppModule module;

  public PackageNameSourceProviderFactory(AppModule module) {
    this.module = module;
  }

  public static PackageNameSourceProviderFactory create(AppModule module) {
    return new PackageNameSourceProviderFactory(module);
  }

  /**
   * Static so generated code can call the module without a factory instance.
   */
  public static PackageNameSource providePackageNameSource(AppModule instance) {
    return g_2.e(instance.provideMobileServicesInstanceId());
  }

  @Override
  public PackageNameSource get() {
    return providePackageNameSource(module);
  }
}
