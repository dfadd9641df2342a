package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks3.ContextProvider;
import app.di.providers.ContextHost;

/**
 * Builds an app.callbacks3 ContextProvider from a ContextHost via provideSmsRetrieverContext.
 */
public final class SmsRetrieverContextProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 contextHostProvider;

  public SmsRetrieverContextProviderFactory(AppModule module, h_2 contextHostProvider) {
    this.module = module;
    this.contextHostProvider = contextHostProvider;
  }

  public static SmsRetrieverContextProviderFactory create(AppModule module, h_2 contextHostProvider) {
    return new SmsRetrieverContextProviderFactory(module, contextHostProvider);
  }

  public static ContextProvider provideContextProvider(AppModule instance, ContextHost contextHost) {
    return g_2.e(instance.provideSmsRetrieverContext(contextHost));
  }

  @Override
  public ContextProvider get() {
    // The host is resolved on each call and must be a ContextHost, or the cast fails.
    return provideContextProvider(module, (ContextHost) contextHostProvider.get());
  }
}
