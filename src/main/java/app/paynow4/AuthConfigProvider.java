/*
 * Dagger factory that yields the ValueStream returned by PayNowModule.provideStore, failing with a
 * NullPointerException if the module returns null.
 */
package app.paynow4;

import app.chat.state.ValueStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthConfigProvider implements Factory {

  private final PayNowModule module;

  public AuthConfigProvider(PayNowModule module) {
    this.module=module;
  }

  public static AuthConfigProvider create(PayNowModule moduleParam) {

    return new AuthConfigProvider(moduleParam);
  }

  public static ValueStream provideAuthConfig(
      PayNowModule moduleParam) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam.provideStore());
  }

  /**
   * Calls the module anew on each get; ComponentImpl wraps this factory in DoubleCheck so that one
   * ValueStream is shared.
   */
  @Override
  public ValueStream get() {

    return provideAuthConfig(module);
  }
}
