package app.factories3;

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CartFactory implements Factory {
  private final Provider cartSourceProvider;

  public CartFactory(Provider cartSourceProvider) {
    this.cartSourceProvider = cartSourceProvider;
  }

  public static CartFactory create(Provider cartSourceProvider) {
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
