/*
 * Creates MoreListPresenter instances from eleven stored dependency providers. The constructor or
 * create only records the providers. Each get call resolves all eleven and forwards them, in
 * constructor order, to newInstance, which performs the actual construction. Code that already
 * holds the dependencies can use newInstance directly and bypass the providers. The factory keeps
 * no state other than the provider references, so each call is independent of earlier ones.
 */
package com.ixbevex.more.presentation.more;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.more.ui.more.MoreListFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreListPresenter_Factory implements Factory<MoreListPresenter> {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The field lacks the usual Provider suffix because the dependency type is itself called
   * SchedulerProvider. This field is the injection Provider that wraps it, and get calls its get
   * method to obtain the SchedulerProvider instance.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resolved once per get call, so the presenter receives the toggle manager that is current at
   * construction time.
   */
  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  private final Provider<FeatureCoordinator<MoreListFeature.Action>> coordinatorProvider;

  /**
   * Only assigns the providers and calls none of them, so building the factory does not trigger
   * creation of any dependency. A null provider fails only later, when get dereferences it.
   */
  public MoreListPresenter_Factory(Provider<SessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<MoreListFeature.Action>> coordinatorProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MoreListPresenter get() {
    // Resolves the providers in declaration order and builds a new presenter on each call. For
    // example, two get calls give two presenters, each with eleven values fetched separately from
    // the providers. Whether those values are the same objects depends on each binding's scope.
    return newInstance(
        sessionInteractorProvider.get(),
        userInteractorProvider.get(),
        welleLorInteractorProvider.get(),
        mobileSettingsInteractorProvider.get(),
        localeManagerProvider.get(),
        resourceManagerProvider.get(),
        errorHandlerProvider.get(),
        notificationManagerProvider.get(),
        schedulerProvider.get(),
        featureTogglesManagerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Static factory method that matches the constructor parameter for parameter. It exists so
   * callers can build the factory without calling the constructor, and it adds no behaviour.
   */
  public static MoreListPresenter_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<FeatureCoordinator<MoreListFeature.Action>> coordinatorProvider) {
    return new MoreListPresenter_Factory(
        sessionInteractorProvider,
        userInteractorProvider,
        welleLorInteractorProvider,
        mobileSettingsInteractorProvider,
        localeManagerProvider,
        resourceManagerProvider,
        errorHandlerProvider,
        notificationManagerProvider,
        schedulerProvider,
        featureTogglesManagerProvider,
        coordinatorProvider);
  }

  /**
   * Builds a presenter straight from concrete dependencies, which makes it usable without any
   * providers, for example when wiring by hand.
   */
  public static MoreListPresenter newInstance(SessionInteractor sessionInteractor,
      UserInteractor userInteractor, WelleLorInteractor welleLorInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, LocaleManager localeManager,
      ResourceManager resourceManager, ErrorHandler errorHandler,
      NotificationManager notificationManager, SchedulerProvider schedulerProvider,
      FeatureTogglesManager featureTogglesManager,
      FeatureCoordinator<MoreListFeature.Action> coordinator) {
    // The positional order here must match the presenter constructor. Both get and the constructor
    // parameters follow the same sequence, so reordering one without the others passes the wrong
    // values wherever parameter types coincide.
    return new MoreListPresenter(
        sessionInteractor,
        userInteractor,
        welleLorInteractor,
        mobileSettingsInteractor,
        localeManager,
        resourceManager,
        errorHandler,
        notificationManager,
        schedulerProvider,
        featureTogglesManager,
        coordinator);
  }
}
