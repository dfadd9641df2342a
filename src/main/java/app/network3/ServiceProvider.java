/*
 * A Dagger factory that obtains a FlowCollectorBase from the module's provideApiLogger on every
 * get() and throws a NullPointerException if that returns null.
 */
package app.network3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.flow2.FlowCollectorBase;

public final class ServiceProvider implements Factory {
  private final NetworkModule module;

  public ServiceProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FlowCollectorBase get() {
    return provideSettings(module);
  }

  public static ServiceProvider create(NetworkModule module) {
    return new ServiceProvider(module);
  }

  public static FlowCollectorBase provideSettings(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiLogger());
  }
}
