/*
 * A factory that creates a new SearchPageLoaderAdapter on every get, passing it the
 * SearchInteractor taken from the provider given at construction.
 */
package app.feature;

import dagger.internal.Factory;
import dagger.internal.Provider;
import search.SearchInteractor;

public final class PresenterProvider implements Factory{
  private final Provider provider;

  public PresenterProvider(Provider provider) {
    this.provider = provider;
  }

  public static PresenterProvider create(Provider provider) {
    return new PresenterProvider(provider);
  }

  public static  SearchPageLoaderAdapter newPresenter(SearchInteractor repo) {
    return new SearchPageLoaderAdapter(repo);
  }

  @Override
  public SearchPageLoaderAdapter get() {
    // The interactor is read from the provider at each call, so this caches nothing itself.
    return newPresenter(
            (SearchInteractor) this.provider.get()
    );
  }
}
