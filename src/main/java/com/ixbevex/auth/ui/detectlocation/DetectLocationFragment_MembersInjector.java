/*
 * Sets a DetectLocationFragment's error handler, location helper and coordinator fields.
 * injectMembers reads each of the three providers once per call, in that order, and passes each
 * value to the matching static method. DaggerDetectLocationFeature_Component calls those static
 * methods directly with values from its Dependencies, bypassing the providers.
 */
package com.ixbevex.auth.ui.detectlocation;

import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetectLocationFragment_MembersInjector implements MembersInjector<DetectLocationFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  /**
   * Typed to DetectLocationFeature.Action; a coordinator for another feature's action type will
   * not compile here.
   */
  private final Provider<FeatureCoordinator<DetectLocationFeature.Action>> coordinatorProvider;

  public DetectLocationFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<FeatureCoordinator<DetectLocationFeature.Action>> coordinatorProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<DetectLocationFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<FeatureCoordinator<DetectLocationFeature.Action>> coordinatorProvider) {
    return new DetectLocationFragment_MembersInjector(errorHandlerProvider, locationAllowedHelperProvider, coordinatorProvider);
  }

  /**
   * If a provider throws, the fields set before it stay assigned and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(DetectLocationFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Assigns without a null check; the component checks its values for null first, but
   * injectMembers passes provider results through as they are.
   */
  public static void injectErrorHandler(DetectLocationFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectLocationAllowedHelper(DetectLocationFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }

  public static void injectCoordinator(DetectLocationFragment instance,
      FeatureCoordinator<DetectLocationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
