/*
 * Produces a MutableSharedFlow from the module's provideMutableFlow, which takes no inputs, and
 * rejects null. Each get calls the module again, so sharing one flow depends on that method or on
 * the caller keeping the result.
 */
package app.more.factory;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SourceFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  public SourceFactory(PayNowModule component) {
    this.component = component;
  }

  public static SourceFactory create(PayNowModule component) {
    return new SourceFactory(component);
  }

  public static MutableSharedFlow provide(PayNowModule instance) {
    // Result goes through dagger.internal.Preconditions.e before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMutableFlow());
  }

  @Override
  public MutableSharedFlow get() {
    return provide(component);
  }
}
