/*
 * Makes a new EmailBannerStore on each get() from the EmailStorage its single provider yields at
 * call time; newInstance lets callers skip the provider when they already hold the storage.
 */
package app.email;

import app.provide.Provider;
import app.storage.EmailStorage;

public final class SdAdapterFactory implements Provider {
  private final javax.inject.Provider delegate;

  public SdAdapterFactory(javax.inject.Provider storage) {
    delegate = storage;
  }

  public static SdAdapterFactory create(javax.inject.Provider storage) {
    return new SdAdapterFactory(storage);
  }

  public static EmailBannerStore newInstance(EmailStorage storage) {
    return new EmailBannerStore(storage);
  }

  @Override
  public EmailBannerStore get() {
    return newInstance((EmailStorage) delegate.get());
  }
}
