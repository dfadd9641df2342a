/*
 * Supplies a fresh RuleMessageFactory on every get() through create(), while getInstance() returns
 * one shared provider that the nested holder class creates on first use.
 */
package app.di.providers3;

import javax.inject.Provider;

public final class ControllerProvider implements Provider {
  public static ControllerProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RuleMessageFactory create() {
    return new RuleMessageFactory();
  }

  @Override
  public RuleMessageFactory get() {
    return create();
  }

  private static abstract class InstanceHolder {
    static final ControllerProvider INSTANCE = new ControllerProvider();
  }
}
