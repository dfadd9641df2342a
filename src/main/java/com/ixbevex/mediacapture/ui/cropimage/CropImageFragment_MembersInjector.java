/*
 * Fills the coordinator, error handler and file helper fields of a CropImageFragment. This happens
 * either through injectMembers, which takes one value from each provider per call, or through the
 * static setters, which DaggerCropImageFeature_Component calls directly with values from its
 * dependencies. The fields are written in place, so they must be reachable from this package.
 */
package com.ixbevex.mediacapture.ui.cropimage;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CropImageFragment_MembersInjector implements MembersInjector<CropImageFragment> {
  private final Provider<FeatureCoordinator<CropImageFeature.Action>> coordinatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public CropImageFragment_MembersInjector(
      Provider<FeatureCoordinator<CropImageFeature.Action>> coordinatorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FileHelper> fileHelperProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<CropImageFragment> create(
      Provider<FeatureCoordinator<CropImageFeature.Action>> coordinatorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FileHelper> fileHelperProvider) {
    return new CropImageFragment_MembersInjector(coordinatorProvider, errorHandlerProvider, fileHelperProvider);
  }

  // Order is coordinator, error handler, file helper; if a provider throws, fields set before it
  // keep their new values and the rest are untouched.
  @Override
  public void injectMembers(CropImageFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
  }

  public static void injectCoordinator(CropImageFragment instance,
      FeatureCoordinator<CropImageFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectErrorHandler(CropImageFragment instance, ErrorHandler errorHandler) {
    // No null check: a null from a provider or caller is stored as is.
    instance.errorHandler = errorHandler;
  }

  public static void injectFileHelper(CropImageFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
}
