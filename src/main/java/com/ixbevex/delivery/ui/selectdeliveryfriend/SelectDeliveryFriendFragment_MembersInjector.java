/*
 * Injects a UiLocalizator, ErrorHandler and PhoneFormatter into a SelectDeliveryFriendFragment by
 * direct field assignment. Building the injector, through the constructor or create, only stores
 * the providers. Nothing is resolved until injectMembers runs, which queries each provider once
 * per call.
 */
package com.ixbevex.delivery.ui.selectdeliveryfriend;

import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDeliveryFriendFragment_MembersInjector implements MembersInjector<SelectDeliveryFriendFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  public SelectDeliveryFriendFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
  }

  public static MembersInjector<SelectDeliveryFriendFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {
    return new SelectDeliveryFriendFragment_MembersInjector(uiLocalizatorProvider, errorHandlerProvider, phoneFormatterProvider);
  }

  /**
   * Running this again on the same fragment overwrites all three fields with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(SelectDeliveryFriendFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
  }

  public static void injectUiLocalizator(SelectDeliveryFriendFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectErrorHandler(SelectDeliveryFriendFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * This can be called on its own, for example by a component that builds the formatter itself,
   * and it leaves the other two fields as they were.
   */
  public static void injectPhoneFormatter(SelectDeliveryFriendFragment instance,
      PhoneFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }
}
