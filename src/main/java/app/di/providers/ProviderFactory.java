package app.di.providers;

import app.crashreporting.Logger;

import app.provide.Provider;
import app.di.internal.Provider2;

/**
 * Wraps a Logger provider and builds a new ActivityModule on every get().
 */
public final class ProviderFactory implements Provider<ActivityModule> {
  private final Provider2<Logger> delegateProvider;

  public ProviderFactory(Provider2<Logger> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ActivityModule get() {
    return newInstance(delegateProvider.get());
  }

  public static ProviderFactory create(Provider2<Logger> delegateProvider) {
    return new ProviderFactory(delegateProvider);
  }

  public static ActivityModule newInstance(Logger delegate) {
    return new ActivityModule(delegate);
  }
}
