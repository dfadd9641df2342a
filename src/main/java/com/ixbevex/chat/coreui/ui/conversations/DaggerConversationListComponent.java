/*
 * Builds ConversationListComponent instances over one ChatDependencies object. The factory rejects
 * null, and the component stores the dependencies without reading them until a method is called.
 * getPresenter creates a fresh presenter from getAnalytics15, the user session and the notifier.
 * inject hands the message store and the conversation store to the widget through
 * ConversationListBinder.
 */
package com.ixbevex.chat.coreui.ui.conversations;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.chat.conversations2.ChatDependencies;
import app.chat.conversations2.ConversationListBinder;

import com.ixbevex.chat.coreui.presentation.conversations.ConversationListPresenter;

public abstract class DaggerConversationListComponent {
  public static ConversationListComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements ConversationListComponent.Factory {
    @Override
    public ConversationListComponent create(ChatDependencies chatDependencies) {
      checkNotNull(chatDependencies);
      return new ConversationListComponentImpl(chatDependencies);
    }
  }

  private static final class ConversationListComponentImpl implements ConversationListComponent {
    private final ConversationListComponentImpl conversationListComponentImpl = this;

    private final ChatDependencies chatDependenciesInstance;

    private ConversationListComponentImpl(ChatDependencies chatDependenciesInstance) {

      this.chatDependenciesInstance = chatDependenciesInstance;
    }

    @Override
    public void inject(ConversationListWidget conversationListWidget) {
      injectConversationListWidget(conversationListWidget);
    }

    @Override
    public ConversationListPresenter getPresenter() {
      // Each call creates a new presenter, and any null dependency stops construction with
      // NullPointerException.
      return new ConversationListPresenter(
          checkNotNullFromComponent(chatDependenciesInstance.getAnalytics15()),
          checkNotNullFromComponent(chatDependenciesInstance.getUserSession()),
          checkNotNullFromComponent(chatDependenciesInstance.getNotifier()));
    }

    private ConversationListWidget injectConversationListWidget(ConversationListWidget instance) {
      // The message store goes to bindAdapter and the conversation store to bindPresenter. A null
      // conversation store throws only after bindAdapter has already changed the widget.
      ConversationListBinder.bindAdapter(
          instance, checkNotNullFromComponent(chatDependenciesInstance.getMessageStore()));
      ConversationListBinder.bindPresenter(
          instance, checkNotNullFromComponent(chatDependenciesInstance.getConversationStore()));
      return instance;
    }
  }
}
