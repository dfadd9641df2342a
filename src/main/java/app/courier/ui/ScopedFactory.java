package app.courier.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import S8.a_2;

import aB.o_2;

import app.courier.ui.SoldeToInjection.MediaItemsProvider;

/**
 * Provider of o_2 whose get reads the current a_2 source and rebuilds the observed value.
 */
public final class ScopedFactory implements d_2 {
  private final MediaItemsProvider componentFactory;

  private final h_2 sourceProvider;

  public ScopedFactory(MediaItemsProvider componentFactory, h_2 sourceProvider) {
    this.componentFactory = componentFactory;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public o_2 get() {
    // The source provider must yield an a_2; another type fails the cast here.
    return newInstance(componentFactory, (a_2) sourceProvider.get());
  }

  public static ScopedFactory create(MediaItemsProvider componentFactory, h_2 sourceProvider) {
    return new ScopedFactory(componentFactory, sourceProvider);
  }

  public static o_2 newInstance(MediaItemsProvider componentFactory, a_2 source) {
    // The module result passes through g_2.e before being cast.
    return (o_2) g_2.e(componentFactory.observeMediaItems(source));
  }
}
