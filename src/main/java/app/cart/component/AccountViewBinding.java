/*
 * Produces a ValueObservable by passing the ValueStream from argProvider into
 * SessionModule.provideValueObservable. create and the constructor only store the two
 * collaborators. Each get() fetches the stream again and goes through the static provide, which
 * throws NullPointerException if the module returns null.
 */
package app.cart.component;

import app.chat.state.ValueStream;
import app.reactive.ValueObservable;

public final class AccountViewBinding implements dagger.internal.Factory {
  private final SessionFeature.SessionModule module;

  private final dagger.internal.Provider argProvider;

  public AccountViewBinding(SessionFeature.SessionModule module, dagger.internal.Provider argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  public static AccountViewBinding create(SessionFeature.SessionModule module,
      dagger.internal.Provider argProvider) {
    return new AccountViewBinding(module, argProvider);
  }

  public static ValueObservable provide(SessionFeature.SessionModule instance, ValueStream valueStream) {
    return (ValueObservable) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideValueObservable(valueStream));
  }

  @Override
  public ValueObservable get() {
    return provide(module, (ValueStream) argProvider.get());
  }
}
