/*
 * Dagger factory that builds an AuthTokenInterceptor from a TokenRefresher and a SessionStorage.
 * get() resolves both providers each time and hands them to newInstance, so every call creates a
 * separate interceptor.
 */
package app.factories3;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.token.TokenRefresher;
import session.SessionStorage;

public final class CheckoutFactory implements Factory {
  private final Provider cartProvider;

  private final Provider accountProvider;

  public CheckoutFactory(Provider cartProvider,
      Provider accountProvider) {
    this.cartProvider = cartProvider;
    this.accountProvider = accountProvider;
  }

  public static CheckoutFactory create(Provider cartProvider,
      Provider accountProvider) {
    return new CheckoutFactory(cartProvider, accountProvider);
  }

  public static AuthTokenInterceptor newInstance(TokenRefresher tokenRefresher,
      SessionStorage sessionStorage) {
    return new AuthTokenInterceptor(tokenRefresher, sessionStorage);
  }

  @Override
  public AuthTokenInterceptor get() {
    // cartProvider must yield the TokenRefresher and accountProvider the SessionStorage, in
    // constructor order; if the two are swapped, this line throws ClassCastException.
    return newInstance((TokenRefresher) cartProvider.get(), (SessionStorage)accountProvider.get());
  }
}
