/*
 * Creates message editor objects from one Dependencies object passed once to the factory. inject
 * sets the widget's action element list. getPresenter assembles a presenter from the error
 * handler, coordinator, conversation id, text sender and support flag. Every getter is read again
 * on each call, and a null from a checked getter fails at once.
 */
package com.ixbevex.chat.coreui.ui.editor;

import com.ixbevex.chat.coreui.presentation.editor.MessageEditorPresenter;

import dagger.internal.Preconditions;

public final class DaggerMessageEditorFeature_Component implements MessageEditorFeature.Component {
  private final MessageEditorFeature.Dependencies dependencies;

  private final DaggerMessageEditorFeature_Component component = this;

  private DaggerMessageEditorFeature_Component(MessageEditorFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static MessageEditorFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(MessageEditorWidget messageEditorWidget) {
    injectMessageEditorWidget(messageEditorWidget);
  }

  @Override
  public MessageEditorPresenter getPresenter() {
    // A new presenter per call. isSupportConversation is a primitive flag and the conversation id
    // may be null, so those two arguments have no null check.
    return new MessageEditorPresenter(Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getMessageEditorWidgetCoordinator()), dependencies.getConversationId(), Preconditions.checkNotNullFromComponent(dependencies.getTextMessageSender()), dependencies.isSupportConversation());
  }

  /**
   * Only the action element list is injected. A null list fails here, while an empty list passes
   * through unchanged.
   */
  private MessageEditorWidget injectMessageEditorWidget(MessageEditorWidget instance) {
    MessageEditorWidget_MembersInjector.injectActionElements(instance, Preconditions.checkNotNullFromComponent(dependencies.getActionElements()));
    return instance;
  }

  private static final class Factory implements MessageEditorFeature.Component.Factory {
    @Override
    public MessageEditorFeature.Component create(MessageEditorFeature.Dependencies dependencies) {
      // A null Dependencies is rejected here, so later getter calls always have a non-null holder
      // to read from.
      Preconditions.checkNotNull(dependencies);
      return new DaggerMessageEditorFeature_Component(dependencies);
    }
  }
}
