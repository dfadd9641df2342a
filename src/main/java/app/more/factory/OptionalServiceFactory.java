/*
 * Produces an OrderListMapper, the type BundleFactory takes as its third input. It does this by
 * passing an Optional from its provider to the module's providePriorityOrderMerger.
 */
package app.more.factory;

import java.util.Optional;

import app.order.provider.OrderListMapper;

public final class OptionalServiceFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider provider;

  public OptionalServiceFactory(PayNowModule component,
      dagger.internal.Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static OptionalServiceFactory create(PayNowModule component,
      dagger.internal.Provider provider) {
    return new OptionalServiceFactory(component, provider);
  }

  public static OrderListMapper provide(PayNowModule instance, Optional arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePriorityOrderMerger(arg1));
  }

  @Override
  public OrderListMapper get() {
    // The Optional is a raw type, so its contents are not checked here. Only a null
    // OrderListMapper is rejected.
    return provide(component, (Optional) provider.get());
  }
}
