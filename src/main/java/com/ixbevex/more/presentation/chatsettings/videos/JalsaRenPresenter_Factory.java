/*
 * Produces JalsaRenPresenter in the videos chat-settings package from a media auto-save
 * interactor, an error handler and a coordinator, following the same store-then-resolve pattern as
 * the photo and media factories. Providers are captured once by the constructor or create, and
 * each get call resolves all three and delegates to newInstance.
 */
package com.ixbevex.more.presentation.chatsettings.videos;

import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for JalsaRenPresenter; the coordinator type
 * JalsaRenFeature.Action keeps it apart from the photo and media variants.
 */
public final class JalsaRenPresenter_Factory implements Factory<JalsaRenPresenter> {
  /**
   * Held as a Provider rather than an instance, so nothing is resolved until get runs.
   */
  private final Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<JalsaRenFeature.Action>> coordinatorProvider;

  public JalsaRenPresenter_Factory(
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<JalsaRenFeature.Action>> coordinatorProvider) {
    this.mediaAutoSaveInteractorProvider = mediaAutoSaveInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public JalsaRenPresenter get() {
    // Values are taken in the order interactor, error handler, coordinator, matching newInstance's
    // parameters; each call constructs a new JalsaRenPresenter.
    return newInstance(mediaAutoSaveInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static JalsaRenPresenter_Factory create(
      Provider<MediaAutoSaveInteractor> mediaAutoSaveInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<JalsaRenFeature.Action>> coordinatorProvider) {
    // Static entry point that only wraps the providers; it resolves nothing and is equivalent to
    // calling the constructor.
    return new JalsaRenPresenter_Factory(mediaAutoSaveInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Direct construction from ready instances; the order must follow the
   * JalsaRenPresenter constructor.
   */
  public static JalsaRenPresenter newInstance(
      MediaAutoSaveInteractor mediaAutoSaveInteractor, ErrorHandler errorHandler,
      FeatureCoordinator<JalsaRenFeature.Action> coordinator) {
    return new JalsaRenPresenter(mediaAutoSaveInteractor, errorHandler, coordinator);
  }
}
