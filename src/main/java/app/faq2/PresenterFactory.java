package app.faq2;

import RA.d_2;
import RA.h_2;

import api.ApiService;
import app.callbacks4.ProviderSet;

/**
 * Factory building FaqRepositoryImpl; each get() call builds a new instance.
 */
public final class PresenterFactory implements d_2 {
  private final h_2 faqServiceProvider;

  private final h_2 errorHandlerProvider;

  public PresenterFactory(h_2 faqServiceProvider,
      h_2 errorHandlerProvider) {
    this.faqServiceProvider = faqServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FaqRepositoryImpl get() {
    // Casts assume the providers yield ApiService and ProviderSet; any other type fails with
    // ClassCastException here.
    return newInstance((ApiService) faqServiceProvider.get(), (ProviderSet) errorHandlerProvider.get());
  }

  public static PresenterFactory create(h_2 faqServiceProvider,
      h_2 errorHandlerProvider) {
    return new PresenterFactory(faqServiceProvider, errorHandlerProvider);
  }

  /**
   * Lets callers build the repository directly with already resolved dependencies.
   */
  public static FaqRepositoryImpl newInstance(ApiService faqService, ProviderSet errorHandler) {
    return new FaqRepositoryImpl(faqService, errorHandler);
  }
}
