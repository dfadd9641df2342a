/*
 * Creates a CountryCodeRepositoryImpl from an ApiService, a TelephonyProvider and a ProviderSet
 * held by three providers. get reads all three providers on every call and builds a new repository
 * each time. newInstance builds one directly from values.
 */
package app.country;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.ApiService;
import app.callbacks4.ProviderSet;
import app.device.TelephonyProvider;

public final class ComponentFactory implements Factory {
  private final Provider clientProvider;

  private final Provider sessionProvider;

  private final Provider settingsProvider;

  public ComponentFactory(Provider clientProvider, Provider sessionProvider, Provider settingsProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CountryCodeRepositoryImpl get() {
    // The order is positional: sessionProvider must yield the TelephonyProvider and
    // settingsProvider the ProviderSet, or the cast throws ClassCastException.
    return newInstance((ApiService) clientProvider.get(), (TelephonyProvider) sessionProvider.get(),
        (ProviderSet) settingsProvider.get());
  }

  public static ComponentFactory create(Provider clientProvider, Provider sessionProvider,
      Provider settingsProvider) {
    return new ComponentFactory(clientProvider, sessionProvider, settingsProvider);
  }

  public static CountryCodeRepositoryImpl newInstance(ApiService client,
      TelephonyProvider session, ProviderSet settings) {
    return new CountryCodeRepositoryImpl(client, session, settings);
  }
}
