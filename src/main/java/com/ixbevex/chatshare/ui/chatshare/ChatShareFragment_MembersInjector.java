/*
 * Injects three fields into an existing ChatShareFragment: the UI localizator, the phone formatter
 * and the chat-share list coordinator. injectMembers resolves each provider and delegates to one
 * static inject method per field. Those static methods can also be called on their own with ready
 * values. The fragment itself is never constructed here, so it must exist before injectMembers is
 * called.
 */
package com.ixbevex.chatshare.ui.chatshare;

import com.ixbevex.chatshare.ChatShareListFeature;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatShareFragment_MembersInjector implements MembersInjector<ChatShareFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PhoneFormatter> phoneFormatterProvider;

  private final Provider<FeatureCoordinator<ChatShareListFeature.Action>> coordinatorProvider;

  public ChatShareFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatShareListFeature.Action>> coordinatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChatShareFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PhoneFormatter> phoneFormatterProvider,
      Provider<FeatureCoordinator<ChatShareListFeature.Action>> coordinatorProvider) {
    return new ChatShareFragment_MembersInjector(uiLocalizatorProvider, phoneFormatterProvider, coordinatorProvider);
  }

  /**
   * Resolves the providers freshly on each call, so injecting the same fragment twice may replace
   * its fields with new instances, depending on provider scoping.
   */
  @Override
  public void injectMembers(ChatShareFragment instance) {
    // Fields are set one at a time in this order. If a later provider throws, the fields assigned
    // before it stay set and the ones after it remain unassigned.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectUiLocalizator(ChatShareFragment instance,
      UiLocalizator uiLocalizator) {
    // A plain field write, which requires the fragment's uiLocalizator field to be non-private and
    // visible within this package.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectPhoneFormatter(ChatShareFragment instance,
      PhoneFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  public static void injectCoordinator(ChatShareFragment instance,
      FeatureCoordinator<ChatShareListFeature.Action> coordinator) {
    // The coordinator is typed to ChatShareListFeature.Action, unlike the flow fragment's
    // ChatShareFeature coordinator, so the two fragments receive separate coordinator bindings.
    instance.coordinator = coordinator;
  }
}
