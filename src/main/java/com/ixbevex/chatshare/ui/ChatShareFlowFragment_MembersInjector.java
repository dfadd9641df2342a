/*
 * Injects the coordinator field of an existing ChatShareFlowFragment instead of constructing the
 * fragment. injectMembers resolves the provider on every call, and the static injectCoordinator
 * performs the assignment for callers that already hold a coordinator.
 */
package com.ixbevex.chatshare.ui;

import com.ixbevex.chatshare.ChatShareFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatShareFlowFragment_MembersInjector implements MembersInjector<ChatShareFlowFragment> {
  private final Provider<FeatureCoordinator<ChatShareFeature.Action>> coordinatorProvider;

  public ChatShareFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<ChatShareFeature.Action>> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<ChatShareFlowFragment> create(
      Provider<FeatureCoordinator<ChatShareFeature.Action>> coordinatorProvider) {
    return new ChatShareFlowFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(ChatShareFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(ChatShareFlowFragment instance,
      FeatureCoordinator<ChatShareFeature.Action> coordinator) {
    // Assigns the field directly, so the coordinator field on the fragment must not be private.
    instance.coordinator = coordinator;
  }
}
