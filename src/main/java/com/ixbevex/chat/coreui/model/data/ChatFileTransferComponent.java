/*
 * Declares a component that fills in a ChatFileTransferService's dependencies and is built by a
 * factory from one FileManager.
 */
package com.ixbevex.chat.coreui.model.data;

import chatsdk.gateway.file.FileManager;

public interface ChatFileTransferComponent {
    void inject(ChatFileTransferService chatFileTransferService);

    interface Factory {
        ChatFileTransferComponent create(FileManager fileManager);
    }
}
