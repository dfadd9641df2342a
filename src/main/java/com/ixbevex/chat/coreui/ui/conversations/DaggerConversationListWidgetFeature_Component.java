/*
 * Builds the conversation list's objects from one Dependencies object, given once through the
 * factory. inject writes the two display plugins straight into a widget. getPresenter builds a new
 * presenter on each call, together with a new connection error handler. Nothing is cached, so
 * every Dependencies getter is called again each time. Each value read from Dependencies passes
 * through checkNotNullFromComponent. A null from any getter therefore fails where the presenter is
 * built or the widget injected, not later inside them.
 */
package com.ixbevex.chat.coreui.ui.conversations;

import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.presentation.conversations.ConversationListPresenter;

import dagger.internal.Preconditions;

public final class DaggerConversationListWidgetFeature_Component implements ConversationListWidgetFeature.Component {
  private final ConversationListWidgetFeature.Dependencies dependencies;

  private final DaggerConversationListWidgetFeature_Component component = this;

  private DaggerConversationListWidgetFeature_Component(
      ConversationListWidgetFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ConversationListWidgetFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * Makes a fresh handler on every call from the interactor and error handler getters. In this
   * component, getPresenter is its only caller.
   */
  private ChatConnectionErrorHandler chatConnectionErrorHandler() {
    return new ChatConnectionErrorHandler(Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()));
  }

  @Override
  public void inject(ConversationListWidget conversationListWidget) {
    injectConversationListWidget(conversationListWidget);
  }

  @Override
  public ConversationListPresenter getPresenter() {
    return new ConversationListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor()), chatConnectionErrorHandler(), Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
  }

  /**
   * Reads each plugin from Dependencies at injection time instead of going through the injector's
   * Providers. It returns the same widget it was given.
   */
  private ConversationListWidget injectConversationListWidget(ConversationListWidget instance) {
    ConversationListWidget_MembersInjector.injectConversationDisplayPlugin(instance, Preconditions.checkNotNullFromComponent(dependencies.getConversationDisplayPlugin()));
    ConversationListWidget_MembersInjector.injectConversationLoadingDisplayPlugin(instance, Preconditions.checkNotNullFromComponent(dependencies.getConversationLoadingDisplayPlugin()));
    return instance;
  }

  private static final class Factory implements ConversationListWidgetFeature.Component.Factory {
    @Override
    public ConversationListWidgetFeature.Component create(
        ConversationListWidgetFeature.Dependencies dependencies) {
      // A null Dependencies fails here, at creation, before any getter could be called on it.
      Preconditions.checkNotNull(dependencies);
      return new DaggerConversationListWidgetFeature_Component(dependencies);
    }
  }
}
