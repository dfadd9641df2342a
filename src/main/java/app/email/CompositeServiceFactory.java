/*
 * Creates a new EmailRepository on every get(), resolving its backend API, user interactor and
 * ProviderSet from three javax.inject providers at that moment rather than at construction. The
 * providers are raw, so get() casts each result, and a provider yielding another type fails with
 * ClassCastException.
 */
package app.email;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;
import app.provide.Provider;
import com.ixbevex.core.model.interactor.user.UserInteractor;

public final class CompositeServiceFactory implements Provider {
  private final javax.inject.Provider sourceProvider;

  private final javax.inject.Provider formatterProvider;

  private final javax.inject.Provider loggerProvider;

  /**
   * Argument order fixes the types: the first provider must yield BackendApi, the second
   * UserInteractor, the third ProviderSet.
   */
  public CompositeServiceFactory(javax.inject.Provider providerSet, javax.inject.Provider userInteractor,
      javax.inject.Provider sender2) {
    sourceProvider = providerSet;
    formatterProvider = userInteractor;
    loggerProvider = sender2;
  }

  public static CompositeServiceFactory create(javax.inject.Provider providerSet,
      javax.inject.Provider userInteractor, javax.inject.Provider sender2) {
    return new CompositeServiceFactory(providerSet, userInteractor, sender2);
  }

  public static EmailRepository newInstance(BackendApi api,
      UserInteractor userInteractor, ProviderSet sender2) {
    return new EmailRepository(api, userInteractor, sender2);
  }

  @Override
  public EmailRepository get() {
    return newInstance((BackendApi) sourceProvider.get(), (UserInteractor) formatterProvider.get(), (ProviderSet) loggerProvider.get());
  }
}
