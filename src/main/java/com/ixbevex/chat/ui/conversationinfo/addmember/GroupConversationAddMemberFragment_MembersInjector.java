/*
 * Fills a GroupConversationAddMemberFragment's uiLocalizator, phoneFormatter and coordinator
 * fields through Dagger's MembersInjector contract. The three javax.inject Providers are kept from
 * construction. Each injectMembers call asks every provider for a value and passes it to a
 * matching static method that assigns the fragment field directly. Because the fields are written
 * directly rather than through setters, they must stay visible to this package.
 */
package com.ixbevex.chat.ui.conversationinfo.addmember;

import com.ixbevex.chat.ChatGroupConversationAddMemberFeature;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupConversationAddMemberFragment_MembersInjector implements MembersInjector<GroupConversationAddMemberFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  /**
   * Typed by the add-member feature's Action, so a coordinator for another feature's actions is
   * rejected at compile time.
   */
  private final Provider<FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>> coordinatorProvider;

  public GroupConversationAddMemberFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns only the MembersInjector
   * interface.
   */
  public static MembersInjector<GroupConversationAddMemberFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>> coordinatorProvider) {
    return new GroupConversationAddMemberFragment_MembersInjector(uiLocalizatorProvider, phoneFormatterProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(GroupConversationAddMemberFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  /**
   * Usable on its own to set just this field without going through the providers.
   */
  public static void injectUiLocalizator(GroupConversationAddMemberFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectPhoneFormatter(GroupConversationAddMemberFragment instance,
      PhoneFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  public static void injectCoordinator(GroupConversationAddMemberFragment instance,
      FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
