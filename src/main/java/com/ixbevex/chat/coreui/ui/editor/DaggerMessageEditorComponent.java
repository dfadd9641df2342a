/*
 * Builds MessageEditorComponent instances over one MessageEditorDependencies object. The factory
 * rejects null. After that, getPresenter assembles a new MessageEditorPresenter from the
 * dependencies on each call, and inject sets the attachment list on a MessageEditorWidget through
 * MessageEditorInjector.
 */
package com.ixbevex.chat.coreui.ui.editor;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.ixbevex.chat.coreui.presentation.editor.MessageEditorPresenter;

public abstract class DaggerMessageEditorComponent {
  public static MessageEditorComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements MessageEditorComponent.Factory {
    @Override
    public MessageEditorComponent create(MessageEditorDependencies messageEditorDependencies) {
      checkNotNull(messageEditorDependencies);
      return new MessageEditorComponentImpl(messageEditorDependencies);
    }
  }

  private static final class MessageEditorComponentImpl implements MessageEditorComponent {
    private final MessageEditorComponentImpl messageEditorComponentImpl = this;

    private final MessageEditorDependencies messageEditorDependenciesInstance;

    private MessageEditorComponentImpl(
        MessageEditorDependencies messageEditorDependenciesInstance) {

      this.messageEditorDependenciesInstance = messageEditorDependenciesInstance;
    }

    @Override
    public void inject(MessageEditorWidget messageEditorWidget) {
      injectMessageEditorWidget(messageEditorWidget);
    }

    @Override
    public MessageEditorPresenter getPresenter() {
      // The four object dependencies are null-checked, so a null one throws NullPointerException.
      // The editing flag is a primitive boolean and is passed through without a check.
      return new MessageEditorPresenter(
          checkNotNullFromComponent(messageEditorDependenciesInstance.getMessageRepository()),
          checkNotNullFromComponent(messageEditorDependenciesInstance.getDraftRepository()),
          checkNotNullFromComponent(messageEditorDependenciesInstance.getConversationId()),
          checkNotNullFromComponent(messageEditorDependenciesInstance.getTracker()),
          messageEditorDependenciesInstance.isEditingAllowed());
    }

    private MessageEditorWidget injectMessageEditorWidget(MessageEditorWidget instance) {
      // Only the attachment list is injected into the widget. It is null-checked here and then
      // stored as the same list object, so later changes to that list show up in the editor.
      MessageEditorInjector.setAttachments(
          instance, checkNotNullFromComponent(messageEditorDependenciesInstance.getAttachments()));
      return instance;
    }
  }
}
