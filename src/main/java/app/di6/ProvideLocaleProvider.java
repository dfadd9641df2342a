package app.di6;

import RA.d_2;
import RA.g_2;
import auth.LoggingServiceCredentials;

/**
 * Despite the class name, this supplies LoggingServiceCredentials from
 * AppModule.provideMobileLogger and takes no dependencies.
 */
public final class ProvideLocaleProvider implements d_2<LoggingServiceCredentials> {
  private final AppModule component;

  public ProvideLocaleProvider(AppModule component) {
    this.component = component;
  }

  public static ProvideLocaleProvider create(AppModule component) {
    return new ProvideLocaleProvider(component);
  }

  public static LoggingServiceCredentials provideLocaleProvider(AppModule component) {
    return g_2.e(component.provideMobileLogger());
  }

  @Override
  public LoggingServiceCredentials get() {
    return provideLocaleProvider(component);
  }
}
