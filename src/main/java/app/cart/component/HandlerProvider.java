/*
 * Supplies an EventListener from ServiceModule.provideEventListener, which takes no arguments.
 * Each get() calls the static provide again, so nothing is cached here, and a null result raises
 * NullPointerException.
 */
package app.cart.component;

import app.events.EventListener;

public final class HandlerProvider implements dagger.internal.Factory {
  private final ProductComponent.ServiceModule module;

  public HandlerProvider(ProductComponent.ServiceModule module) {
    this.module = module;
  }

  public static HandlerProvider create(ProductComponent.ServiceModule module) {
    return new HandlerProvider(module);
  }

  public static EventListener provide(ProductComponent.ServiceModule instance) {
    return (EventListener) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventListener());
  }

  @Override
  public EventListener get() {
    return provide(module);
  }
}
