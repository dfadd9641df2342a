/*
 * A Dagger factory for NavigationSourceFactory. get() pulls a KeyStore2 from the injected provider
 * on each call and hands it to createInstance. createInstance builds a new NavigationSourceFactory
 * every time, with no caching or null check here.
 */
package app.provider5;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.keystore.KeyStore2;

public final class ProviderFactory implements Factory<NavigationSourceFactory> {
  private final Provider<KeyStore2> repositoryProvider;

  public ProviderFactory(Provider<KeyStore2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NavigationSourceFactory get() {
    return createInstance(repositoryProvider.get());
  }

  public static ProviderFactory create(Provider<KeyStore2> repositoryProvider) {
    return new ProviderFactory(repositoryProvider);
  }

  public static NavigationSourceFactory createInstance(KeyStore2 repository) {
    return new NavigationSourceFactory(repository);
  }
}
