/*
 * Dagger factory with no state. getInstance returns one shared instance, created by the holder
 * class on first use under the JVM's thread-safe class initialization, and every get builds a new
 * RuleListMapper.
 */
package app.provider8;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory {

  public static ComponentProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RuleListMapper createBuilder() {
    return new RuleListMapper();
  }

  @Override
  public RuleListMapper get() {
    return createBuilder();
  }

  private abstract static class InstanceHolder {

    static final ComponentProvider INSTANCE = new ComponentProvider();
  }
}
