/*
 * Pairs with SourceFactory, whose MutableSharedFlow output is the type this factory's provider
 * must yield. No flow is cached here. Whether get returns the same SharedFlow each time depends on
 * provideSharedFlow and on what the provider hands back.
 */
package app.more.factory;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Turns the provided MutableSharedFlow into a SharedFlow through provideSharedFlow.
 */
public final class RepositoryFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider provider;

  public RepositoryFactory(PayNowModule component, dagger.internal.Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RepositoryFactory create(PayNowModule component, dagger.internal.Provider provider) {
    return new RepositoryFactory(component, provider);
  }

  /**
   * A null from provideSharedFlow throws a NullPointerException instead of being returned.
   */
  public static SharedFlow provide(PayNowModule instance, MutableSharedFlow arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedFlow(arg1));
  }

  @Override
  public SharedFlow get() {
    // The provider must yield an MutableSharedFlow, or the cast fails.
    return provide(component, (MutableSharedFlow) provider.get());
  }
}
