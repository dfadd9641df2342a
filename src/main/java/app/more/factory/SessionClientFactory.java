/*
 * Produces a StateHolder from the PayNowModule's provideStore. provideStore takes no inputs, so
 * the factory needs only the module. Each get calls provideStore again.
 */
package app.more.factory;

import app.payment5.StateHolder;

public final class SessionClientFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  public SessionClientFactory(PayNowModule component) {
    this.component = component;
  }

  public static SessionClientFactory create(PayNowModule component) {
    return new SessionClientFactory(component);
  }

  public static StateHolder provide(PayNowModule instance) {
    // The store passes through dagger.internal.Preconditions.e before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStore());
  }

  @Override
  public StateHolder get() {
    return provide(component);
  }
}
