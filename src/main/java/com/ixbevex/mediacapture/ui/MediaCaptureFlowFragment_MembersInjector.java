/*
 * Sets three fields on a MediaCaptureFlowFragment from Dagger providers. injectMembers fetches one
 * value from each provider per call and passes it to the matching static setter, in the order
 * coordinator, file helper, error handler. The static setters write the fragment's fields
 * directly, so those fields must be visible to this package, and they let a component inject
 * without holding an injector instance.
 */
package com.ixbevex.mediacapture.ui;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.mediacapture.MediaCaptureFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaCaptureFlowFragment_MembersInjector implements MembersInjector<MediaCaptureFlowFragment> {
  private final Provider<FeatureCoordinator<MediaCaptureFeature.Action>> coordinatorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MediaCaptureFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<MediaCaptureFeature.Action>> coordinatorProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MediaCaptureFlowFragment> create(
      Provider<FeatureCoordinator<MediaCaptureFeature.Action>> coordinatorProvider,
      Provider<FileHelper> fileHelperProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MediaCaptureFlowFragment_MembersInjector(coordinatorProvider, fileHelperProvider, errorHandlerProvider);
  }

  // Calls get on every provider each time, so whether the fragment receives shared or fresh
  // objects depends on how each provider is bound; no null check is made here.
  @Override
  public void injectMembers(MediaCaptureFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectCoordinator(MediaCaptureFlowFragment instance,
      FeatureCoordinator<MediaCaptureFeature.Action> coordinator) {
    // Plain assignment, so any earlier value is overwritten.
    instance.coordinator = coordinator;
  }

  public static void injectFileHelper(MediaCaptureFlowFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectErrorHandler(MediaCaptureFlowFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
