/*
 * Implements the media-capture feature component. The nested Factory takes the outer Dependencies,
 * creates a fresh coordinator module and builds the component, whose constructor sets up one
 * memoized Cicerone provider. The file helper and error handler getters pass straight through to
 * Dependencies with a null check. The crop-image coordinator and getCicerone both draw on the same
 * Cicerone instance, while inject fills a MediaCaptureFlowFragment from Dependencies alone.
 */
package com.ixbevex.mediacapture;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.mediacapture.ui.MediaCaptureFlowFragment;
import com.ixbevex.mediacapture.ui.MediaCaptureFlowFragment_MembersInjector;
import com.ixbevex.mediacapture.ui.cropimage.CropImageFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerMediaCaptureFeature_Component extends MediaCaptureFeature.Component {
  private final MediaCaptureFeature.Dependencies dependencies;

  private final MediaCaptureFeatureCoordinatorModule mediaCaptureFeatureCoordinatorModule;

  private final DaggerMediaCaptureFeature_Component component = this;

  /**
   * Set once in initialize and wrapped by DoubleCheck, so every get on one component returns the
   * same Cicerone.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerMediaCaptureFeature_Component(
      MediaCaptureFeatureCoordinatorModule mediaCaptureFeatureCoordinatorModuleParam,
      MediaCaptureFeature.Dependencies dependenciesParam) {
    dependencies = dependenciesParam;
    mediaCaptureFeatureCoordinatorModule = mediaCaptureFeatureCoordinatorModuleParam;
    // initialize builds the Cicerone provider from the same module instance kept in the field. The
    // Cicerone and the crop-image coordinator therefore come from one module.
    initialize(mediaCaptureFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static MediaCaptureFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MediaCaptureFeatureCoordinatorModule mediaCaptureFeatureCoordinatorModuleParam,
      final MediaCaptureFeature.Dependencies dependenciesParam) {
    provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(mediaCaptureFeatureCoordinatorModuleParam));
  }

  @Override
  public FileHelper getFileHelper() {
    // checkNotNullFromComponent throws NullPointerException if Dependencies returns null, so a
    // missing helper surfaces on first use rather than at creation.
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FeatureCoordinator<CropImageFeature.Action> getCropImageCoordinator() {
    // Nothing is cached here: each call asks the module for a coordinator again, always passing
    // the one shared Cicerone.
    return MediaCaptureFeatureCoordinatorModule_ProvideCropImageFeatureCoordinatorFactory.provideCropImageFeatureCoordinator(mediaCaptureFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(MediaCaptureFlowFragment fragment) {
    injectMediaCaptureFlowFragment(fragment);
  }

  private MediaCaptureFlowFragment injectMediaCaptureFlowFragment(
      MediaCaptureFlowFragment instance) {
    // The fragment's coordinator comes from Dependencies, not from this component's module, and
    // each value is null-checked as it is set.
    MediaCaptureFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getMediaCaptureFeatureCoordinator()));
    MediaCaptureFlowFragment_MembersInjector.injectFileHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getFileHelper()));
    MediaCaptureFlowFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    return instance;
  }

  private static final class Factory implements MediaCaptureFeature.Component.Factory {
    @Override
    public MediaCaptureFeature.Component create(MediaCaptureFeature.Dependencies dependencies) {
      // A null Dependencies fails here with NullPointerException, before any component exists.
      Preconditions.checkNotNull(dependencies);
      return new DaggerMediaCaptureFeature_Component(new MediaCaptureFeatureCoordinatorModule(), dependencies);
    }
  }
}
