package app.email;

import app.provide.Provider;
import app.di.provider.Provider2;
import app.storage.EmailStorage;

/**
 * Builds a new EmailBannerStore on every get() call; no instance is cached here, so any sharing
 * must come from the wrapping provider.
 */
public final class SdAdapterFactory implements Provider {
  private final Provider2 delegate;

  public SdAdapterFactory(Provider2 storage) {
    delegate = storage;
  }

  public static SdAdapterFactory create(Provider2 storage) {
    return new SdAdapterFactory(storage);
  }

  public static EmailBannerStore newInstance(EmailStorage storage) {
    return new EmailBannerStore(storage);
  }

  @Override
  public EmailBannerStore get() {
    // The cast fails at runtime if the delegate yields anything other than an EmailStorage.
    return newInstance((EmailStorage) delegate.get());
  }
}
