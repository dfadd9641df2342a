package app.factories3;

import auth.LoggingServiceCredentials;
import RA.d_2;
import RA.h_2;

public final class MapFactory implements d_2 {
  private final h_2 mapProvider;

  public MapFactory(h_2 mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static MapFactory create(h_2 mapProvider) {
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
