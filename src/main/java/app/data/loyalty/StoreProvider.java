/*
 * Supplies InMemoryStorage: the provider itself is a lazily created singleton, while each get or
 * create call returns a new storage object.
 */
package app.data.loyalty;

import dagger.internal.Factory;

public final class StoreProvider implements Factory {
  public static StoreProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryStorage create() {
    return new InMemoryStorage();
  }

  @Override
  public InMemoryStorage get() {
    return create();
  }

  private static abstract class InstanceHolder {
    static final StoreProvider INSTANCE = new StoreProvider();
  }
}
