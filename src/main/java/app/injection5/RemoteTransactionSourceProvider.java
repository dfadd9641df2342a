/*
 * Adapts PayLaterProviders to a Dagger factory. get() and the static
 * provideRemoteTransactionSource both ask the module to create a RemoteTransactionSource and throw
 * NullPointerException on null. This factory does not cache; InjectionComponent wraps it in
 * SingleCheck, so one instance is normally reused per component.
 */
package app.injection5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.wallet.remote.RemoteTransactionSource;

public final class RemoteTransactionSourceProvider implements Factory<RemoteTransactionSource> {
  private final PayLaterFeature.PayLaterProviders providers;

  public RemoteTransactionSourceProvider(PayLaterFeature.PayLaterProviders providers) {
    this.providers = providers;
  }

  @Override
  public RemoteTransactionSource get() {
    return provideRemoteTransactionSource(providers);
  }

  public static RemoteTransactionSourceProvider create(PayLaterFeature.PayLaterProviders providers) {
    return new RemoteTransactionSourceProvider(providers);
  }

  public static RemoteTransactionSource provideRemoteTransactionSource(PayLaterFeature.PayLaterProviders providers) {
    return Preconditions.checkNotNullFromProvides(providers.createRemoteTransactionSource());
  }
}
