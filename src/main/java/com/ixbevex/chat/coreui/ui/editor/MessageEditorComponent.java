/*
 * Declares a component built from MessageEditorDependencies that injects a MessageEditorWidget and
 * supplies a MessageEditorPresenter.
 */
package com.ixbevex.chat.coreui.ui.editor;

import com.ixbevex.chat.coreui.presentation.editor.MessageEditorPresenter;

public interface MessageEditorComponent {
    void inject(MessageEditorWidget messageEditorWidget);

    MessageEditorPresenter getPresenter();

    interface Factory {
        MessageEditorComponent create(MessageEditorDependencies messageEditorDependencies);
    }
}
