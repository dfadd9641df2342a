/*
 * Adapts an injected javax.inject.Provider to the app's Provider. Each get() takes a
 * SuspendingProvider from the source and wraps it in a new ProcessLifecycleObserver.
 */
package app.remotelog;

import app.provide.Provider;
import flow2.SuspendingProvider;

/** Provider of {@link ProcessLifecycleObserver}. */
public final class ModelProvider implements Provider {

  private final javax.inject.Provider source;

  public ModelProvider(javax.inject.Provider diFactory) {

    this.source = diFactory;
  }

  public static ModelProvider of(javax.inject.Provider diFactory) {
    return new ModelProvider(diFactory);
  }

  public static ProcessLifecycleObserver createBinding(SuspendingProvider map) {
    return new ProcessLifecycleObserver(map);
  }

  @Override
  public ProcessLifecycleObserver get() {

    // A source value that is not a SuspendingProvider throws ClassCastException.
    return createBinding((SuspendingProvider) source.get());
  }
}
