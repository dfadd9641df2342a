package app.stomp;

import com.squareup.moshi.Moshi;
import app.provide.Provider;
import app.di.provider.Provider2;
import app.locale.LocaleSettings;
import app.network.HttpClient;
import com.ixbevex.corestorage.model.session.SessionStorage;
import com.ixbevex.core.model.data.token.TokenRefresher;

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
   * locale settings, sessionProvider the Moshi, cacheProvider the token refresher and tokenProvider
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
      LocaleSettings localeSettings, StompFrameParser frameParser, Moshi json,
      TokenRefresher tokenRefresher, HttpClient client, String baseUrl,
      String apiKey, String userAgent) {
    return new StompSessionManager(sessionStorage, localeSettings, frameParser, json, tokenRefresher, client, baseUrl, apiKey, userAgent);
  }

  @Override
  public StompSessionManager get() {
    // Position is what matters here; swapping the three String providers (base URL, API key, user
    // agent) would compile and still cast, yet silently pass wrong values.
    return newInstance((SessionStorage) clientProvider.get(), (LocaleSettings) apiProvider.get(), (StompFrameParser) requestProvider.get(), (Moshi) sessionProvider.get(), (TokenRefresher) cacheProvider.get(), (HttpClient) tokenProvider.get(), (String) baseUrlProvider.get(), (String) apiKeyProvider.get(), (String) userAgentProvider.get());
  }
}
