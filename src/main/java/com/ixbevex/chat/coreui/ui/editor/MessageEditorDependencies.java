/*
 * Lists what the message editor component reads from its host: two repositories, the conversation
 * id, a tracker, the attachment list and whether editing is allowed.
 */
package com.ixbevex.chat.coreui.ui.editor;

import app.error2.ErrorCallback;

import java.util.List;

import draft.DraftRepository;

import com.ixbevex.analytics.Tracker;

public interface MessageEditorDependencies {
    ErrorCallback getMessageRepository();

    DraftRepository getDraftRepository();

    String getConversationId();

    Tracker getTracker();

    List getAttachments();

    boolean isEditingAllowed();
}
