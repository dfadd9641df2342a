package app.country;

import RA.d_2;
import RA.h_2;

import app.api.ApiService;
import app.callbacks4.ProviderSet;
import app.device.TelephonyProvider;

/**
 * Factory that pulls three providers on each get, so every call yields a new repository.
 */
public final class ComponentFactory implements d_2 {
  private final h_2 clientProvider;

  private final h_2 sessionProvider;

  private final h_2 settingsProvider;

  public ComponentFactory(h_2 clientProvider, h_2 sessionProvider, h_2 settingsProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CountryCodeRepositoryImpl get() {
    // The casts assume each provider was wired with the matching type; a mismatch fails here at
    // runtime.
    return newInstance((ApiService) clientProvider.get(), (TelephonyProvider) sessionProvider.get(),
        (ProviderSet) settingsProvider.get());
  }

  public static ComponentFactory create(h_2 clientProvider, h_2 sessionProvider,
      h_2 settingsProvider) {
    return new ComponentFactory(clientProvider, sessionProvider, settingsProvider);
  }

  /**
   * Direct construction path that bypasses the providers, usable where dependencies are already at
   * hand.
   */
  public static CountryCodeRepositoryImpl newInstance(ApiService client,
      TelephonyProvider session, ProviderSet settings) {
    return new CountryCodeRepositoryImpl(client, session, settings);
  }
}
