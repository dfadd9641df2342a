/*
 * Obtains a PackageNameSource from an AppModule method with no inputs and null-checks it. Every
 * get() call repeats the module call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.platform.PackageNameSource;

public final class PackageNameSourceProviderFactory implements Factory {
  private final AppModule module;

  public PackageNameSourceProviderFactory(AppModule module) {
    this.module = module;
  }

  public static PackageNameSourceProviderFactory create(AppModule module) {
    return new PackageNameSourceProviderFactory(module);
  }

  public static PackageNameSource providePackageNameSource(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileServicesInstanceId());
  }

  @Override
  public PackageNameSource get() {
    return providePackageNameSource(module);
  }
}
