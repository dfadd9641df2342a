/*
 * Dagger factory for LoggingServiceCredentials obtained from AppModule.provideMobileLogger with no
 * inputs. Each get delegates to the static method, so the module is called again every time and a
 * null result throws NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.LoggingServiceCredentials;

public final class ProvideLocaleProvider implements Factory<LoggingServiceCredentials> {
  private final AppModule component;

  public ProvideLocaleProvider(AppModule component) {
    this.component = component;
  }

  public static ProvideLocaleProvider create(AppModule component) {
    return new ProvideLocaleProvider(component);
  }

  public static LoggingServiceCredentials provideLocaleProvider(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideMobileLogger());
  }

  @Override
  public LoggingServiceCredentials get() {
    return provideLocaleProvider(component);
  }
}
