/*
 * Dagger factory that returns a new AppStateInfoWrapper on every get(). create() always returns
 * one shared factory, held in a holder class that the JVM initialises on first access.
 */
package di.provider;

import dagger.internal.Factory;

public final class ModuleProvider implements Factory {
  @Override
  public AppStateInfoWrapper get() {
    return newInstance();
  }

  public static ModuleProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppStateInfoWrapper newInstance() {
    return new AppStateInfoWrapper();
  }

  private abstract static class InstanceHolder {
    static final ModuleProvider INSTANCE = new ModuleProvider();
  }
}
