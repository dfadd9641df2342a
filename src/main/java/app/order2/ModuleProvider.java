/*
 * A Dagger factory that reads the screen type from an OrderCancelledEntryPoint. get() and
 * provideModule both call getScreenType and throw NullPointerException on null.
 * OrderCancelledComponent wraps this factory in DoubleCheck, so the screen type is fetched once
 * and reused per component.
 */
package app.order2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.route.AppScreen;

public final class ModuleProvider implements Factory<AppScreen> {
  private final OrderCancelledFeature.OrderCancelledEntryPoint module;

  public ModuleProvider(OrderCancelledFeature.OrderCancelledEntryPoint module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return provideModule(module);
  }

  public static ModuleProvider create(OrderCancelledFeature.OrderCancelledEntryPoint module) {
    return new ModuleProvider(module);
  }

  public static AppScreen provideModule(OrderCancelledFeature.OrderCancelledEntryPoint instance) {
    return Preconditions.checkNotNullFromProvides(instance.getScreenType());
  }
}
