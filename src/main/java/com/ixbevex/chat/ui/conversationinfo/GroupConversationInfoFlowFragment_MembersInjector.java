package com.ixbevex.chat.ui.conversationinfo;

import com.ixbevex.chat.ChatGroupConversationInfoFeature;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the coordinator and the session interactor of the group info flow, in the order that
 * DaggerChatGroupConversationInfoFeature_Component sets them.
 */
public final class GroupConversationInfoFlowFragment_MembersInjector implements MembersInjector<GroupConversationInfoFlowFragment> {
  private final Provider<FeatureCoordinator<ChatGroupConversationInfoFeature.Action>> coordinatorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public GroupConversationInfoFlowFragment_MembersInjector(
      Provider<FeatureCoordinator<ChatGroupConversationInfoFeature.Action>> coordinatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  public static MembersInjector<GroupConversationInfoFlowFragment> create(
      Provider<FeatureCoordinator<ChatGroupConversationInfoFeature.Action>> coordinatorProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    return new GroupConversationInfoFlowFragment_MembersInjector(coordinatorProvider, sessionInteractorProvider);
  }

  @Override
  public void injectMembers(GroupConversationInfoFlowFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectSessionInteractor(instance, sessionInteractorProvider.get());
  }

  public static void injectCoordinator(GroupConversationInfoFlowFragment instance,
      FeatureCoordinator<ChatGroupConversationInfoFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectSessionInteractor(GroupConversationInfoFlowFragment instance,
      SessionInteractor sessionInteractor) {
    instance.sessionInteractor = sessionInteractor;
  }
}
