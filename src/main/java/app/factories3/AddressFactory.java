package app.factories3;

import session.SessionStorage;
import RA.d_2;
import RA.h_2;

public final class AddressFactory implements d_2 {
  private final h_2 addressProvider;

  public AddressFactory(h_2 addressProvider) {
    this.addressProvider = addressProvider;
  }

  public static AddressFactory create(h_2 addressProvider) {
    return new AddressFactory(addressProvider);
  }

  public static RoutingInterceptor newInstance(SessionStorage sessionStorage) {
    return new RoutingInterceptor(sessionStorage);
  }

  @Override
  public RoutingInterceptor get() {
    // The provider must yield a SessionStorage. Each call returns a new RoutingInterceptor
    // instance.
    return newInstance((SessionStorage) addressProvider.get());
  }
}
