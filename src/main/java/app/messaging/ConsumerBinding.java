/*
 * Lets a MessageConsumer be attached to, or detached from, a source of command batches.
 */
package app.messaging;

public interface ConsumerBinding {

    void unbind();

    void bind(MessageConsumer target);
}
