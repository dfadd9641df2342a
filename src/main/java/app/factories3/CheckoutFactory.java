package app.factories3;

import RA.d_2;
import RA.h_2;
import token.TokenRefresher;
import session.SessionStorage;

public final class CheckoutFactory implements d_2 {
  private final h_2 cartProvider;

  private final h_2 accountProvider;

  public CheckoutFactory(h_2 cartProvider,
      h_2 accountProvider) {
    this.cartProvider = cartProvider;
    this.accountProvider = accountProvider;
  }

  public static CheckoutFactory create(h_2 cartProvider,
      h_2 accountProvider) {
    return new CheckoutFactory(cartProvider, accountProvider);
  }

  public static AuthTokenInterceptor newInstance(TokenRefresher tokenRefresher,
      SessionStorage sessionStorage) {
    return new AuthTokenInterceptor(tokenRefresher, sessionStorage);
  }

  @Override
  public AuthTokenInterceptor get() {
    // The first provider must supply a TokenRefresher and the second a SessionStorage. Each call
    // returns a new interceptor, and a wrongly typed value throws ClassCastException.
    return newInstance((TokenRefresher) cartProvider.get(), (SessionStorage)accountProvider.get());
  }
}
