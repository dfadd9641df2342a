/*
 * Dagger factory that builds a UserAgentInterceptor from a String pulled from the provider on each
 * get() call. A non-String value throws ClassCastException; a null is handed to the constructor
 * with no check here.
 */
package app.factories3;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenFactory implements Factory {
  private final Provider userAgentProvider;

  public TokenFactory(Provider userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  public static TokenFactory create(Provider userAgentProvider) {
    return new TokenFactory(userAgentProvider);
  }

  public static UserAgentInterceptor newInstance(String userAgent) {
    return new UserAgentInterceptor(userAgent);
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance((String) userAgentProvider.get());
  }
}
