/*
 * Creates an ActivityModule from a Logger. get resolves the stored Logger provider and passes it
 * to newInstance, which calls the ActivityModule constructor. A new module is built on every get
 * call.
 */
package app.di.providers;

import app.crashreporting.Logger;

import app.provide.Provider;

public final class ProviderFactory implements Provider<ActivityModule> {
  private final dagger.internal.Provider<Logger> delegateProvider;

  public ProviderFactory(dagger.internal.Provider<Logger> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ActivityModule get() {
    return newInstance(delegateProvider.get());
  }

  public static ProviderFactory create(dagger.internal.Provider<Logger> delegateProvider) {
    return new ProviderFactory(delegateProvider);
  }

  public static ActivityModule newInstance(Logger delegate) {
    return new ActivityModule(delegate);
  }
}
