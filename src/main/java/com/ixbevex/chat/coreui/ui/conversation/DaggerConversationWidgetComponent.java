/*
 * Builds ConversationWidgetComponent instances around one ConversationState. The factory rejects a
 * null state, and the component keeps the state and reads from it only when called. Each
 * getPresenter call creates a new presenter from the state's conversation id, loader, UI state and
 * result callback. Each inject call pushes the state's messages, adapter and formatter into the
 * widget through ConversationWidgetBinder.
 */
package com.ixbevex.chat.coreui.ui.conversation;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import app.chat.ui.ConversationState;
import app.chat.ui.ConversationWidgetBinder;

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter;

public abstract class DaggerConversationWidgetComponent {
  public static ConversationWidgetComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements ConversationWidgetComponent.Factory {
    @Override
    public ConversationWidgetComponent create(ConversationState conversationState) {
      checkNotNull(conversationState);
      return new ConversationWidgetComponentImpl(conversationState);
    }
  }

  private static final class ConversationWidgetComponentImpl implements ConversationWidgetComponent {
    private final ConversationWidgetComponentImpl conversationWidgetComponentImpl = this;

    private final ConversationState conversationStateInstance;

    private ConversationWidgetComponentImpl(ConversationState conversationStateInstance) {

      this.conversationStateInstance = conversationStateInstance;
    }

    @Override
    public void inject(ConversationWidget conversationWidget) {
      injectConversationWidget(conversationWidget);
    }

    @Override
    public ConversationWidgetPresenter getPresenter() {
      // Nothing is cached, so two calls yield two separate presenter instances, and any null
      // getter result throws NullPointerException before construction.
      return new ConversationWidgetPresenter(
          checkNotNullFromComponent(conversationStateInstance.getConversationId()),
          checkNotNullFromComponent(conversationStateInstance.getLoader()),
          checkNotNullFromComponent(conversationStateInstance.getUiState()),
          checkNotNullFromComponent(conversationStateInstance.getResultCallback()));
    }

    private ConversationWidget injectConversationWidget(ConversationWidget instance) {
      // Each value is checked just before its setter runs, so a null formatter is only detected
      // after the messages and adapter have already been set on the widget.
      ConversationWidgetBinder.setMessages(
          instance, checkNotNullFromComponent(conversationStateInstance.getMessages()));
      ConversationWidgetBinder.setAdapter(
          instance, checkNotNullFromComponent(conversationStateInstance.getMessageAdapter()));
      ConversationWidgetBinder.setFormatter(
          instance, checkNotNullFromComponent(conversationStateInstance.getFormatter()));
      return instance;
    }
  }
}
