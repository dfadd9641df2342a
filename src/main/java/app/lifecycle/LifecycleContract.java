/*
 * Declares a contract that registers chat events, unregisters by chat visibility, exposes an
 * EventFlow and refreshes.
 */
package app.lifecycle;

import app.events.EventFlow;

import app.chat.model.ChatEvent;
import app.chat.model.ChatVisibility;

public interface LifecycleContract {
    void register(ChatEvent chatEvent);

    void unregister(ChatVisibility chatVisibility);

    EventFlow getHandle();

    void refresh();
}
