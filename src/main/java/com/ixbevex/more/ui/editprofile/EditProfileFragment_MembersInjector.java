/*
 * Sets the error handler and localizer fields of an EditProfileFragment. The values come either
 * from two Providers via injectMembers or, through the static setters, from values a caller
 * already holds, as the edit-profile component does.
 */
package com.ixbevex.more.ui.editprofile;

import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public EditProfileFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new EditProfileFragment_MembersInjector(errorHandlerProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Both providers are queried on every injection, in this order, so an exception from the
    // second leaves the error handler already assigned.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectErrorHandler(EditProfileFragment instance, ErrorHandler errorHandler) {
    // Writes the field directly with no null check, so the field must stay accessible from this
    // package.
    instance.errorHandler = errorHandler;
  }

  public static void injectUiLocalizator(EditProfileFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
