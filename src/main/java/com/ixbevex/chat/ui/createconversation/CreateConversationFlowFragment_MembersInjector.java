/*
 * Gives a CreateConversationFlowFragment its coordinator for the create-conversation feature's
 * actions. The Provider is held from construction and read only when injectMembers runs.
 * injectMembers then assigns the result through the static injectCoordinator, which writes the
 * fragment field directly.
 */
package com.ixbevex.chat.ui.createconversation;

import com.ixbevex.chat.ChatCreateConversationFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateConversationFlowFragment_MembersInjector implements MembersInjector<CreateConversationFlowFragment> {
  private final Provider<FeatureCoordinator<ChatCreateConversationFeature.Action>> coordinatorProvider;

  public CreateConversationFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<ChatCreateConversationFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Factory returning the interface type; it behaves like the constructor.
   */
  public static MembersInjector<CreateConversationFlowFragment> create(
      Provider<FeatureCoordinator<ChatCreateConversationFeature.Action>> coordinatorProvider) {
    return new CreateConversationFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CreateConversationFlowFragment instance) {
    // The only dependency, so injection is a single provider read and field write.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(CreateConversationFlowFragment instance,
      FeatureCoordinator<ChatCreateConversationFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }
}
