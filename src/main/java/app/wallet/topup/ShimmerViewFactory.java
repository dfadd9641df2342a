/*
 * Dagger factory that produces TopUpPaymentNotificationHandler objects from an offline sync
 * session, a ProviderSet and a wallet top-up service. get reads the three providers in that order
 * and passes them to newInstance. Every call therefore creates a new handler, and nothing is
 * cached.
 */
package app.wallet.topup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import app.offline.OfflineSyncSession;
import app.wallet.service.WalletTopUpService;

public final class ShimmerViewFactory implements Factory {
  private final Provider offlineSyncSessionProvider;

  private final Provider providerSetProvider;

  private final Provider walletTopUpServiceProvider;

  public ShimmerViewFactory(Provider offlineSyncSessionProvider, Provider providerSetProvider,
      Provider walletTopUpServiceProvider) {
    this.offlineSyncSessionProvider = offlineSyncSessionProvider;
    this.providerSetProvider = providerSetProvider;
    this.walletTopUpServiceProvider = walletTopUpServiceProvider;
  }

  /**
   * The static create only wraps the constructor; both give an equivalent factory.
   */
  public static ShimmerViewFactory create(Provider offlineSyncSessionProvider,
      Provider providerSetProvider, Provider walletTopUpServiceProvider) {
    return new ShimmerViewFactory(offlineSyncSessionProvider, providerSetProvider, walletTopUpServiceProvider);
  }

  /**
   * Builds the handler directly from values, without going through providers.
   */
  public static TopUpPaymentNotificationHandler newInstance(
      OfflineSyncSession offlineSyncSession, ProviderSet providerSet,
      WalletTopUpService walletTopUpService) {
    return new TopUpPaymentNotificationHandler(offlineSyncSession, providerSet, walletTopUpService);
  }

  @Override
  public TopUpPaymentNotificationHandler get() {
    // The casts throw ClassCastException if any provider yields an object of another type.
    return newInstance((OfflineSyncSession) offlineSyncSessionProvider.get(), (ProviderSet) providerSetProvider.get(), (WalletTopUpService) walletTopUpServiceProvider.get());
  }
}
