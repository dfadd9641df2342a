/*
 * Serves the media picker feature's object graph. Most getters pass values straight through from
 * MediaPickerFeature.Dependencies and null-check them. The two feature coordinators and the
 * Cicerone come from MediaPickerFeatureCoordinatorModule and a memoized Cicerone provider. One
 * Cicerone is created on first use and then reused, so the picker coordinator, the capture
 * coordinator and getCicerone all see the same instance within one component. The taken-picture
 * StateModel passed to create is stored and returned as is.
 */
package com.selneza.mediapicker;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.mediacapture.MediaCaptureFeature;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.selneza.mediapicker.ui.MediaPickerFlowFragment;
import com.selneza.mediapicker.ui.MediaPickerFlowFragment_MembersInjector;
import com.selneza.mediapicker.ui.mediapicker.PickerFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerMediaPickerFeature_Component extends MediaPickerFeature.Component {
  private final StateModel<String> takenPictureStateModel;

  private final MediaPickerFeature.Dependencies dependencies;

  private final DaggerMediaPickerFeature_Component component = this;

  /**
   * The module instance the coordinator provide methods are called on; Factory.create makes a new
   * one for each component.
   */
  private final MediaPickerFeatureCoordinatorModule mediaPickerFeatureCoordinatorModule;

  /**
   * Memoizing provider assigned in initialize; every coordinator getter and getCicerone reads it,
   * so it must be set before the component is handed out.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerMediaPickerFeature_Component(
      MediaPickerFeatureCoordinatorModule mediaPickerFeatureCoordinatorModuleParam,
      MediaPickerFeature.Dependencies dependenciesParam, StateModel<String> takenPictureStateModelParam) {
    this.dependencies = dependenciesParam;
    this.takenPictureStateModel = takenPictureStateModelParam;
    this.mediaPickerFeatureCoordinatorModule = mediaPickerFeatureCoordinatorModuleParam;
    // initialize runs last in the constructor, so the Cicerone provider is ready before any getter
    // can be called.
    initialize(mediaPickerFeatureCoordinatorModuleParam, dependenciesParam, takenPictureStateModelParam);
  }

  public static MediaPickerFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(
      final MediaPickerFeatureCoordinatorModule mediaPickerFeatureCoordinatorModuleParam,
      final MediaPickerFeature.Dependencies dependenciesParam, final StateModel<String> takenPictureStateModelParam) {
    // DoubleCheck wraps the factory so the first get creates the Cicerone and later calls, from
    // any thread, return that same instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(mediaPickerFeatureCoordinatorModuleParam));
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGalleryInteractor());
  }

  @Override
  public StateModel<String> getTakenPictureStateModel() {
    // Returned without a check because Factory.create already rejected a null StateModel.
    return takenPictureStateModel;
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public FeatureCoordinator<PickerFeature.Action> getPickerCoordinator() {
    // Uses the shared Cicerone, so the picker coordinator works on the same Cicerone instance as
    // the capture coordinator and getCicerone.
    return MediaPickerFeatureCoordinatorModule_ProvidePickerFeatureCoordinatorFactory.providePickerFeatureCoordinator(mediaPickerFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> getMediaCaptureFeatureCoordinator() {
    // Same Cicerone as the picker coordinator; a new coordinator object is built on each call.
    return MediaPickerFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory.provideMediaCaptureFeatureCoordinator(mediaPickerFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(MediaPickerFlowFragment fragment) {
    injectMediaPickerFlowFragment(fragment);
  }

  private MediaPickerFlowFragment injectMediaPickerFlowFragment(MediaPickerFlowFragment instance) {
    // The fragment's coordinator comes from Dependencies.getMediaPickerFeatureCoordinator, not
    // from the module-built picker coordinator; a null value throws NullPointerException.
    MediaPickerFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getMediaPickerFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements MediaPickerFeature.Component.Factory {
    @Override
    public MediaPickerFeature.Component create(StateModel<String> takenPictureStateModel,
        MediaPickerFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(takenPictureStateModel);
      Preconditions.checkNotNull(dependencies);
      // A fresh module per component gives each component its own memoized Cicerone provider. Null
      // StateModel or Dependencies throws NullPointerException before construction.
      return new DaggerMediaPickerFeature_Component(new MediaPickerFeatureCoordinatorModule(), dependencies, takenPictureStateModel);
    }
  }
}
