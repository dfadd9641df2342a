/*
 * Creates FaqRepositoryImpl objects for injection. get() reads the ApiService and ProviderSet
 * providers on every call, so each call yields a new repository built from whatever those
 * providers return.
 */
package app.faq2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import api.ApiService;
import app.callbacks4.ProviderSet;

public final class PresenterFactory implements Factory {
  private final Provider faqServiceProvider;

  private final Provider errorHandlerProvider;

  public PresenterFactory(Provider faqServiceProvider,
      Provider errorHandlerProvider) {
    this.faqServiceProvider = faqServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FaqRepositoryImpl get() {
    // The casts assume the providers were passed in this order; swapped providers throw
    // ClassCastException here.
    return newInstance((ApiService) faqServiceProvider.get(), (ProviderSet) errorHandlerProvider.get());
  }

  public static PresenterFactory create(Provider faqServiceProvider,
      Provider errorHandlerProvider) {
    return new PresenterFactory(faqServiceProvider, errorHandlerProvider);
  }

  public static FaqRepositoryImpl newInstance(ApiService faqService, ProviderSet errorHandler) {
    return new FaqRepositoryImpl(faqService, errorHandler);
  }
}
