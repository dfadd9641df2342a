/*
 * Supplies a ValueStream from SettingsModule.provideValueStream. It mirrors SessionProvider but
 * draws on a different module, so the two streams are obtained independently. Each get() calls the
 * module again and rejects null.
 */
package app.cart.component;

import app.chat.state.ValueStream;

public final class SettingsProvider implements dagger.internal.Factory {
  private final SettingsFeature.SettingsModule module;

  public SettingsProvider(SettingsFeature.SettingsModule module) {
    this.module = module;
  }

  public static SettingsProvider create(SettingsFeature.SettingsModule module) {
    return new SettingsProvider(module);
  }

  public static ValueStream provide(SettingsFeature.SettingsModule instance) {
    return (ValueStream) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideValueStream());
  }

  @Override
  public ValueStream get() {
    return provide(module);
  }
}
