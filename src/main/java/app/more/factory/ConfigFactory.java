/*
 * Produces a PaymentApi from the PayNowModule's provideInteractor, and throws a
 * NullPointerException if that method returns null.
 */
package app.more.factory;

import app.injection.session.PaymentApi;

public final class ConfigFactory implements dagger.internal.Factory {
  private final PayNowModule component;

  private final dagger.internal.Provider provider;

  public ConfigFactory(PayNowModule component, dagger.internal.Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ConfigFactory create(PayNowModule component, dagger.internal.Provider provider) {
    return new ConfigFactory(component, provider);
  }

  /**
   * Static so the module method can be reached without a factory instance. The argument is passed
   * through unchanged.
   */
  public static PaymentApi provide(PayNowModule instance, BB.a_2 arg1) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractor(arg1));
  }

  // The provider itself is handed over, not its value.
  @Override
  public PaymentApi get() {
    return provide(component, provider);
  }
}
