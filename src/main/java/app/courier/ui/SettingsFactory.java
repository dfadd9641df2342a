/*
 * Supplies the a_2 value by calling the module's createMediaItemsValue. A null result throws
 * NullPointerException instead of returning null.
 */
package app.courier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import S8.a_2;

import app.courier.ui.CourierFragmentFactory.MediaItemsProvider;

public final class SettingsFactory implements Factory {
  private final MediaItemsProvider factory;

  public SettingsFactory(MediaItemsProvider factory) {
    this.factory = factory;
  }

  /**
   * Not cached: each get calls the module again. ComponentBuilders wraps this factory in
   * DoubleCheck so that one component shares a single value.
   */
  @Override
  public a_2 get() {
    return provideSettings(factory);
  }

  public static SettingsFactory create(MediaItemsProvider factory) {
    return new SettingsFactory(factory);
  }

  public static a_2 provideSettings(MediaItemsProvider factory) {
    // The module result passes through Preconditions.e before the cast to a_2.
    return (a_2) Preconditions.checkNotNullFromProvides(factory.createMediaItemsValue());
  }
}
