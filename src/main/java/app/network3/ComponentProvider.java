/*
 * A Dagger factory that builds a StateFlowProvider from a NetworkModule and fourteen injected
 * providers of interceptors and configuration. The constructor, or create, only stores the
 * providers. Each get() calls every provider in declaration order and passes the interceptor
 * results to provideComponent by position. provideComponent delegates to the module's
 * createApiInterceptor and rejects a null result. Nothing is cached here, so every get() repeats
 * both the provider calls and the module call.
 */
package app.network3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.factories3.AuthTokenInterceptor;
import app.factories3.AwsWafCookieInterceptor;
import app.factories3.BasicAuthInterceptor;
import app.factories3.CheckoutErrorInterceptor;
import app.factories3.DistinctIdInterceptor;
import app.factories3.InstallationIdInterceptor;
import app.factories3.LocaleInterceptor;
import app.factories3.RefNameInterceptor;
import app.factories3.RoutingInterceptor;
import app.factories3.ServerErrorInterceptor2;
import app.factories3.TimestampInterceptor;
import app.factories3.UserAgentInterceptor;
import app.factories3.UserIdInterceptor;
import app.flow2.StateFlowProvider;

import app.di14.ConfigProvider;

public final class ComponentProvider implements Factory {
  /**
   * The module whose createApiInterceptor produces the value; it is kept for the life of the
   * factory and used on every get().
   */
  private final NetworkModule module;

  /**
   * Field names here do not match the types they supply; this one provides the
   * AuthTokenInterceptor. Match fields by type when rewiring.
   */
  private final Provider<AuthTokenInterceptor> sessionProvider;

  private final Provider<AwsWafCookieInterceptor> configProvider;

  private final Provider<CheckoutErrorInterceptor> clockProvider;

  private final Provider<DistinctIdInterceptor> storeProvider;

  private final Provider<ConfigProvider> identityProvider;

  private final Provider<InstallationIdInterceptor> cacheProvider;

  private final Provider<LocaleInterceptor> loggerProvider;

  private final Provider<BasicAuthInterceptor> networkProvider;

  private final Provider<RoutingInterceptor> headersProvider;

  private final Provider<RefNameInterceptor> timeoutProvider;

  private final Provider<ServerErrorInterceptor2> retryProvider;

  private final Provider<TimestampInterceptor> resolverProvider;

  private final Provider<UserAgentInterceptor> authProvider;

  private final Provider<UserIdInterceptor> extrasProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ComponentProvider(
      NetworkModule module,
      Provider<AuthTokenInterceptor> sessionProvider,
      Provider<AwsWafCookieInterceptor> configProvider,
      Provider<CheckoutErrorInterceptor> clockProvider,
      Provider<DistinctIdInterceptor> storeProvider,
      Provider<ConfigProvider> identityProvider,
      Provider<InstallationIdInterceptor> cacheProvider,
      Provider<LocaleInterceptor> loggerProvider,
      Provider<BasicAuthInterceptor> networkProvider,
      Provider<RoutingInterceptor> headersProvider,
      Provider<RefNameInterceptor> timeoutProvider,
      Provider<ServerErrorInterceptor2> retryProvider,
      Provider<TimestampInterceptor> resolverProvider,
      Provider<UserAgentInterceptor> authProvider,
      Provider<UserIdInterceptor> extrasProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.identityProvider = identityProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.networkProvider = networkProvider;
    this.headersProvider = headersProvider;
    this.timeoutProvider = timeoutProvider;
    this.retryProvider = retryProvider;
    this.resolverProvider = resolverProvider;
    this.authProvider = authProvider;
    this.extrasProvider = extrasProvider;
  }

  /**
   * Resolves each dependency afresh on every call. Whether a provider returns a shared or a new
   * instance depends on how that provider is bound.
   */
  @Override
  public StateFlowProvider get() {
    AuthTokenInterceptor session = sessionProvider.get();
    AwsWafCookieInterceptor config = configProvider.get();
    CheckoutErrorInterceptor clock = clockProvider.get();
    DistinctIdInterceptor store = storeProvider.get();
    // the identity value is only handed to this check; null is passed on in its place
    android.support.v4.media.session.b_2.a(identityProvider.get());
    // Arguments are passed by position in the order of provideComponent's parameters. Every
    // parameter type differs, so a misordered argument fails to compile rather than wiring the
    // wrong interceptor.
    return provideComponent(module, session, config, clock, store, null, cacheProvider
        .get(), loggerProvider
        .get(), networkProvider
        .get(), headersProvider
        .get(), timeoutProvider
        .get(), retryProvider
        .get(), resolverProvider
        .get(), authProvider
        .get(), extrasProvider
        .get());
  }

  /**
   * A static entry point equivalent to the constructor; it returns a new, unshared factory on each
   * call.
   */
  public static ComponentProvider create(
      NetworkModule module,
      Provider<AuthTokenInterceptor> sessionProvider,
      Provider<AwsWafCookieInterceptor> configProvider,
      Provider<CheckoutErrorInterceptor> clockProvider,
      Provider<DistinctIdInterceptor> storeProvider,
      Provider<ConfigProvider> identityProvider,
      Provider<InstallationIdInterceptor> cacheProvider,
      Provider<LocaleInterceptor> loggerProvider,
      Provider<BasicAuthInterceptor> networkProvider,
      Provider<RoutingInterceptor> headersProvider,
      Provider<RefNameInterceptor> timeoutProvider,
      Provider<ServerErrorInterceptor2> retryProvider,
      Provider<TimestampInterceptor> resolverProvider,
      Provider<UserAgentInterceptor> authProvider,
      Provider<UserIdInterceptor> extrasProvider) {
    return new ComponentProvider(module, sessionProvider, configProvider, clockProvider, storeProvider, identityProvider, cacheProvider, loggerProvider, networkProvider, headersProvider, timeoutProvider, retryProvider, resolverProvider, authProvider, extrasProvider);
  }

  /**
   * Usable without a factory instance. Preconditions.checkNotNullFromProvides throws a
   * NullPointerException if createApiInterceptor returns null, so callers never receive null from
   * here.
   */
  public static StateFlowProvider provideComponent(NetworkModule instance,
      AuthTokenInterceptor session, AwsWafCookieInterceptor config,
      CheckoutErrorInterceptor clock, DistinctIdInterceptor store, ConfigProvider identity,
      InstallationIdInterceptor cache, LocaleInterceptor logger, BasicAuthInterceptor network,
      RoutingInterceptor headers, RefNameInterceptor timeout, ServerErrorInterceptor2 retry,
      TimestampInterceptor resolver, UserAgentInterceptor auth, UserIdInterceptor extras) {
    return Preconditions.checkNotNullFromProvides(instance.createApiInterceptor(session, config, clock, store, identity, cache, logger, network, headers, timeout, retry, resolver, auth, extras));
  }
}
