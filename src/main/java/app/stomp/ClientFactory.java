package app.stomp;

import JA.r_2;
import app.di.provider.Provider;
import app.di.provider.Provider2;
import app.locale.LocaleSettings;
import app.network.HttpClient;
import app.session.SessionStorage;
import app.token.TokenRefresher;

/**
 * Assembles a StompSessionManager from nine providers, all resolved anew on each get(), so every
 * call yields a separate manager unless scoped elsewhere.
 */
public final class ClientFactory implements Provider {
  private final Provider2 clientProvider;

  private final Provider2 apiProvider;

  private final Provider2 requestProvider;

  private final Provider2 sessionProvider;

  private final Provider2 cacheProvider;

  private final Provider2 tokenProvider;

  private final Provider2 baseUrlProvider;

  private final Provider2 apiKeyProvider;

  private final Provider2 userAgentProvider;

  /**
   * Field names do not match what they hold: clientProvider carries session storage, apiProvider
   * locale settings, sessionProvider the r_2, cacheProvider the token refresher and tokenProvider
   * the HTTP client.
   */
  public ClientFactory(Provider2 sessionStorage, Provider2 localeSettings,
      Provider2 frameParser, Provider2 json,
      Provider2 tokenRefresher, Provider2 client,
      Provider2 baseUrl, Provider2 apiKey,
      Provider2 userAgent) {
    clientProvider = sessionStorage;
    apiProvider = localeSettings;
    requestProvider = frameParser;
    sessionProvider = json;
    cacheProvider = tokenRefresher;
    tokenProvider = client;
    baseUrlProvider = baseUrl;
    apiKeyProvider = apiKey;
    userAgentProvider = userAgent;
  }

  public static ClientFactory create(Provider2 sessionStorage,
      Provider2 localeSettings, Provider2 frameParser, Provider2 json,
      Provider2 tokenRefresher, Provider2 client, Provider2 baseUrl,
      Provider2 apiKey, Provider2 userAgent) {
    return new ClientFactory(sessionStorage, localeSettings, frameParser, json, tokenRefresher, client, baseUrl, apiKey, userAgent);
  }

  public static StompSessionManager newInstance(SessionStorage sessionStorage,
      LocaleSettings localeSettings, StompFrameParser frameParser, r_2 json,
      TokenRefresher tokenRefresher, HttpClient client, String baseUrl,
      String apiKey, String userAgent) {
    return new StompSessionManager(sessionStorage, localeSettings, frameParser, json, tokenRefresher, client, baseUrl, apiKey, userAgent);
  }

  @Override
  public StompSessionManager get() {
    // Position is what matters here; swapping the three String providers (base URL, API key, user
    // agent) would compile and still cast, yet silently pass wrong values.
    return newInstance((SessionStorage) clientProvider.get(), (LocaleSettings) apiProvider.get(), (StompFrameParser) requestProvider.get(), (r_2) sessionProvider.get(), (TokenRefresher) cacheProvider.get(), (HttpClient) tokenProvider.get(), (String) baseUrlProvider.get(), (String) apiKeyProvider.get(), (String) userAgentProvider.get());
  }
}
