package app.factories3;

import auth.LoggingServiceCredentials;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapFactory implements Factory {
  private final Provider mapProvider;

  public MapFactory(Provider mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static MapFactory create(Provider mapProvider) {
    return new MapFactory(mapProvider);
  }

  public static BasicAuthInterceptor newInstance(LoggingServiceCredentials loggingServiceCredentials) {
    return new BasicAuthInterceptor(loggingServiceCredentials);
  }

  @Override
  public BasicAuthInterceptor get() {
    // Each call builds a new interceptor from the credentials the provider returns at that moment.
    // Nothing is cached here.
    return newInstance((LoggingServiceCredentials) mapProvider.get());
  }
}
