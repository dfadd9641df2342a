/*
 * Produces a ContextProvider from a ContextHost. get() reads the host from its provider, and the
 * static method hands it to AppModule and throws if the result is null. Every get() repeats the
 * lookup and the module call.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks3.ContextProvider;
import app.di.providers.ContextHost;

public final class SmsRetrieverContextProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider whose value is cast to ContextHost in get().
   */
  private final Provider contextHostProvider;

  public SmsRetrieverContextProviderFactory(AppModule module, Provider contextHostProvider) {
    this.module = module;
    this.contextHostProvider = contextHostProvider;
  }

  public static SmsRetrieverContextProviderFactory create(AppModule module, Provider contextHostProvider) {
    return new SmsRetrieverContextProviderFactory(module, contextHostProvider);
  }

  public static ContextProvider provideContextProvider(AppModule instance, ContextHost contextHost) {
    // checkNotNullFromProvides rejects a null ContextProvider with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSmsRetrieverContext(contextHost));
  }

  @Override
  public ContextProvider get() {
    return provideContextProvider(module, (ContextHost) contextHostProvider.get());
  }
}
