/*
 * Fills the uiLocalizator, errorHandler and phoneFormatter fields of a ContactListFragment. An
 * instance holds one Provider per field, and injectMembers asks each Provider for a value and
 * passes it to the matching static setter. A component that already holds the values can call the
 * static setters directly, as DaggerContactListFeature_Component does.
 */
package com.ixbevex.courier.ui.selectcontact.contactlist;

import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  public ContactListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PhoneFormatter> phoneFormatterProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneFormatter> phoneFormatterProvider) {
    return new ContactListFragment_MembersInjector(uiLocalizatorProvider, errorHandlerProvider, phoneFormatterProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // Every injection calls get on each Provider again, so whether the fragment receives a shared
    // object or a fresh one depends on the Provider passed in.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
  }

  public static void injectUiLocalizator(ContactListFragment instance,
      UiLocalizator uiLocalizator) {
    // Writes the field directly, so the field must be visible from this package; a null value is
    // stored without any check.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectErrorHandler(ContactListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPhoneFormatter(ContactListFragment instance,
      PhoneFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }
}
