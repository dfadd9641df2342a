/*
 * Wraps a MessageSenderBase so callers can reach both the sender and its dispatcher. The
 * dispatcher is typed as a ConsumerBinding, so callers can only bind and unbind consumers through
 * it.
 */
package app.messaging;

public class ConsumerHandle {

    private MessageSenderBase source;

    private ConsumerHandle(MessageSenderBase source) {
        this.source = source;
    }

    public static ConsumerHandle of(MessageSenderBase sender) {
        return new ConsumerHandle(sender);
    }

    public ConsumerBinding getConsumerBinding() {
        return source.getDispatcher();
    }

    public MessageSenderBase getSource() {
        return source;
    }
}
