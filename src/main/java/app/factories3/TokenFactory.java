package app.factories3;

import RA.d_2;
import RA.h_2;

public final class TokenFactory implements d_2 {
  private final h_2 tokenSourceProvider;

  public TokenFactory(h_2 tokenSourceProvider) {
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static TokenFactory create(h_2 tokenSourceProvider) {
    return new TokenFactory(tokenSourceProvider);
  }

  public static UserAgentInterceptor newInstance(String userAgent) {
    return new UserAgentInterceptor(userAgent);
  }

  @Override
  public UserAgentInterceptor get() {
    // The provider must yield a String, and it is passed on as the user agent. A new interceptor
    // is built on every call.
    return newInstance((String) tokenSourceProvider.get());
  }
}
