/*
 * Builds GuestModePresenter instances for dependency injection from three providers: a session
 * interactor, a coordinator for guest-mode actions and an entrance source. get asks each provider
 * for a value on every call and passes the values to newInstance. The factory keeps no presenter
 * of its own, so any reuse depends on the providers.
 */
package com.ixbevex.guestmode.presetation;

import com.ixbevex.analytics.events.GuestModeEntranceSource;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.guestmode.GuestModeFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestModePresenter_Factory implements Factory<GuestModePresenter> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<FeatureCoordinator<GuestModeFeature.Action>> coordinatorProvider;

  private final Provider<GuestModeEntranceSource> sourceProvider;

  public GuestModePresenter_Factory(Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FeatureCoordinator<GuestModeFeature.Action>> coordinatorProvider,
      Provider<GuestModeEntranceSource> sourceProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GuestModePresenter get() {
    // Providers are queried in constructor order, session interactor first. This matters only if
    // their get methods have side effects.
    return newInstance(sessionInteractorProvider.get(), coordinatorProvider.get(), sourceProvider.get());
  }

  public static GuestModePresenter_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<FeatureCoordinator<GuestModeFeature.Action>> coordinatorProvider,
      Provider<GuestModeEntranceSource> sourceProvider) {
    return new GuestModePresenter_Factory(sessionInteractorProvider, coordinatorProvider, sourceProvider);
  }

  /**
   * Lets callers that already hold the three values build a presenter without going through
   * providers.
   */
  public static GuestModePresenter newInstance(SessionInteractor sessionInteractor,
      FeatureCoordinator<GuestModeFeature.Action> coordinator, GuestModeEntranceSource source) {
    return new GuestModePresenter(sessionInteractor, coordinator, source);
  }
}
