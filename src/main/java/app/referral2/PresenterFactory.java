/*
 * A Dagger factory that builds a ReferralRepository from an InstallationIdInteractor, a BackendApi
 * and a ReferralJoinManager, each taken from its own provider. Field names do not follow their
 * types: contextProvider, settingsProvider and storeProvider supply these three in that order.
 */
package app.referral2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

import app.api.BackendApi;
import app.referral3.ReferralJoinManager;

public final class PresenterFactory implements Factory {
  private final Provider<InstallationIdInteractor> contextProvider;

  private final Provider<BackendApi> settingsProvider;

  private final Provider<ReferralJoinManager> storeProvider;

  public PresenterFactory(
      Provider<InstallationIdInteractor> contextProvider,
      Provider<BackendApi> settingsProvider,
      Provider<ReferralJoinManager> storeProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Resolves all three providers on every call, in constructor order, and builds a new repository
   * each time; no instance is kept.
   */
  @Override
  public ReferralRepository get() {
    return providePresenter(contextProvider
        .get(), settingsProvider
        .get(), storeProvider
        .get());
  }

  public static PresenterFactory create(
      Provider<InstallationIdInteractor> contextProvider,
      Provider<BackendApi> settingsProvider,
      Provider<ReferralJoinManager> storeProvider) {
    return new PresenterFactory(contextProvider, settingsProvider, storeProvider);
  }

  /**
   * Constructs the repository directly rather than through a module method. Its result is a new
   * object, so it needs no null check.
   */
  public static ReferralRepository providePresenter(InstallationIdInteractor context,
      BackendApi settings, ReferralJoinManager store) {
    return new ReferralRepository(context, settings, store);
  }
}
