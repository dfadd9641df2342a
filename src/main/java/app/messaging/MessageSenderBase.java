/*
 * Base class for senders. Each instance owns a MainThreadDispatcher, and dispatch forwards every
 * varargs batch to it for delivery on the main thread.
 */
package app.messaging;

public abstract class MessageSenderBase {
    private MainThreadDispatcher dispatcher = new MainThreadDispatcher();

    protected void dispatch(ru.terrakok.cicerone.commands.Command... messages) {
        dispatcher.dispatchOnMain(messages);
    }

    MainThreadDispatcher getDispatcher() {
        return dispatcher;
    }
}
