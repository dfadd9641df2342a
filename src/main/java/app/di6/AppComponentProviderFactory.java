/*
 * Supplies the app.analytics.di AppComponent straight from an AppModule method that takes no
 * inputs. The static method null-checks the module result, and get() runs that static method again
 * on every call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.di.AppComponent;

public final class AppComponentProviderFactory implements Factory {
  private final AppModule module;

  public AppComponentProviderFactory(AppModule module) {
    this.module = module;
  }

  public static AppComponentProviderFactory create(AppModule module) {
    return new AppComponentProviderFactory(module);
  }

  public static AppComponent provideAppComponent(AppModule instance) {
    // Throws NullPointerException if the module method returns null, instead of passing null on to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessibilityHelper());
  }

  @Override
  public AppComponent get() {
    return provideAppComponent(module);
  }
}
