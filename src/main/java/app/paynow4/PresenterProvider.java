/*
 * Dagger factory that turns the ValueStream from another provider into an Observable by calling
 * PayNowModule.provideState, rejecting a null result with a NullPointerException.
 */
package app.paynow4;

import app.chat.state.ValueStream;
import io.reactivex.Observable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterProvider implements Factory {

  private final PayNowModule module;

  private final Provider authConfigProvider;

  public PresenterProvider(PayNowModule module, Provider authConfigProvider) {
    this.module=module;
    this.authConfigProvider=authConfigProvider;
  }

  public static PresenterProvider create(PayNowModule moduleParam2,
      Provider authConfigProvider2) {

    return new PresenterProvider(moduleParam2, authConfigProvider2);
  }

  public static Observable providePresenter(PayNowModule moduleParam3,
      ValueStream authConfig) {

    return Preconditions.checkNotNullFromProvides(
        moduleParam3.provideState(authConfig));
  }

  /**
   * Reads authConfigProvider on every call. When that provider is a DoubleCheck, as in
   * ComponentImpl, each Observable is built from the same ValueStream.
   */
  @Override
  public Observable get() {

    return providePresenter(module,
            (ValueStream) authConfigProvider.get());
  }
}
