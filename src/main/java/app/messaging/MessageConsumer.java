/*
 * Receives each dispatched batch of Cicerone commands as a single array.
 */
package app.messaging;

public interface MessageConsumer {

    void deliver(ru.terrakok.cicerone.commands.Command[] messages);
}
