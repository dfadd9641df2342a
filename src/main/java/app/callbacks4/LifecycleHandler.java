/*
 * Registers lifecycle observation on an owner and sets a ChatVisibility listener.
 */
package app.callbacks4;

import app.chat.model.ChatVisibility;

public interface LifecycleHandler {
    void addObserver(androidx.lifecycle.LifecycleOwner lifecycleOwner);

    void setListener(ChatVisibility chatVisibility);
}
