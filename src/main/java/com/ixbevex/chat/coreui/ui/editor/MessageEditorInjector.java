/*
 * Sets a widget's attachments by assigning the given raw List straight to its actionElements
 * field, without copying it.
 */
package com.ixbevex.chat.coreui.ui.editor;

import java.util.List;

public abstract class MessageEditorInjector {

    public static void setAttachments(MessageEditorWidget editor, List attachments) {
        //noinspection unchecked
        editor.actionElements = attachments;
    }
}
