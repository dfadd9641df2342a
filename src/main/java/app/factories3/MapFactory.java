/*
 * Dagger factory that creates a BasicAuthInterceptor from LoggingServiceCredentials. get()
 * resolves the provider on every call and delegates to newInstance, so each call returns a new
 * interceptor; a provider value of any other type throws ClassCastException.
 */
package app.factories3;

import auth.LoggingServiceCredentials;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapFactory implements Factory {
  private final Provider credentialsProvider;

  public MapFactory(Provider credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MapFactory create(Provider credentialsProvider) {
    return new MapFactory(credentialsProvider);
  }

  public static BasicAuthInterceptor newInstance(LoggingServiceCredentials loggingServiceCredentials) {
    return new BasicAuthInterceptor(loggingServiceCredentials);
  }

  @Override
  public BasicAuthInterceptor get() {
    return newInstance((LoggingServiceCredentials) credentialsProvider.get());
  }
}
