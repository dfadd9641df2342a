/*
 * Supplies a CreatePeerToPeerConversationFragment with its uiLocalizator, errorHandler,
 * phoneFormatter and coordinator fields. Of the injectors here, only this one also passes an
 * ErrorHandler. The four Providers are stored at construction and queried only when injectMembers
 * runs. Each value is assigned by a static method that writes the fragment field directly and can
 * also be called alone.
 */
package com.ixbevex.chat.ui.createconversation.peertopeer;

import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePeerToPeerConversationFragment_MembersInjector implements MembersInjector<CreatePeerToPeerConversationFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  /**
   * Holds the ErrorHandler source, which no other fragment's injector here uses.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  private final Provider<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> coordinatorProvider;

  public CreatePeerToPeerConversationFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Factory equivalent to the constructor. Its arguments must follow the same order, with
   * errorHandler second, because all four are distinct Provider types matched by position.
   */
  public static MembersInjector<CreatePeerToPeerConversationFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>> coordinatorProvider) {
    return new CreatePeerToPeerConversationFragment_MembersInjector(uiLocalizatorProvider, errorHandlerProvider, phoneFormatterProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CreatePeerToPeerConversationFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(CreatePeerToPeerConversationFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  /**
   * Writes the error handler directly into the fragment's field, so that field must be visible to
   * this package.
   */
  public static void injectErrorHandler(CreatePeerToPeerConversationFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectPhoneFormatter(CreatePeerToPeerConversationFragment instance,
      PhoneFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  /**
   * Typed by the peer-to-peer creation feature's Action, so only a matching coordinator compiles.
   */
  public static void injectCoordinator(CreatePeerToPeerConversationFragment instance,
      FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
