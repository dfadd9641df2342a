/*
 * Dagger-style factory that builds a new MediaAutoSaveRepository from two MappedStore providers on
 * each get(). create() only wraps the providers, and the stores are fetched in argument order only
 * when get() runs. newSource builds a repository directly from stores already held.
 */
package app.pairs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.store.MappedStore;

public final class TwoSourceProvider implements Factory<MediaAutoSaveRepository>  {
  private final Provider<MappedStore> arg0Provider;

  private final Provider<MappedStore> arg1Provider;

  public TwoSourceProvider(Provider<MappedStore> arg0Provider,
      Provider<MappedStore> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public MediaAutoSaveRepository get() {
    return newSource(arg0Provider.get(), arg1Provider.get());
  }

  public static TwoSourceProvider create(Provider<MappedStore> arg0Provider,
      Provider<MappedStore> arg1Provider) {
    return new TwoSourceProvider(arg0Provider, arg1Provider);
  }

  public static MediaAutoSaveRepository newSource(MappedStore arg0, MappedStore arg1) {
    return new MediaAutoSaveRepository(
        arg0,
        arg1);
  }
}
