/*
 * Sets the error handler and the location helper on a MeltaDexFragment that already exists.
 * injectMembers takes one value from each provider at call time and passes it to a static setter.
 * Code that already holds the values can call those setters directly and skip the providers.
 */
package com.ixbevex.chat.ui.meltadex;

import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of a MeltaDexFragment from two providers; the fragment itself is created
 * elsewhere, so injection happens after construction.
 */
public final class MeltaDexFragment_MembersInjector implements MembersInjector<MeltaDexFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  public MeltaDexFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
  }

  public static MembersInjector<MeltaDexFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    return new MeltaDexFragment_MembersInjector(errorHandlerProvider, locationAllowedHelperProvider);
  }

  @Override
  public void injectMembers(MeltaDexFragment instance) {
    // The providers are asked again on every call and nothing is cached here, so whether two
    // fragments share an error handler depends only on the provider. The error handler is set
    // before the location helper.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
  }

  public static void injectErrorHandler(MeltaDexFragment instance, ErrorHandler errorHandler) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.errorHandler = errorHandler;
  }

  public static void injectLocationAllowedHelper(MeltaDexFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }
}
