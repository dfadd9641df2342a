/*
 * Builds EditProfilePresenter objects on request from nine stored dependency providers. The
 * constructor or create stores the providers without calling them. Each get call then pulls one
 * value from every provider and passes them in a fixed order to newInstance, which calls the
 * presenter constructor. Callers that already hold the dependencies can call newInstance directly
 * and skip the providers. Apart from the stored providers, nothing is kept between calls.
 */
package com.ixbevex.more.presentation.editprofile;

import android.net.Uri;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.more.ui.editprofile.EditProfileFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Supplies the stream of avatar Uri values for the presenter; it is read only inside get, not
   * when the factory is built.
   */
  private final Provider<Observable<Uri>> avatarObservableProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<EditProfileFeature.Action>> coordinatorProvider;

  /**
   * Stores the providers without calling or checking them. A null provider shows up only later, as
   * a NullPointerException when get dereferences it.
   */
  public EditProfilePresenter_Factory(Provider<Observable<Uri>> avatarObservableProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<EditProfileFeature.Action>> coordinatorProvider) {
    this.avatarObservableProvider = avatarObservableProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Each call queries every provider once, left to right, and builds a new presenter. Whether
    // the dependencies are shared with other presenters depends on how each provider is bound
    // elsewhere in the graph, not on this method.
    return newInstance(
        avatarObservableProvider.get(),
        userInteractorProvider.get(),
        sessionInteractorProvider.get(),
        pushTokenInteractorProvider.get(),
        notificationManagerProvider.get(),
        resourceManagerProvider.get(),
        localeManagerProvider.get(),
        errorHandlerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same nine providers in the same order. It
   * adds no caching or validation.
   */
  public static EditProfilePresenter_Factory create(
      Provider<Observable<Uri>> avatarObservableProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<EditProfileFeature.Action>> coordinatorProvider) {
    return new EditProfilePresenter_Factory(
        avatarObservableProvider,
        userInteractorProvider,
        sessionInteractorProvider,
        pushTokenInteractorProvider,
        notificationManagerProvider,
        resourceManagerProvider,
        localeManagerProvider,
        errorHandlerProvider,
        coordinatorProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved. get also goes through this
   * method, so this is the factory's only call to the presenter constructor.
   */
  public static EditProfilePresenter newInstance(
      Observable<Uri> avatarObservable,
      UserInteractor userInteractor,
      SessionInteractor sessionInteractor,
      PushTokenInteractor pushTokenInteractor,
      NotificationManager notificationManager,
      ResourceManager resourceManager,
      LocaleManager localeManager,
      ErrorHandler errorHandler,
      FeatureCoordinator<EditProfileFeature.Action> coordinator) {
    // The arguments follow the presenter constructor's parameter order. Adding a dependency means
    // changing the fields, both parameter lists, get and this call together.
    return new EditProfilePresenter(
        avatarObservable,
        userInteractor,
        sessionInteractor,
        pushTokenInteractor,
        notificationManager,
        resourceManager,
        localeManager,
        errorHandler,
        coordinator);
  }
}
