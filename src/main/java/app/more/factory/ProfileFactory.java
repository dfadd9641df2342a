/*
 * Produces a ChatView by passing a Cicerone and an Optional to the PayNowModule's
 * provideCoordinator. A null result becomes a NullPointerException. Nothing is cached, so each get
 * reads both providers again.
 */
package app.more.factory;

import java.util.Optional;

import app.chat.ChatView;
import ru.terrakok.cicerone.Cicerone;

public final class ProfileFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider consumerProvider;

  private final dagger.internal.Provider optionalProvider;

  public ProfileFactory(PayNowModule component,
      dagger.internal.Provider consumerProvider,
      dagger.internal.Provider optionalProvider) {
    this.component = component;
    this.consumerProvider = consumerProvider;
    this.optionalProvider = optionalProvider;
  }

  public static ProfileFactory create(PayNowModule component,
      dagger.internal.Provider consumerProvider,
      dagger.internal.Provider optionalProvider) {
    return new ProfileFactory(component, consumerProvider, optionalProvider);
  }

  public static ChatView provide(PayNowModule instance, Cicerone arg1,
      Optional arg2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCoordinator(arg1, arg2));
  }

  @Override
  public ChatView get() {
    // consumerProvider must yield the Cicerone and optionalProvider the Optional. If they are
    // swapped, the first cast fails with a ClassCastException.
    return provide(component, (Cicerone) consumerProvider.get(), (Optional) optionalProvider.get());
  }
}
