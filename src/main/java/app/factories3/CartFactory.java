/*
 * Dagger factory that wraps an InstallationIdInteractor in a new InstallationIdInterceptor.
 * create() only stores the provider and get() resolves it on every call; newInstance lets callers
 * build the interceptor directly, without a provider.
 */
package app.factories3;

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CartFactory implements Factory {
  private final Provider installationIdInteractorProvider;

  public CartFactory(Provider installationIdInteractorProvider) {
    this.installationIdInteractorProvider = installationIdInteractorProvider;
  }

  public static CartFactory create(Provider installationIdInteractorProvider) {
    return new CartFactory(installationIdInteractorProvider);
  }

  public static InstallationIdInterceptor newInstance(
      InstallationIdInteractor installationIdInteractor) {
    return new InstallationIdInterceptor(installationIdInteractor);
  }

  @Override
  public InstallationIdInterceptor get() {
    // Whether repeated calls share one interactor depends on how the provider is scoped, not on
    // this factory.
    return newInstance((InstallationIdInteractor) installationIdInteractorProvider.get());
  }
}
