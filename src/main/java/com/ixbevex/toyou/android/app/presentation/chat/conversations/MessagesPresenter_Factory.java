/*
 * Builds MessagesPresenter objects from providers for the app session interactor, an app update
 * info wrapper, app info and an error handler. The fields are set once in the constructor or
 * through create. get() resolves the four providers left to right, then passes them to
 * newInstance, which constructs a new presenter each time.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations;

import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  /**
   * Provides the wrapper type instead of the core AppUpdateInteractor that the chat conversation
   * flow factory in the sibling package uses.
   */
  private final Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MessagesPresenter_Factory(
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider,
      Provider<AppInfo> appInfoProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.appUpdateInfoWrapperProvider = appUpdateInfoWrapperProvider;
    this.appInfoProvider = appInfoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MessagesPresenter get() {
    // If any provider throws, the ones after it in this argument list are not called and no
    // presenter is returned.
    return newInstance(appSessionInteractorProvider.get(), appUpdateInfoWrapperProvider.get(), appInfoProvider.get(), errorHandlerProvider.get());
  }

  public static MessagesPresenter_Factory create(
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider,
      Provider<AppInfo> appInfoProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MessagesPresenter_Factory(appSessionInteractorProvider, appUpdateInfoWrapperProvider, appInfoProvider, errorHandlerProvider);
  }

  public static MessagesPresenter newInstance(AppSessionInteractor appSessionInteractor,
      AppUpdateInfoWrapper appUpdateInfoWrapper, AppInfo appInfo, ErrorHandler errorHandler) {
    return new MessagesPresenter(appSessionInteractor, appUpdateInfoWrapper, appInfo, errorHandler);
  }
}
