package app.factories3;

import installation.InstallationIdInteractor;
import RA.d_2;
import RA.h_2;

public final class CartFactory implements d_2 {
  private final h_2 cartSourceProvider;

  public CartFactory(h_2 cartSourceProvider) {
    this.cartSourceProvider = cartSourceProvider;
  }

  public static CartFactory create(h_2 cartSourceProvider) {
    return new CartFactory(cartSourceProvider);
  }

  public static InstallationIdInterceptor newInstance(
      InstallationIdInteractor installationIdInteractor) {
    return new InstallationIdInterceptor(installationIdInteractor);
  }

  @Override
  public InstallationIdInterceptor get() {
    // The provider must yield an InstallationIdInteractor. Each call creates a new interceptor
    // rather than reusing one.
    return newInstance((InstallationIdInteractor) cartSourceProvider.get());
  }
}
