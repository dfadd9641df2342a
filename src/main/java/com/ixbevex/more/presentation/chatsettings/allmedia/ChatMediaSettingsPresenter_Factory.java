/*
 * Supplies ChatMediaSettingsPresenter to Dagger from three providers: the media auto-save
 * interactor, the error handler and a coordinator typed to ChatMediaSettingsFeature.Action. create
 * or the constructor stores the providers, get resolves them on each call, and newInstance
 * performs the actual construction.
 */
package com.ixbevex.more.presentation.chatsettings.allmedia;

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMediaSettingsPresenter_Factory implements Factory<ChatMediaSettingsPresenter> {
  private final Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Typed to ChatMediaSettingsFeature.Action, which is the only thing separating this factory's
   * inputs from those of the photos settings factory.
   */
  private final Provider<FeatureCoordinator<ChatMediaSettingsFeature.Action>> coordinatorProvider;

  public ChatMediaSettingsPresenter_Factory(
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChatMediaSettingsFeature.Action>> coordinatorProvider) {
    this.mediaAutoSaveInteractorProvider = mediaAutoSaveInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChatMediaSettingsPresenter get() {
    // Resolution happens per call, so every get returns a separately constructed presenter.
    return newInstance(mediaAutoSaveInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static ChatMediaSettingsPresenter_Factory create(
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChatMediaSettingsFeature.Action>> coordinatorProvider) {
    return new ChatMediaSettingsPresenter_Factory(mediaAutoSaveInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static ChatMediaSettingsPresenter newInstance(
      MediaAutoSaveInteractor mediaAutoSaveInteractor, ErrorHandler errorHandler,
      FeatureCoordinator<ChatMediaSettingsFeature.Action> coordinator) {
    // The argument order mirrors the presenter constructor; keep the two in step if that
    // constructor's parameters change.
    return new ChatMediaSettingsPresenter(mediaAutoSaveInteractor, errorHandler, coordinator);
  }
}
