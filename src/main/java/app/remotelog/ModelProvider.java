package app.remotelog;

import app.provide.Provider;
import app.di9.Provider2;
import flow2.SuspendingProvider;

/** Provider of {@link ProcessLifecycleObserver}. */
public final class ModelProvider implements Provider {

  /**
   * Resolved again on every get() call, never cached here.
   */
  private final Provider2 source;

  public ModelProvider(Provider2 diFactory) {

    this.source = diFactory;
  }

  public static ModelProvider of(Provider2 diFactory) {
    return new ModelProvider(diFactory);
  }

  public static ProcessLifecycleObserver createBinding(SuspendingProvider map) {
    return new ProcessLifecycleObserver(map);
  }

  @Override
  public ProcessLifecycleObserver get() {

    // Builds a new observer on each call. The cast assumes the factory yields a SuspendingProvider
    // and throws ClassCastException otherwise.
    return createBinding((SuspendingProvider) source.get());
  }
}
