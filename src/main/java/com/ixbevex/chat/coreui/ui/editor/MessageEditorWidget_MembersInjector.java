/*
 * Sets a MessageEditorWidget's action element list. It does so either from a stored Provider on
 * each injectMembers call, or through the static method that the editor component calls after
 * checking the list for null.
 */
package com.ixbevex.chat.coreui.ui.editor;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MessageEditorWidget_MembersInjector implements MembersInjector<MessageEditorWidget> {
  private final Provider<List<MessageEditorWidget.ActionElement>> actionElementsProvider;

  public MessageEditorWidget_MembersInjector(
      Provider<List<MessageEditorWidget.ActionElement>> actionElementsProvider) {
    this.actionElementsProvider = actionElementsProvider;
  }

  public static MembersInjector<MessageEditorWidget> create(
      Provider<List<MessageEditorWidget.ActionElement>> actionElementsProvider) {
    return new MessageEditorWidget_MembersInjector(actionElementsProvider);
  }

  @Override
  public void injectMembers(MessageEditorWidget instance) {
    injectActionElements(instance, actionElementsProvider.get());
  }

  /**
   * Stores the list reference as given, with no copy and no check. Any later change to that list
   * is visible through the widget's field.
   */
  public static void injectActionElements(MessageEditorWidget instance,
      List<MessageEditorWidget.ActionElement> actionElements) {
    instance.actionElements = actionElements;
  }
}
