/*
 * Dagger factory that wraps a SessionStorage in a RoutingInterceptor. get() pulls the storage from
 * the provider on each call, so each call returns a new interceptor; a value of another type
 * throws ClassCastException.
 */
package app.factories3;

import session.SessionStorage;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressFactory implements Factory {
  private final Provider addressProvider;

  public AddressFactory(Provider addressProvider) {
    this.addressProvider = addressProvider;
  }

  public static AddressFactory create(Provider addressProvider) {
    return new AddressFactory(addressProvider);
  }

  public static RoutingInterceptor newInstance(SessionStorage sessionStorage) {
    return new RoutingInterceptor(sessionStorage);
  }

  @Override
  public RoutingInterceptor get() {
    return newInstance((SessionStorage) addressProvider.get());
  }
}
