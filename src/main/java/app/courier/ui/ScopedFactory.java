package app.courier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import S8.a_2;

import io.reactivex.Observable;

import app.courier.ui.CourierFragmentFactory.MediaItemsProvider;

/**
 * Provider of Observable whose get reads the current a_2 source and rebuilds the observed value.
 */
public final class ScopedFactory implements Factory {
  private final MediaItemsProvider componentFactory;

  private final Provider sourceProvider;

  public ScopedFactory(MediaItemsProvider componentFactory, Provider sourceProvider) {
    this.componentFactory = componentFactory;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Observable get() {
    // The source provider must yield an a_2; another type fails the cast here.
    return newInstance(componentFactory, (a_2) sourceProvider.get());
  }

  public static ScopedFactory create(MediaItemsProvider componentFactory, Provider sourceProvider) {
    return new ScopedFactory(componentFactory, sourceProvider);
  }

  public static Observable newInstance(MediaItemsProvider componentFactory, a_2 source) {
    // The module result passes through Preconditions.e before being cast.
    return (Observable) Preconditions.checkNotNullFromProvides(componentFactory.observeMediaItems(source));
  }
}
