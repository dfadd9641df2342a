/*
 * Provides a ValueStream taken from DeliveryScreenFactory.Providers.createRouter(). get()
 * delegates to the static provideSettings, so both paths share the same check.
 */
package app.cart.component;

import app.chat.state.ValueStream;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProvider2 implements Provider {
  private final DeliveryScreenFactory.Providers source;

  public SettingsProvider2(DeliveryScreenFactory.Providers source) {
    this.source = source;
  }

  @Override
  public ValueStream get() {
    return provideSettings(source);
  }

  public static SettingsProvider2 create(DeliveryScreenFactory.Providers source) {
    return new SettingsProvider2(source);
  }

  public static ValueStream provideSettings(DeliveryScreenFactory.Providers source) {
    // Throws NullPointerException if createRouter returns null; a new call is made on each
    // request, so any reuse of the stream is up to the Providers instance.
    return Preconditions.checkNotNullFromProvides(source.createRouter());
  }
}
