/*
 * Fills a CreateGroupConversationFragment's uiLocalizator, phoneFormatter and coordinator fields
 * through the MembersInjector contract. Providers are captured at construction and read only
 * inside injectMembers. Each value goes to its own static method that writes the fragment field
 * directly. Those static methods can also set one field without touching the providers.
 */
package com.ixbevex.chat.ui.createconversation.group;

import com.ixbevex.chat.ChatCreateGroupConversationFeature;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupConversationFragment_MembersInjector implements MembersInjector<CreateGroupConversationFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  /**
   * Coordinator typed by the group-creation feature's Action, which keeps it separate from the
   * other conversation features' coordinators.
   */
  private final Provider<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> coordinatorProvider;

  public CreateGroupConversationFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Same effect as the constructor, but exposed through the MembersInjector interface.
   */
  public static MembersInjector<CreateGroupConversationFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatCreateGroupConversationFeature.Action>> coordinatorProvider) {
    return new CreateGroupConversationFragment_MembersInjector(uiLocalizatorProvider, phoneFormatterProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CreateGroupConversationFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(CreateGroupConversationFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectPhoneFormatter(CreateGroupConversationFragment instance,
      PhoneFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  /**
   * Assigns the field directly, which is why the fragment's coordinator field cannot be private.
   */
  public static void injectCoordinator(CreateGroupConversationFragment instance,
      FeatureCoordinator<ChatCreateGroupConversationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
