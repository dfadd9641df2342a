/*
 * A Dagger factory for a Retrofit Converter.Factory. On each get(), it resolves an Environment2, a
 * Moshi instance and a Logger, then has the module's createConverterFactory build the converter
 * factory from them. Field names do not follow their types: sessionProvider supplies the
 * Environment2, userProvider the Moshi instance and tokenProvider the Logger.
 */
package app.network3;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.crashreporting.Logger;
import app.meta.Environment2;

import retrofit2.Converter;

public final class SessionProvider implements Factory {
  private final NetworkModule module;

  private final Provider<Environment2> sessionProvider;

  private final Provider<Moshi> userProvider;

  private final Provider<Logger> tokenProvider;

  public SessionProvider(
      NetworkModule module,
      Provider<Environment2> sessionProvider,
      Provider<Moshi> userProvider,
      Provider<Logger> tokenProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Calls the three providers in the order Environment2, Moshi, Logger on every request; nothing
   * is cached.
   */
  @Override
  public Converter.Factory get() {
    return provideSession(module, sessionProvider.get(), userProvider.get(), tokenProvider.get());
  }

  public static SessionProvider create(
      NetworkModule module,
      Provider<Environment2> sessionProvider,
      Provider<Moshi> userProvider,
      Provider<Logger> tokenProvider) {
    return new SessionProvider(module, sessionProvider, userProvider, tokenProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null
   * instead of a converter factory.
   */
  public static Converter.Factory provideSession(NetworkModule instance, Environment2 session, Moshi user,
      Logger token) {
    return Preconditions.checkNotNullFromProvides(instance.createConverterFactory(session, user, token));
  }
}
