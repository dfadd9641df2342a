/*
 * Sets the coordinator field of a GroupConversationDetailsFragment from a single Provider. The
 * field is filled when injectMembers runs, through the static injectCoordinator, which can also be
 * called directly to assign a chosen coordinator.
 */
package com.ixbevex.chat.ui.conversationinfo.details;

import com.ixbevex.chat.ChatGroupConversationDetailsFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupConversationDetailsFragment_MembersInjector implements MembersInjector<GroupConversationDetailsFragment> {
  private final Provider<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> coordinatorProvider;

  /**
   * Only stores the provider; nothing is fetched until injectMembers is called.
   */
  public GroupConversationDetailsFragment_MembersInjector(
      Provider<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<GroupConversationDetailsFragment> create(
      Provider<FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>> coordinatorProvider) {
    return new GroupConversationDetailsFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(GroupConversationDetailsFragment instance) {
    // get() is called on every injection, so each injected fragment receives whatever the
    // coordinator binding yields at that moment.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(GroupConversationDetailsFragment instance,
      FeatureCoordinator<ChatGroupConversationDetailsFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
