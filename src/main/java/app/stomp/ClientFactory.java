/*
 * Assembles a StompSessionManager on each get() from nine raw providers: session storage, locale
 * manager, frame parser, Moshi, token refresher, HTTP client and three strings for base URL, API
 * key and user agent. Every get() re-resolves all nine, so no session manager is reused here;
 * sharing depends on how this factory is bound. newInstance accepts the same values in the same
 * order for callers that already hold them.
 */
package app.stomp;

import com.squareup.moshi.Moshi;
import app.provide.Provider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.network.HttpClient;
import com.ixbevex.corestorage.model.session.SessionStorage;
import com.ixbevex.core.model.data.token.TokenRefresher;

public final class ClientFactory implements Provider {
  private final dagger.internal.Provider clientProvider;

  private final dagger.internal.Provider apiProvider;

  /**
   * Yields the StompFrameParser, which RequestFactory can build from a Moshi.
   */
  private final dagger.internal.Provider requestProvider;

  private final dagger.internal.Provider sessionProvider;

  private final dagger.internal.Provider cacheProvider;

  private final dagger.internal.Provider tokenProvider;

  /**
   * The three String providers are told apart only by position: base URL, then API key, then user
   * agent. Swapping two still compiles and casts fine, passing the wrong string without any error.
   */
  private final dagger.internal.Provider baseUrlProvider;

  private final dagger.internal.Provider apiKeyProvider;

  private final dagger.internal.Provider userAgentProvider;

  /**
   * Field names do not match what they hold: clientProvider carries session storage, apiProvider
   * locale settings, sessionProvider the Moshi, cacheProvider the token refresher and tokenProvider
   * the HTTP client.
   */
  public ClientFactory(dagger.internal.Provider sessionStorage, dagger.internal.Provider localeSettings,
      dagger.internal.Provider frameParser, dagger.internal.Provider json,
      dagger.internal.Provider tokenRefresher, dagger.internal.Provider client,
      dagger.internal.Provider baseUrl, dagger.internal.Provider apiKey,
      dagger.internal.Provider userAgent) {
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

  public static ClientFactory create(dagger.internal.Provider sessionStorage,
      dagger.internal.Provider localeSettings, dagger.internal.Provider frameParser, dagger.internal.Provider json,
      dagger.internal.Provider tokenRefresher, dagger.internal.Provider client, dagger.internal.Provider baseUrl,
      dagger.internal.Provider apiKey, dagger.internal.Provider userAgent) {
    return new ClientFactory(sessionStorage, localeSettings, frameParser, json, tokenRefresher, client, baseUrl, apiKey, userAgent);
  }

  public static StompSessionManager newInstance(SessionStorage sessionStorage,
      LocaleManager localeSettings, StompFrameParser frameParser, Moshi json,
      TokenRefresher tokenRefresher, HttpClient client, String baseUrl,
      String apiKey, String userAgent) {
    return new StompSessionManager(sessionStorage, localeSettings, frameParser, json, tokenRefresher, client, baseUrl, apiKey, userAgent);
  }

  @Override
  public StompSessionManager get() {
    // Nothing checks order or types until these casts run; a provider of the wrong class throws
    // ClassCastException here.
    return newInstance((SessionStorage) clientProvider.get(), (LocaleManager) apiProvider.get(), (StompFrameParser) requestProvider.get(), (Moshi) sessionProvider.get(), (TokenRefresher) cacheProvider.get(), (HttpClient) tokenProvider.get(), (String) baseUrlProvider.get(), (String) apiKeyProvider.get(), (String) userAgentProvider.get());
  }
}
