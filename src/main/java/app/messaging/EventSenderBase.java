/*
 * Turns navigation-style calls into Cicerone command arrays and passes each array to dispatch.
 * Each method call becomes one batch, delivered on the main thread.
 */
package app.messaging;

import java.util.HashMap;

public abstract class EventSenderBase extends MessageSenderBase {

    private HashMap cache = new HashMap();

    public void sendString(String value) {
        dispatch(new ru.terrakok.cicerone.commands.BackTo(value));
    }

    public void sendSignal() {
        dispatch(new ru.terrakok.cicerone.commands.Back());
    }

    public void sendSignalAndReset() {
        // Both commands travel in one array, so the consumer receives BackTo(null) followed by
        // Back together, in that order.
        dispatch(new ru.terrakok.cicerone.commands.BackTo(null), new ru.terrakok.cicerone.commands.Back());
    }

    public void sendKeyed(String value) {
        // The key-only variants pass a null payload to their two-argument counterparts.
        sendKeyValue(value, null);
    }

    public void sendKeyValue(String value, Object payload) {
        dispatch(new ru.terrakok.cicerone.commands.Forward(value, payload));
    }

    public void sendKeyedReset(String value) {
        sendKeyValueReset(value, null);
    }

    public void sendKeyValueReset(String value, Object payload) {
        // In Cicerone, BackTo(null) returns to the root screen, and the Replace that follows in
        // the same batch then swaps out that root.
        dispatch(new ru.terrakok.cicerone.commands.BackTo(null), new ru.terrakok.cicerone.commands.Replace(value, payload));
    }

    public void sendKeyedOnly(String value) {
        sendKeyValueOnly(value, null);
    }

    public void sendKeyValueOnly(String value, Object payload) {
        dispatch(new ru.terrakok.cicerone.commands.Replace(value, payload));
    }

}
