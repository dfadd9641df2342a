/*
 * Sets a FillUserProfileFragment's error handler, location helper and email validator.
 * injectMembers pulls one value from each provider per call, in that order, and hands it to the
 * matching static method, which does a direct field write. DaggerFillUserProfileFeature_Component
 * calls the static methods itself with values from its Dependencies.
 */
package com.ixbevex.auth.ui.fillprofile;

import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillUserProfileFragment_MembersInjector implements MembersInjector<FillUserProfileFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  public FillUserProfileFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public static MembersInjector<FillUserProfileFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new FillUserProfileFragment_MembersInjector(errorHandlerProvider, locationAllowedHelperProvider, emailValidatorProvider);
  }

  /**
   * Calling this twice reads each provider again and overwrites all three fields.
   */
  @Override
  public void injectMembers(FillUserProfileFragment instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
  }

  public static void injectErrorHandler(FillUserProfileFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectLocationAllowedHelper(FillUserProfileFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }

  /**
   * No null check here, so a null validator is stored as given.
   */
  public static void injectEmailValidator(FillUserProfileFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }
}
