/*
 * Dagger factory for the StateHolder that PayNowModule.provideRouter returns, throwing a
 * NullPointerException if that result is null.
 */
package app.paynow4;

import app.payment5.StateHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory {

  private final PayNowModule module;

  public SettingsProvider(PayNowModule module) {
    this.module=module;
  }

  public static SettingsProvider create(PayNowModule moduleParam) {

    return new SettingsProvider(moduleParam);
  }

  public static StateHolder provideSettings(PayNowModule moduleParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.provideRouter());
  }

  /**
   * Calls the module on every get; ComponentImpl caches the result with DoubleCheck.
   */
  @Override
  public StateHolder get() {

    return provideSettings(module);
  }
}
