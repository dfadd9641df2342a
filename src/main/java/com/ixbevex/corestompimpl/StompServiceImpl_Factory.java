/*
 * Builds StompServiceImpl objects from eight dependencies, two of them plain strings. The
 * constructor keeps one provider per dependency. Each get() asks all eight providers for a value
 * and passes the values to newInstance, which forwards them to the service constructor in the same
 * order. Nothing is cached here, so every get() builds a new service from fresh provider results.
 */
package com.ixbevex.corestompimpl;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.token.TokenRefresher;
import com.ixbevex.corestorage.model.session.SessionStorage;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class StompServiceImpl_Factory implements Factory<StompServiceImpl> {
  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<StompMessageParser> stompMessageParserProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<TokenRefresher> tokenRefresherProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * apiUrlProvider and apiStompUrlProvider share the type Provider<String>, so only their position
   * in the parameter lists tells them apart; swapping the two arguments would still compile but
   * would give the service each URL in the other's place.
   */
  private final Provider<String> apiUrlProvider;

  private final Provider<String> apiStompUrlProvider;

  public StompServiceImpl_Factory(Provider<SessionStorage> sessionStorageProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<StompMessageParser> stompMessageParserProvider, Provider<Moshi> moshiProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiUrlProvider,
      Provider<String> apiStompUrlProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.stompMessageParserProvider = stompMessageParserProvider;
    this.moshiProvider = moshiProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.apiStompUrlProvider = apiStompUrlProvider;
  }

  @Override
  public StompServiceImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order, session storage first and the STOMP URL last; if one provider throws, the build stops
    // before the later providers are asked.
    return newInstance(sessionStorageProvider.get(), localeManagerProvider.get(), stompMessageParserProvider.get(), moshiProvider.get(), tokenRefresherProvider.get(), okHttpClientProvider.get(), apiUrlProvider.get(), apiStompUrlProvider.get());
  }

  public static StompServiceImpl_Factory create(
      Provider<SessionStorage> sessionStorageProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<StompMessageParser> stompMessageParserProvider, Provider<Moshi> moshiProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiUrlProvider,
      Provider<String> apiStompUrlProvider) {
    return new StompServiceImpl_Factory(sessionStorageProvider, localeManagerProvider, stompMessageParserProvider, moshiProvider, tokenRefresherProvider, okHttpClientProvider, apiUrlProvider, apiStompUrlProvider);
  }

  /**
   * The parameter order matches the constructor exactly, so a caller building the service by hand
   * must pass apiUrl before apiStompUrl.
   */
  public static StompServiceImpl newInstance(SessionStorage sessionStorage,
      LocaleManager localeManager, StompMessageParser stompMessageParser, Moshi moshi,
      TokenRefresher tokenRefresher, OkHttpClient okHttpClient, String apiUrl, String apiStompUrl) {
    return new StompServiceImpl(sessionStorage, localeManager, stompMessageParser, moshi, tokenRefresher, okHttpClient, apiUrl, apiStompUrl);
  }
}
