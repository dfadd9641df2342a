/*
 * Supplies ChatPhotosSettingsPresenter to Dagger in the same shape as the all-media settings
 * factory, with the coordinator typed to ChatPhotosSettingsFeature.Action instead. The constructor
 * or create stores three providers. get resolves them in parameter order on each call, and
 * newInstance does the plain construction that get delegates to.
 */
package com.ixbevex.more.presentation.chatsettings.photos;

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPhotosSettingsPresenter_Factory implements Factory<ChatPhotosSettingsPresenter> {
  /**
   * The same MediaAutoSaveInteractor type is injected by the media and video settings factories;
   * whether they share one instance depends on the provider's binding, not on this class.
   */
  private final Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<ChatPhotosSettingsFeature.Action>> coordinatorProvider;

  public ChatPhotosSettingsPresenter_Factory(
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChatPhotosSettingsFeature.Action>> coordinatorProvider) {
    this.mediaAutoSaveInteractorProvider = mediaAutoSaveInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChatPhotosSettingsPresenter get() {
    // There is no caching here: two get calls fetch fresh provider values and yield two
    // presenters.
    return newInstance(mediaAutoSaveInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static ChatPhotosSettingsPresenter_Factory create(
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChatPhotosSettingsFeature.Action>> coordinatorProvider) {
    return new ChatPhotosSettingsPresenter_Factory(mediaAutoSaveInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static ChatPhotosSettingsPresenter newInstance(
      MediaAutoSaveInteractor mediaAutoSaveInteractor, ErrorHandler errorHandler,
      FeatureCoordinator<ChatPhotosSettingsFeature.Action> coordinator) {
    // Only plain construction with no provider lookup, so it can be called with instances created
    // by hand.
    return new ChatPhotosSettingsPresenter(mediaAutoSaveInteractor, errorHandler, coordinator);
  }
}
