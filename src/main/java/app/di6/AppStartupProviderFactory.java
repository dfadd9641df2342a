/*
 * Wraps a no-input AppModule method that yields a ContextBinder, null-checking the result each
 * time get() runs. The type is the ContextBinder from app.context4.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.context4.ContextBinder;

public final class AppStartupProviderFactory implements Factory {
  private final AppModule module;

  public AppStartupProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppStartupProviderFactory create(AppModule module) {
    return new AppStartupProviderFactory(module);
  }

  public static ContextBinder provideContextBinder(AppModule instance) {
    // A null from the module ends here in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStartupHandler());
  }

  @Override
  public ContextBinder get() {
    return provideContextBinder(module);
  }
}
