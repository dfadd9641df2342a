/*
 * Builds MediaPickerPresenter instances for Dagger from four providers. On each get, one value is
 * pulled from each provider and passed to newInstance, which calls the presenter constructor
 * directly. create is a static wrapper around the constructor. newInstance serves callers that
 * already hold the four values and don't need the providers.
 */
package com.selneza.mediapicker.presentation.mediapicker;

import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.selneza.mediapicker.ui.mediapicker.PickerFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPickerPresenter_Factory implements Factory<MediaPickerPresenter> {
  private final Provider<GalleryInteractor> galleryInteractorProvider;

  private final Provider<StateModel<String>> takenPictureStateModelProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<PickerFeature.Action>> coordinatorProvider;

  public MediaPickerPresenter_Factory(Provider<GalleryInteractor> galleryInteractorProvider,
      Provider<StateModel<String>> takenPictureStateModelProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<PickerFeature.Action>> coordinatorProvider) {
    // The providers are only stored here; none is called until get runs.
    this.galleryInteractorProvider = galleryInteractorProvider;
    this.takenPictureStateModelProvider = takenPictureStateModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MediaPickerPresenter get() {
    // Each call builds a new presenter. The providers are queried in argument order: gallery
    // interactor, taken-picture state model, error handler, coordinator. Whether those values are
    // shared between presenters depends on how each provider is scoped.
    return newInstance(galleryInteractorProvider.get(), takenPictureStateModelProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static MediaPickerPresenter_Factory create(
      Provider<GalleryInteractor> galleryInteractorProvider,
      Provider<StateModel<String>> takenPictureStateModelProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<PickerFeature.Action>> coordinatorProvider) {
    return new MediaPickerPresenter_Factory(galleryInteractorProvider, takenPictureStateModelProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static MediaPickerPresenter newInstance(GalleryInteractor galleryInteractor,
      StateModel<String> takenPictureStateModel, ErrorHandler errorHandler,
      FeatureCoordinator<PickerFeature.Action> coordinator) {
    // The argument order must match MediaPickerPresenter's constructor, because the value types
    // alone do not pin down the positions.
    return new MediaPickerPresenter(galleryInteractor, takenPictureStateModel, errorHandler, coordinator);
  }
}
