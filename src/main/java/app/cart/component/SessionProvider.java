/*
 * Supplies a ValueStream from SessionModule.provideValueStream without inputs; this is the
 * argument type AccountViewBinding's argProvider must deliver. Each get() calls the module again
 * and rejects null.
 */
package app.cart.component;

import app.chat.state.ValueStream;

public final class SessionProvider implements dagger.internal.Factory {
  private final SessionFeature.SessionModule module;

  public SessionProvider(SessionFeature.SessionModule module) {
    this.module = module;
  }

  public static SessionProvider create(SessionFeature.SessionModule module) {
    return new SessionProvider(module);
  }

  public static ValueStream provide(SessionFeature.SessionModule instance) {
    return (ValueStream) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideValueStream());
  }

  @Override
  public ValueStream get() {
    return provide(module);
  }
}
