/*
 * Builds a new ClientUpdateRepository on each get() around the MappedFlowStore its single provider
 * returns at call time; newInstance covers callers that already hold the store.
 */
package clientupdate;

import app.provide.Provider;
import app.flow.MappedFlowStore;

public final class StoreFactory implements Provider {
  private final dagger.internal.Provider delegate;

  public StoreFactory(dagger.internal.Provider storage) {
    delegate = storage;
  }

  public static StoreFactory create(dagger.internal.Provider storage) {
    return new StoreFactory(storage);
  }

  public static ClientUpdateRepository newInstance(MappedFlowStore storage) {
    return new ClientUpdateRepository(storage);
  }

  @Override
  public ClientUpdateRepository get() {
    return newInstance((MappedFlowStore) delegate.get());
  }
}
