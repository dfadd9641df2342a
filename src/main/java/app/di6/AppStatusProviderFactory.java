/*
 * Obtains AppStatus from AppModule's getAppStateInfo with no dependencies to resolve. It calls the
 * module again on every get() and checks each result for null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.meta.AppStatus;

public final class AppStatusProviderFactory implements Factory {
  private final AppModule module;

  public AppStatusProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppStatus provideAppStatus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppStateInfo());
  }

  /**
   * create and the constructor are equivalent; both just store the module for later get() calls.
   */
  public static AppStatusProviderFactory create(AppModule module) {
    return new AppStatusProviderFactory(module);
  }

  @Override
  public AppStatus get() {
    return provideAppStatus(module);
  }
}
